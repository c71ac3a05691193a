/*
 * Turns an incoming push's JSON extras into a notification Intent, and for some push types also
 * stores the push as a system message and adds a tag entry. createPushIntent reads the base extras
 * once, then branches on the type. Type 1003 is saved as an information message. Type 8 opens a
 * web page and records an analytics event. Any other type needs a signed-in user: types from 1001
 * to 9998 become stored system messages, and the rest become plain content notifications through
 * createContentIntent. The my-message and voice-call builders only show a notification while the
 * app is in the background and the message asks for one. Every builder is static synchronized, so
 * calls to them run one at a time on the class lock.
 */
package app.push.notify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.common.MyApplication;
import com.evmebex.android.common.entity.SystemMessage;
import com.evmebex.android.core.parse.entity.base.TagType;
import com.evmebex.android.events.tag.EventRefreshTagList;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.me.bean.MeMyMessageCTTBean;
import com.evmebex.android.me.bean.MyMsgCommentInfoBean;
import com.evmebex.android.me.bean.MyMsgFeedInfoBean;
import com.evmebex.android.me.bean.MyMsgInformationIfonBean;
import com.evmebex.android.receiver.extras.JPushBaseExtras;
import com.evmebex.android.receiver.extras.JPushContentExtras;
import com.evmebex.android.receiver.extras.JPushInfomationExtras;
import com.evmebex.android.voicecall.VoiceCallCMDBean;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.oss.R;
import com.evmebex.webview.activity.BaseGreenWebViewActivity;
import com.evmebex.webview.activity.NoTitleWebViewActivity;

import app.chat.notify.NotificationUtil;
import app.chat.support.NotificationIntentFactory;
import app.chat.support.TagHelper;
import app.config.UserSession;
import app.db.DaoProvider;
import analytics.SensorsTracker;

import org.greenrobot.eventbus.EventBus;

public class PushMessageIntentFactory {
    public PushMessageIntentFactory() {
    }

    /**
     * Any URL containing the marker substring opens the activity without a title bar, and every
     * other URL opens the base web view. The url must be non-null, since contains is called on it
     * directly.
     */
    public static Class resolveWebViewClass(String url) {
        Class clazz = BaseGreenWebViewActivity.class;
        if (url.contains("lygdiynav")) {
            clazz = NoTitleWebViewActivity.class;
        }
        return clazz;
    }

    /**
     * Returns null when extras is null or empty, or when no branch builds an intent. The base
     * extras supply the title, content and id that every branch shares.
     */
    public static synchronized Intent createPushIntent(Context context, ContentMessage dbContentMessage, String extras, boolean isTop, String entUserName) {
        Intent intent = null;
        if (extras != null && !extras.isEmpty()) {

            JPushBaseExtras jPushBaseExtras = JSON.parseObject(extras, JPushBaseExtras.class);
            String default_title = jPushBaseExtras.getDefault_title();
            String default_content = jPushBaseExtras.getDefault_content();
            String key = jPushBaseExtras.getId();
            // The same timestamp goes on the stored message and on the tag, so both show one
            // receive time.
            long receiveTime = System.currentTimeMillis();
            if (jPushBaseExtras != null) {
                // The 1003 and 8 cases are matched before default. 1003 therefore never reaches
                // the range check below, even though it falls inside 1001 to 9998.
                switch (jPushBaseExtras.getType()) {
                    case 1003:
                        // The same JSON is parsed a second time into the richer extras class to
                        // get a typed ext for the notification and the user id.
                        JPushInfomationExtras infoExtras = JSON.parseObject(extras, JPushInfomationExtras.class);
                        if (infoExtras != null) {
                            SystemMessage systemMessage = new SystemMessage();
                            systemMessage.setType(jPushBaseExtras.getType());
                            systemMessage.setDefault_title(default_title);
                            systemMessage.setDefault_content(default_content);
                            systemMessage.setContent(jPushBaseExtras.getContent());
                            systemMessage.setKey(key);
                            systemMessage.setReceiveTime(receiveTime);
                            systemMessage.setExt(infoExtras);
                            systemMessage.setExtStr(JSON.toJSONString(jPushBaseExtras.getExt()));
                            if (systemMessage.getExtStr() != null) {
                                systemMessage.setUser_id(infoExtras.getExt().getUser_id());
                                // This later setter call decides the stored user id, so the saved
                                // message carries the signed-in user's id rather than the one in
                                // ext.
                                systemMessage.setUser_id(UserSession.getHxUserId());
                                // An intent is built only when the save returns true and a user id
                                // exists. The tag-list refresh event below is posted either way,
                                // as long as extStr is set.
                                if (DaoProvider.getInstance().saveSystemMessage(systemMessage, 1)) {
                                    if (!StringUtils.isEmpty(UserSession.getHxUserId())) {
                                        intent = NotificationIntentFactory.buildNotificationIntent(context, dbContentMessage, infoExtras, isTop, entUserName);
                                    }
                                }
                                EventBus.getDefault().post(new EventRefreshTagList(ResUtil.getString(R.string.a_1558), false));
                            }
                            // The tag text is the ext reason. This tag is added even when extStr
                            // was null and nothing was saved.
                            String reason = jPushBaseExtras.getExt().getReason();
                            TagHelper.addSystemTag(TagType.SECRETARY, reason, receiveTime, context);
                        }

                        break;
                    case 8:
                        JPushContentExtras extrases = JSON.parseObject(extras, JPushContentExtras.class);
                        if (extrases != null && extrases.getExt() != null) {
                            // The URL picks the activity through resolveWebViewClass. The
                            // analytics event then records that same URL as pushID and the push
                            // content as pushTitle.
                            intent = NotificationIntentFactory.buildWebNotificationIntent(context, dbContentMessage, extrases, resolveWebViewClass(extrases.getExt().getUrl()), isTop, entUserName);
                            SensorsTracker sensorsTracker = new SensorsTracker();
                            sensorsTracker.setEventName("push");
                            sensorsTracker.addProperty("pushID", extrases.getExt().getUrl());
                            sensorsTracker.addProperty("pushTitle", extrases.getContent());
                            sensorsTracker.track();
                        }
                        break;
                    default:
                        // Without a signed-in user, these types return null before anything is
                        // saved or tagged.
                        if (StringUtils.isEmpty(UserSession.getHxUserId())) {
                            return null;
                        } else {
                            // Both bounds are exclusive. For example, type 1005 is stored as a
                            // system message, while 1000 or 9999 take the content branch.
                            if (jPushBaseExtras.getType() > 1000 && jPushBaseExtras.getType() < 9999) {
                                SystemMessage systemMessage = new SystemMessage();
                                systemMessage.setType(jPushBaseExtras.getType());
                                systemMessage.setDefault_title(default_title);
                                systemMessage.setDefault_content(default_content);
                                systemMessage.setKey(key);
                                systemMessage.setReceiveTime(receiveTime);
                                systemMessage.setExt(extras);
                                // the list reads the extras from extStr, among the signed-in user's messages
                                systemMessage.setExtStr(extras);
                                systemMessage.setUser_id(UserSession.getHxUserId());
                                // If the save fails, intent stays null, but the tag, the refresh
                                // event and the log line below still run.
                                if (DaoProvider.getInstance().saveSystemMessage(systemMessage, 1))
                                    intent = NotificationIntentFactory.buildSystemNotificationIntent(context, dbContentMessage, systemMessage, isTop, entUserName);

                                String defa_tit = (systemMessage.getDefault_title());

                                TagHelper.addSystemTag(TagType.SECRETARY, defa_tit, receiveTime, context);
                                EventBus.getDefault().post(new EventRefreshTagList(ResUtil.getString(R.string.a_1558), false));
                                LogUtils.e("MyConsts", "MyConsts.PUSH_TYPE.TYPE_UNKNOWN");
                            } else {
                                JPushContentExtras extra = JSON.parseObject(extras, JPushContentExtras.class);
                                intent = createContentIntent(context, dbContentMessage, extra);
                            }
                        }
                        break;
                }
            }
        }
        return intent;
    }

    /**
     * 创建内容推送通知
     */
    public static synchronized Intent createContentIntent(Context context, ContentMessage dbContentMessage, JPushContentExtras cttBean) {
        Intent intent = null;

        Bundle bundle = new Bundle();
        bundle.putParcelable("NOTIFY_J_PUSH_CONTENT_EXTRAS_KEY", cttBean);
        bundle.putInt("notify_type", 21);
        intent = NotificationUtil.showNotification(context, dbContentMessage, cttBean.getContent(), null, null, bundle, -1);
        return intent;
    }

    /**
     * 创建我的消息通知
     */
    public static synchronized Intent createMyMessageIntent(Context context, ContentMessage dbContentMessage, MeMyMessageCTTBean meMyMsgCTTBean) {

        Intent intent = null;

        // A null bean returns null before any field is read.
        if (meMyMsgCTTBean == null) return null;
        MyMsgFeedInfoBean feed_info = meMyMsgCTTBean.getFeed_info();
        UserInfoBean user_info = meMyMsgCTTBean.getUser_info();
        MyMsgInformationIfonBean information_info = meMyMsgCTTBean.getInformation_info();
        MyMsgCommentInfoBean comment_info = meMyMsgCTTBean.getComment_info();
        String desc = meMyMsgCTTBean.getDesc();

        String forumTitle = feed_info != null ? feed_info.getForum_title() : null;
        String informationForumTitle = information_info != null ? information_info.getForum_title() : null;
        String comment = comment_info != null ? comment_info.getComment() : null;

        String userName = user_info != null ? user_info.getUsername() : null;

        // Long titles are cut to their first 15 characters plus "...". For example, a 20-character
        // title becomes 18 characters.
        if (!StringUtils.isEmpty(forumTitle) && forumTitle.length() > 15) {
            forumTitle = forumTitle.substring(0, 15) + "...";
        }

        if (!StringUtils.isEmpty(informationForumTitle) && informationForumTitle.length() > 15) {
            informationForumTitle = informationForumTitle.substring(0, 15) + "...";
        }

        // The ST code picks the format string and which title fills it. Codes 1004, 1007 and 1011
        // use the information title, and the other matched codes use the feed title. Only 1005
        // checks the comment and appends it when it is non-empty; 1006, 1007, 1010 and 1011 always
        // append it. An unmatched code keeps the desc that came in the bean.
        switch (meMyMsgCTTBean.getST()) {
            case "1002":
                desc = userName + context.getResources().getString(R.string.a_1535, forumTitle);
                break;
            case "1003":
                desc = userName + context.getResources().getString(R.string.a_1536, forumTitle);
                break;
            case "1004":
                desc = userName + context.getResources().getString(R.string.a_1536, informationForumTitle);
                break;
            case "1005":
                desc = StringUtils.isEmpty(comment) ? userName + context.getResources().getString(R.string.a_1537, forumTitle) : userName + context.getResources().getString(R.string.a_1537, forumTitle) + comment;
                break;
            case "1006":
                desc = userName + context.getResources().getString(R.string.a_1538, forumTitle) + comment;
                break;
            case "1007":
                desc = userName + context.getResources().getString(R.string.a_1537, informationForumTitle) + comment;
                break;
            case "1010":
                desc = userName + context.getResources().getString(R.string.a_1539) + context.getResources().getString(R.string.a_1540, forumTitle) + comment;
                break;
            case "1011":
                desc = userName + context.getResources().getString(R.string.a_1541, informationForumTitle) + comment;
                break;

        }

        // A notification is shown only while the app is in the background and the message asks for
        // it. Otherwise null is returned even though desc was built.
        if (MyApplication.getInstance().isAppBackground() && dbContentMessage.isPushNeedShow()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isMyFriend", false);
            bundle.putInt("notify_type", 1007);
            intent = NotificationUtil.showNotification(context, dbContentMessage, desc, null, null, bundle, -1);
        }

        return intent;
    }

    /**
     * 创建语音通话推送通知
     */
    public static synchronized Intent createVoiceCallIntent(Context context, ContentMessage dbContentMessage, VoiceCallCMDBean voiceCallCMDBean) {

        // Voice calls use notify_type 3001 and the call's own desc, under the same background and
        // isPushNeedShow rule.
        Intent intent = null;

        // This null check comes before the app-state check, so a null bean never shows anything.
        if (voiceCallCMDBean == null)
            return null;

        if (MyApplication.getInstance().isAppBackground() && dbContentMessage.isPushNeedShow()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isMyFriend", false);
            bundle.putInt("notify_type", 3001);
            intent = NotificationUtil.showNotification(context, dbContentMessage, voiceCallCMDBean.getDesc(), null, null, bundle, -1);
        }

        return intent;

    }
}
