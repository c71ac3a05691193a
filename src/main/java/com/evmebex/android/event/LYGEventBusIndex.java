/*
 * Gives EventBus a prebuilt table of which classes subscribe to which event types, so registration
 * can look methods up here instead of scanning classes by reflection. A static block fills one map
 * keyed by subscriber class, and getSubscriberInfo answers EventBus lookups from it. The index
 * takes effect only once it is passed to an EventBus builder's addIndex. Each entry names a method
 * by string and event type, and these must match a method declared on that class, or registration
 * fails when EventBus resolves it.
 */
package com.evmebex.android.event;

import com.evmebex.android.core.parse.entity.base.LoginUserInfoBean;
import com.evmebex.android.events.EventChatCmdSysMessage;
import com.evmebex.android.events.EventChatTopImage;
import com.evmebex.android.events.EventFileDowloadMessage;
import com.evmebex.android.events.EventHeadlineCmd;
import com.evmebex.android.events.EventNewCmdSysMessage;
import com.evmebex.android.events.EventNewContactNumber;
import com.evmebex.android.events.EventOrderCenterChangeFragment;
import com.evmebex.android.events.EventProfileMyMsg;
import com.evmebex.android.events.EventRefreshUnreadCount;
import com.evmebex.android.events.EventSearchWord;
import com.evmebex.android.events.EventSyncBindRoleList;
import com.evmebex.android.events.EventValentineCmd;
import com.evmebex.android.events.EventYardRedNum;
import com.evmebex.android.events.friends.EventClearUnreadNum;
import com.evmebex.android.events.friends.EventRefreshFriendList;
import com.evmebex.android.events.friends.FanMsg;
import com.evmebex.android.events.gamearea.EventGameAreaSwitchPage;
import com.evmebex.android.events.replay.EventMessageSwitchPage;
import com.evmebex.android.events.replay.EventPlayPushCmd;
import com.evmebex.android.events.replay.EventPlaySwitchPage;
import com.evmebex.android.events.replay.EventProfileSwitchPage;
import com.evmebex.android.events.tag.EventReceiveOfflineMsg;
import com.evmebex.android.events.tag.EventRefreshTagList;
import com.evmebex.android.main.activity.MainActivity;
import com.evmebex.android.main.fragment.BottomNavigateFragment;
import com.evmebex.android.main.fragment.MainChatFragment;
import com.evmebex.android.mvpbase.BaseActivity;
import com.evmebex.android.mvpbase.BaseFragment;
import com.evmebex.android.mvpbase.BaseRnActivity;
import com.evmebex.android.relogins.fragment.FindThridAccountFragment;
import com.evmebex.android.relogins.fragment.PerfectThirdFragment;
import com.evmebex.pay.events.EventPlayPushPopup;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class LYGEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class, so a subclass that is not listed gets no entry of its
     * own.
     */
    public static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument tells EventBus to continue into superclass entries, so handlers a
        // class inherits, e.g. from BaseActivity, are still found.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventProfileMyMsg.class),
            new SubscriberMethodInfo("onEvent", EventRefreshFriendList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventPlaySwitchPage.class),
            new SubscriberMethodInfo("onEvent", EventMessageSwitchPage.class),
            new SubscriberMethodInfo("onEvent", EventProfileSwitchPage.class),
            new SubscriberMethodInfo("onEvent", EventGameAreaSwitchPage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventFileDowloadMessage.class),
        }));

        putIndex(new SimpleSubscriberInfo(MainChatFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventRefreshTagList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventRefreshFriendList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventClearUnreadNum.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventSearchWord.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventNewCmdSysMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventChatCmdSysMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventChatTopImage.class, ThreadMode.MAIN),
        }));

        // Base classes are indexed too, so each registered subclass picks up these handlers
        // through the superclass check.
        putIndex(new SimpleSubscriberInfo(BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventPlayPushPopup.class),
            new SubscriberMethodInfo("onEvent", EventHeadlineCmd.class),
            new SubscriberMethodInfo("onEvent", EventOrderCenterChangeFragment.class),
            new SubscriberMethodInfo("onEvent", EventPlayPushCmd.class),
            new SubscriberMethodInfo("onEvent", EventValentineCmd.class),
        }));

        // Both third-party login fragments take the same LoginUserInfoBean event, so one post
        // reaches whichever of them is registered.
        putIndex(new SimpleSubscriberInfo(PerfectThirdFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", LoginUserInfoBean.class),
        }));

        putIndex(new SimpleSubscriberInfo(FindThridAccountFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", LoginUserInfoBean.class),
        }));

        putIndex(new SimpleSubscriberInfo(BottomNavigateFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventRefreshUnreadCount.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventYardRedNum.class),
            new SubscriberMethodInfo("onEvent", EventNewContactNumber.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventNewCmdSysMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", FanMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventSyncBindRoleList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventRefreshTagList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventReceiveOfflineMsg.class),
        }));

        putIndex(new SimpleSubscriberInfo(BaseRnActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventPlayPushPopup.class),
            new SubscriberMethodInfo("onEvent", EventOrderCenterChangeFragment.class),
            new SubscriberMethodInfo("onEvent", EventPlayPushCmd.class),
            new SubscriberMethodInfo("onEvent", EventValentineCmd.class),
        }));

        putIndex(new SimpleSubscriberInfo(BaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", Object.class),
        }));

    }

    /**
     * A later put for the same class replaces the earlier entry, so each class should appear only
     * once.
     */
    public static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for unlisted classes, and EventBus then falls back to finding that class's
        // methods by reflection.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
