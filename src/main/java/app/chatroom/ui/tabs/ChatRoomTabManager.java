/*
 * Holds shared chat-room tab state behind a lazily created singleton: the allowed tab types, the
 * built tab list with its default selection, and a countdown made of duration and expireTime.
 * setAllowedTypes and refreshTabs rebuild the list. buildTabs keeps the fixed order 1, 5, 3, 4, 2
 * whatever the order of allowedTypes, and adds types 3 and 4 only when their MMKV login flags
 * equal 1. The countdown starts once through startTimer after setDuration, and reset clears it so
 * it can start again.
 */
package app.chatroom.ui.tabs;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.widgets.tablelayout.ChatRoomTabelType;
import com.evmebex.chatroomres.R;

import app.cache.MmkvHelper;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomTabManager {

    /**
     * 可用tab类型及排序，3惊喜，4特权
     */
    public int[] allowedTypes;
    /**
     * 本进房间可用类型
     */
    public List<ChatRoomTabelType> tabs;

    /**
     * 倒计时结束时间
     */
    public long expireTime;

    /**
     * 总时间
     */
    public long duration;

    /**
     * 计时标记，开始计时后设为true
     */
    public boolean timerStarted;

    /**
     * 默认选中的tab
     */
    public ChatRoomTabelType selectedTab;

    /**
     * 是否显示惊喜
     */
    public boolean surpriseEnabled;
    /**
     * 是否显示特权
     */
    public boolean privilegeEnabled;

    /**
     * Created on the first getInstance call and never cleared, so every caller shares one set of
     * tab and timer state.
     */
    public static ChatRoomTabManager instance;

    public static ChatRoomTabManager getInstance() {
        if (instance == null) {
            synchronized (ChatRoomTabManager.class) {
                if (instance == null) {
                    instance = new ChatRoomTabManager();
                }
            }
        }
        return instance;
    }

    /**
     * Tabs are rebuilt at once. Calling with no arguments leaves an empty array, and buildTabs
     * then returns no tabs.
     */
    public void setAllowedTypes(int... types) {
        // A varargs array passed directly is stored as is, not copied, so later edits by the
        // caller change what isAllowed sees.
        this.allowedTypes = types;
        refreshTabs();
    }

    /**
     * 清除数据状态
     */
    public void clearTabs() {
        // Leaves allowedTypes and the timer untouched; getTabs returns null until the next
        // refresh.
        this.tabs = null;
        this.selectedTab = null;
    }

    public List<ChatRoomTabelType> getTabs() {
        return tabs;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getRemainingTime() {
        // Negative once expireTime has passed. Before startTimer, expireTime is 0, so the result
        // is minus the current time.
        return expireTime - System.currentTimeMillis();
    }

    public ChatRoomTabelType getSelectedTab() {
        return selectedTab;
    }

    public void refreshTabs() {
        this.tabs = buildTabs();
    }

    public List<ChatRoomTabelType> buildTabs() {
        if (allowedTypes == null) {
            // A null array falls back to types 1, 4, 3 and 2, so type 5 is then not allowed.
            allowedTypes = new int[]{1, 4, 3, 2};
        }
        List<ChatRoomTabelType> tabList = new ArrayList<>();
        if (isAllowed(1)) {
            tabList.add(new ChatRoomTabelType(1, ResUtil.getString(R.string.a_8014)));
        }
        if (isAllowed(5)) {
            // Type 5 uses the same label string as type 1.
            tabList.add(new ChatRoomTabelType(5, ResUtil.getString(R.string.a_8014)));
        }
        // The MMKV flags are reread on every rebuild, so a changed login flag takes effect on the
        // next refresh.
        if (isSurpriseEnabled() && isAllowed(3)) {
            tabList.add(new ChatRoomTabelType(3, ResUtil.getString(R.string.a_8017)));
        }
        if (isPrivilegeEnabled() && isAllowed(4)) {
            tabList.add(new ChatRoomTabelType(4, ResUtil.getString(R.string.a_8019)));
        }
        if (isAllowed(2)) {
            tabList.add(new ChatRoomTabelType(2, ResUtil.getString(R.string.a_8015)));
        }
        // Always overwrites any earlier selection with the first tab. If no type qualifies, the
        // list is empty and the selection is null.
        selectedTab = tabList.isEmpty() ? null : tabList.get(0);
        return tabList;
    }

    public boolean isPrivilegeEnabled() {
        // Any stored value other than 1, including the default 0 for a missing key, disables the
        // tab. The field is overwritten on each call, so it only keeps the last value read.
        if (1 == MmkvHelper.getIntOrDefault("login_show_privilege", 0)) {
            privilegeEnabled = true;
        } else {
            privilegeEnabled = false;
        }
        return privilegeEnabled;
    }

    public boolean isSurpriseEnabled() {
        if (1 == MmkvHelper.getIntOrDefault("login_show_suprise", 0)) {
            surpriseEnabled = true;
        } else {
            surpriseEnabled = false;
        }
        return surpriseEnabled;
    }

    public void startTimer() {
        // Ignored while a countdown is marked started or when duration is not positive. Example:
        // duration 60000 at time T gives expireTime T+60000, and getRemainingTime returns about
        // 60000 right after.
        if (!timerStarted && duration > 0) {
            expireTime = System.currentTimeMillis() + duration;
            timerStarted = true;
        }
    }

    /**
     * A linear scan of allowedTypes, so duplicate entries are harmless.
     */
    public final boolean isAllowed(int type) {
        if (allowedTypes == null || allowedTypes.length == 0) return false;
        for (int t : allowedTypes) {
            if (type == t) return true;
        }
        return false;
    }

    public void setSelectedTab(ChatRoomTabelType selectedTab) {
        this.selectedTab = selectedTab;
    }

    public void setTimerStarted(boolean timerStarted) {
        // Setting false lets the next startTimer restart the countdown from the current time while
        // keeping duration.
        this.timerStarted = timerStarted;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void reset() {
        // Tabs and the selection are left as they are; clearTabs handles those.
        expireTime = 0;
        duration = 0;
        timerStarted = false;
    }
}
