/*
 * Shows a list of picked office files, each row with a type icon from the file name suffix, the
 * title and a size text. In edit mode an extra add tile follows the rows while fewer than
 * selectMax files are held. Both row kinds share one layout, and binding hides one part and shows
 * the other. The list is the caller's own object, so a delete here removes the file from it too.
 * Clicks go out through three listener interfaces: add tile, title and whole row.
 */
package com.drarorel.stuEduApp.ui.imgwork.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.utils.FileUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 意图：word上传块
 */
public class LinearWordAdapter extends RecyclerView.Adapter<LinearWordAdapter.ViewHolder> {
	/**
	 * Row kinds returned by getItemViewType; onCreateViewHolder ignores them and inflates the same
	 * layout for both.
	 */
	public static final int TYPE_ADD = 1;
	public static final int TYPE_NORMAL = 2;

	private Context context;
	private LayoutInflater mInflater;
	protected OnItemClickListener mItemClickListener;

	private List<LocalMedia> list = new ArrayList<>();
	/**
	 * Cap on files before the add tile disappears; changing it sends no notification, so the row
	 * count only updates when the adapter is next refreshed.
	 */
	private int selectMax = 10;

	/**
	 * Edit mode: turns on the add tile, the delete and move icons, the editor icon after the title
	 * and the title click.
	 */
	private boolean isAddOffice;
	private onAddWordClickListener mOnAddPicClickListener;

	private OnTitileOnclickListener ononTitileOnclickListener;

	public LinearWordAdapter(Context context, onAddWordClickListener mOnAddPicClickListener, boolean isAddOffice) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.mOnAddPicClickListener = mOnAddPicClickListener;
		this.isAddOffice = isAddOffice;
	}

	public void setOnonTitileOnclickListener(OnTitileOnclickListener ononTitileOnclickListener) {
		this.ononTitileOnclickListener = ononTitileOnclickListener;
	}

	public void setSelectMax(int selectMax) {
		this.selectMax = selectMax;
	}

	/**
	 * 设置数据列表
	 */
	public void setList(List<LocalMedia> list) {
		// Stores the reference without copying or notifying, so the caller must refresh the
		// adapter after setting it.
		this.list = list;
	}

	@Override
	public int getItemCount() {
		// Example with selectMax 10: 3 files give 4 rows, the last being the add tile, while 10
		// files give 10 rows and no tile. Outside edit mode the count is always the file count.
		if (isAddOffice) {
			if (list.size() < selectMax) {
				return list.size() + 1;
			} else {
				return list.size();
			}
		} else {
			return list.size();
		}
	}

	@Override
	public LinearWordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.item_word_show, parent, false);
		return new LinearWordAdapter.ViewHolder(view);
	}

	@Override
	public int getItemViewType(int position) {
		if (isShowAddItem(position)) {
			return TYPE_ADD;
		}
		return TYPE_NORMAL;
	}

	/**
	 * 根据position和list长度判断出此时应该处于哪种类型
	 *
	 * @param position position
	 * @return 类型
	 */
	private boolean isShowAddItem(int position) {
		int size = list.size();
		// Both ternary branches yield size, so the add tile is the row just past the last file;
		// that row only exists when getItemCount adds it.
		return position == (size == 0 ? 0 : size);
	}


	@Override
	public void onBindViewHolder(final LinearWordAdapter.ViewHolder viewHolder, final int position) {
		// Each branch sets both parts' visibility because a recycled holder may still show the
		// other kind.
		if (getItemViewType(position) == TYPE_ADD) {
			viewHolder.tv_add_more.setVisibility(View.VISIBLE);
			viewHolder.tv_add_more.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnAddPicClickListener != null) {
						mOnAddPicClickListener.onAddWordClick();
					}
				}
			});
			viewHolder.rl_word_show.setVisibility(View.GONE);
		} else {
			viewHolder.tv_add_more.setVisibility(View.GONE);
			viewHolder.rl_word_show.setVisibility(View.VISIBLE);
			viewHolder.iv_word_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int adapterPosition = viewHolder.getAdapterPosition();
					if (adapterPosition != RecyclerView.NO_POSITION){
						list.remove(adapterPosition);
						notifyItemRemoved(adapterPosition);
						// A full list had no add tile; it comes back after the last row.
						if (isAddOffice && list.size() == selectMax - 1) {
							notifyItemInserted(list.size());
						}
						// Rebinds rows from the removed slot onward so anything captured at bind
						// time matches their new place.
						notifyItemRangeChanged(adapterPosition, list.size());
					}
				}
			});
			viewHolder.tv_upload_word_title.setText(list.get(position).getTitle());
			if (isAddOffice) {
				viewHolder.iv_word_delete.setVisibility(View.VISIBLE);
				viewHolder.iv_word_move.setVisibility(View.VISIBLE);
				//填装图片
				Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_editor);
				//利用图片生成span
				ImageSpan imgSpan = new ImageSpan(context, bm);
				SpannableString ss = new SpannableString("icon");
				// The image span covers all four letters of the placeholder text, so the editor
				// picture shows in their place after the title.
				ss.setSpan(imgSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				//设置贴图 (joined, not appended: an appended text turns editable, and an editable text is
				// not shortened in the middle)
				viewHolder.tv_upload_word_title.setText(TextUtils.concat(list.get(position).getTitle(), ss));
				// ononTitileOnclickListener is used without a null check, so it must be set before
				// any row binds in edit mode.
				viewHolder.tv_upload_word_title.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Read at tap time, as for the delete: a drag moves rows without binding them again.
						ononTitileOnclickListener.onTitleClick(viewHolder.getAdapterPosition());
					}
				});
			} else {
				viewHolder.iv_word_delete.setVisibility(View.GONE);
				viewHolder.iv_word_move.setVisibility(View.GONE);
			}
			String formatFileSize = FileUtils.getPrintSize(list.get(position).getFileSize());
			viewHolder.tv_word_size.setText(formatFileSize);
			viewHolder.iv_upload_type.setImageDrawable(handleImageType(list.get(position).getTitle()));

			// The row click is attached only if a listener exists at bind time; rows bound before
			// setOnItemClickListener get none until they are bound again.
			if (mItemClickListener != null) {
				viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int adapterPosition = viewHolder.getAdapterPosition();
						mItemClickListener.onItemClick(adapterPosition, v);
					}
				});
			}
		}
	}

	private Drawable handleImageType(String url) {
		int pic = R.drawable.sj_word;
		// endsWith is case-sensitive, so a name like Notes.PDF and any unknown suffix keep the
		// default word icon; the title must not be null.
		if (url.endsWith(".doc") || url.endsWith(".docx")) {
			pic = R.drawable.sj_word;
		} else if (url.endsWith(".ppt") || url.endsWith(".pptx")) {
			pic = R.drawable.sj_ppt;
		} else if (url.endsWith(".xls") || url.endsWith(".xlsx")) {
			pic = R.drawable.sj_xls;
		} else if (url.endsWith(".pdf")) {
			pic = R.drawable.sj_pdf;
		}
		return ContextCompat.getDrawable(context, pic);
	}

	/**
	 * Holds the views of both row kinds from item_word_show, looked up once per inflated row.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		ImageView iv_upload_type;
		ImageView iv_word_delete;
		TextView tv_upload_word_title;
		TextView tv_word_size;

		TextView tv_add_more;
		RelativeLayout rl_word_show;

		ImageView iv_word_move;

		public ViewHolder(View itemView) {
			super(itemView);
			iv_upload_type = itemView.findViewById(R.id.iv_upload_type);
			iv_word_delete = itemView.findViewById(R.id.iv_word_delete);
			tv_upload_word_title = itemView.findViewById(R.id.tv_upload_word_title);
			tv_word_size = itemView.findViewById(R.id.tv_word_size);

			tv_add_more = itemView.findViewById(R.id.tv_add_more);
			rl_word_show = itemView.findViewById(R.id.rl_word_show);

			iv_word_move = itemView.findViewById(R.id.iv_word_move);

		}
	}


	/**
	 * 设置Item点击监听
	 *
	 * @param listener listener
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mItemClickListener = listener;
	}


	public interface OnItemClickListener {
		void onItemClick(int position, View v);
	}


	public interface onAddWordClickListener {
		void onAddWordClick();
	}


	public interface OnTitileOnclickListener {
		void onTitleClick(int position);
	}
}
