/*
 * Base fragment for cat game rooms, meant to be extended by subclasses. It holds a seat list view
 * and a cover view attached to it, and forwards seat clicks to a SeatClickListener. It reflects
 * mic and speaking state onto seats and loads the game config into CatGameManager when room info
 * arrives. It also starts and stops background music through the chat room voice service, tracked
 * by the musicPlaying flag. stopGame resets shared game managers and locally stored state, and
 * several empty methods are hooks for subclasses to override.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonMic;
import com.evmebex.android.game.cat.GameStaticConfig;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.zeus.AbstractSeatView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import game.api.dispatch.CatManager;
import app.game.cat.anim.effect.CatGameManager;
import app.match2.MatchManager;
import lifecycle.LifecycleProvider;
import app.asset.ChatRoomResourceManager;
import app.cache.MmkvHelper;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.game.control.ChatRoomGameManager;
import app.chatroom.gift2.GiftManager;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.navigation.SeatAttacher;
import app.chatroom.navigation.SeatLayout;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.chatroom.seat.presenter.api.SeatClickListener;
import app.chatroom.launch.DialogFragmentUtils;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.voice.VoiceSession;

import java.util.List;

public class GameBaseFragment extends BaseMvpFragment {
    public ImageView setButton;
    /**
     * Stops playBgm from restarting a mix that is already running. It is set true only when
     * startMixingFile returns 0, and cleared by stopMusic and stopGame.
     */
    public boolean musicPlaying = false;

    public GameSetDialogFragment setDialog;
    /**
     * Nothing in this class assigns it, and every method here that uses it checks it for null
     * first.
     */
    public SeatLayout seatListView;
    /**
     * Filled from the room id in initWidgets, and later written back as the room id text in
     * stopGame.
     */
    public long userId;
    public SeatClickListener listener;
    public SeatAttacher coverAnimView;

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public int getResourceId() {
        return 0;
    }

    @Override
    public String getFragmentTag() {
        return GameBaseFragment.class.getSimpleName();
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        coverAnimView = findViewById(R.id.coverFaceAnim);
        setButton = findViewById(R.id.iv_game_set);
        // The settings button may be absent from a layout, so the click listener is attached only
        // when the view is found.
        if (setButton != null) {
            setButton.setOnClickListener(this);
        }
        userId = ChatRoomSeatManager.getInstance().getRoomId();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        // isAdded guards the call to getChildFragmentManager on a fragment that is not attached.
        // The showing check stops repeated taps from stacking a second settings dialog.
        if (v.getId() == R.id.iv_game_set && isAdded() && !DialogFragmentUtils.isDialogShowing(setDialog)) {
            setDialog = GameSetDialogFragment.newInstance();
            setDialog.show(getChildFragmentManager(), setDialog.getFragmentTag());
            // The listener is set right after show. Volume changes are routed to onGameSetChanged,
            // which is empty here.
            setDialog.setListener(new GameSetDialogFragment.VolumeListener() {
                @Override
                public void onVolumeChanged() {
                    onGameSetChanged();
                }
            });
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void onGameSetChanged() {

    }

    @Override
    public void onDestroy() {
        // Releases the cat game managers before super.onDestroy. The reset here passes -1, while
        // stopGame passes 1.
        CatManager.getInstance().release();
        CatGameManager.getInstance().reset(-1);
        super.onDestroy();
    }

    public void onChatRoomInfo(ChatRoomInfo entity) {
        // Every delivery of room info requests the game static config again.
        initConfig();
    }

    public void onLayoutReady(LinearLayout container, LinearLayout seatsContainer) {
    }

    public void onChatRoomInfoUpdated(ChatRoomInfo entity) {
    }

    public void setSpeakingSeats(List<String> speakingList) {
        //mic 语音中
        for (String hxId : speakingList) {
            // Only listed guests are marked as speaking; seats missing from the list are not
            // cleared here. Ids with no matching seat are skipped.
            Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(hxId);
            if (seatListView != null && seat != null) {
                seatListView.notifySpeaking(seat, true);
            }
        }
    }

    public boolean isCoverEnabled() {
        return false;
    }

    /**
     * This returns null when the fragment has no context or the context is not a LifecycleProvider.
     * That null is passed straight to getGameStaticConfig.
     */
    public LifecycleProvider asGameCallback(Context activity) {
        if (activity == null) {
            return null;
        }
        if (activity instanceof LifecycleProvider) {
            return (LifecycleProvider) activity;
        }
        return null;
    }

    public final void initConfig() {
        // The lifecycle provider passed here can be null (see asGameCallback). On a result, the
        // config is stored in CatGameManager.
        ChatRoomModel.getInstance().getGameStaticConfig(asGameCallback(getContext()),
                new LoadingObserver(null, new PresenterCallbacks.ResultListener<GameStaticConfig>() {
                    @Override
                    public void onResult(GameStaticConfig data) {
                        CatGameManager.getInstance().setConfig(data);
                    }
                }, null));
    }

    public void updateCoverAttach() {
        if (coverAnimView != null && seatListView != null) {
            coverAnimView.updateAttach(seatListView);
        }
    }

    public void refreshSeatVisibility() {
        if (seatListView == null) {
            return;
        }
        // The loop bound is the seat count from ChatRoomSeatManager, not the number of views in
        // seatListView. Indexes with no view or no seat data are skipped.
        int count = ChatRoomSeatManager.getInstance().getSeatsByUser().size();
        for (int index = 0; index < count; index++) {
            AbstractSeatView wrap = (AbstractSeatView) seatListView.findView(index);
            if (wrap == null) {
                continue;
            }
            Seat data = wrap.getData();
            if (data == null) {
                continue;
            }
            // Every seat that is found is marked visible; nothing is hidden here.
            data.setSeatVisible(true);
        }
    }

    public void setSeatClickListener() {
        if (seatListView != null) {
            // The listener field is read at click time, so setListener can be called before or
            // after this method.
            seatListView.setOnItemClickListener((view, position, seat) -> {
                if (listener != null) {
                    listener.onSeatClick(view, position, seat);
                }
            });
        }
    }

    public void refreshSeats() {
        refreshSeatVisibility();
        if (seatListView != null) {
            seatListView.notifyDataChanged();
        }
    }

    public void setListener(SeatClickListener listener) {
        this.listener = listener;
    }

    public void onMicChanged(ChatRoomPersonMic mic) {
        Seat seat = ChatRoomSeatManager.getInstance().getSeatByGuest(String.valueOf(mic.getUserId()));
        if (seat != null) {
            ChatRoomUserEntity user = seat.getUser();
            if (user != null) {
                // A microphone value of 1 means on. Any other value, such as 0, turns the user's
                // sound off; for example, mic 1 gives setSoundOff(false).
                if (mic.getMicrophone() == 1) {
                    user.setSoundOff(false);
                } else {
                    user.setSoundOff(true);
                }
            }
        }
        // Seats refresh even when no seat matches the mic's user id.
        refreshSeats();
    }


    public void stopGame() {
        // Steps in order: gifts are set active and voice is paused. The room game state goes to
        // type "4" and not started. This user's stored game key is set to 0, the cat game manager
        // is reset and music is stopped. Finally the match and result dialogs are dismissed.
        GiftManager.getInstance().setActive(true);
        VoiceSession.pauseVoice();
        ChatRoomGameManager.getInstance().setGameType("4");
        ChatRoomGameManager.getInstance().setGameStarted(false);
        ChatRoomGameManager.getInstance().setRoomIdText(String.valueOf(userId));
        MmkvHelper.saveLong(UserSession.getHxUserId() + "_GameKey", 0);
        CatGameManager.getInstance().reset(1);
        stopMusic();
        MatchManager.getInstance().dismissResultDialog();
        MatchManager.getInstance().dismissMatchDialog();
        musicPlaying = false;
    }

    public void playBgm(String key) {
        if (musicPlaying) {
            return;
        }
        // A stored value of 0 for the key, or no value at all, allows music and starts the bgm.
        // Any other value stops the music instead.
        if (MmkvHelper.getIntOrDefault(key, 0) == 0) {
            String musicPath = ChatRoomResourceManager.getCatPackagePath("game_bgm.aac");
            try {
                VoiceService2 gpuImage = ChatRoomServiceManager.getInstance().getChatRoomService();
                if (gpuImage != null) {
                    // Only a return of 0 counts as started. Otherwise musicPlaying stays false, so
                    // a later call tries again.
                    if (gpuImage.startMixingFile(musicPath, true, false, -1) == 0) {
                        musicPlaying = true;
                    }
                    // Volume is applied even if starting failed. It comes from this user's stored
                    // value, with a default of 30.
                    gpuImage.adjustPlayoutVolume(MmkvHelper.getIntOrDefault(UserSession.getHxUserId() + "_music_voice_key", 30));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception leaves the flag false, so the next playBgm call retries.
                musicPlaying = false;
            }
        } else {
            musicPlaying = false;
            stopMusic();
        }
    }

    public void stopMusic() {
        // The flag is cleared first, so it ends up false even when no service is available or
        // stopMixing throws.
        musicPlaying = false;
        VoiceService2 service2 = ChatRoomServiceManager.getInstance().getChatRoomService();
        if (service2 != null) {
            try {
                service2.stopMixing();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
