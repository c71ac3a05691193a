/*
 * Shows the user's settings screen and acts on each row's tap. Three chatroom and Wi-Fi switches
 * are stored in MmkvHelper under keys that end with the current user id, and the forum switch is
 * stored through EsportsPrefs and also sent to the server. Other rows open sub-screens or build
 * chains of dialogs that clear stored chat data or cached files. Logging out checks the network,
 * calls the server, and then always runs the same local teardown in logout2. initViews registers a
 * receiver for "SETTING_NEW_VERSION" that rewrites the version label; this runs before the quiet
 * update check in onCreate, and onDestroy unregisters the receiver.
 */
package com.evmebex.android.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TagUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.mvpbase.BaseActivity;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.evmebex.dialog.CommonDarkListDialog;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.im.sdk.util.ConversationStore;
import com.evmebex.oss.R;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cache.MmkvHelper;
import app.social.control.ModuleHolder;
import app.social.control.GiftModule;
import app.mvp.observer.PresenterCallbacks;
import app.mvp.observer.LoadingObserver;
import app.core.config.observer.EmptyObserver;
import app.chatroom.launch.ChatRoomUtils;
import app.config2.ChatroomSettings;
import app.velnedor.VideoCacheConfig;
import app.image.ImageManager;
import app.config.UserSession;
import app.esports.prefs.EsportsPrefs;
import app.update.UpdateManager;
import app.profile.repo.ProfileModel;
import app.db.DaoProvider;
import analytics.SensorsTracker;
import app.config2.StoragePaths;
import app.badge.manager.BadgeManager;
import g.q.c.e.model.RecommendModel;

import java.io.File;

/**
 * 描述：个人设置页
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Logout confirmation dialog. It is kept in a field so finish() and a repeated tap can dismiss
     * it; both of its buttons read this field when tapped.
     */
    public CommonDialog confirmDialog;
    public ImageView wifiSwitch;
    public ImageView pushSwitch;
    public TextView versionText;
    /**
     * First-level menu with two clear options. Each option dismisses this menu and
     * clearCacheDialog before it builds a new second-level dialog.
     */
    public CommonDarkListDialog clearDataDialog;
    /**
     * Second-level confirmation dialog for whichever clear option was picked. Its single item
     * dismisses it and then does the work.
     */
    public CommonDarkListDialog clearCacheDialog;
    public TitleBarWhite titleBar2;
    public View debugEntryView;
    public ImageView enterRoomSwitch;
    public ImageView bigGiftSwitch;
    /**
     * Registered at the end of initViews and unregistered in onDestroy, both under the same action
     * string.
     */
    public ShowNewUpdateBroadcastReceiver updateReceiver;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be set before initViews, because initViews looks up every row and
        // switch with findViewById.
        setContentView(R.layout.activity_setting_layout22);
        initViews();
        // The quiet check passes false; the manual "check version" row passes true.
        UpdateManager.getInstance().checkUpdate(false);
    }

    @Override
    public void finish() {
        // Closes a confirmation dialog that is still showing before the activity goes away, so its
        // window is not left attached to a finished activity.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        super.finish();
    }

    @Override
    public void immersive() {
        // The same dark background colour is passed for both colour arguments.
        ImmersiveModeUtils.immersiveAboveAPI23(this,
                ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg),
                ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), false);
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void onDestroy() {
        // The receiver is null only if initViews never got as far as creating it. In that case
        // there is nothing to unregister.
        if (updateReceiver != null) {
            BroadcastCenter.getInstance().unregisterReceiver(updateReceiver, "SETTING_NEW_VERSION");
        }
        super.onDestroy();
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_setting_layout22;
    }


    /**
     * Wires every row to onClick, sets each switch icon from its stored value, sets up the title
     * bar, and finally registers the update receiver. Each switch's key and default here must
     * match the ones used in onClick, or the icon shown will not match what a tap toggles.
     */
    public void initViews() {
        findViewById(R.id.ll_chatroom_big_gift_show).setOnClickListener(this);
        findViewById(R.id.ll_chatroom_enter_room_show).setOnClickListener(this);
        findViewById(R.id.ll_wifi_setting).setOnClickListener(this);
        findViewById(R.id.gameforum_push_switch).setOnClickListener(this);
        findViewById(R.id.ll_msg_prompt).setOnClickListener(this);
        findViewById(R.id.ll_private_setting).setOnClickListener(this);
        findViewById(R.id.ll_clear).setOnClickListener(this);
        findViewById(R.id.ll_setting_feed_back).setOnClickListener(this);
        findViewById(R.id.ll_check_version).setOnClickListener(this);
        findViewById(R.id.ll_about).setOnClickListener(this);
        findViewById(R.id.ll_remark_good).setOnClickListener(this);
        findViewById(R.id.ll_account_security).setOnClickListener(this);
        findViewById(R.id.ll_login_out).setOnClickListener(this);
        // These three rows are made visible in code no matter how the layout sets them.
        findViewById(R.id.ll_msg_prompt).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_private_setting).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_login_out).setVisibility(View.VISIBLE);
        // The privacy row does its work only when a gift module is available. The page address is
        // built from the app's H5 service base address, and the tap is recorded for analytics in
        // either case.
        findViewById(R.id.privacy_policy).setOnClickListener(view -> {
            final GiftModule module = ModuleHolder.getInstance().getGiftModule();
            if (module != null) {
                String url = AppMaster.getInstance().getOtherH5ServiceAddr() + "/faraway/dist/appagreement.html#/shared-list?lygdiynav";
                module.sendGift(getString(R.string.a_0505),url);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        wifiSwitch = this.findViewById(R.id.set_wifi);

        // The key is the prefix plus the user id, so each account keeps its own value; for user id
        // 42 the key is set_wifi_sp42. This switch defaults to off when nothing is stored.
        boolean isOnlyWifiOpen = MmkvHelper.getBooleanOrDefault("set_wifi_sp"
                + UserSession.getHxUserId(), false);
        if (isOnlyWifiOpen) {
            wifiSwitch.setImageResource(R.drawable.switch_on);
        } else {
            wifiSwitch.setImageResource(R.drawable.switch_off);
        }

        pushSwitch = this.findViewById(R.id.set_push);

        // Unlike the other switches, this one is not keyed by user id. It comes from EsportsPrefs.
        boolean isOpenPush = EsportsPrefs.isShowNewEsportsForum();
        if (isOpenPush) {
            pushSwitch.setImageResource(R.drawable.switch_on);
        } else {
            pushSwitch.setImageResource(R.drawable.switch_off);
        }

        versionText = (TextView) this.findViewById(R.id.version_text);
        // The title bar id comes from a different module's R class than the rest of this layout.
        titleBar2 = (TitleBarWhite) this.findViewById(com.evmebex.reactnative.R.id.fragment_container_TB);
        titleBar2.setTitle(this.getString(R.string.a_0295));
        titleBar2.setLeftImageVisiable(true);
        titleBar2.setDarkStyle(true);
        titleBar2.setLineVisibility(View.VISIBLE);
        titleBar2.setUpLeftImage(new TitleBarWhite.OnLeftImageClickListener() {
            @Override
            public boolean onLeftImageClick() {
                finish();
                return false;
            }
        });

        debugEntryView = this.findViewById(R.id.debug_tools_entry);
        // The debug tools entry is shown only when ChatroomSettings.isX86Device() returns true;
        // otherwise it is removed from layout with GONE.
        if (ChatroomSettings.isX86Device() ) {
            debugEntryView.setVisibility(View.VISIBLE);
        } else {
            debugEntryView.setVisibility(View.GONE);
        }

        bigGiftSwitch = this.findViewById(R.id.set_chatroom_big_gift_show);
        // Both chatroom display switches default to on when nothing is stored, which differs from
        // the Wi-Fi switch.
        boolean isShowBigGift = MmkvHelper.getBooleanOrDefault("set_chatroom_big_gift_show_sp"
                + UserSession.getHxUserId(), true);
        if (isShowBigGift) {
            bigGiftSwitch.setImageResource(R.drawable.switch_on);
        } else {
            bigGiftSwitch.setImageResource(R.drawable.switch_off);
        }

        enterRoomSwitch = this.findViewById(R.id.set_chatroom_enter_room_show);

        boolean isShowEnterRoom = MmkvHelper.getBooleanOrDefault("set_chatroom_enter_room_show_sp"
                + UserSession.getHxUserId(), true);
        if (isShowEnterRoom) {
            enterRoomSwitch.setImageResource(R.drawable.switch_on);
        } else {
            enterRoomSwitch.setImageResource(R.drawable.switch_off);
        }

        // A fresh receiver is created on every initViews call, and onDestroy unregisters only the
        // last one.
        updateReceiver = new ShowNewUpdateBroadcastReceiver();
        BroadcastCenter.getInstance().registerReceiver(updateReceiver, "SETTING_NEW_VERSION");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each switch case reads the stored value, shows the opposite icon, and saves the opposite
        // value. Navigation rows start their activity, and every tap, whatever the row, is
        // recorded for analytics at the end.
        switch (v.getId()) {
            case R.id.ll_chatroom_enter_room_show:
                // On a first tap with nothing stored, the default true is read, so the icon turns
                // off and false is saved.
                boolean isShowEnterRoom = MmkvHelper.getBooleanOrDefault("set_chatroom_enter_room_show_sp"
                        + UserSession.getHxUserId(), true);
                if (isShowEnterRoom) {
                    enterRoomSwitch.setImageResource(R.drawable.switch_off);
                    MmkvHelper.saveBoolean("set_chatroom_enter_room_show_sp"
                            + UserSession.getHxUserId(), false);
                } else {
                    enterRoomSwitch.setImageResource(R.drawable.switch_on);
                    MmkvHelper.saveBoolean("set_chatroom_enter_room_show_sp"
                            + UserSession.getHxUserId(), true);
                }
                break;
            case R.id.ll_chatroom_big_gift_show:
                boolean isShowBigGift = MmkvHelper.getBooleanOrDefault("set_chatroom_big_gift_show_sp"
                        + UserSession.getHxUserId(), true);
                if (isShowBigGift) {
                    bigGiftSwitch.setImageResource(R.drawable.switch_off);
                    MmkvHelper.saveBoolean("set_chatroom_big_gift_show_sp"
                            + UserSession.getHxUserId(), false);
                } else {
                    bigGiftSwitch.setImageResource(R.drawable.switch_on);
                    MmkvHelper.saveBoolean("set_chatroom_big_gift_show_sp"
                            + UserSession.getHxUserId(), true);
                }
                break;
            case R.id.ll_wifi_setting:// wifi
                // Because the default here is false, a first tap turns the Wi-Fi switch on and
                // saves true.
                boolean contain = MmkvHelper.getBooleanOrDefault("set_wifi_sp"
                        + UserSession.getHxUserId(), false);
                if (contain) {
                    wifiSwitch.setImageResource(R.drawable.switch_off);
                    MmkvHelper.saveBoolean("set_wifi_sp"
                            + UserSession.getHxUserId(), false);
                } else {
                    wifiSwitch.setImageResource(R.drawable.switch_on);
                    MmkvHelper.saveBoolean("set_wifi_sp"
                            + UserSession.getHxUserId(), true);
                }
                break;
            case R.id.ll_account_security:// 账户安全
                startActivity(new Intent(this, AccountSecurityActivity.class));
                break;
            case R.id.ll_msg_prompt:// 通知：消息提示设置
                startActivity(new Intent(this, MsgPromptActivity.class));
                break;
            case R.id.ll_private_setting:
                startActivity(new Intent(this, PrivateSettingActivity.class));
                break;
            case R.id.gameforum_push_switch:
                // The local preference is flipped first. It is then read back and sent to the
                // server through changeCommunity. EmptyObserver is the result handler, and this
                // method has no code that undoes the local change if the request fails.
                boolean isOpenPush = EsportsPrefs.isShowNewEsportsForum();
                if (isOpenPush) {
                    pushSwitch.setImageResource(R.drawable.switch_off);
                    EsportsPrefs.setShowNewEsportsForum(false);
                } else {
                    pushSwitch.setImageResource(R.drawable.switch_on);
                    EsportsPrefs.setShowNewEsportsForum(true);
                }

                boolean isExpose = EsportsPrefs.isShowNewEsportsForum();
                RecommendModel.getInstance().changeCommunity(SettingActivity.this,
                        isExpose, new EmptyObserver<>());
                break;
            case R.id.ll_clear:
                // Any earlier menu that is still showing is dismissed first, so repeated taps do
                // not stack menus.
                if (clearDataDialog != null && clearDataDialog.isShowing()) {
                    clearDataDialog.dismiss();
                    clearDataDialog = null;
                }
                CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(SettingActivity.this);
                // First option: clear chat data. Tapping it opens a confirmation whose only item
                // label joins the a_0173 string with this option's own label.
                builder.addItem(new CommonDarkListDialog.DarkListItem(getResources().getString(R.string.a_0572), new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (clearDataDialog != null) {
                            if (clearDataDialog.isShowing()) {
                                clearDataDialog.dismiss();
                                clearDataDialog = null;
                            }
                        }

                        if (clearCacheDialog != null) {
                            if (clearCacheDialog.isShowing()) {
                                clearCacheDialog.dismiss();
                                clearCacheDialog = null;
                            }
                        }
                        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(SettingActivity.this);
                        builder.addItem(new CommonDarkListDialog.DarkListItem(getResources().getString(R.string.a_0173) + getResources().getString(R.string.a_0572), new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                if (clearCacheDialog != null) {
                                    if (clearCacheDialog.isShowing()) {
                                        clearCacheDialog.dismiss();
                                        clearCacheDialog = null;
                                    }
                                }
                                // Deletes every row in the user DAO and calls deleteConversation
                                // with a null id and true. A success toast then shows right away,
                                // on this same call path.
                                DaoProvider.getUserDao().deleteAll();
                                ConversationStore.deleteConversation((String) null, true);
                                ToastUtil.show(SettingActivity.this, R.drawable.icon_release_success, getResources().getString(R.string.a_0643));
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }));
                        clearCacheDialog = builder.create();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }));

                // Second option: clear the cache. Its confirmation label is built the same way as
                // the first option's, using the a_0573 string.
                builder.addItem(new CommonDarkListDialog.DarkListItem(getResources().getString(R.string.a_0573), new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (clearDataDialog != null) {
                            if (clearDataDialog.isShowing()) {
                                clearDataDialog.dismiss();
                                clearDataDialog = null;
                            }
                        }

                        if (clearCacheDialog != null) {
                            if (clearCacheDialog.isShowing()) {
                                clearCacheDialog.dismiss();
                                clearCacheDialog = null;
                            }
                        }
                        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(SettingActivity.this);
                        builder.addItem(new CommonDarkListDialog.DarkListItem(getResources().getString(R.string.a_0173) + getResources().getString(R.string.a_0573), new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                if (clearCacheDialog != null) {
                                    if (clearCacheDialog.isShowing()) {
                                        clearCacheDialog.dismiss();
                                        clearCacheDialog = null;
                                    }
                                }
                                // RxUtils.io runs doSth and passes its return value to onNext,
                                // which shows the success toast once the file work has returned.
                                RxUtils.io(SettingActivity.this, new RxUtils.RxSimpleTask() {
                                    @NonNull
                                    @Override
                                    public Object doSth(Object... params) {
                                        // Clears the image cache and the "volley" folder under
                                        // getCacheDir(). The "volley" folder is deleted only if it
                                        // exists, while the video folder is deleted with no
                                        // existence check. That folder's name is appended directly
                                        // to getDataCacheDirPath(), so the path must already end
                                        // with a separator.
                                        ImageManager.clearCache();
                                        File file = new File(getCacheDir(), "volley");
                                        if (file.exists()) {
                                            FileUtils.deleteDir(file.getAbsolutePath());
                                        }
                                        //清理视频文件
                                        FileUtils.deleteDir(StoragePaths.getDataCacheDirPath() + "video_capture");
                                        VideoCacheConfig.resetCache();
                                        // onNext ignores this value; it only needs something to
                                        // emit.
                                        return "";
                                    }

                                    @Override
                                    public void onNext(Object result) {
                                        ToastUtil.show(SettingActivity.this, R.drawable.icon_release_success, getResources().getString(R.string.a_0380));
                                    }
                                });
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }));
                        clearCacheDialog = builder.create();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }));
                // Stores the first-level menu so the next tap on this row, or the nested handlers,
                // can dismiss it.
                clearDataDialog = builder.create();
                break;
            case R.id.ll_setting_feed_back:// 意见反馈
                Intent intent = new Intent(SettingActivity.this, GameFeedBackActivity.class);
                // Passes "1" as the feed_from extra to tell the feedback screen where it was
                // opened from.
                intent.putExtra("feed_from", "1");
                startActivity(intent);
                break;
            case R.id.ll_check_version:// 检查版本更新提示
                UpdateManager.getInstance().checkUpdate(true);
                break;
            case R.id.ll_remark_good:// 去评分
                try {
                    // Opens this package's listing through the market scheme, and both branches
                    // build the same intent. If no app can handle the URI, startActivity throws
                    // ActivityNotFoundException, and the catch shows a toast instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent scoreIntent = new Intent(Intent.ACTION_VIEW, uri);
                        scoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(scoreIntent);
                    } else {
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent scoreIntent = new Intent(Intent.ACTION_VIEW, uri);
                        scoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(scoreIntent);
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(SettingActivity.this, getResources().getString(R.string.a_0341));
                }
                break;
            case R.id.ll_about:// 关于我们
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.ll_login_out:// 退出登录
                // Dismisses a logout dialog that is still showing before building a new one, so
                // two are never open together.
                CommonDialog dialog = confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    confirmDialog.dismiss();
                    confirmDialog = null;
                }
                CommonDialog.Builder builder2 = new CommonDialog.Builder(this);
                builder2.setDarkTheme(true);
                builder2.setTitle(getResources().getString(R.string.a_0112));
                builder2.setContent(getResources().getString(R.string.a_0381));
                builder2.setNegativeButton(getResources().getString(R.string.a_0160), new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Cancel only closes the dialog, through the field set at the end of this
                        // case.
                        confirmDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                builder2.setPositiveButton(getResources().getString(R.string.a_0173), new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Confirm closes the dialog and then starts the logout request.
                        confirmDialog.dismiss();
                        requestLogout();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // show() both displays the dialog and returns it. Storing it here is what lets the
                // button handlers above reach it through confirmDialog.
                confirmDialog = builder2.show();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Does nothing but show a toast when there is no network. Otherwise it shows a loading dialog
     * and calls the server logout.
     */
    public final void requestLogout() {
        //没有网络的情况下，不执行
        if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
            ToastUtil.showToast(getResources().getString(R.string.a_0210));
            return;
        }
        // The success callback and the API-error callback both dismiss this loading dialog and
        // then call logout2. So local logout goes ahead even when the server call fails with an
        // API error.
        showLoadingDialog();
        ProfileModel.getInstance().logout(new LoadingObserver(null, new PresenterCallbacks.ResultListener<Object>() {
            @Override
            public void onResult(Object o) {
                SettingActivity.this.dismissLoadingDialog();
                logout2();
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                SettingActivity.this.dismissLoadingDialog();
                logout2();
            }
        }));
    }

    /**
     * Leaves any chat room, records the logout for analytics, runs the app-level logout with a
     * "user_logout" tag, and then returns to the login screen.
     */
    public final void logout2() {
        ChatRoomUtils.exitChatRoom();
        SensorsTracker.onLogout();
        MyApplication.getInstance().logout(TagUtils.logoutTag("user_logout"));
        Intent intent = new Intent(SettingActivity.this, RegisterAndLoginActivity.class);
        startActivity(intent);
        // The login activity is started before finishing all others, so it is the one that stays;
        // this settings activity is finished here as well.
        AppManager.getAppManager().finishActivitysExceptAssign(RegisterAndLoginActivity.class);
        // Clears the launcher badge to 0 only when the session user id or token is empty after the
        // app-level logout.
        if(StringUtils.isEmpty(UserSession.getHxUserId())||StringUtils.isEmpty(UserSession.getHxUserToken())){
            BadgeManager.updateBadge(this,0);//直接退出登录之后处理Launcher上的Badge
        }
    }

    /**
     * Inner receiver that updates versionText, so it needs initViews to have set that field first.
     */
    public class ShowNewUpdateBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // Reacts only to the same action string used when registering and unregistering.
            if (intent.getAction().equals("SETTING_NEW_VERSION")) {
                String update = intent.getStringExtra("UPDATE_INFO");
                // When the "UPDATE_INFO" extra is present and not empty, its text is shown; when
                // it is missing or empty, the label falls back to a fixed string resource.
                if (!StringUtils.isEmpty(update)) {
                    versionText.setText(update);
                } else {
                    versionText.setText(getString(R.string.a_0506));
                }
            }
        }
    }
}
