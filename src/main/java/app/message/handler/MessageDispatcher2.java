/*
 * Turns incoming push content into stored records and UI events. Each handleMyMessageN method
 * parses the inner JSON into a MeMyMessageCTTBean and stamps it with the given timestamp and the
 * push message's own timestamp. It then stores the bean through saveMyMessage, which also raises a
 * per-user counter and posts EventProfileMyMsg, and finally asks PushMessageIntentFactory for an
 * intent. handleYardMessage reads feed fields from JSON, may show a notification carrying a
 * bundle, and resets or signals the yard count through MmkvHelper and EventBus. All methods are
 * static and share state only through the database, MmkvHelper and the default EventBus.
 */
package app.message.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evmebex.android.events.EventProfileMyMsg;
import com.evmebex.android.events.EventYardRedNum;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.me.bean.MeMyMessageCTTBean;
import com.evmebex.android.me.bean.databean.DBMsgBean;
import com.evmebex.im.sdk.bean.ContentMessage;

import app.cache.MmkvHelper;
import app.chat.notify.NotificationUtil;
import app.db.DaoProvider;
import app.push.notify.PushMessageIntentFactory;
import app.config.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 消息分发器
 *
 */

public class MessageDispatcher2 {

    /**
     * 处理我的消息
     * @param context: Context context
     * @param timestamp: 时间戳
     * @param innerData: 内部数据
     * @param postmanData: PostMan数据
     */
    public static void handleMyMessage1(Context context, String timestamp, String innerData, ContentMessage postmanData) {
        // Gson yields null for a null or empty innerData, so the next line then throws a
        // NullPointerException. Malformed JSON throws a JsonSyntaxException, and nothing in this
        // method catches either one.
        MeMyMessageCTTBean meMyMessageCTTBean = new Gson().fromJson(innerData, MeMyMessageCTTBean.class);
        // ST keeps the timestamp argument, while show_time takes the push message's timestamp.
        // saveMyMessage later uses show_time as the stored row's time.
        meMyMessageCTTBean.setST(timestamp);
        meMyMessageCTTBean.setShow_time(postmanData.getTimestamp());
        // Saving happens before the intent is built, so the message is stored and counted even
        // when no intent comes back.
        saveMyMessage(context, meMyMessageCTTBean);
        Intent notifyIntent = PushMessageIntentFactory.createMyMessageIntent(context, postmanData, meMyMessageCTTBean);
        // A null intent ends the method here, but the message has already been saved by this
        // point.
        if (notifyIntent == null) {
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK allows an activity start from a non-activity context.
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing instance of the target.
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }


    /**
     * Runs the same parse, stamp, save and intent steps as handleMyMessage1, with identical null
     * handling.
     */
    public static void handleMyMessage2(Context context, String timestamp, String innerData, ContentMessage postmanData) {
        MeMyMessageCTTBean meMyMessageCTTBean = new Gson().fromJson(innerData, MeMyMessageCTTBean.class);
        meMyMessageCTTBean.setST(timestamp);
        meMyMessageCTTBean.setShow_time(postmanData.getTimestamp());
        saveMyMessage(context, meMyMessageCTTBean);
        Intent notifyIntent = PushMessageIntentFactory.createMyMessageIntent(context, postmanData, meMyMessageCTTBean);
        if (notifyIntent == null) {
            return;
        }
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }


    /**
     * Behaves as handleMyMessage1 does: a null or empty innerData fails at setST, and saving comes
     * before the intent lookup.
     */
    public static void handleMyMessage3(Context context, String timestamp, String innerData, ContentMessage postmanData) {
        MeMyMessageCTTBean meMyMessageCTTBean = new Gson().fromJson(innerData, MeMyMessageCTTBean.class);
        meMyMessageCTTBean.setST(timestamp);
        meMyMessageCTTBean.setShow_time(postmanData.getTimestamp());
        saveMyMessage(context, meMyMessageCTTBean);
        Intent notifyIntent = PushMessageIntentFactory.createMyMessageIntent(context, postmanData, meMyMessageCTTBean);
        if (notifyIntent == null) {
            return;
        }
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }


    /**
     * Follows the same sequence as handleMyMessage1, so the stored counter rises by one before
     * PushMessageIntentFactory is asked for an intent.
     */
    public static void handleMyMessage4(Context context, String timestamp, String innerData, ContentMessage postmanData) {
        MeMyMessageCTTBean meMyMessageCTTBean = new Gson().fromJson(innerData, MeMyMessageCTTBean.class);
        meMyMessageCTTBean.setST(timestamp);
        meMyMessageCTTBean.setShow_time(postmanData.getTimestamp());
        saveMyMessage(context, meMyMessageCTTBean);
        Intent notifyIntent = PushMessageIntentFactory.createMyMessageIntent(context, postmanData, meMyMessageCTTBean);
        if (notifyIntent == null) {
            return;
        }
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }


    /**
     * Behaves identically to handleMyMessage1, including the early return when no intent is
     * created.
     */
    public static void handleMyMessage5(Context context, String timestamp, String innerData, ContentMessage postmanData) {
        MeMyMessageCTTBean meMyMessageCTTBean = new Gson().fromJson(innerData, MeMyMessageCTTBean.class);
        meMyMessageCTTBean.setST(timestamp);
        meMyMessageCTTBean.setShow_time(postmanData.getTimestamp());
        saveMyMessage(context, meMyMessageCTTBean);
        Intent notifyIntent = PushMessageIntentFactory.createMyMessageIntent(context, postmanData, meMyMessageCTTBean);
        if (notifyIntent == null) {
            return;
        }
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }


    /**
     * Mirrors handleMyMessage1 step for step. Because show_time comes from postmanData, a null
     * postmanData throws after parsing and before anything is saved.
     */
    public static void handleMyMessage6(Context context, String timestamp, String innerData, ContentMessage postmanData) {
        MeMyMessageCTTBean meMyMessageCTTBean = new Gson().fromJson(innerData, MeMyMessageCTTBean.class);
        meMyMessageCTTBean.setST(timestamp);
        meMyMessageCTTBean.setShow_time(postmanData.getTimestamp());
        saveMyMessage(context, meMyMessageCTTBean);
        Intent notifyIntent = PushMessageIntentFactory.createMyMessageIntent(context, postmanData, meMyMessageCTTBean);
        if (notifyIntent == null) {
            return;
        }
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }


    /**
     * Follows handleMyMessage1 exactly: the bean is stored and counted whatever the intent factory
     * returns.
     */
    public static void handleMyMessage7(Context context, String timestamp, String innerData, ContentMessage postmanData) {
        MeMyMessageCTTBean meMyMessageCTTBean = new Gson().fromJson(innerData, MeMyMessageCTTBean.class);
        meMyMessageCTTBean.setST(timestamp);
        meMyMessageCTTBean.setShow_time(postmanData.getTimestamp());
        saveMyMessage(context, meMyMessageCTTBean);
        Intent notifyIntent = PushMessageIntentFactory.createMyMessageIntent(context, postmanData, meMyMessageCTTBean);
        if (notifyIntent == null) {
            return;
        }
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }


    /**
     * Uses the same flow as handleMyMessage1 and builds a fresh Gson instance on each call.
     */
    public static void handleMyMessage8(Context context, String timestamp, String innerData, ContentMessage postmanData) {
        MeMyMessageCTTBean meMyMessageCTTBean = new Gson().fromJson(innerData, MeMyMessageCTTBean.class);
        meMyMessageCTTBean.setST(timestamp);
        meMyMessageCTTBean.setShow_time(postmanData.getTimestamp());
        saveMyMessage(context, meMyMessageCTTBean);
        Intent notifyIntent = PushMessageIntentFactory.createMyMessageIntent(context, postmanData, meMyMessageCTTBean);
        if (notifyIntent == null) {
            return;
        }
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }


    /**
     * Repeats handleMyMessage1, and the timestamp argument goes to ST unchanged, without being
     * parsed or checked.
     */
    public static void handleMyMessage9(Context context, String timestamp, String innerData, ContentMessage postmanData) {
        MeMyMessageCTTBean meMyMessageCTTBean = new Gson().fromJson(innerData, MeMyMessageCTTBean.class);
        meMyMessageCTTBean.setST(timestamp);
        meMyMessageCTTBean.setShow_time(postmanData.getTimestamp());
        saveMyMessage(context, meMyMessageCTTBean);
        Intent notifyIntent = PushMessageIntentFactory.createMyMessageIntent(context, postmanData, meMyMessageCTTBean);
        if (notifyIntent == null) {
            return;
        }
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }


    /**
     * Uses the same steps as handleMyMessage1, where the database write, counter update and
     * EventProfileMyMsg all happen inside saveMyMessage before the intent is requested.
     */
    public static void handleMyMessage10(Context context, String timestamp, String innerData, ContentMessage postmanData) {
        MeMyMessageCTTBean meMyMessageCTTBean = new Gson().fromJson(innerData, MeMyMessageCTTBean.class);
        meMyMessageCTTBean.setST(timestamp);
        meMyMessageCTTBean.setShow_time(postmanData.getTimestamp());
        saveMyMessage(context, meMyMessageCTTBean);
        Intent notifyIntent = PushMessageIntentFactory.createMyMessageIntent(context, postmanData, meMyMessageCTTBean);
        if (notifyIntent == null) {
            return;
        }
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }


    /**
     * Matches handleMyMessage1 in its order of steps and in its handling of null and malformed
     * input.
     */
    public static void handleMyMessage11(Context context, String timestamp, String innerData, ContentMessage postmanData) {
        MeMyMessageCTTBean meMyMessageCTTBean = new Gson().fromJson(innerData, MeMyMessageCTTBean.class);
        meMyMessageCTTBean.setST(timestamp);
        meMyMessageCTTBean.setShow_time(postmanData.getTimestamp());
        saveMyMessage(context, meMyMessageCTTBean);
        Intent notifyIntent = PushMessageIntentFactory.createMyMessageIntent(context, postmanData, meMyMessageCTTBean);
        if (notifyIntent == null) {
            return;
        }
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }


    /**
     * Performs the handleMyMessage1 flow with the same arguments and the same effects on the
     * database and counter.
     */
    public static void handleMyMessage12(Context context, String timestamp, String innerData, ContentMessage postmanData) {
        MeMyMessageCTTBean meMyMessageCTTBean = new Gson().fromJson(innerData, MeMyMessageCTTBean.class);
        meMyMessageCTTBean.setST(timestamp);
        meMyMessageCTTBean.setShow_time(postmanData.getTimestamp());
        saveMyMessage(context, meMyMessageCTTBean);
        Intent notifyIntent = PushMessageIntentFactory.createMyMessageIntent(context, postmanData, meMyMessageCTTBean);
        if (notifyIntent == null) {
            return;
        }
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }


    /**
     * Works the same as handleMyMessage1 and ends after the flags are set on the returned intent.
     */
    public static void handleMyMessage13(Context context, String timestamp, String innerData, ContentMessage postmanData) {
        MeMyMessageCTTBean meMyMessageCTTBean = new Gson().fromJson(innerData, MeMyMessageCTTBean.class);
        meMyMessageCTTBean.setST(timestamp);
        meMyMessageCTTBean.setShow_time(postmanData.getTimestamp());
        saveMyMessage(context, meMyMessageCTTBean);
        Intent notifyIntent = PushMessageIntentFactory.createMyMessageIntent(context, postmanData, meMyMessageCTTBean);
        if (notifyIntent == null) {
            return;
        }
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

    }


    /**
     * Has the same behaviour as handleMyMessage1, from parsing through to setting the flags.
     */
    public static void handleMyMessage14(Context context, String timestamp, String innerData, ContentMessage postmanData) {
        MeMyMessageCTTBean meMyMessageCTTBean = new Gson().fromJson(innerData, MeMyMessageCTTBean.class);
        meMyMessageCTTBean.setST(timestamp);
        meMyMessageCTTBean.setShow_time(postmanData.getTimestamp());
        saveMyMessage(context, meMyMessageCTTBean);
        Intent notifyIntent = PushMessageIntentFactory.createMyMessageIntent(context, postmanData, meMyMessageCTTBean);
        if (notifyIntent == null) {
            return;
        }
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }





    /**
     * 处理新的动态消息
     * @param context
     * @param postmanData
     * @param innerData
     */
    public static void handleYardMessage(Context context, ContentMessage postmanData, String innerData) {
        // Any exception, including a JSONException from malformed innerData, is caught and only
        // printed. A bad payload therefore shows no notification and posts no event.
        try {
            JSONObject jsonObject = new JSONObject(innerData);
            // optString returns an empty string for a missing key, so absent fields reach the
            // emptiness checks below instead of throwing.
            String line_type = jsonObject.optString("line_type");
            String message_desc = jsonObject.optString("desc");
            String feed_id = jsonObject.optString("feed_id");
            // A notification needs both a feed id and a description; if either is missing, the
            // method goes straight to the line_type handling.
            if (!StringUtils.isEmpty(feed_id) && !StringUtils.isEmpty(message_desc)) {
                //通知栏有动态
                Bundle bundle=new Bundle();
                bundle.putBoolean("isMyFriend",true);
                bundle.putString("yard_moment_id",feed_id);
                bundle.putInt("notify_type", 1007);
                Intent notifyIntent = NotificationUtil.showNotification(context,postmanData, message_desc,null,null,bundle,-1);
                if (notifyIntent != null) {
                    notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
            }

            // Any non-empty line_type posts EventYardRedNum. Only the value "3" first resets the
            // stored yardFriendnum to 0, which happens before the post, so listeners that read it
            // see the reset value.
            if (!TextUtils.isEmpty(line_type)) {
                if ("3".equals(line_type)) {
                    MmkvHelper.saveInt("yardFriendnum", 0);
                }
                EventBus.getDefault().post(new EventYardRedNum());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //我的消息入库
    public static void saveMyMessage(Context context, MeMyMessageCTTBean message) {
        // The whole bean, including the ST and show_time set by the callers, is stored as one JSON
        // string under the current session user id.
        String msgJson = new Gson().toJson(message);
        DBMsgBean dbMsg = new DBMsgBean();
        dbMsg.setUserId(UserSession.getHxUserId());
        dbMsg.setMsgJson(msgJson);
        dbMsg.setTime(message.getShow_time());
        DaoProvider.getMsgDao().saveOrReplaceSuccess(dbMsg);
        // The counter key is "MyMsgNum" followed by the user id, and it reads as 0 when absent.
        // The first saved message therefore leaves it at 1, and each call adds exactly one.
        int num = MmkvHelper.getIntOrDefault("MyMsgNum" + UserSession.getHxUserId(), 0);
        num++;
        MmkvHelper.saveInt("MyMsgNum" + UserSession.getHxUserId(), num);
        // The event is posted after both the row and the counter are written, so subscribers see
        // the new count.
        EventBus.getDefault().post(new EventProfileMyMsg());
    }

}
