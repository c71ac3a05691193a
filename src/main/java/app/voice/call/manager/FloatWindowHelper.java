/*
 * Shows one call overlay window, tagged VOICE_CALL, above other screens. showFloatWindow checks
 * the overlay permission, closes the service's call screen, and either reuses the existing window
 * or builds a new one at a saved or default position. Every show goes through checkCallService,
 * which dismisses the window instead when VoiceCallService has no current session. When shown, the
 * layout becomes the service listener and the timer's clock view. Tapping it dismisses it and
 * starts the call screen.
 */
package app.voice.call.manager;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.voice.activity.Calling4FreeActivity;
import com.evmebex.voice.activity.CallingActivity;
import com.evmebex.voice.service.VoiceCallService;
import com.evmebex.voice.voicecallfloatwindow.VoiceCallFloatWindowLayout;

import app.cache.MmkvHelper;
import voice.chat.CallActivityLauncher;
import lib.floatwindow.FloatWindow;
import lib.floatwindow.FloatWindowManager;

public class FloatWindowHelper {

    /**
     * 显示全局浮窗
     * @param layoutId 浮窗View
     */
    public static void showFloatWindow(int layoutId) {

        // 根据当前系统版本来判断是否需要判断权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without overlay permission on Android 6.0 and later, nothing is built or shown; the
            // call is only logged.
            if (!Settings.canDrawOverlays(AppMaster.getInstance().getAppContext())) {
                LogUtils.d("Alex", "no permission to show float window.");
                return;
            }
        }

        // 关闭当前已经显示的Activity页面
        if (VoiceCallService.getInstance().getActivity() != null) {
            // The call screen held by the service is finished before the overlay is reused or
            // built.
            VoiceCallService.getInstance().getActivity().finish();
        }

        // 若浮窗已存在，则不再重复创建
        if (FloatWindowManager.get("VOICE_CALL") != null
                && FloatWindowManager.get("VOICE_CALL").canShowOn(AppManager.getAppManager().currentActivity())) {
            // An existing window that may show on the current activity is reused; it is shown only
            // if a call session still exists, and no new window is built.
            checkCallService(new Callback() {
                @Override
                public void call(Object data) {
                    FloatWindowManager.get("VOICE_CALL").show();
                }
            });
            return;
        }

        // 屏幕最大宽度
        int defaultScreenWidth = DeviceUtils.getScreenWidth(AppMaster.getInstance().getAppContext());

        // 默认y轴， 在状态栏下方一点
        int defaultScreenY = DeviceUtils.getStatusBarHeight(AppMaster.getInstance().getAppContext()) + DensityUtil.dip2px(20);

        // 上一次保存的位置
        String[] oldPositions = MmkvHelper.getStringOrDefault("key_sp_voice_call_floatwindow_position","").split(",");
        // The saved position is an "x,y" string. A failed parse, including the index error when
        // there is no comma, marks it unusable; for example, "" splits into one empty part, both
        // parses fail, and the defaults stay.
        boolean isOldPositionNoGood = false;
        try {
            int x = Integer.parseInt(oldPositions[0]);
        } catch (Exception e) {
            isOldPositionNoGood = true;
        }
        try {
            int y = Integer.parseInt(oldPositions[1]);
        } catch (Exception e) {
            isOldPositionNoGood = true;
        }
        // Saved values are used only when there are exactly two parts and both are integers.
        // "300,500" gives x 300 and y 500, while "1,2,3" keeps the defaults even though both
        // parses succeed.
        if (oldPositions.length == 2 && !isOldPositionNoGood) {
            defaultScreenWidth = Integer.parseInt(oldPositions[0]);
            defaultScreenY = Integer.parseInt(oldPositions[1]);
        }

        VoiceCallFloatWindowLayout floatWindowLayout = new VoiceCallFloatWindowLayout(AppMaster.getInstance().getAppContext(),layoutId);
        // 构造器
        FloatWindowManager.FloatWindowBuilder builder = FloatWindowManager.newBuilder(AppMaster.getInstance().getAppContext());
        builder.setView(floatWindowLayout);
        // Every lookup in this class uses this tag to find the window again.
        builder.setTag("VOICE_CALL");
        // 设置过滤的Activity
        builder.setFilter(false, "com.evmebex.voice.activity.CallingActivity","com.evmebex.voice.activity.Calling4FreeActivity","com.evmebex.android.share.ShareActivity");
        // 浮窗是否可以被手指拖拽
        builder.setDesktopShow(true);
        // 设置浮窗位置
        builder.setX(defaultScreenWidth);
        builder.setY(defaultScreenY);
        // 设置吸附效果
        builder.setMoveType(1);
        // 设置浮窗宽高
        builder.setWidth(DensityUtil.dip2px(112));
        builder.setHeight(DensityUtil.dip2px(88));
        // 浮窗点击事件
        floatWindowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindow floatWindow = FloatWindowManager.get("VOICE_CALL");
                if (floatWindow != null) {
                    floatWindow.dismiss();
                }
                CallActivityLauncher.startCallActivity(AppMaster.getInstance().getAppContext());
            }
        });
        // 浮窗显示状态监听
        builder.setViewStateListener(new FloatWindowManager.FloatWindowListener() {
            @Override
            public void onDismiss(View view) {
            }
            @Override
            public void onShow(View view) {
                checkCallService(new Callback() {
                    @Override
                    public void call(Object data) {
                        if (view != null && view instanceof VoiceCallFloatWindowLayout) {
                            VoiceCallFloatWindowLayout layout = (VoiceCallFloatWindowLayout) view;
                            // Only a VoiceCallFloatWindowLayout is wired. It becomes the service
                            // listener and the timer's clock target, with null passed as the
                            // timer's second view, and it refreshes before it is made visible.
                            VoiceCallService.getInstance().setListener(layout);

                            CallTimer.getInstance().setViews(layout.getTvClock(),null);
                            layout.refreshUI();
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onHide(View view) {
                if (view != null && view instanceof VoiceCallFloatWindowLayout) {
                    // Hiding only changes visibility; the window stays registered and the service
                    // listener is not reset.
                    view.setVisibility(View.GONE);
                }
            }
        });
        // 显示浮窗
        builder.build();

        // 通话页面未显示时处理浮窗
        if (FloatWindowManager.get("VOICE_CALL") != null
                && FloatWindowManager.get("VOICE_CALL").canShowOn(AppManager.getAppManager().currentActivity()) && !isCallActivityShowing()) {
            // After the build, the window is shown only when it may appear on the current
            // activity, a call session exists, and no call screen reports that it is showing.
            checkCallService(new Callback() {
                @Override
                public void call(Object data) {
                    FloatWindowManager.get("VOICE_CALL").show();
                }
            });
        }
    }
    /**
     * 通话页面是否正在显示
     * @return
     */
    public static boolean isCallActivityShowing() {
        // Only the two calling activity types report their own showing state; a null activity or
        // any other activity counts as not showing.
        Activity topActivity = VoiceCallService.getInstance().getActivity();
        if (topActivity == null) {
            return false;
        }
        if (topActivity instanceof Calling4FreeActivity) {
            return ((Calling4FreeActivity) topActivity).isShowing();
        } else if (topActivity instanceof CallingActivity) {
            return ((CallingActivity) topActivity).isShowing();
        } else {
            return false;
        }
    }

    public static void checkCallService(Callback callback) {
        // A null callback returns at once, so the window is neither dismissed nor shown.
        if (callback == null) {
            return;
        }
        // 若语音通话服务已经停止，则直接销毁浮窗
        if (VoiceCallService.getInstance().getCurrentSession() == null) {
            // With no current session, the window is dismissed and the callback is skipped;
            // otherwise the callback is called with true.
            if (FloatWindowManager.get("VOICE_CALL") != null) {
                FloatWindowManager.get("VOICE_CALL").dismiss();
            }
        } else {
            callback.call(true);
        }
    }

}
