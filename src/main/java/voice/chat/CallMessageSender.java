/*
 * Builds call-record chat messages, saves them through MessageStore and hands each saved message
 * to the listener registered on CallRequestManager. Each public method first filters its inputs,
 * then gives RxUtils.io a task with three parts. Its doSth builds a VoiceCallCMDBean with inviter,
 * invitee and description, wraps it as JSON in a payload of content type 102 and sub-type "11003",
 * picks a conversation id and saves; onNext then delivers the result. The methods differ in where
 * the user data comes from: a UserInfoBean pair, a Session, or raw id strings plus the current
 * user's session profile.
 */
package voice.chat;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.GSON;
import apng.cache.Md5Util;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.vip.ChatBubble;
import com.evmebex.android.voicecall.VoiceCallCMDBean;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.im.sdk.util.ConversationStore;
import com.evmebex.im.sdk.util.IMUtil;
import com.evmebex.im.sdk.util.MessageStore;
import com.evmebex.voice.R;
import com.evmebex.voice.entity.Session;

import app.config.UserSession;
import app.voice.call.manager.CallRequestManager;
import app.voice.callback.UserFocusApi;

import java.util.HashMap;
import java.util.Map;

public class CallMessageSender {
    /**
     * Only states 13, 3 and 15 produce a record; any other state, or a null beCaller, returns
     * before any work is scheduled. Both users' ids must parse as decimal integers, since
     * Integer.valueOf throws on anything else.
     */
    public synchronized static void sendCallStateMessage(final UserInfoBean caller, final UserInfoBean beCaller, final int state, final long duration){
        if(!(state == 13||state == 3
                ||state == 15
        )){
            return;
        }
        if(beCaller == null){
            return;
        }
        // For state 15 nothing is written when the current user is the callee, so only the
        // caller's side stores that record.
        if(state == 15&&UserSession.getHxUserId().equals(beCaller.getUserId())){
            return;
        }

        // doSth builds and saves the message and onNext forwards it. onNext checks for
        // ChatContentMessage, so the plain ContentMessage from getDefault, returned when saving
        // yields null, never reaches the listener, and nothing is announced when no listener is
        // set.
        RxUtils.io(null, new RxUtils.RxSimpleTask<ContentMessage>() {
            @Override
            public void onNext(ContentMessage message) {
                if (message instanceof ChatContentMessage) {
                    if(CallRequestManager.getInstance().getListener()!=null){
                        CallRequestManager.getInstance().getListener().onCallMessage((ChatContentMessage) message,state);
                    }
                }
            }
            @NonNull
            @Override
            public ContentMessage doSth(Object... params) {
                // userInfoBean describes the other party for the update broadcast below: the
                // callee for states 13 and 15, and the caller for state 3.
                final UserInfoBean userInfoBean = new UserInfoBean();
                ChatContentMessage message = new ChatContentMessage();
                VoiceCallCMDBean cmdBean = new VoiceCallCMDBean();
                // Passed to saveContentMessage; only state 3 sets it to true.
                boolean isFromLocal = false;
                // In each of the three accepted states this becomes the caller serialized with
                // Gson, and it is written to both the payload and the message.
                String extensions = "";
                if (state == 13) {
                    cmdBean.setInviterUserId(caller.getUserId());
                    cmdBean.setInviteeUserId(beCaller.getUserId());
                    cmdBean.setDesc(ResUtil.getString(R.string.a_3000011));
                    message.setSenderId(Integer.valueOf(caller.getUserId()));
                    message.setReceiverId(Integer.valueOf(beCaller.getUserId()));
                    extensions = new GsonBuilder().create().toJson(caller);
                    userInfoBean.setUserId(beCaller.getUserId());
                    userInfoBean.setUsername(beCaller.getUsername());
                    userInfoBean.setUpdate_time(beCaller.getUpdate_time());

                } else if(state == 3){
                    cmdBean.setInviterUserId(caller.getUserId());
                    cmdBean.setInviteeUserId(beCaller.getUserId());
                    cmdBean.setDesc(ResUtil.getString(R.string.a_600001));
                    message.setSenderId(Integer.valueOf(caller.getUserId()));
                    message.setReceiverId(Integer.valueOf(beCaller.getUserId()));
                    isFromLocal = true;
                    extensions = new GsonBuilder().create().toJson(caller);
                    userInfoBean.setUserId(caller.getUserId());
                    userInfoBean.setUsername(caller.getUsername());
                    userInfoBean.setUpdate_time(caller.getUpdate_time());
                } else  if(state == 15){
                    /**未接通*/
                    cmdBean.setInviterUserId(caller.getUserId());
                    cmdBean.setInviteeUserId(beCaller.getUserId());
                    cmdBean.setDesc(ResUtil.getString(R.string.voice_call_tips_no_answer1));
                    message.setSenderId(Integer.valueOf(caller.getUserId()));
                    message.setReceiverId(Integer.valueOf(beCaller.getUserId()));
                    extensions = new GsonBuilder().create().toJson(caller);
                    userInfoBean.setUserId(beCaller.getUserId());
                    userInfoBean.setUsername(beCaller.getUsername());
                    userInfoBean.setUpdate_time(beCaller.getUpdate_time());
                }
                // The update broadcast goes out before the message is saved, carrying userInfoBean
                // under the key userinfoBeanKey.
                BundleData bundleData = new BundleData();
                bundleData.put ("userinfoBeanKey",userInfoBean);
                BroadcastCenter.getInstance().extras(bundleData).action("ACTION_UPDAYA_TAG").broadcast();
                final String content = new GsonBuilder().create().toJson(cmdBean);
                // The uuid is an MD5 of "<millis>-<private type value>:<current user id>:<callee
                // id>". Records for the same pair therefore get different uuids unless they are
                // built in the same millisecond.
                final String uuid = Md5Util.md5(System.currentTimeMillis()
                        + "-" + MessageType.Private.getValue() + ":"
                        + UserSession.getHxUserId() + ":"
                        + beCaller.getUserId());
                // Content type 102 and sub-type "11003" are set on both the message and its
                // payload, and payloadStr is taken only after every payload field has been filled.
                message.setContentType(102);
                ContentMessage.Payload payload = new ContentMessage.Payload();
                payload.setContentType(102);
                payload.setContentSonType("11003");
                payload.setExt(extensions);
                payload.setContent(content);

                message.setUuid(uuid);
                message.setPayloadStr(GSON.create().json(payload));

                // The flag named absent is true when the caller-first id already exists in
                // ConversationStore, and that id is then kept. Otherwise the callee-first id is
                // used even if it does not exist yet. The record therefore joins a chat stored
                // under caller-first order, and falls back to callee-first order in all other
                // cases.
                String conversationId = IMUtil.createConversationId(MessageType.Private, caller.getUserId(), beCaller.getUserId());
                boolean absent = ConversationStore.exists(conversationId);
                if (!absent) {
                    conversationId = IMUtil.createConversationId(MessageType.Private, beCaller.getUserId(), caller.getUserId());
                }
                message.setConversationId(conversationId);
                message.setExt(extensions);
                message.setContent(content);
                message.setTimestamp(System.currentTimeMillis());
                message.setContentSonType("11003");
                message.setMessageType(MessageType.Private);
                    /* 消息入库 */
                ContentMessage msg = MessageStore.saveContentMessage(message, isFromLocal);
                return msg == null ? getDefault() : msg;
            }
            @Override
            public ContentMessage getDefault() {
                return new ContentMessage();
            }
        });
    }

    /**
     * Writes the end-of-call summary for a Session and then reports the other party's profile to
     * callback. A null session returns at once. Otherwise getCaller, getBeCaller and
     * getBeCallerUserId4Single must return non-null values, and both ids must parse as integers.
     */
    public synchronized static void sendCallSummaryMessage(final Session session, final UserFocusApi callback){
        if(session==null){
            return;
        }
        // Created outside the task so that doSth can fill it and onNext can pass the same object
        // to callback.onUserInfo.
        final UserInfoBean userInfoBean = new UserInfoBean();
        RxUtils.io(null, new RxUtils.RxSimpleTask<ContentMessage>() {
            @NonNull
            @Override
            public ContentMessage doSth(Object... params) {

                UserInfoBean caller = session.getCaller();
                UserInfoBean beCaller = session.getBeCaller();
                String beCallerUserId = session.getBeCallerUserId4Single();

                ChatContentMessage message = new ChatContentMessage();
                VoiceCallCMDBean cmdBean = new VoiceCallCMDBean();
                boolean isFromLocal = false;
                String extensions = "";
                // Both branches build the same command and description. They differ in isFromLocal
                // and in whose id, name and update time fill userInfoBean: the callee's when the
                // current user is not the callee, and otherwise the caller's with isFromLocal set
                // to true.
                if(!beCallerUserId.equals(UserSession.getHxUserId())){
                    cmdBean.setInviterUserId(caller.getUserId());
                    cmdBean.setInviteeUserId(beCallerUserId);
                    // The description is the a_600002 string followed by voice_clock, filled with
                    // the session's final duration formatted by DateUtil.formatmmss.
                    cmdBean.setDesc(ResUtil.getString(R.string.a_600002)+ ResUtil.getString(R.string.voice_clock, DateUtil.formatmmss(session.getCallFinalDuration())));
                    message.setSenderId(Integer.valueOf(caller.getUserId()));
                    message.setReceiverId(Integer.valueOf(beCallerUserId));
                    extensions = new GsonBuilder().create().toJson(caller);
                    userInfoBean.setUserId(beCallerUserId);
                    userInfoBean.setUpdate_time(beCaller.getUpdate_time());
                    userInfoBean.setUsername(beCaller.getUsername());
                }else{
                    cmdBean.setInviterUserId(caller.getUserId());
                    cmdBean.setInviteeUserId(beCallerUserId);
                    cmdBean.setDesc(ResUtil.getString(R.string.a_600002)+ ResUtil.getString(R.string.voice_clock, DateUtil.formatmmss(session.getCallFinalDuration())));
                    message.setSenderId(Integer.valueOf(caller.getUserId()));
                    message.setReceiverId(Integer.valueOf(beCallerUserId));
                    isFromLocal = true;
                    extensions = new GsonBuilder().create().toJson(caller);
                    userInfoBean.setUserId(caller.getUserId());
                    userInfoBean.setUpdate_time(caller.getUpdate_time());
                    userInfoBean.setUsername(caller.getUsername());
                }
                final String content = new GsonBuilder().create().toJson(cmdBean);
                final String uuid = Md5Util.md5(System.currentTimeMillis()
                        + "-" + MessageType.Private.getValue() + ":"
                        + UserSession.getHxUserId() + ":"
                        + beCallerUserId);
                message.setContentType(102);
                ContentMessage.Payload payload = new ContentMessage.Payload();
                payload.setContentType(102);
                payload.setContentSonType("11003");
                payload.setExt(extensions);
                payload.setContent(content);
                message.setUuid(uuid);
                message.setPayloadStr(GSON.create().json(payload));
                // Same choice as in sendCallStateMessage: the caller-first id if it exists, else
                // the callee-first id.
                String conversationId = IMUtil.createConversationId(MessageType.Private, caller.getUserId(), beCallerUserId);
                boolean absent = ConversationStore.exists(conversationId);
                if (!absent) {
                    conversationId = IMUtil.createConversationId(MessageType.Private, beCallerUserId, caller.getUserId());
                }
                message.setConversationId(conversationId);
                message.setExt(extensions);
                message.setContent(content);
                message.setTimestamp(System.currentTimeMillis());
                message.setContentSonType("11003");
                message.setMessageType(MessageType.Private);
                    /* 消息入库 */
                ContentMessage msg = MessageStore.saveContentMessage(message, isFromLocal);
                // Unlike the other two senders, a null save result is returned as it is, and
                // onNext checks for it.
                return msg;
            }

            @Override
            public void onNext(ContentMessage message) {
                if (message != null) {
                    if(CallRequestManager.getInstance().getListener()!=null){
                        // Summary records reach the listener with -1 as their state.
                        CallRequestManager.getInstance().getListener().onCallMessage((ChatContentMessage) message,-1);
                    }
                }
                // Runs whether or not a message was saved, receiving the bean that doSth filled.
                callback.onUserInfo(userInfoBean);

            }

            @Override
            public ContentMessage getDefault() {
                return new ContentMessage();
            }
        });

    }

    /**
     * Writes a call notice between two raw user ids, send and receive, which must parse as
     * integers. Only states 1, 2 and 3 are accepted; any other state returns before scheduling.
     * The record's ext comes from the current user's session profile, not from either id.
     */
    public synchronized static void sendCallNoticeMessage(final String receive, final String send, final int state, final long duration){
        if(!(state == 3||state == 1
                ||state == 2
        )){
            return;
        }
        RxUtils.io(null, new RxUtils.RxSimpleTask<ContentMessage>() {
            @NonNull
            @Override
            public ContentMessage doSth(Object... params) {
                // ext holds the current user's update time, number and name. VIP, decoration,
                // nobility and bubble data are added only when loadUserInfo returns non-null.
                UserInfoBean userInfoBean = UserSession.loadUserInfo();
                UserInfoBean upUserInfoBean = new UserInfoBean();
                Map<String,Object> ext = new HashMap<>(7);
                ext.put("ut", UserSession.getUpdateTime());
                ext.put("gouhao", UserSession.getUserGouhao());
                ext.put("username", UserSession.getUserName());
                if(userInfoBean!=null){
                    ext.put("vip_level",userInfoBean.getVipLevel());
                    ext.put("vip_status",userInfoBean.getVipStatus());
                    ext.put("vip_icon",userInfoBean.getVipIcon());
                    ext.put("vip_frame",userInfoBean.getVipFrame());
                    // The VIP plate bean is stored as a nested JSON string rather than as an
                    // object, so ext carries JSON inside JSON.
                    ext.put("vip_plate_android", GSON.create().json(userInfoBean.getVipPlateBean()));
                    ext.put("decorates",userInfoBean.getDecorateInfo());
                    ext.put("nobility",userInfoBean.getNobilityInfo());

                    ///扩展聊天气泡
                    ChatBubble chatBubbleBean = userInfoBean.getChatBubbleBean();
                    // The bubble backgrounds are added as one JSON string with left, right and
                    // room keys, and only when the profile has a ChatBubble.
                    if(chatBubbleBean!=null){
                        Map<String, String> bubble = new HashMap<>();
                        bubble.put("left", chatBubbleBean.leftBackgroundJson);
                        bubble.put("right", chatBubbleBean.rightBackgroundJson);
                        bubble.put("room", chatBubbleBean.roomBackgroundJson);
                        String json = GSON.create().json(bubble);
                        ext.put("bubble_android", json);
                    }
                }
                ChatContentMessage message = new ChatContentMessage();
                VoiceCallCMDBean cmdBean = new VoiceCallCMDBean();
                // Every accepted state sets send as inviter and sender and receive as invitee and
                // receiver; only the description string differs.
                if (state == 1) {
                    cmdBean.setInviterUserId(send);
                    cmdBean.setInviteeUserId(receive);
                    cmdBean.setDesc(ResUtil.getString(R.string.a_600003));
                    message.setSenderId(Integer.valueOf(send));
                    message.setReceiverId(Integer.valueOf(receive));
                } else  if(state == 3){
                    cmdBean.setInviterUserId(send);
                    cmdBean.setInviteeUserId(receive);
                    cmdBean.setDesc(ResUtil.getString(R.string.a_600004));
                    message.setSenderId(Integer.valueOf(send));
                    message.setReceiverId(Integer.valueOf(receive));
                } else if(state == 2){
                    cmdBean.setInviterUserId(send);
                    cmdBean.setInviteeUserId(receive);
                    cmdBean.setDesc(ResUtil.getString(R.string.voice_call_tips_no_answer));
                    message.setSenderId(Integer.valueOf(send));
                    message.setReceiverId(Integer.valueOf(receive));
                }

                // ext is serialized once and used as both the payload ext and the message ext.
                final String extensions = new GsonBuilder().create().toJson(ext);
                final String content = new GsonBuilder().create().toJson(cmdBean);
                final String uuid = Md5Util.md5(System.currentTimeMillis()
                        + "-" + MessageType.Private.getValue() + ":"
                        + UserSession.getHxUserId() + ":"
                        + receive);
                message.setContentType(102);
                ContentMessage.Payload payload = new ContentMessage.Payload();
                payload.setContentType(102);
                payload.setContentSonType("11003");
                payload.setExt(extensions);
                payload.setContent(content);

                message.setUuid(uuid);
                message.setPayloadStr(GSON.create().json(payload));

                // Send-first order is kept if that conversation exists, otherwise receive-first
                // order is used.
                String conversationId = IMUtil.createConversationId(MessageType.Private, send, receive);
                boolean absent = ConversationStore.exists(conversationId);
                if (!absent) {
                    conversationId = IMUtil.createConversationId(MessageType.Private, receive, send);
                }
                message.setConversationId(conversationId);
                message.setExt(extensions);
                message.setContent(content);
                message.setTimestamp(System.currentTimeMillis());
                message.setContentSonType("11003");
                message.setMessageType(MessageType.Private);
                    /* 消息入库 */
                ContentMessage msg = MessageStore.saveContentMessage(message, false);
                return msg == null ? getDefault() : msg;
            }

            @Override
            public void onNext(ContentMessage message) {
                // Forwards with the original state, and skips the getDefault object that replaces
                // a null save result because it is not a ChatContentMessage.
                if (message instanceof ChatContentMessage) {
                    if(CallRequestManager.getInstance().getListener()!=null){
                        CallRequestManager.getInstance().getListener().onCallMessage((ChatContentMessage) message,state);
                    }
                }

            }

            @Override
            public ContentMessage getDefault() {
                return new ContentMessage();
            }
        });
    }
}
