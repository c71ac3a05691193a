/*
 * Builds the chat tab in code: a notice bar above a RecyclerView backed by TagsAdapter.
 * refreshTags is the single reload path. It loads the visible tags from the chat DAO, fills each
 * tag's unReadCount from the user DAO and replaces the adapter's data; the tag, friend, unread and
 * system-message events all call it. EventBus is registered only between onViewCreated and
 * onDestroyView, so events outside that span are not handled here. scrollToUnreadTag reads the
 * adapter's current data, so its result follows the last refreshTags.
 */
package com.evmebex.android.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.R;
import com.evmebex.android.core.parse.entity.base.TagType;
import com.evmebex.android.core.parse.entity.base.TagWithState;
import com.evmebex.android.events.EventChatCmdSysMessage;
import com.evmebex.android.events.EventChatTopImage;
import com.evmebex.android.events.EventNewCmdSysMessage;
import com.evmebex.android.events.EventSearchWord;
import com.evmebex.android.events.friends.EventClearUnreadNum;
import com.evmebex.android.events.friends.EventRefreshFriendList;
import com.evmebex.android.events.tag.EventRefreshTagList;
import com.evmebex.android.main.activity.MainActivity;
import com.evmebex.android.main.adapter.TagsAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.db.DaoProvider;
import app.velnedor.NotificationHelper;

/**
 * The home screen's chat tab: the user's conversations, newest first, each with its unread count,
 * under a bar that asks to turn notifications on while they are off.
 */
public class MainChatFragment extends Fragment {

    private TagsAdapter adapter;
    private RecyclerView list;
    private TextView noticeBar;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        noticeBar = new TextView(inflater.getContext());
        noticeBar.setText(R.string.main_chat_open_notice);
        noticeBar.setPadding(32, 24, 32, 24);
        // Opens the system notification settings page for this app, which the extra identifies by
        // package name.
        noticeBar.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, v.getContext().getPackageName())));
        root.addView(noticeBar);
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new TagsAdapter(inflater.getContext(), new ArrayList<>());
        // a user's row opens the chat with that user
        adapter.setOnItemClickListener((tags, row, position) -> {
            TagWithState tag = adapter.getItem(position);
            // Only friend and stranger rows open a chat, and only when the host is MainActivity; a
            // tap on any other tag type does nothing.
            if ((tag.getTagType() == TagType.FRIENDS || tag.getTagType() == TagType.STRANGER) && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).openChatWithUser(tag.getTaginfo().getId());
            }
        });
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both views are filled once here; later list updates come from the subscribed events.
        refreshOpenNoticeLayout();
        refreshTags();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** Shows the notice bar while the app's notifications are off. */
    public void refreshOpenNoticeLayout() {
        if (noticeBar != null) {
            // GONE rather than INVISIBLE lets the list take over the bar's space while
            // notifications are on.
            noticeBar.setVisibility(NotificationHelper.isNotificationEnabled() ? View.GONE : View.VISIBLE);
        }
    }

    public void refreshTags() {
        // As a public method this may be called before onCreateView has made the adapter; there is
        // then nothing to fill.
        if (adapter == null) {
            return;
        }
        List<TagWithState> tags = DaoProvider.getChatDao().loadVisibleTags();
        if (tags != null) {
            for (TagWithState tag : tags) {
                if (tag.getTaginfo() != null) {
                    // Each conversation's count is looked up in the user DAO by the tag's id; a
                    // tag without taginfo keeps whatever unReadCount it already had.
                    tag.unReadCount = DaoProvider.getUserDao().getUnreadCount(tag.getTaginfo().getId());
                }
            }
        }
        // A null load empties the list instead of leaving old rows on screen.
        adapter.setNewData(tags == null ? new ArrayList<>() : tags);
    }

    /** Scrolls to the next conversation below the first visible one that has unread messages. */
    public void scrollToUnreadTag() {
        if (adapter == null || list == null) {
            return;
        }
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // Starts one below the first visible row; when no row is visible the layout manager
        // returns -1, so the search starts at 0.
        int from = layout.findFirstVisibleItemPosition() + 1;
        List<TagWithState> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // The modulo wraps the search. With 5 rows and row 2 first visible, it checks rows 3,
            // 4, 0 and 1, then row 2 last. An empty list skips the loop, so the modulo never
            // divides by zero.
            int position = (from + i) % data.size();
            if (data.get(position).unReadCount > 0) {
                // Offset 0 puts the found row at the top; if no row has unread messages, the list
                // does not scroll.
                layout.scrollToPositionWithOffset(position, 0);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRefreshTagList event) {
        refreshTags();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRefreshFriendList event) {
        refreshTags();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventClearUnreadNum event) {
        refreshTags();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSearchWord event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNewCmdSysMessage event) {
        refreshTags();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventChatCmdSysMessage event) {
        refreshTags();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventChatTopImage event) {
    }
}
