/*
 * Swaps the page and a fullscreen video as the X5 engine shows or hides custom views. The current
 * video view and its callback are the only fullscreen state, and isVideoFullscreen, onBackPressed
 * and the toggle listener all depend on it. For file inputs it only stores the page's callback and
 * starts the picker; delivering the picked files back is the screen's job.
 * FullscreenToggleListener is one ready-made reaction to the toggle.
 */
package app.webview.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evmebex.webview.widgets.webview.VideoEnabledWebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Chrome client of the app's web pages: an HTML5 video asking for fullscreen is shown in the
 * screen's video layout in place of the page (nonVideoLayout), until it ends or back is pressed;
 * a file input opens the system picker (request code 999), whose answer the screen hands back
 * through getUploadMessageValueCallback.
 */
public class VideoChromeClient extends WebChromeClient {

    /** Request code of the file picker that a page's file input opens. */
    public static final int REQUEST_CODE_FILECHOOSER = 999;

    /**
     * Receives true when a video takes over and false when it leaves, each time after the layouts
     * have been swapped.
     */
    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    /**
     * Page content that is hidden while a video is fullscreen; may be null.
     */
    public View nonVideoLayout;
    /**
     * Container that the video view is added to, filling it; it is visible only during fullscreen.
     */
    public ViewGroup videoLayout;
    public View loadingView;
    public VideoEnabledWebView webView;
    /**
     * The view the engine passed to onShowCustomView; non-null exactly while a video is
     * fullscreen.
     */
    public View videoView;
    /**
     * Must be told once the video view is dismissed, so the engine can restore its own state.
     */
    public IX5WebChromeClient.CustomViewCallback videoViewCallback;
    public ToggledFullscreenCallback toggledFullscreenCallback;
    /**
     * Replaced on every file-chooser request, even when no picker can be opened.
     */
    public ValueCallback<Uri[]> uploadMessageValueCallback;

    public VideoChromeClient(View nonVideoLayout, ViewGroup videoLayout, View loadingView, VideoEnabledWebView webView) {
        this.nonVideoLayout = nonVideoLayout;
        this.videoLayout = videoLayout;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    public boolean isVideoFullscreen() {
        return videoView != null;
    }

    public ValueCallback<Uri[]> getUploadMessageValueCallback() {
        return uploadMessageValueCallback;
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // A second show request while a video is already up is refused at once by telling its
        // callback that the view is hidden, so the first video stays.
        if (videoView != null) {
            callback.onCustomViewHidden();
            return;
        }
        videoView = view;
        videoViewCallback = callback;
        // INVISIBLE rather than GONE keeps the page's layout space, so it returns in place.
        if (nonVideoLayout != null) nonVideoLayout.setVisibility(View.INVISIBLE);
        if (videoLayout != null) {
            videoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            videoLayout.setVisibility(View.VISIBLE);
        }
        if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(true);
    }

    @Override
    public void onHideCustomView() {
        // With no video shown this does nothing, so repeated hides and back presses are no-ops.
        if (videoView == null) {
            return;
        }
        if (videoLayout != null) {
            videoLayout.removeView(videoView);
            videoLayout.setVisibility(View.INVISIBLE);
        }
        if (nonVideoLayout != null) nonVideoLayout.setVisibility(View.VISIBLE);
        // The engine's callback is told only after the views are restored. Both fields are then
        // cleared, so isVideoFullscreen is already false when the listener receives false.
        if (videoViewCallback != null) videoViewCallback.onCustomViewHidden();
        videoView = null;
        videoViewCallback = null;
        if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(false);
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Without a loading view of our own, the engine's default is used.
        return loadingView != null ? loadingView : super.getVideoLoadingProgressView();
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // The callback is stored before the context check, so it stays stored even when false is
        // returned.
        uploadMessageValueCallback = callback;
        Context context = view.getContext();
        // Only an Activity can start a picker for a result; any other context makes this refuse
        // the request.
        if (!(context instanceof Activity)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Any file type is accepted, and the untitled system chooser wraps the get-content intent;
        // the answer reaches onActivityResult with code 999.
        intent.setType("*/*");
        ((Activity) context).startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_FILECHOOSER);
        return true;
    }

    /** Leaves a fullscreen video; true when there was one to leave. */
    public boolean onBackPressed() {
        // Back first closes a fullscreen video; false lets the caller carry out its normal back
        // handling.
        if (isVideoFullscreen()) {
            onHideCustomView();
            return true;
        }
        return false;
    }

    /**
     * Makes the activity's window fullscreen while a video plays and hides the given views (title
     * bars) meanwhile.
     */
    public static class FullscreenToggleListener implements ToggledFullscreenCallback {
        /**
         * The window of this activity gets its fullscreen flag toggled, so it must be non-null
         * whenever a toggle arrives.
         */
        public Activity activity;
        public View[] hiddenViews;

        public FullscreenToggleListener(Activity activity, View... hiddenViews) {
            this.activity = activity;
            this.hiddenViews = hiddenViews;
        }

        @Override
        public void toggledFullscreen(boolean fullscreen) {
            if (fullscreen) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            for (View view : hiddenViews) {
                // Null entries are skipped; each listed view is GONE during fullscreen and VISIBLE
                // afterwards, whatever its visibility was before.
                if (view != null) view.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
            }
        }
    }
}
