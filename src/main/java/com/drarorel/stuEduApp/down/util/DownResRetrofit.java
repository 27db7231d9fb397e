/*
 * Downloads one resource to a file in the resource's directory and, on success, marks the resource
 * row done and points the stored HTML at the local copy. The constructor looks up the owning
 * course, splits the URL into a base and a request path, and picks the local file name. startDown
 * builds a Retrofit client with a DownloadInterceptor, checks that the target stays inside the
 * resource directory, and subscribes to the request. The body is written on a new thread by
 * writeFile2Disk, which posts downloadFinish to the main thread once the copy is complete. Results
 * reach the DownItemListenner through startDownload with THREAD_FINISHED or THREAD_ERROR.
 */
package com.drarorel.stuEduApp.down.util;

import android.graphics.Bitmap;
import android.util.Log;

import com.drarorel.stuEduApp.common.http.ApiRetrofit;
import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.db.DownCourseEntity;
import com.drarorel.stuEduApp.db.HtmlEntity;
import com.drarorel.stuEduApp.db.ResourceEntity;
import com.drarorel.stuEduApp.utils.ChangeToPinYin;
import com.drarorel.stuEduApp.utils.FileUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DownResRetrofit {


    private static final String TAG = "downtag";
    /**
     * Flags for DownItemListenner.startDownload; only THREAD_FINISHED and THREAD_ERROR are sent
     * from this class.
     */
    public static final int THREAD_BEGIN = 1;
    public static final int THREAD_FINISHED = 2;
    public static final int THREAD_ERROR = 3;
    private DownItemListenner mDownItemListenner;
    private String baseUrl;
    private String fileUrl;
    private String fileName;
    private ResourceEntity mResourceEntity;
    /**
     * Set in onSubscribe; stopDown and writeFile2Disk read it without a null check, so they must
     * only run after startDown has subscribed.
     */
    private Disposable disposable;

    private float percent = 0;
    private boolean isStarted = false;
    private final DownCourseEntity downCourseEntity;
    private long fileLength;

    Bitmap bitmap = null;

    public DownResRetrofit(ResourceEntity resourceEntity, DownItemListenner downItemListenner) {
        String resUrl = resourceEntity.getResUrl();
        this.mDownItemListenner = downItemListenner;
        this.mResourceEntity = resourceEntity;
        // Looked up once here and passed with every error report.
        downCourseEntity = DataBaseTool.queryCourseByResource(resourceEntity);
        // baseUrl feeds the Retrofit base URL and fileUrl is the path handed to downLoadImg.
        baseUrl = FileUtils.getBasUrl(resUrl);
        fileUrl = FileUtils.getFileUrl(resUrl);
        fileName = resourceEntity.getResName();// 临时的一个名字
        fileName = fileName(resUrl);

    }

    /**
     * Picks the local file name from the URL, the name the file is written under and deleted by.
     * With '=' and "title", everything from "title" on is converted to pinyin. With '=' alone, it
     * is the text after the last '=', e.g. "x?id=42" gives "42". Otherwise it is the text from the
     * last '/', slash included, e.g. ".../a/b.mp4" gives "/b.mp4".
     */
    public static String fileName(String resUrl) {
        String fileName;
        if (resUrl.contains("=")) {
            if (resUrl.contains("title")) {
                fileName = resUrl.substring(resUrl.indexOf("title"));
                fileName = new ChangeToPinYin().getStringPinYin(fileName);
            } else {
                fileName = resUrl.substring(resUrl.lastIndexOf("=") + 1);
            }
        } else {
            fileName = resUrl.substring(resUrl.lastIndexOf("/"));
        }
        return fileName;
    }

    public void startDown() {
        isStarted = true;

        String baseUrlReal = baseUrl;
        if (baseUrlReal.endsWith("/")) {
            baseUrlReal = baseUrlReal.substring(0, baseUrlReal.length() - 1);
        }
        // The interceptor is given the course and listener and sits on this client, so the
        // download request passes through it.
        DownloadInterceptor interceptor = new DownloadInterceptor(downCourseEntity, mDownItemListenner);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        // Connecting may take up to 60 s, and each read or write up to 30 s.
        final OkHttpClient client = builder.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrlReal)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        ApiRetrofit retrofitApi = retrofit.create(ApiRetrofit.class);

        File mFile = new File(mResourceEntity.getResPath(), fileName);
        // A name that climbs out of the directory, e.g. a URL ending "=../x" giving "../x", is
        // reported as an error and nothing is requested.
        if (!isInsideDir(new File(mResourceEntity.getResPath(), ""), mFile)) {
            Log.e(TAG, "错误=================" + fileName);
            isStarted = false;
            mDownItemListenner.startDownload(THREAD_ERROR, downCourseEntity);
            return;
        }

        // The body is delivered on the main thread, but reading it is network I/O, which Android
        // forbids there, so onNext hands it to a new thread.
        retrofitApi.downLoadImg(fileUrl).subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //指定线程回调
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                writeFile2Disk(value, mFile, mDownItemListenner);
                            }
                        }.start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "错误=================" + e.getMessage());
                        stopDown();
                        mDownItemListenner.startDownload(THREAD_ERROR, downCourseEntity);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Canonical paths resolve "..", and the appended separator stops "/sd/res" from matching
     * "/sd/res2/f".
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            if (!dirPath.endsWith(File.separator)) {
                dirPath = dirPath + File.separator;
            }
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            e.printStackTrace();
            // A path that cannot be resolved counts as outside the directory.
            return false;
        }
    }

    private void downloadFinish() {
        mResourceEntity.setDownState(6);
        DataBaseTool.correctDownloadResource(mResourceEntity);
        HtmlEntity htmlEntity = DataBaseTool.queryHtml(mResourceEntity);
        String absoluteFile = mResourceEntity.getResPath() + File.separator + fileName;
        // A resource whose html row is gone has no page to point at the file.
        if (htmlEntity != null) {
            String content = htmlEntity.getContent();
            content = content.replace(mResourceEntity.getResUrl(), "file://" + absoluteFile);
            htmlEntity.setContent(content);
            DataBaseTool.correctHtmlEntity(htmlEntity);
        }
        // Re-read after the resource row is saved, so the listener receives the course as
        // currently stored.
        DownCourseEntity downCourseEntity2 = DataBaseTool.queryCourseByResource(mResourceEntity);
        // Clears isStarted; the dispose is skipped when writeFile2Disk has already disposed.
        stopDown();
        mDownItemListenner.startDownload(THREAD_FINISHED, downCourseEntity2);
    }

    // 将响应体写入本地文件，在单独的线程中执行
    private void writeFile2Disk(ResponseBody response, File mFile, DownItemListenner downItemListenner) {
        // Runs on the worker thread started in onNext.
        OutputStream os = null;
        if (response == null) {
            downItemListenner.startDownload(THREAD_ERROR, downCourseEntity);
            return;
        }
        InputStream is = response.byteStream();
        response.contentLength();
        try {
            os = new FileOutputStream(mFile);
            int len;
            byte[] buff = new byte[1024];
            // Copies in 1 KB chunks until read returns -1 at the end of the body.
            while ((len = is.read(buff)) != -1) {
                os.write(buff, 0, len);
            }
            // The database updates and the finish callback are posted to the main thread rather
            // than run on this worker.
            AndroidSchedulers.mainThread().scheduleDirect(this::downloadFinish);
        } catch (FileNotFoundException e) {
            // Error reports from this method are made on the worker thread, unlike those from
            // onError.
            downItemListenner.startDownload(THREAD_ERROR, downCourseEntity);
            e.printStackTrace();
        } catch (IOException e) {
            downItemListenner.startDownload(THREAD_ERROR, downCourseEntity);
            e.printStackTrace();
        } finally {
            // Runs whether or not the copy succeeded: the request is disposed and both streams are
            // closed; os stays null if the file could not be opened.
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void stopDown() {
        // Can be called more than once; the isDisposed guard keeps a second dispose from running.
        isStarted = false;
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }

    }


    /**
     * True from startDown until stopDown runs, which happens in onError and downloadFinish; the
     * directory check in startDown also clears it.
     */
    public boolean isStarted() {
        return isStarted;
    }
}
