package app.upload.sdk.storage;

import android.os.Handler;
import android.os.Looper;

import app.upload.sdk.http.UploadResult;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import org.json.JSONObject;

/**
 * Uploads a file to the storage host with a form post of the upload token, the key and the file,
 * on a background thread, reporting progress and the result through the caller's handlers.
 */
public class UploadManager {

    public final UploadConfig config;
    public final OkHttpClient client;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(UploadConfig config) {
        this.config = config;
        this.client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    public void upload(final String filePath, final String key, final String token,
                       final UploadCompleteListener completeListener, final UploadParams params) {
        new Thread(() -> {
            UploadResult result;
            JSONObject reply = null;
            try (Response response = client.newCall(request(new File(filePath), key, token, params)).execute()) {
                String body = response.body() != null ? response.body().string() : "";
                reply = body.startsWith("{") ? new JSONObject(body) : null;
                result = new UploadResult(response.code(), response.isSuccessful() ? null : body);
            } catch (Exception e) {
                boolean cancelled = params != null && params.cancelSignal != null && params.cancelSignal.isCancelled();
                result = new UploadResult(cancelled ? UploadResult.CANCELLED : UploadResult.NETWORK_ERROR, String.valueOf(e.getMessage()));
            }
            final UploadResult end = result;
            final JSONObject json = reply;
            mainHandler.post(() -> completeListener.complete(key, end, json));
        }, "upload").start();
    }

    public Request request(File file, final String key, String token, final UploadParams params) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        form.addFormDataPart("token", token);
        if (key != null) {
            form.addFormDataPart("key", key);
        }
        if (params != null && params.params != null) {
            for (Map.Entry<String, String> entry : params.params.entrySet()) {
                form.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        String mime = params != null && params.mimeType != null ? params.mimeType : "application/octet-stream";
        form.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(mime), file));
        final RequestBody body = form.build();
        RequestBody counted = new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long sent;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        if (params != null && params.cancelSignal != null && params.cancelSignal.isCancelled()) {
                            throw new IOException("cancelled");
                        }
                        super.write(source, byteCount);
                        sent += byteCount;
                        if (params != null && params.progressHandler != null && total > 0) {
                            final double percent = (double) sent / total;
                            mainHandler.post(() -> params.progressHandler.progress(key, percent));
                        }
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
        return new Request.Builder().url(config.upHost).post(counted).build();
    }
}
