/*
 * Runs the auction variant of the chat room screen: it puts a SeatsLayout4Auction into the seat
 * container and feeds it every auction update the base fragment delivers. Top-3, play, full-info
 * and hot-number updates all pass through the AuctionManager singleton, which merges or caches the
 * auction info, before each call to refreshAuctionInfo with a sale state parsed from the info.
 * Auction results fill the head images and title rows, then start a countdown, success or fail
 * animation in an overlay whose content appears after a delay. initSeatsLayout must run before
 * setSeatListeners, because getSeatsLayout4Auction returns null until seatAdapter holds the
 * auction layout.
 */
package com.evmebex.chatroom.fragment.chatroom;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.SeatHotNumber;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.SeatExchangeTipsEntity;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionInfoBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionRelationBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionResultBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionSaleState;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionUser;
import com.evmebex.chatroom.view.auction.AuctionSetDialogFragment;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.widgets.SeatsLayout;
import com.evmebex.chatroom.widgets.SeatsLayout4Auction;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.cache.MmkvHelper;
import app.chatroom.api2.ChatRoomModel;
import app.chatroom.ChatRoomSeatManager;
import chatroom.auction.AuctionManager;
import app.chatroom.listener.game.AuctionTakenListener;
import app.chatroom.launch.ImageLoader2;
import app.chatroom.launch.SlideAnimator;
import app.config2.AppConfig;
import app.image.DrawableCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.image.TimedImageLoader;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;
import app.asset.ChatRoomResourceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the base chat room hooks and acts as its own click listener for the rule text, both
 * head images and the second title; any id other than the rule text is passed on to the base
 * onClick.
 */
public class ChatRoom4AuctionFragment extends ChatRoomFragment implements View.OnClickListener {

    /**
     * Holds the auction set dialog currently shown, or null; every path that opens a new one first
     * dismisses and clears the old one.
     */
    public AuctionSetDialogFragment setDialog;
    /**
     * Opened by a click on the waiting-auction seat; handleAuctionSetClick dismisses it when it
     * opens the set dialog or when the relation reset succeeds.
     */
    public AuctionTakenDialogFragment takenDialog;

    /**
     * The three title rows are filled only by auctionResult; title2 and title3 also get their
     * visibility from there.
     */
    public TextView title1View;
    public TextView title2View;
    public TextView title3View;
    /**
     * Holds the seller avatar on success or fail results; updateAnimLayout slides it in.
     */
    public ImageView leftHeadImage;
    /**
     * Holds the buyer avatar, shown only on success results and slid in together with the left
     * head.
     */
    public ImageView rightHeadImage;
    /**
     * Overlay made visible at the start of every playAuctionAnim call and hidden again from the
     * placeholder callbacks.
     */
    public RelativeLayout animLayout;
    /**
     * Hidden while a countdown plays and shown again 1200 ms after a result animation loads.
     */
    public LinearLayout contentLayout;

    public TextView ruleView;

    /**
     * Receives every countdown and result animation; playAuctionAnim replaces its layout params
     * for each type before loading.
     */
    public ImageView mp4AnimView;

    // Entry point for the taken-dialog listener, which lives outside this class.
    public static void performAuctionSetClick(ChatRoom4AuctionFragment fragment) {
        fragment.handleAuctionSetClick();
    }

    @Nullable
    public final SeatsLayout4Auction getSeatsLayout4Auction(){
        if(seatAdapter != null && seatAdapter instanceof SeatsLayout4Auction){
            return (SeatsLayout4Auction)seatAdapter;
        }

        return null;
    }

    /**
     * The branch depends on who owns the current auction: the owner resets the room relation,
     * while anyone else, or any user when no auction user is set, gets a fresh set dialog.
     */
    private void handleAuctionSetClick(){

        // Drops any earlier set dialog so the field never points at a dialog that is no longer
        // wanted.
        if(setDialog != null){
            setDialog.dismissAllowingStateLoss();
            setDialog = null;
        }
        if(AuctionManager.getInstance().getUser() != null){
            // Compares the auction user's long id with the session id parsed by ValueOf.toLong;
            // for example, user id 1024 and session id "1024" take the owner branch.
            if(AuctionManager.getInstance().getUser().getId() == ValueOf.toLong(UserSession.getHxUserId())){

                // Passes the roomId field, converted by ValueOf.toInt, with -1 for the three
                // remaining values; the taken dialog closes only when the call succeeds.
                ChatRoomModel.getInstance().setRoomRelation(null, ValueOf.toInt(roomId),-1,-1,-1, new LoadingObserver<>(null, response -> {
                    if(takenDialog != null){
                        takenDialog.dismissAllowingStateLoss();
                    }
                }, error -> {
                    // Shows the error as a toast only when it carries a message, so a failure with
                    // no message stays silent.
                    if(error.getErrorMsg() != null){
                        ToastUtil.showToast(error.getErrorMsg());
                    }
                }));

            }else{
                if(takenDialog != null){
                    takenDialog.dismissAllowingStateLoss();
                }
                // The set dialog takes its room id from ChatRoomSeatManager's room info, not from
                // the roomId field used for the relation reset.
                setDialog = AuctionSetDialogFragment.newInstance(ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getId());
                setDialog.show(getChildFragmentManager(), "setDialog");
            }
        } else {
            if (takenDialog != null) {
                takenDialog.dismissAllowingStateLoss();
            }
            setDialog = AuctionSetDialogFragment.newInstance(ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getId());
            setDialog.show(getChildFragmentManager(), "setDialog");
        }
    }

    /**
     * Type 2 slides in only the left head and type 3 slides in both heads, each over 400 ms; any
     * other type, such as the countdown type 1, only stretches the animation view to the full
     * screen size.
     */
    public final void updateAnimLayout(int type){

        if(type == 2){
            if(leftHeadImage != null){
                SlideAnimator.getInstance().slideIn(leftHeadImage, 1*400L);
            }
        } else if(type == 3){
            SlideAnimator.getInstance().slideViews(leftHeadImage, rightHeadImage, 1*400L);
        } else {
            if(mp4AnimView != null){
                ViewGroup.LayoutParams vl = mp4AnimView.getLayoutParams();
                vl.height = DeviceUtils.getScreenHeight();
                vl.width = DeviceUtils.getScreenWidth();

                mp4AnimView.setLayoutParams(vl);
            }
        }
    }

    @Override
    public void loadDefaultBackground() {

        // A background URL cached under "auction_bg" takes priority; when the cache is empty or
        // missing, the default value of "" selects the bundled auction drawable instead.
        String url = MmkvHelper.getStringOrDefault("auction_bg", "");
        if(!StringUtils.isEmptyOrNullStr(url)){
            if(backgroundImage != null) {
                ImageLoader2.getInstance().loadImage(backgroundImage, url, R.drawable.bg_chatroom_auction);
            }
        } else {
            if(backgroundImage != null) {
                ImageLoader2.getInstance().loadResImage(backgroundImage,R.drawable.bg_chatroom_auction);
            }
        }
    }

    @Override
    public void initSeatsLayout() {

        // From here on, seatAdapter holds the auction layout, so getSeatsLayout4Auction stops
        // returning null.
        seatAdapter = new SeatsLayout4Auction(getContext());

        ((SeatsLayout) seatAdapter).setId(R.id.seatsLayout);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Anchors below the weekly star layout when AppConfig.isCrashReportEnabled() returns true,
        // and below lineConstraint otherwise; the params go to the container bottomLayout3, not to
        // the seats view.
        layoutParams.addRule(RelativeLayout.BELOW, AppConfig.isCrashReportEnabled() ? R.id.layoutWeeklyStar : R.id.lineConstraint);
        bottomLayout3.setLayoutParams(layoutParams);
        bottomLayout3.addView((SeatsLayout) seatAdapter);
    }

    @Override
    public void setSeatListeners() {
        // The base listeners are set up first, and the auction-specific ones are added on top.
        super.setSeatListeners();

        if(getSeatsLayout4Auction() != null){
            // Each click on the waiting-auction seat replaces any earlier taken dialog, so at most
            // one is tracked in takenDialog.
            getSeatsLayout4Auction().addOnWaitingAuctionClickListener(v -> {

                if(takenDialog != null){
                    takenDialog.dismissAllowingStateLoss();
                    takenDialog = null;
                }

                // When room info or its room is missing, no dialog opens, but the click is still
                // tracked below.
                if(ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null){

                    // The second argument to newInstance is the fixed value 1.
                    takenDialog = AuctionTakenDialogFragment
                            .newInstance(ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getId(), 1);
                    takenDialog.show(getChildFragmentManager(), "takenDialog");
                    // The listener is attached after show and keeps a reference to this fragment.
                    takenDialog.setListener(new AuctionTakenListener(this));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            getSeatsLayout4Auction().setOnAuctionCallback(new SeatsLayout4Auction.AuctionClickCallback() {
                @Override
                public void onAuctionClick(View view) {

                    // Depends on the declaration order of the enum: only states strictly after
                    // None and strictly before AuctionFinished open the gift panel, so None and
                    // AuctionFinished themselves do nothing. Reordering the enum would change
                    // which states qualify.
                    AuctionSaleState state = AuctionManager.getInstance().getSaleState();
                    if(state.ordinal() > AuctionSaleState.None.ordinal() && state.ordinal() < AuctionSaleState.AuctionFinished.ordinal()){
                        AuctionUser auctionUser = AuctionManager.getInstance().getUser();
                        if(auctionUser != null){

                            // Builds a one-entry, preselected recipient list from the auction
                            // user; the long id is turned into the String id the entity expects.
                            List<ChatRoomUserEntity> list = new ArrayList<>();
                            ChatRoomUserEntity entity = new ChatRoomUserEntity();
                            entity.setId(String.valueOf(auctionUser.getId()));
                            entity.setAvatar(auctionUser.getAvatar());
                            entity.setNickName(auctionUser.getName());
                            entity.setSelected(true);

                            list.add(entity);
                            // Opens the gift panel with that single recipient, the values 0 and
                            // 0L, and a fixed label string.
                            showGiftPanel(list, 0, 0L, "点击竞拍");

                            // The manager is marked visible only after the panel has been asked to
                            // open.
                            AuctionManager.getInstance().setVisible(true);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onSeatPermissionAction() {
        // Asks for audio permission through the top activity. Only when permission is granted, the
        // user is not already seated and room info exists does it run the same owner check as
        // handleAuctionSetClick. This path leaves takenDialog alone, and its success handler is
        // empty.
        PermissionDialogHelper.requestAudioPermission(AppManager.getAppManager().topActivity(), new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean isGranted) {
                if (isGranted) {
                    if (!ChatRoomSeatManager.getInstance().isSelfOnSeat() && ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {

                        // The room id is read once here; the set dialog uses it, while the
                        // relation reset still uses the roomId field.
                        long roid = ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getId();

                        if(setDialog != null){
                            setDialog.dismissAllowingStateLoss();
                            setDialog = null;
                        }
                        if(AuctionManager.getInstance().getUser() != null){
                            if(AuctionManager.getInstance().getUser().getId() == ValueOf.toLong(UserSession.getHxUserId())){

                                ChatRoomModel.getInstance().setRoomRelation(null, ValueOf.toInt(roomId),-1,-1,-1, new LoadingObserver<>(null, response -> {
                                }, error -> {
                                    if(error.getErrorMsg() != null){
                                        ToastUtil.showToast(error.getErrorMsg());
                                    }
                                }));

                            }else{
                                setDialog = AuctionSetDialogFragment.newInstance(roid);
                                setDialog.show(getChildFragmentManager(), "setDialog");
                            }
                        } else {
                            setDialog = AuctionSetDialogFragment.newInstance(roid);
                            setDialog.show(getChildFragmentManager(), "setDialog");
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getResourceId() {
        // Every findViewById in initWidgets looks in this layout.
        return R.layout.activity_chat_room_4_auction;
    }

    @Override
    public void initWidgets() {
        // The base widgets are bound first; the auction views below are then cast without null
        // checks, so this layout must contain every id used here.
        super.initWidgets();

        TextView ruleView = (TextView) findViewById(R.id.auction_rule);
        ruleView.setOnClickListener(this);
        this.ruleView = ruleView;

        mp4AnimView = (ImageView) findViewById(R.id.mp4_anim);
        leftHeadImage = (ImageView) findViewById(R.id.iv_head_left);
        rightHeadImage = (ImageView) findViewById(R.id.iv_head_right);
        animLayout = (RelativeLayout) findViewById(R.id.rl_anim);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);

        title1View = (TextView) findViewById(R.id.tv_title_1);
        title2View = (TextView) findViewById(R.id.tv_title_2);
        title3View = (TextView) findViewById(R.id.tv_title_3);

        // The heads and the second title have ids other than auction_rule, so their clicks reach
        // super.onClick.
        leftHeadImage.setOnClickListener(this);
        rightHeadImage.setOnClickListener(this);
        title2View.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The rule text opens a rule page with the fixed argument 19; clicks are tracked after
        // either branch.
        if (v.getId() == R.id.auction_rule) {
            openRuleUrl(19);
        } else {
            super.onClick(v);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void refreshRoom() {
        super.refreshRoom();

        // After the base refresh, sends a broadcast so that receivers of this action can update
        // the auction seats.
        BroadcastCenter.getInstance().action("ACTION_IM_CHAT_AUCTION_UPDATE_SEAT").broadcast();
    }

    @Override
    public void applyRoomInfo(ChatRoomInfo data) {
        super.applyRoomInfo(data);

        // The refresh runs only when data, presenter and the current room entity all exist, and it
        // uses the current entity's id rather than any id taken from data.
        if(data != null && presenter != null && getCurrentRoomEntity() != null){
            presenter.refreshRoomInfo(getCurrentRoomEntity().getId());
        }
    }

    @Override
    public void auctionRoomTop3InfoChanged(AuctionInfoBean response) {
        super.auctionRoomTop3InfoChanged(response);

        AuctionInfoBean auctionInfoBean = response;

        // The refresh uses the bean returned by updateTopArrays, not the raw response, and reads
        // the sale state from that returned bean.
        auctionInfoBean = AuctionManager.getInstance().updateTopArrays(auctionInfoBean);

        if(getSeatsLayout4Auction() != null){

            AuctionSaleState state = AuctionSaleState.fromState(auctionInfoBean.getSaleState());
            getSeatsLayout4Auction().refreshAuctionInfo(state, auctionInfoBean);
        }
    }

    @Override
    public void updateApplyButtons(int waitCount,int status) {
        super.updateApplyButtons(waitCount,status);
    }

    @Override
    public void auctionRoomPlayChanged(AuctionInfoBean response) {
        super.auctionRoomPlayChanged(response);
        AuctionInfoBean auctionInfoBean = response;

        // The seats get the merged bean, while the state passed with it and the countdown check
        // below both read the raw response's sale state.
        auctionInfoBean = AuctionManager.getInstance().mergeAuctionInfo(auctionInfoBean);

        AuctionSaleState state = AuctionSaleState.fromState(response.getSaleState());

        if(getSeatsLayout4Auction() != null){
            getSeatsLayout4Auction().refreshAuctionInfo(state, auctionInfoBean);
        }

        // Compares the integer sale state with the ordinal of AuctionStart, so the server's values
        // must match the enum's declaration order for the countdown (type 1) to play.
        if(response.getSaleState() == AuctionSaleState.AuctionStart.ordinal()){
            //播放倒计时
            playAuctionAnim("auction_cdown.webp", 1);
        }
    }

    @Override
    public void showAuctionInfo(@NonNull AuctionInfoBean response) {

        super.showAuctionInfo(response);

        AuctionInfoBean auctionInfoBean = response;

        // Caches the full info in the manager; showSeatHotNumber later reads it back from there.
        AuctionManager.getInstance().setAuctionInfo(auctionInfoBean);

        if(getSeatsLayout4Auction() != null){
            AuctionSaleState state = AuctionSaleState.fromState(auctionInfoBean.getSaleState());
            getSeatsLayout4Auction().refreshAuctionInfo(state, auctionInfoBean);
        }
    }

    /**
     * The url argument is used only by the countdown (type 1); result types pick a fixed file name
     * and drawable by type instead. The overlay is shown first in every case.
     */
    public final void playAuctionAnim(String url, int type){
        if(animLayout != null){
            animLayout.setVisibility(View.VISIBLE);
        }

        if(type == 1){

            //设置动画占位
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DeviceUtils.getScreenWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
            if(mp4AnimView != null){
                mp4AnimView.setLayoutParams(layoutParams);
            }

            updateAnimLayout(type);

            if(contentLayout != null){
                contentLayout.setVisibility(View.GONE);
            }

            // When getNullPath returns an empty or null path, the same name is loaded as an asset
            // through SourceWrapper.assets.
            String audioPath = ChatRoomResourceManager.getNullPath(url);

            ImageRequestBuilder builder = ImageManager.loadUrl(StringUtils.isEmptyOrNullStr(audioPath) ? SourceWrapper.assets(url) : audioPath).getStyleBuilder();
            // A loop count of 1 plays the countdown once.
            builder.setLoopCount(1);

            builder.build().load2(mp4AnimView, new DrawableCallback() {
                @Override
                public void onLoaded(Drawable resource) {
                    super.onLoaded(resource);
                }

                @Override
                public void onPlaceholder(Drawable placeholder) {
                    super.onPlaceholder(placeholder);

                    if(leftHeadImage != null && rightHeadImage != null){
                        if(contentLayout != null){
                            contentLayout.setVisibility(View.GONE);
                        }
                        if(animLayout != null){
                            animLayout.setVisibility(View.GONE);
                        }

                        leftHeadImage.clearAnimation();
                        leftHeadImage.invalidate();

                        rightHeadImage.clearAnimation();
                        rightHeadImage.invalidate();
                    }
                }
            });
        } else {
            //设置动画占位
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DeviceUtils.getScreenWidth(), DeviceUtils.dip2px(376));
            // The result animation box is 376 dp tall and starts 100 dp below the top, at screen
            // width.
            layoutParams.topMargin = DeviceUtils.dip2px(100);
            if(mp4AnimView != null){
                mp4AnimView.setLayoutParams(layoutParams);
            }

            // Starts with the success assets: type 3 keeps them, type 2 switches to the fail
            // drawable and file, and any other type that is not 1 also keeps success.
            int resid = R.drawable.auction_success;
            String fileName = "auction_success.webp";

            if(type == 3){
                resid = R.drawable.auction_success;
            } else if(type == 2){
                resid = R.drawable.auction_fail;
                fileName = "auction_fail.webp";
            }

            // Plays the file once with a 3000 ms delay, and the drawable id is handed to the
            // loader as well.
            TimedImageLoader loader = TimedImageLoader.create();
            loader.setUrl(fileName);
            loader.setRepeat(1);
            loader.setDelay(3000L);
            loader.setResId(resid);

            loader.load(mp4AnimView, new DrawableCallback() {
                @Override
                public void onLoaded(Drawable resource) {
                    super.onLoaded(resource);
                    if(leftHeadImage != null){

                        // Posted through leftHeadImage 1200 ms after the load: it then slides the
                        // heads for this type and reveals the content, so the avatars appear after
                        // the animation has started.
                        leftHeadImage.postDelayed(() -> {
                            updateAnimLayout(type);

                            if(contentLayout != null){
                                contentLayout.setVisibility(View.VISIBLE);
                            }
                        }, 1200L);
                    }
                }

                @Override
                public void onPlaceholder(Drawable placeholder) {
                    // Uses the same cleanup as the countdown placeholder: hides the content and
                    // the overlay and clears both head animations.
                    super.onPlaceholder(placeholder);

                    if(leftHeadImage != null && rightHeadImage != null){
                        if(contentLayout != null){
                            contentLayout.setVisibility(View.GONE);
                        }
                        if(animLayout != null){
                            animLayout.setVisibility(View.GONE);
                        }

                        leftHeadImage.clearAnimation();
                        leftHeadImage.invalidate();

                        rightHeadImage.clearAnimation();
                        rightHeadImage.invalidate();
                    }
                }
            });
        }
    }

    @Override
    public void auctionResult(AuctionResultBean response) {

        // Returns without doing anything when the response or either head image is missing; result
        // types other than 1 and 2 are also ignored.
        if(response == null || leftHeadImage == null || rightHeadImage == null) return;

        if(response.getResult_type() == 1){

            // Loads both avatars as circles, with the default avatar as placeholder.
            ImageRequestBuilder builder = ImageManager.loadUrl(response.getSellerAvatar()).getStyleBuilder();
            builder.setPlaceholder(R.drawable.default_avatar);
            builder.asCircle();
            builder.build().load3(leftHeadImage);

            builder = ImageManager.loadUrl(response.getBuyerAvatar()).getStyleBuilder();
            builder.setPlaceholder(R.drawable.default_avatar);
            builder.asCircle();
            builder.build().load3(rightHeadImage);

            // Fills string a_08190 with the color, seller name and buyer name, then parses it with
            // Html.fromHtml so any markup in it is rendered.
            String text = ResUtil.getString(R.string.a_08190, response.getColor(), response.getSeller_name(), response.getBuyer_name());
            if(title1View != null){
                title1View.setText(Html.fromHtml(text));
                title1View.setVisibility(View.VISIBLE);
            }

            // When relType maps to no relation, title2 is left unchanged, keeping its earlier text
            // and visibility. Otherwise it reads the relation text, a middle dot, and a_08186
            // filled with the days.
            AuctionRelationBean relationBean = AuctionRelationBean.getRelationByRelType(response.getRelType());
            if(relationBean != null){
                String othertext = ResUtil.getString(R.string.a_08186, response.getDays());
                if(title2View != null){
                    title2View.setVisibility(View.VISIBLE);
                    title2View.setText(relationBean.getRelTypeText() + "·" + othertext);
                }
            }

            if(title3View != null){
                title3View.setVisibility(View.VISIBLE);
                // Shows whatever getJpz returns as the third title.
                title3View.setText(response.getJpz());
            }

            //播放成功动画
            playAuctionAnim("auction_success.webp", 3);

        } else if(response.getResult_type() == 2){
            ImageRequestBuilder builder = ImageManager.loadUrl(response.getSellerAvatar()).getStyleBuilder();
            builder.setPlaceholder(R.drawable.default_avatar);
            builder.asCircle();
            builder.build().load3(leftHeadImage);
            // On a failed result only the seller avatar is loaded; the right head and the third
            // title are hidden.
            rightHeadImage.setVisibility(View.GONE);
            if(title3View != null){
                title3View.setVisibility(View.GONE);
            }

            AuctionRelationBean relationBean = AuctionRelationBean.getRelationByRelType(response.getRelType());
            if(relationBean != null){
                String othertext = ResUtil.getString(R.string.a_08186, response.getDays());
                if(title2View != null){
                    title2View.setVisibility(View.VISIBLE);
                    title2View.setText(relationBean.getRelTypeText() + "·" + othertext);
                }
            }

            if(title1View != null){
                title1View.setVisibility(View.VISIBLE);
                // The failure headline is a fixed string and is set as plain text, without HTML
                // parsing.
                title1View.setText("遗憾流拍");
            }

            //播放流拍动画
            playAuctionAnim("auction_fail.webp", 2);
        }
    }

    @Override
    public void updateSeatButtons(int applyStatus, boolean hasEnterSeat) {
        super.updateSeatButtons(applyStatus, hasEnterSeat);
    }

    @Override
    public void setApplySeatButtons(int applyStatus,boolean hasEnterSeat) {
        if(bottomToolsView != null){
            // The bottom tools receive the fixed label string together with the status and the
            // seat flag.
            bottomToolsView.btnApplySeatVisible("参加",applyStatus,hasEnterSeat);
        }
        Button btnApplySeat=this.bossSeatButton;
        if (btnApplySeat != null) {
            // When the manager hides apply-seat, the button is forced gone; otherwise applyStatus
            // goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
            if(ChatRoomSeatManager.getInstance().isApplySeatHidden()){
                btnApplySeat.setVisibility(View.GONE);
            }else {
                btnApplySeat.setVisibility(applyStatus);
            }
            // Shows the leave-seat background only when hasEnterSeat is true and the user is
            // actually seated; every other case gets the join background.
            if(hasEnterSeat && ChatRoomSeatManager.getInstance().isSelfOnSeat()){
                btnApplySeat.setBackgroundResource(R.drawable.ic_chatroom_down_seat_selector);
            } else {
                btnApplySeat.setBackgroundResource(R.drawable.ic_chatroom_join_match_selector);
            }
        }
    }

    @Override
    public void showSeatHotNumber(SeatHotNumber response) {
        super.showSeatHotNumber(response);


        // Reuses the info cached in the manager to redraw the seats after a hot-number update, and
        // skips the redraw when nothing has been cached yet.
        AuctionInfoBean auctionInfoBean = AuctionManager.getInstance().getAuctionInfo();

        if(getSeatsLayout4Auction() != null && auctionInfoBean != null){

            AuctionSaleState state = null;
            try {
                state = AuctionSaleState.fromState(auctionInfoBean.getSaleState());
                getSeatsLayout4Auction().refreshAuctionInfo(state, auctionInfoBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Seat exchange tips are not shown in the auction room.
    @Override
    public void bombCatSeatExchangeTips(SeatExchangeTipsEntity response) {
    }
}
