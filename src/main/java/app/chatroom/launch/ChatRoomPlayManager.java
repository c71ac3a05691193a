/*
 * Drives the pop-ups a chat room shows around one visit. On entry it shows the room notice and
 * starts two delayed messages: one may run the order-room step after 5 s, and the other may open
 * the follow dialog after 60 s. On exit it either finishes the fragment at once or first shows a
 * recommendation dialog whose choices finish it. One process-wide instance holds the open dialogs,
 * the popup, the handler and a weak reference to the current fragment, and reset() tears all of
 * these down. Per-day limits are kept as yyyyMMdd date strings, sometimes followed by room ids, in
 * MmkvHelper and SharedPrefs.
 */
package app.chatroom.launch;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogPlayFollow;
import com.evmebex.chatroom.activity.BottomDialogPlayRecommend;
import com.evmebex.chatroom.activity.BottomDialogPlayWindow;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.Notice;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;
import com.evmebex.chatroom.view.popwindows.PopupWindowHelper;

import analytics.SensorsTracker;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.cache.MmkvHelper;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.ChatRoomSeatManager;
import app.velnedor.SharedPrefs;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Arrays;

/**
 * 房间内玩法逻辑管理器
 */
public class ChatRoomPlayManager {
    public static final String TAG = ChatRoomPlayManager.class.getSimpleName();
    /**
     * Set by enterRoom and read by the timer messages; being weak, it lets the timers reach the
     * fragment without keeping it alive after the room closes.
     */
    public WeakReference<ChatRoomFragment> fragmentRef = null;

    /**
     * Double-checked locking in getInstance relies on this field being volatile, so a thread that
     * skips the lock still sees a fully built instance.
     */
    public static volatile ChatRoomPlayManager instance;
    /**
     * Holds at most one notice popup; every show path and reset() dismisses it and nulls it before
     * doing anything else.
     */
    public PopupWindowHelper popupHelper = null;
    /**
     * Guards enterRoom against repeated calls for the same visit; only reset() clears it.
     */
    public boolean entered = false;
    public BottomDialogPlayRecommend recommendDialog = null;
    public BottomDialogPlayFollow followDialog = null;
    public BottomDialogPlayWindow playWindowDialog = null;

    /**
     * Created by startHandlerTimers; message 1 and message 2 are the only ones it handles, and
     * nulling it is how both timers are ended.
     */
    public Handler handler = null;

    public static ChatRoomPlayManager getInstance(){
        if(instance==null){
            synchronized (ChatRoomPlayManager.class){
                if(instance==null){
                    instance = new ChatRoomPlayManager();
                }
            }
        }

        return instance;
    }

    /**
     * 显示预约房间的弹框
     */
    public void showOrderRoomWindow(ChatRoomFragment fragment){
        if(fragment == null){
            return;
        }
        if(null != popupHelper){
            popupHelper.dismiss();
            popupHelper = null;
        }

        // Nothing is shown unless the play window singleton reports a game tip.
        if(!BottomDialogPlayWindow.getInstance().hasTipGame()){
            return;
        }
        ChatRoomInfo chatRoomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
        if(chatRoomInfo!=null && chatRoomInfo.getRoom()!=null){
            String roomId = chatRoomInfo.getRoom().getId() + "";
            // The key holds the first room id stored since the last reset(). It is written only
            // when empty, but the comparison below uses the value read before that write. Example:
            // stored "" in room 42 saves "42", "42" differs from "" so the step runs; a later call
            // in room 42 reads "42" and returns.
            String orderRoomId = MmkvHelper.getStringOrDefault("handlerOrderRoomId","");
            if(orderRoomId == null || StringUtils.isEmpty(orderRoomId)){
                MmkvHelper.saveString("handlerOrderRoomId",roomId);
            }
            if(roomId.equals(orderRoomId)){
                return ;
            }
        }
        // Also reached when room info is missing, because the id comparison is skipped then.
        fragment.attachFragment(fragment);
    }

    /**
     * 显示玩法列表弹框
     */
    public void showPlayWindow(ChatRoomFragment fragment){
        // The dialog shown below is the BottomDialogPlayWindow singleton itself, so the previous
        // showing is dismissed before the same object is shown again.
        if(playWindowDialog!=null) {
            playWindowDialog.dismiss();
            playWindowDialog = null;
        }
        // Opens only when the singleton's entity holds a non-empty list.
        if(BottomDialogPlayWindow.getInstance().entity!=null && BottomDialogPlayWindow.getInstance().entity.getList()!=null
                &&BottomDialogPlayWindow.getInstance().entity.getList().size()>0){
            playWindowDialog = BottomDialogPlayWindow.getInstance();
            playWindowDialog.setChatRoomFragment(fragment);
            playWindowDialog.show(fragment.getChildFragmentManager(), "playWindowDialog");
            // The analytics event carries the room type label, room id and room title.
            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("r_dw_o");
            tracker.addProperty("chatroomType", ChatRoomSeatManager.getInstance().getRoomTypeLabel());
            tracker.addProperty("chatroomID", ChatRoomSeatManager.getInstance().getRoomId());
            tracker.addProperty("chatroomName", ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getTitle());
            tracker.track();
        }
    }

    /**
     * 重置房间内玩法逻辑
     */
    public void reset(){
        // Clearing entered lets the next enterRoom run, and clearing the play window entity and
        // the order-room key makes the next room start without a list or a stored order room.
        entered = false;
        BottomDialogPlayWindow.getInstance().entity = null;
        MmkvHelper.remove("handlerOrderRoomId");
        if(followDialog!=null) {
            // dismissAllowingStateLoss lets reset() close dialogs even after the fragment's state
            // has been saved, which the plain dismiss used on the show paths does not allow.
            followDialog.dismissAllowingStateLoss();
            followDialog = null;
        }
        if(playWindowDialog!=null) {
            playWindowDialog.dismissAllowingStateLoss();
            playWindowDialog = null;
        }
        if(recommendDialog!=null) {
            recommendDialog.dismissAllowingStateLoss();
            recommendDialog = null;
        }
        if(popupHelper!=null){
            popupHelper.dismiss();
            popupHelper = null;
        }
        // Removing messages 1 and 2 cancels both pending timers, and nulling the field makes any
        // later handler checks see no handler.
        if(handler!=null){
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler = null;
        }
        if(fragmentRef!=null){
            fragmentRef.clear();
            fragmentRef = null;
        }
    }

    /**
     * Replaces any earlier handler first, so calling this twice never leaves two sets of timers
     * pending.
     */
    public final void startHandlerTimers(){
        if(handler!=null){
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler = null;
        }
        // 消息 1：5 秒后显示预约弹框；消息 2：60 秒后显示关注流程
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg){
                // Each message first checks for an active game; while one runs, both timers are
                // dropped and nothing is shown.
                if(ChatRoomSeatManager.getInstance().hasActiveGame()){
                    if(handler!=null) {
                        handler.removeMessages(1);
                        handler.removeMessages(2);
                        handler = null;
                    }
                    return;
                }
                ChatRoomFragment fragment = null;
                switch (msg.what){
                    case 1:
                        // If the fragment has been collected, message 1 does nothing and message 2
                        // stays queued.
                        fragment = fragmentRef.get();
                        if(fragment!=null){
                            showOrderRoomWindow(fragment);
                            if(handler!=null) {
                                handler.removeMessages(1);
                            }
                        }
                        break;
                    case 2:
                        fragment = fragmentRef.get();
                        if(fragment!=null){
                            // Overlays are cleared before the subscription check, even when the
                            // follow dialog ends up not shown.
                            fragment.clearOverlays();
                        }
                        ChatRoomInfo chatRoomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
                        if(chatRoomInfo!=null && chatRoomInfo.getRoom()!=null){
                            // The follow dialog is offered only when getSubscribed() returns 1;
                            // shouldShowFollowToday still decides inside showFollowDialog.
                            if(chatRoomInfo.getRoom().getSubscribed()==1){
                                if(fragment!=null) showFollowDialog(fragment);
                            }
                        }
                        // After message 2 the handler is discarded, which ends both timers for
                        // this visit.
                        if(handler!=null) {
                            handler.removeMessages(1);
                            handler.removeMessages(2);
                            handler = null;
                        }
                        break;
                }

            }
        };

        // The active-game check runs before scheduling too, so a room with a running game never
        // starts the timers.
        if(handler!=null){
            if(ChatRoomSeatManager.getInstance().hasActiveGame()){
                if(handler!=null){
                    handler.removeMessages(1);
                    handler.removeMessages(2);
                    handler = null;
                }
                return;
            }
            handler.sendEmptyMessageDelayed(1, 5000);
            handler.sendEmptyMessageDelayed(2, 60000);
        }

    }

    /**
     * 进入房间时的逻辑处理
     */
    public void enterRoom(ChatRoomFragment fragment){
        // Repeat calls during one visit do nothing; the reset() that follows clears dialogs,
        // timers and keys left from the previous visit before the flag is set again.
        if(entered) return;
        reset();
        entered = true;
        if(fragmentRef!=null) {
            fragmentRef.clear();
            fragmentRef = null;
        }
        fragmentRef = new WeakReference<>(fragment);
        ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
        if(info!=null && info.getRoom()!=null){
            // Both the notice title and content must be non-empty; the notice then goes through
            // showNotice with checking on, so the per-day notice limit applies.
            if(!StringUtils.isEmptyOrNullStr(info.getRoom().getNoticeTitle()) && !StringUtils.isEmptyOrNullStr(info.getRoom().getNoticeContent())){
                Notice notice = new Notice();
                notice.setNoticeTitle(info.getRoom().getNoticeTitle());
                notice.setNoticeContent(info.getRoom().getNoticeContent());
                showNotice(fragment, notice, true);
            }
        }
        startHandlerTimers();
    }

    /**
     * 记录推荐弹框展示记录
     */
    public void recordRecommendShown(long roomId){
        // The record has the form D>>42:43:, where D is today's yyyyMMdd string and each room id
        // ends with a colon. An empty record becomes D>>42:. On the same day, adding 43 gives
        // D>>42:43:. A record from another day is replaced with D>>43:.
        String nowStr = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
        String recommendRecord = SharedPrefs.getStringOrDefault("chatroomshowrecommendrecord", "");


        if (recommendRecord == null || recommendRecord.length() == 0 || StringUtils.isEmpty(recommendRecord)) {
            SharedPrefs.putStringSync("chatroomshowrecommendrecord", nowStr + ">>" + roomId + ":" );
        } else {
            String[] recordArr = recommendRecord.split(">>");
            // A stored record without a >> part is written back unchanged.
            if(recordArr.length > 1) {
                String oldTime = recordArr[0];
                if (oldTime != null && oldTime.length() > 0 && oldTime.equals(nowStr)) {
                    recommendRecord = recommendRecord + roomId + ":";
                } else {
                    recommendRecord = nowStr + ">>" + roomId + ":";
                }
            }
            SharedPrefs.putStringSync("chatroomshowrecommendrecord", recommendRecord);
        }
    }

    /**
     * 显示关注流程
     */
    public void showFollowDialog(ChatRoomFragment fragment){
        if(null != popupHelper){
            popupHelper.dismiss();
            popupHelper = null;
        }
        // A getRole2() value of 2 skips the follow flow entirely.
        if(ChatRoomSeatManager.getInstance().getRole2() == 2){
            return;
        }

        if(fragment==null) return;
        fragment.clearOverlays();
        if (!shouldShowFollowToday()) {
            return;
        }
        if(followDialog!=null) {
            followDialog.dismiss();
            followDialog = null;
        }
        // The day is marked before the dialog is created, so shouldShowFollowToday turns false for
        // the rest of the day.
        markFollowShownToday();
        ChatRoomInfo chatRoomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
        if(chatRoomInfo!=null && chatRoomInfo.getRoom()!=null){
            ChatRoomUserEntity entity = chatRoomInfo.getRoom().getOwner();
            // The owner's id, nickname and avatar from the room entity fill the follow dialog.
            followDialog = BottomDialogPlayFollow.newInstance2(entity.getId(), entity.getNickName(), entity.getAvatar());
            followDialog.show(fragment.getChildFragmentManager(), "playFollowDialog");
            followDialog.setFollowListener(new BottomDialogPlayFollow.OnFollowListener() {
                @Override
                public void onFollow() {
                    // Following from the dialog makes the fragment's banner visible.
                    fragment.setBannerVisible(true);
                }
            });
        }
    }

    /**
     * 今天是否需要展示关注流程
     */
    public final boolean shouldShowFollowToday() {
        // The stored value is the yyyyMMdd date of the last follow showing; an empty value or any
        // other date means the dialog may show today.
        String recommendRecord = MmkvHelper.getStringOrDefault("chatroomshowfollowrecord", "");
        if (recommendRecord == null || recommendRecord.length() == 0 || StringUtils.isEmpty(recommendRecord)) {
            return true;
        } else {
            String today = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
            return !recommendRecord.equals(today);
        }
    }

    /**
     * 记录当前关注流程的时间
     */
    public final void markFollowShownToday() {
        MmkvHelper.saveString("chatroomshowfollowrecord",
                new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()));
    }

    /**
     * 是否展示当前的推荐流程
     */
    public final boolean shouldShowRecommend(long exitRoomId) {
      // If any of the sendMsg, applySeat or sendGift values is today according to
      // TimeUtils.isToday with a yyyyMMdd format, no recommendation is offered.
      String sendMsgTimeStr = SharedPrefs.getStringOrDefault("sendMsg", "");
      String applyPersonTimeStr = SharedPrefs.getStringOrDefault("applySeat", "");
      String sendGiftTimeStr = SharedPrefs.getStringOrDefault("sendGift", "");
      if (sendMsgTimeStr.length() > 0
        || applyPersonTimeStr.length() > 0
        || sendGiftTimeStr.length() > 0) {

          SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
          boolean isNewSendMsg = TimeUtils.isToday(sendMsgTimeStr,format);
          boolean isNewApplyPerson = TimeUtils.isToday(applyPersonTimeStr,format);
          boolean isNewSendGift = TimeUtils.isToday(sendGiftTimeStr,format);
          LogUtils.e("--isShowRecommend-------------->" + isNewSendGift + "-" + isNewSendMsg + "-" + isNewApplyPerson);
          if (isNewSendMsg
            ||isNewApplyPerson
            ||isNewSendGift ) {
            return false;
          }
      }

        // Next, the record from recordRecommendShown decides: empty, without >>, or dated another
        // day gives false. Today's record with ids gives true; for example, D>>42: splits into D
        // and 42:, and 42: splits into one id.
        String recommendRecord = SharedPrefs.getStringOrDefault("chatroomshowrecommendrecord", "");
        if (recommendRecord == null || recommendRecord.length() == 0 || StringUtils.isEmpty(recommendRecord)) {
            return false;
        } else {
            String[] recordArr = recommendRecord.split(">>");
            if(recordArr.length > 1) {
                String oldTime = recordArr[0];

                String today = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
                if (oldTime != null && oldTime.length() > 0 && !oldTime.equals(today)) {
                    return false;
                }

                String oldRoomIds = recordArr[1];
                if (oldRoomIds != null && !StringUtils.isEmpty(oldRoomIds)) {
                    String[] roomArr = oldRoomIds.split(":");
                    if (roomArr != null && roomArr.length != 0 && roomArr.length >= 1) {
                        return true;
                    }
                }
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * 今天是否已展示过推荐流程
     */
    public final boolean isRecommendShownToday() {
        // Uses its own key, separate from the recommendation record, and stores only the date of
        // the last recommendation dialog.
        String recommendRecord = MmkvHelper.getStringOrDefault("chatroomshowrecommendcard", "");
        if (recommendRecord == null || recommendRecord.length() == 0 || StringUtils.isEmpty(recommendRecord)) {
            return false;
        } else {
            String today = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
            return recommendRecord.equals(today);
        }
    }

    /**
     * 记录当时展示的推荐流程的时间
     */
    public final void markRecommendShownToday() {
        MmkvHelper.saveString("chatroomshowrecommendcard",
                new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()));
    }

    /**
     * context 实现了生命周期接口时返回它，否则返回 null
     */
    public static lifecycle.LifecycleProvider asPlayHost(Context host) {
        // A null result is passed on unchanged to the notice request in showNotice.
        if (host == null) return null;
        if (host instanceof lifecycle.LifecycleProvider) {
            return (lifecycle.LifecycleProvider) host;
        }
        return null;
    }

    /**
     * 显示聊天室公告
     */
    public final void displayNotice(ChatRoomFragment fragment, Notice notice){
        if(null != popupHelper){
            popupHelper.dismiss();
            popupHelper = null;
        }

        if (fragment == null || notice == null) {
            return;
        }
        final String noticeTitle = notice.getNoticeTitle();
        final String noticeContent = notice.getNoticeContent();
        // Nothing is shown unless both title and content are non-empty.
        if(StringUtils.isEmpty(noticeTitle) || StringUtils.isEmpty(noticeContent)){
            return;
        }
        View viewContent = View.inflate(fragment.getContext(), R.layout.chatroom_play_notice, null);
        TextView tvTitle = viewContent.findViewById(R.id.play_notice_title);
        if(null != tvTitle){
            tvTitle.setText(noticeTitle);
        }

        TextView tvContent = viewContent.findViewById(R.id.play_notice_content);
        if(null != tvContent){
            // The scrolling movement method lets long content scroll inside its TextView.
            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            tvContent.setText(noticeContent);
        }

        PopupWindowHelper.Builder builder = new PopupWindowHelper.Builder(fragment.getContext());
        builder.setCustomView(viewContent);
        builder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setAnimationStyle(R.style.AnimDown);
        builder.setOutsideTouchable(true);
        // Kept in popupHelper so the next show call or reset() can dismiss it.
        popupHelper = builder.build();
        View view = fragment.findViewById(R.id.tvNotice);
        // The popup spans the full width, is as tall as its content, and is anchored below the
        // fragment's tvNotice view.
        popupHelper.showAsDropDown(view);
    }

    /**
     * 是否展示公告弹框
     */
    public final boolean shouldShowNotice(long roomId) {
        // The record has the form D>>7 or D>>7:8, with ids joined by colons and no trailing colon.
        String recommendRecord = MmkvHelper.getStringOrDefault("chatroomshownoticerecord", "");
        if (recommendRecord == null || recommendRecord.length() == 0 || StringUtils.isEmpty(recommendRecord)) {
            return true;
        } else {
            String[] recordArr = recommendRecord.split(">>");
            if (recordArr.length > 1) {
                String today = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
                if (recordArr[0].equals(today)) {
                    String oldRoomIds = recordArr[1];
                    if (oldRoomIds == null || StringUtils.isEmpty(oldRoomIds)) {
                        return true;
                    }
                    String[] roomArr = oldRoomIds.split(":");
                    if ( roomArr == null || roomArr.length == 0 ) {
                        return true;
                    }
                    // With one id recorded today, the notice shows only for a different room; two
                    // or more ids block it for the rest of the day. Example: with D>>7, room 7
                    // gives false and room 8 gives true; with D>>7:8, every room gives false.
                    if(roomArr.length < 2){
                        return !Arrays.asList(roomArr).contains(String.valueOf(roomId));
                    }
                    return false;
                } else {
                    // A record from another day is cleared and the notice is allowed.
                    MmkvHelper.saveString("chatroomshownoticerecord", "");
                    return true;
                }
            }
        }
        // An empty record or one without >> also allows the notice.
        return true;
    }

    /**
     * 记录公告弹框展示的记录
     */
    public final void recordNoticeShown(long roomId) {
        String nowStr = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
        String showNoticeStr = MmkvHelper.getStringOrDefault("chatroomshownoticerecord", "");
        LogUtils.e(TAG, "--updateShowNotice-------1------>" + showNoticeStr);
        if (showNoticeStr == null || showNoticeStr.length() == 0 || StringUtils.isEmpty(showNoticeStr)) {
            MmkvHelper.saveString("chatroomshownoticerecord", nowStr + ">>" + roomId);
        } else {
            // A room id already listed in today's record leaves the record as is.
            if(showNoticeStr.startsWith(nowStr + ">>") && Arrays.asList(showNoticeStr.substring(nowStr.length() + 2).split(":")).contains(String.valueOf(roomId))){
                return;
            }
            // An empty record becomes D>>42. On the same day, D>>42 plus room 43 becomes D>>42:43.
            // A record from another day is replaced with D>>43, and one without >> is saved
            // unchanged.
            String[] recordArr = showNoticeStr.split(">>");
            if(recordArr.length > 1) {
                String oldTime = recordArr[0];
                if (oldTime != null && oldTime.length() > 0 && oldTime.equals(nowStr)) {
                    showNoticeStr = showNoticeStr + ":" + roomId;
                } else {
                    showNoticeStr = nowStr + ">>" + roomId;
                }
            }
            MmkvHelper.saveString("chatroomshownoticerecord", showNoticeStr);
        }
    }

    /**
     * 模板为 12 的房间，把当天日期记录到指定 key
     */
    public void markTemplateShownToday(String key) {
        // The date is written only when room info exists, the room template is 12 and the key is
        // non-empty.
        ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (info == null || info.getRoom() == null) {
            return;
        }
        if(info.getRoom().getTemplate() != 12){
            return;
        }
        if(key==null || key.length()==0 || StringUtils.isEmpty(key)) return;
        SharedPrefs.putStringSync(key,
                new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis()));

    }

    /**
     * With shouldCheck on, the given notice needs a title and content, the room must pass
     * shouldShowNotice, and the room is recorded before the request starts. With shouldCheck off,
     * all of this is skipped and the notice is not read. Either way, the text displayed is the
     * notice returned by ChatRoomModel.getRoomNotice, not the one passed in.
     */
    public void showNotice(ChatRoomFragment fragment, Notice notice, boolean shouldCheck) {
        if(null != popupHelper){
            popupHelper.dismiss();
            popupHelper = null;
        }

        if (fragment == null) {
            return;
        }
        ChatRoomInfo chatRoomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (chatRoomInfo == null || chatRoomInfo.getRoom() == null) {
            return;
        }
        if (shouldCheck) {
            final String noticeTitle = notice.getNoticeTitle();
            final String noticeContent = notice.getNoticeContent();
            if(StringUtils.isEmpty(noticeTitle) || StringUtils.isEmpty(noticeContent)){
                return;
            }
            if (!shouldShowNotice(chatRoomInfo.getRoom().getId())) {
                return;
            }
            recordNoticeShown(chatRoomInfo.getRoom().getId());
        }

        // The lifecycle provider is null when the context lacks the interface; a null result
        // displays nothing.
        ChatRoomModel.getInstance().getRoomNotice(asPlayHost(fragment.getContext()), chatRoomInfo.getRoom().getId(), new LoadingObserver<Notice>(
                null,
                new PresenterCallbacks.ResultListener<Notice>() {
                    @Override
                    public void onResult(Notice result) {
                        if(result!=null){
                            ChatRoomPlayManager.this.displayNotice(fragment, result);
                        }
                    }
                },
                null
        ));

    }

    /**
     * 退出房间的处理逻辑
     */
    public void exitRoom(ChatRoomFragment fragment){
        // Each branch ends with the same exit steps in this order: reset() the play state, record
        // the room in the recommendation record, save it as lastExitChatRoomId, set
        // isUserCloseChatRoom, stop playback, then finish the fragment and reset its room state.
        if(null != popupHelper){
            popupHelper.dismiss();
            popupHelper = null;
        }
        ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (fragment != null && info != null && info.getRoom() != null) {
            // When shouldShowRecommend is false, the room closes without a recommendation.
            if (!shouldShowRecommend(info.getRoom().getId())) {
                reset();// 重置房间内的玩法逻辑
                recordRecommendShown(info.getRoom().getId());
                MmkvHelper.saveLong("lastExitChatRoomId", info.getRoom().getId());
                MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
                stopLivePlayback();
                fragment.finish();
                fragment.resetRoomState2();
                return;
            }
            if(recommendDialog!=null) {
                recommendDialog.dismiss();
                recommendDialog = null;
            }
            // The room is recorded before the daily check, so the record includes it whether or
            // not the dialog opens.
            recordRecommendShown(info.getRoom().getId());
            // If a recommendation dialog was already shown today, the room closes directly.
            if (isRecommendShownToday()) {
                reset();// 重置房间内的玩法逻辑
                recordRecommendShown(info.getRoom().getId());
                MmkvHelper.saveLong("lastExitChatRoomId", info.getRoom().getId());
                MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
                stopLivePlayback();
                fragment.finish();
                fragment.resetRoomState2();
                return;
            }
            // Marked before showing, which limits the dialog to one showing per day.
            markRecommendShownToday();
            recommendDialog = BottomDialogPlayRecommend.newInstance(info.getRoom().getId(), info.getRoom().getTitle());
            recommendDialog.show(fragment.getChildFragmentManager(), "playRecommendDialog");
            recommendDialog.setListener(new BottomDialogPlayRecommend.OnPlayRecommendListener() {
                @Override
                public void onRoomSelected(long roomId) {
                    if (fragment != null) {
                        reset();// 重置房间内的玩法逻辑
                        recordRecommendShown(info.getRoom().getId());
                        MmkvHelper.saveLong("lastExitChatRoomId", info.getRoom().getId());
                        MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
                        stopLivePlayback();
                        fragment.finish();
                        fragment.resetRoomState2();
                        // The chosen room is joined 500 ms later through UIHandler, after the
                        // current room has been finished.
                        UIHandler.get().postDelayed(()-> ChatRoomLauncher2.joinRoomById(fragment.getActivity(), roomId, "推荐", null),500);
                    }
                }

                @Override
                public void onCountChanged(int count) {
                    // A count above zero also closes the room, without joining another one.
                    if (count > 0 && fragment != null) {
                        reset();// 重置房间内的玩法逻辑
                        recordRecommendShown(info.getRoom().getId());
                        MmkvHelper.saveLong("lastExitChatRoomId", info.getRoom().getId());
                        MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
                        stopLivePlayback();
                        fragment.finish();
                        fragment.resetRoomState2();
                    }
                }
            });
            // The room stays open while the dialog waits for a choice.
            return;
        }
        // Without a fragment or room info, only the closing steps run, and nothing is recorded or
        // saved as the last exited room.
        MmkvHelper.saveBoolean("isUserCloseChatRoom", true);
        stopLivePlayback();
        fragment.finish();
        fragment.resetRoomState2();
    }

    /**
     * 停止当前聊天室服务的播放，异常只打印
     */
    public final void stopLivePlayback() {
        // Only mixing on the current service is stopped; a missing service is skipped and
        // exceptions are printed, so the exit steps that follow still run.
        VoiceService2 service = ChatRoomServiceManager.getInstance().getChatRoomService();
        if (service != null) {
            try {
                service.stopMixing();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
