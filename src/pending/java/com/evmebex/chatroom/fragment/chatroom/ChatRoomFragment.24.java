package com.evmebex.chatroom.fragment.chatroom;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonApplyList;
import com.evmebex.android.chatroom.newplay.ChatRoomPersonExit;
import com.evmebex.android.compare.FansteamInfoBean;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.cmd.bean.ChatRoomOrderChanged;
import com.evmebex.chatroom.cmd.bean.ChatRoomPKEndBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameSystemNotify;
import com.evmebex.chatroom.cmd.bean.ChatRoomPlayGameZanBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverPropBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomVodBean;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeResultCMD;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeSeatBean;
import com.evmebex.chatroom.cmd.bean.MatchUserSelectInfo;
import com.evmebex.chatroom.cmd.bean.SeatExchangeEntity;
import com.evmebex.chatroom.cmd.bean.SeatExchangeTipsEntity;
import com.evmebex.chatroom.cmd.bean.SeatExtDataUpdateBean;
import com.evmebex.chatroom.entity.ChatRoomPersonTopicBean;
import com.evmebex.chatroom.entity.ChatRoomPlayGuessWordEntity;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionInfoBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionResultBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.ChatRoomPersonSeatsChange;
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPersonGroup;
import com.evmebex.chatroom.view.auction.AuctionSetDialogFragment;
import com.evmebex.chatroom.view.bottomview.ChatRoomBottomToolsView;
import com.evmebex.chatroom.view.pendants.GamePendantsView;
import com.evmebex.chatroom.widgets.BannerCritView;
import com.evmebex.chatroom.widgets.BannerNobleView;
import com.evmebex.chatroom.widgets.ChatRoomNewGiftNumPopup;
import com.evmebex.chatroom.widgets.deargift.DearGiftDialogView;
import com.evmebex.chatroom.widgets.gift.GiftAllRoomNofityView;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.vip.view.DanmuView;
import com.valrodex.android.game.pk.room.ChatRoomPk;
import app.callbacks.ToggleListener;
import app.chatroom.balance.BalanceListener;
import app.chatroom.control.ChatRoomControls;
import app.chatroom.control.ChatRoomHelper;
import app.chatroom.gift2.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.chatroom.mvp.ChatRoomPresenter;
import app.core.chatroom.mvp.ChatRoomView;
import app.chatroom.mvp.ItemClickListener;
import app.core.chatroom.owner.ChatRoomOwnerListener;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ui.GiftEventListener;
import app.emoji.EmojiPanel;
import java.util.List;

/**
 * Base room fragment. Every callback here does nothing and every is...Enabled check returns a
 * fixed value, so room behaviour comes only from subclasses that override them.
 */
public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter> implements ChatRoomPresenterView.ChatRoomView, ChatRoomPresenterView.ChatRoomSeatListener, ChatRoomView, EmojiPanel.OnEmojiItemClickListener, GiftManager.GiftShowListener, ItemClickListener, SubscribedItemOnClick, BalanceListener, GiftManager.GiftBannerListener, GiftManager.GiftComboListener, ChatRoomOwnerListener, RocketGiftListener, ToggleListener, ChatRoomControls, GiftEventListener {

    public TextView lastMsgText;
    public DrawerLayout drawerLayout;
    /**
     * Starts false, since a Java boolean field defaults to false.
     */
    public boolean isReady;
    /**
     * 底部群聊
     */
    public ChatRoomBottomToolsView bottomToolsView;
    public ChatRoomPk chatRoomPk;
    public AuctionSetDialogFragment auctionSetDialog;
    public String roomName;
    public View emptyView;
    public GiftAllRoomNofityView giftNotifyView;
    /**
     * 弹幕控件
     */
    public DanmuView danmuView;
    public GamePendantsView gamePendantsView;
    public ChatRoomNewGiftNumPopup giftNumPopup;
    public Button actionButton;
    /**
     * 屏幕公告/横幅审核
     */
    public BannerCritView bannerCritView;
    /**
     * 骑士横幅控件
     */
    public BannerNobleView bannerNobleView;
    public TextView atMsgTipView;
    /**
     * Starts false, so auto combo is on unless something sets this flag.
     */
    public boolean autoComboOff = false;
    /**
     * Starts as an empty string rather than null, so it can be compared or checked for emptiness
     * without a null check.
     */
    public String pendantUrl = "";
    /**
     * Stays null until assigned, so any use must check for null first.
     */
    public RxTimer rxTimer = null;
    /**
     * Stays null until a dialog is created, so any use must check for null first.
     */
    public CommonDialog commonDialog = null;
    /**
     * Starts at 0 until something assigns a mode.
     */
    public int currentMode = 0;
    /**
     * Stays null until a dialog is created, so any use must check for null first.
     */
    public DearGiftDialogView dearGiftDialogView = null;
    /**
     * Stays null until the fan-team info is set, so readers must allow for null.
     */
    public FansteamInfoBean fansteamInfo = null;

    @Override
    public String getFragmentTag() {
        // Fixed tag string. Every caller of getFragmentTag gets this same key, so changing it
        // changes that key for all of them.
        return "normal_chatroom";
    }

    @Override
    public void bindControls() {
        ChatRoomHelper.bind(this);
    }
    @Override
    public void showLoading() {

    }

    /**
     * Feature switches default to enabled and read no room state. To turn a feature off, a
     * subclass has to override its method.
     */
    public boolean isChatEnabled() {
        return true;
    }

    public boolean isClickEnabled() {
        return true;
    }

    public boolean isSeatEnabled() {
        return true;
    }

    public boolean isGiftEnabled() {
        return true;
    }

    public boolean isDanmuEnabled() {
        return true;
    }

    /**
     * This is the only switch that defaults to off, so the layout is treated as not horizontal
     * unless a subclass says otherwise.
     */
    public boolean isLiveHorizontal() {
        return false;
    }

    public boolean isPendantEnabled() {
        return true;
    }

    /**
     * Returns false, so a long click is reported as not handled. Both view and seat may be null,
     * so an override must check them before use.
     */
    public boolean onSeatLongClick(@Nullable View view, int position, @Nullable Seat seat) {
        return false;
    }

    public void onRoomExit() {

    }

    public void resetRoomState() {

    }

    public void hidePanels() {

    }

    /**
     * Takes the attached fragment as an argument; this class ignores it.
     */
    public void onFragmentAttached(ChatRoomFragment fragment) {

    }

    //------------------------------------------------------------------------------新版抽屉游戏----------------------------------------------------------------------------------------------------------

    public void showGamePanel(boolean show) {

    }

    public void onGameSelected(int gameId) {

    }

    public void onCountdown(int remain) {

    }

    @Override
    public void onGameTimeout() {

    }

    public void onTimeUp(boolean isTimeup) {

    }

    @Override
    public void onGamePrepare() {

    }

    @Override
    public void onGameReady() {

    }

    @Override
    public void onGameReset() {

    }

    @Override
    public void onGameStart() {

    }

    @Override
    public void onPersonTopic(ChatRoomPersonTopicBean chatRoomPersonTopicBean) {

    }

    @Override
    public void onGameEnd() {

    }

    public void setInputEnabled(boolean isEnabled) {

    }

    //------------------------------------------------------------------------------------------------------------------------------------------------------

    public void onCategorySelected(int category) {

    }

    /**
     * The text is declared non-null, so overrides may use it without a null check.
     */
    public void onTipText(@NonNull String text) {

    }

    //--------------------------------------------------------------------------- 背景图片 ----------------------------------------------------------------------------------------------------------

    @Override
    public void onBgImageLoaded(String imgUrl) {

    }

    public void onBgChanged() {

    }

    @Override
    public void onPendantChanged(String pupId) {

    }

    @Override
    public void onOrderChanged(ChatRoomOrderChanged changed) {

    }

    @Override
    public void onOrderUpdated(ChatRoomOrderChanged changed) {

    }

    @Override
    public void onPkEnd(ChatRoomPKEndBean bean) {

    }

    @Override
    public void onThrowGame(@NonNull ChatRoomPlayGameSystemNotify.ThrowType type) {

    }

    @Override
    public void onGameZan(ChatRoomPlayGameZanBean bean) {

    }

    @Override
    public void onUnderCoverProp(ChatRoomUnderCoverPropBean bean) {

    }

    @Override
    public void onVod(ChatRoomVodBean bean) {

    }

    /**
     * The command is declared non-null, so overrides may read it directly.
     */
    @Override
    public void onInvertedChallengeResult(@NonNull InvertedChallengeResultCMD cmd) {

    }

    @Override
    public void onInvertedChallengeSeat(@NonNull InvertedChallengeSeatBean bean) {

    }

    @Override
    public void onMatchUserSelect(MatchUserSelectInfo info) {

    }

    @Override
    public void onSeatExchange(SeatExchangeEntity entity) {

    }

    @Override
    public void onSeatExchangeTips(SeatExchangeTipsEntity entity) {

    }

    @Override
    public void onSeatExchangeTipsUpdated(SeatExchangeTipsEntity entity) {

    }

    @Override
    public void onSeatExtDataUpdate(SeatExtDataUpdateBean bean) {

    }

    @Override
    public void onGuessWord(@NonNull ChatRoomPlayGuessWordEntity entity) {

    }

    @Override
    public void onAuctionInfo(AuctionInfoBean bean) {

    }

    @Override
    public void onAuctionInfoChanged(@NonNull AuctionInfoBean bean) {

    }

    @Override
    public void onAuctionInfoRefresh(AuctionInfoBean bean) {

    }

    @Override
    public void onAuctionResult(AuctionResultBean bean) {

    }

    /**
     * Receives the seat event together with the affected group list; this class ignores both.
     */
    @Override
    public void onPersonSeatsChange(ChatRoomPersonSeatsChange.SeatEvent event, List<Seat4NewPersonGroup> list) {

    }

    @Override
    public void onPersonApplyList(ChatRoomPersonApplyList list) {

    }

    @Override
    public void onPersonExit(ChatRoomPersonExit exit) {

    }

    @Override
    public void onSeatsRefresh() {

    }

    @Override
    public void onRoomInfoUpdate() {

    }

    @Override
    public void onMicClosed() {

    }

    @Override
    public void muteOnClick(boolean mute) {

    }

    /**
     * Receives the channel, uid and elapsed value from the join callback; this class ignores them.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    @Override
    public void onUserOffline(int uid, int reason) {

    }

    /**
     * Has a single abstract method, so a lambda can implement it.
     */
    public interface OnActionListener {
        void onAction();
    }
}
