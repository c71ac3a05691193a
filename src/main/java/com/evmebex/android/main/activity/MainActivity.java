/*
 * Hosts the main tabbed screen. It swaps cached tab fragments into one container and keeps the
 * bottom navigation in step. It also turns broadcasts, EventBus events, notification bundles and
 * deep links into tab switches, dialogs and page launches. onCreate picks a starting tab from
 * saved state, stored preferences and intent extras, then registers receivers. It then either
 * shows a floating advertisement or calls initAfterLaunch at once, and that method starts push,
 * location, game-reconnect and welfare-task work. Static pending flags and pendingTabIndex hold
 * tab requests made while the activity is not in front; onResume consumes them, and onDestroy
 * unregisters receivers and resets the shared managers this screen started.
 */
package com.evmebex.android.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.evmebex.android.common.MyApplication;
import com.evmebex.android.common.entity.HomePageEntity;
import com.evmebex.android.common.entity.RnEntity;
import com.evmebex.android.common.entity.RnParamsEntity;
import com.evmebex.android.core.parse.entity.base.TagWithState;
import com.evmebex.android.core.parse.entity.base.Tags;
import com.evmebex.android.core.parse.entity.base.V2SplashConfigEntity;
import com.evmebex.android.customer.chatting.OnlineCustomerActivity;
import com.evmebex.android.events.EventFileDowloadMessage;
import com.evmebex.android.events.EventProfileMyMsg;
import com.evmebex.android.events.friends.EventRefreshFriendList;
import com.evmebex.android.events.gamearea.EventGameAreaSwitchPage;
import com.evmebex.android.events.replay.DataSynEvent;
import com.evmebex.android.events.replay.EventMessageSwitchPage;
import com.evmebex.android.events.replay.EventPlaySwitchPage;
import com.evmebex.android.events.replay.EventProfileSwitchPage;
import com.evmebex.android.game.poker.PokerGameResult;
import com.evmebex.android.im.ImSdkHelper;
import com.evmebex.android.im.activity.IMChatActivity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.bean.FriendList;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.floatingview.task.FloatingTaskView;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.network.NetworkWrapper;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.Rom;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TagUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.main.broadcast.GreenDaoBroadcastReceiver;
import com.evmebex.android.main.broadcast.MainActivityBroadcast;
import com.evmebex.android.main.dialog.MainNoticeDialog;
import com.evmebex.android.main.dialog.MainPopupMessagesNumber;
import com.evmebex.android.main.fragment.BaseTabReactFragment;
import com.evmebex.android.main.fragment.BottomNavigateFragment;
import com.evmebex.android.main.fragment.ChatRoomReactFragment;
import com.evmebex.android.main.fragment.CommunityReactFragment;
import com.evmebex.android.main.fragment.FloatingAdvertisementFragment;
import com.evmebex.android.main.fragment.HomeReactFragment;
import com.evmebex.android.main.fragment.MainChatFragment;
import com.evmebex.android.main.fragment.MeReactFragment;
import com.evmebex.android.me.activity.ReBindPhoneActivity;
import com.evmebex.android.mvpbase.BaseFragment;
import com.evmebex.android.mvpbase.BaseRnActivity;
import com.evmebex.android.quick.bean.CmdHasGodOrderBean;
import com.evmebex.android.quick.view.QuickDialogView;
import com.evmebex.android.receiver.NetworkStateReceiver;
import com.evmebex.android.receiver.extras.JPushContentExtras;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.evmebex.android.replay.activity.OrderCenterActivity;
import com.evmebex.android.replay.bean.push.OrderPushChatBean;
import com.evmebex.android.replay.bean.push.OrderPushProprietaryBean;
import com.evmebex.android.share.ShareSelectFollowActivity;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.cmd.bean.CMDWelfareResultEntity;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;
import com.evmebex.chatroom.entity.CheckPlayGameStatus;
import com.evmebex.chatroom.entity.welfare.WelfareTaskBean;
import com.evmebex.chatroom.entity.welfare.WelfareTaskScene;
import com.evmebex.chatroom.fragment.welfare.WelfareDialogFragment;
import com.evmebex.chatroom.fragment.welfare.WelfareResultDialogFragment;
import com.evmebex.chatroom.game.bombcat.GameExitTipDialog;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.dialog.LoadingDialog;
import com.evmebex.greendao.model.UnreadMessagerEntity;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.im.sdk.network.IMBroadcastReceiver;
import com.evmebex.im.sdk.util.IMConfigToolkit;
import com.evmebex.im.sdk.util.ServiceTimeManager;
import com.evmebex.message.activity.SysMessagesActivity;
import com.evmebex.oss.R;
import com.evmebex.push.bridge.HWPushBridgeImpl;
import com.evmebex.push.bridge.MiPushBridgeImpl;
import com.evmebex.push.bridge.OppoPushBridgeImpl;
import com.evmebex.push.bridge.VivoPushBridgeImpl;
import com.evmebex.reactnative.utils.NativeCallRn;
import com.evmebex.share.entity.ShareEntity;
import com.valrodex.android.game.poker.dialog.PokerGameOverDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.deeplink.SensorsDataDeepLinkCallback;
import com.tencent.bugly.crashreport.CrashReport;

import app.media.audio.AudioMuteManager;
import analytics.SensorsTracker;
import app.voice.IjkVoicePlayer;
import app.cache.MmkvHelper;
import app.chat.notify.NotificationUtil;
import g.q.c.e.preload.EsportsPreloader;
import app.core.client.launch.MainLaunchHelper;
import app.model.settings.SplashModel;
import app.usersync.PlaySyncObserver;
import app.usersync.UserInfoSaver;
import app.usersync.UserSysConfigObserver;
import app.push.helper.LocationHelper;
import app.push.helper.PushHandler;
import app.im.http.MessageModel;
import app.chat.order.OrderChatMessages;
import app.homepage.godfall.push.OrderPushManager;
import app.player.PlayerConfig;
import app.chatroom.listener.StateChangeListener;
import app.order.godorder.GodOrderManager;
import app.update.UpdateManager;
import app.chat.support.ContactManager;
import app.chat.support.DeepLinkParser;
import app.chat.support.DeviceInfo;
import app.chat.support.PageNavigator;
import app.config.CancelablePresenter;
import app.config.RnConfigLoader;
import app.config.UserSession;
import app.core.config.observer.EmptyObserver;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.QuietObserver;
import app.esports.prefs.PrefsReader;
import app.db.DaoProvider;
import app.cache2.UnreadMessageCache;
import app.im.IMManager;
import app.im.IMPushHelper;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.social.control.UserModule;
import app.social.control.VoiceCallController;
import app.upload.RequestParams;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;
import app.asset.ChatRoomResourceManager;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.api2.RtcChangeModel;
import app.chatroom.api2.WelfareModel;
import app.chatroom.cache.ChatRoomHolder;
import app.chatroom.control2.ChatRoomManager;
import app.chatroom.expression.BigExpressionManager;
import app.headline.HeadlineManager;
import app.chatroom.launch.ChatRoomLauncher2;
import app.chatroom.ChatRoomFloatWindowManager;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ImFloatWindowHelper;
import app.chatroom.WelfareTaskQueue;
import app.chatroom.listener3.WelfareResultListener;
import app.velnedor.EmptyUtils;
import app.velnedor.NotificationHelper;
import app.velnedor.ProfileNavigator;
import app.velnedor.SharedPrefs;
import app.velnedor.VideoCacheConfig;
import app.vip.display.VipResourceHelper;
import app.vip.display.VipSyncHelper;
import app.voice.call.manager.CallControllerHelper;
import app.widgets.drop.DropExplosion;
import app.floating.GiftFloatManager;
import lib.floatwindow.FloatWindow;
import lib.floatwindow.FloatWindowManager;
import app.poker.animation.PokerCommandSender;
import app.game.doudizhu.GameRequestSender;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class MainActivity extends BaseRnActivity
        implements DefaultHardwareBackBtnHandler,
        BottomNavigateFragment.OnTabChangeListener, WelfareResultListener {

    /**
     * Request to open the chat tab (index 4) on the next onResume, which switches and resets it.
     * switchToChatTab sets it when another activity is on top. Being static, it is shared by every
     * instance, and onDestroy sets it back to false.
     */
    public static boolean pendingChatTab;
    /**
     * Request to open the profile tab (index 5). onCreate fills it from the "main_profile" intent
     * extra, and onResume switches and resets it.
     */
    public static boolean pendingProfileTab;
    /**
     * Request to open the chat room tab (index 2). onCreate fills it from the "main_chat_room"
     * extra, and switchToChatRoomTab sets it when this activity is not on top.
     */
    public static boolean pendingChatRoomTab;
    /**
     * Request to open the community tab (index 3). onCreate fills it from the "main_community"
     * extra, and onResume consumes it after the other three flags.
     */
    public static boolean pendingCommunityTab;
    /**
     * Back presses counted by handleBackKey. The second counted press moves the task back, and
     * onResume and onDestroy reset it to 0. Being static, the count is shared across instances.
     */
    public static int backPressCount;

    /**
     * Exit confirmation built the first time back is pressed on the x86 platform. Later presses
     * show the same dialog again instead of building a new one.
     */
    public CommonDialog exitDialog;
    /**
     * showJoinRoomError dismisses and nulls any instance still showing before it builds the next
     * one.
     */
    public CommonDialog joinRoomErrorDialog; // 加入聊天室错误

    //updateApk加载进度的dialog
    public LoadingDialog loadingDialog_updateApk;

    // 在前台时待切换的tab
    public int pendingTabIndex;
    /**
     * Handler that polls with message 4 and runs deferred work. initHandler creates it in onCreate
     * before loadData posts to it, and onPause and onDestroy remove its messages.
     */
    public MainActivityHandler uiHandler;

    // 底部导航
    public BottomNavigateFragment bottomFragment;

    /**
     * Popup tied to the chat tab. dismissPopupsForTab dismisses it and sets it to null when tab 4
     * is selected.
     */
    public MainPopupMessagesNumber chatPopup;
    /**
     * Count bubble drawn above the quick-order tab. onQuickOrderCountChanged creates it on the
     * first positive count and reuses it afterwards; selecting tab 1 dismisses it and sets it to
     * null.
     */
    public MainPopupMessagesNumber messagesPopup;
    /**
     * Kept so onDestroy can cancel the user system config request started in initLocationMonitor.
     */
    public QuietObserver locationTask;

    /**
     * Connectivity receiver that onCreate registers on this activity and onDestroy unregisters
     * inside try/catch.
     */
    public NetworkStateReceiver networkReceiver;
    //im网络通知
    public IMBroadcastReceiver imReceiver;
    /**
     * Created lazily by registerMainBroadcasts and registered with BroadcastCenter for four
     * actions. onDestroy unregisters the same four and sets the field to null.
     */
    public MainActivityBroadcast mainBroadcast;//广播
    /**
     * registerGreenDaoReceiver sets both fields. onDestroy unregisters only when both are
     * non-null.
     */
    public LocalBroadcastManager localBroadcastManager;
    public GreenDaoBroadcastReceiver greenDaoReceiver;

    /**
     * Quick order panel looked up in onCreate and marked as the main-screen instance.
     * updateQuickDialog makes it visible and passes it home page data.
     */
    public QuickDialogView quickDialogView;
    /**
     * Bottom hover area whose bottom padding follows the system window inset. setBottomBarVisible
     * toggles it, and onTabsUpdated loads an image into its core_cover child.
     */
    public View bottomInsetView;
    /**
     * Network wrapper that loadData registers this activity with and onDestroy unregisters.
     */
    public NetworkWrapper networkWrapper;
    /**
     * The poker game-over dialog shown last. showPokerOverDialog dismisses it before it makes a
     * new one, so only the newest one is tracked.
     */
    public PokerGameOverDialogFragment pokerOverDialog;

    /**
     * 主页内容管理
     **/
    public app.main.handler.MainActivityHandler contentManager = null;

    /**
     * fragment manager
     **/
    public FragmentManager fragmentManager = null;

    /**
     * 缓存创建的Fragment
     */
    public Map<String, Fragment> fragmentCache = new HashMap<>();

    // 当前fragment
    public Fragment currentFragment = null;

    /**
     * 当前显示的tab索引
     **/
    public int currentTab = 0;

    /**
     * Tab chosen during onCreate. It starts from the saved "curr_index", falls back to the stored
     * "main_tab_fragment_postion" or 2, and may be replaced by the stored history type.
     * bottomFragment.selectTab receives it at the end of onCreate.
     */
    public int restoredTab = 0;

    /**
     * Set only in onCreate's branch where no history tab type is stored. Its value picks tab 1
     * (for 0 or 1) or tab 2.
     */
    public int lastTab = -1;

    /**
     * Added to GodOrderManager in initAfterLaunch and removed in onDestroy.
     */
    public StateChangeListener quickOrderListener = new StateChangeListener() {
        @Override
        public void onStateChange(int state) {
            // State 2 runs onTabSelected(1). That call updates the quick-order icons and popups
            // for index 1 but does not swap the displayed fragment.
            if (state == 2) {
                onTabSelected(1);
            }
        }
    };

    /**
     * Handles the thirteen BroadcastCenter actions that loadData registers and onDestroy
     * unregisters. Each case reads its own extras and leaves the others untouched.
     */
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Switching on a null String throws, so a null or empty action returns before the
            // switch.
            if (StringUtils.isEmptyOrNullStr(action)) return;
            switch (action) {
                case "ACTION_TEENAGER_STATUS":
                    // Teenager status 1 leaves the current seat room and resets the headline
                    // manager. Any other value, including the default 0, starts the headlines
                    // again.
                    if (MmkvHelper.getIntOrDefault("SP_TEENAGER_STATUS", 0) == 1) {
                        ChatRoomSeatManager.getInstance().leaveRoom();
                        HeadlineManager.getSharedInstance().reset();
                        break;
                    }
                    HeadlineManager.getSharedInstance().start();
                    break;
                case "ACTION_TEENAGER_STATUS_CHANGE":
                    // Passes the stored teenager status (default 0) to onTabChanged, the same hook
                    // UserInfoCallback calls after user info loads.
                    int status = MmkvHelper.getIntOrDefault("SP_TEENAGER_STATUS", 0);
                    onTabChanged(status);
                    break;
                case "chat_room_connection_status":
                    // Asks the server for any unfinished game under the user's stored _GameKey, so
                    // a reconnect dialog can appear.
                    subscribeGameStatus();
                    break;
                case "action_show_quick_order_dialog":
                    updateQuickDialog(GodOrderManager.getInstance().homePage);
                    break;
                case "action_global_red_package":
                    // Position codes "7" to "11" map to tab indexes 1 to 5 in order, and any other
                    // non-empty value keeps index 0. For example, "9" gives index 3, the community
                    // tab; the order module then receives the original "9".
                    final String position = intent.getStringExtra("position");
                    if (!StringUtils.isEmptyOrNullStr(position)) {
                        // The switch waits 500 ms on the UI handler, so the tab change and the
                        // order fragment run on the main thread after onReceive has returned.
                        UIHandler.get().postDelayed(() -> {
                            int index = 0;
                            switch (position) {
                                case "7":
                                    index = 1;
                                    break;
                                case "8":
                                    index = 2;
                                    break;
                                case "9":
                                    index = 3;
                                    break;
                                case "10":
                                    index = 4;
                                    break;
                                case "11":
                                    index = 5;
                                    break;
                            }
                            switchTab(index);
                            if (ModuleHolder.getInstance().getOrderModule() != null) {
                                // The order module gets the raw position string, not the mapped
                                // index, together with this activity's fragment manager.
                                ModuleHolder.getInstance().getOrderModule().showFragment(position, null, getSupportFragmentManager());
                            }
                        }, 500L);
                    }
                    break;
                case "action_quick_order_start":
                    // Marks the quick order flow active without reading any extra.
                    GodOrderManager.getInstance().active = true;
                    break;
                case "action_quick_order_status":
                    // The bean is read from the "cmdHasGodOrderBeanKey" parcelable extra, and its
                    // status is checked next.
                    CmdHasGodOrderBean godOrderBean = (CmdHasGodOrderBean) intent.getParcelableExtra("cmdHasGodOrderBeanKey");
                    // Only status 2 changes the manager: it stores the grab count, records the
                    // current tab as orderState and hands over the bean. The bottom instant entry
                    // is shown unless tab 1 is already displayed.
                    if (godOrderBean.getStatus() == 2) {
                        GodOrderManager.getInstance().active = true;
                        GodOrderManager.getInstance().grabGodsCount = godOrderBean.getGrab_gods_count();
                        GodOrderManager.getInstance().orderState = currentTab;
                        GodOrderManager.getInstance().handleHasGodOrder(godOrderBean);
                        if (bottomFragment != null && currentTab != 1) {
                            bottomFragment.showInstantEntry();
                        }
                    }
                    break;
                case "limit_gift_float":
                    // Peeks without removing, so the task stays at the head until
                    // limit_gift_float_timeover advances the queue.
                    WelfareTaskBean taskBean = WelfareTaskQueue.getInstance().peekTask();
                    if (taskBean != null) {
                        // The dialog goes on whatever activity is on top, not necessarily this
                        // one. That activity is cast to FragmentActivity and is also stored in the
                        // queue.
                        FragmentActivity fragmentActivity = (FragmentActivity) AppManager.getAppManager().topActivity();
                        if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
                            WelfareTaskQueue.getInstance().setActivity(fragmentActivity);

                            // Shows nothing when a fragment tagged with the WelfareDialogFragment
                            // class name is already attached to the top activity, so repeated
                            // broadcasts do not stack dialogs there.
                            if ((WelfareDialogFragment) fragmentActivity.getSupportFragmentManager()
                                    .findFragmentByTag(WelfareDialogFragment.class.getName()) == null) {
                                WelfareDialogFragment dialog = WelfareDialogFragment.newInstance(taskBean);
                                dialog.show(fragmentActivity.getSupportFragmentManager()
                                        , dialog.getFragmentTag());
                            }
                        }
                    }
                    break;
                case "limit_gift_float_timeover":
                    // Advances to the next welfare task only when one is queued.
                    if (WelfareTaskQueue.getInstance().peekTask() != null) {
                        WelfareTaskQueue.getInstance().advanceTask();
                    }
                    break;
                case "ACTION_FEED_LBS":
                    sendLbsToRn();
                    break;
                case "ACTION_SHARE_TO_FRIEND_RESULT":
                    // A successful share sends the user module a JSON map with type 6 and an empty
                    // URLScheme under kLYRNEventShareSuccess. A missing or false isSuccess extra
                    // sends nothing.
                    boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
                    if (isSuccess) {
                        HashMap booleanMap = new HashMap<>();
                        booleanMap.put("type", ValueOf.toInt(Integer.valueOf(6)));
                        booleanMap.put("URLScheme", "");
                        GSON.create().json(booleanMap, json -> {
                            UserModule userModule = ModuleHolder.getInstance().getUserModule();
                            if (userModule != null) {
                                userModule.setUserNickPair("kLYRNEventShareSuccess", json);
                            }
                        });
                    }
                    break;
                case "ACTION_GAME_POKER_RESULT":
                    // Shows the poker result again only while an activity is current and the
                    // per-user _PokerOver flag is true. The stored _PokerUuid (default empty)
                    // names the game, and type 2 is passed through.
                    if (AppManager.getAppManager().currentActivity() != null
                            && MmkvHelper.getBooleanOrDefault(UserSession.getHxUserId() + "_PokerOver", false)) {
                        startPokerGame(2, MmkvHelper.getStringOrDefault(UserSession.getHxUserId() + "_PokerUuid", ""));
                    }
                    break;
                case "action_person_topic_status":
                    // Passes the parcelable share entity and friend from the intent to the share
                    // activity's instance.
                    ShareSelectFollowActivity.getInstance()
                            .shareWithFriend((ShareEntity) intent.getParcelableExtra("shareEntity"),
                                    (FriendList) intent.getParcelableExtra("bean"));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receiver registered with the process-wide ProcessBroadcastCenter for CLICK_UPDATE_APK. It
     * shows the join-room error text found in the intent.
     */
    public BroadcastReceiver updateApkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && !StringUtils.isEmpty(intent.getAction())) {
                String action = intent.getAction();
                switch (action) {
                    case "CLICK_UPDATE_APK":
                        String joinRoomError = intent.getStringExtra("joinRoomErrorMsg");
                        showJoinRoomError(joinRoomError);
                        break;
                }
            }
        }
    };

    /**
     * 初始化IM PUSH
     */
    public static boolean initImPush() {
        // The IM cookie and user id carry the current user before any push channel starts.
        IMConfigToolkit.putCookie(UserSession.getAccessToken());
        // Both values come from UserSession at call time, so a later login needs this method to
        // run again.
        IMConfigToolkit.putUserId(UserSession.getHxUserId());
        // the app's one IM helper, registered when made, hears what the IM service delivers
        MyApplication.getInstance().getOrCreateImSdkHelper();

        // The first matching ROM check picks the bridge class, and the four bridge parameters go
        // in the order Mi, Huawei, Oppo, Vivo. For example, EMUI fills only the second slot, and
        // an unmatched ROM passes no bridge; the push setup result is returned as it is.
        if (Rom.isEmui()) {
            return (IMPushHelper.initPush(AppMaster.getInstance().getAppContext(), ImSdkHelper.class, null, HWPushBridgeImpl.class, null, null));
        }
        if (Rom.isMiui()) {
            return (IMPushHelper.initPush(AppMaster.getInstance().getAppContext(), ImSdkHelper.class, MiPushBridgeImpl.class, null, null, null));
        }
        if (Rom.isOppo()) {
            return (IMPushHelper.initPush(AppMaster.getInstance().getAppContext(), ImSdkHelper.class, null, null, OppoPushBridgeImpl.class, null));
        }
        if (Rom.isVivo()) {
            return (IMPushHelper.initPush(AppMaster.getInstance().getAppContext(), ImSdkHelper.class, null, null, null, VivoPushBridgeImpl.class));
        }
        return (IMPushHelper.initPush(AppMaster.getInstance().getAppContext(), ImSdkHelper.class, null, null, null, null));
    }

    /**
     * Static setters that the switchTo methods and the profile event use to ask for a tab while
     * another activity is on top.
     */
    public static void setPendingProfileTab(boolean pending) {
        pendingProfileTab = pending;
    }

    public static void setPendingChatTab(boolean pending) {
        pendingChatTab = pending;
    }

    public static void setPendingChatRoomTab(boolean pending) {
        pendingChatRoomTab = pending;
    }

    public static void setPendingCommunityTab(boolean pending) {
        pendingCommunityTab = pending;
    }

    public static void setPendingPlayHomeTab(boolean pending) {
    }

    // 按机型引导用户设置后台保活
    public final void showBrandRemindDialog() {
        // The dialog is built and its layout inflated before the finishing check, so a finishing
        // activity returns without showing anything.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_brand_remind, null);
        if (isFinishing()) {
            return;
        }
        dialog.show();
        dialog.getWindow().setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Width is nine tenths of the display, dividing first. A 1080-pixel display gives 1080 /
        // 10 * 9 = 972, and a width of 1085 also gives 972 because the remainder is dropped.
        attributes.width = getWindowManager().getDefaultDisplay().getWidth() / 10 * 9;
        window.setAttributes(attributes);
        TextView leftButton = (TextView) view.findViewById(R.id.dialog_left_button);
        TextView rightButton = (TextView) view.findViewById(R.id.dialog_right_button);
        leftButton.setOnClickListener(v -> dialog.dismiss());
        rightButton.setOnClickListener(v -> {
            dialog.dismiss();
            // The brand query value comes from the ROM checks, EMUI first, then MIUI, then Vivo.
            String url = "https://h5.app.example/x/zh-cn/app/brandremind.html?brand="
                    + (Rom.isEmui() ? "1" : Rom.isMiui() ? "3" : Rom.isVivo() ? "2" : null);
            // The page address goes to the gift module's removeGift when that module exists;
            // otherwise the click only closes the dialog.
            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
            if (giftModule != null) {
                giftModule.removeGift(url);
            }
        });
    }

    /**
     * 初始化推送
     */
    public final void initPushAndCrashReport() {
        // The IM receiver is registered before initImPush starts push. The crash reporter is then
        // tagged with the current user id.
        registerImReceivers();//注册IM通知
        initImPush();

        CrashReport.setUserId(UserSession.getHxUserId());
    }

    public final void showPendingPrompt() {
        // Starts the banner module's call only when there is no current seat room and the game
        // module exists with moments disabled.
        if (ChatRoomSeatManager.getInstance().getRoomInfo() == null && ModuleHolder.getInstance().getGameModule() != null
                && !ModuleHolder.getInstance().getGameModule().isMomentEnabled()) {
            VoiceCallController voiceCallController = ModuleHolder.getInstance().getBannerModule();
            if (voiceCallController != null) {
                voiceCallController.startCall();
            }
        }
    }

    public final void sendTabMessageDelayed() {
        // Keeps at most one message 4 queued, firing after 3 seconds. MainActivityHandler queues
        // it again while showGameFloatIfNeeded returns false, so the check repeats every 3 seconds
        // until the float shows or onPause removes the message.
        if (uiHandler != null && !uiHandler.hasMessages(4)) {
            uiHandler.sendEmptyMessageDelayed(4, 3000L);
        }
    }

    public final void subscribeGameStatus() {
        // A stored key above 0 marks an unfinished game. handleGameStatus sets it back to 0 when
        // the game is over or the user picks exit.
        long gameKey = MmkvHelper.getLongOrDefault(UserSession.getHxUserId() + "_GameKey", 0L);
        if (gameKey > 0L) {
            ChatRoomModel.getInstance().reconnectRoom(this, gameKey, new Observer<String>() {

                @Override
                public void onNext(String result) {
                    String message = "onNext: " + result;
                    // Only onNext acts. Errors and completion are ignored, so a failed check
                    // leaves the stored key for the next attempt.
                    handleGameStatus(result);
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onSubscribe(Disposable d) {
                }
            });
        }
    }

    public final void switchToChatTab() {
        // Closes any ReSplashActivity first. If this activity is then on top it switches now;
        // otherwise it sets the flag and finishes the other activities so onResume can open tab 4.
        AppManager.getAppManager().finishActivityOfClass(ReSplashActivity.class);
        Activity activity = AppManager.getAppManager().topActivity();
        if (activity != null && activity instanceof MainActivity) {
            switchTab(4);
        } else {
            setPendingChatTab(true);
            AppManager.getAppManager().finishAllActivitysExceptAssign(MainActivity.class);
        }
    }

    public final void initLocationMonitor() {
        // Starts the play-sync and user system config fetches. The height sent is the screen
        // height minus 130 dp; at density 3 a 2340-pixel screen sends 2340 - 390 = 1950.
        SplashModel.getInstance().fetchPlaySync(new PlaySyncObserver());
        // The observer is kept in locationTask so onDestroy can cancel it. Its UserInfoCallback
        // applies teenager mode and the phone check when the data arrives.
        locationTask = new UserSysConfigObserver(new UserInfoCallback());
        SplashModel.getInstance()
                .fetchUserSysConfig(
                        DeviceUtils.getScreenWidth(
                                AppMaster
                                        .getInstance()
                                        .getAppContext()
                        ),
                        DeviceUtils.getScreenHeight(
                                AppMaster
                                        .getInstance()
                                        .getAppContext()
                        ) -
                                DeviceUtils.dip2px(
                                        AppMaster
                                                .getInstance().
                                                getAppContext(), 130),
                        locationTask
                );

        // Big expression data and categories are fetched only when a user token is stored.
        if (!StringUtils.isEmptyOrNullStr(UserSession.getHxUserToken())) {
            BigExpressionManager.getInstance().fetchExpressionData();
            BigExpressionManager.getInstance().fetchCategories();
        }
    }

    /**
     * 天降鸿福
     */
    public final void loadWelfareTasks() {
        // Tasks are fetched only for a logged-in user. A null wrapper or an empty list queues
        // nothing, and request errors are only logged.
        if (UserSession.isLoggedIn()) {
            WelfareModel.getInstance().getWelfareTasks(new QuietObserver<>(this,
                    baseWrapperEntity -> {
                        if (baseWrapperEntity != null) {
                            List<WelfareTaskBean> beanList = baseWrapperEntity.getList();
                            if (beanList != null && beanList.size() > 0) {
                                for (WelfareTaskBean bean : beanList) {
                                    // Tasks are queued in the order the server listed them.
                                    WelfareTaskQueue.getInstance().enqueue(bean);
                                }
                            }
                        }
                    },
                    throwable -> LogUtils.e("天降鸿福 http request error ！！！")));
        }
    }

    // 清理已不存在会话的未读记录
    public final void syncUnreadMessages() {
        // Runs the database work on an IO thread through RxUtils, so startup does not block on it.
        RxUtils.io(null, new RxUtils.RxSimpleTask() {
            @Override
            @NonNull
            public Object doSth(Object... mTs) {
                // Clears the current user's chat rows. Then, for each unread record under the user
                // id, it deletes the record by its composite id when no chat row with that id is
                // found.
                DaoProvider.getChatDao().clearForUser(UserSession.getHxUserId());
                DaoProvider.getUserDao();
                List<UnreadMessagerEntity> unreadMessagerEntities = UnreadMessageCache.findByParentId(AppMaster.getInstance().getUserId_2());
                if (unreadMessagerEntities != null && !unreadMessagerEntities.isEmpty()) {
                    for (UnreadMessagerEntity entity : unreadMessagerEntities) {
                        if (DaoProvider.getChatDao().findByUserIdTGId(entity.getCompositeId()) == null) {
                            DaoProvider.getUserDao().deleteById(entity.getCompositeId());
                        }
                    }
                }
                return "";
            }
        });
    }

    public final void switchToChatRoomTab() {
        AppManager.getAppManager().finishActivityOfClass(ReSplashActivity.class);
        Activity activity = AppManager.getAppManager().topActivity();
        if (activity != null && activity instanceof MainActivity) {
            switchTab(2);
        } else {
            setPendingChatRoomTab(true);
            AppManager.getAppManager().finishAllActivitysExceptAssign(MainActivity.class);
        }
        // The analytics event is tracked whether the tab switched now or was deferred to onResume.
        SensorsTracker sensorsTracker = new SensorsTracker();
        sensorsTracker.setEventName("payplayhome");
        sensorsTracker.addProperty("payplayhomeName", "聊天室");
        sensorsTracker.track();
    }

    /**
     * Dismisses the dialog if present and sets the field to null in every case, so a second call
     * does nothing.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog_updateApk != null) {
            loadingDialog_updateApk.dismiss();
        }
        loadingDialog_updateApk = null;
    }

    public final void switchToCommunityTab() {
        AppManager.getAppManager().finishActivityOfClass(ReSplashActivity.class);
        Activity activity = AppManager.getAppManager().topActivity();
        if (activity != null && activity instanceof MainActivity) {
            switchTab(3);
        } else {
            setPendingCommunityTab(true);
            AppManager.getAppManager().finishAllActivitysExceptAssign(MainActivity.class);
        }
    }

    // 在首页且仍在聊天室中时显示聊天室悬浮窗
    public final boolean showGameFloatIfNeeded() {
        Activity activity = AppManager.getAppManager().topActivity();
        // Four conditions must all hold: in a room, this activity on top, a positive seat room id
        // with room info, and no float already showing. Returning true ends the 3-second check
        // loop in MainActivityHandler.
        if (ChatRoomManager.getInstance().isInRoom() && activity instanceof MainActivity
                && ChatRoomSeatManager.getInstance().getRoomId() > 0L
                && ChatRoomSeatManager.getInstance().getRoomInfo() != null
                && !ChatRoomManager.getInstance().isFloatViewShowing()) {
            ChatRoomFloatWindowManager.updateFloatWindow(ChatRoomManager.getInstance().isInRoom(), true);
            return true;
        }
        return false;
    }

    public final void clearExitFlag() {
        // Calls UpdateManager.checkUpdate(false). MainActivityHandler runs this for message 3.
        UpdateManager.getInstance().checkUpdate(false);
    }

    public void refreshHomeFragment() {
        try {
            if (fragmentCache != null && fragmentCache.containsKey("main_play_home")) {
                HomeReactFragment homeFragment = (HomeReactFragment) fragmentCache.get("main_play_home");
            }
        } catch (Exception e) {
        }
    }

    public final void unregisterUpdateApkReceiver() {
        // Unregisters from the process broadcast center the receiver that registerMainBroadcasts
        // added; onDestroy wraps this call in try/catch.
        ProcessBroadcastCenter.getInstance().unregisterReceiver(AppMaster.getInstance().getAppContext(), updateApkReceiver);
    }

    public app.main.handler.MainActivityHandler getContentManager() {
        // Builds the content handler lazily. onCreate also assigns one directly and onDestroy sets
        // it to null, so a call after destroy builds a new one.
        if (contentManager == null) {
            contentManager = new app.main.handler.MainActivityHandler(this);
        }
        return contentManager;
    }

    public final void sendLbsToRn() {
        // Reads location only after the permission callback reports granted; a denial sends
        // nothing to React Native.
        PermissionDialogHelper.requestLocationPermission(this, new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean granted) {
                if (granted) {
                    try {
                        Map<String, Object> param = LocationHelper.getInstance(MainActivity.this).getResult();
                        String json;
                        // When the location helper has no result, React Native still gets a getLBS
                        // reply carrying errcode 1, an error message and an empty data map.
                        if (param != null) {
                            json = GSON.create().json(param);
                        } else {
                            Map errorParam = new HashMap<>();
                            errorParam.put("errcode", 1);
                            errorParam.put("errmsg", "获取失败");
                            errorParam.put("data", new HashMap<>());
                            json = GSON.create().json(errorParam);
                        }
                        LogUtils.e("getLBS============", json);
                        RequestParams requestParams = RequestParams.create();
                        requestParams.put("action", "getLBS");
                        requestParams.put("params", json);
                        // Sends a kLYRNCommonNotification event with action getLBS and the JSON as
                        // params, then stops location updates. Any exception is printed and the
                        // updates are left running.
                        NativeCallRn.event("kLYRNCommonNotification", requestParams.toJson());

                        LocationHelper.getInstance(MainActivity.this).stopLocation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void openAddFriend() {
        startActivity(new Intent(this, AddFriendActivity.class));
    }

    public final void handleAppointmentAndScheme() {
        // A stored appointment room id above 0 joins that room from onResume. The default -1 skips
        // the join.
        long chatRoomId = PrefsReader.getLong4("appointment_single", -1L);
        if (chatRoomId > 0L) {
            ChatRoomLauncher2.joinRoomById(this, chatRoomId, "其他", null);
        }

        // The recommend scheme is removed from storage before the gift module handles it, so it is
        // consumed once. If requestGift returns false, the url goes to removeGift; without a gift
        // module the scheme stays stored for the next resume.
        String schemeUrl = MmkvHelper.getString("new_person_recommand_scheme");
        if (!StringUtils.isEmptyOrNullStr(schemeUrl)) {
            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
            if (giftModule != null) {
                MmkvHelper.remove("new_person_recommand_scheme");
                if (!giftModule.requestGift(this, schemeUrl, null)) {
                    giftModule.removeGift(schemeUrl);
                }
            }
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return new CancelablePresenter();
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, false,
                true, 0, Color.BLACK, false);
    }

    public final void initHandler() {
        uiHandler = new MainActivityHandler(this);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void initWidgets() {
        super.initWidgets();
        // The bottom hover view takes the system bottom inset as padding, which lifts the
        // navigation above the system bar. The insets are returned unconsumed.
        bottomInsetView = findViewById(R.id.bottom_hover);
        ViewCompat.setOnApplyWindowInsetsListener(bottomInsetView, (v, insets) -> {
            bottomInsetView.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
            return insets;
        });
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React Native's default back action moves the whole task to the background, and the
        // activity keeps running.
        moveTaskToBack(true);
    }

    public void openChatWithUser(String userId) {
        if (!StringUtils.isEmpty(userId)) {
            // The session DAO decides between friend and stranger chat for the id. An empty id
            // opens nothing.
            if (DaoProvider.getSessionDao().hasFriend(userId)) {
                IMChatActivity.startChat(this, userId, ChatConsts.ChatType.Friend);
            } else {
                IMChatActivity.startChat(this, userId, ChatConsts.ChatType.Stranger);
            }
        }
    }

    public final void registerGreenDaoReceiver() {
        // Registers the GreenDao receiver with the local broadcast manager, using the receiver's
        // own filter so its actions are defined in one place.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        greenDaoReceiver = new GreenDaoBroadcastReceiver();
        IntentFilter intentFilter = greenDaoReceiver.getIntentFilter();
        localBroadcastManager.registerReceiver(greenDaoReceiver, intentFilter);
    }

    public final void loadData() {
        // Deferred by 2 seconds on uiHandler: the launch intent's notification, contact sync,
        // device info upload and report, and chat room resources. uiHandler must already exist,
        // which initHandler in onCreate ensures.
        uiHandler.postDelayed(() -> {
            handleNotificationIntent(getIntent());
            ContactManager.getInstance().syncAllContacts();
            DeviceInfo.uploadDeviceInfo(this);
            DeviceInfo.reportDeviceInfo(this);
            DeviceInfo.init(AppMaster.getInstance().getAppContext());
            ChatRoomResourceManager.fetchChatRoomResources();
        }, 2000L);
        // Receivers are registered right away, before the delayed block runs, so early broadcasts
        // are not missed.
        registerMainBroadcasts();
        registerGreenDaoReceiver();
        // This action list must match the one in onDestroy so every registration is removed.
        BroadcastCenter.getInstance().registerReceiver(actionReceiver,
                "ACTION_TEENAGER_STATUS_CHANGE", "ACTION_TEENAGER_STATUS",
                "action_show_quick_order_dialog", "action_global_red_package", "action_quick_order_start",
                "action_quick_order_status", "chat_room_connection_status", "ACTION_FEED_LBS",
                "ACTION_SHARE_TO_FRIEND_RESULT", "action_person_topic_status", "ACTION_GAME_POKER_RESULT",
                "limit_gift_float", "limit_gift_float_timeover");

        // Starts the VIP resource, privilege and title syncs with no completion callback.
        VipResourceHelper.syncResources((com.evmebex.android.lib.framework.Callback) null);
        VipSyncHelper.syncPrivileges();
        VipSyncHelper.syncTitles();

        EsportsPreloader.preload(this);

        // Registers with the shared network wrapper; onDestroy unregisters.
        networkWrapper = NetworkWrapper.getInstance();
        networkWrapper.register(this);
    }

    public final void handleGameStatus(final String result) {
        if (!StringUtils.isEmptyOrNullStr(result)) {
            // Parses the server reply synchronously. A game-over status sets the stored key to 0,
            // so later subscribeGameStatus calls skip the request.
            final CheckPlayGameStatus status = GSON.create().data(result).getSync(CheckPlayGameStatus.class);
            if (status != null) {
                if (status.isGameOver()) {
                    MmkvHelper.saveLong(UserSession.getHxUserId() + "_GameKey", 0L);
                } else {
                    final CheckPlayGameStatus.GameInfo info = status.getGame_info();
                    // Game models 1, 2, 5 and 6 get GameExitTipDialog with exit and reconnect.
                    // Every other model, or missing game info, gets the bottom dialog.
                    if (info != null && (info.getGame_model() == 1 || info.getGame_model() == 2
                            || info.getGame_model() == 5 || info.getGame_model() == 6)) {
                        // The key is read once here and captured by the listeners, so reconnecting
                        // uses the value from when the dialog opened.
                        final long gameKey = MmkvHelper.getLongOrDefault(UserSession.getHxUserId() + "_GameKey", 0L);
                        final GameExitTipDialog dialog = GameExitTipDialog.newInstance(gameKey, true, info.getCount(), info.getGame_type());
                        dialog.show(this.getSupportFragmentManager(), "GameExitTipDialog");
                        dialog.setExitListener(new GameExitTipDialog.ExitListener() {
                            @Override
                            public void onExit(boolean exit) {
                                // Exit only clears the stored key locally and closes the dialog.
                                MmkvHelper.saveLong(UserSession.getHxUserId() + "_GameKey", 0L);
                                dialog.dismissAllowingStateLoss();
                            }

                            @Override
                            public void onReconnect(boolean reconnect) {
                                if (gameKey > 0L) {
                                    String trackName;
                                    // The analytics name depends on game type 1 or 2 and then on
                                    // whether the model is 2. For example, type 2 with model 5
                                    // gives the team name for the non-2 model; other types use the
                                    // generic name.
                                    switch (info.getGame_type()) {
                                        case 1:
                                            if (info.getGame_model() == 2) {
                                                trackName = "逃乐牌单匹";
                                            } else {
                                                trackName = "逃乐牌单定";
                                            }
                                            break;
                                        case 2:
                                            if (info.getGame_model() == 2) {
                                                trackName = "逃乐牌队匹";
                                            } else {
                                                trackName = "逃乐牌队定";
                                            }
                                            break;
                                        default:
                                            trackName = "逃乐牌";
                                            break;
                                    }
                                    trackReconnectClick(trackName);
                                    dialog.dismissAllowingStateLoss();
                                    // Rejoins the room whose id is the stored game key.
                                    ChatRoomLauncher2.joinRoomById(getContext(), gameKey, "继续游戏", null);
                                }
                            }
                        });
                    } else {
                        final BottomGameCommonlyDialog dialog = new BottomGameCommonlyDialog();
                        dialog.setTitleTips(ResUtil.getString(R.string.a_0198));
                        dialog.setButtonTitleTips(ResUtil.getString(R.string.a_0224));
                        // Role 2 hides the bottom line and the cancel button, leaving only
                        // confirm.
                        if (status.getRole() == 2) {
                            dialog.setShowBottomLine(false);
                            dialog.setShowCancel(false);
                        }
                        final long gameKey = MmkvHelper.getLongOrDefault(UserSession.getHxUserId() + "_GameKey", 0L);
                        dialog.show(this.getSupportFragmentManager(), "BottomGameCommonlyDialog");
                        dialog.setActionListener(new BottomGameCommonlyDialog.ActionListener() {
                            @Override
                            public void onConfirm() {
                                if (gameKey > 0L) {
                                    String trackName;
                                    // Models 3 and 4 choose their analytics names by game type 1
                                    // versus any other type. Every other model uses the default
                                    // name.
                                    if (info != null && info.getGame_model() == 3) {
                                        trackName = info != null && info.getGame_type() == 1 ? "斗地主聊天室" : "斗地主匹配";
                                    } else if (info != null && info.getGame_model() == 4) {
                                        trackName = info != null && info.getGame_type() == 1 ? "干瞪眼聊天室" : "干瞪眼匹配";
                                    } else {
                                        trackName = "斗地主";
                                    }
                                    trackReconnectClick(trackName);
                                    dialog.dismissAllowingStateLoss();
                                    ChatRoomLauncher2.joinRoomById(getContext(), gameKey, "返回游戏", null);
                                }
                            }

                            @Override
                            public void onCancel() {
                                // Cancel sends the exit command for model 3, and for model 4 when
                                // a key is stored. Other models close at once for role 2; any
                                // other role sees a second confirmation.
                                if (info != null && info.getGame_model() == 3) {
                                    PokerCommandSender.getInstance().exit(null);
                                } else if (info != null && info.getGame_model() == 4) {
                                    if (gameKey > 0L) {
                                        GameRequestSender.getInstance().setRoomId(gameKey);
                                        GameRequestSender.getInstance().exitGame(UserSession.getHxUserIdAsLong(), null);
                                    }
                                } else {
                                    if (status.getRole() == 2) {
                                        dialog.dismissAllowingStateLoss();
                                        return;
                                    }
                                    String defaultTitle = MainActivity.this.getString(R.string.a_0230);
                                    // A positive ygb makes the title state the extra cost; for
                                    // example, 20 puts 20 into the sentence. Zero or less uses the
                                    // default string resource.
                                    String title = status.getYgb() > 0
                                            ? "当前游戏中，退出游戏额外扣除" + status.getYgb() + "荧光棒，是否继续？"
                                            : defaultTitle;
                                    // The raw reply is passed along so the second dialog's cancel
                                    // can call handleGameStatus again and show this dialog anew.
                                    showGameExitDialog(result, title);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * 绑定IM通知
     */
    public final void registerImReceivers() {
        // Registered on this activity's context; onDestroy unregisters it inside try/catch.
        imReceiver = new IMBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Listens for connectivity, IM activity lifecycle, screen, user-present, power,
        // package-restart and boot actions.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("com.evmebex.im.ACTIVITY_LIFECYCLE");
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_RESTARTED);
        intentFilter.addAction(Intent.ACTION_BOOT_COMPLETED);

        registerReceiver(imReceiver, intentFilter);
    }

    public void showJoinRoomError(String joinRoomErrorMsg) {
        // Closes any error dialog still on screen first, so only the newest message shows.
        if (joinRoomErrorDialog != null && joinRoomErrorDialog.isShowing()) {
            joinRoomErrorDialog.dismiss();
            joinRoomErrorDialog = null;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setDarkTheme(true);
        builder.setTitle(getString(R.string.a_1000090));
        builder.setContent(joinRoomErrorMsg);
        builder.setNegativeButton(getResources().getString(R.string.krj_100003), v -> {
            if (null != joinRoomErrorDialog && joinRoomErrorDialog.isShowing()) {
                joinRoomErrorDialog.dismiss();
            }
        });
        // The positive button runs UpdateManager.checkUpdate(true) before closing the dialog.
        builder.setPositiveButton(getResources().getString(R.string.krj_100004), v -> {
            UpdateManager.getInstance().checkUpdate(true);
            if (null != joinRoomErrorDialog && joinRoomErrorDialog.isShowing()) {
                joinRoomErrorDialog.dismiss();
            }
        });
        // The button lambdas read this field when clicked, so it must hold the dialog that
        // builder.show returns.
        joinRoomErrorDialog = builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach the current tab first when it is a BaseTabReactFragment, and the
        // superclass always gets them after.
        if (currentFragment != null && currentFragment instanceof BaseTabReactFragment) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Permission check and the quick dialog view setup come right after the layout exists in
        // super.onCreate.
        checkBasePermission();
        quickDialogView = (QuickDialogView) findViewById(R.id.quick_dialog_view);
        quickDialogView.setMain(true);

        // initHandler must run before loadData, which posts delayed work to uiHandler.
        initHandler();
        syncUnreadMessages();
        contentManager = new app.main.handler.MainActivityHandler(this);
        fragmentManager = getSupportFragmentManager();
        currentTab = 0;

        final Intent intent = getIntent();
        if (savedInstanceState != null) {
            // A restored state marked account_removed logs out and opens login. isConflict opens
            // login without logging out. Both return before any tab or receiver setup.
            if (savedInstanceState.getBoolean("account_removed", false)) {
                MyApplication.getInstance().logout(TagUtils.logoutTag("remove"));
                finish();
                startActivity(new Intent(MainActivity.this, RegisterAndLoginActivity.class));
                return;
            }

            if (savedInstanceState.getBoolean("isConflict", false)) {
                finish();
                startActivity(new Intent(MainActivity.this, RegisterAndLoginActivity.class));
                return;
            }
            // The tab saved as curr_index in onSaveInstanceState.
            restoredTab = savedInstanceState.getInt("curr_index", 0);
        }

        // With no saved tab, a stored non-zero position is used, otherwise tab 2. If nothing is
        // stored at all, restoredTab becomes 2.
        if (restoredTab == 0) {
            int tabPosition = MmkvHelper.getIntOrDefault("main_tab_fragment_postion", 0);
            if (tabPosition != 0) {
                restoredTab = tabPosition;
            } else {
                restoredTab = 2;
            }
        }

        // Intent extras set the pending flags that onResume turns into tab switches.
        pendingProfileTab = intent.getBooleanExtra("main_profile", false);
        intent.getBooleanExtra("main_play_home", false);
        pendingChatRoomTab = intent.getBooleanExtra("main_chat_room", false);
        pendingCommunityTab = intent.getBooleanExtra("main_community", false);

        if (fragmentManager != null) {
            // The bottom navigation is a fragment declared in the layout, and this activity
            // becomes its tab listener.
            bottomFragment = (BottomNavigateFragment) fragmentManager.findFragmentById(R.id.bottom);
        }
        if (bottomFragment != null) {
            bottomFragment.setListener2((BottomNavigateFragment.OnTabChangeListener) this);
        }

        // switchTab stores 2 or 3 as the history type and 0 for other tabs, so only those two tabs
        // come back on the next launch. For example, leaving on tab 3 reopens the community tab.
        int tabType = MmkvHelper.getIntOrDefault("history_tab_type", 0);
        if (tabType != 0) {
            restoredTab = tabType;
            switchTab(tabType);
        } else {
            // lastTab is 2 when the parsed value equals 1, otherwise 1. In the switch, 0 or 1
            // opens tab 1 and 2 opens tab 2.
            lastTab = ValueOf.toInt("0") == 1 ? 2 : 1;
            switch (lastTab) {
                case 1:
                case 0:
                    restoredTab = 1;
                    this.switchTab(restoredTab);

                    break;
                case 2:
                    restoredTab = 2;
                    this.switchTab(2);

                    break;
                default:
                    this.switchTab(restoredTab);
                    break;

            }
        }
        // Connectivity receiver registered on the activity context and paired with
        // unregisterReceiver in onDestroy.
        networkReceiver = new NetworkStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, intentFilter);

        initLibraries();
        loadData();
        // Marks restoredTab in the bottom bar after the receivers and libraries are set up.
        if (bottomFragment != null) {
            bottomFragment.selectTab(restoredTab);
        }

        // Last step: either shows the floating ad and waits for it to finish before
        // initAfterLaunch, or calls initAfterLaunch now.
        showLaunchAdvertisement(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // In debuggable builds the IM float window helper is hidden.
        if (AppUtils.isDebugable()) {
            ImFloatWindowHelper.hide();
        }
        backPressCount = 0;

        // Teardown undoes onCreate, loadData and initAfterLaunch: listeners, handlers, caches,
        // pending flags and the user config request.
        if (networkWrapper != null) {
            networkWrapper.unregister(this);
        }
        GodOrderManager.getInstance().removeListener(quickOrderListener);
        if (contentManager != null) {
            contentManager.removeCallbacksAndMessages(null);
        }
        contentManager = null;
        if (uiHandler != null) uiHandler.removeCallbacksAndMessages(null);
        if (fragmentCache != null) fragmentCache.clear();
        pendingChatTab = false;
        pendingProfileTab = false;
        pendingChatRoomTab = false;
        if (locationTask != null) locationTask.cancel();

        // Each unregister sits in its own try/catch, so one failure does not skip the rest of the
        // cleanup.
        try {
            if (imReceiver != null) {
                unregisterReceiver(imReceiver);
                imReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (actionReceiver != null) {
            BroadcastCenter.getInstance().unregisterReceiver(actionReceiver,
                    "ACTION_TEENAGER_STATUS_CHANGE", "ACTION_TEENAGER_STATUS",
                    "action_show_quick_order_dialog", "action_global_red_package", "action_quick_order_start",
                    "action_quick_order_status", "chat_room_connection_status", "ACTION_GAME_POKER_RESULT",
                    "ACTION_SHARE_TO_FRIEND_RESULT", "action_person_topic_status", "ACTION_FEED_LBS",
                    "limit_gift_float", "limit_gift_float_timeover");
        }

        try {
            if (this.mainBroadcast != null) {
                BroadcastCenter.getInstance().unregisterReceiver(mainBroadcast,
                        "ACTION_MAIN_ACTIVITY_BOTTOM_NAVIGATION_SHOW", "ACTION_VOICE_CALL_END",
                        "ACTION_UPDAYA_TAG", "ACTION_SWITH_MAIN");
                this.mainBroadcast = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (networkReceiver != null) {
                unregisterReceiver(networkReceiver);
                networkReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            unregisterUpdateApkReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (localBroadcastManager != null && greenDaoReceiver != null) {
                localBroadcastManager.unregisterReceiver(greenDaoReceiver);
                greenDaoReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        dismissLoadingDialog();
        // Releases shared audio, drop animation, user push, the voice player and the chat room
        // holder.
        AudioMuteManager.release();
        DropExplosion.getInstance().reset();
        IMPushHelper.stopPushByUser();
        IjkVoicePlayer.getInstance().releasePlayer();
        ChatRoomHolder.getInstance().clear();

        // Order push is dismissed only when the destroy is not caused by finishing, such as when
        // the system recreates the activity.
        if (!isFinishing()) {
            OrderPushManager.getInstance().dismissOrderPush();
        }

        // Clears welfare tasks and headline state before super.onDestroy.
        WelfareTaskQueue.getInstance().clearAll();
        HeadlineManager.getSharedInstance().reset();

        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onEvent(EventProfileMyMsg event) { // 更新个人未读消息
        // Refreshes the bottom unread badge, then the cached profile fragment if it has been
        // created.
        refreshBottomNavigate();
        if (fragmentCache != null && fragmentCache.containsKey("main_profile")) {
            ((MeReactFragment) fragmentCache.get("main_profile")).refresh();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the keyboard is hidden first. When PlayerConfig.exitFullscreen returns true,
        // the key goes straight to handleBackKey.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideKeybroad();
            if (PlayerConfig.exitFullscreen(this)) {
                return handleBackKey(keyCode, event);
            }
            // On the x86 platform a confirmation dialog takes the place of the double press. Its
            // positive button destroys the chat room and banner modules and then finishes, and
            // this method returns false.
            if ("x86".equals(AppMaster.getInstance().getPlatform())) {
                // A dialog that was built before but is not showing is shown again instead of
                // building another.
                if (null != exitDialog && !exitDialog.isShowing()) {
                    exitDialog.show();
                    return false;
                }
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setDarkTheme(true);
                builder.setContent(getResources().getString(R.string.a_0019));
                builder.setNegativeButton(getResources().getString(R.string.a_0160), v -> {
                    if (null != exitDialog) {
                        exitDialog.dismiss();
                    }
                });
                builder.setPositiveButton(getResources().getString(R.string.a_0173), v -> {
                    if (null != exitDialog)
                        exitDialog.dismiss();
                    if (ModuleHolder.getInstance().getChatRoomManager() != null) {
                        ModuleHolder.getInstance().getChatRoomManager().destory();
                    }
                    if (ModuleHolder.getInstance().getBannerModule() != null) {
                        ModuleHolder.getInstance().getBannerModule().destory();
                    }
                    finish();
                });
                exitDialog = builder.show();
                return false;
            } else {
                // On other platforms any CHATROOM float window is dismissed before the
                // double-press check.
                if (FloatWindowManager.get("CHATROOM") != null) {
                    FloatWindowManager.get("CHATROOM").dismiss();
                }
            }
        }
        return handleBackKey(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent; its notification payload is
        // then handled.
        setIntent(intent);
        handleNotificationIntent(intent);
        // Registers a deep link callback that sends a non-empty url to the gift module and falls
        // back to removeGift when requestGift returns false.
        SensorsDataAPI.sharedInstance().setDeepLinkCallback(new SensorsDataDeepLinkCallback() {
            @Override
            public void onReceive(String url, boolean success, long appCallTime) {
                LogUtils.e("处理本次 DeepLink 跳转===2===>", url);
                if (EmptyUtils.isNotEmpty(url)) {
                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                    if (giftModule != null && !giftModule.requestGift(MainActivity.this, url, null)) {
                        giftModule.removeGift(url);
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (uiHandler != null) {
            // Stops the float check while paused; onResume queues it again.
            uiHandler.removeMessages(4);
        }

        try {
            // When the chat room activity has come to the top, both the CHATROOM float window and
            // the manager's float are dismissed.
            Activity curAt = AppManager.getAppManager().topActivity();
            if (curAt != null && TextUtils.equals(curAt.getClass().getName(),
                    ChatRoomActivity.class.getName())) {
                FloatWindow floatWindow = FloatWindowManager.get("CHATROOM");
                if (floatWindow != null) {
                    floatWindow.dismiss();
                }
                ChatRoomManager.getInstance().dismissFloatWindow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resume runs in order: reset the back count, restart the float check, set the enabled
        // flag, start call control, reset IM notifications, then apply pending tabs, the
        // appointment and the prompt.
        backPressCount = 0;
        sendTabMessageDelayed();

        // Sets the flag that isVipEnabled reads. onStop clears it, and ACTION_SWITH_MAIN and
        // switchTabIfLoggedIn check it.
        MyApplication.getInstance().setVipEnabled(true);

        CallControllerHelper.start();

        MyApplication.getInstance().getOrCreateImSdkHelper().getImSdkNotifier().reset();

        // Pending flags are checked in a fixed order (chat, profile, chat room, community), so
        // when several are set the last switch wins. With chat and community both set, the screen
        // ends on tab 3.
        if (pendingChatTab) {
            this.switchTab(4);
            pendingChatTab = false;
        }

        if (pendingProfileTab) {
            this.switchTab(5);
            pendingProfileTab = false;
        }

        if (pendingChatRoomTab) {
            this.switchTab(2);
            pendingChatRoomTab = false;
        }

        if (pendingCommunityTab) {
            this.switchTab(3);
            pendingCommunityTab = false;
        }

        // Applies a tab saved by ACTION_SWITH_MAIN while the flag was off. A value of 0 means no
        // request, so tab 0 cannot be deferred.
        int pendingTab = pendingTabIndex;
        if (pendingTab != 0) {
            this.switchTabIfLoggedIn(pendingTab);
            pendingTabIndex = 0;
        }

        handleAppointmentAndScheme();
        showPendingPrompt();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the conflict and removal flags that onCreate checks on restore, plus the current
        // tab as curr_index.
        outState.putBoolean("isConflict", isConflict);
        outState.putBoolean("has_init", true);
        outState.putBoolean("account_removed", isCurrentAccountRemoved);
        outState.putInt("curr_index", currentTab);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // Writes firstLogin as false before stopping. The flag that isVipEnabled reads is cleared
        // after super.onStop.
        SharedPrefs.putBoolean("firstLogin", Boolean.valueOf(false));
        super.onStop();
        MyApplication.getInstance().setVipEnabled(false);
    }

    public final void dismissPopupsForTab(int index) {
        // Selecting tab 4 closes the chat popup, and tab 1 closes the quick-order count popup.
        // Both are set to null so they can be built again.
        if (chatPopup != null && index == 4) {
            chatPopup.dismiss();
            chatPopup = null;
        }
        if (messagesPopup != null && index == 1) {
            messagesPopup.dismiss();
            messagesPopup = null;
        }
    }

    // 在底部入口上方显示抢单大神数量
    @Override
    public void onQuickOrderCountChanged() {
        // A count of 0 or less leaves any existing popup unchanged.
        int count = GodOrderManager.getInstance().grabGodsCount;
        if (count > 0) {
            if (messagesPopup == null) {
                messagesPopup = new MainPopupMessagesNumber(getContext());
                int[] location = new int[2];
                // Centres a 64 dp popup over the quick-order tab view and lifts it 35 dp. At
                // density 3, an anchor at x 540 that is 216 px wide gives x = 540 + 108 - 96 =
                // 552, and y is the anchor top minus 105.
                View anchor = bottomFragment.getQuickOrderTabView();
                anchor.getLocationOnScreen(location);
                int x = location[0] + anchor.getWidth() / 2 - DensityUtil.dip2px(64.0F) / 2;
                int y = location[1] - DensityUtil.dip2px(35.0F);
                messagesPopup.showAtLocation(anchor, 0, x, y);
            }
            // Updates the number on each positive count, reusing the popup already showing.
            messagesPopup.setNumber(count);
        }
    }

    public final void registerMainBroadcasts() {
        // The update-apk receiver goes through the process broadcast center, separate from the
        // in-app BroadcastCenter used below.
        ProcessBroadcastCenter.getInstance().registerReceiver(AppMaster.getInstance().getAppContext(), updateApkReceiver, "CLICK_UPDATE_APK");
        if (mainBroadcast == null) {
            mainBroadcast = new MainActivityBroadcast() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The superclass handler runs first; this override then handles bottom bar
                    // visibility and tab switching.
                    super.onReceive(context, intent);
                    String action = intent.getAction();
                    switch (action) {
                        case "ACTION_MAIN_ACTIVITY_BOTTOM_NAVIGATION_SHOW":
                            // A missing isShow extra means show.
                            boolean isShow = intent.getBooleanExtra("isShow", true);
                            setBottomBarVisible(isShow);
                            break;
                        case "ACTION_SWITH_MAIN":
                            if (intent.hasExtra("switchTo")) {
                                // A negative or missing switchTo value is ignored. Otherwise other
                                // activities are finished, and the tab switches now when the flag
                                // is set or is saved for onResume.
                                int tab = intent.getIntExtra("switchTo", -1);
                                if (tab < 0) return;

                                AppManager.getAppManager().finishActivitysExceptAssign(MainActivity.class);
                                if (MyApplication.getInstance().isVipEnabled()) {
                                    switchTabIfLoggedIn(tab);
                                } else {
                                    pendingTabIndex = tab;
                                }
                            }
                            break;
                    }
                }
            };
        }

        // ACTION_VOICE_CALL_END and ACTION_UPDAYA_TAG are registered but have no case in this
        // override, so only the superclass handler sees them.
        BroadcastCenter.getInstance().registerReceiver(mainBroadcast, "ACTION_MAIN_ACTIVITY_BOTTOM_NAVIGATION_SHOW",
                "ACTION_VOICE_CALL_END",
                "ACTION_UPDAYA_TAG",
                "ACTION_SWITH_MAIN"
        );
    }

    /**
     * Synchronized on this activity, the same lock switchTabIfLoggedIn holds, so concurrent switch
     * requests run one after the other.
     */
    public final synchronized void switchTab(int tab) {
        // Only tabs 2 and 3 are saved for the next launch; any other tab stores 0, so onCreate
        // uses its fallback.
        if (tab != 2 && tab != 3) {
            MmkvHelper.saveInt("history_tab_type", 0);
        } else {
            MmkvHelper.saveInt("history_tab_type", tab);
        }

        // Tapping the chat tab while it is already showing scrolls the cached chat fragment to its
        // unread tag.
        if (currentTab == 4 && tab == 4) {  //点击微聊tab
            if (fragmentCache.get("main_chat") != null && fragmentCache.get("main_chat") instanceof MainChatFragment) {
                ((MainChatFragment) fragmentCache.get("main_chat")).scrollToUnreadTag();
            }
        }

        // Choosing the current tab, or having no fragment manager, swaps nothing. On tab 3 it
        // calls onTabSwitched(1); on tab 1 it calls refreshHomeFragment.
        if (fragmentManager == null || this.currentTab == tab) {
            if (currentTab == 3) onTabSwitched(1);
            else if (currentTab == 1) {
                refreshHomeFragment();
            }
            return;
        }

        // Entering tab 3 calls onTabSwitched(0).
        if (tab == 3) onTabSwitched(0);

        if (fragmentCache == null) {
            fragmentCache = new HashMap<>();
        }

        // Every tab except 1 posts a DataSynEvent on the default EventBus.
        if (tab != 1) {
            EventBus.getDefault().post(new DataSynEvent());
        }

        Fragment targetFragment;

        switch (tab) {
            case 1:
                targetFragment = getOrCreateFragment("main_play_home", HomeReactFragment.class);
                break;
            case 4:
                targetFragment = getOrCreateFragment("main_chat", MainChatFragment.class);
                // On tab 4, with notifications off and the notice not yet shown, a notice dialog
                // appears and isShowNotification is set true. Its dismissal refreshes the chat
                // fragment's notice area; otherwise the area refreshes at once.
                boolean isOpenNotice = NotificationHelper.isNotificationEnabled();
                boolean isShowed = MmkvHelper.getBooleanOrDefault("isShowNotification", false);
                if (!isOpenNotice && !isShowed) {
                    Dialog dialog = new MainNoticeDialog(MainActivity.this);
                    Fragment finalTargetFragment = targetFragment;
                    dialog.setOnDismissListener(dismissedDialog -> {
                        if (finalTargetFragment != null && finalTargetFragment instanceof MainChatFragment) {
                            ((MainChatFragment) finalTargetFragment).refreshOpenNoticeLayout();
                        }
                    });
                    dialog.show();
                    MmkvHelper.saveBoolean("isShowNotification", true);
                } else {
                    if (targetFragment != null && targetFragment instanceof MainChatFragment) {
                        ((MainChatFragment) targetFragment).refreshOpenNoticeLayout();
                    }
                }

                break;

            case 2:
                targetFragment = getOrCreateFragment("main_chat_room", ChatRoomReactFragment.class);
                break;
            case 5:
                targetFragment = getOrCreateFragment("main_profile", MeReactFragment.class);
                break;
            case 3:
                // Tab 3 gets no fragment when the profile navigator reports it is unavailable.
                if (!ProfileNavigator.getInstance().isAvailable()) {
                    targetFragment = null;
                } else {
                    targetFragment = getOrCreateFragment("main_community", CommunityReactFragment.class);
                }
                break;
            default:
                targetFragment = null;
        }

        // currentTab and currentFragment are updated before the early returns below, so they
        // reflect the request even when nothing is shown.
        currentTab = tab;
        currentFragment = targetFragment;

        if (targetFragment == null) return;

        // In teenager mode (status 1), the chat room and chat fragments are not shown and the
        // bottom bar selection is left as it was.
        if (targetFragment instanceof ChatRoomReactFragment) {
            if (MmkvHelper.getIntOrDefault("SP_TEENAGER_STATUS", 0) == 1) {
                return;
            }
        }

        if (targetFragment instanceof MainChatFragment) {
            if (MmkvHelper.getIntOrDefault("SP_TEENAGER_STATUS", 0) == 1) {
                return;
            }
        }

        FragmentTransaction trx = fragmentManager.beginTransaction();

        // Hides every fragment in the container before showing or adding the target, so one tab is
        // visible at a time.
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList != null && !fragmentList.isEmpty()) {
            for (Fragment fragment : fragmentList) {
                if (fragment.getId() == R.id.container) {
                    trx.hide(fragment);
                }
            }
        }

        // A fragment that is already added is shown. A new one is added with its BaseFragment tag,
        // or with no tag for other types.
        if (targetFragment.isAdded()) {
            trx.show(targetFragment);
        } else {
            trx.add(R.id.container, targetFragment, targetFragment instanceof BaseFragment ? ((BaseFragment) targetFragment).getFragmentTag() : null);
        }

        // Allowing state loss lets a switch from a broadcast or event commit even after
        // onSaveInstanceState.
        trx.commitAllowingStateLoss();
        // The bottom bar selection follows the tab that was committed.
        updateBottomNavigation(tab);
    }

    @Override
    public boolean rnStatusScope() {
        // React Native status follows whether the activity is showing.
        return isActivityShowing;
    }

    public final void switchToPlayHomeTab(int pageType) {
        AppManager.getAppManager().finishActivityOfClass(ReSplashActivity.class);
        Activity activity = AppManager.getAppManager().topActivity();
        if (activity != null && activity instanceof MainActivity) {
            switchTab(1);
        } else {
            setPendingPlayHomeTab(true);
            AppManager.getAppManager().finishAllActivitysExceptAssign(MainActivity.class);
        }
    }

    /**
     * Switches only while the flag set in onResume and cleared in onStop is on.
     */
    public synchronized void switchTabIfLoggedIn(int tab) {
        if (!MyApplication.getInstance().isVipEnabled()) return;
        this.switchTab(tab);
    }

    public final void loadRtcConfig() {
        // The rtc change entity is serialized with the callback on the UI thread and stored under
        // "rtc". Errors are only logged.
        RtcChangeModel.INSTANCE.loadRtcChanges(this, new QuietObserver<>(this,
                entity -> {
                    if (entity != null) {
                        GSON.create().callbackInUI().json(entity, json -> SharedPrefs.putString("rtc", json));
                    }
                },
                throwable -> LogUtils.e("变声器 http request error ！！！")));
    }

    public final void updateBottomNavigation(int tab) {
        // Does nothing until the bottom fragment has been found in onCreate.
        if (bottomFragment == null) return;
        bottomFragment.selectTab(tab);
    }

    public final void initLibraries() {
        // Sets up live player options and the video cache with the application context.
        PlayerConfig.initLiveOptions();
        VideoCacheConfig.initVideoCache(getApplicationContext());
    }

    public void refreshBottomNavigate() {
        if (bottomFragment != null) {
            bottomFragment.refreshUnreadCount();
        }
    }

    // 启动广告结束（或无广告）后的初始化
    public final void initAfterLaunch() {
        // Makes the container visible again if the ad path hid it.
        if (findViewById(R.id.container) != null && findViewById(R.id.container).getVisibility() == View.GONE) {
            findViewById(R.id.container).setVisibility(View.VISIBLE);
        }
        initPushAndCrashReport();
        initLocationMonitor();
        DeviceInfo.downloadGiftResources(this);
        // The huawei_dialog flag is set on the first run whatever the ROM, and the brand reminder
        // is shown only on Vivo, so it appears at most once.
        if (!MmkvHelper.getBooleanOrDefault("huawei_dialog", false)) {
            MmkvHelper.saveBoolean("huawei_dialog", true);
            if (Rom.isVivo()) {
                showBrandRemindDialog();
            }
        }
        // The game status check is delayed 2 seconds after launch.
        uiHandler.postDelayed(() -> subscribeGameStatus(), 2000L);
        GodOrderManager.getInstance().addListener(quickOrderListener);
        // This activity becomes the queue's listener, receiving onWelfareTask and onWelfareResult.
        WelfareTaskQueue.getInstance().setListener((WelfareResultListener) this);
        loadWelfareTasks();
        loadRtcConfig();
    }

    public final void setBottomBarVisible(boolean visible) {
        if (!visible) {
            bottomInsetView.setVisibility(View.GONE);
        } else {
            bottomInsetView.setVisibility(View.VISIBLE);
        }
    }

    public final void startPokerGame(int type, String uuid) {
        LogUtils.e("uuid=", uuid);
        // Stored game type 5 submits the result, 6 fetches it by union, and any other type does
        // nothing. On success the result's mode is set and the dialog shown; on failure _PokerOver
        // and _PokerUuid are removed so the poker broadcast stops retrying.
        int gameType = MmkvHelper.getIntOrDefault(UserSession.getHxUserId() + "_GameType", 0);
        if (gameType != 5) {
            if (gameType == 6) {
                ChatRoomModel.getInstance().getPokerResultByUnion(this, uuid, UserSession.getHxUserIdAsLong(), new LoadingObserver<PokerGameResult>(null, result -> {
                    if (result != null) {
                        result.setGame_mode(6);
                        showPokerOverDialog(type, result);
                    }
                }, throwable -> {
                    MmkvHelper.remove(UserSession.getHxUserId() + "_PokerOver");
                    MmkvHelper.remove(UserSession.getHxUserId() + "_PokerUuid");
                }));
            }
        } else {
            ChatRoomModel.getInstance().submitGameResult(this, uuid, UserSession.getHxUserIdAsLong(), new LoadingObserver<PokerGameResult>(null, result -> {
                if (result != null) {
                    result.setGame_mode(5);
                    showPokerOverDialog(type, result);
                }
            }, throwable -> {
                MmkvHelper.remove(UserSession.getHxUserId() + "_PokerOver");
                MmkvHelper.remove(UserSession.getHxUserId() + "_PokerUuid");
            }));
        }
    }

    /**
     * Tracks the r_g_bn analytics event for reconnect clicks, with the game name as a property.
     */
    public final void trackReconnectClick(String gameName) {
        SensorsTracker sensorsTracker = new SensorsTracker();
        sensorsTracker.setEventName("r_g_bn");
        sensorsTracker.addProperty("MgameName", gameName);
        sensorsTracker.addProperty("ButtonName1", "断线重连");
        sensorsTracker.track();
    }

    //********************bottom navigation************************

    @Override
    public void onTabsUpdated(String url) {
        // An empty url falls back to the bg_lightest colour resource.
        if (StringUtils.isEmptyOrNullStr(url))
            url = SourceWrapper.res(R.color.bg_lightest);
        View bottom = this.bottomInsetView;
        if (bottom != null) {
            ImageView imageView = (ImageView) bottom.findViewById(R.id.core_cover);
            if (imageView != null) {
                // Loads the image into core_cover with a cross-fade and a bg_lightest border.
                ImageRequestBuilder builder = ImageManager.loadUrl(url).getStyleBuilder();
                builder.enableCrossFade();
                builder.setBorderColor(R.color.bg_lightest);
                builder.build().load3(imageView);
            }
        }
    }

    @Override
    public void onTabSelected(int index) {
        // Closes the popup for the chosen tab, then sets the quick-order state. With an order, tab
        // 1 records 1 and shows the icon, and other tabs record their index and show the entry.
        // Without an order, the state becomes -1 and the icon shows.
        dismissPopupsForTab(index);
        if (GodOrderManager.getInstance().hasGodOrder) {
            if (index != 1) {
                GodOrderManager.getInstance().orderState = index;
                if (bottomFragment != null) {
                    bottomFragment.showInstantEntry();
                }
            } else {
                GodOrderManager.getInstance().orderState = 1;
                if (bottomFragment != null) {
                    bottomFragment.showInstantIcon();
                }
            }
        } else {
            GodOrderManager.getInstance().orderState = -1;
            if (bottomFragment != null) {
                bottomFragment.showInstantIcon();
            }
        }
    }

    //*******************end*****************************************

    public final void showLaunchAdvertisement(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // MainLaunchHelper is told about the creation before the ad decision.
        MainLaunchHelper.onMainCreated(this);
        // The ad appears only on a fresh create that carries a V2SplashConfigEntity extra; a
        // restored activity skips it.
        if (savedInstanceState == null && intent != null && intent.getParcelableExtra("FLOATING_ADVERTISEMENT_ENTITY") != null) {
            V2SplashConfigEntity splashConfig = (V2SplashConfigEntity) intent.getParcelableExtra("FLOATING_ADVERTISEMENT_ENTITY");
            if (splashConfig != null) {
                FloatingAdvertisementFragment adFragment = FloatingAdvertisementFragment.newInstance(splashConfig);
                adFragment.setListener(new FloatingAdvertisementFragment.OnFinishListener() {
                    @Override
                    public void onFinish(boolean first, boolean second) {
                        // On finish the ad fragment is removed, its stored flag reset to 0, and
                        // the bottom bar and container shown before initAfterLaunch runs.
                        getSupportFragmentManager().beginTransaction().remove(adFragment)
                                .commitAllowingStateLoss();
                        MmkvHelper.saveInt("FloatingAdvertisementFragment", 0);
                        setBottomBarVisible(true);
                        if (findViewById(R.id.container) != null) {
                            findViewById(R.id.container).setVisibility(View.VISIBLE);
                        }
                        initAfterLaunch();
                    }
                });
                // While the ad shows, its stored flag is 1 and both the bottom bar and the
                // container are hidden.
                MmkvHelper.saveInt("FloatingAdvertisementFragment", 1);
                setBottomBarVisible(false);
                if (findViewById(R.id.container) != null) {
                    findViewById(R.id.container).setVisibility(View.GONE);
                }
                // Puts the ad fragment in floating_ad_container, replacing what was there, and
                // allows state loss.
                getSupportFragmentManager().beginTransaction().replace(R.id.floating_ad_container, adFragment).commitAllowingStateLoss();
            } else {
                initAfterLaunch();
            }
        } else {
            initAfterLaunch();
        }
    }

    public final void showGameExitDialog(final String result, final String title) {
        BottomGameCommonlyDialog dialog = new BottomGameCommonlyDialog();
        dialog.setTitleTips(title);
        dialog.setButtonTitleTips(ResUtil.getString(R.string.a_0173));
        dialog.show(this.getSupportFragmentManager(), "BottomGameCommonlyDialog");
        dialog.setActionListener(new BottomGameCommonlyDialog.ActionListener() {
            @Override
            public void onConfirm() {
                // Confirm requests the room summary for the stored key through an EmptyObserver
                // when a key is stored, then closes.
                long gameKey = MmkvHelper.getLongOrDefault(UserSession.getHxUserId() + "_GameKey", 0L);
                if (gameKey > 0L) {
                    ChatRoomModel.getInstance().getRoomSummary(null, gameKey, new EmptyObserver<>());
                }
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void onCancel() {
                // Cancel calls handleGameStatus on the same reply, which shows the first dialog
                // again.
                handleGameStatus(result);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRefreshFriendList event) {
        if (event == null) {
            return;
        }
        // Offline events are ignored. Otherwise a background query collects recent tags whose id
        // or name equals the message id.
        if (!event.getOffLine()) {
            String msgId = event.getMsgId();
            try {
                RxUtils.io(null, new RxUtils.RxSimpleTask<List<TagWithState>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    @androidx.annotation.NonNull
                    public List<TagWithState> doSth(Object... os) {
                        List<TagWithState> allTags = DaoProvider.getChatDao().loadRecent();
                        List<TagWithState> matched = new ArrayList<>();
                        matched.clear();
                        for (TagWithState state : allTags) {
                            Tags taginfo = state.getTaginfo();
                            if (taginfo != null && !StringUtils.isEmptyOrNullStr(taginfo.getId()) && taginfo != null
                                    && (taginfo.getId().equals(msgId) || taginfo.getName().equals(msgId))) {
                                // Each match gets its unread count from the user DAO before it is
                                // returned.
                                state.unReadCount = DaoProvider.getUserDao().getUnreadCount(taginfo.getId());
                                matched.add(state);
                            }
                        }
                        return matched;
                    }

                    @Override
                    public void onNext(List<TagWithState> states) {
                        // For each match, React Native receives updateUserMsgUnread with the user
                        // id and count, and a REFRESH_UNREAD_COUNT broadcast carries the same
                        // count.
                        if (states != null && EmptyUtils.isNotEmpty(states)) {
                            for (TagWithState state : states) {
                                Map map = new HashMap<>();
                                map.put("userId", msgId);
                                map.put("unreadCount", state.unReadCount);
                                String json = GSON.create().json(map);
                                RequestParams requestParams = RequestParams.create();
                                requestParams.put("action", "updateUserMsgUnread");
                                requestParams.put("params", json);
                                NativeCallRn.event("kLYRNCommonNotification", requestParams.toJson());
                                BroadcastCenter.getInstance().action("REFRESH_UNREAD_COUNT")
                                        .put("UNREAD_COUNT", state.unReadCount).broadcast();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onEvent(EventPlaySwitchPage page) {
        int pageType = page.getPageType();
        // Page type 2 opens the chat room tab, and any other value opens tab 1.
        if (pageType == 2) {
            switchToChatRoomTab();
        } else {
            switchToPlayHomeTab(pageType);
        }
    }

    @Subscribe
    public void onEvent(EventMessageSwitchPage page) {
        // Teenager mode (status 1) blocks the jump to the chat tab.
        if (MmkvHelper.getIntOrDefault("SP_TEENAGER_STATUS", 0) == 1) {
            return;
        }
        switchToChatTab();
    }

    public final void showPokerOverDialog(int type, PokerGameResult result) {
        // Clears the stored flags first, so ACTION_GAME_POKER_RESULT will not show the same result
        // again.
        MmkvHelper.remove(UserSession.getHxUserId() + "_PokerOver");
        MmkvHelper.remove(UserSession.getHxUserId() + "_PokerUuid");
        DialogFragment previousDialog = this.pokerOverDialog;
        if (previousDialog != null) {
            previousDialog.dismissAllowingStateLoss();
        }
        this.pokerOverDialog = PokerGameOverDialogFragment.newInstance(result);
        // The fragment is added only while an activity is current; the click listener is set
        // either way.
        if (AppManager.getAppManager().currentActivity() != null) {
            getSupportFragmentManager().beginTransaction().add(this.pokerOverDialog, "gameOverDialog").commitAllowingStateLoss();
        }
        this.pokerOverDialog.setOnBoardClickListener((action, dto) -> {
            // Action 2 with a jump url goes to the gift module. The dialog closes only when
            // requestGift returns false, after removeGift.
            if (action == 2 && !TextUtils.isEmpty(dto.getJumpUrl())) {
                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                if (giftModule != null && !giftModule.requestGift(getContext(), dto.getJumpUrl(), null)) {
                    giftModule.removeGift(dto.getJumpUrl());
                    this.pokerOverDialog.dismissAllowingStateLoss();
                }
            }
        });
    }

    //外部跳转app 如通知点击进入该页面
    public final void handleNotificationIntent(Intent intent) {
        // Teenager mode skips all notification handling, including tracking.
        if (MmkvHelper.getIntOrDefault("SP_TEENAGER_STATUS", 0) == 1) {
            return;
        }
        // A notification_bundle extra is routed and then tracked with its id, type name and title.
        // Without one, PushHandler reads the raw intent.
        Bundle notificationBundle = intent.getBundleExtra("notification_bundle");
        if (notificationBundle != null) {
            handlePushBundle(notificationBundle);

            int notifyType = notificationBundle.getInt("notify_type", -1);
            String pushMessageId = notificationBundle.getString("pushMessageId");
            String pushMessageTitle = notificationBundle.getString("pushMessageTitle");

            SensorsTracker sensorsTracker = new SensorsTracker();
            sensorsTracker.setEventName("push");
            sensorsTracker.addProperty("pushID", String.valueOf(pushMessageId));
            sensorsTracker.addProperty("pushType", NotificationUtil.getNotificationTypeName(notifyType));
            sensorsTracker.addProperty("pushTitle", pushMessageTitle);
            sensorsTracker.track();
        } else {
            PushHandler.getInstance().handleIntent(this, intent);
        }
    }

    @Subscribe
    public void onEvent(EventProfileSwitchPage page) {
        AppManager.getAppManager().finishActivityOfClass(ReSplashActivity.class);
        Activity activity = AppManager.getAppManager().topActivity();
        if (activity != null && activity instanceof MainActivity) {
            switchTab(5);
        } else {
            setPendingProfileTab(true);
            AppManager.getAppManager().finishAllActivitysExceptAssign(MainActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGameAreaSwitchPage page) {
        switchToCommunityTab();
    }

    /**
     * Sends the task id and the top activity's class name. Code 1 copies the end time and
     * countdown into the task, sets status 1 and shows the dialog on the top activity. Other codes
     * and errors clear the current task.
     */
    public final void activateWelfareTask(final WelfareTaskBean task) {
        Activity activity = AppManager.getAppManager().topActivity();
        String className = activity.getClass().getName();
        WelfareModel.getInstance().activateWelfare(task.getT_id(), className, new QuietObserver<>(this,
                wrapperEntity -> {
                    if (wrapperEntity != null) {
                        if (wrapperEntity.getCode() == 1) {
                            task.setEnd_time(wrapperEntity.getEnd_time());
                            task.setCount_down(wrapperEntity.getCount_down());
                            task.setStatus(1);

                            FragmentActivity fragmentActivity = (FragmentActivity) AppManager.getAppManager().topActivity();
                            if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
                                WelfareTaskQueue.getInstance().setActivity(fragmentActivity);

                                WelfareDialogFragment dialog = WelfareDialogFragment.newInstance(task);
                                dialog.show(fragmentActivity.getSupportFragmentManager()
                                        , dialog.getFragmentTag());
                            }
                        } else {
                            LogUtils.e("天降鸿福 激活失败 ！！！");
                            WelfareTaskQueue.getInstance().clearCurrentTask();
                        }
                    }
                },
                throwable -> {
                    LogUtils.e("天降鸿福 激活失败 ！！！");
                    WelfareTaskQueue.getInstance().clearCurrentTask();
                }));
    }

    @Subscribe
    public void onEvent(EventFileDowloadMessage message) {
        if (message == null) return;
        LogUtils.e("下载任务启动控制 EventBus===========>" + message.isPause());
    }

    public final void handlePushBundle(Bundle bundle) {
        if (MmkvHelper.getIntOrDefault("SP_TEENAGER_STATUS", 0) == 1) {
            return;
        }
        int notifyType = bundle.getInt("notify_type", -1);
        // notify_type defaults to -1, which reaches the default case. Only the read receipt below
        // then runs.
        switch (notifyType) {
            case 0:
            case 1001:
                startActivity(new Intent(this, SysMessagesActivity.class));
                break;
            // Type 21 opens the url scheme carried in the parcelable extras through
            // DeepLinkParser, when the extras are present.
            case 21: {
                JPushContentExtras jPushContentExtras = (JPushContentExtras) bundle.getParcelable("NOTIFY_J_PUSH_CONTENT_EXTRAS_KEY");
                if (jPushContentExtras != null) {
                    DeepLinkParser.handleLink(this, jPushContentExtras.getUrlScheme());
                }
                break;
            }
            case 1007: {
                if (bundle.getBoolean("isMyFriend", false)) {
                    String momentId = bundle.getString("yard_moment_id");
                    SensorsTracker sensorsTracker = new SensorsTracker();
                    sensorsTracker.setEventName("push");
                    sensorsTracker.addProperty("pushID", momentId);
                    sensorsTracker.track();
                }
                break;
            }
            // Room type 1 opens a moment with the room id. Type 0 builds room info stamped with
            // the service time and opens that room.
            case 9001: {
                long roomId = bundle.getLong("TYPE_CHAT_ROOM_ID");
                long roomType = bundle.getLong("TYPE_CHAT_ROOM_TYPE");
                if (roomType == 1L) {
                    ModuleHolder.getInstance().getGameModule().openMomentWithParams(this, roomId, 0, 0, "关注");
                } else if (roomType == 0L) {
                    ChatRoomStatusInfo roomInfo = new ChatRoomStatusInfo();
                    roomInfo.setId(roomId);
                    roomInfo.setT("" + TimeManager.getInstance().getServiceTime());

                    long currentRoomId = ChatRoomSeatManager.getInstance().getRoomId();
                    if (roomInfo.getId() == currentRoomId) {
                        // When the id matches the current seat room, the mic is turned off and the
                        // current room reopens without animation; a different id opens the new
                        // room, also without animation.
                        ChatRoomSeatManager.getInstance().setMicAllowed(false);
                        setNeedAnim(false);
                        ChatRoomLauncher2.openCurrentRoom(this, "其他");
                    } else {
                        setNeedAnim(false);
                        ChatRoomLauncher2.openRoom(this, roomInfo, "其他", null);
                    }
                }
                break;
            }
            case 10004:
            case 10006:
                // Types 10004 and 10006 open a friend or stranger chat for the user id in the
                // bundle.
                openChatWithUser(bundle.getString("chat_notify_user_id"));
                break;
            case 10000002:
                OnlineCustomerActivity.start(this);
                break;
            case 2000: {
                // Types 2000 and 3001 both open the grab center React Native page, built from its
                // configured params; 3001 also tracks an event.
                RnEntity grabRnEntity = RnConfigLoader.getRnListConfig().getGrabCenter();
                if (grabRnEntity != null && !TextUtils.isEmpty(grabRnEntity.getParams())) {
                    PageNavigator.openReactNative(this,
                            PageNavigator.buildOrderProcolsJson(JSON.parseObject(grabRnEntity.getParams(),
                                    RnParamsEntity.class).getIsGameOrder()),
                            grabRnEntity.getEndpoint());
                }
                break;
            }
            case 2001:
                EventBus.getDefault().post(new EventPlaySwitchPage(1));
                break;
            case 2002:
                startActivity(new Intent(this, OrderCenterActivity.class));
                break;
            case 2003: {
                OrderPushChatBean chatBean = (OrderPushChatBean) bundle.getParcelable("chat_cmd_push_bean");
                if (chatBean != null) {
                    OrderChatMessages.openChatActivity(this, chatBean.getGod_id(),
                            chatBean.getUser_name(), chatBean.getOrder_id(), false);
                }
                break;
            }
            case 2004: {
                OrderPushProprietaryBean proprietaryBean = (OrderPushProprietaryBean) bundle.getParcelable("chat_cmd_push_bean");
                if (proprietaryBean != null) {
                    OrderChatMessages.openChatActivity(this, String.valueOf(proprietaryBean.getUser_id()),
                            proprietaryBean.getUser_name(), proprietaryBean.getOrder_id(), false);
                }
                break;
            }
            case 3000:
                startActivity(new Intent(this, SysMessagesActivity.class));
                break;
            case 3001: {
                RnEntity grabRnEntity = RnConfigLoader.getRnListConfig().getGrabCenter();
                if (grabRnEntity != null && !TextUtils.isEmpty(grabRnEntity.getParams())) {
                    PageNavigator.openReactNative(this,
                            PageNavigator.buildOrderProcolsJson(JSON.parseObject(grabRnEntity.getParams(),
                                    RnParamsEntity.class).getIsGameOrder()),
                            grabRnEntity.getEndpoint());
                }
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("push");
                tracker.addProperty("pushTitle", "1v1通话");
                tracker.track();
                break;
            }
            case 3002: {
                // Type 3002 sends a non-empty notify_jump url to the gift module, falling back to
                // removeGift.
                String urlScheme = bundle.getString("notify_jump", "");
                if (EmptyUtils.isNotEmpty(urlScheme)) {
                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                    if (giftModule != null && !giftModule.requestGift(this, urlScheme, null)) {
                        giftModule.removeGift(urlScheme);
                    }
                }
                break;
            }
            default:
                break;
        }

        // Any bundle with pushMessageId marks that message read using the IM push token; the
        // result and errors are ignored.
        if (bundle != null && bundle.containsKey("pushMessageId")) {
            String messageId = bundle.getString("pushMessageId");
            MessageModel.getInstance().markMessageRead(this, messageId, IMManager.getPushToken(), new QuietObserver<>(null, result -> {
            }, e -> {
            }));
        }
    }

    /**
     * Reuses a cached fragment only when its class matches. Otherwise it makes a new instance
     * through the no-argument constructor and caches it under the tag. If construction throws,
     * null is cached and returned, and switchTab then stops before any transaction.
     */
    public final Fragment getOrCreateFragment(String tag, Class clazz) {
        boolean containsKey = fragmentCache.containsKey(tag);
        Fragment created = null;
        Fragment fragment;
        if (containsKey) {
            fragment = fragmentCache.get(tag);
        } else {
            fragment = null;
        }

        if (fragment == null || !fragment.getClass().getName().equals(clazz.getName())) {
            try {
                created = (Fragment) clazz.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
            }
            fragmentCache.put(tag, created);
            fragment = created;
        }

        return fragment;
    }

    /**
     * 连续按两次返回键时退到后台
     */
    public final boolean handleBackKey(int keyCode, KeyEvent event) {
        try {
            // Only the first down event counts; repeats go to the superclass. The first press
            // raises the count to 1, shows a toast and returns false. The second raises it to 2
            // and moves the task back, which takes effect when this activity is the task root.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                if (++backPressCount > 1) {
                    moveTaskToBack(isTaskRoot());
                    return super.onKeyDown(keyCode, event);
                }
                ToastUtil.s("再按一次退出");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 跳转至聊天窗口
     */
    public void openChatWithUserFlag(String userId, Boolean flag) {
        // Same friend check as openChatWithUser, plus a flag that is unboxed, so it must not be
        // null.
        if (!StringUtils.isEmpty(userId)) {
            if (DaoProvider.getSessionDao().hasFriend(userId)) {
                IMChatActivity.startSingleChat(this, userId, ChatConsts.ChatType.Friend, false, flag.booleanValue());
            } else {
                IMChatActivity.startSingleChat(this, userId, ChatConsts.ChatType.Stranger, false, flag.booleanValue());
            }
        }
    }

    public void updateQuickDialog(HomePageEntity entity) {
        // Shows the quick dialog view and passes it the entity.
        quickDialogView.setVisibility(View.VISIBLE);
        quickDialogView.onDataChanged(entity);
    }

    ////////////////////////WelfareResultListener/////////////
    @Override
    public void onWelfareTask(WelfareTaskBean bean) {
        // A status 0 task is activated by scene type: type 0 anywhere, type 1 only in the chat
        // room, type 2 in the chat room with a matching template. Mismatches for types 1 and 2
        // clear the task; type 2 outside the chat room does nothing.
        if (bean != null) {
            if (bean.getStatus() == 0) {
                WelfareTaskScene scene = bean.getScene();
                LogUtils.e("yusy", "status == 0 -- type = " + scene.getType());
                if (scene.getType() == 0) {
                    activateWelfareTask(bean);
                } else if (scene.getType() == 1) {
                    if (AppManager.getAppManager().topActivity() instanceof ChatRoomActivity) {
                        activateWelfareTask(bean);
                    } else {
                        WelfareTaskQueue.getInstance().clearCurrentTask();
                    }
                } else if (scene.getType() == 2 && AppManager.getAppManager().topActivity() instanceof ChatRoomActivity) {
                    int tempId = ChatRoomSeatManager.getInstance().getOldTemplate();
                    if (scene.getTemplate_id() == tempId) {
                        activateWelfareTask(bean);
                    } else {
                        WelfareTaskQueue.getInstance().clearCurrentTask();
                    }
                }
            } else {
                LogUtils.e("yusy", "status == 1");
                // End time is in seconds and service time in milliseconds. With an end of 1000 and
                // a service time of 995000 ms, 1000 - 995 = 5 > 0, so the gift float shows.
                if (bean.getEnd_time() - ServiceTimeManager.getServiceTime() / 1000L > 0L) {
                    GiftFloatManager.getInstance().showGift(bean.getEnd_time());
                } else {
                    LogUtils.e("yusy", "任务已结束~");
                }
            }
        }
    }

    @Override
    public void onWelfareResult(CMDWelfareResultEntity entity) {
        // Marks the queue running and hides the float views. It dismisses a welfare dialog in the
        // queue's activity, or in the top activity, then shows the result on the top activity.
        WelfareTaskQueue.getInstance().setRunning(true);
        FloatingTaskView.get().hiddenFloatview();
        GiftFloatManager.getInstance().destroyView();
        FragmentActivity fragmentActivity = WelfareTaskQueue.getInstance().getActivity();
        if (fragmentActivity == null) {
            fragmentActivity = (FragmentActivity) AppManager.getAppManager().topActivity();
        }
        DialogFragment dialog = (WelfareDialogFragment) fragmentActivity.getSupportFragmentManager()
                .findFragmentByTag(WelfareDialogFragment.class.getName());
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }

        Activity topActivity = AppManager.getAppManager().topActivity();
        if (topActivity != null && !topActivity.isFinishing()) {
            WelfareResultDialogFragment resultDialogFragment = WelfareResultDialogFragment.newInstance(entity);
            resultDialogFragment.show(topActivity, resultDialogFragment.getFragmentTag());
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    public final void onStatusMessage(String data) {
    }

    public final void onTabChanged(int teenagerStatus) {
    }

    public void onTabSwitched(int par) {
    }

    /**
     * After the superclass handles the loaded info, applies teenager mode to headlines and sends
     * users with no unique phone to rebind; a null entity stops after the superclass call.
     */
    public class UserInfoCallback extends UserInfoSaver {

        public UserInfoCallback() {
        }

        @Override
        public void onUserInfoLoaded(UserInfoBean entity, String rawData) {
            super.onUserInfoLoaded(entity, rawData);
            if (entity == null) {
                return;
            }
            int teenagerStatus = MmkvHelper.getIntOrDefault("SP_TEENAGER_STATUS", 0);

            onTabChanged(teenagerStatus);

            if (teenagerStatus != 1) {
                HeadlineManager.getSharedInstance().start();
            } else {
                HeadlineManager.getSharedInstance().reset();
            }
            // 判断是否有录入手机
            if (TextUtils.isEmpty(entity.getUnique_phone())) {
                // A missing phone opens ReBindPhoneActivity with form 3, slides it up from the
                // bottom and finishes this activity.
                Intent intent = new Intent(MainActivity.this, ReBindPhoneActivity.class);
                intent.putExtra("form", 3);
                startActivity(intent);
                overridePendingTransition(R.anim.push_bottom_in, R.anim.push_no_anim);
                finish();
            }
            onStatusMessage(rawData);
        }
    }

    /**
     * Holds the activity through a weak reference, so queued messages do not keep a destroyed
     * activity alive. Message 3 runs clearExitFlag and message 4 the float check.
     */
    public static class MainActivityHandler extends Handler {
        public final WeakReference<MainActivity> activityRef;

        public MainActivityHandler(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                if (activityRef != null && activityRef.get() != null) {
                    MainActivity act = activityRef.get();
                    int what = msg.what;
                    if (what == 3) {
                        act.clearExitFlag();
                    } else if (what == 4 && !act.showGameFloatIfNeeded()) {
                        act.sendTabMessageDelayed();
                    }
                }
            }
        }
    }
}
