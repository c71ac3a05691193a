/*
 * Loads an icon either from a URL resolved to a packaged file or from a drawable resource, and can
 * run a countdown that reports remaining seconds to a DrawableCallback. load takes the URL path
 * when a URL is set, and loadWithMode maps the mode to a ChatRoomResourceManager lookup. Both
 * paths fall back to loadRes when nothing resolves and resId is positive. loadRes starts the
 * countdown only for a single repeat with a positive delay. The one timer is kept in
 * countDownTimer, so starting again or stopping cancels the previous one.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import app.asset.ChatRoomResourceManager;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;

/**
 * 定时更换图片
 */
public class TimedImageLoader {
    public int resId;
    public String url;

    public int mode;
    public long delayMillis;
    public int maxRepeat;

    /**
     * At most one timer exists at a time; startCountdown and stopCountdown cancel it and reset
     * this field to null.
     */
    public CountDownTimer countDownTimer = null;

    public static TimedImageLoader create() {
        return new TimedImageLoader();
    }

    public TimedImageLoader setUrl(String url) {
        this.url = url;
        return this;
    }

    public TimedImageLoader setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public TimedImageLoader setDelay(long delayMillis) {
        this.delayMillis = delayMillis;
        return this;
    }

    public TimedImageLoader setResId(@DrawableRes int resId) {
        this.resId = resId;
        return this;
    }

    /**
     * Goes through ImageManager.loadUrl, so the provider must already be set or this throws.
     */
    public final void loadRes(ImageView ivIcon, DrawableCallback callback) {
        ImageManager.loadUrl(SourceWrapper.res(resId)).getStyleBuilder().build().load3(ivIcon);
        if (maxRepeat == 1 && delayMillis > 0) {
            startCountdown(callback);
        }
    }

    public TimedImageLoader setRepeat(int maxRepeat) {
        this.maxRepeat = maxRepeat;
        return this;
    }

    public void load(ImageView ivIcon, DrawableCallback callback) {
        if (null == ivIcon) {
            return;
        }

        // With no URL and no positive resId, nothing is loaded and no countdown starts.
        if (StringUtils.isEmptyOrNullStr(url)) {
            if (resId > 0) {
                loadRes(ivIcon, callback);
            }
        } else {
            loadWithMode(ivIcon, callback);
        }
    }

    public final void loadWithMode(ImageView ivIcon, DrawableCallback callback) {
        int mode = this.mode;

        String packagePath = null;
        // Modes 100 to 105 each pick a specific package lookup; 104 and 105 share one, and any
        // other mode uses getMsPackagePath.
        if (mode == 103) {
            packagePath = ChatRoomResourceManager.getCatPackagePath(url);
        } else if (mode == 102) {
            packagePath = ChatRoomResourceManager.getDrawPackagePath(url);
        } else if (mode == 101) {
            packagePath = ChatRoomResourceManager.getInvertedPackagePath(url);
        } else if (mode == 100) {
            packagePath = ChatRoomResourceManager.getUndercoverPackagePath(url);
        } else if (mode == 104
                ||mode == 105) {
            packagePath = ChatRoomResourceManager.getPokerPackagePath(url);
        } else {
            packagePath = ChatRoomResourceManager.getMsPackagePath(url);
        }

        // An empty path falls back to the resource only when resId is positive.
        if (!StringUtils.isEmptyOrNullStr(packagePath)) {
            ImageRequestBuilder builder = ImageManager.loadUrl(packagePath).getStyleBuilder();
            // maxRepeat is passed to setPlaceholder as it stands.
            builder.setPlaceholder(maxRepeat);
            builder.build().load2(ivIcon, callback);
        } else {
            if (resId > 0) {
                loadRes(ivIcon, callback);
            }
        }
    }

    public void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public final void startCountdown(final DrawableCallback callback) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Runs for delayMillis, ticking every 1000 ms. onTick reports whole seconds left,
        // truncated, so 2500 ms remaining gives 2.
        countDownTimer = new CountDownTimer(delayMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int timeInterval = (int) (millisUntilFinished / 1000);
                LogUtils.e("handlerRxAssetsTimer-------->" + timeInterval + "---" + millisUntilFinished);

                if (callback != null) {
                    callback.onLoadedFrame(null, timeInterval);
                }
            }

            @Override
            public void onFinish() {
                // When time is up the callback gets onPlaceholder(null) and the timer field is
                // cleared.
                if (callback != null) {
                    callback.onPlaceholder(null);
                }
                stopCountdown();
            }
        };

        // onLoaded(null) is sent right after the timer starts, so the caller learns the countdown
        // has begun before any tick arrives.
        countDownTimer.start();
        if (callback != null) {
            callback.onLoaded((Drawable) null);
        }
    }
}
