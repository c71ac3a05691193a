/*
 * Builds the chat room screen for a room type whose behaviour splits on isCompere(), which is true
 * when the seat manager reports role value 2. Those viewers get the close-room dialog, the
 * duration label, the PK status tag, a 5-second heartbeat and audio channel relay; other viewers
 * get the owner's photo album dialog and the fan-club button. applyRoomInfo is the main entry:
 * each room info reloads the host avatar, member count, rank banner, fan-club data and PK state. A
 * PK start command plays an animation, and its end opens the React Native PK plugin and starts the
 * relay. closePkView tears both down again and is reached from destory, onDestroy and the
 * "closePersonalLiveRNView" broadcast, whose receiver lives from onCreate to onDestroy.
 */
package com.evmebex.chatroom.fragment.chatroom;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.RnChatRoomManagerParams;
import com.evmebex.android.chatroom.RoomMember;
import com.evmebex.android.compare.CMD9034;
import com.evmebex.android.compare.CMD9515;
import com.evmebex.android.compare.CMD9516;
import com.evmebex.android.compare.CMD9517;
import com.evmebex.android.compare.CMD9518;
import com.evmebex.android.compare.CMD9520;
import com.evmebex.android.compare.FansteamInfoBean;
import com.evmebex.android.compare.FanstemMsg9129;
import com.evmebex.android.compare.PkInfo;
import com.evmebex.android.compare.RivalObsConfig;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomPhotoBean;
import com.evmebex.chatroom.entity.ChannelMediaConfig;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.RankConfigBean;
import com.evmebex.chatroom.entity.Speaking;
import com.evmebex.chatroom.view.compere.ChatRoomCompereTop3View;
import com.evmebex.chatroom.view.compere.ChatRoomDurationView;
import com.evmebex.chatroom.view.compere.PhotoDialogView;
import com.evmebex.chatroom.view.pk.PKViewAnimationLayout;
import com.evmebex.chatroom.view.rnview.RNPluginFrameLayout;
import com.evmebex.chatroom.view.rollingview.VerticalBannerView;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.reactnative.activity.LYGRNActivity;
import com.evmebex.reactnative.utils.NativeCallRn;
import com.evmebex.widgets.imageview.CircleImageView;

import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.QuietObserver;
import app.upload.RequestParams;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.chatroom.launch.ChatRoomUserOps;
import app.chatroom.launch.SystemNotificationForwarder;
import app.chatroom.ChatRoomPresenterView;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomMiscModel;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.api2.ChatRoomSeatModel;
import app.rank.banner.RankBannerAdapter;
import app.image.DrawableCallback;
import app.image.ImageLoader3;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.social.control.FocusModule;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.cache.MmkvHelper;
import com.evmebex.android.lib.utils.DensityUtil;
import app.velnedor.EmptyUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 雇主房间
 *
 */
public class ChatRoom4CompereFragment extends ChatRoomFragment {
    /**
     * Rolling rank banner filled by loadRankBanner; it is stopped and hidden whenever the rank
     * config comes back empty.
     */
    public VerticalBannerView rankBanner;
    /**
     * Shown and refreshed only for the compere in applyRoomInfo. Its presence also decides the
     * BELOW rule in resetMessageListLayout and the negative top margin in showPkView.
     */
    public ChatRoomDurationView durationView;
    public ChatRoomCompereTop3View top3View;
    /**
     * Shown by notifySpeakingUsers when the first-seat user is speaking, and hidden again when the
     * image loader reports a placeholder.
     */
    public ImageView hostWave;
    public CircleImageView hostIcon;
    /**
     * Holds at most one dialog: showPhotoDialog dismisses a showing instance before creating a new
     * one.
     */
    public PhotoDialogView photoDialog;
    /**
     * Hint shown to the compere until toggleMic runs with isFromUser false and stores the
     * "compare_tip_view" flag. onDestroy removes that flag, so the hint can show again on the next
     * room entry.
     */
    public ImageView compareTipView;
    /**
     * Visibility is set by updateFanButton and forced to GONE while the subscribe button is
     * visible.
     */
    public ImageView fanButton;
    /**
     * Text and background come from updatePkTag (room info) and pkCmd9517 (live status). A click
     * opens btnUrl.
     */
    public TextView pkTagView;

    /**
     * Registered in onCreate and unregistered in onDestroy. Intents that are null, have no action
     * or carry another action are ignored.
     */
    public BroadcastReceiver closePkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (StringUtils.isEmptyOrNullStr(action)) {
                return;
            }
            if (action.equals("closePersonalLiveRNView")) {
                closePkView();
            }
        }
    };

    /**
     * Kept in a field so the dialog's own button lambdas and destory can dismiss it.
     */
    public CommonDialog closeRoomDialog = null;
    public RankBannerAdapter rankAdapter = null;

    /**
     * Target opened when the PK tag is clicked. It is set from room info and from pkCmd9517; when
     * empty, the click falls back to the current room info's button URL.
     */
    public String btnUrl = "";

    //延时隐藏PK标签
    public Runnable hidePkTagRunnable = new Runnable() {
        @Override
        public void run() {
            if (pkTagView != null) {
                pkTagView.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Heartbeat timer created by startPkTimer for the compere, cancelled for others and in
     * onDestroy.
     */
    public RxTimer refreshTimer;
    public RNPluginFrameLayout rnFrameLayout;
    public PKViewAnimationLayout pkAnimationLayout;  //PK动画View
    /**
     * The mask paint, layer id and gradient are shared between the two callbacks of the
     * message-list decoration: the layer opened in onDraw is restored in onDrawOver.
     */
    public Paint maskPaint;                    //绘制透明区域
    public int saveLayerId;
    public LinearGradient fadeGradient;

    /**
     * 是否是雇主
     */
    public boolean isCompere() {
        // Reads the role on every call, so the result follows changes in the seat manager; callers
        // check it each time rather than caching it.
        return ChatRoomSeatManager.getInstance().getRole2() == 2;
    }

    /**
     * Overridden with an empty body, so this step builds no seat layout for this room type.
     */
    @Override
    public void initSeatsLayout() {
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadHostAvatar();
    }

    public final void loadFansteamInfo() {
        // On success the bean is stored in fansteamInfo. The bottom-bar fan button is told whether
        // to show and whether the club is open (open status not 0). The tip margin and
        // message-list layout are then recomputed, because both depend on that bean. The floating
        // fan button is hidden while the subscribe button is visible, or else set without
        // animation. If subscribeButton is null, neither branch runs.
        ChatRoomSeatModel.getInstance().loadFansteamInfo(this, roomId, new LoadingObserver<FansteamInfoBean>(null, bean -> {
            fansteamInfo = bean;
            if (fansteamInfo != null && bottomToolsView != null) {
                bottomToolsView.btnFanstemVisible(fansteamInfo.isShowFansButton(), fansteamInfo.getOpenStatus() != 0);
            }
            updateCompareTipPosition();
            resetMessageListLayout();
            //展示加入粉丝团
            if (subscribeButton != null && subscribeButton.getVisibility() == View.VISIBLE) {
                if (fanButton != null)
                    fanButton.setVisibility(View.GONE);
            } else {
                if (subscribeButton != null && subscribeButton.getVisibility() == View.GONE) {
                    updateFanButton(bean, false);
                }
            }
        }, throwable -> {
            // Failures only show the error message as a toast; fansteamInfo keeps its previous
            // value.
            ToastUtil.s(throwable.getErrorMsg());
        }));
    }

    @Override
    public void updateSubscribeButton() {
        // Same subscribe/fan-button rule as loadFansteamInfo, but this path lets updateFanButton
        // play the animated image.
        super.updateSubscribeButton();
        if (subscribeButton != null && subscribeButton.getVisibility() == View.VISIBLE) {
            if (fanButton != null) fanButton.setVisibility(View.GONE);
        } else {
            if (subscribeButton != null && subscribeButton.getVisibility() == View.GONE) {
                updateFanButton(fansteamInfo, true);
            }
        }
    }

    @Override
    public void applyRoomInfo(ChatRoomInfo roomInfo) {
        // The base applies the info first, then each dependent view reloads. loadFansteamInfo runs
        // before updateCompareTipPosition here, but its result arrives later and repositions the
        // tip again.
        super.applyRoomInfo(roomInfo);
        loadHostAvatar();
        updateRoomMemberCount();
        startPkTimer();
        loadRankConfig();
        loadFansteamInfo();
        // The compere sees the live duration label. Other viewers have it hidden and destroyed and
        // are offered the owner's photo album instead.
        if (isCompere()) {
            if (null != durationView) {
                durationView.setVisibility(View.VISIBLE);
                durationView.refreshDurationLabel(roomInfo.getLaunchedDuration());
            }
        } else {
            if (null != durationView) {
                durationView.setVisibility(View.GONE);
                durationView.destoryView();
            }
            requestPhotoAlbum();
        }
        updateCompareTipPosition();
        updatePkTag(roomInfo);
    }

    public final void updatePkTag(ChatRoomInfo roomInfo) {
        // Enables system notification forwarding on every call, including a null roomInfo;
        // onDestroy disables it again.
        SystemNotificationForwarder.getInstance().setEnabled(true);
        if (null != roomInfo) {
            btnUrl = roomInfo.getBtnUrl();
            final int singleState = roomInfo.getSinglePkState();
            if (null != pkTagView) {
                // Hidden first so that any state other than 2 or 3 leaves the tag gone.
                pkTagView.setVisibility(View.GONE);
            }
            // singlePkState 2 (matching) and 3 (inviting) show a tag to the compere only, while
            // state 4 (in PK) affects every viewer.
            if (singleState == 2) {
                //匹配中
                if (isCompere()) {
                    if (null != pkTagView) {
                        pkTagView.setVisibility(View.VISIBLE);
                        pkTagView.setText("PK  匹配中");
                        pkTagView.setBackgroundResource(R.drawable.shape_pk_match_bg);
                    }
                }
            } else if (singleState == 3) {
                //邀请中
                if (isCompere()) {
                    if (null != pkTagView) {
                        pkTagView.setVisibility(View.VISIBLE);
                        pkTagView.setText("PK  邀请中");
                        pkTagView.setBackgroundResource(R.drawable.shape_pk_invite_bg);
                    }
                }
            } else if (singleState == 4) {
                //PK中
                if (rnFrameLayout != null && rnFrameLayout.isHavedPK()) {
                    RequestParams params = RequestParams.create();
                    params.put("action", "EventRefreshPkPage");
                    NativeCallRn.event("kLYRNCommonNotification", params.toJson());
                } else {
                    showPkView();
                }
            }
        }
    }

    /**
     * Called on each timer tick. It issues getRoomBanner for the current room and ignores the
     * result and any error, so the request itself is the only effect.
     */
    public final void requestRoomHeartbeat() {
        final int toInt = ValueOf.toInt(ChatRoomSeatManager.getInstance().getRoomId());
        ChatRoomModel.getInstance().getRoomBanner(this, toInt, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void closePkView() {
        // The listener set in showPkAnimation is cleared before destroyView, so its end callback
        // is detached from the layout before teardown.
        if (pkAnimationLayout != null) {
            pkAnimationLayout.setVisibility(View.GONE);
            pkAnimationLayout.setOnPKCallbackListenter(null);
            pkAnimationLayout.destroyView();
        }
        if (rnFrameLayout != null) {
            rnFrameLayout.destroyRnFragment();
            rnFrameLayout.setVisibility(View.GONE);
        }
        if (pkTagView != null) {
            pkTagView.setVisibility(View.GONE);
        }
        // Stops the relay for every viewer, whether or not this one started it.
        stopChannelRelayIfNeeded();
        LogUtils.e("closePkView===================>");
    }

    /**
     * Does nothing when no voice service is bound. A RemoteException from the Binder call is
     * printed and swallowed.
     */
    public final void stopChannelRelayIfNeeded(){
        VoiceService2 chatRoomService = ChatRoomServiceManager.getInstance().getChatRoomService();
        if (null != chatRoomService) {
            try {
                chatRoomService.stopChannelRelay();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from every applyRoomInfo, so the running check prevents stacking timers. Each tick,
     * every 5000 ms, calls requestRoomHeartbeat. A non-compere cancels an existing timer but keeps
     * the field.
     */
    public final void startPkTimer() {
        if (isCompere()) {
            if (null != refreshTimer && refreshTimer.isRunning()) {
                return;
            }
            refreshTimer = new RxTimer();
            refreshTimer.interval(5000, new RxTimer.RxAction() {
                @Override
                public void next(long number) {
                    requestRoomHeartbeat();
                }
            });
        } else {
            if (null != refreshTimer) {
                refreshTimer.cancel();
            }
        }
    }

    public final void updateCompareTipPosition() {
        // Runs only until the "compare_tip_view" flag is stored and only for the compere. It never
        // hides the tip itself.
        if (!MmkvHelper.getBooleanOrDefault("compare_tip_view", false)) {
            if (isCompere()) {
                if (null != compareTipView) {
                    compareTipView.setVisibility(View.VISIBLE);
                    float density = DensityUtil.scale();
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) compareTipView.getLayoutParams();
                    // Margins depend on screen density and on whether the fan button takes space.
                    // Density 2.0 with the button gives a right margin of 102 dp and a bottom
                    // margin of 9 dp. Density 2.8 without it gives 34 dp. Exactly 2.5, or 3.0 and
                    // above, falls to the last branch (78 dp or 32 dp). Only the first branch sets
                    // bottomMargin.
                    if (density < 2.5) {
                        if (null != fansteamInfo && fansteamInfo.isShowFansButton()) {
                            lp.rightMargin = DensityUtil.dp2px(102);
                        } else {
                            lp.rightMargin = DensityUtil.dp2px(44);
                        }
                        lp.bottomMargin = DensityUtil.dp2px(9);
                    } else if (density > 2.5 && density < 3.0) {
                        if (null != fansteamInfo && fansteamInfo.isShowFansButton()) {
                            lp.rightMargin = DensityUtil.dp2px(82);
                        } else {
                            lp.rightMargin = DensityUtil.dp2px(34);
                        }
                    } else {
                        if (null != fansteamInfo && fansteamInfo.isShowFansButton()) {
                            lp.rightMargin = DensityUtil.dp2px(78);
                        } else {
                            lp.rightMargin = DensityUtil.dp2px(32);
                        }
                    }
                    compareTipView.setLayoutParams(lp);
                }
            }
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_chat_room_4_compere;
    }

    @Override
    public void open() {
        stopParticles();
    }

    @Override
    public void initWidgets() {
        // The base widgets are resolved first, because later steps use base fields such as
        // messageRecyclerView and rollingView.
        super.initWidgets();
        hostIcon = (CircleImageView) findViewById(R.id.compere_host_icon);
        if (hostIcon != null) hostIcon.setOnClickListener(v -> onHostClick());
        hostWave = (ImageView) findViewById(R.id.compere_host_wave);
        top3View = (ChatRoomCompereTop3View) findViewById(R.id.compere_topview);
        pkTagView = (TextView) findViewById(R.id.new_pk_tag);
        if (null != pkTagView) {
            pkTagView.setOnClickListener(v -> {
                // Prefers the URL stored from the latest PK status and falls back to the room
                // info's URL; if both are empty the click does nothing.
                String heatTargetUrl = btnUrl;
                if (StringUtils.isEmptyOrNullStr(heatTargetUrl)) {
                    if (null != getChatRoomInfo()) {
                        heatTargetUrl = getChatRoomInfo().getBtnUrl();
                    }
                }
                if (!StringUtils.isEmptyOrNullStr(heatTargetUrl)) {
                    GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                    if (giftModule != null) {
                        giftModule.requestGiftWithListener(AppManager.getAppManager().topActivity(), heatTargetUrl, "", null);
                    }
                }
            });
        }
        if (top3View != null) {
            top3View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only users with an elevated seat role can open room management from the
                    // top-3 view.
                    if (ChatRoomSeatManager.getInstance().hasElevatedRole()) {
                        openManageRoom();
                    }
                }
            });
        }

        //消息列表顶部渐隐
        setupRankDecoration();

        // The base rolling view is destroyed and hidden because this layout shows rankBanner
        // instead; requestWeeklyStarRolling is also emptied.
        if (rollingView != null) {
            rollingView.destory();
            rollingView.setVisibility(View.GONE);
        }

        rankBanner = (VerticalBannerView) findViewById(R.id.compare_week_rank);
        durationView = (ChatRoomDurationView) findViewById(R.id.duration_lauch_view);
        compareTipView = (ImageView) findViewById(R.id.compare_tip_view);
        if (compareTipView != null) {
            compareTipView.setVisibility(View.GONE);
        }
        fanButton = (ImageView) findViewById(R.id.fan_btn);
        // Tapping the fan button opens the fan-club flow through stopParticles.
        fanButton.setOnClickListener(v -> {
            stopParticles();
        });

        // The PK plugin frame and the animation layout start hidden and appear only through
        // showPkView and showPkAnimation.
        rnFrameLayout = (RNPluginFrameLayout) findViewById(R.id.rnFrameLayout);
        if (null != rnFrameLayout) {
            rnFrameLayout.setVisibility(View.GONE);
        }

        pkAnimationLayout = (PKViewAnimationLayout) findViewById(R.id.pkviewlayout);
        if (null != pkAnimationLayout) {
            pkAnimationLayout.setVisibility(View.GONE);
        }
    }


    //消息列表顶部渐隐遮罩
    public void setupRankDecoration() {
        // Without the recycler view, no decoration or paint is set up.
        if (messageRecyclerView == null) {
            return;
        }

        maskPaint = new Paint();

        messageRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {


            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                saveLayerId = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), maskPaint, Canvas.ALL_SAVE_FLAG);
            }

            @Override
            public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(canvas, parent, state);
                PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
                maskPaint.setXfermode(xfermode);
                fadeGradient = new LinearGradient(0, 0, 0, 90, new int[]{Color.TRANSPARENT, Color.WHITE}, null, Shader.TileMode.CLAMP);
                maskPaint.setXfermode(xfermode);
                maskPaint.setShader(fadeGradient);

                canvas.drawRect(0, 0, parent.getRight(), 200, maskPaint);

                // The xfermode is cleared before the layer is restored, so the shared paint
                // carries no DST_IN mode into the next frame's saveLayer call.
                maskPaint.setXfermode(null);
                canvas.restoreToCount(saveLayerId);

            }
        });
    }

    @Override
    public void minimizeAndFinish() {
        // The compere must confirm in a dialog, because closing forces every user out. Other roles
        // minimize through the base.
        if (isCompere()) {
            CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
            builder.setDarkTheme(true);
            builder.setTitle("关闭房间");
            builder.setContent("关闭房间后，房间内所有用户会被强制退出");
            builder.setPositiveButton("关闭房间", v -> {
                closeRoom();
                if (null != closeRoomDialog) {
                    closeRoomDialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", v -> {
                if (null != closeRoomDialog) {
                    closeRoomDialog.dismiss();
                }
            });
            closeRoomDialog = builder.show();
        } else {
            super.minimizeAndFinish();
        }
    }

    public final void closeRoom() {
        // The flag is persisted before the request. The presenter call chosen depends on role
        // value 4, and both receive the room id built into extraParams.
        MmkvHelper.putBoolean("isUserCloseChatRoom", true);
        extraParams = new HashMap<String, Object>();
        extraParams.put("room_id", roomId);
        if (ChatRoomSeatManager.getInstance().getRole2() == 4) {
            presenter.loadRoomConfig();
        } else {
            presenter.loadRoomByName(JSON.toJSONString(extraParams));
        }
        // The loading dialog is shown right after the request is issued; the presenter's response
        // path is expected to dismiss it.
        showDefaultLoadingDialog(getActivity());
    }

    @Override
    public void onHostClick() {
        // A non-compere opens the owner's user card; the compere opens room management instead.
        if (!isCompere()) {
            String ownerId = "" + ChatRoomSeatManager.getInstance().getOwnerId();
            if (!StringUtils.isEmpty(ownerId)) {
                ChatRoomUserOps.getInstance().showUserCardWithFlags("" + ChatRoomSeatManager.getInstance().getRoomId(), "" + ownerId, true, true);
            }
        } else {
            openManageRoom();
        }
    }

    @Override
    public void destory() {
        // The dialog is dismissed before the fragment is torn down. closePkView runs here and
        // again in onDestroy.
        if (null != closeRoomDialog && closeRoomDialog.isShowing()) {
            closeRoomDialog.dismiss();
        }
        closePkView();
        super.destory();
    }

    @Override
    public final void updateRoomMemberCount() {
        // The room id string is converted to int. The returned member data goes straight to the
        // top-3 view, and errors are ignored.
        final int toInt = ValueOf.toInt(ChatRoomSeatManager.getInstance().getRoomId());
        ChatRoomModel.getInstance().getRoomMemberById(this, toInt, new Observer<RoomMember>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RoomMember roomMember) {
                if (top3View != null) {
                    top3View.updateRoomMember(roomMember);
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

    public final void loadHostAvatar() {
        // Uses the first-seat user as host, and needs both that user and hostIcon to be non-null.
        ChatRoomUserEntity host = ChatRoomSeatManager.getInstance().getFirstUser();
        if (host != null && hostIcon != null) {
            ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(host.getAvatar())
                    .getStyleBuilder();
            imageRequestBuilder.setBorderColor(R.drawable.default_avatar);
            imageRequestBuilder.build().load3(hostIcon);
        }
    }

    @Override
    public void requestWeeklyStarRolling() {
        //不作滚动
    }

    public final void showPhotoDialog(ChatRoomPhotoBean chatRoomPhotoBean) {
        // A showing dialog is dismissed and dropped before replacement, so two album dialogs never
        // stack.
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismissAllowingStateLoss();
            photoDialog = null;
        }

        photoDialog = PhotoDialogView.newInstance(roomId, chatRoomPhotoBean);
        photoDialog.setOnPhotoClickListener(new PhotoDialogView.PhotoClickListener() {
            @Override
            public void onPhotoClick() {
                // Clicking a photo closes the dialog and toggles following the room owner, tagged
                // with the album-widget source label.
                if (photoDialog != null)
                    photoDialog.dismissAllowingStateLoss();

                FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                if (focusModule != null) {
                    String ownerId = "" + ChatRoomSeatManager.getInstance().getOwnerId();
                    focusModule.focusUserOrCancel(AppManager.getAppManager().topActivity(), ownerId, "个人厅相册挂件", false);
                }
            }
        });

        // The dialog is created in any case but shown only while the fragment is attached.
        if (isAdded()) {
            photoDialog.show(AppManager.getAppManager().topActivity(), "PhotoDialogView");
        }
    }

    public final void requestPhotoAlbum() {
        // Requested for non-compere viewers on each applyRoomInfo. A null bean or an error is
        // ignored; otherwise the dialog opens or replaces the previous one.
        ChatRoomMiscModel.getInstance().loadRoomPhoto(null, roomId, new QuietObserver<>(null, chatRoomPhotoBean -> {
            if (chatRoomPhotoBean == null) {
                return;
            }
            LogUtils.e("=======", chatRoomPhotoBean);
            showPhotoDialog(chatRoomPhotoBean);
        }, t -> {
        }));
    }

    @Override
    public void loadRankConfig() {
        ChatRoomModel.getInstance().getRoomRankConfig(this, ValueOf.toInt(roomId), 20, new Observer<List<RankConfigBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<RankConfigBean> rankConfigBeans) {
                // A non-empty list fills the banner. A null or empty list stops and hides it,
                // while an error leaves the banner as it was.
                if (rankConfigBeans != null && rankConfigBeans.size() > 0) {
                    loadRankBanner(rankConfigBeans);
                } else {
                    //没有数据就不显示
                    if (rankBanner != null) {
                        rankBanner.stop();
                        rankBanner.setVisibility(View.GONE);
                    }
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

    public final void loadRankBanner(List<RankConfigBean> rankBean) {
        if (rankBean != null && !rankBean.isEmpty()) {
            if (rankBanner != null) {
                rankBanner.setVisibility(View.VISIBLE);
            }
            // The adapter is built once, and the 4000 ms gap, 1000 ms animation and start are
            // applied only then. Later lists only swap the data through updateData.
            if (rankAdapter == null) {
                rankAdapter = new RankBannerAdapter(rankBean);
                rankAdapter.setListener(new RankBannerAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(RankConfigBean bean) {
                        onRankItemClick(bean, null);
                    }
                });
                rankBanner.setAdapter(rankAdapter);
                rankBanner.setGap(4000);
                rankBanner.setAnimDuration(1000);
                rankBanner.start();
            } else {
                rankAdapter.updateData(rankBean);
            }
        } else {
            if (rankBanner != null) {
                rankBanner.stop();
                rankBanner.setVisibility(View.GONE);
            }
        }
    }

    //更新粉丝团状态
    public final void updateFanButton(FansteamInfoBean bean, boolean isAnim) {
        // Returns without changes when the bean or its user is missing. Any other call sets
        // visibility from the club state, the join state and the role.
        if (bean == null || bean.getUser() == null) {
            return;
        }

        // A closed club (open status 0) hides the button for everyone.
        if (bean.getOpenStatus() == 0) {
            if (fanButton != null) fanButton.setVisibility(View.GONE);
            return;
        }

        FansteamInfoBean.FanUser user = bean.getUser();
        // A member sees the button only when the bean allows it and they are not the compere. It
        // shows their level icon at 40 by 24 dp, or the default image when the icon URL is empty.
        if (user != null && user.isAddFans()) {
            if (fanButton != null && bean.isShowFansButton() && bean.getUser() != null && !isCompere()) {
                fanButton.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmptyOrNullStr(bean.getUser().getLvIcon())) {
                    ImageLoader3 fansIcon = ImageManager.loadUrl(bean.getUser().getLvIcon())
                            .getStyleBuilder()
                            .build();
                    fansIcon.setSize(DensityUtil.dp2px(40), DensityUtil.dp2px(24));
                    fansIcon.load3(fanButton);
                } else {
                    fanButton.setImageResource(R.drawable.unin_fans);
                }
            } else {
                if (fanButton != null) fanButton.setVisibility(View.GONE);
            }
        } else {
            // A non-member who is not the compere sees the join button, animated from the bundled
            // webp when isAnim is set and static otherwise.
            if (fanButton != null && !isCompere()) {
                fanButton.setVisibility(View.VISIBLE);
                if (isAnim) {
                    ImageRequestBuilder fansIcon = ImageManager.loadUrl(SourceWrapper.assets("fan_btn_effect.webp")).getStyleBuilder();
                    fansIcon.setPlaceholderRes(1);
                    fansIcon.setBorderColor(R.drawable.unin_fans);
                    fansIcon.build().load3(fanButton);
                } else {
                    fanButton.setImageResource(R.drawable.unin_fans);
                }
            } else {
                if (fanButton != null) fanButton.setVisibility(View.GONE);
            }
        }
    }


    public void showPkView() {
        // The tag is hidden because the PK page replaces it.
        if (null != pkTagView) {
            pkTagView.setVisibility(View.GONE);
        }
        if (null != rnFrameLayout) {
            // Any existing RN fragment is destroyed before the "PK" plugin is initialised again,
            // so repeated calls rebuild it rather than adding a second one.
            rnFrameLayout.destroyRnFragment();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rnFrameLayout.getLayoutParams();
            // When the duration label is visible, the frame is pulled up by 20 dp.
            if (null != durationView && durationView.getVisibility() == View.VISIBLE) {
                lp.topMargin = DensityUtil.dip2px(-20);
                rnFrameLayout.setLayoutParams(lp);
            }
            rnFrameLayout.setVisibility(View.VISIBLE);
            rnFrameLayout.initRnPluginView(this, roomId, "PK");
        }
    }

    public final void showPkAnimation(final CMD9034 cmd9034) {
        if (null != pkAnimationLayout) {
            // The listener is installed before the animation starts so that its end callback is in
            // place.
            pkAnimationLayout.setOnPKCallbackListenter(new PKViewAnimationLayout.PKAnimationListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {
                    // At the end of the animation the PK page opens, the relay config is pushed
                    // for the compere, and the animation layout is hidden, unhooked and destroyed.
                    showPkView();
                    if (null != cmd9034) {
                        pushMediaConfig(cmd9034.getPkInfos());
                    }
                    if (null != pkAnimationLayout) {
                        pkAnimationLayout.setVisibility(View.GONE);
                        pkAnimationLayout.setOnPKCallbackListenter(null);
                        pkAnimationLayout.destroyView();
                    }
                }
            });
            pkAnimationLayout.setVisibility(View.VISIBLE);
            pkAnimationLayout.updateAnimalLayout(cmd9034);
        }
    }

    public final void pushMediaConfig(List<PkInfo> pkInfoList) {
        // Only the compere relays audio, and a null or empty list does nothing.
        if (!isCompere()) {
            return;
        }
        if (null == pkInfoList || pkInfoList.size() == 0) {
            return;
        }
        ChannelMediaConfig channelMediaConfig = new ChannelMediaConfig();
        Map<String, ChannelMediaConfig.MediaInfo> mediaInfoMap = new HashMap<>();
        for (PkInfo pkInfo : pkInfoList) {
            // Uses the first entry whose room matches this room and whose user is the current
            // user. For [rival entry, own entry], the rival entry is skipped and the own entry is
            // used. Its own channel becomes the source, and its rival channel becomes the single
            // destination, keyed by channel name.
            if (pkInfo.getRoomId() == roomId && pkInfo.getUserId() == UserSession.getHxUserIdAsLong()) {
                RivalObsConfig selfInfo = pkInfo.getObsConfig();
                if (null != selfInfo) {
                    ChannelMediaConfig.MediaInfo mediaInfo = new ChannelMediaConfig.MediaInfo();
                    mediaInfo.setChannelName(selfInfo.getChannelName());
                    mediaInfo.setToken(selfInfo.getToken());
                    mediaInfo.setUid(selfInfo.getUid());
                    channelMediaConfig.setSrcInfo(mediaInfo);
                }
                RivalObsConfig rivalObsConfig = pkInfo.getDesObsConfig();
                if (null != rivalObsConfig) {
                    ChannelMediaConfig.MediaInfo mediaInfo2 = new ChannelMediaConfig.MediaInfo();
                    mediaInfo2.setChannelName(rivalObsConfig.getChannelName());
                    mediaInfo2.setToken(rivalObsConfig.getToken());
                    mediaInfo2.setUid(rivalObsConfig.getUid());
                    mediaInfoMap.put(rivalObsConfig.getChannelName(), mediaInfo2);
                    channelMediaConfig.setDestInfos(mediaInfoMap);
                }
                break;
            }
        }
        // If no entry matched, startChannelRelay still receives a config with no source or
        // destination set.
        VoiceService2 chatRoomService = ChatRoomServiceManager.getInstance().getChatRoomService();
        if (null != chatRoomService) {
            try {
                chatRoomService.startChannelRelay(channelMediaConfig);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks on the debug view are swallowed; every other view goes to the base handler.
        if (view.getId() != R.id.tvDebug) {
            super.onClick(view);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Registered here and unregistered in onDestroy.
        BroadcastCenter.getInstance().registerReceiver(closePkReceiver, "closePersonalLiveRNView");
    }

    @Override
    public void onDestroy() {
        // Teardown happens before super.onDestroy. It covers PK views, notification forwarding,
        // the duration label, the heartbeat timer and the rank banner. Removing the tip flag lets
        // the hint return next time.
        closePkView();
        SystemNotificationForwarder.getInstance().setEnabled(false);
        if (null != durationView) {
            durationView.setVisibility(View.GONE);
            durationView.destoryView();
        }
        if (null != refreshTimer) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (rankBanner != null) {
            rankBanner.stop();
            rankBanner.setVisibility(View.GONE);
        }
        MmkvHelper.remove("compare_tip_view");
        BroadcastCenter.getInstance().unregisterReceiver(closePkReceiver);
        super.onDestroy();
    }

    @Override
    public void openManageRoom() {
        // Returns silently when room info or its room entity is missing.
        ChatRoomInfo chatRoomInfo = getChatRoomInfo();
        if (chatRoomInfo == null) {
            return;
        }
        ChatRoomEntity room = chatRoomInfo.getRoom();
        if (room == null) {
            return;
        }
        RnChatRoomManagerParams params = new RnChatRoomManagerParams();
        params.setRoomId("" + room.getId());
        params.setRoomIcon(room.getAvatarBig() != null ? room.getAvatarBig() : room.getAvatar());
        params.setRoomName(room.getTitle());
        params.setTopic(room.getTopic());
        if (EmptyUtils.isNotEmpty(room.getTag())) {
            params.setRoomTag(room.getTag().get(0));
        } else {
            params.setRoomTag("");
        }
        // realTemplate prefers the seat manager's template2 unless it is 0. For room template 7
        // with template2 0, realTemplate and roomTemplate are "7" and dateMode is "1". If the seat
        // manager's info marks a wedding, roomTemplate becomes "9" and dateMode "0", but
        // realTemplate stays "7".
        if (ChatRoomSeatManager.getInstance().getTemplate2() == 0) {
            params.setRealTemplate("" + room.getTemplate());
        } else {
            params.setRealTemplate("" + ChatRoomSeatManager.getInstance().getTemplate2());
        }
        params.setRoomTemplate("" + room.getTemplate());
        params.setRoomWelcome(room.getWelcome());
        params.setRoomManagers("" + room.getManagers().size());
        params.setUserRole("" + room.getRole());
        // isHostSeat is "1" only when the current user holds the first seat.
        if (!TextUtils.isEmpty(ChatRoomSeatManager.getInstance().getFirstUserId())
                && UserSession.getHxUserId().equals(ChatRoomSeatManager.getInstance().getFirstUserId())) {
            params.setIsHostSeat("1");
        } else {
            params.setIsHostSeat("0");
        }
        if (room.getTemplate() == 7) {
            params.setDateMode("1");
        } else {
            params.setDateMode("0");
        }
        ChatRoomInfo currentInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
        if (currentInfo != null && currentInfo.getWeddingEntity() != null && currentInfo.getWeddingEntity().isWedding() == 1) {
            params.setRoomTemplate("9");
            params.setDateMode("0");
        }
        if (currentInfo != null && currentInfo.getRoom() != null) {
            params.setMaxManage(currentInfo.getRoom().getMaxManage());
        }
        try {
            // The parameters go to the management RN scene as JSON; a serialization or launch
            // failure is printed and swallowed.
            String json = GSON.create().json(params);
            openRnActivity(getContext(), json, "SCENE_ROOM_MANAGE_MEMBER");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setBannerVisible(boolean isShow) {
        // Showing the banner area brings back the fan button with its animation, and hiding it
        // hides the button.
        super.setBannerVisible(isShow);
        if (isShow) {
            updateFanButton(fansteamInfo, true);
        } else {
            if (null != fanButton) fanButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifySpeakingUsers(final Speaking speaking) {
        // The previous computation is disposed first, so only the latest speaking snapshot reaches
        // onNext.
        if (disposableObserver != null && !disposableObserver.isDisposed()) {
            disposableObserver.dispose();
        }
        disposableObserver = RxUtils.computation(this, new RxUtils.RxSimpleTask<List<String>>() {
            @Override
            public List<String> doSth(Object... objects) {
                // Collects the keys of the speaking map as user ids; a null or empty map yields an
                // empty list, which onNext drops.
                if (speaking != null && speaking.getSpeakingHashMap() != null && !speaking.getSpeakingHashMap().isEmpty()) {
                    List<String> ids = new ArrayList();
                    Set<Map.Entry<String, Long>> set = speaking.getSpeakingHashMap().entrySet();
                    Iterator iterator = set.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        ids.add((String) entry.getKey());
                    }
                    return ids;
                }
                return getDefault();
            }

            @Override
            public List<String> getDefault() {
                return new ArrayList<>();
            }

            @Override
            public void onNext(List<String> ids) {
                if (ids == null || ids.size() == 0) {
                    return;
                }

                //显示波纹
                Map<String, Object> params = new HashMap();
                params.put("userIds", ids);
                // Every speaking id is sent to the RN layer for seat voice ripples.
                sendRnNotification("emitterUserVoicePrint", params);

                // The host wave appears only when the host is among the speakers.
                if (ids.contains(ChatRoomSeatManager.getInstance().getFirstUserId()) && hostWave != null) {
                    hostWave.setVisibility(View.VISIBLE);
                    ImageRequestBuilder imageReq = ImageManager.loadUrl(SourceWrapper.assets("compare_seat_wave.webp")).getStyleBuilder();
                    imageReq.setPlaceholder(3);
                    imageReq.build()
                            .load2(hostWave, new DrawableCallback() {
                                @Override
                                public void onPlaceholder(Drawable placeholder) {
                                    super.onPlaceholder(placeholder);
                                    if (hostWave != null) {
                                        hostWave.setVisibility(View.GONE);
                                    }
                                }
                            });
                }
            }
        });
    }

    @Override
    public void showHeader() {
        // Rapid repeat taps are ignored.
        if (DoubleClickCheck.isFastDoubleClick()) {
            return;
        }

        try {
            // The three badge views are hidden and cleared before the gift panel opens.
            if (badgeGift != null) {
                badgeGift.hidden();
                badgeGift = null;
            }

            if (badgeView != null) {
                badgeView.hidden();
                badgeView = null;
            }

            if (badgeMore != null) {
                badgeMore.hidden();
                badgeMore = null;
            }

            List<ChatRoomUserEntity> users = new ArrayList<>();
            ChatRoomUserEntity owner = ChatRoomSeatManager.getInstance().getFirstUser();
            if (owner != null) {
                String ownerId = owner.getId();
                // The owner is preselected as gift receiver unless the owner is the current user.
                // In that case, or with no owner, the panel opens with an empty list.
                if (!StringUtils.isEmptyOrNullStr(ownerId) && !ownerId.equals(UserSession.getHxUserId())) {
                    owner.setSelected(true);
                    users.add(owner);
                }
            }
            showGiftPanel(users, 0, 0, "礼物");
        } catch (Exception ignored) {

        }
    }

    public final int getPkTagBackground(int status) {
        // Maps PK status codes from pkCmd9517: 1 is matching, 2 is inviting, 3 and 4 use the
        // status background, and any other value gives 0, which removes the background. These
        // codes differ from singlePkState in updatePkTag, where matching is 2.
        return status == 1 ? R.drawable.shape_pk_match_bg
                : status == 2 ? R.drawable.shape_pk_invite_bg : status != 3 && status != 4 ? 0 : R.drawable.shape_pk_status_bg;
    }

    @Override
    public void onLostConnect() {
        super.onLostConnect();
        // Only the compere gets the network-loss toast.
        if (isCompere()) {
            ToastUtil.s("网络断开了，试试切换下网络吧");
        }
    }

    @Override
    public void stopParticles() {
        // A closed club (open status 0) shows its error text if any and stops. A null fansteamInfo
        // falls through and still opens the panel.
        if (null != fansteamInfo) {
            if (fansteamInfo.getOpenStatus() == 0) {
                if (!StringUtils.isEmptyOrNullStr(fansteamInfo.getErrToast())) {
                    ToastUtil.s(fansteamInfo.getErrToast());
                }
                return;
            }
        }
        // The room id is inserted unquoted into the route JSON, so room 123 produces
        // {"roomId":123}.
        String targetUrl = "evmebex://globalFloatRNView?result={\"routeName\":\"FAN_CLUB\",\"json\":{\"roomId\":" + roomId + "}}";
        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
        if (giftModule != null) {
            giftModule.requestGiftWithListener(AppManager.getAppManager().topActivity(), targetUrl, "粉丝团", null);
        }
    }

    @Override
    public void resetMessageListLayout() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // The list sits above the interaction layout when it exists, otherwise above the chat
        // input.
        if (null != interactionLayout) {
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.interaction_layout);
        } else {
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.tvChat);
        }

        if (null != durationView) {
            layoutParams.addRule(RelativeLayout.BELOW, R.id.duration_lauch_view);
        } else {
            layoutParams.addRule(RelativeLayout.BELOW, R.id.seatBelowLine);
        }


        if (rnFrameLayout != null) {
            layoutParams.addRule(RelativeLayout.BELOW, R.id.rnFrameLayout);
        } else {
            layoutParams.addRule(RelativeLayout.BELOW, R.id.seatBelowLine);
        }


        // A 10 dp margin is added top and bottom, and the bottom spacer is hidden.
        layoutParams.setMargins(0, DensityUtil.dip2px(10), 0, DensityUtil.dip2px(10));
        if (null != bottomSpaceView) {
            bottomSpaceView.setVisibility(View.GONE);
        }
        if (null != messageRecyclerView) {
            messageRecyclerView.setLayoutParams(layoutParams);

            // Template2 value 20 keeps the existing padding. Otherwise the top padding is 12 dp,
            // or 0 in game-template rooms. clipToPadding false lets rows scroll through that
            // padding.
            if (ChatRoomSeatManager.getInstance().getTemplate2() != 20) {
                messageRecyclerView.setPadding(0, ChatRoomSeatManager.getInstance().isGameTemplateRoom() ? 0 : DensityUtil.dip2px(12), 0, 0);
            }

            messageRecyclerView.setClipToPadding(false);
        }
    }

    @Override
    public void toggleMic(boolean isMute, boolean isFromUser) {
        super.toggleMic(isMute, isFromUser);
        // Only mic changes not made by the user store the tip flag and hide the hint.
        if (!isFromUser) {
            MmkvHelper.putBoolean("compare_tip_view", true);
            if (null != compareTipView) {
                compareTipView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setBottomLayoutForKeyboard(boolean isTop, boolean isKeyboardHide) {
        try {
            if (isTop) {
                // The original params are saved only when none are stored, so repeated raise calls
                // keep the first original.
                if (flipperGiftView != null && layoutParams == null) {
                    /*保存原始位置*/
                    layoutParams = flipperGiftView.getLayoutParams();
                }
                /*创建RelativeLayout的布局*/
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // The gift flipper is pinned to the bottom, 390 dp up when the keyboard is hidden
                // and 360 dp when it is shown.
                if (isKeyboardHide) {
                    params.bottomMargin = DensityUtil.dip2px(390);
                } else {
                    params.bottomMargin = DensityUtil.dip2px(360);
                }

                if (flipperGiftView != null) {
                    /*设置位置紧邻键盘的上面*/
                    flipperGiftView.setLayoutParams(params);
                }
            } else {
                // Lowering restores the saved params and clears them so the next raise saves
                // again.
                if (flipperGiftView != null) {
                    flipperGiftView.setLayoutParams(layoutParams);
                    layoutParams = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fansteamStatusMsg(FanstemMsg9129 chatMessage) {
        // A type 2 message also sends notify 103; every message reloads the fan-club info.
        if (chatMessage != null && chatMessage.getType() == 2) {
            ChatRoomPresenterView.getInstance().sendNotify(103);
        }
        loadFansteamInfo();
    }

    @Override
    public void pkCmd9034(CMD9034 cmd) {
        // The base handles the command first. Status 1 additionally plays the PK start animation,
        // which leads to the PK page.
        super.pkCmd9034(cmd);
        if (cmd == null) {
            return;
        }
        if (cmd.getStatus() == 1) {
            showPkAnimation(cmd);
        }
    }

    @Override
    public void pkCmd9515(CMD9515 cmd) {
        if (cmd == null) {
            return;
        }
        // Without cancellation the command's URL is opened through the gift module. With
        // cancellation the top activity is finished if it is an LYGRNActivity.
        if (!cmd.isCancel()) {
            String targetUrl = cmd.getBtnUrl();
            if (!StringUtils.isEmptyOrNullStr(targetUrl)) {
                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                if (giftModule != null) {
                    giftModule.requestGiftWithListener(AppManager.getAppManager().topActivity(), targetUrl, "", null);
                }
            }
        } else {
            Activity activity = AppManager.getAppManager().topActivity();
            if (activity instanceof LYGRNActivity) {
                activity.finish();
            }
        }
    }

    @Override
    public void pkCmd9516(CMD9516 cmd) {
        if (cmd == null) {
            return;
        }
        // The tag is hidden and the command text, if any, is shown as a toast.
        if (null != pkTagView) {
            pkTagView.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmptyOrNullStr(cmd.getText())) {
            ToastUtil.s(cmd.getText());
        }
    }

    @Override
    public void pkCmd9517(CMD9517 cmd) {
        if (cmd == null) {
            return;
        }
        // The URL is stored for every viewer, though only the compere sees the tag. For status 3,
        // the status background is set and the tag hides after 10000 ms unless a newer command
        // removes the pending hide first.
        btnUrl = cmd.getBtnUrl();
        if (isCompere() && null != pkTagView) {
            pkTagView.removeCallbacks(hidePkTagRunnable);
            pkTagView.setVisibility(View.VISIBLE);
            pkTagView.setBackgroundResource(getPkTagBackground(cmd.getStatus()));
            pkTagView.setText(cmd.getText());
            if (cmd.getStatus() == 3 || cmd.getStatus() == 4) {
                pkTagView.postDelayed(hidePkTagRunnable, 10000L);
            }
            return;
        }
        if (null != pkTagView) {
            pkTagView.setVisibility(View.GONE);
        }
    }

    @Override
    public void pkCmd9519(CMD9518 cmd) {
        if (cmd == null) {
            return;
        }
        VoiceService2 chatRoomService = ChatRoomServiceManager.getInstance().getChatRoomService();
        if (null != chatRoomService) {
            try {
                // The rival's audio is muted when status is 2 and unmuted for any other status.
                chatRoomService.muteRemoteAudio(cmd.getDesUid(), cmd.getStatus() == 2);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void pkCmd9520(CMD9520 cmd) {
        if (cmd == null) {
            return;
        }
        try {
            // Starts a PK with the command's type and both room ids. Success needs no handling,
            // errors are toasted, and exceptions thrown while building the call are printed.
            ChatRoomSeatModel.getInstance().startPk(this, cmd.getPk_type(), cmd.getRoom_id(), cmd.getRival_room_id(),
                    new LoadingObserver<>(null, bean -> {
                    }, throwable -> ToastUtil.s(throwable.getErrorMsg())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
