/*
 * Stand-in for the XDownload library (com.xm.xdownload), written for this project from the calls
 * the app makes.
 */
package com.xm.xdownload.net.download;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xm.xdownload.net.buffer.DownInfo;
import com.xm.xdownload.net.buffer.DownState;
import com.xm.xdownload.net.common.RetrofitClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL to a file over HTTP with the client of {@link RetrofitClient}. The file is written
 * beside its save path as "*.tmp" and renamed when complete, so a file at the save path is always a
 * finished download. Progress and states go to the listener on the main thread.
 */
public class RetrofitDownloadManager {
    private static final String TAG = "RetrofitDownloadManager";
    private final DownResultListenner mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Call mCall;

    public RetrofitDownloadManager(DownResultListenner listener) {
        mListener = listener;
    }

    /** A download of url to saveDir/fileName; FINISH at 100% when that file is already there. */
    public DownInfo createDownInfo(String url, String saveDir, String fileName) {
        File file = new File(saveDir, fileName);
        DownInfo info = new DownInfo(url, file.getPath());
        if (file.exists()) {
            info.setState(DownState.FINISH);
            info.setProgress(100);
        }
        return info;
    }

    public void down(final DownInfo info) {
        state(info, DownState.START);
        mCall = RetrofitClient.getClient().newCall(new Request.Builder().url(info.getUrl()).build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(call, info, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + info.getUrl());
                    }
                    File file = new File(info.getSavePath());
                    File tmp = new File(file.getPath() + ".tmp");
                    file.getParentFile().mkdirs();
                    state(info, DownState.DOWN);
                    long total = body.contentLength();
                    long read = 0;
                    int percent = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            read += n;
                            if (total > 0 && read * 100 / total != percent) {
                                percent = (int) (read * 100 / total);
                                progress(info, percent);
                            }
                        }
                    }
                    if (!tmp.renameTo(file)) {
                        throw new IOException("cannot rename " + tmp + " to " + file);
                    }
                    if (percent != 100) {
                        progress(info, 100);
                    }
                    state(info, DownState.FINISH);
                } catch (IOException e) {
                    failed(call, info, e);
                }
            }
        });
    }

    /** Cancels the running download; the listener hears nothing more from it. */
    public void destory() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    private void failed(Call call, DownInfo info, IOException e) {
        if (call.isCanceled()) {
            info.setState(DownState.NORMAL);
            return;
        }
        Log.w(TAG, "download failed: " + info.getUrl(), e);
        state(info, DownState.ERROR);
    }

    private void state(final DownInfo info, final DownState state) {
        mMainHandler.post(() -> {
            if (mCall.isCanceled()) {
                return;
            }
            info.setState(state);
            mListener.updateState(info, state);
        });
    }

    private void progress(final DownInfo info, final int percent) {
        mMainHandler.post(() -> {
            if (mCall.isCanceled()) {
                return;
            }
            info.setProgress(percent);
            mListener.updateProgress(info, percent);
        });
    }
}
