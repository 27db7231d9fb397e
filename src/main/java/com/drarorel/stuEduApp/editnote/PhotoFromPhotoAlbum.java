/*
 * Resolves an image Uri to a filesystem path, trying three routes in order. First, a file or
 * schemeless Uri gives its own path. Second, documents from the media and downloads providers get
 * special handling. Last, the data column of the Uri itself is queried. A lookup that finds
 * nothing yields null.
 */
package com.drarorel.stuEduApp.editnote;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 由相册、文件或裁剪结果的 Uri 得到图片在本机上的文件路径
 */
public class PhotoFromPhotoAlbum {

    /**
     * Static helpers only; no instances.
     */
    private PhotoFromPhotoAlbum() {
    }

    /**
     * file:// 取其路径；content:// 查媒体库的 _data 列；文档 Uri 先换成媒体库的 Uri。找不到时返回 null
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri with no scheme is treated like a plain path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // The document id is split on ':' and the last piece is used as the image _ID, so
                // "image:42" gives 42, and an id with no ':' is used whole. This branch always
                // returns, so a miss here gives null without trying the generic query below.
                String[] split = documentId.split(":");
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[split.length - 1]});
            }
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (documentId.startsWith("raw:")) {
                    // Drops the 4-character raw: prefix and returns the rest unchanged as the
                    // path.
                    return documentId.substring(4);
                }
                try {
                    // A numeric id is appended to the public downloads Uri and queried. A
                    // non-numeric id throws NumberFormatException, is logged, and falls through to
                    // the generic query on the original Uri.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(documentId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return getDataColumn(context, uri, null, null);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every path, and a null cursor or empty result
        // falls through to null. Only IllegalArgumentException is caught, for example from
        // getColumnIndexOrThrow when the column is absent. Other exceptions from the query reach
        // the caller.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }
}
