package app.chatroom;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evmebex.chatroom.cmd.ChatRoomUserExt;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.bigkoo.pickerview.panel.DrawingPath;
import com.bigkoo.pickerview.panel.IndexPath;
import com.evmebex.android.chatroom.ChatRoomCritGiftBean;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.CloseScreenBean;
import com.evmebex.android.chatroom.SeatHotNumber;
import com.evmebex.android.chatroom.WeddingEntity;
import com.evmebex.android.main.entity.HeadlineEntity;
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
import com.evmebex.android.compare.FanstemMsg9127;
import com.evmebex.android.compare.FanstemMsg9128;
import com.evmebex.android.compare.FanstemMsg9129;
import com.evmebex.android.redpacket.RedPacketPushBean;
import com.evmebex.android.game.GamePendantEntity;
import com.evmebex.android.gift.bean.GiftLevel;
import com.evmebex.android.pk.PKSnapshot;
import com.evmebex.android.pk.RoomPKInfo;
import com.evmebex.android.vip.VipLevelTipBean;
import com.evmebex.android.vip.VipPropNoticeCmdBean;
import com.evmebex.chatroom.cmd.bean.CMDRoomModelChanged;
import com.evmebex.chatroom.cmd.bean.CMDRoomModelChangedTips;
import com.evmebex.chatroom.cmd.bean.ChatRoom4MatchQSCGBean;
import com.evmebex.chatroom.cmd.bean.ChatRoom4PlayHugSeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomAllRoomShowGiftBean;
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
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.manager.longpolling.DefaultPollingStrategy;
import app.chatroom.gift2.GiftManager;
import app.chatroom.seat.SeatManager;
import app.config.UserSession;
import com.evmebex.android.chatroom.RoomMember;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonSheer;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.cmd.bean.ChatRoom4MatchGBXDBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomBannedAndOutBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomHeatBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomKickOutBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomOrderClock;
import com.evmebex.chatroom.cmd.bean.ChatRoomRankingBean;
import com.evmebex.chatroom.manager.*;
import com.evmebex.chatroom.entity.ChatRoomNobleSeatBean;
import com.evmebex.chatroom.entity.ChatRoomPersonTopicBean;
import com.evmebex.chatroom.entity.Speaking;
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean;
import com.evmebex.chatroom.entity.msglist.ChatRoomSubscribeRoomBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionInfoBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionResultBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.ChatRoomPersonSeatsChange;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPersonGroup;
import com.evmebex.chatroom.manager.ChatRoomChatMessagesTransferAdapterWrapper;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapper;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperOnKickOutChatRoom1;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperOnLostConnect1;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperOnReConnected1;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperUpdateRoomWallpaperChanged;
import com.evmebex.chatroom.manager.FansteamStatusMsg;
import com.evmebex.chatroom.manager.NotifyVipEnter;
import com.evmebex.chatroom.manager.OnChatRoomClosed;
import com.evmebex.chatroom.manager.PkCmd9034Call;
import com.evmebex.chatroom.manager.PkCmd9515Call;
import com.evmebex.chatroom.manager.PkCmd9516Call;
import com.evmebex.chatroom.manager.PkCmd9517Call;
import com.evmebex.chatroom.manager.PkCmd9519Call;
import com.evmebex.chatroom.manager.PkCmd9520Call;
import com.valrodex.android.game.cards.bean.ChatRoomFMGameConfirmBean;
import com.valrodex.android.game.cards.bean.ChatRoomFMGameConfirmEndBean;
import com.valrodex.android.game.cards.bean.ChatRoomFMGameWaitConfirmBean;
import com.valrodex.android.game.cards.bean.ChatRoomRoomIDBean;

import app.chatroom.message.ImListenerRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.evmebex.android.lib.thread.LYGThread;
import com.evmebex.chatroom.manager.AssociateNotification;
import com.evmebex.chatroom.manager.AutoExitNotification;
import com.evmebex.chatroom.manager.BarrierBufTask;
import com.evmebex.chatroom.manager.BombCatModeChanged;
import com.evmebex.chatroom.manager.BombCatModeChangedTips;
import com.evmebex.chatroom.manager.BombCatSeatExchange;
import com.evmebex.chatroom.manager.BombCatSeatExchangeSuccessful;
import com.evmebex.chatroom.manager.BombCatSeatExchangeTips;
import com.evmebex.chatroom.manager.BossRequireNotification;
import com.evmebex.chatroom.manager.ChangeProcedure;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperOnCritGiftNotify1;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperOnHitAnimGift1;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperOnReceiveNobleSeatMsg1;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperOnReceiveOpenNobilityMsg1;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperOnReceiveSpeakerShowMsg1;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperOnReceiveVipLevelTipMsg1;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperOnRoleChanged1;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperOnShootGift1;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperOtherPlatformJoinIn1;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperUpdateInvertedChallenge;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperUpdateInvertedChallengeGameOver;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperUpdateInvertedChallengeSeatExt;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperUpdatePandent;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperUpdatePlayGameClearPath;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperUpdatePlayGameDrawingPath;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperUpdatePlayGameFlowAnim;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperUpdatePlayGameSync;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperUpdatePlayGameUndoPath;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperUpdatePlayGameZan;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperUpdateUnderCoverPropCMD;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperUpdateUnderCoverSync;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperVipPropMessageNotification1;
import com.evmebex.chatroom.manager.ChatRoomTransferAdapterWrapperVodNotification1;
import com.evmebex.chatroom.manager.ClearRoomMessage;
import com.evmebex.chatroom.manager.CloseRoomMessageSwitch;
import com.evmebex.chatroom.manager.ExitGameModel;
import com.evmebex.chatroom.manager.FloatWeb;
import com.evmebex.chatroom.manager.GameConfirm;
import com.evmebex.chatroom.manager.GameConfirmEnd;
import com.evmebex.chatroom.manager.GamePendantUpdate;
import com.evmebex.chatroom.manager.GameToChatRoom;
import com.evmebex.chatroom.manager.GameWaitConfirm;
import com.evmebex.chatroom.manager.GiftUpgradeNotification;
import com.evmebex.chatroom.manager.MikeReceiveBigEmoji;
import com.evmebex.chatroom.manager.OnComboGift;
import com.evmebex.chatroom.manager.PkDataUpdatedCall;
import com.evmebex.chatroom.manager.PkEndCall;
import com.evmebex.chatroom.manager.PkExitCall;
import com.evmebex.chatroom.manager.PkRoomUpdateCall;
import com.evmebex.chatroom.manager.PkStartCall;
import com.google.gson.JsonObject;

/**
 * The room's shared state between the IM layer and the room screens: the message list that every
 * message adapter shows, and the listeners that room commands and list changes are handed to.
 * Screens register themselves while they show a room; every callback has an empty default, so a
 * screen overrides only what it shows.
 */
public class ChatRoomPresenterView {

    /**
     * Room commands (seats, mic queue, PK, games, notices), fanned out to every registered screen.
     */
    public interface ChatRoomSeatListener {
        default void refreshChatRoom() {
        }

        default void clearRoomMessage() {
        }

        default void onLostConnect() {
        }

        default void notifyRoomDataChanged() {
        }

        default void changeProcedure() {
        }

        default void updatePandent() {
        }

        default void updateRoomWeekRnak() {
        }

        default void notifyApplySeatQueueChangedTips() {
        }

        default void updatePlayGameClearPath() {
        }

        default void triggerTreasureBoxUpdated() {
        }

        default void auctionResult(AuctionResultBean bean) {
        }

        default void exitGameModel() {
        }

        default void auctionRoomTop3InfoChanged(AuctionInfoBean bean) {
        }

        default void onKickOutBlackChatRoom(String roomId) {
        }

        default void updateLianliZhi() {
        }

        default void playStream() {
        }

        default void notifySeatLayoutChangedForPlay(boolean isQueue) {
        }

        default void seatDataUpdated(List<String> update) {
        }

        default void onKickOutChatRoom(String roomId) {
        }

        default void topicRoomSheer(String userId) {
        }

        default void onMeInSeatChanged(boolean in_seat) {
        }

        default void pkExit() {
        }

        default void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        }

        default void onUserOffline(int uid, int reason) {
        }

        default void onAllMutedChanged(boolean muted) {
        }

        default void onRoomEntered() {
        }

        default void onChatRoomRankingChange() {
        }

        default void notifyApplySeatQueueChanged() {
        }

        default void updateRoomMemberCount() {
        }

        default void onReConnected() {
        }

        default void onComboGift(ChatRoomReceiveGiftBean groupBean) {
        }

        default void notifyOnlineCountChanged(String text) {
        }

        default void notifySeatLayoutChanged() {
        }

        default void onUserJoined(int uid, int type) {
        }

        default void onMarryTips(ChatRoomMarryTipsBean bean) {
        }

        default void onAppointmentByeBye(ChatRoomAppointmentByeByeBean bean) {
        }

        default void onAppointmentDeal(ChatRoomAppointmentDealBean bean) {
        }

        default void onCritGiftNotify(ChatRoomCritNotify bean) {
        }

        default void pkDataUpdated(SeatExtDataUpdateBean it) {
        }

        default void pkEnd(ChatRoomPKEndBean it) {
        }

        default void pkStart(ChatRoomPKStartBean it) {
        }

        default void orderClock(long orderTime, int orderLength) {
        }

        default void orderChangedOrderDeleted(ChatRoomOrderChanged it) {
        }

        default void orderChangedNewOrder(ChatRoomOrderChanged it) {
        }

        default void onRoleChanged(String targetUid, int type) {
        }

        default void matchQSCG(ChatRoom4MatchQSCGBean bean) {
        }

        default void bombCatSeatExchangeTips(SeatExchangeTipsEntity entity) {
        }

        default void matchGBXD(MatchUserSelectInfo info) {
        }

        default void topicRoomSeatApplyCount(ChatRoomPersonApplyList exit) {
        }

        default void otherPlatformJoinIn(ChatRoomOtherPlatformJoinIn cmd) {
        }

        default void topicRoomExit(ChatRoomPersonExit exit) {
        }

        default void notifyVipEnter(ChatRoomIntoOutBean bean) {
        }

        default void applySeatBeRejected(ChatRoomRejectedBean rejectedBean) {
        }

        default void notifyRoomInfoChanged(ChatRoomEntity entity) {
        }

        default void onReceiveSpeakerShowMsg(RoomSpeakerShowBean bean) {
        }

        default void onReceiveHugSeatMsg(ChatRoom4PlayHugSeatBean bean) {
        }

        default void onReceiveNobleSeatMsg(ChatRoomNobleSeatBean bean) {
        }

        default void onReceiveOpenNobilityMsg(ChatRoomOpenNobility nobility) {
        }

        default void onReceiveVipLevelTipMsg(VipLevelTipBean bean) {
        }

        default void notifyHeatCountChanged(long count) {
        }

        default void onBannedChanged(boolean banned, String toast) {
        }

        default void onSeatChanged(int index, ChatRoomChangeSeatBean bean) {
        }

        default void onChatRoomClosed(ChatRoomCloseReminderBean bean) {
        }

        /**
         * Who speaks now, from the voice service; a screen shows it through notifySpeakingUsers.
         */
        default void onSeatUserSpeaking(Speaking speaking) {
            notifySpeakingUsers(speaking);
        }

        default void notifySpeakingUsers(Speaking speaking) {
        }

        default void notifyToolBarChanged(boolean roomDataInited, boolean backgroundEnabled) {
        }

        default void refreshVoiceConnect(boolean isVoiceRoom) {
        }

        default void mikeReceiveBigEmoji(String targetUid, ChatRoomMsgBean bean) {
        }

        default void updateRoomWallpaperChanged(ChatRoomWallpaperBean bean, String url) {
        }

        default void updatePlayGameDrawingPath(DrawingPath path) {
        }

        default void updatePlayGameUndoPath(IndexPath it) {
        }

        default void updatePlayGameSync(ChatRoomPlayGameSyncBean bean) {
        }

        default void updatePlayGameZan(ChatRoomPlayGameZanBean bean) {
        }

        default void autoExitNotification(ChatRoomAutoExitBean bean) {
        }

        default void pkRoomUpdate(PKSnapshot snapshot) {
        }

        default void updateRoomSeatHotNumber(SeatHotNumber it) {
        }

        default void fansteamStatusMsg(FanstemMsg9129 it) {
        }

        default void pkCmd9034(CMD9034 entity) {
        }

        default void pkCmd9515(CMD9515 entity) {
        }

        default void pkCmd9516(CMD9516 entity) {
        }

        default void pkCmd9517(CMD9517 entity) {
        }

        default void pkCmd9519(CMD9518 entity) {
        }

        default void pkCmd9520(CMD9520 entity) {
        }

        default void closeRoomMessageSwitch(CloseScreenBean it) {
        }

        default void updatePlayGameFlowAnim(ChatRoomPlayGameSystemNotify.ThrowType type) {
        }

        default void vipPropMessageNotification(VipPropNoticeCmdBean it) {
        }

        default void updateUnderCoverSync(ChatRoomUnderCoverSyncBean bean) {
        }

        default void updateInvertedChallenge(ChatRoomInvertedChallengeSyncBean bean) {
        }

        default void updateInvertedChallengeSeatExt(InvertedChallengeSeatBean bean) {
        }

        default void updateInvertedChallengeGameOver(InvertedChallengeResultCMD bean) {
        }

        default void updateUnderCoverPropCMD(ChatRoomUnderCoverPropBean bean) {
        }

        default void bossRequireNotification(ChatRoomBossRequireBean it) {
        }

        default void associateNotification(ChatRoomFMTopicBean it) {
        }

        default void vodNotification(ChatRoomVodBean bean) {
        }

        default void clockInNotification(ChatRoomClockInBean bean) {
        }

        default void giftUpgradeNotification(GiftLevel levelBean) {
        }

        default void cmdSwitchWeddingOrAppointment(WeddingEntity entity) {
        }

        default void barrierBufTask(BarriarBufEntity it) {
        }

        default void syveDorResult(SyveDorResultEntity it) {
        }

        default void floatWeb(FloatWebEntity it) {
        }

        default void bombCatModeChanged(CMDRoomModelChanged bean) {
        }

        default void bombCatModeChangedTips(CMDRoomModelChangedTips bean) {
        }

        default void gamePendantUpdate(GamePendantEntity entity) {
        }

        default void bombCatSeatExchange(SeatExchangeEntity entity) {
        }

        default void bombCatSeatExchangeSuccessful(SeatExchangeTipsEntity entity) {
        }

        default void gameWaitConfirm(int gameType, ChatRoomFMGameWaitConfirmBean bean) {
        }

        default void gameConfirm(int gameType, ChatRoomFMGameConfirmBean bean) {
        }

        default void gameConfirmEnd(int gameType, ChatRoomFMGameConfirmEndBean bean) {
        }

        default void gameToChatRoom(int gameType, ChatRoomRoomIDBean bean) {
        }

        default void chatRoomPk(RoomPKInfo info) {
        }

        default void topicRoom(ChatRoomPersonTopicBean bean) {
        }

        default void topicRoomSeatChange(ChatRoomPersonSeatsChange.SeatEvent event, List<Seat4NewPersonGroup> list) {
        }

        default void topicRoomFrame(ChatRoomPersonApplyList list) {
        }

        default void topicRoomMicSwitch(ChatRoomPersonMic mic) {
        }

        default void topicRoomZan(ChatRoomPersonZan zan) {
        }

        default void topicRoomApplyReject(ChatRoomPersonExit exit) {
        }

        default void topicRoomTopicChange(ChatRoomPersonTopicChange change) {
        }

        default void topicRoomEncrypt(ChatRoomPersonEncrypt encrypt) {
        }

        default void topicRoomNoticeChanged(ChatRoomPersonNoticeChanged changed) {
        }

        default void topicRoomManagerInfoChanged(ChatRoomPersonManagerInfoChanged changed) {
        }

        default void topicRoomSeatVisibleChanged(ChatRoomPersonSeatVisibleChanged changed) {
        }

        default void topicRoomSeatGameStatusChanged(ChatRoomPersonGameStatusBean bean) {
        }

        default void auctionRoomPlayChanged(AuctionInfoBean bean) {
        }

        default void topicRoomAuth(ChatRoomPersonAuth auth) {
        }

        default void onMeetMvp(MeetMvpBean bean) {
        }

        default void onShootGift(ChatRoomReceiveGiftBean groupBean) {
        }

        default void onHitAnimGift(ChatRoomCritGiftBean bean) {
        }
    }

    /**
     * Changes of the shared message list, for the views that show it.
     */
    public interface ChatRoomView {
        default void chatMessageAt() {
        }

        default void notifyItemChanged() {
        }

        default void notifyItemChanged(int position, String tag) {
        }

        default boolean muteBombCatMessageReceive() {
            return false;
        }

        default void chatAllMessage(ChatRoomListMsgBean msgBean) {
        }

        default void chatMessageAdded(int count, ChatRoomListMsgBean msgBean) {
        }

        default void chatMessageNotifyDataChanged(boolean isTooFast, boolean isForceAnim, ChatRoomListMsgBean msgBean) {
        }

        default void chatMessageNewData(List<ChatRoomListMsgBean> list, ChatRoomListMsgBean msgBean) {
        }
    }

    /**
     * Message-list callbacks of the play-room screens.
     */
    public interface RoomListener {
        default void onMessageItem(int index, ChatRoomListMsgBean msgBean) {
        }

        default void onMessageListUpdate(List<ChatRoomListMsgBean> list, ChatRoomListMsgBean addedMsg) {
        }

        default void onMessageReceived(ChatRoomListMsgBean msgBean) {
        }

        default void onMessageStateChanged(boolean hasTop, boolean hasBottom, ChatRoomListMsgBean lastMsgItem) {
        }

        default void onGiftReceived(ChatRoomReceiveGiftBean entity) {
        }

        /** The room's game pendant changed (the seat listeners' gamePendantUpdate). */
        default void onGamePendant(GamePendantEntity pendantEntity) {
        }
    }

    /**
     * Room events as the play rooms receive them (see ChatRoomEventDispatcher).
     */
    public interface EventListener {
        default void onFlagWithText(boolean global_tag, String list) {
        }

        default void onFlagPair(boolean global_tag, boolean list) {
        }

        default void onFlagChanged(boolean global_tag) {
        }

        default void onFlagCleared(boolean global_tag) {
        }

        default void onMsg(String cmd_type, ChatRoomMsgBean bundle) {
        }

        default void onNotice(String notice) {
        }

        default void onNoticeWithCode(String notice, int status) {
        }

        default void onNoticeCleared(String notice) {
        }

        default void onRoomNotice(String notice) {
        }

        default void onRoomPauseNotice(String notice) {
        }

        default void onSeatUpdate(int position, int lenght) {
        }

        default void onUserOffline(int uid, int reason) {
        }

        default void onChangeSeat(int position, ChatRoomChangeSeatBean extra) {
        }

        default void onRefreshRoom() {
        }

        default void onRoomClose() {
        }

        default void onRoomBan() {
        }

        default void onRoomMute() {
        }

        default void onRoomUnmute() {
        }

        default void onRoomShow() {
        }

        default void onIndexPath(IndexPath path) {
        }

        default void onDrawingPath(DrawingPath path) {
        }

        default void onRoomHide() {
        }

        default void onRoomPause() {
        }

        default void onRoomUnlock() {
        }

        default void onRoomReset() {
        }

        default void onRoomStop() {
        }

        default void onRoomRefresh() {
        }

        default void onRoomOpen() {
        }

        default void onRoomLock() {
        }

        default void onRoomLeave() {
        }

        default void onRoomEnter() {
        }

        default void onTimeUpdate(long next) {
        }

        default void onTimedEvent(long init, int total) {
        }

        default void onRoomId(int content, ChatRoomRoomIDBean type) {
        }

        default void onGameConfirm(int position, ChatRoomFMGameConfirmBean data) {
        }

        default void onGameWaitConfirm(int gaming, ChatRoomFMGameWaitConfirmBean bean) {
        }

        default void onGameConfirmEnd(int gaming, ChatRoomFMGameConfirmEndBean bean) {
        }

        default void onThrowType(ChatRoomPlayGameSystemNotify.ThrowType type) {
        }

        default void onFansItemMsg(FanstemMsg9129 smsg) {
        }

        default void onPersonMic(ChatRoomPersonMic data) {
        }

        default void onPersonGameStatus(ChatRoomPersonGameStatusBean data) {
        }

        default void onWedding(WeddingEntity name) {
        }

        default void onSpeakerShow(RoomSpeakerShowBean status) {
        }

        default void onCritNotify(ChatRoomCritNotify data) {
        }

        default void onCritGift(ChatRoomCritGiftBean data) {
        }

        default void onBarrierBuf(BarriarBufEntity data) {
        }

        default void onPersonApplyList(ChatRoomPersonApplyList data) {
        }

        default void onPersonApplyRemoved(ChatRoomPersonApplyList data) {
        }

        default void onPersonExit(ChatRoomPersonExit data) {
        }

        default void onPersonExitConfirm(ChatRoomPersonExit data) {
        }

        default void onPersonManagerChanged(ChatRoomPersonManagerInfoChanged data) {
        }

        default void onPersonNoticeChanged(ChatRoomPersonNoticeChanged data) {
        }

        default void onPersonSeatVisibleChanged(ChatRoomPersonSeatVisibleChanged data) {
        }

        default void onPersonAuth(ChatRoomPersonAuth data) {
        }

        default void onPersonZan(ChatRoomPersonZan data) {
        }

        default void onPersonEncrypt(ChatRoomPersonEncrypt data) {
        }

        default void onSeatsChange(ChatRoomPersonSeatsChange.SeatEvent seatEvent, List<Seat4NewPersonGroup> seat4NewPersonGroups) {
        }

        default void onPersonTopic(ChatRoomPersonTopicBean data) {
        }

        default void onPersonTopicChanged(ChatRoomPersonTopicChange data) {
        }

        default void onPkSnapshot(PKSnapshot pkSnapshot) {
        }

        default void onPkInfo(RoomPKInfo status) {
        }

        default void onMeetMvp(MeetMvpBean item) {
        }

        default void onPkEnd(ChatRoomPKEndBean item) {
        }

        default void onPkStart(ChatRoomPKStartBean status) {
        }

        default void onListUpdate(List<String> pick_seat) {
        }

        default void onCloseReminder(ChatRoomCloseReminderBean status) {
        }

        default void onCloseScreen(CloseScreenBean status) {
        }

        default void onVipPropNotice(VipPropNoticeCmdBean status) {
        }

        default void onFloatWeb(FloatWebEntity status) {
        }

        default void onWallpaper(ChatRoomWallpaperBean status, String bg_type) {
        }

        default void onReceiveGiftNotify(ChatRoomReceiveGiftBean item) {
        }

        default void onReceiveGift(ChatRoomReceiveGiftBean item) {
        }

        default void onSeatExtDataUpdate(SeatExtDataUpdateBean status) {
        }

        default void onGiftLevel(GiftLevel item) {
        }

        default void onRejected(ChatRoomRejectedBean item) {
        }

        default void onSeatExchange(SeatExchangeEntity data) {
        }

        default void onSeatExchangeTips(SeatExchangeTipsEntity data) {
        }

        default void onSeatExchangeCancelled(SeatExchangeTipsEntity data) {
        }

        default void onOrderChanged(ChatRoomOrderChanged data) {
        }

        default void onOrderCancelled(ChatRoomOrderChanged data) {
        }

        default void onRaffleResult(SyveDorResultEntity data) {
        }

        default void onUnderCoverProp(ChatRoomUnderCoverPropBean data) {
        }

        default void onUnderCoverSync(ChatRoomUnderCoverSyncBean data) {
        }

        default void onInvertedChallengeSync(ChatRoomInvertedChallengeSyncBean data) {
        }

        default void onInvertedChallengeResult(InvertedChallengeResultCMD data) {
        }

        default void onInvertedChallengeSeat(InvertedChallengeSeatBean data) {
        }

        default void onCmd9515(CMD9515 smsg) {
        }

        default void onVod(ChatRoomVodBean smsg) {
        }

        default void onRoomModelChanged(CMDRoomModelChanged data) {
        }

        default void onRoomModelChangedTips(CMDRoomModelChangedTips data) {
        }

        default void onMatchQscg(ChatRoom4MatchQSCGBean data) {
        }

        default void onMatchUserSelect(MatchUserSelectInfo data) {
        }

        default void onCmd9516(CMD9516 smsg) {
        }

        default void onCmd9517(CMD9517 smsg) {
        }

        default void onCmd9518(CMD9518 smsg) {
        }

        default void onAutoExit(ChatRoomAutoExitBean data) {
        }

        default void onCmd9520(CMD9520 smsg) {
        }

        default void onAppointmentByeBye(ChatRoomAppointmentByeByeBean data) {
        }

        default void onAppointmentDeal(ChatRoomAppointmentDealBean data) {
        }

        default void onBossRequire(ChatRoomBossRequireBean data) {
        }

        default void onHugSeat(ChatRoom4PlayHugSeatBean data) {
        }

        default void onPlayGameSync(ChatRoomPlayGameSyncBean data) {
        }

        default void onPlayGameZan(ChatRoomPlayGameZanBean data) {
        }

        default void onClockIn(ChatRoomClockInBean data) {
        }

        default void onOpenNobility(ChatRoomOpenNobility data) {
        }

        default void onMarryTips(ChatRoomMarryTipsBean data) {
        }

        default void onIntoOut(ChatRoomIntoOutBean data) {
        }

        default void onOtherPlatformJoin(ChatRoomOtherPlatformJoinIn data) {
        }

        default void onFmTopic(ChatRoomFMTopicBean data) {
        }

        default void onNobleSeat(ChatRoomNobleSeatBean data) {
        }

        default void onAuctionInfo(AuctionInfoBean data) {
        }

        default void onAuctionEnd(AuctionInfoBean data) {
        }

        default void onAuctionResult(AuctionResultBean data) {
        }

        default void onCmd9034(CMD9034 data) {
        }

        default void onBatterGift(ChatRoomReceiveGiftBean bean) {
        }
    }

    /**
     * Room events of the room screens that join through a presenter.
     */
    public interface RoomEventListener extends EventListener, RoomListener {
        default void onVoiceServiceReady() {
        }

        default void onRoomEntityUpdated(ChatRoomEntity roomEntity) {
        }

        default void refreshVoiceConnect(boolean isEarpiece) {
        }

        default void onSpeaking(Speaking speaking) {
        }

        default void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        }

        default void onImReconnected() {
        }

        default void onImDisconnecting() {
        }

        default void onStartTime(long startTime) {
        }

        default void onRoomAction(String action) {
        }

        default void onRoomChanged() {
        }

        default void onRoomFinish() {
        }

        default void onRoomClear() {
        }

        default void onRoomStateSync() {
        }

        default void onRoomHold() {
        }

        default void onRoomIdle() {
        }

        default void onRoomNotify() {
        }

        default void onRoomRestore() {
        }

        default void onRoomReload() {
        }

        default void onRoomSync() {
        }

        default void onActionReceived(String action) {
        }

        default void onRoomIdReceived(int index, ChatRoomRoomIDBean bean) {
        }

        default void onFMGameWaitConfirm(int index, ChatRoomFMGameWaitConfirmBean bean) {
        }

        default void onFMGameConfirm(int index, ChatRoomFMGameConfirmBean bean) {
        }

        default void onFMGameConfirmEnd(int index, ChatRoomFMGameConfirmEndBean bean) {
        }

        default void onSeatHotNumber(SeatHotNumber bean) {
        }

        default void onGiftCommand(String directopenGift) {
        }

        default void onRoomCountChanged(long sessionId, int acceptCount) {
        }

        default void onNewChatRoom(String newChatRoom) {
        }

        default void onShockToggled(boolean isShockOpen) {
        }

        default void onUsersChanged(List<String> uids) {
        }

        default void onPanelClosed() {
        }

        default void onRoomResume() {
        }

        default void onSyveDorResult(SyveDorResultEntity bean) {
        }

        default void onRoomReady() {
        }

        default void onRoomPkInfo(RoomPKInfo bean) {
        }

        default void onOrderChangedNotice(ChatRoomOrderChanged bean) {
        }

        default void onFMTopic(ChatRoomFMTopicBean bean) {
        }

        default void onMatchQSCG(ChatRoom4MatchQSCGBean bean) {
        }

        default void onFanstemMsg(FanstemMsg9129 bean) {
        }

        default void onSeatExchangeTipsNotice(SeatExchangeTipsEntity bean) {
        }

        default void onVipLevelTip(VipLevelTipBean bean) {
        }

        default void onPersonTopicChange(ChatRoomPersonTopicChange bean) {
        }

        default void onBarrierBuff(BarriarBufEntity bean) {
        }

        default void onAuctionInfoUpdated(AuctionInfoBean bean) {
        }

        default void onPersonApplyListUpdated(ChatRoomPersonApplyList bean) {
        }

        default void onPersonExitNotice(ChatRoomPersonExit bean) {
        }

        default void onReceiveGiftNotice(ChatRoomReceiveGiftBean bean) {
        }

        default void onMessageCode(String msg, int code) {
        }

        default void onRoomExit() {
        }

        default void onThrow(ChatRoomPlayGameSystemNotify.ThrowType bean) {
        }

        default void onOtherPlatformJoinIn(ChatRoomOtherPlatformJoinIn event) {
        }

        default void onMessage(String localId, ChatRoomMsgBean event) {
        }

        default void onSeatStateChanged(int pos, int type) {
        }

        default void onPersonManagerInfoChanged(ChatRoomPersonManagerInfoChanged event) {
        }

        default void onTipMessage(boolean isRed, String message) {
        }

        default void onSettingChanged(boolean isNormalSetting, boolean isShowPopup) {
        }

        default void onSwitchChanged(boolean isNoble) {
        }

        /** The room's treasure box changed (the seat listeners' triggerTreasureBoxUpdated). */
        default void showTreasureBoxLoading() {
        }

        /** A user's big emoji (the seat listeners' mikeReceiveBigEmoji). */
        default void showUserEmoji(String userId, ChatRoomMsgBean msgBean) {
        }

        /** A user's cheers (the seat listeners' topicRoomSheer). */
        default void emitUserCheer(String userId) {
        }

        default void onViewRefresh() {
        }

        default void onMurderIdle() {
        }
    }

    /**
     * A room screen that registers while it shows its room: its entry (mic permission, then the
     * join), its voice, loading and refreshes, and the hooks the room modes override.
     */
    public interface RoomStateView {
        /** Asks for the mic permission, then joins the room (with the seat open when granted). */
        default void onPermissionRequest() {
        }

        /** The user confirmed joining a room that could not be entered at once. */
        default void onJoinRoomConfirmed() {
        }

        /** Starts the room's voice once the room is joined; the voice service is bound first. */
        default void stopVoiceService() {
        }

        default void showLoading() {
        }

        default void onShowNotice() {
        }

        default void showTipToast() {
        }

        default void refreshRoom() {
        }

        default void refreshRoomInfo() {
        }

        default void refreshRoomNum(long roomId) {
        }

        default void onToolsRefresh() {
        }

        default void bindControls() {
        }

        default void onBgImageLoaded(String imgUrl) {
        }

        default void onPendantChanged(String pupId) {
        }

        default void dismissSuperBottomMenu() {
        }

        default void onToggleChanged(boolean enabled) {
        }

        default void onSubscribeSuccess(int position) {
        }

        default void onUnsubscribe() {
        }

        default void onKnapsackChanged() {
        }

        default void onCheckListEvent(boolean gouLiangEnough) {
        }

        default void onGiftListUpdated() {
        }

        default void updateSeatGiftCombo(ChatRoomReceiveGiftBean giftReceiveBean) {
        }

        default void onBigGiftEnd() {
        }

        default void onNewMessage() {
        }

        default void onMessageSent() {
        }

        default void onMessageType(int msgType, int type) {
        }

        default void refreshMessageList() {
        }

        default void checkShowAtHint() {
        }

        default void clearInput() {
        }

        default void onTipsFinished() {
        }

        default void onApplyCountChanged(int size) {
        }

        default void onSeatsUpdated() {
        }

        default void onSeatsRefresh() {
        }

        default void onPkStateChanged() {
        }

        default boolean isActive() {
            return false;
        }

        default boolean isBlocked() {
            return false;
        }

        default void onGamePrepare() {
        }

        default void onGameReady() {
        }

        default void onGameStart() {
        }

        default void onGameTimeout() {
        }

        default void onGameReset() {
        }

        default void onGameEnd() {
        }
    }

    /**
     * A game room screen: its load, list and seat-exchange states.
     */
    public interface ChatRoomStateListener extends Callback {
        void showCannotIn(boolean forPay);

        void onLoadError(boolean next, Throwable e);

        void onStateReset();

        void onIdle();

        void onListItemChanged(int pos, ChatRoomListMsgBean msgHistory);

        void onListMessage(ChatRoomListMsgBean msgHistory);

        void onListMessages(List<ChatRoomListMsgBean> msgHistories, ChatRoomListMsgBean focusedItem);

        void onListMessageState(boolean forSend, boolean publicTxt, ChatRoomListMsgBean msgHistory);

        void onSeatExchanged(SeatExchangeEntity seatExchange);

        void onApiResult(boolean b, com.evmebex.android.lib.retrofit.ApiException e);

        void onGamePendantUpdated(GamePendantEntity gamePendantEntity);

        void onSeatExchangeTipsRead(SeatExchangeTipsEntity seatExchangTips);
    }

    /**
     * Error, refresh and close hooks of a room screen; ChatRoomCallbacks holds their defaults.
     */
    public interface Callback {
        void onError(int retryType, String reason);

        boolean isCallbackEnabled();

        void refreshCallback();

        void closeCallback();

        default void onbeforeErrorNotify() {
        }
    }

    /**
     * Hands the presenter view to a gift task that runs on a worker thread.
     */
    public static class Holder {
        public final ChatRoomPresenterView outer;

        public Holder(ChatRoomPresenterView outer) {
            this.outer = outer;
        }
    }

    public static class GiftCallback {
        public final ChatRoomPresenterView presenterView;

        public GiftCallback(ChatRoomPresenterView presenterView) {
            this.presenterView = presenterView;
        }
    }

    public static final ChatRoomPresenterView INSTANCE = new ChatRoomPresenterView();

    public static ChatRoomPresenterView getInstance() {
        return INSTANCE;
    }

    /**
     * The room's messages, oldest first. Adapters show this very list, so it is changed only
     * through this class, followed by a notification.
     */
    public final List<ChatRoomListMsgBean> messages = new ArrayList<>();
    public final ChatRoomTransferAdapterWrapper seatListeners = new ChatRoomTransferAdapterWrapper();
    public final ChatRoomChatMessagesTransferAdapterWrapper viewListeners = new ChatRoomChatMessagesTransferAdapterWrapper();
    public final List<RoomListener> roomListeners = new CopyOnWriteArrayList<>();
    public final List<RoomStateView> stateViews = new CopyOnWriteArrayList<>();
    public EventListener eventListener;

    /**
     * The room's long-polling strategy while one runs; it sees each room message first.
     */
    public DefaultPollingStrategy<?> pollingStrategy;

    @SuppressWarnings("unchecked")
    public <S extends DefaultPollingStrategy<?>> S getPollingStrategy() {
        return (S) pollingStrategy;
    }

    public void setPollingStrategy(DefaultPollingStrategy<?> pollingStrategy) {
        this.pollingStrategy = pollingStrategy;
    }

    /**
     * A received gift is not handed to the event listener while the room's gift effects are off.
     */
    public static boolean shouldSkipGift(ChatRoomPresenterView outer, ChatRoomReceiveGiftBean gift) {
        return !GiftManager.isEnabled();
    }

    /**
     * Runs the callback, with true, only while the room's gift effects are on.
     */
    public static void checkEnabled(ChatRoomPresenterView outer, com.evmebex.android.lib.framework.Callback<Boolean> callback) {
        if (GiftManager.isEnabled() && callback != null) {
            callback.call(true);
        }
    }

    public static EventListener getEventListener(ChatRoomPresenterView outer) {
        return outer.eventListener;
    }

    public List<ChatRoomListMsgBean> getMessageList() {
        return messages;
    }

    public List<ChatRoomListMsgBean> getMessages() {
        return messages;
    }

    public List<ChatRoomListMsgBean> getMsgList() {
        return messages;
    }

    /**
     * All room commands go through this one listener, which hands each to every registered screen.
     */
    public ChatRoomSeatListener getSeatListener() {
        return seatListeners;
    }

    public void addListener(ChatRoomSeatListener listener) {
        seatListeners.register(listener);
    }

    public void addListener(ChatRoomView listener) {
        viewListeners.addTransfer(listener);
    }

    public void addListener(RoomListener listener) {
        if (!roomListeners.contains(listener)) {
            roomListeners.add(listener);
        }
    }

    /**
     * Removes this listener alone: the wrapper's unregister drops every listener of its class, and a
     * room's teardown can come after the next room of its class registered.
     */
    public void removeListener(ChatRoomSeatListener listener) {
        seatListeners.getAdapter().removeIf(seat -> seat.get() == listener);
    }

    public void removeListener(ChatRoomView listener) {
        viewListeners.removeTransfer(listener);
    }

    public void removeListener(RoomListener listener) {
        roomListeners.remove(listener);
    }

    /**
     * The last room screen that registered receives the room events; it stays registered as a
     * message-list listener too.
     */
    public void addRoomEventListener(RoomEventListener listener) {
        eventListener = listener;
        addListener((RoomListener) listener);
        seatListeners.register(roomEvents);
    }

    /**
     * A person room registers as a room event listener under the plain name.
     */
    public void addListener(RoomEventListener listener) {
        addRoomEventListener(listener);
    }

    public void removeListener(RoomEventListener listener) {
        removeRoomEventListener(listener);
    }

    /**
     * The voice service, the IM connection and the person rooms' commands tell the room's seat
     * listener; a room event listener that did not register as a seat listener (the person and
     * landscape rooms) hears them through this.
     */
    public final ChatRoomSeatListener roomEvents = new RoomEventRelay();

    class RoomEventRelay implements ChatRoomSeatListener {
        RoomEventListener target() {
            for (WeakReference<ChatRoomSeatListener> seat : seatListeners.getAdapter()) {
                if (seat.get() == eventListener) {
                    return null;
                }
            }
            return eventListener instanceof RoomEventListener ? (RoomEventListener) eventListener : null;
        }

        @Override
        public void onSeatUserSpeaking(Speaking speaking) {
            if (target() != null) target().onSpeaking(speaking);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            if (target() != null) target().onJoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onReConnected() {
            if (target() != null) target().onImReconnected();
        }

        @Override
        public void onLostConnect() {
            if (target() != null) target().onImDisconnecting();
        }

        @Override
        public void triggerTreasureBoxUpdated() {
            if (target() != null) target().showTreasureBoxLoading();
        }

        @Override
        public void gamePendantUpdate(GamePendantEntity entity) {
            if (target() != null) target().onGamePendant(entity);
        }

        @Override
        public void mikeReceiveBigEmoji(String targetUid, ChatRoomMsgBean bean) {
            if (target() != null) target().showUserEmoji(targetUid, bean);
        }

        @Override
        public void topicRoomSheer(String userId) {
            if (target() != null) target().emitUserCheer(userId);
        }

        @Override
        public void topicRoom(ChatRoomPersonTopicBean bean) {
            if (target() != null) target().onPersonTopic(bean);
        }

        @Override
        public void topicRoomSeatChange(ChatRoomPersonSeatsChange.SeatEvent event, List<Seat4NewPersonGroup> list) {
            if (target() != null) target().onSeatsChange(event, list);
        }

        @Override
        public void topicRoomSeatGameStatusChanged(ChatRoomPersonGameStatusBean bean) {
            if (target() != null) target().onPersonGameStatus(bean);
        }

        @Override
        public void topicRoomSeatVisibleChanged(ChatRoomPersonSeatVisibleChanged changed) {
            if (target() != null) target().onPersonSeatVisibleChanged(changed);
        }

        @Override
        public void topicRoomTopicChange(ChatRoomPersonTopicChange change) {
            if (target() != null) target().onPersonTopicChanged(change);
        }

        @Override
        public void topicRoomZan(ChatRoomPersonZan zan) {
            if (target() != null) target().onPersonZan(zan);
        }

        @Override
        public void topicRoomApplyReject(ChatRoomPersonExit exit) {
            if (target() != null) target().onPersonExitConfirm(exit);
        }

        @Override
        public void topicRoomAuth(ChatRoomPersonAuth auth) {
            if (target() != null) target().onPersonAuth(auth);
        }

        @Override
        public void topicRoomEncrypt(ChatRoomPersonEncrypt encrypt) {
            if (target() != null) target().onPersonEncrypt(encrypt);
        }

        @Override
        public void topicRoomExit(ChatRoomPersonExit exit) {
            if (target() != null) target().onPersonExit(exit);
        }

        @Override
        public void topicRoomFrame(ChatRoomPersonApplyList list) {
            if (target() != null) target().onPersonApplyList(list);
        }

        @Override
        public void topicRoomManagerInfoChanged(ChatRoomPersonManagerInfoChanged changed) {
            if (target() != null) target().onPersonManagerChanged(changed);
        }

        @Override
        public void topicRoomMicSwitch(ChatRoomPersonMic mic) {
            if (target() != null) target().onPersonMic(mic);
        }

        @Override
        public void topicRoomNoticeChanged(ChatRoomPersonNoticeChanged changed) {
            if (target() != null) target().onPersonNoticeChanged(changed);
        }

        @Override
        public void topicRoomSeatApplyCount(ChatRoomPersonApplyList list) {
            if (target() != null) target().onPersonApplyRemoved(list);
        }
    }

    /**
     * A room screen's numbered notice (103: its fan team changed) reaches the room's event
     * listener.
     */
    public void sendNotify(int code) {
        if (eventListener instanceof RoomEventListener) {
            ((RoomEventListener) eventListener).onRoomNotify();
        }
    }

    public void removeRoomEventListener(RoomEventListener listener) {
        if (eventListener == listener) {
            eventListener = null;
        }
        removeListener((RoomListener) listener);
    }

    /**
     * Pushed room messages reach the room's IM listener again.
     */
    public void startPush() {
        ImListenerRegistry.getInstance().setListener(imListener);
    }

    public void registerView(RoomStateView view) {
        if (!stateViews.contains(view)) {
            stateViews.add(view);
        }
    }

    public void unregisterView(RoomStateView view) {
        stateViews.remove(view);
    }

    /**
     * The room's voice service is bound (and holds the joined room): each shown room starts its
     * voice.
     */
    public void onVoiceServiceReady() {
        for (RoomStateView view : stateViews) {
            view.stopVoiceService();
        }
    }

    /**
     * The room's IM listener (ChatRoomMessageRouter hands it what the IM pushes or the poll
     * brings): a text or big emoji becomes a row of the message list; a notice whose sonType names
     * a room command goes to the screens' seat listener; the IM connection's state reaches them as
     * lost and reconnected. They reach the screens on the main thread.
     */
    public final ImListenerRegistry.MessageListener imListener = new ImListenerRegistry.MessageListener() {
        final Handler main = new Handler(Looper.getMainLooper());
        final Gson gson = new Gson();

        @Override
        public void onMessage(ContentMessage message) {
            ContentMessage.Payload payload = message == null ? null : message.getPayload();
            if (payload != null && payload.getContentType() == 1) {
                onTextMessage(message);
            } else if (payload != null && payload.getContentType() == 2) {
                onEmojiMessage(message);
            }
        }

        @Override
        public void onTextMessage(ContentMessage message) {
            addRow(message, 2);
        }

        @Override
        public void onEmojiMessage(ContentMessage message) {
            addRow(message, 8);
            // it plays on the sender's seat too
            if (message != null && !TextUtils.isEmpty(message.getContent())) {
                MikeReceiveBigEmoji emoji = new MikeReceiveBigEmoji(String.valueOf(message.getSenderId()), toRow(message, 8).getChatRoomMsgBean());
                main.post(() -> seatListeners.forEachTransfer(emoji));
            }
        }

        /**
         * A message without content adds no row.
         */
        void addRow(ContentMessage message, int msgType) {
            if (message == null || TextUtils.isEmpty(message.getContent())) {
                return;
            }
            addNotice(message, msgType, row -> { });
        }

        /**
         * The payload is read here, so a notice that does not parse fails in the router's catch;
         * the room command classes then hand it to every screen.
         */
        @Override
        public void onNoticeMessage(String sonType, ContentMessage message, String content, long timestamp) {
            Function1<ChatRoomSeatListener, Unit> call;
            switch (sonType) {
                case "102":
                    // the command carries the notice's text; without one the screen says its own
                    call = new ChatRoomTransferAdapterWrapperOnKickOutChatRoom1(content == null ? "" : content);
                    break;
                case "9002":
                    // the room is closed: its close reminder (its code is this app's own choice)
                    call = new OnChatRoomClosed(gson.fromJson(content, ChatRoomCloseReminderBean.class));
                    break;
                case "9003":
                    // a user with an entrance effect comes in (its code is this app's own choice)
                    call = new NotifyVipEnter(gson.fromJson(content, ChatRoomIntoOutBean.class));
                    break;
                case "9004":
                    // a headline: it waits in the all-room queue for its turn (its code is this app's own choice)
                    ChatRoomAllRoomShowGiftBean headline = new ChatRoomAllRoomShowGiftBean();
                    headline.setEntity(gson.fromJson(content, HeadlineEntity.class));
                    GiftManager.getInstance().addAllRoomGift(headline);
                    return;
                case "9006":
                    // a seat taken (1), left (2), switched (9) ...: the room's seats after it come in
                    // its ext; the game views' cmd9006UpdateLayout names the code
                    ChatRoomChangeSeatBean seat = gson.fromJson(content, ChatRoomChangeSeatBean.class);
                    if (seat.getExt() != null && seat.getExt().getSeatList() != null) {
                        ChatRoomSeatManager.getInstance().updateSeats(seat.getExt().getSeatList(), false);
                    }
                    call = new ChatRoomTransferAdapterWrapperOnSeatChanged1(seat.getEvent(), seat);
                    if (UserSession.isCurrentUserId(seat.getUserId())) {
                        // her own change comes after the seat change, whose seats fill the seat cache her mic reads
                        boolean inSeat = ChatRoomSeatManager.getInstance().hasSelfSeat();
                        main.post(() -> {
                            seatListeners.forEachTransfer(call);
                            seatListeners.forEachTransfer(new ChatRoomTransferAdapterWrapperOnMeInSeatChanged1(inSeat));
                        });
                        return;
                    }
                    break;
                // 9700-9746 are this app's own choice of codes. The room's
                // state and seats: the online count (the compere room's member count too), the
                // heat, the seats' hot numbers.
                case "9700":
                    main.post(() -> seatListeners.forEachTransfer(ChatRoomTransferAdapterWrapperUpdateRoomMemberCount.INSTANCE));
                    call = new NotifyOnlineCountChanged(String.valueOf(gson.fromJson(content, RoomMember.class).getCount()));
                    break;
                case "9701":
                    call = new NotifyHeatCountChanged(ValueOf.toLong(gson.fromJson(content, ChatRoomHeatBean.class).getRd()));
                    break;
                case "9702":
                    call = new ChatRoomTransferAdapterWrapperUpdateRoomSeatHotNumber(gson.fromJson(content, SeatHotNumber.class));
                    break;
                // the apply queue changed (with its tip), an application refused
                case "9703":
                    main.post(() -> seatListeners.forEachTransfer(NotifyApplySeatQueueChanged.INSTANCE));
                    call = NotifyApplySeatQueueChangedTips.INSTANCE;
                    break;
                case "9704":
                    call = new ApplySeatBeRejected(gson.fromJson(content, ChatRoomRejectedBean.class));
                    break;
                // the room's info, its data (the room refreshes), the seats of these user ids
                case "9705":
                    call = new NotifyRoomInfoChanged(gson.fromJson(content, ChatRoomEntity.class));
                    break;
                case "9706":
                    main.post(() -> seatListeners.forEachTransfer(RefreshChatRoomCall.INSTANCE));
                    call = NotifyRoomDataChanged.INSTANCE;
                    break;
                case "9707":
                    call = new SeatDataUpdatedCall(java.util.Arrays.asList(gson.fromJson(content, String[].class)));
                    break;
                case "9708":
                    // a seat added (4) or closed: the seat layout, with the room's seats in its ext
                    ChatRoomChangeSeatBean layout = gson.fromJson(content, ChatRoomChangeSeatBean.class);
                    if (layout.getExt() != null && layout.getExt().getSeatList() != null) {
                        ChatRoomSeatManager.getInstance().updateSeats(layout.getExt().getSeatList(), false);
                    }
                    main.post(() -> seatListeners.forEachTransfer(NotifySeatLayoutChanged.INSTANCE));
                    call = new NotifySeatLayoutChangedForPlay(layout.getEvent() == 4);
                    break;
                case "9709":
                    // whether a boss seat and a normal seat are there, the pair a seat change's
                    // isHasSeatBossOrNormal holds
                    boolean[] bar = gson.fromJson(content, boolean[].class);
                    call = new NotifyToolBarChanged(bar[0], bar[1]);
                    break;
                // the user's ban, a kick out with the blacklist, a new ranking text (and the week's
                // rank), an invitation to a seat
                case "9710":
                    ChatRoomBannedAndOutBean ban = gson.fromJson(content, ChatRoomBannedAndOutBean.class);
                    call = new OnBannedChanged(ban.getMute() != 0, ban.getContent() == null ? "" : ban.getContent());
                    break;
                case "9711":
                    ChatRoomKickOutBean kick = gson.fromJson(content, ChatRoomKickOutBean.class);
                    call = new ChatRoomTransferAdapterWrapperOnKickOutBlackChatRoom1(kick.getContent() == null ? "" : kick.getContent());
                    break;
                case "9712":
                    ChatRoomRankingBean ranking = gson.fromJson(content, ChatRoomRankingBean.class);
                    RankingCache.getInstance().putRanking(UserSession.getHxUserId() + "_" + ranking.getRoomId(), ranking);
                    main.post(() -> seatListeners.forEachTransfer(ChatRoomTransferAdapterWrapperUpdateRoomWeekRnak.INSTANCE));
                    call = OnChatRoomRankingChange.INSTANCE;
                    break;
                case "9713":
                    call = new ChatRoomTransferAdapterWrapperOnReceiveHugSeatMsg1(gson.fromJson(content, ChatRoom4PlayHugSeatBean.class));
                    break;
                // matching, auctions, the draw, the treasure box, a clock-in
                case "9714":
                    call = new MatchQSCG(gson.fromJson(content, ChatRoom4MatchQSCGBean.class));
                    break;
                case "9715":
                    call = new MatchGBXD(gson.fromJson(content, ChatRoom4MatchGBXDBean.class).getSelectInfo());
                    break;
                case "9716":
                    call = new AuctionResult(gson.fromJson(content, AuctionResultBean.class));
                    break;
                case "9717":
                    call = new AuctionRoomPlayChanged(gson.fromJson(content, AuctionInfoBean.class));
                    break;
                case "9718":
                    call = new AuctionRoomTop3InfoChanged(gson.fromJson(content, AuctionInfoBean.class));
                    break;
                case "9719":
                    call = new SyveDorResult(gson.fromJson(content, SyveDorResultEntity.class));
                    break;
                case "9720":
                    call = ChatRoomTransferAdapterWrapperTriggerTreasureBoxUpdated.INSTANCE;
                    break;
                case "9721":
                    call = new ClockInNotification(gson.fromJson(content, ChatRoomClockInBean.class));
                    break;
                // the person (topic) rooms: a topic, seats (SeatManager applies the change), a
                // seat's game status and visibility, cheers, the topic changed, likes, an
                // application answered, the lock, the room closed, the apply list, managers, the
                // mics, the notice, the apply count
                case "9722":
                    call = new TopicRoomCall(gson.fromJson(content, ChatRoomPersonTopicBean.class));
                    break;
                case "9723":
                    ChatRoomPersonSeatsChange change = gson.fromJson(content, ChatRoomPersonSeatsChange.class);
                    kotlin.Triple<Boolean, ChatRoomPersonSeatsChange.SeatEvent, List<Seat4NewPersonGroup>> seats = SeatManager.getSharedInstance().applySeatChange(change);
                    if (!seats.getFirst()) {
                        return;
                    }
                    seats.getSecond().setId(change.getId());
                    call = new ChatRoomTransferAdapterWrapperTopicRoomSeatChange(seats.getSecond(), seats.getThird());
                    break;
                case "9724":
                    call = new ChatRoomTransferAdapterWrapperTopicRoomSeatGameStatusChanged(gson.fromJson(content, ChatRoomPersonGameStatusBean.class));
                    break;
                case "9725":
                    call = new ChatRoomTransferAdapterWrapperTopicRoomSeatVisibleChanged(gson.fromJson(content, ChatRoomPersonSeatVisibleChanged.class));
                    break;
                case "9726":
                    call = new ChatRoomTransferAdapterWrapperTopicRoomSheer(String.valueOf(gson.fromJson(content, ChatRoomPersonSheer.class).getUserId()));
                    break;
                case "9727":
                    call = new ChatRoomTransferAdapterWrapperTopicRoomTopicChange(gson.fromJson(content, ChatRoomPersonTopicChange.class));
                    break;
                case "9728":
                    call = new ChatRoomTransferAdapterWrapperTopicRoomZan(gson.fromJson(content, ChatRoomPersonZan.class));
                    break;
                case "9729":
                    call = new TopicRoomApplyRejectCall(gson.fromJson(content, ChatRoomPersonExit.class));
                    break;
                case "9730":
                    call = new TopicRoomAuthCall(gson.fromJson(content, ChatRoomPersonAuth.class));
                    break;
                case "9731":
                    call = new TopicRoomEncryptCall(gson.fromJson(content, ChatRoomPersonEncrypt.class));
                    break;
                case "9732":
                    call = new TopicRoomExitCall(gson.fromJson(content, ChatRoomPersonExit.class));
                    break;
                case "9733":
                    call = new TopicRoomFrameCall(gson.fromJson(content, ChatRoomPersonApplyList.class));
                    break;
                case "9734":
                    call = new TopicRoomManagerInfoChangedCall(gson.fromJson(content, ChatRoomPersonManagerInfoChanged.class));
                    break;
                case "9735":
                    call = new TopicRoomMicSwitchCall(gson.fromJson(content, ChatRoomPersonMic.class));
                    break;
                case "9736":
                    call = new TopicRoomNoticeChangedCall(gson.fromJson(content, ChatRoomPersonNoticeChanged.class));
                    break;
                case "9737":
                    call = new TopicRoomSeatApplyCountCall(gson.fromJson(content, ChatRoomPersonApplyList.class));
                    break;
                // the order room: its clock, an order placed or withdrawn
                case "9738":
                    ChatRoomOrderClock clock = gson.fromJson(content, ChatRoomOrderClock.class);
                    call = new ChatRoomTransferAdapterWrapperOrderClock1(clock.getTimestamp(), clock.getStatus());
                    break;
                case "9739":
                    call = new ChatRoomTransferAdapterWrapperOrderChangedNewOrder1(gson.fromJson(content, ChatRoomOrderChanged.class));
                    break;
                case "9740":
                    call = new ChatRoomTransferAdapterWrapperOrderChangedOrderDeleted1(gson.fromJson(content, ChatRoomOrderChanged.class));
                    break;
                // appointments, weddings, the dating room's best pair, the love value
                case "9741":
                    call = new OnAppointmentDeal(gson.fromJson(content, ChatRoomAppointmentDealBean.class));
                    break;
                case "9742":
                    call = new OnAppointmentByeBye(gson.fromJson(content, ChatRoomAppointmentByeByeBean.class));
                    break;
                case "9743":
                    call = new CmdSwitchWeddingOrAppointment(gson.fromJson(content, WeddingEntity.class));
                    break;
                case "9744":
                    call = new ChatRoomTransferAdapterWrapperOnMeetMvp1(gson.fromJson(content, MeetMvpBean.class));
                    break;
                case "9745":
                    call = new ChatRoomTransferAdapterWrapperOnMarryTips1(gson.fromJson(content, ChatRoomMarryTipsBean.class));
                    break;
                case "9746":
                    call = ChatRoomTransferAdapterWrapperUpdateLianliZhi.INSTANCE;
                    break;
                case "9034":
                    call = new PkCmd9034Call(gson.fromJson(content, CMD9034.class));
                    break;
                case "9129":
                    call = new FansteamStatusMsg(gson.fromJson(content, FanstemMsg9129.class));
                    break;
                case "9515":
                    call = new PkCmd9515Call(gson.fromJson(content, CMD9515.class));
                    break;
                case "9516":
                    call = new PkCmd9516Call(gson.fromJson(content, CMD9516.class));
                    break;
                case "9517":
                    call = new PkCmd9517Call(gson.fromJson(content, CMD9517.class));
                    break;
                case "9518":
                    call = new PkCmd9519Call(gson.fromJson(content, CMD9518.class));
                    break;
                case "9520":
                    call = new PkCmd9520Call(gson.fromJson(content, CMD9520.class));
                    break;
                case "9096":
                case "9139":
                    // the room's wallpaper changed; the screen reads the bean by the code
                    call = new ChatRoomTransferAdapterWrapperUpdateRoomWallpaperChanged(gson.fromJson(content, ChatRoomWallpaperBean.class), sonType);
                    break;
                case "9028":
                case "9029":
                case "9030":
                    // a red packet taken, its luckiest taker, all taken: a red-packet row (9) tells by the code
                    RedPacketPushBean packet = gson.fromJson(content, RedPacketPushBean.class);
                    packet.setRedPacketType(sonType);
                    addNotice(message, 9, row -> row.setRedPacketPushBean(packet));
                    return;
                case "9127":
                    FanstemMsg9127 fans = gson.fromJson(content, FanstemMsg9127.class);
                    addNotice(message, 103, row -> row.setFanstemMsg9127(fans));
                    return;
                case "9128":
                    // the fans team's join line (type 1, row 104) or card (type 2, row 105)
                    FanstemMsg9128 join = gson.fromJson(content, FanstemMsg9128.class);
                    addNotice(message, 103 + join.getType(), row -> row.setFanstemMsg9128(join));
                    return;
                case "9750":
                    // a gift sent in the room: its effect and combo; its row unless it is dropped (its code is this
                    // app's own choice)
                    LYGThread.chatroom().execute(new ChatRoomGiftTask(new Holder(ChatRoomPresenterView.this), content, message.getTRoomId(), message)
                            .callback(row -> addGift(row)).callbackInUI());
                    return;
                case "9751":
                    // a gift from the sender's bag (its code is this app's own choice)
                    LYGThread.chatroom().execute(new ChatRoomGiftTask2(new GiftCallback(ChatRoomPresenterView.this), content, message.getTRoomId(), message)
                            .callback(row -> addGift(row)).callbackInUI());
                    return;
                case "9752":
                    // a gift to every seat (its code is this app's own choice): its effect, and the seat gift show's strip
                    LYGThread.chatroom().execute(new GiftParseTask(new GiftCallback(ChatRoomPresenterView.this), content, message.getTRoomId(), message)
                            .callback(gift -> {
                                GiftManager.getInstance().onReceiveGift(gift);
                                GiftManager.getInstance().addRoomGift(gift);
                            }).callbackInUI());
                    return;
                case "9753":
                    // (its code, like those of the room commands down to 9799, is this app's own choice)
                    call = new OnComboGift(gson.fromJson(content, ChatRoomReceiveGiftBean.class));
                    break;
                case "9754":
                    call = new ChatRoomTransferAdapterWrapperOnCritGiftNotify1(gson.fromJson(content, ChatRoomCritNotify.class));
                    break;
                case "9755":
                    call = new ChatRoomTransferAdapterWrapperOnHitAnimGift1(gson.fromJson(content, ChatRoomCritGiftBean.class));
                    break;
                case "9756":
                    // the gift looked up by its id, as the gift tasks do
                    ChatRoomReceiveGiftBean shoot = gson.fromJson(content, ChatRoomReceiveGiftBean.class);
                    shoot.setGiftEntity(gift.manage.GiftManager.getInstance().getGiftById(shoot.getGift_id()));
                    call = new ChatRoomTransferAdapterWrapperOnShootGift1(shoot);
                    break;
                case "9757":
                    call = new GiftUpgradeNotification(gson.fromJson(content, GiftLevel.class));
                    break;
                case "9758":
                    call = new BarrierBufTask(gson.fromJson(content, BarriarBufEntity.class));
                    break;
                case "9089":
                    // the draw and guess game's state (its screen logs it as cmd 9089)
                    call = new ChatRoomTransferAdapterWrapperUpdatePlayGameSync(gson.fromJson(content, ChatRoomPlayGameSyncBean.class));
                    break;
                case "100":
                    // the drawer's stroke, undo: the codes its screen sends them under (its clear goes out as 102, the
                    // kick's code, and comes as 9759)
                    call = new ChatRoomTransferAdapterWrapperUpdatePlayGameDrawingPath(gson.fromJson(content, DrawingPath.class));
                    break;
                case "101":
                    call = new ChatRoomTransferAdapterWrapperUpdatePlayGameUndoPath(gson.fromJson(content, IndexPath.class));
                    break;
                case "9759":
                    call = ChatRoomTransferAdapterWrapperUpdatePlayGameClearPath.INSTANCE;
                    break;
                case "9760":
                    call = new ChatRoomTransferAdapterWrapperUpdatePlayGameZan(gson.fromJson(content, ChatRoomPlayGameZanBean.class));
                    break;
                case "9761":
                    call = new ChatRoomTransferAdapterWrapperUpdatePlayGameFlowAnim(ChatRoomPlayGameSystemNotify.ThrowType.fromValue(
                            gson.fromJson(content, ChatRoomPlayGameSystemNotify.class).getThrowType()));
                    break;
                case "9762":
                    call = new ChatRoomTransferAdapterWrapperUpdateUnderCoverSync(gson.fromJson(content, ChatRoomUnderCoverSyncBean.class));
                    break;
                case "9763":
                    call = new ChatRoomTransferAdapterWrapperUpdateUnderCoverPropCMD(gson.fromJson(content, ChatRoomUnderCoverPropBean.class));
                    break;
                case "9764":
                    call = new ChatRoomTransferAdapterWrapperUpdateInvertedChallenge(gson.fromJson(content, ChatRoomInvertedChallengeSyncBean.class));
                    break;
                case "9765":
                    call = new ChatRoomTransferAdapterWrapperUpdateInvertedChallengeGameOver(gson.fromJson(content, InvertedChallengeResultCMD.class));
                    break;
                case "9766":
                    call = new ChatRoomTransferAdapterWrapperUpdateInvertedChallengeSeatExt(gson.fromJson(content, InvertedChallengeSeatBean.class));
                    break;
                case "9767":
                    call = new BombCatModeChanged(gson.fromJson(content, CMDRoomModelChanged.class));
                    break;
                case "9768":
                    call = new BombCatModeChangedTips(gson.fromJson(content, CMDRoomModelChangedTips.class));
                    break;
                case "9769":
                    call = new BombCatSeatExchange(gson.fromJson(content, SeatExchangeEntity.class));
                    break;
                case "9770":
                    call = new BombCatSeatExchangeSuccessful(gson.fromJson(content, SeatExchangeTipsEntity.class));
                    break;
                case "9771":
                    call = new BombCatSeatExchangeTips(gson.fromJson(content, SeatExchangeTipsEntity.class));
                    break;
                case "9772":
                    // a card game's players confirm: each of its commands carries the game's mode
                    ChatRoomFMGameWaitConfirmBean wait = gson.fromJson(content, ChatRoomFMGameWaitConfirmBean.class);
                    call = new GameWaitConfirm(wait.getGame_mode(), wait);
                    break;
                case "9773":
                    ChatRoomFMGameConfirmBean confirm = gson.fromJson(content, ChatRoomFMGameConfirmBean.class);
                    call = new GameConfirm(confirm.getGame_mode(), confirm);
                    break;
                case "9774":
                    call = new GameConfirmEnd(gson.fromJson(content, ChatRoomFMGameConfirmBean.class).getGame_mode(), gson.fromJson(content, ChatRoomFMGameConfirmEndBean.class));
                    break;
                case "9775":
                    call = new GameToChatRoom(gson.fromJson(content, ChatRoomFMGameConfirmBean.class).getGame_mode(), gson.fromJson(content, ChatRoomRoomIDBean.class));
                    break;
                case "9776":
                    call = new GamePendantUpdate(gson.fromJson(content, GamePendantEntity.class));
                    break;
                case "9777":
                    call = ExitGameModel.INSTANCE;
                    break;
                case "9778":
                    call = ChangeProcedure.INSTANCE;
                    break;
                case "9779":
                    call = new ChatRoomTransferAdapterWrapperOnReceiveVipLevelTipMsg1(gson.fromJson(content, VipLevelTipBean.class));
                    break;
                case "9780":
                    call = new ChatRoomTransferAdapterWrapperOnReceiveNobleSeatMsg1(gson.fromJson(content, ChatRoomNobleSeatBean.class));
                    break;
                case "9781":
                    call = new ChatRoomTransferAdapterWrapperOnReceiveOpenNobilityMsg1(gson.fromJson(content, ChatRoomOpenNobility.class));
                    break;
                case "9782":
                    call = new ChatRoomTransferAdapterWrapperOnReceiveSpeakerShowMsg1(gson.fromJson(content, RoomSpeakerShowBean.class));
                    break;
                case "9783":
                    call = new ChatRoomTransferAdapterWrapperVodNotification1(gson.fromJson(content, ChatRoomVodBean.class));
                    break;
                case "9784":
                    call = new AssociateNotification(gson.fromJson(content, ChatRoomFMTopicBean.class));
                    break;
                case "9785":
                    call = new BossRequireNotification(gson.fromJson(content, ChatRoomBossRequireBean.class));
                    break;
                case "9786":
                    call = new AutoExitNotification(gson.fromJson(content, ChatRoomAutoExitBean.class));
                    break;
                case "9787":
                    call = new ChatRoomTransferAdapterWrapperOtherPlatformJoinIn1(gson.fromJson(content, ChatRoomOtherPlatformJoinIn.class));
                    break;
                case "9788":
                    call = new ChatRoomTransferAdapterWrapperVipPropMessageNotification1(gson.fromJson(content, VipPropNoticeCmdBean.class));
                    break;
                case "9789":
                    call = new CloseRoomMessageSwitch(gson.fromJson(content, CloseScreenBean.class));
                    break;
                case "9790":
                    call = ClearRoomMessage.INSTANCE;
                    break;
                case "9791":
                    call = new FloatWeb(gson.fromJson(content, FloatWebEntity.class));
                    break;
                case "9792":
                    call = ChatRoomTransferAdapterWrapperUpdatePandent.INSTANCE;
                    break;
                case "9793":
                    // a user's role in the room changed (made its manager or host, or no longer); the current user's
                    // own role is stored first, as the screens branch on it
                    JsonObject role = gson.fromJson(content, JsonObject.class);
                    if (UserSession.isCurrentUser(role.get("user_id").getAsString())) {
                        ChatRoomSeatManager.getInstance().updateRole(role.get("role").getAsInt());
                    }
                    call = new ChatRoomTransferAdapterWrapperOnRoleChanged1(role.get("user_id").getAsString(), role.get("role").getAsInt());
                    break;
                case "9794":
                    call = new PkStartCall(gson.fromJson(content, ChatRoomPKStartBean.class));
                    break;
                case "9795":
                    call = new PkEndCall(gson.fromJson(content, ChatRoomPKEndBean.class));
                    break;
                case "9796":
                    call = new PkDataUpdatedCall(gson.fromJson(content, SeatExtDataUpdateBean.class));
                    break;
                case "9797":
                    call = new PkRoomUpdateCall(gson.fromJson(content, PKSnapshot.class));
                    break;
                case "9798":
                    call = PkExitCall.INSTANCE;
                    break;
                default:
                    return;
            }
            main.post(() -> seatListeners.forEachTransfer(call));
        }

        /** A gift task's row; a gift for another room gives none. */
        void addGift(Object row) {
            if (row != null) {
                addMessage((ChatRoomListMsgBean) row);
            }
        }

        /**
         * A notice shown as a row of the message list: the sender's row of the given type with
         * the notice's bean.
         */
        void addNotice(ContentMessage message, int msgType, java.util.function.Consumer<ChatRoomListMsgBean> bean) {
            ChatRoomListMsgBean row = toRow(message, msgType);
            bean.accept(row);
            main.post(() -> addMessage(row));
        }

        @Override
        public void onMessageSent(String key, ContentMessage message, String extra, long time) {
            if ("CHAT_ROOM_IM_CONNECT_DONE".equals(key)) {
                main.post(() -> seatListeners.forEachTransfer(ChatRoomTransferAdapterWrapperOnReConnected1.INSTANCE));
            } else if ("CHAT_ROOM_IM_CONNECT_CLOSED".equals(key)) {
                main.post(() -> seatListeners.forEachTransfer(ChatRoomTransferAdapterWrapperOnLostConnect1.INSTANCE));
            }
        }

        @Override
        public void onMessageFailed(ContentMessage message) {
        }

        /**
         * A list row (type 2 text, 8 big emoji) with the sender's name, role and marks from the
         * message's ext; an ext that does not parse leaves them out.
         */
        ChatRoomListMsgBean toRow(ContentMessage message, int msgType) {
            ChatRoomMsgBean bean = new ChatRoomMsgBean();
            bean.setUserId((int) message.getSenderId());
            bean.setContent(message.getContent());
            bean.setRoomId(message.getTRoomId());
            ChatRoomUserExt ext = null;
            try {
                ext = gson.fromJson(message.getExt(), ChatRoomUserExt.class);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            if (ext != null) {
                bean.setUserName(ext.getUsername());
                bean.setAvatar(ext.getAvatar());
                bean.setIdentity(ext.getCr_s_role());
                bean.setRole(ext.getCr_s_role());
                bean.setUt(ext.getUt());
                bean.setSid(ext.getSid());
                bean.setBigEmojiType(ext.getBigEmojiType());
                bean.setGender(ext.getGender());
                bean.setAge(ext.getAge());
                bean.setAtUsers(ext.getAt());
                bean.setNameColor(ext.getNameColor());
                bean.setVipLevel(ext.getVipLevel());
                bean.setVipStatus(ext.getVipStatus());
                bean.setFansLevel4ChatRoomRadio(ext.getFansLevel4ChatRoomRadio());
                bean.setDecorateInfo(ext.getDecorateInfo());
                bean.setNobilityInfo(ext.getNobilityInfo());
            }
            ChatRoomListMsgBean row = new ChatRoomListMsgBean();
            row.setMsgType(msgType);
            row.setChatRoomMsgBean(bean);
            row.setRoomId(bean.getRoomId());
            row.setUserExt(ext);
            row.setUuid(message.getUuid());
            row.setTimestamp(message.getTimestamp());
            return row;
        }
    };

    public ImListenerRegistry.MessageListener getImListener() {
        return imListener;
    }

    public ImListenerRegistry.MessageListener getMessageListener() {
        return imListener;
    }

    /**
     * Appends one message and tells every view and list listener.
     */
    public void addMessage(ChatRoomListMsgBean msgBean) {
        if (lastReadMessage == null && !messages.isEmpty()) {
            lastReadMessage = messages.get(messages.size() - 1);
        }
        if (atMessage == null && msgBean != null && msgBean.getChatRoomMsgBean() != null && msgBean.getChatRoomMsgBean().isAt()) {
            atMessage = msgBean;
        }
        messages.add(msgBean);
        // the screens take the first value as the new row's position
        viewListeners.chatMessageAdded(messages.size() - 1, msgBean);
        for (RoomListener listener : roomListeners) {
            listener.onMessageReceived(msgBean);
            listener.onMessageListUpdate(messages, msgBean);
        }
    }

    /**
     * Inserts older messages (history) at index and shows the whole list again.
     */
    public void addMessages(int index, List<ChatRoomListMsgBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        messages.addAll(Math.max(0, Math.min(index, messages.size())), list);
        viewListeners.chatMessageNewData(messages, null);
        for (RoomListener listener : roomListeners) {
            listener.onMessageListUpdate(messages, null);
        }
    }

    public void clearMessages() {
        messages.clear();
        viewListeners.chatMessageNewData(messages, null);
        for (RoomListener listener : roomListeners) {
            listener.onMessageListUpdate(messages, null);
        }
    }

    /**
     * Unread state of the list: the last message read before new ones came, and the first unread
     * message that @-mentions this user. A screen clears both once its list is at the bottom.
     */
    public ChatRoomListMsgBean lastReadMessage;
    public ChatRoomListMsgBean atMessage;

    public ChatRoomListMsgBean getAtMessage() {
        return atMessage;
    }

    public boolean hasLastReadMessage() {
        return lastReadMessage != null;
    }

    public ChatRoomListMsgBean getLastReadMessage() {
        return lastReadMessage;
    }

    /**
     * A message that came after the last one read.
     */
    public boolean isNewMsg(ChatRoomListMsgBean msgBean) {
        return lastReadMessage != null && messages.indexOf(msgBean) > messages.indexOf(lastReadMessage);
    }

    public void clearUnread() {
        lastReadMessage = null;
        atMessage = null;
    }

    /**
     * A screen emptied the list and rebound its adapter: every view shows the empty list again.
     */
    public void notifyMessagesCleared() {
        viewListeners.chatMessageNewData(messages, null);
    }

    /**
     * After the room is entered again, the running poll starts over (its retry count and
     * connected state are reset, so the next connection polls at once).
     */
    public void restartMessageQueue() {
        if (pollingStrategy != null) {
            pollingStrategy.reset();
        }
    }

    public int indexOf(ChatRoomListMsgBean msgBean) {
        return messages.indexOf(msgBean);
    }

    /**
     * A subscription of the given type succeeded: each subscribe prompt of that type in the list
     * is redrawn (with a payload, so only its button changes).
     */
    public void markSubscribed(int type, boolean subscribed) {
        for (int i = 0; i < messages.size(); i++) {
            ChatRoomSubscribeRoomBean bean = messages.get(i).getChatRoomSubscribeRoomBean();
            if (bean != null && bean.getType() == type) {
                viewListeners.notifyItemChanged(i, subscribed ? "subscribed" : "unsubscribed");
            }
        }
    }

    /**
     * Leaving the room: its messages go; with clearRoom the screens also stop listening.
     */
    public void clearRoomView(boolean clearRoom) {
        clearMessages();
        if (clearRoom) {
            eventListener = null;
            roomListeners.clear();
            stateViews.clear();
        }
    }
}
