/*
 * Callback for tag selection and for changes in enabled and visible state.
 */
package app.im.tag.listener;

import com.evmebex.android.room.im.view.IMTagBean;

public interface ImTagListener {
    void onTagSelected(IMTagBean tag);

    void onEnabledChanged(boolean enabled);

    void onVisibleChanged(boolean visible);
}
