/*
 * A game-room fragment built on ChatRoomBaseFragment. It swaps in the fragment_chat_room_game
 * layout and its own tag, and supplies a BasePresenterImpl as its presenter. Its widget, voice,
 * join-error and visibility overrides only call the parent, so all other behaviour comes from the
 * base class.
 */
package com.evmebex.chatroom.fragment.chatroom.game;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.fragment.chatroom.room.ChatRoomBaseFragment;

import app.chatroom.base.mvp.BasePresenter;
import app.chatroom.base.mvp.BasePresenterImpl;
import app.chatroom.base.mvp.BaseView;

public class ChatRoom4GameFragment<P extends BasePresenter>  extends ChatRoomBaseFragment<P> implements BaseView<P> {

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenterImpl<>(this);
    }


    @Override
    public String getFragmentTag() {
        return ChatRoom4GameFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_chat_room_game;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
    }

    @Override
    public void onVoiceEvent(int type) {
        super.onVoiceEvent(type);
    }

    @Override
    public void onJoinErrorCode(int code) {
        super.onJoinErrorCode(code);
    }

    @Override
    public void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
    }
}
