/*
 * Loads remote images into views through Glide in several shapes and writes bitmaps to the app's
 * picture folder. Every load goes through one helper that reuses the placeholder drawable as the
 * error drawable, so a failed request leaves the placeholder showing. Saved files are named from
 * the caller's name plus ".jpg".
 */
package com.drarorel.stuEduApp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片加载（Glide）和保存
 */
public class ImageUtils {

    public static void loadImg(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url, imageView, RequestOptions.placeholderOf(placeholder));
    }

    public static void loadCircleImg(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url, imageView, RequestOptions.circleCropTransform().placeholder(placeholder));
    }

    /**
     * 圆形头像，同 {@link #loadCircleImg}
     */
    public static void loadCirleRoundImage(Context context, String url, ImageView imageView, int placeholder) {
        loadCircleImg(context, url, imageView, placeholder);
    }

    /**
     * 圆角（4dp）图片
     */
    public static void loadCornerImg(Context context, String url, ImageView imageView, int placeholder) {
        // Cropping first fills the view's aspect, and the corners are then rounded on the cropped
        // bitmap; 4 dp is 12 px at density 3.
        load(context, url, imageView, RequestOptions.bitmapTransform(
                new MultiTransformation<>(new CenterCrop(), new RoundedCorners(UiUtils.dp2px(context, 4))))
                .placeholder(placeholder));
    }

    /**
     * 把图片存成 jpg 放到图片目录，返回文件路径
     */
    public static String saveFile(Bitmap bitmap, String name) throws IOException {
        File file = new File(FileUtils.getPicturePath(), name + ".jpg");
        // Opening the stream truncates any existing file of the same name, so saving again
        // replaces it.
        FileOutputStream fos = new FileOutputStream(file);
        try {
            // Written as JPEG at quality 90; the stream is closed in finally even if compressing
            // throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
        } finally {
            fos.close();
        }
        return file.getAbsolutePath();
    }

    private static void load(Context context, String url, ImageView imageView, RequestOptions options) {
        // getPlaceholderId reads back the id already set on options, so the placeholder must be
        // applied before this call.
        Glide.with(context).load(url).apply(options.error(options.getPlaceholderId())).into(imageView);
    }
}
