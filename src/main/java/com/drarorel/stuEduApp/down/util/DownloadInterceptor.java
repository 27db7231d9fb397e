/*
 * Wraps each response body of an OkHttp client so that reading it reports progress for one
 * DownCourseEntity to a listener. intercept swaps in ProgressResponseBody, whose source counts the
 * bytes pulled through it and turns the count into a whole percent of the declared length. The
 * listener is called only when that percent changes, on whichever thread reads the body.
 */
package com.drarorel.stuEduApp.down.util;

import com.drarorel.stuEduApp.db.DownCourseEntity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 下载拦截器：包装响应体，读取时按百分比把单个资源的下载进度报给监听器
 */
public class DownloadInterceptor implements Interceptor {

    private final DownCourseEntity downCourseEntity;
    private final DownItemListenner listener;

    public DownloadInterceptor(DownCourseEntity downCourseEntity, DownItemListenner listener) {
        this.downCourseEntity = downCourseEntity;
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Only the body is replaced; status and headers pass through unchanged.
        return response.newBuilder().body(new ProgressResponseBody(response.body())).build();
    }

    private class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and cached, so repeated source() calls share one byte counter instead of
            // restarting progress at 0.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(progressSource(body.source()));
            }
            return bufferedSource;
        }

        private Source progressSource(Source source) {
            return new ForwardingSource(source) {
                private long read = 0;
                // Starts at -1 so that the first real percent, even 0, is reported.
                private int lastPercent = -1;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long count = super.read(sink, byteCount);
                    // At end of stream super.read returns -1, which must not be added to the
                    // total.
                    read += count != -1 ? count : 0;
                    // contentLength is -1 when the server did not declare a length.
                    long length = contentLength();
                    // 长度未知时只在读完时报 100%
                    int percent = length > 0 ? (int) (read * 100 / length) : (count == -1 ? 100 : lastPercent);
                    // For example, 2048 declared bytes read in chunks of 512 give 25, 50, 75 and
                    // 100, and the final -1 read repeats 100 so nothing more is sent. With an
                    // unknown length the percent stays -1 and is skipped here until end of stream,
                    // which yields a single 100.
                    if (percent != lastPercent && percent >= 0) {
                        lastPercent = percent;
                        listener.onProgress(downCourseEntity, percent);
                    }
                    return count;
                }
            };
        }
    }
}
