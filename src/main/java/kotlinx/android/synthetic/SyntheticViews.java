package kotlinx.android.synthetic;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The lookup behind the written-out view accessors of the Kotlin Android Extensions plugin: the
 * view with that id in the fragment's view, or null once the view is gone. Its result is
 * unannotated, so Kotlin callers may use it with or without null checks, as with the plugin.
 */
public final class SyntheticViews {

    public static <T extends View> T find(Fragment fragment, int id) {
        View root = fragment.getView();
        return root == null ? null : root.<T>findViewById(id);
    }
}
