/*
 * Relays chat-room presenter callbacks to several listeners at once.
 * ChatRoomTransferAdapterWrapper itself implements ChatRoomPresenterView.ChatRoomSeatListener, so
 * a presenter can hold this one object while each call it makes is passed on, with its arguments
 * unchanged, to every live listener in the adapter list. Listeners join through register, which
 * first runs unregister so that an earlier listener of the same class is replaced rather than
 * duplicated, and they leave through unregister. The list keeps only WeakReferences, so
 * registering does not keep a listener alive. Every override goes through forEachTransfer, which
 * walks a copy of the list, so a listener may register or unregister during a callback without
 * changing the delivery already in progress.
 */
package com.evmebex.chatroom.manager

import app.chatroom.ChatRoomPresenterView
import com.bigkoo.pickerview.panel.DrawingPath
import com.bigkoo.pickerview.panel.IndexPath
import com.evmebex.android.chatroom.ChatRoomCritGiftBean
import com.evmebex.android.chatroom.ChatRoomEntity
import com.evmebex.android.chatroom.CloseScreenBean
import com.evmebex.android.chatroom.SeatHotNumber
import com.evmebex.android.chatroom.WeddingEntity
import com.evmebex.android.chatroom.entity.BarriarBufEntity
import com.evmebex.android.chatroom.entity.FloatWebEntity
import com.evmebex.android.chatroom.entity.SyveDorResultEntity
import com.evmebex.android.chatroom.meet.MeetMvpBean
import com.evmebex.android.chatroom.newplay.ChatRoomPersonApplyList
import com.evmebex.android.chatroom.newplay.ChatRoomPersonAuth
import com.evmebex.android.chatroom.newplay.ChatRoomPersonEncrypt
import com.evmebex.android.chatroom.newplay.ChatRoomPersonExit
import com.evmebex.android.chatroom.newplay.ChatRoomPersonGameStatusBean
import com.evmebex.android.chatroom.newplay.ChatRoomPersonManagerInfoChanged
import com.evmebex.android.chatroom.newplay.ChatRoomPersonMic
import com.evmebex.android.chatroom.newplay.ChatRoomPersonNoticeChanged
import com.evmebex.android.chatroom.newplay.ChatRoomPersonSeatVisibleChanged
import com.evmebex.android.chatroom.newplay.ChatRoomPersonTopicChange
import com.evmebex.android.chatroom.newplay.ChatRoomPersonZan
import com.evmebex.android.compare.CMD9034
import com.evmebex.android.compare.CMD9515
import com.evmebex.android.compare.CMD9516
import com.evmebex.android.compare.CMD9517
import com.evmebex.android.compare.CMD9518
import com.evmebex.android.compare.CMD9520
import com.evmebex.android.compare.FanstemMsg9129
import com.evmebex.android.game.GamePendantEntity
import com.evmebex.android.gift.bean.GiftLevel
import com.evmebex.android.pk.PKSnapshot
import com.evmebex.android.pk.RoomPKInfo
import com.evmebex.android.vip.VipLevelTipBean
import com.evmebex.android.vip.VipPropNoticeCmdBean
import com.evmebex.chatroom.cmd.bean.CMDRoomModelChanged
import com.evmebex.chatroom.cmd.bean.CMDRoomModelChangedTips
import com.evmebex.chatroom.cmd.bean.ChatRoom4MatchQSCGBean
import com.evmebex.chatroom.cmd.bean.ChatRoom4PlayHugSeatBean
import com.evmebex.chatroom.cmd.bean.ChatRoomAppointmentByeByeBean
import com.evmebex.chatroom.cmd.bean.ChatRoomAppointmentDealBean
import com.evmebex.chatroom.cmd.bean.ChatRoomAutoExitBean
import com.evmebex.chatroom.cmd.bean.ChatRoomBossRequireBean
import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean
import com.evmebex.chatroom.cmd.bean.ChatRoomClockInBean
import com.evmebex.chatroom.cmd.bean.ChatRoomCloseReminderBean
import com.evmebex.chatroom.cmd.bean.ChatRoomCritNotify
import com.evmebex.chatroom.cmd.bean.ChatRoomFMTopicBean
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean
import com.evmebex.chatroom.cmd.bean.ChatRoomInvertedChallengeSyncBean
import com.evmebex.chatroom.cmd.bean.ChatRoomMarryTipsBean
import com.evmebex.chatroom.cmd.bean.ChatRoomOpenNobility
import com.evmebex.chatroom.cmd.bean.ChatRoomOrderChanged
import com.evmebex.chatroom.cmd.bean.ChatRoomOtherPlatformJoinIn
import com.evmebex.chatroom.cmd.bean.ChatRoomPKEndBean
import com.evmebex.chatroom.cmd.bean.ChatRoomPKStartBean
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSyncBean
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSystemNotify
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameZanBean
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean
import com.evmebex.chatroom.cmd.bean.ChatRoomRejectedBean
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverPropBean
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverSyncBean
import com.evmebex.chatroom.cmd.bean.ChatRoomVodBean
import com.evmebex.chatroom.cmd.bean.ChatRoomWallpaperBean
import com.evmebex.chatroom.cmd.bean.InvertedChallengeResultCMD
import com.evmebex.chatroom.cmd.bean.InvertedChallengeSeatBean
import com.evmebex.chatroom.cmd.bean.MatchUserSelectInfo
import com.evmebex.chatroom.cmd.bean.RoomSpeakerShowBean
import com.evmebex.chatroom.cmd.bean.SeatExchangeEntity
import com.evmebex.chatroom.cmd.bean.SeatExchangeTipsEntity
import com.evmebex.chatroom.cmd.bean.SeatExtDataUpdateBean
import com.evmebex.chatroom.entity.ChatRoomNobleSeatBean
import com.evmebex.chatroom.entity.ChatRoomPersonTopicBean
import com.evmebex.chatroom.entity.Speaking
import com.evmebex.chatroom.entity.msglist.ChatRoomMsgBean
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionInfoBean
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionResultBean
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.ChatRoomPersonSeatsChange
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPersonGroup
import com.valrodex.android.game.cards.bean.ChatRoomFMGameConfirmBean
import com.valrodex.android.game.cards.bean.ChatRoomFMGameConfirmEndBean
import com.valrodex.android.game.cards.bean.ChatRoomFMGameWaitConfirmBean
import com.valrodex.android.game.cards.bean.ChatRoomRoomIDBean

import java.lang.ref.WeakReference

/**
 * Acts both as one listener, toward whatever calls it, and as a registry of listeners. It keeps no
 * room state of its own, so what a callback does depends only on which listeners are live at the
 * moment of the call.
 */
class ChatRoomTransferAdapterWrapper : ChatRoomPresenterView.ChatRoomSeatListener {

    /**
     * Registry in registration order, which is also the order listeners are called in. Entries are
     * WeakReferences, so a listener that nothing else holds can be collected while it is still
     * listed. Cleared entries are skipped by forEachTransfer and passed over by unregister, so
     * they stay in the list. The list is created on first access and is public, so other code can
     * also change it directly, outside the one-per-class rule that register applies.
     */
    val adapter: ArrayList<WeakReference<ChatRoomPresenterView.ChatRoomSeatListener>> by lazy {
        ArrayList<WeakReference<ChatRoomPresenterView.ChatRoomSeatListener>>()
    }

    /**
     * Like every override below, forwards the call unchanged through forEachTransfer. With no live
     * listeners it does nothing. An exception thrown by one listener is not caught here, so it
     * stops delivery to the listeners after it and reaches the caller.
     */
    override fun refreshChatRoom() {
        forEachTransfer { it.refreshChatRoom() }
    }

    override fun clearRoomMessage() {
        forEachTransfer { it.clearRoomMessage() }
    }

    /**
     * Connection events are passed on but not remembered, so a listener registered after
     * onLostConnect or onReConnected never learns that the event happened.
     */
    override fun onLostConnect() {
        forEachTransfer { it.onLostConnect() }
    }

    override fun notifyRoomDataChanged() {
        forEachTransfer { it.notifyRoomDataChanged() }
    }

    override fun changeProcedure() {
        forEachTransfer { it.changeProcedure() }
    }

    override fun updatePandent() {
        forEachTransfer { it.updatePandent() }
    }

    override fun updateRoomWeekRnak() {
        forEachTransfer { it.updateRoomWeekRnak() }
    }

    override fun notifyApplySeatQueueChangedTips() {
        forEachTransfer { it.notifyApplySeatQueueChangedTips() }
    }

    override fun updatePlayGameClearPath() {
        forEachTransfer { it.updatePlayGameClearPath() }
    }

    override fun triggerTreasureBoxUpdated() {
        forEachTransfer { it.triggerTreasureBoxUpdated() }
    }

    /**
     * Nullable arguments such as bean are passed on as they arrive, including null, and each
     * listener decides what null means.
     */
    override fun auctionResult(bean: AuctionResultBean?) {
        forEachTransfer { it.auctionResult(bean) }
    }

    /**
     * Calling unregister first keeps at most one entry per class, judged as unregister judges it,
     * and puts the new entry at the end. Example: register a1 of class Foo, then b of class Bar,
     * then a2 of class Foo. unregister(a2) drops a1, the list becomes [b, a2], and b is now called
     * before a2. Registering the same object twice leaves one entry.
     */
    fun register(transfer: ChatRoomPresenterView.ChatRoomSeatListener) {
        unregister(transfer)
        adapter.add(WeakReference(transfer))
    }

    /**
     * Drops the given listener and any other registered listener of the same class.
     */
    fun unregister(transfer: ChatRoomPresenterView.ChatRoomSeatListener) {
        // Iterates over an array copy because the loop removes from adapter. Removing from the
        // list while iterating it directly would throw ConcurrentModificationException.
        adapter.toTypedArray().forEach {
            try {
                // Entries whose referent has been collected give null here and are skipped, so
                // this loop never removes them.
                it.get()?.apply {
                    val c = javaClass
                    val s = c.canonicalName
                    // Worked case: transfer is a new instance of a named class com.example.Foo,
                    // and the entry holds an older Foo. Both s and canonicalName are
                    // "com.example.Foo" and s is non-null, so the older entry is removed even
                    // though it is a different object. Kotlin's == on this and transfer calls
                    // equals, so a listener that overrides equals can also match.
                    val canonicalName = transfer?.javaClass?.canonicalName
                    // Matches by identity or by canonical class name. canonicalName is null for
                    // anonymous and local classes, so such listeners match only when their class
                    // is the same as the class of transfer.
                    if (this == transfer || (s == canonicalName && (s != null || c == transfer.javaClass))) {
                        // remove matches this WeakReference object itself, because Reference does
                        // not override equals. Only this entry is dropped, not another entry that
                        // points to an equal listener.
                        adapter.remove(it)
                    }
                }
            } catch (e: Exception) {
                // An exception from one entry is printed and swallowed. The loop then goes on to
                // check the remaining entries, so a failure on one entry cannot stop the others
                // from being compared.
                e.printStackTrace()
            }
        }
    }

    override fun exitGameModel() {
        forEachTransfer { it.exitGameModel() }
    }

    override fun auctionRoomTop3InfoChanged(bean: AuctionInfoBean?) {
        forEachTransfer { it.auctionRoomTop3InfoChanged(bean) }
    }

    override fun onKickOutBlackChatRoom(roomId: String?) {
        forEachTransfer { it.onKickOutBlackChatRoom(roomId) }
    }

    override fun updateLianliZhi() {
        forEachTransfer { it.updateLianliZhi() }
    }

    override fun playStream() {
        forEachTransfer { it.playStream() }
    }

    override fun notifySeatLayoutChangedForPlay(isQueue: Boolean) {
        forEachTransfer { it.notifySeatLayoutChangedForPlay(isQueue) }
    }

    /**
     * update is the same MutableList object for every listener, not a copy. Changes made by one
     * listener are seen by the listeners called after it.
     */
    override fun seatDataUpdated(update: MutableList<String>?) {
        forEachTransfer { it.seatDataUpdated(update) }
    }

    override fun onKickOutChatRoom(roomId: String?) {
        forEachTransfer { it.onKickOutChatRoom(roomId) }
    }

    override fun topicRoomSheer(userId: String?) {
        forEachTransfer { it.topicRoomSheer(userId) }
    }

    /**
     * in_seat is passed through as given. The wrapper does not store it, so seat state cannot be
     * replayed to listeners that register later.
     */
    override fun onMeInSeatChanged(in_seat: Boolean) {
        forEachTransfer { it.onMeInSeatChanged(in_seat) }
    }

    override fun pkExit() {
        forEachTransfer { it.pkExit() }
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        forEachTransfer { it.onJoinChannelSuccess(channel, uid, elapsed) }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        forEachTransfer { it.onUserOffline(uid, reason) }
    }

    override fun onChatRoomRankingChange() {
        forEachTransfer { it.onChatRoomRankingChange() }
    }

    override fun notifyApplySeatQueueChanged() {
        forEachTransfer { it.notifyApplySeatQueueChanged() }
    }

    override fun updateRoomMemberCount() {
        forEachTransfer { it.updateRoomMemberCount() }
    }

    override fun onReConnected() {
        forEachTransfer { it.onReConnected() }
    }

    override fun onComboGift(groupBean: ChatRoomReceiveGiftBean?) {
        forEachTransfer { it.onComboGift(groupBean) }
    }

    override fun notifyOnlineCountChanged(text: String?) {
        forEachTransfer { it.notifyOnlineCountChanged(text) }
    }

    override fun notifySeatLayoutChanged() {
        forEachTransfer { it.notifySeatLayoutChanged() }
    }

    override fun onUserJoined(uid: Int, type: Int) {
        forEachTransfer { it.onUserJoined(uid, type) }
    }

    override fun onMarryTips(bean: ChatRoomMarryTipsBean?) {
        forEachTransfer { it.onMarryTips(bean) }
    }

    override fun onAppointmentByeBye(bean: ChatRoomAppointmentByeByeBean?) {
        forEachTransfer { it.onAppointmentByeBye(bean) }
    }

    override fun onAppointmentDeal(bean: ChatRoomAppointmentDealBean?) {
        forEachTransfer { it.onAppointmentDeal(bean) }
    }

    override fun onCritGiftNotify(bean: ChatRoomCritNotify?) {
        forEachTransfer { it.onCritGiftNotify(bean) }
    }

    /**
     * The parameter is named it, so the lambda names its own parameter transfer. With the default
     * it, the inner it would refer to the listener and not to the bean, and the bean could not be
     * reached.
     */
    override fun pkDataUpdated(it: SeatExtDataUpdateBean?) {
        forEachTransfer { transfer -> transfer.pkDataUpdated(it) }
    }

    override fun pkEnd(it: ChatRoomPKEndBean?) {
        forEachTransfer { transfer -> transfer.pkEnd(it) }
    }

    override fun pkStart(it: ChatRoomPKStartBean?) {
        forEachTransfer { transfer -> transfer.pkStart(it) }
    }

    /**
     * orderTime and orderLength are forwarded as raw numbers. No unit conversion or validation
     * happens here.
     */
    override fun orderClock(orderTime: Long, orderLength: Int) {
        forEachTransfer { it.orderClock(orderTime, orderLength) }
    }

    override fun orderChangedOrderDeleted(it: ChatRoomOrderChanged?) {
        forEachTransfer { transfer -> transfer.orderChangedOrderDeleted(it) }
    }

    override fun orderChangedNewOrder(it: ChatRoomOrderChanged?) {
        forEachTransfer { transfer -> transfer.orderChangedNewOrder(it) }
    }

    override fun onRoleChanged(targetUid: String?, type: Int) {
        forEachTransfer { it.onRoleChanged(targetUid, type) }
    }

    override fun matchQSCG(bean: ChatRoom4MatchQSCGBean?) {
        forEachTransfer { it.matchQSCG(bean) }
    }

    override fun bombCatSeatExchangeTips(entity: SeatExchangeTipsEntity?) {
        forEachTransfer { it.bombCatSeatExchangeTips(entity) }
    }

    override fun matchGBXD(info: MatchUserSelectInfo?) {
        forEachTransfer { it.matchGBXD(info) }
    }

    override fun topicRoomSeatApplyCount(exit: ChatRoomPersonApplyList?) {
        forEachTransfer { it.topicRoomSeatApplyCount(exit) }
    }

    override fun otherPlatformJoinIn(cmd: ChatRoomOtherPlatformJoinIn?) {
        forEachTransfer { it.otherPlatformJoinIn(cmd) }
    }

    override fun topicRoomExit(exit: ChatRoomPersonExit?) {
        forEachTransfer { it.topicRoomExit(exit) }
    }

    override fun notifyVipEnter(bean: ChatRoomIntoOutBean?) {
        forEachTransfer { it.notifyVipEnter(bean) }
    }

    override fun applySeatBeRejected(rejectedBean: ChatRoomRejectedBean?) {
        forEachTransfer { it.applySeatBeRejected(rejectedBean) }
    }

    override fun notifyRoomInfoChanged(entity: ChatRoomEntity?) {
        forEachTransfer { it.notifyRoomInfoChanged(entity) }
    }

    override fun onReceiveSpeakerShowMsg(bean: RoomSpeakerShowBean?) {
        forEachTransfer { it.onReceiveSpeakerShowMsg(bean) }
    }

    override fun onReceiveHugSeatMsg(bean: ChatRoom4PlayHugSeatBean?) {
        forEachTransfer { it.onReceiveHugSeatMsg(bean) }
    }

    override fun onReceiveNobleSeatMsg(bean: ChatRoomNobleSeatBean?) {
        forEachTransfer { it.onReceiveNobleSeatMsg(bean) }
    }

    override fun onReceiveOpenNobilityMsg(nobility: ChatRoomOpenNobility?) {
        forEachTransfer { it.onReceiveOpenNobilityMsg(nobility) }
    }

    override fun onReceiveVipLevelTipMsg(bean: VipLevelTipBean?) {
        forEachTransfer { it.onReceiveVipLevelTipMsg(bean) }
    }

    /**
     * count stays a Long all the way to each listener, so it is never narrowed to Int along the
     * way.
     */
    override fun notifyHeatCountChanged(count: Long) {
        forEachTransfer { it.notifyHeatCountChanged(count) }
    }

    override fun onBannedChanged(banned: Boolean, toast: String?) {
        forEachTransfer { it.onBannedChanged(banned, toast) }
    }

    /**
     * index and bean are forwarded together as one call. The wrapper does no range check on index,
     * so any bounds rule belongs to the listeners.
     */
    override fun onSeatChanged(index: Int, bean: ChatRoomChangeSeatBean?) {
        forEachTransfer { it.onSeatChanged(index, bean) }
    }

    override fun onChatRoomClosed(bean: ChatRoomCloseReminderBean?) {
        forEachTransfer { it.onChatRoomClosed(bean) }
    }

    override fun onSeatUserSpeaking(speaking: Speaking?) {
        forEachTransfer { it.onSeatUserSpeaking(speaking) }
    }

    override fun notifyToolBarChanged(roomDataInited: Boolean, backgroundEnabled: Boolean) {
        forEachTransfer { it.notifyToolBarChanged(roomDataInited, backgroundEnabled) }
    }

    override fun refreshVoiceConnect(isVoiceRoom: Boolean) {
        forEachTransfer { it.refreshVoiceConnect(isVoiceRoom) }
    }

    override fun mikeReceiveBigEmoji(targetUid: String?, bean: ChatRoomMsgBean?) {
        forEachTransfer { it.mikeReceiveBigEmoji(targetUid, bean) }
    }

    override fun updateRoomWallpaperChanged(bean: ChatRoomWallpaperBean?, url: String?) {
        forEachTransfer { it.updateRoomWallpaperChanged(bean, url) }
    }

    /**
     * path is a non-null Kotlin parameter, so a null passed in from Java fails Kotlin's parameter
     * check on entry, before any listener is called. The same holds for the other non-null
     * parameters, such as those of updateInvertedChallenge, bombCatModeChanged and
     * updatePlayGameFlowAnim.
     */
    override fun updatePlayGameDrawingPath(path: DrawingPath) {
        forEachTransfer { it.updatePlayGameDrawingPath(path) }
    }

    /**
     * Uses the same naming as pkDataUpdated: the outer parameter is it, so the listener is named
     * transfer inside the lambda.
     */
    override fun updatePlayGameUndoPath(it: IndexPath) {
        forEachTransfer { transfer -> transfer.updatePlayGameUndoPath(it) }
    }

    override fun updatePlayGameSync(bean: ChatRoomPlayGameSyncBean?) {
        forEachTransfer { it.updatePlayGameSync(bean) }
    }

    override fun updatePlayGameZan(bean: ChatRoomPlayGameZanBean?) {
        forEachTransfer { it.updatePlayGameZan(bean) }
    }

    override fun autoExitNotification(bean: ChatRoomAutoExitBean?) {
        forEachTransfer { it.autoExitNotification(bean) }
    }

    override fun pkRoomUpdate(snapshot: PKSnapshot?) {
        forEachTransfer { it.pkRoomUpdate(snapshot) }
    }

    override fun updateRoomSeatHotNumber(it: SeatHotNumber?) {
        forEachTransfer { transfer -> transfer.updateRoomSeatHotNumber(it) }
    }

    override fun fansteamStatusMsg(it: FanstemMsg9129?) {
        forEachTransfer { transfer -> transfer.fansteamStatusMsg(it) }
    }

    override fun pkCmd9034(entity: CMD9034?) {
        forEachTransfer { it.pkCmd9034(entity) }
    }

    override fun pkCmd9515(entity: CMD9515?) {
        forEachTransfer { it.pkCmd9515(entity) }
    }

    override fun pkCmd9516(entity: CMD9516?) {
        forEachTransfer { it.pkCmd9516(entity) }
    }

    override fun pkCmd9517(entity: CMD9517?) {
        forEachTransfer { it.pkCmd9517(entity) }
    }

    override fun pkCmd9519(entity: CMD9518?) {
        forEachTransfer { it.pkCmd9519(entity) }
    }

    override fun pkCmd9520(entity: CMD9520?) {
        forEachTransfer { it.pkCmd9520(entity) }
    }

    override fun closeRoomMessageSwitch(it: CloseScreenBean?) {
        forEachTransfer { transfer -> transfer.closeRoomMessageSwitch(it) }
    }

    override fun updatePlayGameFlowAnim(type: ChatRoomPlayGameSystemNotify.ThrowType) {
        forEachTransfer { it.updatePlayGameFlowAnim(type) }
    }

    override fun vipPropMessageNotification(it: VipPropNoticeCmdBean?) {
        forEachTransfer { transfer -> transfer.vipPropMessageNotification(it) }
    }

    override fun updateUnderCoverSync(bean: ChatRoomUnderCoverSyncBean?) {
        forEachTransfer { it.updateUnderCoverSync(bean) }
    }

    override fun updateInvertedChallenge(bean: ChatRoomInvertedChallengeSyncBean) {
        forEachTransfer { it.updateInvertedChallenge(bean) }
    }

    override fun updateInvertedChallengeSeatExt(bean: InvertedChallengeSeatBean) {
        forEachTransfer { it.updateInvertedChallengeSeatExt(bean) }
    }

    override fun updateInvertedChallengeGameOver(bean: InvertedChallengeResultCMD) {
        forEachTransfer { it.updateInvertedChallengeGameOver(bean) }
    }

    override fun updateUnderCoverPropCMD(bean: ChatRoomUnderCoverPropBean?) {
        forEachTransfer { it.updateUnderCoverPropCMD(bean) }
    }

    override fun bossRequireNotification(it: ChatRoomBossRequireBean?) {
        forEachTransfer { transfer -> transfer.bossRequireNotification(it) }
    }

    override fun associateNotification(it: ChatRoomFMTopicBean?) {
        forEachTransfer { transfer -> transfer.associateNotification(it) }
    }

    override fun vodNotification(bean: ChatRoomVodBean?) {
        forEachTransfer { it.vodNotification(bean) }
    }

    override fun clockInNotification(bean: ChatRoomClockInBean?) {
        forEachTransfer { it.clockInNotification(bean) }
    }

    override fun giftUpgradeNotification(levelBean: GiftLevel?) {
        forEachTransfer { it.giftUpgradeNotification(levelBean) }
    }

    override fun cmdSwitchWeddingOrAppointment(entity: WeddingEntity?) {
        forEachTransfer { it.cmdSwitchWeddingOrAppointment(entity) }
    }

    override fun barrierBufTask(it: BarriarBufEntity?) {
        forEachTransfer { transfer -> transfer.barrierBufTask(it) }
    }

    override fun syveDorResult(it: SyveDorResultEntity?) {
        forEachTransfer { transfer -> transfer.syveDorResult(it) }
    }

    override fun floatWeb(it: FloatWebEntity?) {
        forEachTransfer { transfer -> transfer.floatWeb(it) }
    }

    override fun bombCatModeChanged(bean: CMDRoomModelChanged) {
        forEachTransfer { it.bombCatModeChanged(bean) }
    }

    override fun bombCatModeChangedTips(bean: CMDRoomModelChangedTips) {
        forEachTransfer { it.bombCatModeChangedTips(bean) }
    }

    override fun gamePendantUpdate(entity: GamePendantEntity?) {
        forEachTransfer { it.gamePendantUpdate(entity) }
    }

    override fun bombCatSeatExchange(entity: SeatExchangeEntity?) {
        forEachTransfer { it.bombCatSeatExchange(entity) }
    }

    override fun bombCatSeatExchangeSuccessful(entity: SeatExchangeTipsEntity?) {
        forEachTransfer { it.bombCatSeatExchangeSuccessful(entity) }
    }

    /**
     * gameType and bean reach each listener as one call, so listeners always see the pair
     * together. The same pattern applies to gameConfirm, gameConfirmEnd and gameToChatRoom below.
     */
    override fun gameWaitConfirm(gameType: Int, bean: ChatRoomFMGameWaitConfirmBean?) {
        forEachTransfer { it.gameWaitConfirm(gameType, bean) }
    }

    override fun gameConfirm(gameType: Int, bean: ChatRoomFMGameConfirmBean?) {
        forEachTransfer { it.gameConfirm(gameType, bean) }
    }

    override fun gameConfirmEnd(gameType: Int, bean: ChatRoomFMGameConfirmEndBean?) {
        forEachTransfer { it.gameConfirmEnd(gameType, bean) }
    }

    override fun gameToChatRoom(gameType: Int, bean: ChatRoomRoomIDBean?) {
        forEachTransfer { it.gameToChatRoom(gameType, bean) }
    }

    override fun chatRoomPk(info: RoomPKInfo?) {
        forEachTransfer { it.chatRoomPk(info) }
    }

    override fun topicRoom(bean: ChatRoomPersonTopicBean?) {
        forEachTransfer { it.topicRoom(bean) }
    }

    /**
     * event and list may each be null and are delivered together. list is the same mutable object
     * for every listener, so edits made by one listener carry over to the next.
     */
    override fun topicRoomSeatChange(event: ChatRoomPersonSeatsChange.SeatEvent?, list: MutableList<Seat4NewPersonGroup>?) {
        forEachTransfer { it.topicRoomSeatChange(event, list) }
    }

    override fun topicRoomFrame(list: ChatRoomPersonApplyList?) {
        forEachTransfer { it.topicRoomFrame(list) }
    }

    override fun topicRoomMicSwitch(mic: ChatRoomPersonMic?) {
        forEachTransfer { it.topicRoomMicSwitch(mic) }
    }

    override fun topicRoomZan(zan: ChatRoomPersonZan?) {
        forEachTransfer { it.topicRoomZan(zan) }
    }

    override fun topicRoomApplyReject(exit: ChatRoomPersonExit?) {
        forEachTransfer { it.topicRoomApplyReject(exit) }
    }

    override fun topicRoomTopicChange(change: ChatRoomPersonTopicChange?) {
        forEachTransfer { it.topicRoomTopicChange(change) }
    }

    override fun topicRoomEncrypt(encrypt: ChatRoomPersonEncrypt?) {
        forEachTransfer { it.topicRoomEncrypt(encrypt) }
    }

    override fun topicRoomNoticeChanged(changed: ChatRoomPersonNoticeChanged?) {
        forEachTransfer { it.topicRoomNoticeChanged(changed) }
    }

    override fun topicRoomManagerInfoChanged(changed: ChatRoomPersonManagerInfoChanged?) {
        forEachTransfer { it.topicRoomManagerInfoChanged(changed) }
    }

    override fun topicRoomSeatVisibleChanged(changed: ChatRoomPersonSeatVisibleChanged?) {
        forEachTransfer { it.topicRoomSeatVisibleChanged(changed) }
    }

    override fun topicRoomSeatGameStatusChanged(bean: ChatRoomPersonGameStatusBean?) {
        forEachTransfer { it.topicRoomSeatGameStatusChanged(bean) }
    }

    override fun auctionRoomPlayChanged(bean: AuctionInfoBean?) {
        forEachTransfer { it.auctionRoomPlayChanged(bean) }
    }

    override fun topicRoomAuth(auth: ChatRoomPersonAuth?) {
        forEachTransfer { it.topicRoomAuth(auth) }
    }

    override fun onMeetMvp(bean: MeetMvpBean?) {
        forEachTransfer { it.onMeetMvp(bean) }
    }

    override fun onShootGift(groupBean: ChatRoomReceiveGiftBean?) {
        forEachTransfer { it.onShootGift(groupBean) }
    }

    /**
     * Like every forwarder here, it returns nothing. The wrapper therefore cannot report whether
     * any listener handled the event or how many listeners received it.
     */
    override fun onHitAnimGift(bean: ChatRoomCritGiftBean?) {
        forEachTransfer { it.onHitAnimGift(bean) }
    }

    /**
     * Runs [block] on every registered listener that has not been garbage collected.
     */
    fun forEachTransfer(block: (ChatRoomPresenterView.ChatRoomSeatListener) -> Unit) {
        // Reads each reference twice. filter drops entries that are already cleared, and
        // mapNotNull drops any that the collector clears between the two reads, so block never
        // receives null. Working on the copy from toTypedArray means a listener that registers or
        // unregisters inside block changes adapter without affecting this round. Example: with [a,
        // b], if a unregisters b during its call, b is still called this time, and a listener
        // added during the round is first called on the next dispatch.
        adapter.toTypedArray().filter { it.get() != null }.mapNotNull { it.get() }.forEach { block(it) }
    }
}
