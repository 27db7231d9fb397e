/*
 * Wraps a request body so that each chunk written to the network also updates a running byte
 * count. The count is passed to the listener with the total and a done flag.
 */
package com.drarorel.stuEduApp.common.http.net;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 带上传进度的请求体：包装另一个请求体或一个文件，写出时回调已写字节数（在 OkHttp 的写线程上）
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final ProgressListener progressListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    public ProgressRequestBody(File file, ProgressListener progressListener) {
        this(RequestBody.create(guessType(file.getName()), file), progressListener);
    }

    private static MediaType guessType(String fileName) {
        String type = URLConnection.guessContentTypeFromName(fileName);
        // An unrecognised extension falls back to application/octet-stream instead of leaving the
        // media type unset.
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // total comes from the wrapped body. When it is -1 (unknown length), the done flag never
        // becomes true.
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // Runs after each write reaches the wrapped sink. For example, a total of 10,000
                // written in chunks of 8,192 then 1,808 gives (8192, 10000, false) then (10000,
                // 10000, true).
                progressListener.onProgress(written, total, written == total);
            }
        });
        requestBody.writeTo(counting);
        // Flushing pushes the last buffered bytes through the counting sink, so the final progress
        // call happens before writeTo returns.
        counting.flush();
    }
}
