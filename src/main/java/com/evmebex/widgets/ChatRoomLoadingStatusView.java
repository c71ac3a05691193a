/*
 * Stacks a centred spinner and a centred text line in one frame and shows one of them at a time.
 * showLoading shows the spinner. showEmpty and showNetError pass a string resource to showText. A
 * tap on the text calls the reload listener only while the text matches the load-failed message.
 */
package com.evmebex.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmebex.android.R;

/**
 * The state of a page that loads its list: a spinner while loading, a line of text when there is
 * nothing or the load failed; tapping the failure text asks the page to load again.
 */
public class ChatRoomLoadingStatusView extends FrameLayout {

    /**
     * Set by the page to run its load again.
     */
    public interface OnReloadListener {
        void onReload();
    }

    private final ProgressBar progressBar;
    private final TextView statusText;
    private OnReloadListener reloadListener;

    public ChatRoomLoadingStatusView(Context context) {
        this(context, null);
    }

    public ChatRoomLoadingStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        // Both children share the centre, and only one is visible at a time.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        statusText = new TextView(context);
        statusText.setGravity(Gravity.CENTER);
        addView(statusText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        statusText.setOnClickListener(v -> {
            // No separate state is kept; the shown text decides. A tap on the empty message
            // therefore does nothing.
            if (reloadListener != null && statusText.getText().toString().equals(getContext().getString(R.string.empty_load_failed))) {
                reloadListener.onReload();
            }
        });
        // Hides the spinner at start. The text, still empty, stays visible.
        dismissLoading();
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.reloadListener = listener;
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        statusText.setVisibility(GONE);
    }

    public void dismissLoading() {
        // Only the spinner is hidden. The visibility of the view and of the text is unchanged, so
        // follow with showEmpty, showNetError or hiding the view.
        progressBar.setVisibility(GONE);
    }

    public void showEmpty() {
        showText(getContext().getString(R.string.chat_room_loading_status_empty));
    }

    public void showNetError() {
        showText(getContext().getString(R.string.empty_load_failed));
    }

    private void showText(String text) {
        // Made visible again in case a caller hid the whole view.
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        statusText.setText(text);
        statusText.setVisibility(View.VISIBLE);
    }
}
