/*
 * Turns chat events into native work and React Native notifications. Numeric notice codes refresh
 * MessageStatePrefs state. Notices with extra data are sent to React Native as
 * kLYRNCommonNotification events. State-bar changes restyle the top activity.
 */
package app.bridge;

import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.oss.R;
import com.evmebex.reactnative.utils.NativeCallRn;

import app.push.helper.MessageStatePrefs;
import app.social.control.ChatEventListener;
import app.upload.RequestParams;

/**
 * 处理与原生交互事件
 */
public class RnEventHandler implements ChatEventListener {

    @Override
    public void onNotice(String action) {
        // Codes other than 7 to 11 are ignored. A null action throws NullPointerException in the
        // string switch.
        switch (action) {
            case "7":
                MessageStatePrefs.refreshChatNotice();
                break;

            case "8":
                MessageStatePrefs.refreshOrderNotice();
                break;

            case "9":
                MessageStatePrefs.refreshPairSuccessState();
                break;

            case "10":
                MessageStatePrefs.refreshImageAuthState();
                break;

            case "11":
                MessageStatePrefs.refreshMessageTab();
                break;
        }
    }

    // 有必带值的消息通知
    @Override
    public void onNoticeWithExtra(String data, String context) {
        // The payload carries data as action and context as params.
        RequestParams headers = RequestParams.create();
        headers.put("action", data);
        headers.put("params", context);
        NativeCallRn.event("kLYRNCommonNotification",
            headers.toJson());
    }

    @Override
    public void onStateChanged(boolean stateBarStatus) {
        if (stateBarStatus) {
            // The top activity must be an AppCompatActivity or the cast throws. True applies the
            // navigation colour; false applies black.
            ImmersiveModeUtils.immersiveAboveAPI23(
                (AppCompatActivity) AppManager.getAppManager().topActivity(),
                0, ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.colorNavigation), true);
        } else {
            ImmersiveModeUtils.immersiveAboveAPI23((AppCompatActivity)
                AppManager.getAppManager().topActivity(),false, true,
                0, Color.BLACK, false);
        }
    }
}
