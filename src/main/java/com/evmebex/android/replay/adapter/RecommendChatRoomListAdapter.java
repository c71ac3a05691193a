/*
 * Shows chat rooms as rows with title, online count and avatar, and decides on a tap whether and
 * how to join the tapped room. A tap does nothing useful until the focus module reports it is
 * loaded; before that, the tap only asks the module to refresh its focus list. Rooms with status 1
 * or 3 are refused with a toast unless their role is 2. If the chat room manager reports the
 * current user as room admin, a dialog asks first, and confirming tears down the chat room and
 * banner modules before joining. Otherwise the room is joined at once.
 */
package com.evmebex.android.replay.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.play.R;
import com.evmebex.widgets.imageview.CircleImageView;

import app.config.UserSession;
import app.social.control.ChatRoomManager;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;
import app.image.loader.ImageDisplayHelper;

import java.util.List;

public class RecommendChatRoomListAdapter extends BaseQuickAdapter<ChatRoomEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public RecommendChatRoomListAdapter(@Nullable List<ChatRoomEntity> data) {
        super(R.layout.recommend_chat_room_list, data);
        // The adapter is its own item click listener, so every row tap lands in onItemClick below.
        setOnItemClickListener(this);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatRoomEntity item) {
        CircleImageView mIvIcon = helper.getView(R.id.iv_chat_room_icon);
        TextView mTvName = helper.getView(R.id.tv_chat_room_name);
        mTvName.setText(item.getTitle());
        helper.setText(R.id.tv_member, item.getOnlineCount());
        // The avatar request gets the room id as a string plus the item's t value, both passed to
        // the helper alongside the target view.
        ImageDisplayHelper.getInstance().displayUserAvatarDefault(mIvIcon, String.valueOf(item.getId()), item.getT());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ChatRoomEntity> list = adapter.getData();
        // An empty or null list makes the tap a no-op, as does a missing focus module just below.
        if (list != null && list.size() > 0) {
            FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
            if (focusModule == null) {
                return;
            }
            // When the focus data is not loaded yet, the tap only starts a refresh; the user has
            // to tap again to join.
            if (focusModule.isFocusLoaded()) {
                final ChatRoomEntity item = list.get(position);
                int status = item.getStatus();
                // Examples: role 1 with status 3 is blocked; role 2 with status 1 is allowed; any
                // role with status 2 is allowed.
                boolean itemForcedExit = item.getRole() != 2 && (status == 1 || status == 3);
                if (itemForcedExit) {
                    ToastUtil.s(mContext, ResUtil.getString(R.string.chat_room_unavailable_tip));
                } else {
                    // A null manager fails this check and falls to the direct-join branch, whose
                    // own null check then skips the join.
                    if (ModuleHolder.getInstance().getChatRoomManager() != null && ModuleHolder.getInstance().getChatRoomManager().isRoomAdmin(UserSession.getHxUserId())) {
                        CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                        builder.setDarkTheme(true);
                        builder.setTitle(ResUtil.getString(com.evmebex.voice.R.string.chat_room_leave_dialog_title));
                        builder.setContent(ResUtil.getString(com.evmebex.voice.R.string.chat_room_tips_you_will_leave_chatroom_before_voice_call));
                        builder.setNegativeButton(ResUtil.getString(com.evmebex.voice.R.string.chat_room_leave_dialog_cancel), (dialog, dialogView, which) -> {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        });
                        // Confirming first destroys the current chat room manager and banner
                        // module, then reads the manager from ModuleHolder again rather than
                        // reusing an earlier reference, and joins the new room with it.
                        builder.setPositiveButton(ResUtil.getString(com.evmebex.voice.R.string.chat_room_leave_dialog_confirm), (dialog, dialogView, which) -> {
                            if (ModuleHolder.getInstance().getChatRoomManager() != null) {
                                ModuleHolder.getInstance().getChatRoomManager().destory();
                            }
                            if (ModuleHolder.getInstance().getBannerModule() != null) {
                                ModuleHolder.getInstance().getBannerModule().destory();
                            }
                            ChatRoomManager mChatRoomManager = ModuleHolder.getInstance().getChatRoomManager();
                            if (mChatRoomManager != null) {
                                mChatRoomManager.joinRoom(mContext, item);
                            }
                        });
                        builder.show();
                    } else {
                        ChatRoomManager mChatRoomManager = ModuleHolder.getInstance().getChatRoomManager();
                        if (mChatRoomManager != null) {
                            mChatRoomManager.joinRoom(mContext, item);
                        }
                    }
                }
            } else {
                // The tapped item is dropped here; nothing joins after the refresh.
                focusModule.refreshFocusList(mContext);
            }
        }
    }
}
