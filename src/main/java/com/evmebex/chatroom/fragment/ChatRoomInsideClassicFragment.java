/*
 * Shows the room list in a vertical RecyclerView with the classic adapter and turns item taps into
 * room entry. onItemClick checks login and room status, then compares the tapped room with the one
 * ChatRoomSeatManager holds. With no current room it enters directly, the same room reopens its
 * notice, and a different room goes through showExitDialog. The dialog field keeps the open
 * confirmation dialog so its buttons can dismiss it.
 */
package com.evmebex.chatroom.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.lib.base.BasicActivity;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.MainTabChatRoomListClassicAdapter;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.dialog.CommonDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.launch.ChatRoomLauncher;
import app.chatroom.ui.EdgeSpaceItemDecoration;
import app.config.UserSession;
import app.social.control.ModuleHolder;

import java.util.List;

public class ChatRoomInsideClassicFragment extends ChatRoomInsideFragment {
    public CommonDialog dialog;

    /**
     * The gag value travels as the string argument currentGag.
     */
    public static ChatRoomInsideFragment newInstance(String currentGag) {
        ChatRoomInsideFragment fragment = new ChatRoomInsideClassicFragment();
        Bundle args = new Bundle();
        args.putString("currentGag",currentGag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createAdapter() {
        adapter = new MainTabChatRoomListClassicAdapter(rooms);
    }

    @Override
    public void initRecyclerView() {
        // The adapter must exist before the rest of this method configures it and attaches it to
        // the recycler view.
        createAdapter();
        final LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        int radius = ResUtil.getDimens(getContext(),R.dimen.dp_10);
        recyclerView.addItemDecoration(new EdgeSpaceItemDecoration(0,radius,true));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Stable ids with change animations off keep rows from flashing when notifyDataSetChanged
        // redraws the list after each tap.
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // This fragment handles both item clicks and load-more requests.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        List data = adapter1.getData();
        // Taps are ignored on an empty list or once the fragment has no activity.
        if (data == null || data.size() <= 0 || getActivity() == null) {
            return;
        }
        if (UserSession.isLoggedIn()) {
            ChatRoomEntity entity = (ChatRoomEntity) data.get(position);
            if (entity == null) {
                return;
            }
            // Status 1 or 3 blocks entry with a toast instead of joining.
            boolean isGag = entity.getStatus() == 1 || entity.getStatus() == 3;
            if (isGag) {
                ToastUtil.s(ResUtil.getString(R.string.a_1000086));
            } else {
                // A seat-manager room id of 0 means no current room, so the tapped room is entered
                // at once.
                long roomId = ChatRoomSeatManager.getInstance().getRoomId();
                if (roomId == 0L) {
                    if (getActivity() != null && getActivity() instanceof BasicActivity) {
                        ((BasicActivity) getActivity()).setNeedAnim(false);
                    }
                    ChatRoomLauncher.enterRoom(getActivity(), entity.getId(), "聊天室列表");
                } else if (entity.getId() == roomId) {
                    // Tapping the room already held turns off mic permission and reopens its
                    // notice instead of joining again.
                    ChatRoomSeatManager.getInstance().setMicAllowed(false);
                    if (getContext() != null && getContext() instanceof BasicActivity) {
                        ((BasicActivity) getContext()).setNeedAnim(false);
                    }
                    ChatRoomLauncher.showNotice(getContext(), "聊天室列表");
                } else if (entity.getId() != roomId) {
                    // A different room needs confirmation before the current one is left.
                    showExitDialog(entity);
                }
            }
            // Selection moves to the tapped row in every logged-in case, including blocked rooms
            // and an unanswered dialog, then the whole list is redrawn.
            for (int i = 0; i < data.size(); i++) {
                ((ChatRoomEntity) data.get(i)).setChecked(false);
            }
            entity.setChecked(true);
            adapter.notifyDataSetChanged();
        } else {
            // Logged-out taps start login through the focus module when one is registered;
            // otherwise the tap does nothing.
            if (ModuleHolder.getInstance().getFocusModule() != null)
                ModuleHolder.getInstance().getFocusModule().startLogin(getContext());
        }
    }

    //退出房间提示框
    public final void showExitDialog(ChatRoomEntity data) {
        // The dialog is not shown when ChatRoomLauncher rejects leaving because of an appointment.
        if (ChatRoomLauncher.rejectIfInAppointment(getContext(), "其他")) {
            return;
        }
        String message = ResUtil.getString(R.string.a_1000091);
        // In a game-template room where getRole2 returns 2, the room's own exit tip replaces the
        // default message when it is non-empty.
        if (ChatRoomSeatManager.getInstance().isGameTemplateRoom() && ChatRoomSeatManager.getInstance().getRole2() == 2) {
            ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
            String gameTip = "";
            if (info != null && !StringUtils.isEmpty(info.getExitTip())) {
                gameTip = info.getExitTip();
            }
            if (!StringUtils.isEmpty(gameTip)) {
                message = gameTip;
            }
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setDarkTheme(true);
        builder.setTitle(ResUtil.getString(R.string.a_1000090));
        builder.setContent(message);
        builder.setPositiveButton(ResUtil.getString(R.string.a_1352),
                v -> {
                    if (getActivity() != null && getActivity() instanceof BasicActivity) {
                        ((BasicActivity) getActivity()).setNeedAnim(false);
                    }
                    // Confirming enters the tapped room, dismisses the dialog and records the
                    // click for analytics.
                    ChatRoomLauncher.enterRoom(getActivity(), data.getId(), "聊天室列表");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        builder.setNegativeButton(ResUtil.getString(R.string.a_2409),
                v -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        // The shown dialog is kept so both button handlers can dismiss it.
        dialog = builder.show();
    }
}
