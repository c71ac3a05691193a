/*
 * Shows short text messages from anywhere in the app through two paths. The string and resource-id
 * overloads funnel into show(String, int), which posts to UIHandler's handler, cancels mToast and
 * inflates a fresh toast_layout for each message. The Activity-based overloads build mToast on
 * that activity's UI thread around one custom view. That view is inflated lazily and kept in
 * static fields, so every later toast from these overloads reuses the same image, text and info
 * views. The showToast variants replace technical-looking text with a localized generic message
 * before display.
 */
package com.evmebex.android.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.evmebex.android.lib.R;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;

/**
 * Toast Util
 *
 */
public class ToastUtil {

    public static Resources mRes = null;
    public static String mPackageName = null;
    public static TextView toastInfo;
    public static Toast mToast;

    /**
     * Formats R.string.error_tips with the numeric code and the resolved message text.
     */
    public static void error(int code, @StringRes int msgId) {
        show(ResUtil.getString(R.string.error_tips, code, ResUtil.getString(msgId)), Toast.LENGTH_SHORT);
    }

    public static void s(Context context, String message) {
        // Empty messages are dropped before anything is posted; the resource-id overloads below do
        // no such check.
        if (StringUtils.isEmptyOrNullStr(message)) return;
        show(message, Toast.LENGTH_SHORT);
    }

    public static void l(Context context, String message) {
        if (StringUtils.isEmptyOrNullStr(message)) return;
        show(message, Toast.LENGTH_LONG);
    }

    public static void s(Context context, @StringRes int stringId) {
        show(ResUtil.getString(stringId), Toast.LENGTH_SHORT);
    }

    public static void l(Context context, @StringRes int stringId) {
        show(ResUtil.getString(stringId), Toast.LENGTH_LONG);
    }

    public static void s(String msg) {
        if (StringUtils.isEmptyOrNullStr(msg)) return;
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void l(String msg) {
        if (StringUtils.isEmptyOrNullStr(msg)) return;
        show(msg, Toast.LENGTH_LONG);
    }

    /**
     * 展示提示(这个单例不适合展示连续的中间不间断的Toast 东西，慎用)
     */
    public static void s(@StringRes int strId) {
        show(ResUtil.getString(strId), Toast.LENGTH_SHORT);
    }

    /**
     * 展示提示(这个单例不适合展示连续的中间不间断的Toast 东西，慎用)
     */
    public static void l(@StringRes int strId) {
        show(ResUtil.getString(strId), Toast.LENGTH_LONG);
    }







    public static void show(String msg, int duration) {
        // Cancelling and building inside the posted task keeps both steps on the handler's thread,
        // in that order. cancel() only reaches a toast stored in mToast, and only the Activity
        // overloads store one there.
        UIHandler.get().post(() -> {
            cancel();
            showCustomerToast(msg, duration);
        });
    }

    public static void showCustomerToast(String text, int duration) {
        // Any failure while inflating or showing is caught and printed, so callers never see an
        // exception from here.
        try {
            View view = LayoutInflater.from(AppMaster.getInstance().getAppContext()).inflate(R.layout.toast_layout, null);
            if (null != view) {
                TextView toastText = (TextView) view.findViewById(R.id.toast_text);
                // If the layout has no toast_text view, the toast still shows with the layout's
                // own text.
                if (null != toastText) {
                    toastText.setText(text);
                }
                Toast toast = new Toast(AppMaster.getInstance().getAppContext());
                view.setBackgroundResource(R.drawable.shape_toast);
                toast.setView(view);
                toast.setDuration(duration);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Synchronized on the class, like the other mutators of mToast.
     */
    public static synchronized void cancel() {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = null;
    }

    public static synchronized void showToast(String text) {
        showToast(AppMaster.getInstance().getAppContext(), text);
    }

    @Deprecated
    public static synchronized void showToast(Context context, String text) {
        // A null text shows nothing.
        if (text != null) {
            String tmpText = text.toLowerCase();
            // An exact, case-insensitive match of "unauthorized" shows the localized a_00002
            // message. It also broadcasts ACTION_TOKEN_FAIL and writes a LOGOUT entry to the file
            // log.
            if (text.equalsIgnoreCase("unauthorized")) {
                text = ResUtil.getString(R.string.a_00002);
                show(text, Toast.LENGTH_SHORT);
                BroadcastCenter.getInstance().action("ACTION_TOKEN_FAIL").broadcast();
                FileLogUtils.add("LOGOUT", "showToast ACTION_TOKEN_FAIL broadcast");
            } else {
                // Text containing "exception", "java" or "json" in any case is swapped for a_0005.
                // For example, "JSONException: bad token" matches "json" and is replaced.
                if (tmpText.indexOf("exception") != -1 || tmpText.indexOf("java") != -1 || tmpText.indexOf("json") != -1)
                    text = ResUtil.getString(R.string.a_0005);
                show(text, Toast.LENGTH_SHORT);
            }
        }
    }

    @Deprecated
    public static synchronized void show(Context context, int resId) {
        // Resolves through ResUtil, whereas show(int) below uses the application context directly.
        // Both then go through showToast, so the same filtering applies.
        String text = ResUtil.getString(resId);
        if (!StringUtils.isEmpty(text))
            showToast(text);
    }

    public static synchronized void show(int resId) {
        String text = AppMaster.getInstance().getAppContext().getString(resId);
        if (!StringUtils.isEmpty(text))
            showToast(text);
    }

    public static synchronized void show(int imgId, String text) {
        show(null, imgId, text);
    }

    public static synchronized void show(Activity activity, final int imgId, final String toastMsg, String toastinfoStr) {
        if (activity == null)
            return;
        // Sizes of 0 keep the view's default text sizes.
        show(activity, imgId, toastMsg, 0, toastinfoStr, 0);
    }

    public static synchronized void show(Activity a_activity, final int imgId, final String toastMsg, int tsize, String toastinfoStr, int infosize) {
        // Returns without showing when the activity is finishing or destroyed, so no UI work is
        // queued on a dead activity.
        if (a_activity == null) return;
        if (a_activity.isFinishing()) return;
        if (a_activity.isDestroyed())
            return;
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
        // The previous image is cleared on the UI thread before the new toast is built, because
        // the same ImageView is reused.
        if (toastImage != null) {
            final ImageView oldImage = toastImage;
            a_activity.runOnUiThread(() -> oldImage.setBackgroundResource(0));
        }
        if (a_activity.getApplication() == null) return;
        if (toastMsg == null) {
            return;
        }
        final Activity activity = a_activity;
        final int toastSize = tsize;
        final int infoSize = infosize;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // makeText only supplies a Toast object here; its default view is replaced by
                // toastView before show.
                mToast = Toast.makeText(AppMaster.getInstance().getAppContext(), "", Toast.LENGTH_SHORT);
                if (mRes == null) {
                    mRes = AppMaster.getInstance().getAppContext().getResources();
                    mPackageName = AppMaster.getInstance().getAppContext().getPackageName();
                }

                // The view is inflated only once, with resource ids looked up by name through
                // ResourcesId. The same children are reused on every call, so any size or
                // visibility set here persists unless reset.
                if (toastView == null) {
                    Context wContext = AppMaster.getInstance().getAppContext();
                    toastView = LayoutInflater.from(wContext).inflate(ResourcesId.getResourcesId(wContext, "layout", "toast_custom_view"), null);
                    toastImage = (ImageView) toastView.findViewById(ResourcesId.getResourcesId(wContext, "id", "toast_img"));
                    toastText = (TextView) toastView.findViewById(ResourcesId.getResourcesId(wContext, "id", "toast_txt"));
                    toastInfo = (TextView) toastView.findViewById(ResourcesId.getResourcesId(wContext, "id", "toast_info"));
                }

                String tmpText = toastMsg.toLowerCase();
                if (toastText != null) {
                    // The first inflation's size in pixels is captured once (0 means not yet
                    // captured). Each call then resets to it, so an earlier tsize does not carry
                    // over. For example, tsize 18 gives 18sp for that toast, and a later call with
                    // 0 restores the captured size.
                    if (defaultTextSize == 0) defaultTextSize = toastText.getTextSize();
                    toastText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
                    // Uses the same technical-text filter as showToast; a custom size is applied
                    // only to text shown as given.
                    if (tmpText.indexOf("exception") != -1 || tmpText.indexOf("java") != -1 || tmpText.indexOf("json") != -1)
                        toastText.setText(ResUtil.getString(R.string.a_0005));
                    else {
                        toastText.setText(toastMsg);
                        if (toastSize > 0) {
                            toastText.setTextSize(TypedValue.COMPLEX_UNIT_SP, toastSize);
                        }
                    }
                    // The info row is made visible again because the three-argument show hides it
                    // on the shared view.
                    if (toastInfo != null) {
                        toastInfo.setVisibility(View.VISIBLE);
                        toastInfo.setText(toastinfoStr);
                        if (defaultInfoSize == 0) defaultInfoSize = toastInfo.getTextSize();
                        toastInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultInfoSize);
                        if (infoSize > 0) {
                            toastInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, infoSize);
                        }
                        // The toast is shown only when the text, info and image views were all
                        // found.
                        if (toastImage != null) {
                            toastImage.setBackgroundResource(imgId);

                            mToast.setView(toastView);
                            mToast.setGravity(Gravity.CENTER, 0, 0);
                            mToast.show();
                        }
                    }
                }
            }
        });
    }

    public static ImageView toastImage;
    public static TextView toastText;
    public static View toastView;
    /**
     * Default sizes in pixels captured by the six-argument show; 0 means not captured yet.
     */
    private static float defaultTextSize;
    private static float defaultInfoSize;

    /**
     * Shows the shared view with image and text only. The info row is hidden, and the text size is
     * restored only if the six-argument variant has already captured a default.
     */
    public static synchronized void show(Activity activity, final int imgId, final String toastMsg) {
        if (activity == null)
            return;
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
        if (activity == null)
            return;
        if (toastMsg == null) {
            return;
        }
        // Runs on the activity's UI thread because the shared views and mToast are touched there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mToast = Toast.makeText(AppMaster.getInstance().getAppContext(), "", Toast.LENGTH_SHORT);
                if (mRes == null) {
                    mRes = AppMaster.getInstance().getAppContext().getResources();
                    mPackageName = AppMaster.getInstance().getAppContext().getPackageName();
                }
                if (toastView == null) {
                    toastView = LayoutInflater.from(AppMaster.getInstance().getAppContext()).inflate(
                            mRes.getIdentifier("toast_custom_view", "layout", mPackageName), null);
                    toastImage = (ImageView) toastView.findViewById(mRes.getIdentifier("toast_img", "id", mPackageName));
                    toastText = (TextView) toastView.findViewById(mRes.getIdentifier("toast_txt", "id", mPackageName));
                    toastInfo = (TextView) toastView.findViewById(mRes.getIdentifier("toast_info", "id", mPackageName));

                    Context wContext = AppMaster.getInstance().getAppContext();
                    toastView = LayoutInflater.from(wContext).inflate(ResourcesId.getResourcesId(wContext, "layout", "toast_custom_view"), null);
                    toastImage = (ImageView) toastView.findViewById(ResourcesId.getResourcesId(wContext, "id", "toast_img"));
                    toastText = (TextView) toastView.findViewById(ResourcesId.getResourcesId(wContext, "id", "toast_txt"));
                    toastInfo = (TextView) toastView.findViewById(ResourcesId.getResourcesId(wContext, "id", "toast_info"));
                }

                String tmpText = toastMsg.toLowerCase();
                if (toastText != null) {
                    if (tmpText.indexOf("exception") != -1 || tmpText.indexOf("java") != -1 || tmpText.indexOf("json") != -1)
                        toastText.setText(ResUtil.getString(R.string.a_0005));
                    else
                        toastText.setText(toastMsg);
                    // This resets any custom size left by the six-argument variant; if no default
                    // was captured yet, the view keeps its current size.
                    if (defaultTextSize > 0)
                        toastText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
                    if (toastInfo != null) {
                        toastInfo.setVisibility(View.GONE);
                    }
                    if (toastImage != null) {
                        toastImage.setBackgroundResource(imgId);

                        mToast.setView(toastView);
                        mToast.setGravity(Gravity.CENTER, 0, 0);
                        mToast.show();
                    }
                }
            }
        });
    }

}
