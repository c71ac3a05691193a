/*
 * Shows the message notification settings as a column of switch rows, and each row is backed by an
 * int flag field on the activity. On create, initView binds the rows and applies any settings JSON
 * cached for the current user, and then the presenter is asked to load settings. The presenter's
 * result comes back through showSettings into applySettings, which copies the flags into fields,
 * redraws the switches and writes the flags to MMKV. A tap in onClickSwitch flips one flag,
 * redraws that row and sends the whole set through submitSettings, and hideLoading writes the
 * flags and the entity back to MMKV. On finish, a change of the mute flag since the last load is
 * reported to React Native as an event.
 */
package com.evmebex.android.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.main.entity.EventsEntity;
import com.evmebex.android.main.entity.SettingsEntity;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.oss.R;
import com.evmebex.reactnative.utils.NativeCallRn;
import com.evmebex.widgets.CommonSwitchLayout;
import com.evmebex.widgets.TitleBarWhite;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.velnedor.NotificationHelper;
import app.mvp.contract.SettingsContractPresenter;
import app.mvp.contract.SettingsView;
import app.presenter.SettingsPresenter;
import app.upload.RequestParams;

/**
 * Acts as both the presenter's view and the listener for every switch row, so onClickSwitch tells
 * rows apart by comparing the layout reference with each row field.
 */
public class MsgPromptActivity extends BaseMvpActivity<SettingsView, SettingsContractPresenter> implements SettingsView, CommonSwitchLayout.OnClickSwitchListener {

    /**
     * Loaded values are copied into these flags unchanged, and a tap only ever stores 0 or 1, so a
     * non-zero loaded value turns into 0 on its first tap.
     */
    public int mute;//消息免打扰
    public int recommend;//精选推荐
    public int privateChat;//私聊提示
    public int friendOnline;//好友上线提示
    /**
     * These flags are filled from the events of the same role in applySettings, except that
     * comment is taken from getReply and privateChat from getMprivate.
     */
    public int follow;
    public int like;
    public int comment;
    public int gift;
    public int chatroom;
    public int activity;
    public int xms;
    public int initialMute;//初始的消息免打扰状态

    /**
     * One row per flag, and the field a row matches in onClickSwitch decides which flag it flips.
     */
    public CommonSwitchLayout muteLayout, privateChatLayout, friendOnlineLayout, followLayout, likeLayout, commentLayout, giftLayout, activityLayout, chatroomLayout, xmsLayout;
    public TitleBarWhite titleBar;

    /** 消息免打扰项之外的布局容器 */
    public LinearLayout contentLayout;
    
    /**
     * The last entity received from the cache or the presenter; it is null until one arrives, and
     * hideLoading serializes it as it stands.
     */
    public SettingsEntity settings;

    /**
     * Read from the launching intent's "source" extra and null when that extra is absent; finish
     * skips the mute event when it equals "SCENE_ACTIVITY_SIGN".
     */
    public String source;

    @Override
    public int getResourceId() {

        return R.layout.activity_setting_msg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = null;
        Intent intent = getIntent();
        if (intent != null) {
            data = intent.getExtras();
        }
        if (data != null && data.containsKey("source")) {
            source = data.getString("source");
        }
        // initView must run before loadSettings, because it assigns the row and container fields
        // that applySettings uses and it shows the cached state before the presenter answers.
        initView();
        // The presenter's answer arrives later through showSettings.
        mPresenter.loadSettings();
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen comes back, for example from the system notification settings, a
        // mute flag of 0 while system notifications are off triggers a click on the mute row's
        // mRel_show view, the same click a user would make; once mute is 1 the check fails and
        // nothing is repeated.
        if(!NotificationHelper.isNotificationEnabled() && mute == 0) {
            muteLayout.findViewById(com.evmebex.reactnative.R.id.mRel_show).callOnClick();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a presenter that was never created; otherwise its pending requests
        // are cancelled as the screen goes.
        if (mPresenter != null) {
            mPresenter.cancelRequestOnDestroy();
        }
    }

    @Override
    public SettingsContractPresenter createPresenter() {
        return new SettingsPresenter();
    }

    @Override
    public void showLoading() {
        showLoadingDialog(true);
    }

    @Override
    public void showLoading2() {

    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void hideLoading() {
        // Each flag is stored under its own key with the current user id appended, so accounts on
        // one device keep separate values, and the key names must stay the same as in
        // applySettings. For example, user id 42 with mute 1 stores 1 under "settings42", and like
        // is stored under "settings_UP".
        MmkvHelper.saveInt("settings" + UserSession.getHxUserId(), mute);
        MmkvHelper.saveInt("settingsBOUTIQUE" + UserSession.getHxUserId(), recommend);
        MmkvHelper.saveInt("settings_CHAT" + UserSession.getHxUserId(), privateChat);
        MmkvHelper.saveInt("settings_ONLINE" + UserSession.getHxUserId(), friendOnline);
        MmkvHelper.saveInt("settings_FOLLOW" + UserSession.getHxUserId(), follow);
        MmkvHelper.saveInt("settings_UP" + UserSession.getHxUserId(), like);
        MmkvHelper.saveInt("settings_COMMENT" + UserSession.getHxUserId(), comment);
        MmkvHelper.saveInt("settings_GIFT" + UserSession.getHxUserId(), gift);
        MmkvHelper.saveInt("settings_CHATROOM" + UserSession.getHxUserId(), chatroom);
        MmkvHelper.saveInt("settings_xms" + UserSession.getHxUserId(), xms);
        MmkvHelper.saveInt("settings_ACTIVITY" + UserSession.getHxUserId(), activity);
        // The entity is cached as JSON, and initView reads this key back the next time the screen
        // opens.
        MmkvHelper.saveString("settings_JSON" + UserSession.getHxUserId(), JSON.toJSONString(settings));
    }

    @Override
    public void initWidgets() {

    }

    public void initView() {
        titleBar = findViewById(com.evmebex.reactnative.R.id.fragment_container_TB);
        titleBar.setDarkStyle(true);
        titleBar.setLineVisibility(View.VISIBLE);
        titleBar.setTitleBarWithLeftImage(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2209), () -> false);

        muteLayout = (CommonSwitchLayout) findViewById(R.id.msg_prompt_mute_layout);
        muteLayout.refreshLayout(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2215));
        muteLayout.setPaddingLineShow(false);

        privateChatLayout = (CommonSwitchLayout) findViewById(R.id.private_chat_layout);
        privateChatLayout.refreshLayout(ResUtil.getString(R.string.a_2203));
        privateChatLayout.setPaddingLineShow(false);

        friendOnlineLayout = (CommonSwitchLayout) findViewById(R.id.friend_online_layout);
        friendOnlineLayout.refreshLayout("好友上线提醒");
        friendOnlineLayout.setPaddingLineShow(false);

        // contentLayout holds every row except mute; applySettings and toggleMute hide it while
        // mute is 1.
        contentLayout = (LinearLayout) findViewById(R.id.msg_prompt_content);

        followLayout = (CommonSwitchLayout) findViewById(R.id.attention_layout);
        followLayout.refreshLayout(ResUtil.getString(R.string.a_2206));

        likeLayout = (CommonSwitchLayout) findViewById(R.id.like_layout);
        likeLayout.refreshLayout(ResUtil.getString(R.string.a_2207));

        commentLayout = (CommonSwitchLayout) findViewById(R.id.comment_layout);
        commentLayout.refreshLayout(ResUtil.getString(R.string.a_2208));
        commentLayout.setPaddingLineShow(false);

        giftLayout = (CommonSwitchLayout) findViewById(R.id.gift_layout);
        giftLayout.refreshLayout(ResUtil.getString(R.string.notify_setting_gift));

        chatroomLayout = (CommonSwitchLayout) findViewById(R.id.chatroom_layout);
        chatroomLayout.refreshLayout(ResUtil.getString(R.string.notify_setting_chatroom));
        chatroomLayout.setPaddingLineShow(false);

        xmsLayout = (CommonSwitchLayout) findViewById(R.id.xms_layout);
        xmsLayout.refreshLayout("小秘书通知");

        activityLayout = (CommonSwitchLayout) findViewById(R.id.activity_layout);
        activityLayout.refreshLayout(ResUtil.getString(R.string.notify_setting_activity));
        activityLayout.setPaddingLineShow(false);

        // Listeners are set before the cached settings are applied below, because applySettings
        // may trigger a click on the mute row.
        muteLayout.setOnClickSwitch(this);
        privateChatLayout.setOnClickSwitch(this);
        friendOnlineLayout.setOnClickSwitch(this);
        followLayout.setOnClickSwitch(this);
        likeLayout.setOnClickSwitch(this);
        commentLayout.setOnClickSwitch(this);
        giftLayout.setOnClickSwitch(this);
        chatroomLayout.setOnClickSwitch(this);
        xmsLayout.setOnClickSwitch(this);
        activityLayout.setOnClickSwitch(this);

        // The empty default means nothing is cached, so the fields keep 0 and the rows keep their
        // initial look until the presenter answers.
        String json = MmkvHelper.getStringOrDefault("settings_JSON" + UserSession.getHxUserId(), "");
        if(!TextUtils.isEmpty(json)) {
            settings = JSON.parseObject(json, SettingsEntity.class);
            applySettings(settings);
        }

    }

    /**
     * Runs with the cached entity and again with the presenter's entity; a null entity changes
     * nothing.
     */
    public final void applySettings(SettingsEntity settings) {
        if(settings == null) {
            return;
        }
        // initialMute is reset on every apply, so finish compares against the most recently loaded
        // value, not the first one.
        mute = initialMute = settings.getMute();
        if (mute == 1) {
            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
        }
        setSwitchState(muteLayout, mute);
        EventsEntity events = settings.getEvents();
        // Without events only mute is applied, so the other fields keep their earlier values,
        // nothing is written to MMKV and the automatic mute click below does not run.
        if (events == null) {
            return;
        }
        recommend = events.getRecommend();
        privateChat = events.getMprivate();
        follow = events.getFollow();
        like = events.getLike();
        comment = events.getReply();
        friendOnline = events.getFriend();
        gift = events.getGift();
        chatroom = events.getChatroom();
        activity = events.getActivity();
        xms = events.getXms();
        setSwitchState(muteLayout, mute);
        setSwitchState(privateChatLayout, privateChat);
        setSwitchState(friendOnlineLayout, friendOnline);
        setSwitchState(followLayout, follow);
        setSwitchState(likeLayout, like);
        setSwitchState(commentLayout, comment);
        setSwitchState(giftLayout, gift);
        setSwitchState(chatroomLayout, chatroom);
        setSwitchState(xmsLayout, xms);
        setSwitchState(activityLayout, activity);

        // These are the same keys as in hideLoading, so the cache matches what was just shown.
        MmkvHelper.saveInt("settings" + UserSession.getHxUserId(), mute);
        MmkvHelper.saveInt("settingsBOUTIQUE" + UserSession.getHxUserId(), recommend);
        MmkvHelper.saveInt("settings_CHAT" + UserSession.getHxUserId(), privateChat);
        MmkvHelper.saveInt("settings_ONLINE" + UserSession.getHxUserId(), friendOnline);
        MmkvHelper.saveInt("settings_FOLLOW" + UserSession.getHxUserId(), follow);
        MmkvHelper.saveInt("settings_UP" + UserSession.getHxUserId(), like);
        MmkvHelper.saveInt("settings_COMMENT" + UserSession.getHxUserId(), comment);
        MmkvHelper.saveInt("settings_GIFT" + UserSession.getHxUserId(), gift);
        MmkvHelper.saveInt("settings_CHATROOM" + UserSession.getHxUserId(), chatroom);
        MmkvHelper.saveInt("settings_xms" + UserSession.getHxUserId(), xms);
        MmkvHelper.saveInt("settings_ACTIVITY" + UserSession.getHxUserId(), activity);
        // With notifications off and mute at 0, the tap is triggered only after the events have
        // been applied and cached, so the submitted flags are the loaded ones.
        if(!NotificationHelper.isNotificationEnabled() && mute == 0) {
            if(muteLayout != null) {
                muteLayout.findViewById(com.evmebex.reactnative.R.id.mRel_show).callOnClick();
                return;
            }
        }
    }

    /**
     * Every flag is sent at once, so each tap resends all of them; recommend is never changed on
     * this screen and is only passed on as loaded, and the fifth argument is always 0.
     */
    public final void submitSettings() {
        mPresenter.saveNotifySettings(mute, recommend, privateChat, friendOnline, 0, follow, like, comment, gift, chatroom, xms, activity);
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), false);
    }

    @Override
    public void showSettings(SettingsEntity entity) {
        this.settings = entity;
        applySettings(entity);
    }

    @Override
    public void onClickSwitch(CommonSwitchLayout layout, ImageView view) {
        // When offline, the tap is refused with a toast and no flag or switch changes.
        if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
            ToastUtil.s(getResources().getString(R.string.a_0210));
            return;
        }
        if (layout == muteLayout) {
            // Unmuting (mute going from 1 to 0) goes ahead only when system notifications are on;
            // otherwise a dialog offers to open the system settings and mute stays 1. Muting goes
            // through directly.
            if(mute == 1) {
                if(!NotificationHelper.isNotificationEnabled()) {
                    CommonDialog.Builder builder = new CommonDialog.Builder(this);
                    builder.setContent(getResources().getString(R.string.im_notify_guide));
                    builder.setNegativeButton(getResources().getString(R.string.a_0160), (dialog, dialogView, action) -> {
                        if(dialog != null) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton(getResources().getString(R.string.setting), (dialog, dialogView, action) -> {
                        if(dialog != null) {
                            dialog.dismiss();
                        }
                        // When the user returns, onResume sees mute 1 and does not click again.
                        NotificationHelper.openSettings(MsgPromptActivity.this);
                    });
                    builder.show();
                } else {
                    toggleMute();
                }
            } else {
                toggleMute();
            }
        } else if (layout == privateChatLayout) {
            // Each remaining branch flips its flag, with 0 becoming 1 and any other value becoming
            // 0, then redraws the row and submits the full set. For example, follow loaded as 2
            // becomes 0 on the first tap.
            if (privateChat == 0) {
                privateChat = 1;
            } else {
                privateChat = 0;
            }
            setSwitchState(layout, privateChat);
            submitSettings();
        } else if (layout == friendOnlineLayout) {
            if (friendOnline == 0) {
                friendOnline = 1;
            } else {
                friendOnline = 0;
            }
            setSwitchState(layout, friendOnline);
            submitSettings();
        } else if (layout == followLayout) {
            if (follow == 0) {
                follow = 1;
            } else {
                follow = 0;
            }
            setSwitchState(layout, follow);
            submitSettings();
        } else if (layout == likeLayout) {
            if (like == 0) {
                like = 1;
            } else {
                like = 0;
            }
            setSwitchState(layout, like);
            submitSettings();
        } else if (layout == commentLayout) {
            if (comment == 0) {
                comment = 1;
            } else {
                comment = 0;
            }
            setSwitchState(layout, comment);
            submitSettings();
        } else if (layout == giftLayout) {
            if(gift == 0) {
                gift = 1;
            } else {
                gift = 0;
            }
            setSwitchState(layout, gift);
            submitSettings();
        } else if (layout == chatroomLayout) {
            if(chatroom == 0) {
                chatroom = 1;
            } else {
                chatroom = 0;
            }
            setSwitchState(layout, chatroom);
            submitSettings();
        } else if(layout == xmsLayout) {
            if(xms == 0) {
                xms = 1;
            } else {
                xms = 0;
            }
            setSwitchState(layout, xms);
            submitSettings();
        } else if(layout == activityLayout) {
            if(activity == 0) {
                activity = 1;
            } else {
                activity = 0;
            }
            setSwitchState(layout, activity);
            submitSettings();
        }
    }

    /**
     * Flips mute and shows contentLayout only when mute ends up 0; writing the value into settings
     * keeps the JSON cached by hideLoading in step with it.
     */
    public final void toggleMute() {
        if (mute == 1) {
            mute = 0;
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            mute = 1;
            contentLayout.setVisibility(View.GONE);
        }
        if(settings != null) {
            settings.setMute(mute);
        }
        setSwitchState(muteLayout, mute);
        submitSettings();
    }

    @Override
    public boolean isAlived() {
        // Reports the screen as alive until finishing has started.
        return !isFinishing();
    }

    @Override
    public void showError(String err) {
        // Empty or null error text shows no toast.
        if (!TextUtils.isEmpty(err)) {
            ToastUtil.s(err);
        }
    }

    /**
     * A state of 1 shows the switch_off drawable, and 0 or any other value shows switch_on; for
     * example, mute 1 draws switch_off on the mute row.
     */
    public final void setSwitchState(CommonSwitchLayout layout, int state) {
        if (state == 1) {
            layout.setShowSwitch(R.drawable.switch_off);
        } else {
            layout.setShowSwitch(R.drawable.switch_on);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void finish() {
        // For example, mute loaded as 0 and toggled once gives 0 != 1, so unless source is
        // SCENE_ACTIVITY_SIGN, React Native receives EventAllNotificationMute with a JSON body
        // holding mute 1. Toggled twice, the values match and nothing is sent. The event is sent
        // before super.finish runs.
        if(initialMute != mute && !"SCENE_ACTIVITY_SIGN".equals(source)) {
            RequestParams params = RequestParams.create();
            params.put("mute", mute);
            NativeCallRn.event("EventAllNotificationMute", params.toJson());
        }
        super.finish();
    }
}
