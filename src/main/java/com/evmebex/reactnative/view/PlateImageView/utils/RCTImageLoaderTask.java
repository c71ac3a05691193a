/*
 * Each task reads one image source on a shared thread pool, then posts the decoded bitmap, or
 * null, to its listener on the main thread.
 */
package com.evmebex.reactnative.view.PlateImageView.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the picture of a React image source (http(s) address, content or file uri, or a file
 * path) off the main thread and hands the bitmap to the listener on the main thread.
 */
public class RCTImageLoaderTask {

    /**
     * One pool serves all tasks; it adds threads as needed and reuses idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final String uri;
    public final Context context;
    public final RCTImageLoaderListener listener;

    public RCTImageLoaderTask(String uri, Context context, RCTImageLoaderListener listener) {
        this.uri = uri;
        // Keeps the application context, so a pending load does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void execute() {
        // Created here so the result is posted back to the main looper once the load runs on a
        // pool thread.
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            final Bitmap bitmap = load();
            main.post(() -> listener.onImageLoaded(bitmap));
        });
    }

    private Bitmap load() {
        try {
            // Network addresses are fetched directly, and the connection is closed after decoding.
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            }
            Uri parsed = Uri.parse(uri);
            // A string without a scheme, such as "/sdcard/a.png", is read as a file path.
            if (parsed.getScheme() == null) {
                return BitmapFactory.decodeFile(uri);
            }
            // Other schemes, such as content or file, are opened through the content resolver.
            try (InputStream in = context.getContentResolver().openInputStream(parsed)) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            // Any failure turns into a null bitmap for the listener.
            return null;
        }
    }
}
