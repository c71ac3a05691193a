/*
 * Static entry points, one per chat-room event kind, each taking a
 * ChatRoomPresenterView.EventListener first and then that event's payload (a bean, ids, flags, a
 * string or nothing). Every body is empty, so no method calls the listener, reads its payload,
 * keeps state or depends on call order. Passing null for the listener or the payload changes
 * nothing here. Several pairs share one payload type, so a caller picks the event kind only by
 * which method it calls.
 */
package app.chatroom;

import com.bigkoo.pickerview.panel.DrawingPath;
import com.bigkoo.pickerview.panel.IndexPath;
import com.evmebex.android.chatroom.ChatRoomCritGiftBean;
import com.evmebex.android.chatroom.CloseScreenBean;
import com.evmebex.android.chatroom.SeatHotNumber;
import com.evmebex.android.chatroom.WeddingEntity;
import com.evmebex.android.chatroom.entity.BarriarBufEntity;
import com.evmebex.android.chatroom.entity.FloatWebEntity;
import com.evmebex.android.chatroom.entity.SyveDorResultEntity;
import com.evmebex.android.chatroom.meet.MeetMvpBean;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonApplyList;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonAuth;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonEncrypt;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonExit;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonGameStatusBean;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonManagerInfoChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonMic;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonNoticeChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonSeatVisibleChanged;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonTopicChange;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonZan;
import com.evmebex.android.compare.CMD9034;
import com.evmebex.android.compare.CMD9515;
import com.evmebex.android.compare.CMD9516;
import com.evmebex.android.compare.CMD9517;
import com.evmebex.android.compare.CMD9518;
import com.evmebex.android.compare.CMD9520;
import com.evmebex.android.compare.FanstemMsg9129;
import com.evmebex.android.gift.bean.GiftLevel;
import com.evmebex.android.pk.PKSnapshot;
import com.evmebex.android.pk.RoomPKInfo;
import com.evmebex.android.vip.VipLevelTipBean;
import com.evmebex.android.vip.VipPropNoticeCmdBean;
import com.evmebex.chatroom.cmd.bean.CMDRoomModelChanged;
import com.evmebex.chatroom.cmd.bean.CMDRoomModelChangedTips;
import com.evmebex.chatroom.cmd.bean.ChatRoom4MatchQSCGBean;
import com.evmebex.chatroom.cmd.bean.ChatRoom4PlayHugSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomAppointmentByeByeBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomAppointmentDealBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomAutoExitBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomBossRequireBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomClockInBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomCloseReminderBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomCritNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomFMTopicBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomInvertedChallengeSyncBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomMarryTipsBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomOpenNobility;
import com.evmebex.chatroom.cmd.bean.ChatRoomOrderChanged;
import com.evmebex.chatroom.cmd.bean.ChatRoomOtherPlatformJoinIn;
import com.evmebex.chatroom.cmd.bean.ChatRoomPKEndBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPKStartBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSyncBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSystemNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameZanBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomRejectedBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverPropBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverSyncBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomVodBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomWallpaperBean;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeResultCMD;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeSeatBean;
import com.evmebex.chatroom.cmd.bean.MatchUserSelectInfo;
import com.evmebex.chatroom.cmd.bean.RoomSpeakerShowBean;
import com.evmebex.chatroom.cmd.bean.SeatExchangeEntity;
import com.evmebex.chatroom.cmd.bean.SeatExchangeTipsEntity;
import com.evmebex.chatroom.cmd.bean.SeatExtDataUpdateBean;
import com.evmebex.chatroom.entity.ChatRoomNobleSeatBean;
import com.evmebex.chatroom.entity.ChatRoomPersonTopicBean;
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionInfoBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionResultBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.ChatRoomPersonSeatsChange;
import com.valrodex.android.game.cards.bean.ChatRoomFMGameConfirmBean;
import com.valrodex.android.game.cards.bean.ChatRoomFMGameConfirmEndBean;
import com.valrodex.android.game.cards.bean.ChatRoomFMGameWaitConfirmBean;
import com.valrodex.android.game.cards.bean.ChatRoomRoomIDBean;

import java.util.List;

/**
 * Declared final and holding only static methods, so it is called as
 * ChatRoomEventDispatcher.onX(listener, payload) and cannot be subclassed to change a handler.
 */
public final class ChatRoomEventDispatcher {

    public static void onOrderChanged(ChatRoomPresenterView.EventListener listener, ChatRoomOrderChanged changed) {

    }

    /**
     * Each handler below has an empty body, so the listener and payload arrive here and go no
     * further; both may be null without effect.
     */
    public static void onSeatHotNumber(ChatRoomPresenterView.EventListener listener, SeatHotNumber event) {

    }

    public static void onTimeUpdate(ChatRoomPresenterView.EventListener listener, long time) {

    }

    public static void onPersonGameStatus(ChatRoomPresenterView.EventListener listener, ChatRoomPersonGameStatusBean cmdBean) {

    }

    public static void onBarrierBuff(ChatRoomPresenterView.EventListener listener, BarriarBufEntity buff) {

    }

    public static void onNoticeBean(ChatRoomPresenterView.EventListener listener, ChatRoomNobleSeatBean entity) {

    }

    public static void onWedding(ChatRoomPresenterView.EventListener listener, WeddingEntity entity) {

    }

    public static void onPersonManagerChanged(ChatRoomPresenterView.EventListener listener, ChatRoomPersonManagerInfoChanged changed) {

    }

    public static void onRaffleResult(ChatRoomPresenterView.EventListener listener, SyveDorResultEntity result) {

    }

    /**
     * The leading int is named any and goes unused, like the int passed to onGameWaitConfirm,
     * onRoomId, onChangeSeat and onGameConfirm.
     */
    public static void onGameConfirmEnd(ChatRoomPresenterView.EventListener listener, int any, ChatRoomFMGameConfirmEndBean bean) {

    }

    public static void onSeatExchange(ChatRoomPresenterView.EventListener listener, SeatExchangeEntity entity) {

    }

    public static void onPersonNoticeChanged(ChatRoomPresenterView.EventListener listener, ChatRoomPersonNoticeChanged noticeChanged) {

    }

    public static void onGameWaitConfirm(ChatRoomPresenterView.EventListener listener, int any, ChatRoomFMGameWaitConfirmBean bean) {

    }

    public static void onFmTopic(ChatRoomPresenterView.EventListener listener, ChatRoomFMTopicBean bean) {

    }

    public static void onRoomId(ChatRoomPresenterView.EventListener listener, int any, ChatRoomRoomIDBean bean) {

    }

    public static void onPersonEncrypt(ChatRoomPresenterView.EventListener listener, ChatRoomPersonEncrypt encrypt) {

    }

    public static void onPersonExit(ChatRoomPresenterView.EventListener listener, ChatRoomPersonExit exit) {

    }

    public static void onRefreshRoom(ChatRoomPresenterView.EventListener listener) {

    }

    public static void onCloseScreen(ChatRoomPresenterView.EventListener listener, CloseScreenBean bean) {

    }

    public static void onSeatExtDataUpdate(ChatRoomPresenterView.EventListener listener, SeatExtDataUpdateBean bean) {

    }

    /**
     * Takes IndexPath from the com.bigkoo.pickerview.panel package rather than a chat-room bean;
     * onFloatWebPlaceholder likewise takes that package's DrawingPath.
     */
    public static void onIndexPath(ChatRoomPresenterView.EventListener listener, IndexPath indexPath) {

    }

    /**
     * Shares ChatRoomReceiveGiftBean with onGiftCancelled, the same type ChatRoomGiftTask hands to
     * the listener's own onReceiveGift.
     */
    public static void onReceiveGift(ChatRoomPresenterView.EventListener listener, ChatRoomReceiveGiftBean bean) {

    }

    public static void onRejected(ChatRoomPresenterView.EventListener listener, ChatRoomRejectedBean bean) {

    }

    public static void onVod(ChatRoomPresenterView.EventListener listener, ChatRoomVodBean bean) {

    }

    public static void onOtherPlatformJoin(ChatRoomPresenterView.EventListener listener, ChatRoomOtherPlatformJoinIn joinIn) {

    }

    public static void onSeatExchangeTips(ChatRoomPresenterView.EventListener listener, SeatExchangeTipsEntity entity) {

    }

    public static void onPkStart(ChatRoomPresenterView.EventListener listener, ChatRoomPKStartBean bean) {

    }

    public static void onPkEnd(ChatRoomPresenterView.EventListener listener, ChatRoomPKEndBean bean) {

    }

    public static void onPlayGameSync(ChatRoomPresenterView.EventListener listener, ChatRoomPlayGameSyncBean bean) {

    }

    public static void onCritNotify(ChatRoomPresenterView.EventListener listener, ChatRoomCritNotify notify) {

    }

    public static void onWallpaper(ChatRoomPresenterView.EventListener listener, ChatRoomWallpaperBean bean, String ext) {

    }

    public static void onSpeakerShow(ChatRoomPresenterView.EventListener listener, RoomSpeakerShowBean bean) {

    }

    public static void onPkInfo(ChatRoomPresenterView.EventListener listener, RoomPKInfo info) {

    }

    public static void onMarryTips(ChatRoomPresenterView.EventListener listener, ChatRoomMarryTipsBean bean) {

    }

    public static void onAutoExit(ChatRoomPresenterView.EventListener listener, ChatRoomAutoExitBean bean) {

    }

    public static void onGiftLevel(ChatRoomPresenterView.EventListener listener, GiftLevel level) {

    }

    public static void onRoomNotice(ChatRoomPresenterView.EventListener listener, String message) {

    }

    public static void onInvertedChallengeSync(ChatRoomPresenterView.EventListener listener, ChatRoomInvertedChallengeSyncBean bean) {

    }

    public static void onUnderCoverProp(ChatRoomPresenterView.EventListener listener, ChatRoomUnderCoverPropBean bean) {

    }

    public static void onCmd9034(ChatRoomPresenterView.EventListener listener, CMD9034 cmd) {

    }

    /**
     * Takes the same AuctionInfoBean as onAuctionInfo, so only the method chosen separates an
     * auction ending from an info update.
     */
    public static void onAuctionEnd(ChatRoomPresenterView.EventListener listener, AuctionInfoBean bean) {

    }

    public static void onPkSnapshot(ChatRoomPresenterView.EventListener listener, PKSnapshot snapshot) {

    }

    public static void onHugSeat(ChatRoomPresenterView.EventListener listener, ChatRoom4PlayHugSeatBean bean) {

    }

    public static void onNoticeWithCode(ChatRoomPresenterView.EventListener listener, String message, int code) {

    }

    public static void onUnderCoverSync(ChatRoomPresenterView.EventListener listener, ChatRoomUnderCoverSyncBean bean) {

    }

    /**
     * Both ints are accepted and ignored; nothing here checks seatIndex against a range.
     */
    public static void onSeatCleared(ChatRoomPresenterView.EventListener listener, int seatIndex, int state) {

    }

    public static void onCmd9518(ChatRoomPresenterView.EventListener listener, CMD9518 cmd) {

    }

    public static void onAppointmentByeBye(ChatRoomPresenterView.EventListener listener, ChatRoomAppointmentByeByeBean bean) {

    }

    public static void onPlayGameZan(ChatRoomPresenterView.EventListener listener, ChatRoomPlayGameZanBean bean) {

    }

    public static void onChangeSeat(ChatRoomPresenterView.EventListener listener, int any, ChatRoomChangeSeatBean bean) {

    }

    /**
     * onOrderCancelled below takes the same ChatRoomOrderChanged as onOrderChanged.
     */
    public static void onPersonSeatVisibleChanged(ChatRoomPresenterView.EventListener listener, ChatRoomPersonSeatVisibleChanged visibleChanged) {

    }

    public static void onOrderCancelled(ChatRoomPresenterView.EventListener listener, ChatRoomOrderChanged changed) {

    }

    /**
     * Takes the same ChatRoomPersonApplyList as onPersonApplyList.
     */
    public static void onPersonApplyRemoved(ChatRoomPresenterView.EventListener listener, ChatRoomPersonApplyList applyList) {

    }

    public static void onFlagPair(ChatRoomPresenterView.EventListener listener, boolean any1, boolean any2) {

    }

    public static void onFlagWithMessage(ChatRoomPresenterView.EventListener listener, boolean flag, String message) {

    }

    public static void onPersonTopic(ChatRoomPresenterView.EventListener listener, ChatRoomPersonTopicBean bean) {

    }

    public static void onInvertedChallengeResult(ChatRoomPresenterView.EventListener listener, InvertedChallengeResultCMD cmdBean) {

    }

    public static void onCmd9520(ChatRoomPresenterView.EventListener listener, CMD9520 cmd) {

    }

    public static void onPlayGameSystemNotifyEvent(ChatRoomPresenterView.EventListener listener, ChatRoomPlayGameSystemNotify.ThrowType any) {

    }

    public static void onIntoOut(ChatRoomPresenterView.EventListener listener, ChatRoomIntoOutBean entity) {

    }

    public static void onStopRoom(ChatRoomPresenterView.EventListener listener) {

    }

    public static void onRoomEnter(ChatRoomPresenterView.EventListener listener) {

    }

    public static void onCmd9517(ChatRoomPresenterView.EventListener listener, CMD9517 cmd) {

    }

    /**
     * pick_seat is a List of strings; an empty or null list is as harmless as a full one, since
     * the body reads nothing.
     */
    public static void onListUpdate(ChatRoomPresenterView.EventListener listener, List<String> pick_seat) {

    }

    public static void onHide(ChatRoomPresenterView.EventListener listener) {

    }

    public static void onRoomStateImpacted(ChatRoomPresenterView.EventListener listener) {

    }

    public static void onAppointmentDeal(ChatRoomPresenterView.EventListener listener, ChatRoomAppointmentDealBean bean) {

    }

    public static void onMatchQscg(ChatRoomPresenterView.EventListener listener, ChatRoom4MatchQSCGBean bean) {

    }

    public static void onMeetMvp(ChatRoomPresenterView.EventListener listener, MeetMvpBean event) {

    }

    public static void onPersonZan(ChatRoomPresenterView.EventListener listener, ChatRoomPersonZan entity) {

    }

    public static void onOpenNobility(ChatRoomPresenterView.EventListener listener, ChatRoomOpenNobility nobility) {

    }

    public static void onMsg(ChatRoomPresenterView.EventListener listener, String any, ChatRoomMsgBean msg) {

    }

    public static void onAuctionInfo(ChatRoomPresenterView.EventListener listener, AuctionInfoBean bean) {

    }

    public static void onNotice(ChatRoomPresenterView.EventListener listener, String any) {

    }

    public static void onMatchUserSelected(ChatRoomPresenterView.EventListener listener, MatchUserSelectInfo selectInfo) {

    }

    public static void onVipPropNotice(ChatRoomPresenterView.EventListener listener, VipPropNoticeCmdBean bean) {

    }

    public static void onVipLevelTip(ChatRoomPresenterView.EventListener listener, VipLevelTipBean bean) {

    }

    public static void onRoomModelChanged(ChatRoomPresenterView.EventListener listener, CMDRoomModelChanged changed) {

    }

    public static void onRoomModelChangedTips(ChatRoomPresenterView.EventListener listener, CMDRoomModelChangedTips tips) {

    }

    /**
     * seatInfos is a raw List, so its element type is not checked at compile time; the body never
     * reads it.
     */
    public static void onSeatsEvent(ChatRoomPresenterView.EventListener listener, ChatRoomPersonSeatsChange.SeatEvent any, List seatInfos) {

    }

    /**
     * Takes the same SeatExchangeTipsEntity as onSeatExchangeTips.
     */
    public static void onSeatExchangeCancelled(ChatRoomPresenterView.EventListener listener, SeatExchangeTipsEntity entity) {

    }

    public static void onFlagClear(ChatRoomPresenterView.EventListener listener, boolean any) {

    }

    public static void onAuctionResult(ChatRoomPresenterView.EventListener listener, AuctionResultBean result) {

    }

    public static void onPersonApplyList(ChatRoomPresenterView.EventListener listener, ChatRoomPersonApplyList applyList) {

    }

    /**
     * Takes the same ChatRoomPersonExit as onPersonExit.
     */
    public static void onPersonExitConfirm(ChatRoomPresenterView.EventListener listener, ChatRoomPersonExit exit) {

    }

    public static void onPersonAuth(ChatRoomPresenterView.EventListener listener, ChatRoomPersonAuth auth) {

    }

    public static void onGiftCancelled(ChatRoomPresenterView.EventListener listener, ChatRoomReceiveGiftBean bean) {

    }

    public static void onSeatChangeState(ChatRoomPresenterView.EventListener listener, int any1, int any2) {

    }

    public static void onCmd9515(ChatRoomPresenterView.EventListener listener, CMD9515 cmd) {

    }

    public static void onPersonMic(ChatRoomPresenterView.EventListener listener, ChatRoomPersonMic mic) {

    }

    public static void onCritGift(ChatRoomPresenterView.EventListener listener, ChatRoomCritGiftBean bean) {

    }

    public static void onCmd9516(ChatRoomPresenterView.EventListener listener, CMD9516 cmd) {

    }

    public static void onPersonTopicChanged(ChatRoomPresenterView.EventListener listener, ChatRoomPersonTopicChange change) {

    }

    public static void onNoticeClear(ChatRoomPresenterView.EventListener listener, String any) {

    }

    public static void onClockIn(ChatRoomPresenterView.EventListener listener, ChatRoomClockInBean bean) {

    }

    public static void onFloatWeb(ChatRoomPresenterView.EventListener listener, FloatWebEntity webEntity) {

    }

    public static void onRoomOpen(ChatRoomPresenterView.EventListener listener) {

    }

    public static void onFansItemMsg(ChatRoomPresenterView.EventListener listener, FanstemMsg9129 msg) {

    }

    public static void onCloseReminder(ChatRoomPresenterView.EventListener listener, ChatRoomCloseReminderBean bean) {

    }

    public static void onBossRequire(ChatRoomPresenterView.EventListener listener, ChatRoomBossRequireBean bean) {

    }

    public static void onFloatWebPlaceholder(ChatRoomPresenterView.EventListener listener, DrawingPath drawingPath) {

    }

    public static void onInvertedChallengeSeat(ChatRoomPresenterView.EventListener listener, InvertedChallengeSeatBean seatBean) {

    }

    public static void onGameConfirm(ChatRoomPresenterView.EventListener listener, int any, ChatRoomFMGameConfirmBean bean) {

    }

    public static void onFlag(ChatRoomPresenterView.EventListener listener, boolean any) {

    }

    /**
     * The long and int are named any1 and any2 and are not read, so no unit or range applies here.
     */
    public static void onTimedEvent(ChatRoomPresenterView.EventListener listener, long any1, int any2) {

    }

    public static void onRoomUnlock(ChatRoomPresenterView.EventListener listener) {

    }

    public static void onRoomMute(ChatRoomPresenterView.EventListener listener) {

    }

    public static void onRoomPause(ChatRoomPresenterView.EventListener listener) {

    }

    public static void onRoomUnban(ChatRoomPresenterView.EventListener listener) {

    }

    public static void onRoomClose(ChatRoomPresenterView.EventListener listener) {

    }

    public static void onRoomLock(ChatRoomPresenterView.EventListener listener) {

    }

    public static void onRoomPauseNotice(ChatRoomPresenterView.EventListener listener, String message) {

    }

    public static void onRoomBan(ChatRoomPresenterView.EventListener listener) {

    }

    public static void onAuctionStart(ChatRoomPresenterView.EventListener listener) {

    }

    public static void onRoomLeave(ChatRoomPresenterView.EventListener listener) {

    }

    public static void onRoomUnmute(ChatRoomPresenterView.EventListener listener) {

    }

    public static void onRoomReset(ChatRoomPresenterView.EventListener listener) {

    }
}
