package app.bridge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.json.JSONObject;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.webview.entity.OpenNewWebEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.core.web.util.WebUrlParser;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.velnedor.SchemeRouter;

/**
 * Handles the app's links (evmebex://...) that SchemeRouter classifies: each known type opens its
 * screen, an H5 link opens its page, and a white-listed outside scheme goes to the app that owns
 * it. A link it does not handle, or whose screen the app does not have, answers false, so that the
 * caller can open it as a web page instead. Links carry their data as JSON after "result=".
 */
public class SchemeNavigator implements SchemeRouter.SchemeHandler {

    @Override
    public JSONObject parseScheme(String scheme) {
        return json(payloadOf(scheme));
    }

    @Override
    public boolean handleScheme(Context context, String scheme, Callback cb) {
        return route(context, scheme, payloadOf(scheme));
    }

    @Override
    public boolean handleSchemeWithParam(Context context, String scheme, String jsonStr, Callback cb) {
        return route(context, scheme, StringUtils.isEmptyOrNullStr(jsonStr) ? payloadOf(scheme) : jsonStr);
    }

    @Override
    public boolean handleSchemeWithCallback(Context context, String scheme, String jsonStr, Callback cb,
                                            SchemeRouter.SchemeResultCallback listener) {
        return handleSchemeWithParam(context, scheme, jsonStr, cb);
    }

    private boolean route(Context context, String scheme, String payload) {
        if (context == null) {
            return false;
        }
        switch (SchemeRouter.getSchemeType(scheme)) {
            case -3:
                return start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(scheme)));
            case 20:
                return openWeb(WebUrlParser.parseEnterH5(scheme, AppMaster.getInstance().getH5ServiceAddr()));
            case 63: {
                JSONObject data = json(payload);
                Bundle extras = new Bundle();
                extras.putString("routeName", data == null ? "" : data.optString("routeName"));
                extras.putString("json", payload);
                return start(context, screen(context, "com.evmebex.reactnative.activity.LYGRNActivity").putExtras(extras));
            }
            case 45:
                return start(context, screen(context, "com.evmebex.android.relogins.activity.RegisterAndLoginActivity"));
            case 56:
                return start(context, screen(context, "com.evmebex.message.activity.SysMessagesActivity"));
            case 19:
            case 88:
                return start(context, screen(context, "com.evmebex.android.main.activity.GameFeedBackActivity"));
            case 71:
                return start(context, screen(context, "com.evmebex.android.main.activity.PrivateSettingActivity"));
            case 80:
            case 101:
                return start(context, screen(context, "com.evmebex.android.main.activity.MsgPromptActivity"));
            case 82:
                return start(context, screen(context, "com.evmebex.android.main.activity.SettingActivity"));
            case 93:
                return start(context, screen(context, "com.evmebex.android.main.activity.AccountSecurityActivity"));
            default:
                return false;
        }
    }

    private static Intent screen(Context context, String className) {
        return new Intent().setClassName(context, className);
    }

    private static boolean openWeb(OpenNewWebEntity entity) {
        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
        if (entity == null || StringUtils.isEmptyOrNullStr(entity.getUrl()) || giftModule == null) {
            return false;
        }
        giftModule.sendGift(entity.getTitle(), entity.getUrl());
        return true;
    }

    private static boolean start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private static JSONObject json(String text) {
        if (StringUtils.isEmptyOrNullStr(text)) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    /** The JSON after "result=" of a link, decoded; null when it has none. */
    private static String payloadOf(String scheme) {
        if (scheme == null) {
            return null;
        }
        String text = scheme;
        try {
            text = URLDecoder.decode(scheme, "utf-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // not encoded
        }
        int index = text.lastIndexOf("result=");
        return index < 0 ? null : text.substring(index + "result=".length());
    }
}
