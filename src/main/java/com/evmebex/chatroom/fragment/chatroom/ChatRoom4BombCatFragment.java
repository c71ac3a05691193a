/*
 * Runs the chat room screen for the bomb cat game mode, hosting a game child fragment while
 * keeping mic, dear gifts and chat off. applyRoomInfo creates a GameCatFragment when the room's
 * game mode id is 4 and no game fragment is showing, attaches it to fl_game through
 * showGameFragment, and hands it gameListener. gameListener turns seat clicks into seat-exchange
 * requests or user cards, swaps the loading layout with the game container on mic state changes,
 * and leaves game mode on a seat update. gameHidden gates canShowPendants, and that gates
 * canShowSeats; leaving game mode stops the game fragment and re-enters the room.
 */
package com.evmebex.chatroom.fragment.chatroom;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.bean.RoomModelBean;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.CMDRoomModelChanged;
import com.evmebex.chatroom.cmd.bean.SeatExchangeEntity;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat.GameBaseFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat.GameCatFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat.GameModelTeamSeatView;
import com.evmebex.chatroom.game.bombcat.BombCatGamerState;

import app.cache.MmkvHelper;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.RoomAudioManager;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.bombcat.BombCatManager;
import app.chatroom.launch.ChatRoomUserOps;
import app.chatroom.launch.ImageLoader2;
import app.chatroom.mvp.ChatRoomPresenter;
import app.chatroom.seat.presenter.api.SeatClickListener;
import app.config.UserSession;
import app.game.cat.anim.effect.CatGameManager;
import app.voice.VoiceSession;
import game.api.dispatch.CatManager;
import app.network.api.rx.observer.ApiObserver;

public class ChatRoom4BombCatFragment extends ChatRoomGameBaseFragment {

    /**
     * Assigned only in applyRoomInfo, so it stays null until a room with game mode 4 arrives;
     * every use checks for null first.
     */
    public GameBaseFragment gameFragment;
    /**
     * Not assigned anywhere in this class, so it stays false and pendants are allowed unless a
     * subclass or outside caller sets it.
     */
    public boolean gameHidden = false;

    /**
     * Found in initWidgets and handed to the game fragment through onLayoutReady, so applyRoomInfo
     * relies on initWidgets having run first.
     */
    public LinearLayout containerLayout2;
    public LinearLayout secondContainerLayout;
    public LinearLayout loadingLayout;

    /**
     * Only the notice, barrier and animation views follow the flag; the pendant web view and red
     * packet pendant are hidden in both branches, and only when both exist.
     */
    public final void setPanelsVisible(boolean visible) {
        if (visible) {
            if (null != this.noticeText) {
                this.noticeText.setVisibility(View.VISIBLE);
            }

            if (null != this.barrierBufView) {
                this.barrierBufView.setVisibility(View.VISIBLE);
            }

            if (null != this.animView) {
                this.animView.setVisibility(View.VISIBLE);
            }

            if (null != this.pendantWebView && null != this.redPacketPendantView) {
                this.pendantWebView.setVisibility(View.GONE);
                this.redPacketPendantView.setVisibility(View.GONE);
            }

        } else {
            if (null != this.noticeText) {
                this.noticeText.setVisibility(View.GONE);
            }

            if (null != this.barrierBufView) {
                this.barrierBufView.setVisibility(View.GONE);
            }

            if (null != this.animView) {
                this.animView.setVisibility(View.GONE);
            }

            if (null != this.pendantWebView && null != this.redPacketPendantView) {
                this.pendantWebView.setVisibility(View.GONE);
                this.redPacketPendantView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Example: with isLayoutAdjusted false, gameHidden false, room status 2 and template 1031, a
     * Die gamer gets false; with status 1 the same user gets true.
     */
    @Override
    public boolean canShowSeats() {
        // while the bomb cat round is in state 2, a dead gamer does not get the seats
        return !isLayoutAdjusted && ((BombCatManager.obtain().getRoomStatus() == 2
                && ChatRoomSeatManager.getInstance().getTemplate2() == 1031)
                ?
                canShowPendants() && BombCatManager.obtain().getGamerState(UserSession.getHxUserIdAsLong()) != BombCatGamerState.Die
                : canShowPendants());
    }

    @Override
    public boolean isGameHidden() {
        return gameHidden;
    }

    @Override
    public boolean canShowPendants() {
        return !gameHidden;
    }


    /**
     * This mode always refuses the mic, and the next two overrides always refuse dear gifts and
     * chat.
     */
    @Override
    public boolean isMicAllowed() {
        return false;
    }

    @Override
    public boolean isDearGiftAllowed() {
        return false;
    }

    @Override
    public boolean isChatEnabled() {
        return false;
    }

    /**
     * Returns early when the fragment is no longer alive; a cached "boomCat_bg" URL is loaded with
     * the bundled bomb cat drawable as the resource argument, and an empty value loads the
     * drawable alone.
     */
    @Override
    public void loadDefaultBackground() {
        if (!isAlived()) {
            return;
        }
        String bombBg = MmkvHelper.getStringOrDefault("boomCat_bg", "");
        if (!StringUtils.isEmptyOrNullStr(bombBg)) {
            // The backgroundImage null check covers only the URL branch.
            if (null != backgroundImage)
                ImageLoader2.getInstance().loadImage(backgroundImage, bombBg, R.drawable.bg_chat_room_bomb_cat);
        } else {
            ImageLoader2.getInstance().loadResImage(backgroundImage, R.drawable.bg_chat_room_bomb_cat);
        }
    }

    @Override
    public void onRoomUpdated() {
        super.onRoomUpdated();

    }

    /**
     * Stops the game here, then exitGameModel stops it again and re-enters the room.
     */
    @Override
    public void exitGameMode() {
        if (null != gameFragment) {
            gameFragment.stopGame();
        }
        exitGameModel();
    }

    @Override
    public void applyRoomInfo(ChatRoomInfo roomInfo) {
        super.applyRoomInfo(roomInfo);
        ChatRoomEntity room = roomInfo.getRoom();
        // A showing game fragment is never replaced by a room update; otherwise each update with
        // mode 4 builds a new GameCatFragment.
        boolean isShowingGame = null != gameFragment && gameFragment.isShowing();
        if (null != room && !isShowingGame) {
            RoomModelBean model = room.getRoomModel();
            if (model != null && model.getGameModeId() == 4) {
                gameFragment = GameCatFragment.newInstance(roomInfo);
                // Containers are handed over before the transaction, so the fragment has them when
                // it is attached.
                gameFragment.onLayoutReady(containerLayout2, secondContainerLayout);
                showGameFragment(gameFragment, R.id.fl_game);
            }
            // The listener is also set on an earlier fragment that is no longer showing.
            if (null != gameFragment) {
                gameFragment.setListener(gameListener);
            }
        }
    }

    /**
     * After the base exit, re-enters the current roomId with the true flag and shows the official
     * tip for the old template.
     */
    @Override
    public void exitGameModel() {
        super.exitGameModel();
        LogUtils.e("exitGameModel-----");
        if (null != gameFragment) {
            gameFragment.stopGame();
        }
        jumpToRoom(roomId, true);
        showOfficialTip(ChatRoomSeatManager.getInstance().getOldTemplate(), R.string.chat_room_official_news);
    }


    @Override
    public int getResourceId() {
        return R.layout.activity_chat_room_4_cat_game;
    }

    /**
     * Starts with loading shown and the game container hidden; onMicStateChanged flips the two
     * later.
     */
    @Override
    public void initWidgets() {
        super.initWidgets();
        containerLayout2 = (LinearLayout) findViewById(R.id.ll_container);
        secondContainerLayout = (LinearLayout) findViewById(R.id.ll_container2);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);
        if (null != loadingLayout) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        if (null != gameContainerView) {
            gameContainerView.setVisibility(View.GONE);
        }
        setPanelsVisible(true);
    }

    /**
     * Replaces the base refresh with hiding the pendant web view only.
     */
    @Override
    public void refreshPendantsAndRedPackets() {
        if (null != pendantWebView) {
            pendantWebView.setVisibility(View.GONE);
        }
    }

    /**
     * Seat changes are passed to the game fragment only; nothing is refreshed without one.
     */
    @Override
    public void onSeatsUpdated() {
        if (null != gameFragment) {
            gameFragment.refreshSeats();
        }
    }

    /**
     * Pauses voice and releases views and cat game managers before destroying the game fragment
     * and running the base teardown.
     */
    @Override
    public void onDestroy() {
        VoiceSession.pauseVoice();
        releaseViews();
        CatManager.getInstance().release();
        CatGameManager.getInstance().reset(-1);
        if (null != gameFragment)
            gameFragment.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stores click_hug_seat as true each time the view is destroyed.
        MmkvHelper.saveBoolean("click_hug_seat", true);
    }

    @Override
    public void chatAllMessage(ChatRoomListMsgBean msgBean) {
        super.chatAllMessage(msgBean);
    }

    @Override
    public ChatRoomPresenter createPresenter() {
        return super.createPresenter();
    }

    /**
     * With showRoomIM set, the count and message are rebroadcast under "chatMessageAdded" and
     * music state goes to 0; otherwise it goes to 100. The emoji red point refreshes in both
     * cases.
     */
    @Override
    public void chatMessageAdded(int count, ChatRoomListMsgBean message) {
        super.chatMessageAdded(count, message);
        if (MmkvHelper.getBooleanOrDefault("showRoomIM", false)) {
            BroadcastCenter.getInstance().action("chatMessageAdded").put("count", count).put("ChatRoomListMsgBean", message).broadcast();
            RoomAudioManager.getInstance().setMusicState(0);
        } else {
            RoomAudioManager.getInstance().setMusicState(100);
        }
        if (null != bottomToolsView) {
            bottomToolsView.refreshEmojRedPoint();
        }

    }

    @Override
    public void chatMessageNotifyDataChanged(boolean isTooFast, boolean mustShowNew, ChatRoomListMsgBean message) {
        super.chatMessageNotifyDataChanged(isTooFast, mustShowNew, message);
        // Unlike chatMessageAdded, the music state is left unchanged when the flag is off.
        if (MmkvHelper.getBooleanOrDefault("showRoomIM", false)) {
            // mustShowNew is sent under the key "isForceAnim".
            BroadcastCenter.getInstance().action("chatMessageNotifyDataChanged").put("isTooFast", isTooFast).put("isForceAnim", mustShowNew).put("ChatRoomListMsgBean", message).broadcast();
            RoomAudioManager.getInstance().setMusicState(0);
        }
        if (null != bottomToolsView) {
            bottomToolsView.refreshEmojRedPoint();
        }

    }

    /**
     * Always stops the game first; with template 1031 a non-zero game id keeps the user in place,
     * while template 1031 with game id 0, or any other template, jumps to the command's room.
     */
    @Override
    public void bombCatModeChanged(@NonNull CMDRoomModelChanged cmdRoomModelChanged) {
        LogUtils.e("bombCatModeChanged-----");
        if (null != gameFragment) {
            gameFragment.stopGame();
        }
        int template = ChatRoomSeatManager.getInstance().getTemplate2();
        if (template == 1031 && cmdRoomModelChanged.getGameId() != 0) {
            return;
        }
        jumpToRoom(cmdRoomModelChanged.getRoomId(), true);
    }

    /**
     * Replaces whatever is in containerId, adds to the back stack only when the fragment has a
     * tag, and commits even after state is saved, so the change can be lost on restore.
     */
    public void showGameFragment(GameBaseFragment fragment, int containerId) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (!TextUtils.isEmpty(fragment.getFragmentTag())) {
            transaction.addToBackStack(fragment.getFragmentTag());
        }
        transaction.replace(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * Handed to the game fragment in applyRoomInfo; its callbacks reach this fragment's views and
     * room state.
     */
    public SeatClickListener gameListener = new SeatClickListener() {
        @Override
        public void onSeatClick(View view, int position, Seat seat) {
            if (null == seat) {
                return;
            }
            // Team seat views start a seat exchange; any other view opens the clicked guest's user
            // card.
            if (view instanceof GameModelTeamSeatView) {
                Seat seatBySelf = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());
                // Nothing is sent when the caller holds no seat, the target seat is empty, or both
                // seats hold the same guest.
                if (null == seatBySelf || seat.isNoUser() || seat.getGuest() == seatBySelf.getGuest()) {
                    return;
                }
                //申请交换座位
                ChatRoomModel
                        .getInstance()
                        .requestSeatExchange(ChatRoom4BombCatFragment.this, roomId, seatBySelf.getGuest(), seatBySelf.getId(), seat.getGuest(), seat.getId(), 1, new ApiObserver<SeatExchangeEntity>() {
                            @Override
                            public void onNext(SeatExchangeEntity entity) {
                                // The exchange dialog opens only when the game fragment is a
                                // GameCatFragment.
                                if (null != gameFragment && gameFragment instanceof GameCatFragment) {
                                    ((GameCatFragment) gameFragment).showExchangeDialog(entity, true);
                                }

                            }
                        });
            } else {
                // The room IM activity is told to close before the user card opens; room and guest
                // ids are passed as strings.
                BroadcastCenter.getInstance().action("ACTION_CLOSE_ROOMIMACTIVITY").broadcast();
                ChatRoomUserOps.getInstance().showUserCardWithFlags(ChatRoomSeatManager.getInstance().getRoomId() + "", seat.getGuest() + "", true, false);
            }
        }

        @Override
        public void onMicStateChanged(boolean close) {
            // true shows the loading layout and hides the game; false does the reverse.
            if (close) {
                if (null != loadingLayout) {
                    loadingLayout.setVisibility(View.VISIBLE);
                }
                if (null != gameContainerView) {
                    gameContainerView.setVisibility(View.GONE);
                }
            } else {
                if (null != loadingLayout) {
                    loadingLayout.setVisibility(View.GONE);
                }
                if (null != gameContainerView) {
                    gameContainerView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onSeatUpdate() {
            // Any seat update leaves game mode completely, which stops the game and re-enters the
            // room.
            exitGameMode();

        }
    };

}
