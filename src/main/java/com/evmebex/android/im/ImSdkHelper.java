package com.evmebex.android.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evmebex.android.activitycenter.ActivityCenterRedPoint;
import com.evmebex.android.boxbeans.TreasureBoxAcceptKeysBean;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonResult;
import com.evmebex.android.common.MyApplication;
import com.evmebex.android.common.entity.SystemMessage;
import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.core.parse.entity.base.TagType;
import com.evmebex.android.events.EventOrderCenterChangeFragment;
import com.evmebex.android.events.EventRefreshUnreadCount;
import com.evmebex.android.events.friends.EventRefreshFriendList;
import com.evmebex.android.events.tag.EventReceiveOfflineMsg;
import com.evmebex.android.events.tag.EventRefreshTagList;
import com.evmebex.android.friends.bean.OnLineBean;
import com.evmebex.android.game.match.GameMatchState;
import com.evmebex.android.im.bean.NotificationMessage;
import com.evmebex.android.im.cmd.NewPlayOrderUtils;
import com.evmebex.android.im.http.VoiceDownloader;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.thread.LYGRunnable;
import com.evmebex.android.lib.thread.LYGThread;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TagUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.main.activity.MainActivity;
import com.evmebex.android.main.activity.ReSplashActivity;
import com.evmebex.android.me.bean.VisitCountBean;
import com.evmebex.android.push.PushBean;
import com.evmebex.android.quick.bean.CmdHasGodOrderBean;
import com.evmebex.android.quick.bean.CmdStopOrderBean;
import com.evmebex.android.vip.VipPropNoticeCmdBean;
import com.evmebex.android.vip.VipUpgradeBean;
import com.evmebex.android.voicecall.VoiceCallCMDBean;
import com.evmebex.chatroom.cmd.bean.CMDWelfareEntity;
import com.evmebex.chatroom.cmd.bean.CMDWelfareResultEntity;
import com.evmebex.chatroom.cmd.bean.ChatRoomCMDToastMsgBean;
import com.evmebex.chatroom.entity.ChatRoomPersonTopicBean;
import com.evmebex.chatroom.entity.welfare.WelfareTaskBean;
import com.evmebex.greendao.model.StrangerEntity;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.bean.ExtBean;
import com.evmebex.im.sdk.bean.IMMessage;
import com.evmebex.im.sdk.constant.ErrorCode;
import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.im.sdk.util.MessageStore;
import com.evmebex.oss.R;
import com.evmebex.reactnative.utils.NativeCallRn;
import com.evmebex.voice.entity.CallEmojiBean;
import com.evmebex.voice.entity.VoiceCallCardBean;
import com.evmebex.voice.entity.VoiceCallGodMoneyBean;
import com.evmebex.voice.entity.VoiceCallTopTipsBean;
import com.evmebex.voice.service.VoiceCallService;

import app.chatroom.message.ImListenerRegistry;
import app.chatroom.listener3.WelfareResultListener;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.WelfareTaskQueue;
import app.chatroom.launch.SystemNotificationForwarder;
import app.chatroom.personroom.PHallDialogManager;
import app.chatroom.personroom.PersonRoomResultManager;
import app.chatroom.box.push.PushBoxManager;
import app.chatroom.im.ChatRoomMessageRouter;
import app.chatroom.im.ContentMessageDispatcher;
import app.chatroom.im.FriendActionRouter;
import app.chatroom.im.GameMatchMessageHandler;
import app.chatroom.im.GiftMessageHandler;
import app.chatroom.im.MessageDispatcher2;
import app.chatroom.im.OrderOfflineMessageHandler;
import app.chatroom.im.OrderPushNotifier;
import app.chatroom.im.SecretaryMessageHandler;
import app.chatroom.im.SystemCommandHandler;
import app.chat.notify.MessageNotifier;
import app.chat.notify.NotificationUtil;
import app.order.godorder.GodOrderManager;
import app.push.notify.PushMessageIntentFactory;
import app.chat.support.ContactManager;
import app.chat.support.TagHelper;
import app.db.DaoProvider;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.velnedor.SharedPrefs;
import app.im.IMPushHelper;
import listener.ListenerAdapter;
import app.config.UserSession;
import app.cache.MmkvHelper;
import app.core.vip.notice.VipNoticeManager;
import app.voice.call.manager.CallManager;
import app.voice.call.manager.CallRequestManager;
import app.voice.call.manager.CallStateHolder;
import voice.chat.CallMessageSender;
import app.match2.MatchManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ImSdkHelper extends ListenerAdapter {

    public static final String TAG = "ImSdkHelper";
    public Context context;

    public long lastTime;
    public Handler mHandler;
    public int message_delay_count;
    public final int MESSAGE_DELAY_TIME = 1500;
    public final int MSG_REFRESH_UNREAD_COUNT = 1;
    public MessageNotifier imSdkNotifier;

    public ImSdkHelper(Context context) {
        imSdkNotifier = new MessageNotifier();
        imSdkNotifier.init(context);
        initHandler();
        this.context = context;
    }

    private void activateApp(Intent intent) {

        String userId = UserSession.getHxUserId();
        if (userId == null || userId.isEmpty()) {
            logout();
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    private void checkAndSendRefreshTagListEvent(String user_id, boolean isOffline) {
        if (DaoProvider.getUserDao().getUnreadCount(user_id) == 0) {
            EventRefreshTagList refreshTagList = new EventRefreshTagList(user_id, isOffline);
            EventBus.getDefault().post(refreshTagList);
        }
    }

    private void checkAndSendRefreshUnreadCountEvent() {
        if (mHandler != null) {
            if (mHandler.hasMessages(MSG_REFRESH_UNREAD_COUNT) && message_delay_count < 3) {
                message_delay_count++;
                mHandler.removeMessages(MSG_REFRESH_UNREAD_COUNT);
                mHandler.sendEmptyMessageDelayed(MSG_REFRESH_UNREAD_COUNT, MESSAGE_DELAY_TIME);
            } else {
                mHandler.sendEmptyMessageDelayed(MSG_REFRESH_UNREAD_COUNT, MESSAGE_DELAY_TIME);
            }
        }
    }

    private void initHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg != null && msg.what == MSG_REFRESH_UNREAD_COUNT) {
                    message_delay_count = 0;
                    EventBus.getDefault().post(new EventRefreshUnreadCount());
                }
                return false;
            }
        });
    }

    private void logout() {
        LogUtils.e(TAG, "logout");
        MyApplication.getInstance().logout(TagUtils.logoutTag("im_logout"));
        if (AppManager.getAppManager().getActivityCount() > 0) {
            Activity activity = AppManager.getAppManager().currentActivity();
            if (activity != null && !activity.getClass().equals(MainActivity.class)) {
                AppManager.getAppManager().finishActivitysExceptAssign(activity.getClass());
                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
                activity.finish();
            } else {
                AppManager.getAppManager().finishAllActivity();
                Intent intent = new Intent(AppMaster.getInstance().getAppContext(),
                        MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppMaster.getInstance().getAppContext().startActivity(intent);
            }
        }
    }

    private void notifyMessage(ContentMessage message, boolean isOfflineOrClick) {
        if (message == null) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        sb.append("[[CMD notifyMessage]]======》" + message.toString() + "\n");
        LogUtils.e(sb.toString());

        MessageType msgType = message.getMessageType();
        if (msgType == null) {
            return;
        }
        switch (msgType) {
            case Public:
                //接收公共账户消息
                notifyPublicMsg(message, isOfflineOrClick);
                break;
            case Private:
                //接收私聊消息
                notifyPrivateChat(message, isOfflineOrClick);
                break;
            case RoomChat:
                //接收房间消息
                notifyRoomChat(message, isOfflineOrClick);
                //处理消息
                SystemNotificationForwarder.getInstance().sendSystemNotification(message);
                break;
            case Notification:
            case Command:
                //接收push，接收cmd消息
                notifyPushOrCMD(message, isOfflineOrClick);
                //处理消息
                SystemNotificationForwarder.getInstance().sendSystemNotification(message);
                break;
            case RNBrocast:
                //发送rn通用广播，action为IMSystemNotificationCMD
                GSON.create().json(message, json ->
                        NativeCallRn.event("IMSystemNotificationCMD", json)
                );
                break;
            default:
                break;
        }
    }

    private void notifyMessages(List<ContentMessage> contentMessages) {
        if (contentMessages == null || contentMessages.isEmpty()) {
            return;
        }
        for (ContentMessage message : contentMessages) {
            notifyMessage(message, false);
        }
    }

    private void notifyPrivateChat(ContentMessage message, boolean isOffline) {

        if (message == null) {
            return;
        }

        String contentSonType = message.getContentSonType();
        if (contentSonType == null) {
            contentSonType = "";
        }
        voiceCallMsg(message);

        //屏蔽3个音频、视频通话消息的未读数字统计
        boolean isOnlyWriteDB11001 = contentSonType.equals("11001");
        boolean isOnlyWriteDB11011 = contentSonType.equals("11011");
        boolean isOnlyWriteDB11013 = contentSonType.equals("11013");
        boolean isOnlyWriteIntoDB = isOnlyWriteDB11001 || isOnlyWriteDB11011 || isOnlyWriteDB11013;//3种特分类消息不增加未读
        boolean isAudioVideoCallMsg = message.getContentType() == 11 && !isOnlyWriteIntoDB;

        if (isAudioVideoCallMsg) {
            return;
        }
        if (message.isOffline()) {
            EventBus.getDefault().post(new EventReceiveOfflineMsg(message.getTimestamp(), (message.getExtBean()!=null)?message.getExtBean().getAvatar():""));
        }
        boolean isUnRead = !isOnlyWriteIntoDB;
        String sender = String.valueOf(message.getSenderId());

        this.checkAndSendRefreshTagListEvent(sender, message.isOffline());
        FriendsEntity toFriendEntity = DaoProvider.getSessionDao().findFriend(sender);
        if (DaoProvider.getSessionDao().hasFriend(sender)) {
            ContactManager.updateFriendFromMessage(toFriendEntity, message);
            TagHelper.addFriendTag(toFriendEntity);
            if (isUnRead) {
                DaoProvider.getUserDao().increaseUnread(sender);
            }
        } else if (DaoProvider.getOrderDao().existsByKey(sender)) {
            ContactManager.updateStrangerFromMessage(DaoProvider.getOrderDao().findByKey(sender), message);
            TagHelper.addStrangerTag(DaoProvider.getOrderDao().findByKey(sender));
            if (isUnRead) {
                DaoProvider.getUserDao().increaseUnread(sender);
            }
        } else {
            SenderInfo senderInfo = new SenderInfo();
            senderInfo.userId = sender;
            senderInfo.nickName = StringUtils.isEmpty(message.getExtBean().getUsername()) ?
                    MyApplication.getInstance().getApplicationContext().getResources().getString(R.string.a_0127) :
                    message.getExtBean().getUsername();
            senderInfo.avatar = StringUtils.isEmpty(message.getExtBean().getAvatar()) ?
                    "" :
                    message.getExtBean().getAvatar();
            senderInfo.tag = StringUtils.isEmpty(message.getExtBean().getTag()) ?
                    "" :
                    message.getExtBean().getTag();
            senderInfo.gouhao = StringUtils.isEmpty(message.getExtBean().getGouhao()) ?
                    "" :
                    message.getExtBean().getGouhao();
            StrangerEntity strangerEntity = new StrangerEntity();
            strangerEntity.setTag(senderInfo.tag);
            strangerEntity.setNickName(senderInfo.nickName);
            strangerEntity.setUpdate_time(senderInfo.updateTime);
            strangerEntity.setGouhao(senderInfo.gouhao);
            strangerEntity.setUserId(senderInfo.userId);
            DaoProvider.getOrderDao().save(strangerEntity);
            TagHelper.addStrangerTag(strangerEntity);
            if (isUnRead) {
                DaoProvider.getUserDao().increaseUnread(sender);
            }
        }

        //更新主页未读数和好友tab未读总数,联系人标签更新
        checkAndSendRefreshUnreadCountEvent();
        EventRefreshFriendList refreshFriendList = new EventRefreshFriendList(sender, message.isOffline());
        EventBus.getDefault().post(refreshFriendList);

        this.onNewMsg(message, isOffline);
    }

    private void notifyPublicMsg(ContentMessage message, boolean isOffline) {
        if (message == null) {
            return;
        }
        if (message.getContentType() != 8) {
            if (message.getContentType() != 9) {
                return;
            }
        }

        String sender = String.valueOf(message.getSenderId());

        checkAndSendRefreshTagListEvent(sender, message.isOffline());

        ContentMessage.Payload payload = message.getPayload();
        if (payload != null) {
            SystemMessage systemMessage = new SystemMessage(message.getUuid(),UserSession.getHxUserId(),ValueOf.toString(Long.valueOf(message.getSenderId())),payload
                    .getExt(), payload.getContentType(), message.getExt(), message.getTimestampStr());
            DaoProvider.getPlayerDao().insertMessage(systemMessage, 1);
            TagHelper.addSystemTag(TagType.SECRETARY, message.getContent(), ValueOf.toLong(message.getTimestampStr()), context);
        }

        //更新主页未读数
        checkAndSendRefreshUnreadCountEvent();

        if (AppMaster.getInstance().isAppBackground() && message.isPushNeedShow()) {
            ExtBean extBean = message.getExtBean();
            String text = message.getPayload().getContent();
            String ticker = extBean != null ? extBean.getSubtitle() : "";
            String title = "title toString " + message.getPayload().getExt();
            Bundle bundle = new Bundle();
            bundle.putInt("notify_type", 3000);
            Intent intent = NotificationUtil.showNotificationTitled(context, message, text, ticker, null, bundle, -1);
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }
    }

    private void notifyPushOrCMD(ContentMessage message, boolean isOfflineOrClick) {
        ContentMessage.Payload payload = message.getPayload();
        String payloadContent = payload == null ? null : payload.getContent();
        if (payloadContent == null || payloadContent.isEmpty()) {
            return;
        }
        int contentType;

        contentType = payload.getContentType();

        Intent pushIntent;
        switch (contentType) {
            case 401:
                String extras = null;
                NotificationMessage notification = JSON.parseObject(payloadContent, NotificationMessage.class);
                if (notification != null) {
                    extras = notification.getExtras();
                }
                if (extras == null || extras.isEmpty()) {
                    return;
                }

                pushIntent = PushMessageIntentFactory.createPushIntent(context, message, extras, !isOfflineOrClick, message.getUuid());
                if (!isOfflineOrClick || pushIntent == null) {
                    break;
                }
                activateApp(pushIntent);
                break;
            case 402:
                //更新好友关系event，更新好友标签状态
                FriendActionRouter.onActionMessage(context, message);

                break;
            case 403:
                //发送通用广播，action为IMSystemNotificationCMD
                GSON.create().json(message, json ->
                        NativeCallRn.event("IMSystemNotificationCMD", json)
                );
                String contentSonType = payload.getContentSonType();
                if (StringUtils.isEmpty(contentSonType)) {
                    return;
                }
                //处理系统层面命令，返回true表示已处理
                if (SystemCommandHandler.handleSystemCommand(context, message, contentSonType)) {
                    return;
                }
                GiftMessageHandler.handleGiftMessage(message, contentSonType);

                // 消息内容处理
                MessageDispatcher2.dispatchMessageCode(context, message, contentSonType);

                // 离线数据处理
                OrderOfflineMessageHandler.dispatchOfflineMessage(context, message, contentSonType);

                // 订单推送、订单提醒
                OrderPushNotifier.handleOrderPush(context, message, isOfflineOrClick, contentSonType);

                //新约陪玩订单
                NewPlayOrderUtils.INSTANCE.onNewMessage(context, message, isOfflineOrClick, contentSonType);

                switch (contentSonType) {
                    case "5001": // 陪玩邀请
                        SecretaryMessageHandler.handlePlayMessage(context, message, message.getContent(), message.getTimestampStr());
                        break;

                    case "6014": // 陪玩达人状态
                        SecretaryMessageHandler.handleMasterStatus(message.getContent());
                        break;

                    case "8001": // 关注我的人，也就是谁关注了我
                        SecretaryMessageHandler.handleFocusonMessage(context, message, message.getContent(), message.getTimestampStr());
                        break;

                    case "7001"://优惠券
                        SecretaryMessageHandler.handleCouponSync(message.getContent());
                        break;

                    case "4001":
                        break;

                    case "40001"://我关注的人动态数量(动态红点)
                        BroadcastCenter.getInstance().action("ACTION_DYC_NUMBER").broadcast();
                        break;

                    case "40002": //社区新分享的动态
                        String communityMsg = message.getContent();
                        if (StringUtils.isEmpty(communityMsg)) {
                            return;
                        }
                        DaoProvider.getUserDao().increaseUnread("lyg_dynamic");
                        TagHelper.addSystemTag(TagType.DYNAMIC, communityMsg, message.getTimestamp(), context);
                        break;

                    case "60004"://组局广场上新
                        String squareMsg = message.getContent();
                        if (StringUtils.isEmpty(squareMsg)) {
                            return;
                        }
                        DaoProvider.getUserDao().increaseUnread("lyg_community");
                        TagHelper.addSystemTag(TagType.COMMUNITY, squareMsg, message.getTimestamp(), context);
                        break;

                    case "10002"://直播间信息
                        //            {"txt" : "%s正在打赏主播${num}啦，感谢支持", "animate" : true, "type": 1}
                        {
                            String txt = message.getContent();
                            if (StringUtils.isEmptyOrNullStr(txt)) {
                                break;
                            }
                            try {
                                Gson gson = new GsonBuilder().create();
                                ChatRoomCMDToastMsgBean bean = gson.fromJson(txt, ChatRoomCMDToastMsgBean.class);
                                if (bean == null) {
                                    return;
                                }
                                String toastMsg = bean.getTxt();
                                if (!StringUtils.isEmptyOrNullStr(toastMsg)) {
                                    MmkvHelper.saveString("chatroom_cmd_toast_msg", toastMsg);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;

                    case "10003": //开宝箱命令
                        {
                            String txt = message.getContent();
                            if (StringUtils.isEmpty(txt)) {
                                return;
                            }
                            try {
                                GSON.create().data(txt).callbackInUI().get(TreasureBoxAcceptKeysBean.class, new Callback<TreasureBoxAcceptKeysBean>() {
                                    @Override
                                    public void call(TreasureBoxAcceptKeysBean box) {
                                        if (box != null) {
                                            PushBoxManager.getInstance().enqueue(box);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;

                    case "8003": //访客信息
                        {
                            String mineVisitMsg = message.getContent();
                            if (StringUtils.isEmptyOrNullStr(mineVisitMsg)) {
                                break;
                            }
                            try {
                                Gson gson = new GsonBuilder().create();
                                VisitCountBean visitBean = gson.fromJson(mineVisitMsg, VisitCountBean.class);
                                if (visitBean != null) {
                                    MmkvHelper.saveInt(UserSession.getHxUserId() + "_me_visit_count", visitBean.getNewVisitCount());
                                    MmkvHelper.saveString(UserSession.getHxUserId() + "_me_visit_total_count_str", visitBean.getVisitTotal());
                                    BroadcastCenter.getInstance().action("ACTION_ME_VISIT_MSG").broadcast();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        break;

                    case "8004": //活动中心红点
                        {
                            String activityCenterMsg = message.getContent();
                            if (StringUtils.isEmptyOrNullStr(activityCenterMsg)) {
                                break;
                            }
                            try {
                                Gson gson = new GsonBuilder().create();
                                ActivityCenterRedPoint activityCenterPoint = gson.fromJson(activityCenterMsg, ActivityCenterRedPoint.class);
                                if (activityCenterPoint != null) {
                                    SharedPrefs.putBooleanSync("activity_center_red_point", activityCenterPoint.isShow() == 2 ? true : false);
                                    BroadcastCenter.getInstance().action("ACTION_ME_ACTIVITY_CENTER_RED_POINT").broadcast();
                                } else {
                                    SharedPrefs.putBooleanSync("activity_center_red_point", false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        break;
                    case "8005": //VIP中心红点
                        {
                            try {
                                String vipCenterMsg = message.getContent();
                                if (!StringUtils.isEmptyOrNullStr(vipCenterMsg)) {
                                    Gson gson = new GsonBuilder().create();
                                    ActivityCenterRedPoint vipCenterPoint = gson.fromJson(vipCenterMsg, ActivityCenterRedPoint.class);
                                    if (vipCenterPoint != null) {
                                        SharedPrefs.putBooleanSync("vip_center_red_point", vipCenterPoint.isShow() == 2 ? true : false);
                                        BroadcastCenter.getInstance().action("ACTION_ME_VIP_CENTER_RED_POINT").broadcast();
                                    } else {
                                        SharedPrefs.putBooleanSync("vip_center_red_point", false);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;

                    case "16003": // cp信息通知
                        {
                            int count = MmkvHelper.getIntOrDefault("KEY_LABEL_COUPLE" + UserSession.getHxUserId(), -1);
                            if (count == -1) {
                                MmkvHelper.saveInt("KEY_LABEL_COUPLE" + UserSession.getHxUserId(), 1);
                            } else {
                                MmkvHelper.saveInt("KEY_LABEL_COUPLE" + UserSession.getHxUserId(), count + 1);
                            }
                            BroadcastCenter.getInstance().action("ACTION_ME_CP_MSG").broadcast();
                        }

                        break;

                    case "17001": // vip, 免费物品通知
                        {
                            String txt = message.getContent();
                            if (TextUtils.isEmpty(txt)) {
                                break;
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(txt);

                                String type = jsonObject.optString("type");
                                if (!TextUtils.isEmpty(type) && type.equals("drop_gift_prizes")) {
                                    CMDWelfareResultEntity welfare = GSON.create().data(txt).callbackInUI().getSync(CMDWelfareResultEntity.class);
                                    if (welfare != null) {
                                        WelfareResultListener listener = WelfareTaskQueue.getInstance().getListener();
                                        if (listener != null) {
                                            listener.onWelfareResult(welfare);
                                        }
                                    }

                                } else {
                                    vipPropNotice(txt);
                                }


                            } catch (JSONException e) {
                                vipPropNotice(txt);
                                e.printStackTrace();
                            }

                        }
                        break;

                    case "17102":
                        {
                            String cmd = message.getContent();
                            if (StringUtils.isEmpty(cmd)) {
                                return;
                            }
                            LYGThread.chatroom().execute(new LYGRunnable<PushBean>() {
                                @Override
                                public PushBean runInThread() {
                                    return new GsonBuilder().create().fromJson(cmd, PushBean.class);
                                }
                            }.callback(pushBean -> {
                                if (pushBean != null) {
                                    PHallDialogManager.getInstance().showPushDialog(pushBean);
                                }
                            }).callbackInUI());
                            break;
                        }
                    case "9168":
                        {
                            String cmd = message.getContent();
                            if (StringUtils.isEmpty(cmd)) {
                                return;
                            }
                            try {
                                ChatRoomPersonResult personResult = GSON.create().data(cmd).callbackInUI().getSync(ChatRoomPersonResult.class);
                                if (personResult != null) {
                                    PersonRoomResultManager.getInstance().showResult(personResult);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case "9140":
                    case "9141":
                    case "9520":
                    case "9149":
                        {
                            String cmd = message.getContent();
                            if (StringUtils.isEmpty(cmd)) {
                                return;
                            }
                            LYGThread.chatroom().execute(new LYGRunnable<ChatRoomPersonTopicBean>() {
                                @Override
                                public ChatRoomPersonTopicBean runInThread() {
                                    return new GsonBuilder().create().fromJson(cmd, ChatRoomPersonTopicBean.class);
                                }
                            }.callback(data -> {
                                if (data != null) {
                                    data.setST(contentSonType);
                                    PHallDialogManager.getInstance().showPersonTopic(data);
                                }
                            }).callbackInUI());
                            break;
                        }
                    case "9209":
                        {
                            String cmd = message.getContent();
                            if (StringUtils.isEmpty(cmd)) {
                                return;
                            }
                            LYGThread.chatroom().execute(new LYGRunnable<OnLineBean>() {
                                @Override
                                public OnLineBean runInThread() {
                                    return new GsonBuilder().create().fromJson(cmd, OnLineBean.class);
                                }
                            }.callback(data -> {
                                if (data != null) {
                                    PHallDialogManager.getInstance().showOnLineDialog(data);
                                }
                            }).callbackInUI());
                            break;
                        }

                    case "17003": //领取福利消息命令
                        {
                            String txt = message.getContent();
                            try {
                                CMDWelfareEntity welfare = GSON.create().data(txt).callbackInUI().getSync(CMDWelfareEntity.class);
                                if (welfare != null && welfare.getData() != null) {
                                    List<WelfareTaskBean> list = welfare.getData().getList();
                                    if (list != null && list.size() > 0) {
                                        for (WelfareTaskBean temp : list) {
                                            WelfareTaskQueue.getInstance().enqueue(temp);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;

                    case "17004": //vip中心获得使用的物品通知
                        {
                            String txt = message.getContent();
                            if (StringUtils.isEmpty(txt)) {
                                return;
                            }

                            try {
                                JSONObject jsonObject = new JSONObject(txt);
                                String urlScheme = jsonObject.getString("urlScheme");
                                if (StringUtils.isEmpty(urlScheme)) {
                                    return;
                                }
                                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                                if (giftModule != null) {
                                    Activity topActivity = AppManager.getAppManager().topActivity();
                                    boolean afford = giftModule.requestGiftWithListener(topActivity, urlScheme, null, null);
                                    if (!afford) {
                                        giftModule.removeGift(urlScheme);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        break;
                    case "20001": //封禁命令
                        if (ModuleHolder.getInstance().getChatRoomManager() != null) {
                            ModuleHolder.getInstance().getChatRoomManager().destory();
                        }
                        if (ModuleHolder.getInstance().getBannerModule() != null) {
                            ModuleHolder.getInstance().getBannerModule().destory();
                        }
                        ToastUtil.s(2131823317);
                        break;
                    case "9501":
                        GameMatchMessageHandler.handleMatchState(context, message, contentSonType);
                        break;
                    case "9506":
                        GameMatchMessageHandler.handleSpecialType(context, message, contentSonType);
                        break;
                    case "9503":
                    case "9504":
                        {
                            String content = message.getContent();
                            if (StringUtils.isEmpty(content)) {
                                return;
                            }
                            try {
                                Gson gson = new GsonBuilder().create();
                                GameMatchState state = gson.fromJson(content, GameMatchState.class);
                                if (state != null) {
                                    if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager
                                            .getInstance().getRoomInfo().getRoom() != null) {
                                        MatchManager.getInstance().onMatchMessage(contentSonType, state);
                                        if (!TextUtils.isEmpty(state.getToast())) {
                                            ToastUtil.s(state.getToast());
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case "9090":
                        {
                            String cmd = message.getContent();
                            if (StringUtils.isEmpty(cmd)) {
                                return;
                            }
                            try {
                                CmdHasGodOrderBean bean = GSON.create().data(cmd).getSync(CmdHasGodOrderBean.class);
                                GodOrderManager.getInstance().handleHasGodOrder(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        break;
                    case "9094":
                        {
                            String cmd = message.getContent();
                            if (StringUtils.isEmpty(cmd)) {
                                return;
                            }
                            try {
                                CmdStopOrderBean bean = GSON.create().data(cmd).getSync(CmdStopOrderBean.class);
                                GodOrderManager.getInstance().handleStopOrder(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        break;
                    case "17005"://vip 升级命令，弹框
                        {
                            String txt = message.getContent();
                            if (TextUtils.isEmpty(txt)) {
                                break;
                            }
                            try {
                                GSON.create().data(txt).callbackInUI().get(VipUpgradeBean.class, new Callback<VipUpgradeBean>() {
                                    @Override
                                    public void call(VipUpgradeBean bean) {
                                        if (bean != null) {
                                            vipUpgradeNotice(bean);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    default:
                        ContentMessageDispatcher.onContentMessage(context, message, payload.getContentSonType());
                        break;
                }

                break;
            default:
                break;
        }
    }

    private void notifyRoomChat(ContentMessage message, boolean isOfflineOrClick) {
        ChatRoomMessageRouter.dispatchPayload(context, message);
    }


    public static void reconnectIfNeed() {
        IMPushHelper.reconnectIfNeeded();
    }


    public class SenderInfo implements Comparator<SenderInfo> {
        public String userId = "";
        public String nickName = "";
        public String avatar = "";
        public String tag = "";
        public String gouhao = "";
        public String updateTime = "";

        public ArrayList<String> labels = new ArrayList<>();

        public SenderInfo() {
        }

        @Override
        public int compare(SenderInfo lhs, SenderInfo rhs) {
            if (lhs.userId.equalsIgnoreCase(rhs.userId) &&
                    lhs.avatar.equalsIgnoreCase(rhs.avatar) &&
                    lhs.labels.equals(rhs.labels) &&
                    lhs.nickName.equals(rhs.nickName) &&
                    lhs.tag.equals(rhs.tag) &&
                    lhs.gouhao.equals(rhs.gouhao)) {
                return 1;
            }

            return 0;
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // IM SDK 事件监听
    ///////////////////////////////////////////////////////////////////////////


    @Override
    public void collentionMsgDone() {
        MmkvHelper.saveInt("im_connect_state", 4);
        BroadcastCenter.getInstance().action("ACTION_IM_CHAT_COLLECTION_DONE").broadcast();
    }

    @Override
    public void collentionMsgStart() {
        MmkvHelper.saveInt("im_connect_state", 3);
        BroadcastCenter.getInstance().action("ACTION_IM_CHAT_COLLECTION_START").broadcast();
    }

    public MessageNotifier getImSdkNotifier() {
        return imSdkNotifier;
    }

    @Override
    public void onErrorMessage(ErrorCode errorCode, String errorMessage) {
        switch (errorCode) {
            case ServerBusy:
                //服务器繁忙的时候关闭重连
                IMPushHelper.stopConnection();
                break;
            case KickOff:
                UserSession.setHxUserToken("");
                BroadcastCenter.getInstance().action("ACTION_ACCOUNT_CONFLICT").broadcast();
                FileLogUtils.add("LOGOUT","IM ACTION_ACCOUNT_CONFLICT errorCode:"+errorCode);
                break;
            case AuthFailed:
                UserSession.setHxUserToken("");
                BroadcastCenter.getInstance().action("ACTION_TOKEN_FAIL").broadcast();
                FileLogUtils.add("LOGOUT","IM ACTION_ACCOUNT_CONFLICT errorCode:"+errorCode);
                break;
            case Conflict:
                UserSession.setHxUserToken("");
                BroadcastCenter.getInstance().action("ACTION_ACCOUNT_CONFLICT").broadcast();
                FileLogUtils.add("LOGOUT","IM ACTION_ACCOUNT_CONFLICT errorCode:"+errorCode);
                break;
        }
    }

    @Override
    public void onConnectDone(boolean isIMSuc, boolean isAPISuc, Exception throwable) {

    }

    @Override
    public void onLoginDone(boolean isSuccess, boolean usingLongConnection, boolean isNextConnectionScheduled, int nextInterval, String failReason) {
        if (isSuccess) {
            MmkvHelper.saveInt("im_connect_state", 2);
            if (ImListenerRegistry.getInstance().getListener() != null)
                ImListenerRegistry.getInstance().getListener().onMessageSent("CHAT_ROOM_IM_CONNECT_DONE", null, "", 0L);
            if (ImListenerRegistry.getInstance().getCallback() != null)
                ImListenerRegistry.getInstance().getCallback().onMessageSent("VIDEOLIVE_IM_CONNECT_DONE", null, "", 0L);
            BroadcastCenter.getInstance().action("ACTION_IM_CHAT_CONNECTED").broadcast();
        } else {
            MmkvHelper.saveInt("im_connect_state", 5);
            BroadcastCenter.getInstance().action("ACTION_IM_CHAT_CONNECT_CLOSED").broadcast();
        }
    }

    @Override
    public boolean onMessageReceived(IMMessage imMessage) {
        if (imMessage == null) {
            return false;
        }
        if (imMessage.isContentMessage()) {
            notifyMessages(imMessage.getContentMessages());
            VoiceDownloader.getInstance(context).downVoiceFile(imMessage);
        }
        return false;
    }

    @Override
    public void onMessageSent(boolean success, IMMessage imMessage, Exception e) {
        AppUtils.isDebugable();
    }

    @Override
    public void onBackgroundMessageReceived(List<ContentMessage> contentMessages) {
        notifyMessages(contentMessages);
    }

    @Override
    public void onConnectStarted() {
        MmkvHelper.saveInt("im_connect_state", 1);
        if (ImListenerRegistry.getInstance().getListener() != null) {
            ImListenerRegistry.getInstance().getListener().onMessageSent("CHAT_ROOM_IM_CONNECT_CLOSED", null, "", 0L);
        }
        if (ImListenerRegistry.getInstance().getCallback() != null) {
            ImListenerRegistry.getInstance().getCallback().onMessageSent("VIDEOLIVE_IM_CONNECT_CLOSED", null, "", 0L);
        }
        BroadcastCenter.getInstance().action("ACTION_IM_CHAT_CONNECTING").broadcast();
    }

    @Override
    public void onConnectionClosed(boolean intentionallyClosed) {
        MmkvHelper.saveInt("im_connect_state", 5);
        BroadcastCenter.getInstance().action("ACTION_IM_CHAT_CONNECT_CLOSED").broadcast();
        if (ImListenerRegistry.getInstance().getListener() != null) {
            ImListenerRegistry.getInstance().getListener().onMessageSent("CHAT_ROOM_IM_CONNECT_CLOSED", null, "", 0L);
        }

        if (ImListenerRegistry.getInstance().getCallback() != null) {
            ImListenerRegistry.getInstance().getCallback().onMessageSent("VIDEOLIVE_IM_CONNECT_CLOSED", null, "", 0L);
        }
    }

    @Override
    public void onMiPushRegisterDone(String registrationId) {
        if (AppUtils.isDebugable()) {
            LogUtils.d(TAG, "MiPush register done, regId=" + registrationId);
        }
    }

    @Override
    public void onNetworkChanged(NetworkInfo info) {
        super.onNetworkChanged(info);
        if (info == null || !info.isConnected()) {
            if (ImListenerRegistry.getInstance().getListener() != null) {
                ImListenerRegistry.getInstance().getListener().onMessageSent("CHAT_ROOM_IM_CONNECT_CLOSED", null, "", 0L);
            }
            if (ImListenerRegistry.getInstance().getCallback() != null) {
                ImListenerRegistry.getInstance().getCallback().onMessageSent("VIDEOLIVE_IM_CONNECT_CLOSED", null, "", 0L);
            }
        }
    }

    @Override
    public boolean onServiceMessageReceived(IMMessage serviceMessage) {

        if (serviceMessage.isContentMessage()) {

            for (final ContentMessage contentMessage : serviceMessage.getContentMessages()) {
                // 发布新消息通知
                boolean pushNeedShow = true;
                if (contentMessage.getContentType() == 403) {
                    if (TextUtils.equals("10001", contentMessage.getContentSonType())) {
                        pushNeedShow = false;
                    }
                }
                if (contentMessage.isChatMessage() && pushNeedShow) {
                    if (!StringUtils.isEmptyOrNullStr(contentMessage.getContent())) {
                        RxUtils.io(null, new RxUtils.RxSimpleTask() {
                            @NonNull
                            @Override
                            public Object doSth(Object... objects) {
                                DaoProvider.getUserDao().increaseUnread("lyg_customer");
                                TagHelper.addSystemTag(TagType.CUSTOMER, GSON.create().json(contentMessage), contentMessage.getTimestamp(), context);
                                return "";
                            }

                            @Override
                            public void onNext(Object o) {
                                BroadcastCenter.getInstance().action("ACTION_CUSTOMER_MSG").broadcast();
                            }
                        });
                    }

                    if (AppMaster.getInstance().isAppBackground()) {
                        if (imSdkNotifier != null) {
                            imSdkNotifier.notifyMessage(contentMessage, ValueOf.toString(Long.valueOf(contentMessage.getSenderId())));
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onThirdMessageClicked(String channel, String type, ContentMessage message) {
        notifyMessage(message, true);
        LogUtils.d("ContentType", "onThirdMessageClicked--" + message.getPayload().getContentSonType());
    }

    private void vipPropNotice(String txt) {
        VipPropNoticeCmdBean propBean = GSON.create().data(txt).callbackInUI().getSync(VipPropNoticeCmdBean.class);
        if (propBean != null) {
            VipNoticeManager.getInstance().onVipPropNotice(propBean.getData());
        }
    }

    private void vipUpgradeNotice(VipUpgradeBean propBean) {
        if (propBean != null) {
            VipNoticeManager.getInstance().onVipUpgrade(propBean);
        }
    }

    public synchronized void onNewMsg(ContentMessage message, boolean isOfflineOrClick) {

        String to = null;
        if(message.getMessageType() == MessageType.Private){
            to = String.valueOf(message.getSenderId());
        }else{
            if (StringUtils.isEmpty(message.getConversationId())) {
                return;
            }
            Pattern p = Pattern.compile(":(.*):");
            Matcher m = p.matcher(message.getConversationId());
            if (m.find()) {
                to = m.group(1);
            }
            if (StringUtils.isEmpty(to)) {
                return;
            }
            if (DaoProvider.getRecommendDao().findGroup(to) == null) {
                return;
            }
        }

        boolean isOpenShot = MmkvHelper.getBooleanOrDefault("set_silence_sp" + UserSession.getHxUserId(), true);
        if (!isOpenShot) {
            return;
        }

        int silence = MmkvHelper.getIntOrDefault("settings" + UserSession.getHxUserId(), 0);
        int chatSilence = MmkvHelper.getIntOrDefault("settings_CHAT" + UserSession.getHxUserId(), 0);

        boolean isNeedNotify = false;
        if (message.getMessageType() == MessageType.Private && chatSilence == 0) {
            isNeedNotify = true;
        }
        boolean isBackground = MyApplication.getInstance().isAppBackground();
        if (isBackground) {
            if (isOfflineOrClick) {
                Intent intent = new Intent(context, ReSplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                if (silence == 0 && isNeedNotify) {
                    imSdkNotifier.notifyGroupMessage(message, to);
                }
            }
        }
    }

    private void voiceCallMsg(ContentMessage message) {
        //音视频消息
        if (message.getContentType() == 11) {
            String cmd = message.getContentSonType();
            VoiceCallCMDBean bean = null;
            if (!StringUtils.isEmpty(message.getContent())) {
                try {
                    Gson gson = new GsonBuilder().create();
                    bean = gson.fromJson(message.getContent(), VoiceCallCMDBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bean == null || CallManager.getInstance().getListener() == null) {
                return;
            }
            if(cmd == null){
                return;
            }
            //当前通话频道与消息频道不同时，只处理邀请消息
            if (VoiceCallService.getInstance() != null) {
                if (VoiceCallService.getInstance().getCurrentSession() != null && VoiceCallService.getInstance().getCurrentSession().getChannel() != null) {
                    if (!VoiceCallService.getInstance().getCurrentSession().getChannel().equals(bean.getChannelId())) {
                        if (!cmd.equals("11001")) {
                            return;
                        }
                    }
                }
            }

            switch (cmd) {
                case "11001"://邀请用户开始通话
                    if (UserSession.isCurrentUser(bean.getInviteeUserId())) {
                        ContentMessage.Payload payload = message.getPayload();
                        Gson gson = new GsonBuilder().create();
                        UserInfoBean userInfoBean = gson.fromJson(payload.getExt(), UserInfoBean.class);
                        userInfoBean.setUserId(ValueOf.toString(Long.valueOf(message.getSenderId())));
                        bean.setCaller(userInfoBean);
                        CallManager.getInstance().getListener().onCommand(bean);
                        if (VoiceCallService.getInstance() != null && VoiceCallService.getInstance().getCurrentSession() != null && bean.getChannelId() != null
                                && !bean.getChannelId().equals(VoiceCallService.getInstance().getCurrentSession().getChannel())) {
                            //代表正在处于其他房间通话中
                            message.setContentType(102);
                            ContentMessage.Payload payload1 = message.getPayload();
                            payload1.setContentType(102);
                            payload1.setContentSonType("11003");
                            message.setPayloadStr(GSON.create().json(payload1));

                            bean.setExtra("{\"reason\":2}");
                            bean.setDesc(ResUtil.getString(R.string.a_3000014));
                            message.setContent(GSON.create().json(bean));
                            ChatContentMessage chatContentMessage = (ChatContentMessage) MessageStore.saveContentMessage(message, true);
                            if (chatContentMessage != null) {
                                if (CallRequestManager.getInstance().getListener() != null) {
                                    CallRequestManager.getInstance().getListener().onCallMessage(chatContentMessage, -1);
                                }
                            }
                        } else if (ModuleHolder.getInstance().getChatRoomManager() != null && ModuleHolder.getInstance().getChatRoomManager().isRoomMember(UserSession.getHxUserId())) {
                            //在房间内，并且上麦状态
                            message.setContentType(102);
                            ContentMessage.Payload payload1 = message.getPayload();
                            payload1.setContentType(102);
                            payload1.setContentSonType("11003");
                            message.setPayloadStr(GSON.create().json(payload1));

                            bean.setExtra("{\"reason\":3}");
                            bean.setDesc(ResUtil.getString(R.string.a_3000014));
                            message.setContent(GSON.create().json(bean));
                            ChatContentMessage chatContentMessage = (ChatContentMessage) MessageStore.saveContentMessage(message, true);
                            if (chatContentMessage != null) {
                                if (CallRequestManager.getInstance().getListener() != null) {
                                    CallRequestManager.getInstance().getListener().onCallMessage(chatContentMessage, -1);
                                }
                            }
                        }
                        CallRequestManager.getInstance().logCallEvent(bean.getChannelId(), bean.getInviterUserId());
                    }
                    break;
                case "11002"://对方接受邀请
                    if (UserSession.isCurrentUser(bean.getInviterUserId())) {
                        CallManager.getInstance().getListener().onMessage(bean.getChannelId(), bean.getInviteeUserId());
                    }
                    break;
                case "11003"://对方拒绝邀请
                    if (UserSession.isCurrentUser(bean.getInviterUserId())) {
                        CallManager.getInstance().getListener().onInviteRefusedByInviter(bean.getChannelId(), bean.getInviteeUserId(), bean.getReason());
                    }
                    if (bean.getReason() == 1) {
                        CallMessageSender.sendCallNoticeMessage(String.valueOf(message.getSenderId()), String.valueOf(message.getReceiverId()), 1, -1L);
                    } else if (bean.getReason() == 3) {
                        CallMessageSender.sendCallNoticeMessage(String.valueOf(message.getSenderId()), String.valueOf(message.getReceiverId()), 3, -1L);
                    } else if (bean.getReason() == 2) {
                        //对方在别的地方通话中
                        CallMessageSender.sendCallNoticeMessage(String.valueOf(message.getSenderId()), String.valueOf(message.getReceiverId()), 2, -1L);
                    }
                    break;
                case "11004":
                    if (UserSession.isCurrentUser(bean.getInviterUserId())) {
                        CallManager.getInstance().getListener().onInviteAcceptedByInviter(bean.getChannelId(), bean.getInviteeUserId(), bean.getExtra());
                    }
                    break;
                case "11005"://对方点击挂断(自己收到)
                    if (UserSession.isCurrentUser(bean.getInviteeUserId())) {
                        CallManager.getInstance().getListener().onInviteEndByInvitee(bean.getChannelId(), bean.getInviterUserId(), bean.getExtra());
                    }
                    BroadcastCenter.getInstance().action("ACTION_VOICE_CALL_IN").broadcast();
                    break;
                case "11006"://对方接听后点击挂断(自己收到)
                    if (UserSession.isCurrentUser(bean.getInviterUserId())) {
                        CallManager.getInstance().getListener().onInviteEndByInviter(bean.getChannelId(), bean.getInviteeUserId());
                    }
                    break;
                case "11007"://取消邀请
                    if (UserSession.isCurrentUser(bean.getInviteeUserId())) {
                        CallManager.getInstance().getListener().onInviteCancelByInvitee(bean.getChannelId(), bean.getInviterUserId());
                    }
                    message.setContentType(102);
                    ContentMessage.Payload payload = message.getPayload();
                    payload.setContentType(102);
                    message.setPayloadStr(GSON.create().json(payload));
                    MessageStore.saveContentMessage(message, true);
                    break;
                case "11008"://邀请方没接听，直接挂断(被邀请方对方的)
                    message.setContentType(102);
                    ContentMessage.Payload payload2 = message.getPayload();
                    payload2.setContentType(102);
                    message.setPayloadStr(GSON.create().json(payload2));
                    MessageStore.saveContentMessage(message, true);

                    break;
                case "11009"://服务器挂断
                    if (bean.getInviterUserId().equals(UserSession.getHxUserId())) {
                        if (CallStateHolder.getInstance().getListener() != null) {
                            CallStateHolder.getInstance().getListener().onMatchFailed();
                        }
                    }
                    if (CallManager.getInstance().getListener() != null) {
                        CallManager.getInstance().getListener().onInviteEndByServer(bean);
                    }
                    break;
                case "11010":
                    try {
                        ContentMessage.Payload payload9 = message.getPayload();
                        Gson gson = new GsonBuilder().create();
                        UserInfoBean userInfoBean = gson.fromJson(payload9.getExt(), UserInfoBean.class);
                        userInfoBean.setUserId(ValueOf.toString(Long.valueOf(message.getSenderId())));
                        bean.setCaller(userInfoBean);

                        if (!bean.getInviterUserId().equals(UserSession.getHxUserId())) {
                            EventOrderCenterChangeFragment event = new EventOrderCenterChangeFragment(0);
                            event.setVoiceCallCMDBean(bean);
                            EventBus.getDefault().post(event);
                            PushMessageIntentFactory.createVoiceCallIntent(context, message, bean);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "11011"://更新被呼叫人
                    try {
                        String ext = message.getExt();
                        if (!StringUtils.isEmptyOrNullStr(ext)) {
                            Gson gson = new GsonBuilder().create();
                            UserInfoBean userInfoBean = gson.fromJson(ext, UserInfoBean.class);
                            if (VoiceCallService.getInstance() != null) {
                                if (VoiceCallService.getInstance().getCurrentSession() != null && userInfoBean != null) {
                                    VoiceCallService.getInstance().getCurrentSession().setBeCaller(userInfoBean);
                                    VoiceCallService.getInstance().getCurrentSession().addBeCallerUserId(userInfoBean.getUserId());
                                }
                            }
                            if (CallStateHolder.getInstance().getListener() != null) {
                                CallStateHolder.getInstance().getListener().showPeerInfo(userInfoBean);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "11012"://提示悬浮文案
                    try {
                        VoiceCallTopTipsBean topTips = null;
                        if (!StringUtils.isEmpty(message.getContent())) {
                            Gson gson = new GsonBuilder().create();
                            topTips = gson.fromJson(message.getContent(), VoiceCallTopTipsBean.class);
                        }
                        if (topTips == null || CallManager.getInstance().getListener() == null) {
                            return;
                        }
                        CallManager.getInstance().getListener().onTipsPush(topTips);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "11013"://推荐送出币数
                    try {
                        VoiceCallGodMoneyBean godMoney = null;
                        if (!StringUtils.isEmpty(message.getContent())) {
                            Gson gson = new GsonBuilder().create();
                            godMoney = gson.fromJson(message.getContent(), VoiceCallGodMoneyBean.class);
                        }
                        if (godMoney == null || CallManager.getInstance().getListener() == null) {
                            return;
                        }
                        CallManager.getInstance().getListener().onGodMoneyPush(godMoney);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case "11014":
                    try {
                        VoiceCallCardBean card = null;
                        if (!StringUtils.isEmpty(message.getContent())) {
                            Gson gson = new GsonBuilder().create();
                            card = gson.fromJson(message.getContent(), VoiceCallCardBean.class);
                        }
                        if (card == null || CallManager.getInstance().getListener() == null) {
                            return;
                        }
                        CallManager.getInstance().getListener().onCardPush(card);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "11015"://表情

                    try {
                        CallEmojiBean emojiBean = null;
                        if (!StringUtils.isEmpty(message.getContent())) {
                            Gson gson = new GsonBuilder().create();
                            emojiBean = gson.fromJson(message.getContent(), CallEmojiBean.class);
                        }
                        if (emojiBean == null || CallManager.getInstance().getListener() == null) {
                            return;
                        }
                        CallManager.getInstance().getListener().onCallEmoji(emojiBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    }


}
