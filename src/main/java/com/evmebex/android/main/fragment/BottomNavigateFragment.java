/*
 * Builds the bottom bar in code as five equal-width TextViews kept in tabs, where array slot i is
 * tab number i + 1. The chosen index is kept in selected, so selectTab can run before the views
 * exist, and onViewCreated applies it once they do. EventBus registration spans onViewCreated to
 * onDestroyView. All unread-related events lead to refreshUnreadCount, which rewrites the chat
 * tab's label from the user DAO. A tap first goes to MainActivity.switchTab, then updates the
 * highlight, then reaches the listener.
 */
package com.evmebex.android.main.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evmebex.android.R;
import com.evmebex.android.events.EventNewCmdSysMessage;
import com.evmebex.android.events.EventNewContactNumber;
import com.evmebex.android.events.EventRefreshUnreadCount;
import com.evmebex.android.events.EventSyncBindRoleList;
import com.evmebex.android.events.EventYardRedNum;
import com.evmebex.android.events.friends.FanMsg;
import com.evmebex.android.events.tag.EventReceiveOfflineMsg;
import com.evmebex.android.events.tag.EventRefreshTagList;
import com.evmebex.android.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.db.DaoProvider;

/**
 * The home screen's bottom bar: the tabs home (1), chat rooms (2), community (3), chat (4, with its
 * unread count) and me (5). A tap switches the home screen to that tab and tells the listener;
 * while a quick order is running the home tab shows the quick-order entry instead of its name.
 */
public class BottomNavigateFragment extends Fragment {

    /**
     * Set through setListener2; each call on it in this class is behind a null check, so the bar
     * works without a listener.
     */
    public interface OnTabChangeListener {
        void onTabSelected(int index);

        void onTabsUpdated(String url);

        void onQuickOrderCountChanged();
    }

    /**
     * Labels in tab order; the length of this array sets the number of tabs and the size of tabs.
     */
    private static final int[] TAB_NAMES = {R.string.main_tab_home, R.string.main_tab_chat_room,
            R.string.main_tab_community, R.string.main_tab_chat, R.string.main_tab_me};

    private final TextView[] tabs = new TextView[TAB_NAMES.length];
    private OnTabChangeListener listener;
    private int selected;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout bar = new LinearLayout(inflater.getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < tabs.length; i++) {
            // Tab numbers start at 1, so the click handler captures i + 1 rather than the array
            // slot.
            final int index = i + 1;
            TextView tab = new TextView(inflater.getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setText(TAB_NAMES[i]);
            tab.setOnClickListener(v -> onTabClicked(index));
            // Width 0 with weight 1 splits the bar's width evenly among the tabs.
            bar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tabs[i] = tab;
        }
        return bar;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reapplies a selection made before the views existed; if none was made, selected is 0 and
        // no tab is highlighted.
        selectTab(selected);
        refreshUnreadCount();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void setListener2(OnTabChangeListener listener) {
        this.listener = listener;
    }

    private void onTabClicked(int index) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).switchTab(index);
        }
        selectTab(index);
        if (listener != null) {
            listener.onTabSelected(index);
        }
    }

    /** Marks the tab (1 to 5) as the one shown. */
    public void selectTab(int index) {
        // Stored first so that a call made while tabs are still null is not lost.
        selected = index;
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != null) {
                // Slot i matches tab i + 1; for example, index 4 selects and bolds tabs[3], the
                // chat tab, and clears the other four.
                tabs[i].setSelected(i + 1 == index);
                tabs[i].setTypeface(null, i + 1 == index ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
    }

    /** The chat tab shows the number of unread messages. */
    public void refreshUnreadCount() {
        // Slot 3 is tab 4, the chat tab; it is null only before onCreateView has filled the array.
        TextView chat = tabs[3];
        if (chat == null) {
            return;
        }
        int count = DaoProvider.getUserDao().getUnreadCount();
        // With no unread messages the plain name is shown; otherwise the formatted string takes
        // the count, for example 3.
        chat.setText(count > 0 ? getString(R.string.main_tab_chat_unread, count) : getString(R.string.main_tab_chat));
    }

    public void showInstantEntry() {
        // Slot 0 is the home tab, whose label is swapped for the quick-order entry.
        if (tabs[0] != null) {
            tabs[0].setText(R.string.main_tab_instant_order);
        }
        if (listener != null) {
            listener.onQuickOrderCountChanged();
        }
    }

    public void showInstantIcon() {
        // Restores the home label without telling the listener, unlike showInstantEntry.
        if (tabs[0] != null) {
            tabs[0].setText(R.string.main_tab_home);
        }
    }

    public View getQuickOrderTabView() {
        return tabs[0];
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRefreshUnreadCount event) {
        refreshUnreadCount();
    }

    @Subscribe
    public void onEvent(EventYardRedNum event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNewContactNumber event) {
        refreshUnreadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNewCmdSysMessage event) {
        refreshUnreadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FanMsg event) {
        refreshUnreadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSyncBindRoleList event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRefreshTagList event) {
        refreshUnreadCount();
    }

    /**
     * Without a thread mode, this handler runs on the thread that posted the event, so the refresh
     * is moved to the UI thread. It is dropped when the fragment has no activity.
     */
    @Subscribe
    public void onEvent(EventReceiveOfflineMsg event) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::refreshUnreadCount);
        }
    }
}
