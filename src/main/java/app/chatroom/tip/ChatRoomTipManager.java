/*
 * Shows one-off chat room tips and logs each exposure and click to analytics. The tips are a
 * fans-group popup, a song-request popup, a personal-room invite popup and a bottom follow dialog.
 * A single shared instance holds the open popup, the follow and gift dialogs and the timers, so
 * each popup tip first closes whatever popup is open, and dismissAllTips clears the timers, gift
 * dialog and popup. Daily limits live in shared preferences under a key made of a mark, the
 * current user id, "#" and today's date, with each room's key appended as "<key>$"; the song and
 * invite tips use a permanent boolean flag instead. The follow dialog is reached after a gift:
 * onGiftSent calls scheduleFollowCheck, whose timer runs FollowTipTask, which loads the follow
 * relation, and FollowRelationObserver then calls showFollowTip.
 */
package app.chatroom.tip;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogPlayFollow;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.game.ChatRoom4BasePersonFragment;
import com.evmebex.chatroom.view.popwindows.PopupWindowHelper;
import com.evmebex.chatroom.view.tipview.TipSendGiftDialog;

import app.config.UserSession;
import app.esports.prefs.PrefsReader;
import app.chatroom.ChatRoomFloatWindowManager;
import app.chatroom.ChatRoomSeatManager;
import analytics.SensorsTracker;
import app.velnedor.SharedPrefs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChatRoomTipManager {

    /**
     * Created lazily by getInstance; every tip method works on this object's fields.
     */
    public static ChatRoomTipManager instance;
    /**
     * The one popup tip on screen; each popup tip replaces it, and the timed dismiss tasks compare
     * it against a captured reference so they only close the popup they opened.
     */
    public PopupWindowHelper popupWindow = null;
    public BottomDialogPlayFollow playFollowDialog = null;
    public TipSendGiftDialog giftDialog = null;
    public RxTimer songTimer = null;
    /**
     * Pending wait started by scheduleFollowCheck; a new schedule cancels the old one, so only the
     * latest gift's check runs.
     */
    public RxTimer followTimer = null;
    /**
     * Picks the follow-check delay: 10 seconds when true, 20 seconds otherwise.
     */
    public static boolean useShortDelay;

    /**
     * Creates the instance under a class lock on first use; the inner null check stops two threads
     * that both saw null from each creating one.
     */
    public static ChatRoomTipManager getInstance() {
        if (instance == null) {
            synchronized (ChatRoomTipManager.class) {
                if (instance == null) {
                    instance = new ChatRoomTipManager();
                }
            }
        }
        return instance;
    }

    /**
     * Local date as zero-padded year-month-day; as the suffix of every daily record key, it makes
     * records roll over at local midnight.
     */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Steps the calendar back one day, so on the first of a month it rolls to the last day of the
     * previous month; used only to build the key that removeDailyRecord deletes.
     */
    public static String getYesterdayDate() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        Date date = c.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * Tips are off in room modes 8 and 9, and in a room entered through a greeter's invitation
     * (the seat manager's closed flag).
     */
    public boolean isTipAllowed() {
        boolean allowed = true;
        if (ChatRoomSeatManager.getInstance().getRoomStatus() == 8 || ChatRoomSeatManager.getInstance().getRoomStatus() == 9) {
            allowed = false;
        }
        if (ChatRoomSeatManager.getInstance().getClosed()) {
            allowed = false;
        }
        return allowed;
    }

    /**
     * Reads the key mark + user id + "#" + today, so a record from another day or another user is
     * never seen. Returns an empty string when mark is empty or nothing was saved today.
     */
    public String readDailyRecord(String mark) {
        if (StringUtils.isEmptyOrNullStr(mark)) return "";
        String key = mark + UserSession.getHxUserId();
        return SharedPrefs.getStringOrDefault(key + "#" + getTodayDate(), "");
    }

    /**
     * Deletes yesterday's key first, then looks for the room key wrapped in angle brackets; the
     * brackets keep a key "12" from matching a saved "123".
     */
    public boolean isFmRoomTipShown(String roomId) {
        removeDailyRecord("fmRoomTip");
        String record = readDailyRecord("fmRoomTip");
        if (StringUtils.isEmptyOrNullStr(record)) return false;
        return record.contains("<" + roomId + ">");
    }

    /**
     * Appends "<roomId>$" to today's record, e.g. saving "7" then "9" leaves "<7>$<9>$"; saving
     * the same room twice appends it twice. An empty mark or room key writes nothing.
     */
    public void saveTipRecord(String mark, String roomId) {
        if (StringUtils.isEmptyOrNullStr(mark) || StringUtils.isEmptyOrNullStr(roomId)) {
            return;
        }
        String record = readDailyRecord(mark);
        if (!StringUtils.isEmptyOrNullStr(record)) {
            record += "<" + roomId + ">$";
        } else {
            record = "<" + roomId + ">$";
        }
        String key = mark + UserSession.getHxUserId();
        SharedPrefs.putStringSync(key + "#" + getTodayDate(), record);
    }

    /**
     * Sends event m_po_cl with the room type, id, title and tip type. The title is empty when room
     * info or its room is null, but a null title itself becomes the text "null" through the "" +
     * concatenation.
     */
    public void trackPopClick(@NonNull String type) {
        String roomTitle = (ChatRoomSeatManager.getInstance().getRoomInfo() == null || ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() == null) ? "" : "" + ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle();
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("m_po_cl");
        tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
        tracker.addProperty("chatroomID", ChatRoomSeatManager.getInstance().getRoomId());
        tracker.addProperty("chatroomName", roomTitle);
        tracker.addProperty("PopType", type);
        tracker.track();
    }

    /**
     * Same properties as trackPopClick under the exposure event m_po_ex; called right after each
     * tip is shown.
     */
    public void trackPopExpose(@NonNull String type) {
        String roomTitle = (ChatRoomSeatManager.getInstance().getRoomInfo() == null || ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() == null) ? "" : "" + ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle();
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("m_po_ex");
        tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
        tracker.addProperty("chatroomID", ChatRoomSeatManager.getInstance().getRoomId());
        tracker.addProperty("chatroomName", roomTitle);
        tracker.addProperty("PopType", type);
        tracker.track();
    }

    /**
     * Same check as isFmRoomTipShown but on the followRoomTip record, so the two tips keep
     * separate daily limits.
     */
    public boolean isFollowRoomTipShown(String roomId) {
        removeDailyRecord("followRoomTip");
        String record = readDailyRecord("followRoomTip");
        if (StringUtils.isEmptyOrNullStr(record)) return false;
        return record.contains("<" + roomId + ">");
    }

    /**
     * Deletes only yesterday's key; a record two or more days old stays stored, though reads never
     * see it because they use today's key.
     */
    public void removeDailyRecord(String type) {
        String key = type + UserSession.getHxUserId();
        SharedPrefs.remove(key + "#" + getYesterdayDate());
    }

    /**
     * Shows the fans-group popup above the fans button at most once per day per tipKey. It skips
     * when the float window is shown, the host or its id is missing, the current user is the host,
     * or the tip is already recorded today. The open popup is closed before any check, so even a
     * skipped call clears it.
     */
    public void showFansTip(ChatRoomFragment fragment, String tipKey, final TipCallback callback) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (fragment == null) return;
        if (ChatRoomFloatWindowManager.floatShown) return;
        ChatRoomUserEntity user = ChatRoomSeatManager.getInstance().getOwnerUser();
        if (user == null || StringUtils.isEmptyOrNullStr(user.getId())) return;
        if (user.getId().equals(UserSession.getHxUserId())) return;
        if (isFmRoomTipShown(tipKey)) return;
        View anchor = fragment.findViewById(R.id.btnApplyFans);
        if (anchor == null) return;
        View view = View.inflate(fragment.getContext(), R.layout.tip_fm_song_layout, null);
        if (view == null) return;
        // Tapping logs a click, closes the popup and runs the callback; the daily record was
        // already saved on show, so the tip won't reappear today either way.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackPopClick("粉丝提示");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                if (callback != null) callback.onAction();
            }
        });
        TextView tv = view.findViewById(R.id.tips_title);
        if (tv != null) tv.setText("不来加个粉丝团吗?");
        PopupWindowHelper.Builder builder = new PopupWindowHelper.Builder(fragment.getContext());
        builder.setCustomView(view);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes itself to its content.
        builder.setSize(-2, -2);
        builder.setAnimationStyle(R.style.RightInRightOutAnim);
        builder.setOutsideTouchable(true);
        popupWindow = builder.build();
        int[] location = new int[2];
        if (anchor != null) anchor.getLocationOnScreen(location);
        // Show the popup 40dp above the anchor's top edge.
        popupWindow.showAtLocation(anchor, Gravity.TOP, location[0], location[1] - DensityUtil.dip2px(40.0F));
        trackPopExpose("粉丝提示");
        // Recorded on show rather than on click, so just seeing the tip uses up today's slot for
        // this tipKey.
        saveTipRecord("fmRoomTip", tipKey);
        // Auto-dismiss after 3 seconds.
        final PopupWindowHelper fansPopup = popupWindow;
        UIHandler.get().postDelayed(() -> {
            // The identity check keeps this delayed task from closing a newer popup that replaced
            // this one within the 3 seconds.
            if (popupWindow != null && popupWindow == fansPopup) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        }, 3000);
    }

    /**
     * Any pending timer is cancelled first, so repeated calls keep only the newest. After 10 or 20
     * seconds, FollowTipTask re-checks the host and asks for the follow relation.
     */
    public final void scheduleFollowCheck(ChatRoomFragment fragment, String tipKey) {
        if (followTimer != null) {
            followTimer.cancel();
            followTimer = null;
        }
        if (ChatRoomFloatWindowManager.floatShown || fragment == null) return;
        long delay = useShortDelay ? 10000 : 20000;
        followTimer = new RxTimer();
        followTimer.delay(delay, new FollowTipTask(this, fragment, tipKey));
    }

    /**
     * Shows the song-request popup above the request button once per user, guarded by a permanent
     * flag rather than a daily record.
     */
    public void showSongTip(ChatRoomFragment fragment, final TipCallback callback) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        // The flag key is a fixed prefix plus the user id, so each account on the device sees the
        // tip once.
        boolean isShown = PrefsReader.getBoolean4("songRoomTip" + UserSession.getHxUserId(), false);
        if (isShown) return;
        if (fragment == null) return;
        if (ChatRoomFloatWindowManager.floatShown) return;
        View anchor = fragment.findViewById(R.id.tv_request_song);
        if (anchor == null) return;
        View view = View.inflate(fragment.getContext(), R.layout.tip_fm_song_layout, null);
        if (view == null) return;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPrefs.putBooleanSync("songRoomTip" + UserSession.getHxUserId(), true);
                trackPopClick("点歌提示");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                if (callback != null) callback.onAction();
            }
        });
        TextView tv = view.findViewById(R.id.tips_title);
        if (tv != null) tv.setText("可以在这点歌哦");
        PopupWindowHelper.Builder builder = new PopupWindowHelper.Builder(fragment.getContext());
        builder.setCustomView(view);
        builder.setSize(-2, -2);
        builder.setAnimationStyle(R.style.RightInRightOutAnim);
        builder.setOutsideTouchable(true);
        popupWindow = builder.build();
        int[] location = new int[2];
        if (anchor != null) anchor.getLocationOnScreen(location);
        // Show the popup 40dp above the anchor's top edge.
        popupWindow.showAtLocation(anchor, Gravity.TOP, location[0], location[1] - DensityUtil.dip2px(40.0F));
        trackPopExpose("点歌提示");
        // Auto-dismiss after 3 seconds and record the tip so it isn't shown again.
        final PopupWindowHelper songPopup = popupWindow;
        UIHandler.get().postDelayed(() -> {
            // The flag is set whether or not the popup is still open, so after one display the tip
            // never returns, even if it was never tapped.
            SharedPrefs.putBooleanSync("songRoomTip" + UserSession.getHxUserId(), true);
            if (popupWindow != null && popupWindow == songPopup) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        }, 3000);
    }

    /**
     * Shows the follow dialog for the host, at most once per day per tipKey. It is skipped when
     * tips are disallowed, the float window is shown, the fragment is detached, the user's room
     * role is 2 (owner) or the room template is 20, the host is already followed, or the host is the current user.
     */
    public void showFollowTip(ChatRoomFragment fragment, String tipKey) {
        if (!isTipAllowed()) return;
        if (ChatRoomFloatWindowManager.floatShown) return;
        if (fragment == null || !fragment.isAdded()) return;
        if (ChatRoomSeatManager.getInstance().getRole2() == 2
                || ChatRoomSeatManager.getInstance().getTemplate2() == 20) return;
        ChatRoomUserEntity roomManager = ChatRoomSeatManager.getInstance().getOwnerUser();
        if (roomManager == null || StringUtils.isEmptyOrNullStr(roomManager.getId())) return;
        if (roomManager.getFollow() == 1) return;
        if (roomManager.getId().equals(UserSession.getHxUserId())) return;
        if (isFollowRoomTipShown(tipKey)) return;
        // A follow dialog still attached is closed first so only one shows;
        // dismissAllowingStateLoss does not throw if the fragment state is already saved.
        if (playFollowDialog != null && playFollowDialog.isAdded()) {
            playFollowDialog.dismissAllowingStateLoss();
            playFollowDialog = null;
        }
        playFollowDialog = BottomDialogPlayFollow.newInstance2(roomManager.getId(), roomManager.getNickName(), roomManager.getAvatar());
        playFollowDialog.show(fragment.getChildFragmentManager(), "BottomDialogPlayFollow");
        // On follow, the click is logged and the fragment's banner is made visible.
        playFollowDialog.setFollowListener(() -> {
            trackPopClick("关注提示");
            fragment.setBannerVisible(true);
        });
        // Saved once the dialog is shown, which uses up today's slot for this tipKey.
        saveTipRecord("followRoomTip", tipKey);
        trackPopExpose("关注提示");
        // Reads the field when it runs, so after 7 seconds it closes whichever follow dialog is
        // stored there then, if that dialog is visible.
        UIHandler.get().postDelayed(() -> {
            if (playFollowDialog != null && playFollowDialog.isVisible()) {
                playFollowDialog.dismissAllowingStateLoss();
                playFollowDialog = null;
            }
        }, 7000);
    }

    /**
     * Cancels both timers and closes the gift dialog and popup, nulling each field;
     * playFollowDialog is not touched here.
     */
    public void dismissAllTips() {
        if (songTimer != null) {
            songTimer.cancel();
            songTimer = null;
        }
        if (followTimer != null) {
            followTimer.cancel();
            followTimer = null;
        }
        if (giftDialog != null) {
            giftDialog.dismissAllowingStateLoss();
            giftDialog = null;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Returning early here when the float window is shown leaves any earlier pending follow check
     * running; otherwise scheduleFollowCheck replaces it.
     */
    public void onGiftSent(ChatRoomFragment fragment, String tipKey, TipSendGiftDialog.GiftSendListener giftCallback) {
        if (ChatRoomFloatWindowManager.floatShown) return;
        scheduleFollowCheck(fragment, tipKey);
    }

    /**
     * Shows the personal-room invite popup 20dp below the top of the room-number view, once per
     * user. The flag is set both on tap and in the helper's dismiss callback, which also logs a
     * click event.
     */
    public void showPersonInviteTip(ChatRoom4BasePersonFragment fragment, final TipCallback callback) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        String key = UserSession.getHxUserId() + "[personInviteTip]";
        boolean isShown = PrefsReader.getBoolean4(key, false);
        if (isShown) return;
        if (fragment == null) return;
        if (ChatRoomFloatWindowManager.floatShown) return;
        View anchor = fragment.findViewById(R.id.tv_room_number);
        if (anchor == null) return;
        View view = View.inflate(fragment.getContext(), R.layout.tip_person_invite_layout, null);
        if (view == null) return;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPrefs.putBoolean(key, true);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                if (callback != null) callback.onAction();
            }
        });
        PopupWindowHelper.Builder builder = new PopupWindowHelper.Builder(fragment.getContext());
        builder.setCustomView(view);
        builder.setSize(-2, -2);
        builder.setAnimationStyle(R.style.RightInRightOutAnim);
        builder.setOutsideTouchable(true);
        builder.setListener(new PopupWindowHelper.PopupEventListener() {
            @Override
            public void dismiss() {
                SharedPrefs.putBoolean(key, true);
                trackPopClick("个人厅邀请提示");
            }

            @Override
            public void onViewInflated(View contentView, int layoutResId) {
            }
        });
        popupWindow = builder.build();
        int[] location = new int[2];
        if (anchor != null) anchor.getLocationOnScreen(location);
        // Show the popup 20dp below the anchor's top edge.
        popupWindow.showAtLocation(anchor, Gravity.TOP, location[0], location[1] + DensityUtil.dip2px(20.0F));
        // No timed dismiss is posted, so this popup stays until it is tapped or dismissed,
        // replaced by another popup tip, or cleared by dismissAllTips.
        trackPopExpose("个人厅邀请提示");
    }

    /**
     * Run after the user taps a popup tip, once the popup has been closed.
     */
    public interface TipCallback {
        void onAction();
    }
}
