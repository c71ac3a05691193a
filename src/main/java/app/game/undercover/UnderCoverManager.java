/*
 * Holds process-wide state for an undercover game in a chat room: the room id, rule, latest sync
 * snapshot, ready, speaking and paused flags, pending toasts and a countdown timer. Callers get
 * the object through getInstance, store server data with the setters, and then query it. Most
 * lookups read the snapshot's personal map ps, keyed by user id string, or its seat list ms, and
 * return an empty, zero, false or null result when the snapshot or the entry is missing. reset
 * clears the state, cancels the timer and drops the singleton, so the next getInstance builds a
 * new object.
 */
package app.game.undercover;

import android.os.CountDownTimer;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverSyncBean;
import com.evmebex.chatroom.cmd.bean.UnderCoverCMDToast;
import com.evmebex.chatroom.cmd.bean.UnderCoverPersonal;
import com.evmebex.chatroom.cmd.bean.UnderCoverRule;
import com.evmebex.chatroom.cmd.bean.UnderCoverSeat;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;

import app.chatroom.ChatRoomSeatManager;
import app.config.UserSession;

import java.util.List;
import java.util.Map;

public class UnderCoverManager {

    public ChatRoomFragment chatRoomFragment;

    public long roomId;

    public UnderCoverRule rule;

    public ChatRoomUnderCoverSyncBean syncBean;

    public boolean ready = false;

    public static volatile UnderCoverManager instance;

    public boolean speaking = false;

    public boolean paused = false;

    public List<UnderCoverCMDToast> toasts;

    public CountDownTimer countDownTimer = null;

    /**
     * Double-checked locking. Because the field is volatile, other threads see the instance only
     * after it is fully built. The second null check inside the lock stops two threads that both
     * saw null from creating two objects.
     */
    public static UnderCoverManager getInstance() {
        if (instance == null) {
            synchronized (UnderCoverManager.class) {
                if (instance == null) {
                    instance = new UnderCoverManager();
                }
            }
        }
        return instance;
    }

    /**
     * Call this when leaving the game. Any reference to the manager taken earlier still points at
     * the old object, which is now cleared.
     */
    public void reset() {
        roomId = 0;

        ready = false;

        speaking = false;

        paused = false;

        chatRoomFragment = null;

        rule = null;

        syncBean = null;

        if (toasts != null) {
            toasts.clear();
            toasts = null;
        }

        // Cancel the timer before dropping the instance. Afterwards,
        // getInstance().cancelCountDown() reaches the new object and can no longer stop this
        // timer.
        cancelCountDown();

        // With the singleton gone, the next getInstance call creates a new manager with default
        // flags.
        instance = null;
    }

    public ChatRoomFragment getChatRoomFragment() {
        return chatRoomFragment;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public UnderCoverRule getRule() {
        return rule;
    }

    public ChatRoomUnderCoverSyncBean getSyncBean() {
        return syncBean;
    }

    /**
     * True only when the logged-in user has a seat with a user in it, that seat's type is 1, and
     * the snapshot names the user as iUid. A missing seat or missing snapshot gives false.
     */
    public boolean isSelfSeated() {
        Seat mySeat = ChatRoomSeatManager.getInstance().getSeatByGuest(UserSession.getHxUserId());

        boolean selfSpeaker = getInstance().isSelfSpeaker();

        return mySeat != null && !mySeat.isNoUser() && mySeat.getType() == 1 && selfSpeaker;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    /**
     * Compares the snapshot's iUid with the logged-in user's id string. A null snapshot or an
     * empty iUid gives false.
     */
    public boolean isSelfSpeaker() {

        if (syncBean == null) {
            return false;
        }

        String iUid = syncBean.getiUid();

        if (StringUtils.isEmpty(iUid)) {
            return false;
        }

        return iUid.equals(UserSession.getHxUserId());

    }

    public boolean isReady() {
        return ready;
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    public String getSpeakUserIdText() {
        if (syncBean == null) {
            return "";
        }
        return syncBean.getSpeakUserId();
    }

    /**
     * Converts the speaker id string to a long with ValueOf.toLong, and returns 0 when no snapshot
     * is stored.
     */
    public long getSpeakUserId() {
        if (syncBean == null) {
            return 0;
        }
        return ValueOf.toLong(syncBean.getSpeakUserId());
    }

    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;

    }

    public long getRoomId() {
        return roomId;
    }

    public List<UnderCoverCMDToast> getToasts() {
        return toasts;
    }

    public int getSelfCountG(String userId) {
        if (syncBean == null || StringUtils.isEmpty(userId)) {
            return 0;
        }

        UnderCoverPersonal personal = getPersonal(UserSession.getHxUserId());
        if (personal == null) {
            return 0;
        }
        return personal.getG();

    }

    public int getDuration(String userId) {
        if (syncBean == null || StringUtils.isEmpty(userId)) {
            return 0;
        }
        Map<String, UnderCoverPersonal> ps = syncBean.getPs();
        if (ps == null) {
            return 0;
        }
        UnderCoverPersonal underCoverPersonal = ps.get(userId);
        if (underCoverPersonal == null) {
            return 0;
        }
        // Fractional durations are truncated toward zero, so 12.7 becomes 12. A value of 0 or
        // below returns 0.
        double duration = underCoverPersonal.getDuration();
        if (duration <= 0) {
            return 0;
        }
        return (int) duration;

    }

    public boolean isSpeakerUid(long uid) {
        if (syncBean == null) {
            return false;
        }

        String iUid = syncBean.getiUid();

        if (StringUtils.isEmpty(iUid)) {
            return false;
        }

        // Turns the uid into a string with ValueOf.toString and compares it to iUid with equals,
        // so the two must match exactly as strings.
        return iUid.equals(ValueOf.toString(Long.valueOf(uid)));

    }

    /**
     * isSpeakerUid checks iUid, but this method compares against the parsed speakUserId.
     */
    public boolean isSpeaker(long userId) {
        if (syncBean == null) {
            return false;
        }
        return getSpeakUserId() == userId;
    }

    /**
     * <p>获取指定用户的具体信息</p>
     *
     * @param userId 用户id
     * @return 数据模型
     */
    public UnderCoverPersonal getPersonal(String userId) {
        if (syncBean == null || StringUtils.isEmpty(userId)) {
            return null;
        }
        Map<String, UnderCoverPersonal> ps = syncBean.getPs();
        if (ps == null) {
            return null;
        }
        return ps.get(userId);
    }

    public int getPersonalA(String userId) {
        if (syncBean == null || StringUtils.isEmpty(userId)) {
            return 0;
        }
        UnderCoverPersonal personal = getPersonal(userId);
        if (personal == null) {
            return 0;
        }
        return personal.getA();

    }

    /**
     * <p>判空，为空时返回键为9的数据</p>
     *
     * @param userId 用户id
     * @return bean
     */
    @Nullable
    public UnderCoverPersonal getPersonalOrDefault(String userId) {
        // An empty or unknown userId falls back to the entry stored under key "9". That entry can
        // also be absent, so the result may still be null.
        UnderCoverPersonal personal = getPersonal(userId);
        if (personal == null) {
            return getPersonal(String.valueOf(9));

        }
        return personal;

    }

    public void setRule(UnderCoverRule rule) {
        this.rule = rule;
    }

    public void setChatRoomFragment(ChatRoomFragment chatRoomFragment) {

        this.chatRoomFragment = chatRoomFragment;

    }

    public void setSyncBean(ChatRoomUnderCoverSyncBean syncBean) {
        this.syncBean = syncBean;
    }

    public void setToasts(List<UnderCoverCMDToast> toasts) {
        this.toasts = toasts;
    }


    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Searches the seat list ms in order and returns the first seat whose uid equals userId. A
     * userId of 0, a null snapshot or an empty list returns null.
     */
    public UnderCoverSeat getSeat(long userId) {
        if (syncBean == null || userId == 0) {
            return null;
        }

        List<UnderCoverSeat> ms = syncBean.getMs();

        if (ms == null || ms.size() == 0) {
            return null;
        }

        for (UnderCoverSeat m : ms) {

            if (m.getUid() == userId) {
                return m;
            }

        }
        return null;

    }

    public int getRemainingSeconds(String userId) {
        if (syncBean == null || StringUtils.isEmpty(userId)) {
            return 0;
        }
        Map<String, UnderCoverPersonal> ps = syncBean.getPs();
        if (ps == null) {
            return 0;
        }
        UnderCoverPersonal underCoverPersonal = ps.get(userId);
        if (underCoverPersonal == null) {
            return 0;
        }
        double end = underCoverPersonal.getEnd();
        // end is in seconds and service time is in milliseconds, so the service time is divided by
        // 1000 first. Example: end 1000 and service time 995500 ms give 995, so 5 seconds remain.
        // An end already passed gives 0.
        long remaining = (new Double(end)).longValue() - (TimeManager.getInstance().getServiceTime() / 1000);
        if (remaining <= 0) {
            return 0;
        }
        return (int) remaining;

    }

    /**
     * Reads the rule from the singleton, not from this object's field. The two are the same object
     * unless reset has replaced the singleton. Returns the first prop whose id matches, or null.
     */
    public UnderCoverRule.UnderCoverProps getPropById(int id) {
        UnderCoverRule rule = getInstance().getRule();
        if (rule != null && rule.getProps() != null && rule.getProps().size() > 0) {

            for (UnderCoverRule.UnderCoverProps prop : rule.getProps()) {

                if (prop.getId() == id) {

                    return prop;
                }

            }

        }
        return null;

    }
}
