/*
 * Implements the GiftModule hooks by opening web view screens and routing links. Each web view
 * launch takes the current activity or falls back to the application context. It adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an activity, and it logs
 * ActivityNotFoundException instead of throwing. Seat and gift queries go to ChatRoomSeatManager
 * and GiftManager, deep links go to DeepLinkParser, and scheme links go to SchemeRouter.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.json.JSONObject;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.reactnative.event.WeChatModule;
import com.evmebex.webview.activity.BaseGreenWebViewActivity;
import com.evmebex.webview.activity.NoTitleWebViewActivity;
import com.evmebex.webview.activity.SystemWebViewActivity;

import app.chat.support.DeepLinkParser;
import app.social.control.GiftModule;
import gift.manage.GiftManager;
import app.chatroom.ChatRoomSeatManager;
import app.velnedor.SchemeRouter;

import java.util.HashMap;

public class WebNavigator extends GiftModule {
    
    public WebNavigator() {
    }

    @Override
    public void restoreGiftState(Bundle intent) {
        try {
            Context topActivity = AppManager.getAppManager().currentActivity();
            if (topActivity == null) topActivity = AppMaster.getInstance().getAppContext();
            Intent i = new Intent(topActivity, BaseGreenWebViewActivity.class);
            // Starting an activity from a context that is not an activity needs a new task.
            if (!(topActivity instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // All of the bundle's extras are copied onto the intent.
            i.putExtras(intent);
            topActivity.startActivity(i);
        } catch (android.content.ActivityNotFoundException e) {
            LogUtils.showException(e);
        }
    }

    @Override
    public void sendGiftBatch(HashMap<String, String> data, String entrance, String tip) {
        try {
            Context topActivity = AppManager.getAppManager().currentActivity();
            if (topActivity == null) {
                topActivity = AppMaster.getInstance().getAppContext();
            }
            // This method always opens SystemWebViewActivity. The third argument, tip, is the URL,
            // and entrance is the title, added only when it is not empty.
            Intent intent = new Intent(topActivity, SystemWebViewActivity.class);
            if (!(topActivity instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (data != null) {
                intent.putExtra("webview_params", data);
            }
            if (!StringUtils.isEmptyOrNullStr(entrance)) {
                intent.putExtra("webview_title", entrance);
            }
            intent.putExtra("webview_url", tip);
            topActivity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            LogUtils.showException(e);
        }
    }

    @Override
    public boolean isGiftSent(String resourceId) {
        return ChatRoomSeatManager.getInstance().hasGuest(resourceId);
    }

    @Override
    public boolean isGiftAvailable(String clockTime) {
        return ChatRoomSeatManager.getInstance().isSoundOff2(clockTime);
    }

    @Override
    public void removeGift(String url) {
        // Opens the URL with no params and no title.
        sendGiftWithParams(null, null, url);
    }

    public Class pickActivityClass(String url) {
        // A URL containing lygdiynav opens the screen without a title bar; any other URL opens
        // BaseGreenWebViewActivity. A null URL throws NullPointerException here.
        if (url.contains("lygdiynav")) {
            return NoTitleWebViewActivity.class;
        } 
        return BaseGreenWebViewActivity.class;
    }
    
    @Override
    public void sendGiftWithParams(HashMap<String, String> data, String url, String manager) {
        try {
            Context activity = AppManager.getAppManager().currentActivity();
            if (activity == null) activity = AppMaster.getInstance().getAppContext();
            // Here manager is both the URL that picks the screen and the web view URL, while url
            // is the title.
            Intent intent = new Intent(activity, pickActivityClass(manager));
            if (!(activity instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (data != null) {
                intent.putExtra("webview_params", data);
            }
            if (!StringUtils.isEmptyOrNullStr(url)) {
                intent.putExtra("webview_title", url);
            }
            intent.putExtra("webview_url", manager);
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            LogUtils.showException(e);
        }
    }

    @Override
    public GiftEntity getGiftEntity(String mid) {
        // An empty or null mid returns null; any other mid is converted to a long for the lookup.
        if (StringUtils.isEmptyOrNullStr(mid)) {
            return null;
        }
        return GiftManager.getInstance().getGiftByMid(ValueOf.toLong(mid));   
    }

    @Override
    public boolean showGiftTip(Context context, String link) {
        return DeepLinkParser.handleLink(context, link);
    }

    @Override
    public void sendGift(String url, String manager) {
        // url becomes the title and manager becomes the web view URL.
        sendGiftWithParams(null, url, manager);
    }
    
    @Override
    public void handleGiftIntent(Intent intent) {
        WeChatModule.handleIntent(intent);
    }

    @Override
    public void showGiftDialog(Context context, String link) {
        // Dispatches with no callback and ignores whether the link was handled.
        SchemeRouter.dispatch(context, link, null);
    }

    @Override
    public JSONObject getGiftJson(String url) {
        return DeepLinkParser.parseJson(url);
    }

    @Override
    public boolean requestGift(Context context, String link, Callback callback) {
        return SchemeRouter.dispatch(context, link, callback);
    }

    @Override
    public boolean requestGiftWithListener(Context context, String link,
                                           String newVersion, SchemeRouter.SchemeResultCallback callback) {
        return SchemeRouter.dispatchWithResultListener(context, link, newVersion, callback);
    }
}
