package app.chatroom.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evmebex.android.common.MyApplication;
import com.evmebex.android.common.entity.SystemMessage;
import com.evmebex.android.core.parse.entity.base.TagType;
import com.evmebex.android.events.EventWalletCoupons;
import com.evmebex.android.events.friends.FanMsg;
import com.evmebex.android.events.replay.EventMasterStatusChanged;
import com.evmebex.android.events.tag.EventRefreshTagList;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.replay.utils.PlayUtil;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.message.bean.PlayMessageBean;
import com.evmebex.message.bean.PlayMessageBean;
import com.evmebex.message.bean.PushFocusonBean;
import com.evmebex.oss.R;

import app.chat.support.TagHelper;
import app.chat.notify.NotificationUtil;
import app.config.UserSession;
import analytics.SensorsTracker;
import app.db.DaoProvider;
import app.cache.MmkvHelper;
import app.message.handler.CouponPrefs;

import org.greenrobot.eventbus.EventBus;

public class SecretaryMessageHandler {
    /**
     * The message is saved before the background-only notification. Tracking happens only for info
     * type 1 with both a user id and a name.
     */
    public static void handlePlayMessage(final Context context, final ContentMessage message, final String orgContent, String receiveTime) {
        try {
            GSON.create().callbackInUI()
                    .data(orgContent)
                    .get(PlayMessageBean.class, (PlayMessageBean bean) -> {
                        saveSecretaryMessage(context, orgContent, bean, receiveTime,2010);
                        if(bean != null && MyApplication.getInstance().isAppBackground()){
                            Bundle bundle = new Bundle();
                            bundle.putInt("notify_type",1001);
                            Intent intent = NotificationUtil.showNotification(context, message, bean.getContent(),null, null, bundle,-1);
                            if(intent != null){
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                        }



                        if (bean != null &&
                                null != bean.getInfo() &&
                                null != bean.getInfo() &&
                                bean.getInfo().getType() == 1 &&
                                bean.getInfo().getUserId() != null &&
                                bean.getInfo().getUsername() != null) {

                            SensorsTracker sensorsTracker = new SensorsTracker();
                            sensorsTracker.setEventName("GodReceived");
                            sensorsTracker.addProperty("volteObjectID",bean.getInfo().getUserId());
                            sensorsTracker.addProperty("volteObjectName",bean.getInfo().getUsername());
                            sensorsTracker.track();

                            // Stores the time of the latest tracked receipt.
                            MmkvHelper.saveLong("SP_TIME_LOOKED_U", DateUtil.getCurrentTimeMillis());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty content is ignored. A parsed coupon resets the stored coupon state to size 1, not
     * joined, with validity and tips from the payload, then notifies listeners.
     */
    public static void handleCouponSync(final String orgContent){
        if (!TextUtils.isEmpty(orgContent)) {
           PlayMessageBean bean = GSON.create().data(orgContent).getSync(PlayMessageBean.class);

            if (bean != null) {
                CouponPrefs.setCouponCount(bean.getValidity());
                CouponPrefs.setJoinedCoupons(false);
                CouponPrefs.setCouponSize(1);
                CouponPrefs.setNewCouponTips(bean.getContent());
                EventBus.getDefault().post(new EventWalletCoupons());
            }
        }
    }

    /**
     * 保存小秘书消息
     */
    public static void saveSecretaryMessage(Context context,String orgContent, PlayMessageBean playMessage, String receiveTime, int pushCode) {
        // A null bean saves nothing and adds no tag.
        if (playMessage == null) {
            return;
        }
        SystemMessage systemMessage = new SystemMessage();
        // The key is the current millisecond as a string, so two saves in the same millisecond
        // share a key.
        systemMessage.setKey(System.currentTimeMillis() + "");
        systemMessage.setIsReaded(false);
        // receiveTime must be a decimal long. Otherwise Long.parseLong throws before anything is
        // inserted.
        systemMessage.setReceiveTime(Long.parseLong(receiveTime));
        systemMessage.setType(pushCode);
        systemMessage.setExtStr(orgContent);
        systemMessage.setUser_id(UserSession.getHxUserId());
        // An insert failure is only printed. The tag and the refresh event still happen.
        try {
            DaoProvider.getPlayerDao().insertMessage(systemMessage, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The tag uses the title, falling back to the content when the title is empty.
        TagHelper.addSystemTag(TagType.SECRETARY, StringUtils.isEmptyOrNullStr(playMessage.getTitle()) ? playMessage.getContent() : playMessage.getTitle(), systemMessage.getReceiveTime(), context);
        EventBus.getDefault().post(new EventRefreshTagList(ResUtil.getString(R.string.a_1558), false));
    }


    public static void handleMasterStatus(String orgContent){
        JSONObject jsonStatus = JSON.parseObject(orgContent);
        // The payload must hold an integer "status". Without it, intValue() on null throws
        // NullPointerException.
        PlayUtil.saveMasterStatus(jsonStatus.getInteger("status").intValue());
        EventBus.getDefault().post(new EventMasterStatusChanged());
    }

    /**
     * 处理被关注消息
     */
    public static void handleFocusonMessage(Context context,ContentMessage message, String orgContent, String receiveTime) {
        // Unlike handlePlayMessage, the notification is shown whether or not the app is in the
        // background. Follows are saved with code 2011.
        PushFocusonBean bean = JSON.parseObject(orgContent, PushFocusonBean.class);
        saveFocusonMessage(context,orgContent,bean, receiveTime,2011);
        CouponPrefs.setFocusOn(true);
        EventBus.getDefault().post(new FanMsg());

        Bundle bundle = new Bundle();
        bundle.putInt("notify_type",1001);
        Intent intent = NotificationUtil.showNotification(context, message, bean.getContent(),null, null, bundle,-1);
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

    }

    /**
     * 保存被关注消息
     */
    public static void saveFocusonMessage(Context context,String orgContent, PushFocusonBean bean, String receiveTime,int pushCode) {
        SystemMessage systemMessage = new SystemMessage();
        systemMessage.setKey(System.currentTimeMillis() + "");
        systemMessage.setIsReaded(false);
        systemMessage.setReceiveTime(Long.parseLong(receiveTime));
        systemMessage.setType(pushCode);
        systemMessage.setExtStr(orgContent);
        systemMessage.setUser_id(UserSession.getHxUserId());
        // Not wrapped in try, unlike saveSecretaryMessage. An insert exception propagates to the
        // caller and skips the tag and the event.
        DaoProvider.getPlayerDao().insertMessage(systemMessage, 1);
        TagHelper.addSystemTag(TagType.SECRETARY, bean.getContent(), systemMessage.getReceiveTime(), context);
        EventBus.getDefault().post(new EventRefreshTagList(ResUtil.getString(R.string.a_1558),false));
    }

}
