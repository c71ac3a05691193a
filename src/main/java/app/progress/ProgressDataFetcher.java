/*
 * Downloads a Glide URL with OkHttp and reports progress to an Android Handler. loadData copies
 * the URL and its headers into an OkHttp request, builds a client with a ProgressInterceptor
 * around the listener from createListener, and enqueues the call. OkHttp then calls onResponse or
 * onFailure on its own thread, and these pass a stream or an error to Glide's callback. cancel
 * stops the pending call, and cleanup closes the stream and body once Glide is done with them. The
 * handler gets what=1 messages with bytes read in arg1 and expected length in arg2, and a what=2
 * message when the listener reports finished.
 */
package app.progress;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ProgressDataFetcher implements DataFetcher<InputStream>, Callback {

    public GlideUrl url;
    public DataCallback<? super InputStream> callback;
    public InputStream stream;
    public ResponseBody body;
    /**
     * Written by loadData and read by cancel, which may run on another thread, so the field is
     * volatile.
     */
    public volatile Call call;
    public Handler handler;

    public ProgressDataFetcher(GlideUrl url, Handler handler) {
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        String url = this.url.toStringUrl();
        Request.Builder requestBuilder = new Request.Builder().url(url);

        // Every header Glide attached to the URL is copied onto the request.
        for (Map.Entry<String, String> headerEntry : this.url.getHeaders().entrySet()) {
            String headerKey = headerEntry.getKey();
            requestBuilder.addHeader(headerKey, headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // Stored before the call is enqueued, because the response callbacks can arrive on
        // OkHttp's thread as soon as enqueue returns.
        this.callback = callback;

        ProgressListener listener = createListener();
        // A new client is built for every load because its interceptor is tied to this fetcher's
        // own listener.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(new ProgressInterceptor(listener)).build();
        call = okHttpClient.newCall(request);
        call.enqueue(this);
    }


    @Override
    public void cleanup() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {

        }
        // The body is still closed when closing the stream threw, since that IOException is caught
        // above.
        if (body != null) {
            body.close();
        }
        callback = null;
    }

    @Override
    public void cancel() {
        // Copying to a local keeps the null check and the cancel on the same Call, even if the
        // field changes in between.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        Log.isLoggable(TAG, Log.DEBUG);

        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // Kept in a field so cleanup can close it, on failed responses as well as successful ones.
        body = response.body();
        if (response.isSuccessful()) {
            // checkNotNull throws if a successful response has no body.
            long contentLength = Preconditions.checkNotNull(body).contentLength();
            stream = ContentLengthInputStream.obtain(body.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            // A response with a non-success status code becomes an HttpException carrying its
            // message and status code.
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }

    private static final String TAG = "ProgressDataFetcher";

    public final ProgressListener createListener() {
        return new ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long expectedLength, boolean done) {
                // Only progress that is not done is posted; the final read that reaches the end
                // sends nothing here, and the end is signalled by onFinished instead.
                if (getHandler(ProgressDataFetcher.this) != null && !done) {
                    Message msg = getHandler(ProgressDataFetcher.this).obtainMessage();
                    msg.what = 1;
                    msg.arg1 = (int) bytesRead;
                    msg.arg2 = (int) expectedLength;
                    getHandler(ProgressDataFetcher.this).sendMessage(msg);
                }
            }

            @Override
            public void onFinished() {
                if (getHandler(ProgressDataFetcher.this) != null) {
                    Message msg = getHandler(ProgressDataFetcher.this).obtainMessage();
                    msg.what = 2;
                    getHandler(ProgressDataFetcher.this).sendMessage(msg);
                }
            }
        };
    }

    /**
     * Static accessor that the anonymous listener uses to reach this fetcher's handler.
     */
    public static Handler getHandler(ProgressDataFetcher progressDataFetcher) {
        return progressDataFetcher.handler;
    }
}
