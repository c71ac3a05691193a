/*
 * Builds notification intents for three kinds of push payload and shows them through
 * NotificationUtil.showNotification, returning whatever intent it gives back. Each builder first
 * reads the user's settings JSON, stored under "settings_JSON" plus the current user id. It
 * returns null when those settings have events and mute equals 1. Only after that check, and only
 * when shouldNotify is true, is a Bundle assembled with a notify_type and an optional
 * message_uuid; otherwise the result is null.
 */
package app.chat.support;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.common.entity.SystemMessage;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.main.entity.SettingsEntity;
import com.evmebex.android.receiver.extras.JPushContentExtInfo;
import com.evmebex.android.receiver.extras.JPushContentExtras;
import com.evmebex.android.receiver.extras.JPushInfomationExtras;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.oss.R;
import com.evmebex.webview.activity.BaseGreenWebViewActivity;

import app.cache.MmkvHelper;
import app.chat.notify.NotificationUtil;
import app.config.UserSession;

public class NotificationIntentFactory {

    public static Intent buildNotificationIntent(Context context, ContentMessage contentMessage, JPushInfomationExtras jPushExtras, boolean shouldNotify, String messageUuid) {
        // Missing extras return null before the settings are even read.
        if (jPushExtras == null) {
            return null;
        }
        String settingsVal = MmkvHelper.getStringOrDefault("settings_JSON" + UserSession.getHxUserId(), "");
        if (!TextUtils.isEmpty(settingsVal)) {
            SettingsEntity settingsJson = JSON.parseObject(settingsVal, SettingsEntity.class);
            // Mute is honoured only when the parsed settings also have a non-null events value;
            // without one, the notification goes ahead.
            if (settingsJson != null && settingsJson.getEvents() != null) {
                int mute = settingsJson.getMute();
                if (mute == 1) {
                    return null;
                }
            }
        }
        Intent notificationIntent = null;
        if (shouldNotify) {
            String title = "";
            String reason;
            // With no ext, both title and reason stay empty, so the fallbacks below apply: the
            // title becomes a_0156 and the body becomes the extras' default content.
            if (jPushExtras.getExt() != null) {
                title = jPushExtras.getExt().getTitle();
                reason = jPushExtras.getExt().getReason();
            } else {
                reason = "";
            }
            Bundle bundle = new Bundle();
            // The extras object is carried in the bundle as a Parcelable under "extras".
            bundle.putInt("notify_type", 1001);
            bundle.putParcelable("extras", jPushExtras);
            putMessageUuid(bundle, messageUuid);
            if (StringUtils.isEmpty(title)) {
                title = context.getString(R.string.a_0156);
            }
            notificationIntent = NotificationUtil.showNotification(context, contentMessage,
                    StringUtils.isEmpty(reason) ? jPushExtras.getDefault_content() : reason
                    , title, title, bundle, -1);
        }
        return notificationIntent;
    }

    public static Intent buildSystemNotificationIntent(Context context, ContentMessage contentMessage, SystemMessage jPushExtras, boolean shouldNotify, String messageUuid) {
        String settingsVal = MmkvHelper.getStringOrDefault("settings_JSON" + UserSession.getHxUserId(), "");
        if (!TextUtils.isEmpty(settingsVal)) {
            SettingsEntity settingsJson = JSON.parseObject(settingsVal, SettingsEntity.class);
            if (settingsJson != null && settingsJson.getEvents() != null) {
                int mute = settingsJson.getMute();
                if (mute == 1) {
                    return null;
                }
            }
        }
        Intent notificationIntent = null;
        if (shouldNotify) {
            Bundle bundle = new Bundle();
            bundle.putInt("notify_type", 0);
            putMessageUuid(bundle, messageUuid);
            // The default title fills the first and third text arguments. The second argument,
            // which the other builders fill with the title, is null here.
            notificationIntent = NotificationUtil.showNotification(context, contentMessage, jPushExtras.getDefault_title()
                    , null, jPushExtras.getDefault_title(), bundle, -1);
        }
        return notificationIntent;
    }

    public static Intent buildWebNotificationIntent(Context context, ContentMessage contentMessage, JPushContentExtras jPushExtras, Class<?> intentClass, boolean shouldNotify, String messageUuid) {
        String settingsVal = MmkvHelper.getStringOrDefault("settings_JSON" + UserSession.getHxUserId(), "");
        if (!TextUtils.isEmpty(settingsVal)) {
            SettingsEntity settingsJson = JSON.parseObject(settingsVal, SettingsEntity.class);
            if (settingsJson != null && settingsJson.getEvents() != null) {
                int mute = settingsJson.getMute();
                if (mute == 1) {
                    return null;
                }
            }
        }
        Intent notificationIntent = null;
        if (shouldNotify) {
            // A null payload, or one without ext, yields null even when shouldNotify is true.
            JPushContentExtInfo ext = (jPushExtras == null ? null : jPushExtras.getExt());
            if (ext == null) {
                return null;
            }
            String id = ext.getId();
            String url = ext.getUrl();
            String message = jPushExtras.getContent();
            int msgType;
            long msgId;
            try {
                // A non-numeric or null id is treated as 0.
                msgType = Integer.parseInt(jPushExtras.getId());
            } catch (Exception e) {
                msgType = 0;
            }
            if (msgType == 0)
                msgId = System.currentTimeMillis();
            Bundle bundle = null;
            // The web URL and title are added only when the target is the web view activity and
            // the URL is non-empty. Every other case gets a fresh, empty Bundle.
            if (intentClass == BaseGreenWebViewActivity.class) {
                if (!StringUtils.isEmpty(url)) {
                    bundle = new Bundle();
                    bundle.putString("webview_url", url);
                    bundle.putString("webview_title", message);
                }
            }
            if (bundle == null) {
                bundle = new Bundle();
            }
            // The target class name and the payload's own type are always recorded, unlike the
            // fixed notify_type values used by the other builders.
            bundle.putString("class_name", intentClass.getName());
            bundle.putInt("notify_type", jPushExtras.getType());
            putMessageUuid(bundle, messageUuid);
            notificationIntent = NotificationUtil.showNotification(context, contentMessage, jPushExtras.getContent()
                    , null, jPushExtras.getContent(), bundle, -1);
        }
        return notificationIntent;
    }

    public static void cancelAllNotifications(Context context) {
        // Any exception from cancelAll is printed and swallowed.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            notificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putMessageUuid(Bundle bundle, String messageUuid) {
        // A null bundle or a null uuid leaves the bundle untouched, so message_uuid is simply
        // absent.
        if (bundle != null && messageUuid != null) {
            bundle.putString("message_uuid", messageUuid);
        }
    }
}
