/*
 * Pages through attachments, one page per item, each page an image view loaded with Glide from the
 * attachment's URI. The inflated view itself is the page key, which is what isViewFromObject
 * compares and destroyItem removes. Tapping a page converts the whole list to LocalMedia and opens
 * the picture library's full-screen preview at that page.
 */
package com.drarorel.stuEduApp.ui.imgwork.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.imgwork.model.Attachment;
import com.drarorel.stuEduApp.ui.main.model.GlideApp;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class SimpleFragmentAdapter extends PagerAdapter {

	/**
	 * Held by reference, so getCount reads the current size of the caller's list.
	 */
	private List<Attachment> list;
	private Context context;

	public SimpleFragmentAdapter(Context context, List<Attachment> list) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_image, container, false);
		ImageView picture = view.findViewById(R.id.preview_image);
		picture.setBackgroundColor(ContextCompat.getColor(context, R.color.light_white));
		picture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//预览图片
				List<LocalMedia> localMedias = transformList(list);
				// The context must be an Activity, or this cast throws when a page is tapped.
				PictureSelector.create((Activity) context)
				               .themeStyle(R.style.picture_default_style)
				               .openExternalPreview(position, localMedias);
			}
		});
		Attachment attachment = list.get(position);
		// A null entry leaves the page with just its background colour and no image request.
		if (attachment != null) {
			RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
			GlideApp.with(context).asBitmap().load(attachment.getUri()).apply(options)
			        .placeholder(R.drawable.cnkibigimg).into(picture);
		}
		(container).addView(view, 0);
		return view;
	}

	//类型转换
	public List<LocalMedia> transformList(List<Attachment> beanList) {

		List<LocalMedia> localMediaList = new ArrayList<LocalMedia>();

		LocalMedia mLocalMedia;

		// Copies only each URI into the path, keeping order so the tapped position still points at
		// the same image.
		for (int i = 0; i < beanList.size(); i++) {
			mLocalMedia = new LocalMedia();
			mLocalMedia.setPath(beanList.get(i).getUri());
			localMediaList.add(mLocalMedia);
		}
		return localMediaList;
	}
}
