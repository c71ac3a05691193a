/*
 * Static entry points: each with(...) passes its argument to Glide.with and wraps the resulting
 * RequestManager in a new RequestManagerWrapper, so requests are built as GlideRequestBuilder.
 * Glide.with decides which page lifecycle the requests follow for that argument.
 */
package app.image.loader.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Glide 的入口：with(...) 给出跟随页面生命周期的 RequestManagerWrapper（同 Glide.with）。
 */
public final class GlideRequestManager {

    /**
     * Private, so the class is used only through its static methods.
     */
    private GlideRequestManager() {
    }

    public static RequestManagerWrapper with(Context context) {
        return new RequestManagerWrapper(Glide.with(context));
    }

    public static RequestManagerWrapper with(Activity activity) {
        return new RequestManagerWrapper(Glide.with(activity));
    }

    public static RequestManagerWrapper with(FragmentActivity activity) {
        return new RequestManagerWrapper(Glide.with(activity));
    }

    public static RequestManagerWrapper with(Fragment fragment) {
        return new RequestManagerWrapper(Glide.with(fragment));
    }

    public static RequestManagerWrapper with(View view) {
        return new RequestManagerWrapper(Glide.with(view));
    }
}
