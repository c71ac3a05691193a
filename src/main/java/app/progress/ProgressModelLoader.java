/*
 * Routes every GlideUrl through ProgressDataFetcher so downloads report progress to one shared
 * Handler. handles accepts any URL. Each buildLoadData makes a new fetcher keyed by the URL
 * itself, so width, height and options do not change the key.
 */
package app.progress;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

public class ProgressModelLoader implements ModelLoader<GlideUrl, InputStream> {

    public Handler handler;

    public ProgressModelLoader(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean handles(@NonNull GlideUrl glideUrl) {
        return true;
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height,
                                               @NonNull Options options) {
        return new LoadData<InputStream>(url, new ProgressDataFetcher(url, handler));
    }

}
