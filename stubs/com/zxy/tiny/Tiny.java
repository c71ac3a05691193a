// Stands in for Tiny (com.zxy.tiny, image compression), which no registry serves: a small working replacement
// written from the app's callers; it compresses with android.graphics.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Compresses an image file into a new JPEG file in the app's cache folder. */
public final class Tiny {

    private static final Tiny INSTANCE = new Tiny();

    private Application application;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public FileSource source(String filePath) {
        return new FileSource(filePath);
    }

    /** How a file is compressed. */
    public static class FileCompressOptions {
        /** Keep the image's own width and height (no scaling down); the only mode here. */
        public boolean isKeepSampling;
        /** JPEG quality, 0 to 100; full quality unless set. */
        public int quality = 100;
    }

    public final class FileSource {
        private final String filePath;

        FileSource(String filePath) {
            this.filePath = filePath;
        }

        public FileCompression asFile() {
            return new FileCompression(filePath);
        }
    }

    public final class FileCompression {
        private final String filePath;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompression(String filePath) {
            this.filePath = filePath;
        }

        public FileCompression withOptions(FileCompressOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        /** Compresses on a worker thread and hands the result to callback on the main thread. */
        public void compress(final FileCallback callback) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                String outPath = null;
                Throwable error = null;
                try {
                    outPath = compressFile(filePath, options.quality);
                } catch (Exception e) {
                    error = e;
                }
                final boolean success = outPath != null;
                final String result = outPath;
                final Throwable t = error;
                mainHandler.post(() -> callback.callback(success, result, t));
            }, "tiny-compress").start();
        }
    }

    private String compressFile(String filePath, int quality) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image: " + filePath);
        }
        File dir = new File(application.getCacheDir(), "tiny");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        File out = new File(dir, "tiny-" + System.nanoTime() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(0, Math.min(100, quality)), stream)) {
                throw new IllegalStateException("cannot compress " + filePath);
            }
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
