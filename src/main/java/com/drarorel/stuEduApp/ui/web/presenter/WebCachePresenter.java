/*
 * Sorts attachment addresses into office documents, videos and pictures by the extension of their
 * path. It downloads a file into the web cache directory behind a progress dialog and saves
 * bitmaps to the public pictures folder. When a download finishes, downloadCache stores the file
 * name in PrefUtils under the url, then passes the saved path and name to the view's showFileView.
 * On an error it only dismisses the dialog and shows a toast. All type checks rely on getFileType,
 * which lowercases the text after the last dot.
 */
package com.drarorel.stuEduApp.ui.web.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.ui.web.contract.WebCacheContract;
import com.drarorel.stuEduApp.utils.FileUtils;
import com.drarorel.stuEduApp.utils.PrefUtils;
import com.drarorel.stuEduApp.widget.CustomProgress;
import com.xm.xdownload.net.buffer.DownInfo;
import com.xm.xdownload.net.buffer.DownState;
import com.xm.xdownload.net.download.DownResultListenner;
import com.xm.xdownload.net.download.RetrofitDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 附件：按地址判断类型（文档、视频、图片），把文件下载到网页缓存目录，图片可存入相册
 */
public class WebCachePresenter extends BasePresenter<WebCacheContract.View> implements WebCacheContract.Presenter {
    /**
     * These entries are lowercase and have no dot, so getFileType's output can be matched against
     * them directly.
     */
    private static final List<String> OFFICE_TYPES = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");
    private static final List<String> PIC_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "avi", "rmvb", "3gp", "flv", "3gpp", "ogv", "wmv");

    public CustomProgress mCustomProgress;

    public WebCachePresenter(Context context, WebCacheContract.View view) {
        super(context, view);
        mCustomProgress = new CustomProgress(context, true);
    }

    /**
     * 下载地址到网页缓存目录：文件名用 title，没有时取地址最后一段；下载完由界面显示
     */
    @Override
    public void downloadCache(String url, String title) {
        final String fileName = TextUtils.isEmpty(title) ? Uri.parse(url).getLastPathSegment() : title;
        // The dialog is dismissed only in the FINISH and ERROR branches below.
        mCustomProgress.show();
        RetrofitDownloadManager downloadManager = new RetrofitDownloadManager(new DownResultListenner() {
            @Override
            public void updateProgress(DownInfo downInfo, int progress) {
            }

            @Override
            public void updateState(DownInfo downInfo, DownState state) {
                if (state == DownState.FINISH) {
                    mCustomProgress.dismiss();
                    // Keyed by the url, so downloading the same url again overwrites the stored
                    // name.
                    PrefUtils.put(context, url, fileName);
                    iView.showFileView(downInfo.getSavePath(), fileName);
                } else if (state == DownState.ERROR) {
                    mCustomProgress.dismiss();
                    Toast.makeText(context, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
        downloadManager.down(downloadManager.createDownInfo(url, FileUtils.getWebCachePath(), fileName));
    }

    /** 文件扩展名（小写，不含点），没有时为空串 */
    public String getFileType(String fileName) {
        if (TextUtils.isEmpty(fileName) || !fileName.contains(".")) {
            return "";
        }
        // Example: "a/Report.PDF" gives "pdf" and "notes" gives "". The cut is made at the last
        // dot anywhere in the string, directories included.
        return fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    public boolean isOfficeFile(String resType) {
        // Takes a bare extension rather than a url. A null resType throws.
        return OFFICE_TYPES.contains(resType.toLowerCase(Locale.ROOT));
    }

    /** 文档类地址要先下载再用阅读器打开 */
    public boolean isNeedDown(String url) {
        // Only the path is checked, so a query such as ?v=2 does not change the result. A null
        // path gives "" and therefore false.
        return OFFICE_TYPES.contains(getFileType(Uri.parse(url).getPath()));
    }

    public boolean isVideoUrl(String url) {
        return VIDEO_TYPES.contains(getFileType(Uri.parse(url).getPath()));
    }

    public boolean isPic(String url) {
        return PIC_TYPES.contains(getFileType(Uri.parse(url).getPath()));
    }

    /**
     * 把图片存到系统相册目录并通知媒体库
     */
    public void saveBmp2Gallery(Context context, Bitmap bitmap, String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs returns false when the folder already exists, and its result is not used. A
        // folder that still cannot be made makes the stream open fail instead.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is used only for a name ending in .png. Any other name, including one with no
            // extension, gets JPEG at quality 100.
            bitmap.compress("png".equals(getFileType(fileName)) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // Returns before the broadcast, so no media scan is requested after a failed write.
            return;
        }
        // Asks the media scanner to index the new file so that gallery apps list it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
