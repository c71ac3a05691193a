package com.evmebex.chatroom.fragment.chatroom;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomSyncData;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.FirstrechargeBean;
import com.evmebex.android.chatroom.RedPackage;
import com.evmebex.android.chatroom.bean.RoomModelBean;
import com.evmebex.android.effect.FlipperGiftView;
import com.evmebex.android.effect.HitAnimView;
import com.evmebex.android.epf.MP4View;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.views.GiftViewDialog;
import com.evmebex.android.lib.app.SubscribedItemOnClick;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogApplySeatQueue;
import com.evmebex.chatroom.adapter.ChatRoomMsgListAdapter2;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.dialog.FirstTipDialog;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.factory.data.bean.RoomHotWordsBean;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.share.NewPersonShareFragment;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view.TopicEditDialog;
import com.evmebex.chatroom.newbigemoj.BigEmojiView;
import com.evmebex.chatroom.view.auction.AuctionSetDialogFragment;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.view.barrier.GiftBufView;
import com.evmebex.chatroom.view.bottomview.ChatRoomBottomToolsView;
import com.evmebex.chatroom.view.rollingview.ChatRoomRollingView;
import com.evmebex.chatroom.widgets.ChatRoomGiftAnimLayout;
import com.evmebex.chatroom.widgets.CircleProgressbar;
import com.evmebex.chatroom.widgets.FixedSeatViewCover;
import com.evmebex.chatroom.widgets.MySurfaceView;
import com.evmebex.chatroom.widgets.quickinteraction.InteractionLayout;
import com.evmebex.share.entity.DynamicProxyEntity;
import com.evmebex.share.entity.DynamicProxyExt;
import com.evmebex.share.entity.ShareEntity;
import com.evmebex.widgets.EmojiTypeButton;
import com.valrodex.android.game.numberbomb.GamePlayView;
import com.valrodex.android.game.pk.ting.ChatRoomPkStart;
import app.cache.MmkvHelper;
import app.config.UserSession;
import app.chatroom.launch.ImageLoader2;
import app.chatroom.launch.DialogFragmentUtils;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.ChatRoomFloatWindowManager;
import app.chatroom.control.ChatRoomControls;
import app.chatroom.tip.ChatRoomTipManager;
import app.chatroom.api2.RechargeSyncModel;
import app.core.chatroom.mvp.ChatRoomView;
import app.chatroom.mvp.ChatRoomPresenter;
import app.chatroom.mvp.ItemClickListener;
import app.core.chatroom.gift.GiftManager;
import app.chatroom.gift2.RocketGiftListener;
import app.core.chatroom.giftdata.GiftDataManager;
import app.chatroom.balance.BalanceListener;
import app.core.chatroom.owner.ChatRoomOwnerListener;
import app.chatroom.ui.GiftEventListener;
import app.config2.AppConfig;
import app.core.effect.gift.GiftEffectHelper;
import app.social.control.ModuleHolder;
import app.link.DeepLinkBuilder;
import app.core.share.factory.ShareEntityFactory;
import app.image.ImageManager;
import app.callbacks.ToggleListener;
import app.emoji.EmojiPanel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChatRoomFragment extends BaseMvpFragment<ChatRoomView, ChatRoomPresenter> implements ChatRoomPresenterView.MessageListener, ChatRoomPresenterView.ChatRoomSeatListener, ChatRoomView, EmojiPanel.OnEmojiItemClickListener, GiftManager.GiftShowListener, ItemClickListener, SubscribedItemOnClick, BalanceListener, GiftManager.GiftBannerListener, GiftManager.GiftComboListener, ChatRoomOwnerListener, RocketGiftListener, ToggleListener, ChatRoomControls, GiftEventListener {

    public TextView seatCountText;
    public ChatRoomGiftAnimLayout giftAnimLayout;
    public FixedSeatViewCover fixedSeatCover;
    public ApngImageView apngImageView;
    public MP4View mp4View;
    public ImageButton giftButton;
    public ImageButton actionButton;
    public ImageView avatarImage;
    public RelativeLayout giftLayout;
    public GiftBufView giftBufView;
    public String roomTitle;
    public ImageButton micButton;
    public EmojiTypeButton emojiTypeButton;
    public Map extraParams;
    public ImageButton emojiButton;
    public long roomId;
    public ImageButton buf2Button;
    public RoomHotWordsBean hotWords;
    public RelativeLayout contentLayout;
    public InteractionLayout interactionLayout;
    public View bottomSpaceView;
    public RecyclerView messageRecyclerView;
    public BigEmojiView bigEmojiView;
    public TopicEditDialog topicEditDialog;
    public ChatRoomMsgListAdapter2 msgListAdapter;
    public BottomDialogApplySeatQueue applySeatQueueDialog;
    public TextView atMsgTipView;
    public Button bottomButton;
    public boolean isMsgTipDismissed;
    public boolean hasNewMsg;
    public boolean isEnterLocked;
    public ChatRoomBottomToolsView bottomToolsView;
    public ImageButton giftButton2;
    public CircleProgressbar progressBar;
    public ChatRoomPkStart pkStartView;
    public BottomGameCommonlyDialog commonlyGameDialog;
    public ChatRoomUserEntity userEntity;
    public AuctionSetDialogFragment auctionSetDialog;
    public ImageButton firstButton;
    public AuctionTakenDialogFragment auctionTakenDialog;
    public ChatRoomEntity chatRoomEntity;
    public ChatRoomRollingView rollingView;
    public boolean hasSeatPending;
    public String ownerTag;
    public TextView titleView;
    public View rightView;
    public FlipperGiftView flipperGiftView;
    public GamePlayView gamePlayView;
    public HitAnimView hitAnimView;
    public MySurfaceView surfaceView;
    public ImageView backgroundImage;
    public boolean autoComboOff = false;
    public int enterCount = 0;
    public boolean seatRefreshed = false;
    public boolean tipsEnabled = true;
    public boolean autoScrollEnabled = true;
    public int mode = 0;
    public int modeNormal = 1;
    public int defaultSeatCount = 2;
    public ConcurrentHashMap<Long, Long> pendingGiftMap = new ConcurrentHashMap<>();
    public boolean isRoomVisible = true;
    public boolean isAtBottom = true;
    public GiftViewDialog giftViewDialog = null;
    public String pendantUrl = "";

    /**
     * The pending value is keyed by the current roomId. It reads 0 when that room has no entry.
     */
    public final long getPendingGiftValue() {
        Long value = pendingGiftMap.get(roomId);
        return value != null ? ValueOf.toLong(value) : 0L;
    }

    /**
     * This must stay the mirror of showGiftLayers. The isKeyboardShowing tag on giftAnimLayout is
     * set true here and false there, so the two calls must stay paired.
     */
    public final void hideGiftLayers() {


        if (fixedSeatCover != null)
            fixedSeatCover.setVisibility(View.GONE);

        if (apngImageView != null) {
            apngImageView.setVisibility(View.GONE);
        }

        if (mp4View != null) {
            mp4View.setVisibility(View.GONE);
        }
        if (giftAnimLayout != null) {
            giftAnimLayout.setVisibility(View.GONE);
            giftAnimLayout.setTag(R.id.isKeyboardShowing, true);
        }
    }

    /**
     * An already-showing dialog is left alone, so repeated taps never stack copies. Otherwise a
     * fresh dialog is built each time, and the topic argument is omitted when no room entity is
     * loaded.
     */
    public void showTopicEditDialog() {

        if (DialogFragmentUtils.isDialogShowing(topicEditDialog)) {
            return;
        }
        topicEditDialog = new TopicEditDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        if (chatRoomEntity != null) {
            bundle.putString("topic", chatRoomEntity.getTopic());
        }
        topicEditDialog.setArguments(bundle);
        topicEditDialog.setDismissListener(new TopicEditDialog.DismissListener() {
            @Override
            public void onDismiss() {
                // Closing the dialog reloads the bottom menu so it reflects any topic change.
                loadBottomMenu();
            }
        });
        topicEditDialog.show(getChildFragmentManager(), topicEditDialog.getFragmentTag());

    }

    @Override
    public void onPermissionRequest() {
        requestPermissionAndProceed();
    }


    public void loadDefaultBackground() {
        if (backgroundImage != null) {
            ImageLoader2.getInstance().loadResImage(backgroundImage, R.drawable.bg_chatroom_background_default);
        }
    }

    public boolean isTipsEnabled() {
        return tipsEnabled;
    }

    public boolean isAutoScrollEnabled() {
        return autoScrollEnabled;
    }

    /**
     * Adapter notifications go through UIHandler, since RecyclerView expects them on the main
     * thread and callers may be elsewhere.
     */
    @Override
    public void refreshMessageList() {
        UIHandler.run(() -> {
            if (msgListAdapter != null) {
                msgListAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onSendGiftSuccess() {
        if (giftViewDialog != null) {
            giftViewDialog.refreshSendGiftSuccess();
        }
    }

    @Override
    public void showTipToast() {
        ToastUtil.showToast(ResUtil.getString(R.string.a_1000108));
    }

    @Override
    public void onToolsRefresh() {
        refreshTools();

    }

    @Override
    public void checkShowAtHint() {
        // The @ hint needs loaded room info and only appears for game-template rooms or templates
        // 15 and 16.
        if (getChatRoomInfo() != null) {
            if (ChatRoomSeatManager.getInstance().isGameTemplateRoom()
                    || ChatRoomSeatManager.getInstance().getTemplate2() == 16
                    || ChatRoomSeatManager.getInstance().getTemplate2() == 15) {
                showAtHint();
            }
        }
    }

    /**
     * The hint is shown only from GONE, so calls while it is visible do not queue extra hide
     * callbacks. It hides after 3000 ms.
     */
    public void showTopHint() {
        if (seatCountText == null) return;
        if (seatCountText.getVisibility() == View.GONE) {
            seatCountText.setVisibility(View.VISIBLE);
            seatCountText.postDelayed(() -> hideTopHint(), 3000);
        }
    }

    public final void showGiftLayers() {
        if (fixedSeatCover != null) {
            fixedSeatCover.setVisibility(View.VISIBLE);
        }
        if (apngImageView != null) {
            apngImageView.setVisibility(View.VISIBLE);
        }
        if (mp4View != null) {
            mp4View.setVisibility(View.VISIBLE);
        }
        if (giftAnimLayout != null) {
            giftAnimLayout.setVisibility(View.VISIBLE);
            giftAnimLayout.setTag(R.id.isKeyboardShowing, false);
        }
    }

    public void shareRoom() {
        // Sharing silently does nothing unless both the replay module and room info are available.
        if (ModuleHolder.getInstance().getReplayModule() != null && getChatRoomInfo() != null) {
            String shareurl = getChatRoomInfo().getShareurl();
            Map map = new HashMap();
            map.put("room_id", String.valueOf(roomId));
            DynamicProxyExt ext = new DynamicProxyExt(DeepLinkBuilder.getSharedInstance().buildEnterChatroomLink(String.valueOf(roomId)));
            DynamicProxyEntity.Builder builder = new DynamicProxyEntity.Builder(2);
            builder.withTitle(getChatRoomInfo().getRoom().getTitle());
            builder.withImage(getChatRoomInfo().getRoom().getAvatar());
            builder.withExt(ext);
            DynamicProxyEntity entity = builder.build();
            ShareEntity entity1 = ShareEntityFactory.createFromUrl(shareurl);
            entity1.setDynamicProxyEntity(entity);
            entity1.setClick_type(16);
            entity1.setShareType("个人厅");
            entity1.setRoomID(roomId);
            // The share ext is a JSON object with the id as a string, e.g. roomId 123 gives
            // {"room_id":"123"}.
            entity1.setExt(JSON.toJSONString(map));
            NewPersonShareFragment fragment = NewPersonShareFragment.newInstance(entity1);
            fragment.show(getChildFragmentManager(), fragment.getFragmentTag());
        }
    }

    public void loadRechargeData() {

        // The early return happens only when firstButton exists. With a null button, both requests
        // below still run even though gifts are disabled.
        if (!AppConfig.isGiftEnabled()) {
            ImageButton button = firstButton;
            if (button != null) {
                button.setVisibility(View.GONE);
                return;
            }
        }

        // 首充
        if (isRoomVisible) {
            RechargeSyncModel.getInstance().loadFirstRecharge(ChatRoomFragment.this, new Observer<FirstrechargeBean>() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull FirstrechargeBean bean) {
                    // The response can arrive after the fragment is gone, so views are touched
                    // only while it is alive.
                    if (!isAlived()) return;
                    if (bean == null) return;

                    if (isMicAllowed()) {
                        ChatRoomFragment.setFirstRechargeBean(ChatRoomFragment.this, bean);
                        int buttonType = ChatRoomFragment.getFirstRechargeBean(ChatRoomFragment.this).getButton_type();
                        int recharge_alert = ChatRoomFragment.getFirstRechargeBean(ChatRoomFragment.this).getRecharge_alert();
                        int second = ChatRoomFragment.getFirstRechargeBean(ChatRoomFragment.this).getSeconds();
                        // A button_type of 0 hides the button, 1 shows the first-recharge icon,
                        // and any other value shows the time icon.
                        if (buttonType == 0) {
                            if (firstButton != null) {
                                firstButton.setVisibility(View.GONE);
                            }
                        } else {
                            if (firstButton != null) {
                                firstButton.setVisibility(View.VISIBLE);
                                firstButton.setBackgroundResource(buttonType == 1 ? R.drawable.icon_chat_room_first : R.drawable.icon_chat_room_time);
                            }

                            // recharge_alert 2 arms a delayed dialog after seconds*1000 ms, e.g.
                            // 15 gives 15000 ms, and useShortDelay forces 30000 ms. The product is
                            // an int before widening, so seconds must stay at or below 2147483 to
                            // stay positive. A zero or negative result arms no timer.
                            if (recharge_alert == 2) {
                                long time = second * 1000;
                                if (ChatRoomTipManager.useShortDelay) {
                                    time = 30 * 1000;
                                }
                                if (time > 0) {
                                    // While the float window is shown, any pending timer is
                                    // cancelled and cleared and no dialog is scheduled.
                                    if (ChatRoomFloatWindowManager.floatShown) {
                                        if (ChatRoomFragment.getRxTimer(ChatRoomFragment.this) != null) {
                                            ChatRoomFragment.getRxTimer(ChatRoomFragment.this).cancel();
                                            ChatRoomFragment.setRxTimer(ChatRoomFragment.this, (RxTimer) null);
                                        }
                                        return;
                                    }
                                    ChatRoomFragment.setRxTimer(ChatRoomFragment.this, new RxTimer());
                                    ChatRoomFragment.getRxTimer(ChatRoomFragment.this).delay(time, new RxTimer.RxAction() {
                                        @Override
                                        public void complete() {
                                            // floatShown is checked again when the timer fires,
                                            // because the float window may have opened during the
                                            // delay. The timer is then cancelled and cleared, so a
                                            // later load starts from a null timer.
                                            if (!ChatRoomFloatWindowManager.floatShown) {
                                                ChatRoomFragment fragment = ChatRoomFragment.this;
                                                ChatRoomFragment.showFirstRechargeDialog(fragment, false, ChatRoomFragment.getFirstRechargeBean(fragment));
                                            }
                                            if (ChatRoomFragment.getRxTimer(ChatRoomFragment.this) != null) {
                                                ChatRoomFragment.getRxTimer(ChatRoomFragment.this).cancel();
                                                ChatRoomFragment.setRxTimer(ChatRoomFragment.this, (RxTimer) null);
                                            }
                                        }


                                        @Override
                                        public void next(long number) {

                                        }
                                    });
                                }
                            }
                        }
                    }

                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

        RechargeSyncModel.getInstance().loadSyncData(1, this, new Observer<ChatRoomSyncData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ChatRoomSyncData bean) {
                if (!isAlived()) return;
                if (bean == null) return;

                // The sync-driven first-recharge UI runs only while audio is not ready and the mic
                // is allowed. The red-package handling below runs regardless.
                if (!ChatRoomFragment.isAudioReady(ChatRoomFragment.this) && isMicAllowed()) {
                    //房间内首充url
                    String buyFirstUrl = bean.getBuy_first_url2();
                    // A room status of 8 switches the tip image to buy_first_url instead of
                    // buy_first_url2.
                    if (ChatRoomSeatManager.getInstance().getRoomStatus() == 8) {
                        buyFirstUrl = bean.getBuy_first_url();
                    }
                    int buyFirst = ValueOf.toInt(bean.getBuy_first());
                    // The dialog needs isAdded(), because getChildFragmentManager() fails on a
                    // detached fragment. buy_first 3 without a URL shows nothing.
                    if (buyFirst == 3 && !StringUtils.isEmptyOrNullStr(buyFirstUrl) && isAdded()) {

                        ChatRoomFragment.setFirstTipDialog(ChatRoomFragment.this, new FirstTipDialog());
                        ChatRoomFragment.getFirstTipDialog(ChatRoomFragment.this).setImageUrl(buyFirstUrl);
                        ChatRoomFragment.getFirstTipDialog(ChatRoomFragment.this).show(getChildFragmentManager(), "firstTipDialog");
                    }

                    String alert720 = bean.getAndroid_620();
                    String alert1080 = bean.getAndroid_930();
                    String alert1920 = bean.getAndroid_1240();

                    // Each alert value is written only when non-empty, so an empty field keeps the
                    // previously cached value under that key.
                    if (!StringUtils.isEmptyOrNullStr(alert720)) {
                        MmkvHelper.putString("android_alert_720", alert720);
                    }
                    if (!StringUtils.isEmptyOrNullStr(alert1080)) {
                        MmkvHelper.putString("android_alert_1080", alert1080);
                    }
                    if (!StringUtils.isEmptyOrNullStr(alert1920)) {
                        MmkvHelper.putString("android_alert_1920", alert1920);
                    }

                    // buy_first is always persisted, but the button is visible only for the value
                    // 2.
                    MmkvHelper.putInt("buy_first", buyFirst);
                    if (firstButton != null) {
                        firstButton.setVisibility(buyFirst == 2 ? View.VISIBLE : View.GONE);
                    }
                }

                // Only a use_type of exactly "1" turns the red package into a synthetic gift with
                // gid -1. Any other response clears the current gift, so a stale package never
                // lingers.
                RedPackage money_detail = bean.getMoney_detail();
                if (money_detail != null && !StringUtils.isEmptyOrNullStr(money_detail.getUse_type())
                        && money_detail.getUse_type().equals("1")) {
                    GiftEntity gift = new GiftEntity();
                    gift.setGid(-1L);
                    gift.setName(money_detail.getHb_name());
                    gift.setGl_text(money_detail.getHb_txt());
                    gift.setTbl_https(money_detail.getHb_icon());
                    gift.setSl_https(money_detail.getHb_icon());
                    gift.setGift_status(3);
                    // update_time is the current epoch milliseconds as a string, so every sync
                    // yields a fresh value.
                    gift.setUpdate_time(ValueOf.toString(Long.valueOf(System.currentTimeMillis())));
                    GiftDataManager.getInstance().setCurrentGift(gift);
                } else {
                    GiftDataManager.getInstance().setCurrentGift((GiftEntity) null);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * This returns "" whenever pendantUrl is empty, and roomOwnerId stays "" when the room or
     * owner is missing. Example: pendantUrl "P", roomId 42, user 7, owner "9" gives
     * "P?roomId=42&userId=7&roomOwnerId=9". pendantUrl must not already carry a query string,
     * because "?" is appended unconditionally.
     */
    public String buildPendantUrl() {

        ChatRoomInfo chatRoomInfo = getChatRoomInfo();
        String roomOwnerId = "";
        if (chatRoomInfo != null) {
            ChatRoomEntity roomEntity = chatRoomInfo.getRoom();
            if (roomEntity != null) {
                ChatRoomUserEntity owner = roomEntity.getOwner();
                if (owner != null) {
                    roomOwnerId = owner.getId();
                }
            }
        }

        return TextUtils.isEmpty(pendantUrl) ? "" :
                (pendantUrl + "?roomId=" + roomId + "&userId=" + UserSession.getHxUserIdAsLong() + "&roomOwnerId=" + roomOwnerId);
    }

    /**
     * The tip is marked dismissed first, so it stays dismissed whichever branch runs. The saved
     * message is scrolled to only if it is still in the list and within the adapter's count. Every
     * other case falls back to the newest message and hides the @ tip.
     */
    public void scrollToLastReadMessage() {
        isMsgTipDismissed = true;
        hasNewMsg = false;
        if (ChatRoomPresenterView.getInstance().hasLastReadMessage()) {
            ChatRoomListMsgBean lastMsgBase = ChatRoomPresenterView.getInstance().getLastReadMessage();
            if (lastMsgBase != null) {
                int position = ChatRoomPresenterView.getInstance().indexOf(lastMsgBase);
                if (position != -1 && messageRecyclerView != null && messageRecyclerView.getAdapter().getItemCount() > position) {
                    // The 50 ms delay lets pending layout finish before scrolling. isAtBottom is
                    // left unchanged on this path.
                    messageRecyclerView.postDelayed(() -> messageRecyclerView.scrollToPosition(position), 50);
                } else {
                    scrollToLatestMessage();
                    isAtBottom = true;
                    if (atMsgTipView != null) {
                        atMsgTipView.setVisibility(View.GONE);
                    }
                }
            } else {
                scrollToLatestMessage();
                isAtBottom = true;
                if (atMsgTipView != null) {
                    atMsgTipView.setVisibility(View.GONE);
                }
            }
        } else {
            scrollToLatestMessage();
            isAtBottom = true;
            if (atMsgTipView != null) {
                atMsgTipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This is true for every template2 value except 12.
     */
    public final boolean isRegularTemplate() {
        return ChatRoomSeatManager.getInstance().getTemplate2() != 12;
    }

    /**
     * The default offset is 102 dp converted to pixels for the current screen density.
     */
    public int getDefaultOffset() {
        return DensityUtil.dip2px(102);
    }

    /**
     * Without a room entity the game view is left exactly as it was. Model types 7 and 9 show it
     * and all other types hide it.
     */
    public void updateGamePlayView() {
        ChatRoomEntity chatRoomEntity = getRoomEntity();
        if (chatRoomEntity == null) {
            return;
        }
        RoomModelBean roomModelBean = chatRoomEntity.getRoomModel();
        if (roomModelBean != null && (roomModelBean.getModelType() == 7 || roomModelBean.getModelType() == 9)) {
            showGamePlayView(roomModelBean.getModelType());
        } else {
            if (gamePlayView != null) {
                gamePlayView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The list sits above the interaction layout when it exists, otherwise above tvChat, and
     * always below the seat divider, with 10 dp above and below.
     */
    public void resetMessageListLayout() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (interactionLayout != null) {
            params.addRule(RelativeLayout.ABOVE, R.id.interaction_layout);
        } else {
            params.addRule(RelativeLayout.ABOVE, R.id.tvChat);
        }
        params.addRule(RelativeLayout.BELOW, R.id.seatBelowLine);
        params.setMargins(0, DensityUtil.dip2px(10),
                0, DensityUtil.dip2px(10));
        if (bottomSpaceView != null) {
            bottomSpaceView.setVisibility(View.GONE);
        }
        if (messageRecyclerView != null) {
            messageRecyclerView.setLayoutParams(params);
            // Template 20 keeps whatever top padding it already has. Game-template rooms get 0 and
            // all others get 12 dp.
            if (ChatRoomSeatManager.getInstance().getTemplate2() != 20) {
                messageRecyclerView.setPadding(0, ChatRoomSeatManager.getInstance().isGameTemplateRoom() ? 0 : DensityUtil.dip2px(12), 0, 0);
            }
            // With clipping off, items scroll through the padding area instead of being cut at it.
            messageRecyclerView.setClipToPadding(false);
        }
    }

    // 关闭礼物页面
    public boolean dismissGiftDialog() {
        if (giftViewDialog != null && giftViewDialog.isVisible()) {
            giftViewDialog.destory();
            giftViewDialog = null;
            return true;
        }
        return false;
    }

    /**
     * The stored message is cleared right after it is shown, so each pending toast appears once.
     */
    public final void showPendingCmdToast() {
        String msg = MmkvHelper.getString("chatroom_cmd_toast_msg", "");
        if (!StringUtils.isEmptyOrNullStr(msg)) {
            ToastUtil.showShort(msg);
            MmkvHelper.putString("chatroom_cmd_toast_msg", "");
        }
    }

    public final void attachFlipperGiftView() {
        flipperGiftView = (FlipperGiftView) findViewById(R.id.gift_effect_layout);
        // The flipper effect is attached only when the view exists and the room is not
        // special-layout, with templates 201 and 202 allowed despite being special.
        boolean attachFlipperGiftView = flipperGiftView != null && (!ChatRoomSeatManager.getInstance().isSpecialLayoutRoom()
                || ChatRoomSeatManager.getInstance().getTemplate2() == 201
                || ChatRoomSeatManager.getInstance().getTemplate2() == 202);
        if (attachFlipperGiftView) {
            GiftEffectHelper.getInstance().attach(messageRecyclerView, flipperGiftView);
        }

    }

    /**
     * This returns only when the fragment is not alive and the user is also not in the room.
     * Either condition alone lets the update proceed.
     */
    public void updateBackground() {
        if (!isAlived() && !ChatRoomSeatManager.getInstance().isInRoom()) {
            return;
        }
        if (getRoomEntity() != null && !StringUtils.isEmptyOrNullStr(getRoomEntity().getN_bg()) && getRoomEntity().getN_bg_type() != 0) {
            LogUtils.e("======getN_bg_type======" + getRoomEntity().getN_bg_type());
            LogUtils.e("======updateBackground======" + getRoomEntity().getN_bg());
            // Type 3 backgrounds play through surfaceView and all other non-zero types load as an
            // image. Exactly one of the two views is left visible.
            if (getRoomEntity().getN_bg_type() != 3) {
                if (surfaceView != null) {
                    surfaceView.setVisibility(View.GONE);
                }
                if (backgroundImage != null) {
                    backgroundImage.setVisibility(View.VISIBLE);
                    // Template 12 in a special-layout room always shows the default image,
                    // ignoring n_bg.
                    if (ChatRoomSeatManager.getInstance().getTemplate2() == 12 && ChatRoomSeatManager.getInstance().isSpecialLayoutRoom()) {
                        loadDefaultBackground();
                    } else {
                        ImageLoader2.getInstance().loadImage(backgroundImage, getRoomEntity().getN_bg(), R.drawable.bg_chatroom_background_default);
                    }
                }
            } else {
                if (surfaceView != null) {
                    surfaceView.setVisibility(View.VISIBLE);
                    surfaceView.setDataPath(getRoomEntity().getN_bg());
                }
                if (backgroundImage != null) {
                    backgroundImage.setVisibility(View.GONE);
                }
            }
        } else {
            if (surfaceView != null) {
                surfaceView.setVisibility(View.GONE);
            }
            if (backgroundImage != null) {
                backgroundImage.setVisibility(View.VISIBLE);
            }
            loadDefaultBackground();
        }
    }

    /**
     * All three buttons load the same gift_icon.webp asset, and each is skipped when its view is
     * absent.
     */
    public void loadGiftIcons() {
        if (giftButton2 != null) {
            ImageManager.loadUrl(SourceWrapper.assets("gift_icon.webp")).into(giftButton2);
        }
        if (buf2Button != null) {
            ImageManager.loadUrl(SourceWrapper.assets("gift_icon.webp")).into(buf2Button);
        }
        if (actionButton != null) {
            ImageManager.loadUrl(SourceWrapper.assets("gift_icon.webp")).into(actionButton);
        }
    }

}
