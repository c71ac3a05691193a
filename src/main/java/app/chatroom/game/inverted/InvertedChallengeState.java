/*
 * Holds the client-side state of one inverted challenge game in a lazily created singleton. That
 * state is the room id, the host fragment, the latest sync, rule and seat beans, and three flags.
 * Other code writes it through setters and asks derived questions, such as whether the current
 * user is the recorder or the host, or what state a user's seat is in. reset clears every field
 * and drops the singleton, so references taken before reset keep pointing at the cleared old
 * object. It also wraps the shared IjkVoicePlayer for playback.
 */
package app.chatroom.game.inverted;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.chatroom.cmd.bean.ChatRoomInvertedChallengeSyncBean;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeRule;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeSeatBean;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;

import app.config.UserSession;
import app.velnedor.EmptyUtils;
import app.voice.IjkVoicePlayer;

import java.util.List;

public class InvertedChallengeState {

    public static volatile InvertedChallengeState instance;

    /**
     * 0 means no room. While it is 0, InvertedChallengeApi sends no requests.
     */
    public long roomId;
    public ChatRoomFragment fragment;
    public ChatRoomInvertedChallengeSyncBean syncBean;
    public InvertedChallengeRule rule;
    public InvertedChallengeSeatBean seatBean;
    public boolean seatLocked = false;
    public boolean gameStarted = false;
    public boolean ended = false;


    public static InvertedChallengeState getInstance() {
        if (instance == null) {
            synchronized (InvertedChallengeState.class) {
                if (instance == null) {
                    instance = new InvertedChallengeState();
                }
            }
        }
        return instance;
    }

    public void reset() {
        this.roomId = 0;
        this.gameStarted = false;
        this.ended = false;
        this.fragment = null;
        this.syncBean = null;
        this.seatLocked = false;
        this.rule = null;
        this.seatBean = null;
        // Because instance is nulled here, the next getInstance creates a fresh object.
        instance = null;
    }

    @Nullable
    public InvertedChallengeSeatBean.InvertedChallengeSeat getSeatAt(int seatNumber) {
        if (seatBean != null) {
            List<InvertedChallengeSeatBean.InvertedChallengeSeat> seats = seatBean.getSeat();
            if (EmptyUtils.isNotEmpty(seats) && (seatNumber < seats.size())) {
                return seats.get(seatNumber);
            }
        }
        return null;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getGameStatus2() {
        if (getSeatBean() != null) {
            return getSyncBean().getGameStatus();
        } else {
            return 0;
        }
    }

    public InvertedChallengeRule getRule() {
        return rule;
    }

    public InvertedChallengeSeatBean getSeatBean() {
        return seatBean;
    }

    public ChatRoomInvertedChallengeSyncBean getSyncBean() {
        return syncBean;
    }

    public long getRoomId() {
        return roomId;
    }

    public boolean isEnded() {
        return ended;
    }

    public boolean isGameStarted() {
        return gameStarted;
    }


    /**
     * True only when a sync bean with a recorder exists and the recorder's user id equals the
     * session's user id as a long.
     */
    public boolean isRecorder() {
        if (syncBean == null) {
            return false;
        }
        ChatRoomInvertedChallengeSyncBean.GameRecorder gameRecorder = syncBean.getGame_recorder();
        return (gameRecorder != null
                && gameRecorder.getUser_id() == UserSession.getHxUserIdAsLong());
    }

    public boolean isSeatLocked() {
        return seatLocked;
    }

    public boolean isAudioIdle() {
        // The player counts as idle whenever it does not report itself busy.
        return !IjkVoicePlayer.getInstance().isBusy();
    }

    public void stopAudioPlayback() {
        IjkVoicePlayer.getInstance().reset();
    }

    public ChatRoomFragment getFragment() {
        return fragment;
    }

    public void setSeatLocked(boolean seatLocked) {
        this.seatLocked = seatLocked;
    }

    public void setGameStarted(boolean gameStarted) {
        this.gameStarted = gameStarted;
    }

    public boolean isHost(long userId) {
        if (syncBean == null) {
            return false;
        }
        // Returns false until the first sync bean is set.
        return syncBean.getGameHostId() == userId;
    }

    /**
     * 0 stands for no recorder: it is returned when either the sync bean or its recorder is
     * missing.
     */
    public long getRecorderUserId() {
        if (syncBean == null) {
            return 0;
        }
        ChatRoomInvertedChallengeSyncBean.GameRecorder recorder = syncBean.getGame_recorder();
        if (recorder != null) {
            return recorder.getUser_id();
        }
        return 0;
    }


    public void setFragment(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    public void setSyncBean(ChatRoomInvertedChallengeSyncBean syncBean) {
        this.syncBean = syncBean;
    }

    public void setRule(InvertedChallengeRule rule) {
        this.rule = rule;
    }

    public void setSeatBean(InvertedChallengeSeatBean seatBean) {
        this.seatBean = seatBean;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    /**
     * Scans the seats in order and returns the state of the first non-null seat held by user_id.
     * It returns 0 when there is no seat bean, no seats or no match. Example: with seats for users
     * 5 and 9, passing 9 gives the second seat's state.
     */
    public long getSeatStateByUser(long user_id) {
        if (seatBean == null) {
            return 0;
        }
        List<InvertedChallengeSeatBean.InvertedChallengeSeat> beans = seatBean.getSeat();
        int seatState = 0;
        if (beans == null || beans.size() == 0) {
            return seatState;
        }
        for (InvertedChallengeSeatBean.InvertedChallengeSeat seat : beans) {
            if (seat != null) {
                if (seat.getUser_id() == user_id) {
                    seatState = seat.getSeatState();
                    break;
                }
            }
        }
        return seatState;

    }


    public void playAudio(String uri, IjkVoicePlayer.PlayerCallback playerCallback) {
        // Any current playback is reset first, so the shared player can be reinitialized for this
        // uri.
        if (IjkVoicePlayer.getInstance().isBusy()) {
            IjkVoicePlayer.getInstance().reset();
        }
        // The player is initialized on the app context, with uri as both of its first two string
        // arguments and the session's user id as the last.
        IjkVoicePlayer.getInstance().initialize(AppMaster.getInstance().getAppContext(), uri, uri, UserSession.getHxUserId());
        IjkVoicePlayer.getInstance().playWithPlayerType(playerCallback, true);
    }

    // No-op hook
    public void onGameEvent(int event) {
    }
}
