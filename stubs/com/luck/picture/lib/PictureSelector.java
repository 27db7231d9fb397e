// Stand-in for PictureSelector 2.x (com.luck.picture.lib), written for this project.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the picker ({@link #openGallery}), reads what it returned ({@link #obtainMultipleResult}) and shows a
 * picked image full screen ({@link #openExternalPreview}).
 */
public final class PictureSelector {
    /** The application, kept for reading the picker's result. */
    private static Context sAppContext;
    /** The most files the last opened picker may return. */
    static int sMaxSelectNum = Integer.MAX_VALUE;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        sAppContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /**
     * @param mimeType a PictureConfig TYPE_ value, e.g. PictureMimeType.ofImage()
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType);
    }

    /**
     * The preview here is built in code with no theme of its own.
     */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    /**
     * Shows the image at position (a file path or URL) full screen; a tap closes it.
     */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        Glide.with(mActivity).load(medias.get(position).getPath()).into(imageView);
        dialog.show();
    }

    /**
     * The files the picker returned (one Uri, or several in the clip data), each with its file path, MIME type,
     * name and size. A content Uri without a file path of its own is copied into the picker's cache folder.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (result.size() < sMaxSelectNum && uri != null) {
                LocalMedia media = toMedia(uri);
                if (media != null) {
                    result.add(media);
                }
            }
        }
        return result;
    }

    private static LocalMedia toMedia(Uri uri) {
        String path = null;
        String type = null;
        if ("file".equals(uri.getScheme()) || sAppContext == null) {
            path = uri.getPath();
        } else {
            ContentResolver resolver = sAppContext.getContentResolver();
            type = resolver.getType(uri);
            try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            } catch (RuntimeException e) {
                path = null;
            }
            if (path == null || !new File(path).canRead()) {
                File copy = new File(PictureFileUtils.getCacheDir(sAppContext), System.currentTimeMillis() + "_" + uri.getLastPathSegment());
                try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    path = copy.getAbsolutePath();
                } catch (Exception e) {
                    return null;
                }
            }
        }
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(file.getName());
        }
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setPictureType(type != null ? type : "image/jpeg");
        media.setTitle(file.getName());
        media.setFileSize(file.length());
        return media;
    }
}
