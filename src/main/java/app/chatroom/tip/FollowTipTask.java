/*
 * Runs when the follow-check timer ends. It re-reads the room host and stops if there is none, the
 * host is already followed, or the host is the current user. Otherwise it loads the follow
 * relation for the fragment and hands the result to FollowRelationObserver. The manager, fragment
 * and tipKey are kept so the observer can pass them to showFollowTip.
 */
package app.chatroom.tip;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;

import app.config.UserSession;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomMiscModel;

public class FollowTipTask implements RxTimer.RxAction {

    public final ChatRoomFragment fragment;
    public final String tipKey;
    public final ChatRoomTipManager manager;

    public FollowTipTask(ChatRoomTipManager manager, ChatRoomFragment fragment, String tipKey) {
        this.manager = manager;
        this.fragment = fragment;
        this.tipKey = tipKey;
    }

    @Override
    public void complete() {
        ChatRoomUserEntity roomManager = ChatRoomSeatManager.getInstance().getOwnerUser();
        if (roomManager == null || StringUtils.isEmptyOrNullStr(roomManager.getId())) return;
        if (roomManager.getFollow() == 1) return;
        if (roomManager.getId().equals(UserSession.getHxUserId())) return;
        ChatRoomMiscModel.getInstance().loadFollowRelation(fragment, roomManager.getId(), new FollowRelationObserver(this));
    }

    @Override
    public void next(long number) {
    }
}
