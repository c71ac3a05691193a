/*
 * Wraps an OkHttp response body so each read reports progress to a ProgressListener. source wraps
 * the delegate's source once in a counting ForwardingSource and buffers it. read adds each chunk
 * to a running total and calls onProgress with the total, the delegate's length and whether the
 * end was reached. close calls onFinished after the underlying source is closed.
 */
package app.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    public BufferedSource bufferedSource;
    public ResponseBody delegate;
    public ProgressListener listener;

    public ProgressResponseBody(ResponseBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        // Returns 0 instead of throwing when the delegate's length lookup fails.
        long contentLength = 0;
        try {
            contentLength = delegate.contentLength();
        }catch (Exception e){
            e.printStackTrace();
        }
        return contentLength;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public BufferedSource source() {
        // The wrapper is built once and cached, so the byte count keeps running across calls. If
        // wrapping throws, the field stays null, null is returned, and the next call tries again.
        if (bufferedSource == null) {
            try {
                bufferedSource = Okio.buffer(source(delegate.source()));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return bufferedSource;
    }

    public final Source source(Source source) {
        return new ForwardingSource(source) {
            /**
             * 当前已经读取到的数据的字节数
             */
            public long totalRead = 0;

            @Override
            public void close() throws IOException {
                super.close();
                getListener(ProgressResponseBody.this).onFinished();
            }

            /**
             * 获取到当前进度
             */
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {

                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read,
                // or -1 if total data is exhausted
                // 累加已读字节数，如果已经读取数据总数返回-1
                totalRead += bytesRead != -1 ? bytesRead : 0;

                if (getListener(ProgressResponseBody.this) != null) {
                    // 更新进度
                    getListener(ProgressResponseBody.this).onProgress(totalRead,  getDelegate(ProgressResponseBody.this).contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }

    public static ProgressListener getListener(ProgressResponseBody progressResponseBody) {
        return progressResponseBody.listener;
    }

    public static ResponseBody getDelegate(ProgressResponseBody progressResponseBody) {
        return progressResponseBody.delegate;
    }
}
