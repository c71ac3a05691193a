/*
 * Runs a gift-sending panel. It builds one tab and one pager page per gift board, keeps the
 * selected recipients from a seat selector, holds the chosen quantity, and sends the current gift
 * with a combo countdown for repeated sends. The host calls initialize first, which binds the send
 * controls, then setUserBalance, setGiftNumberSource and showPanel. The page fragments report
 * selection back through the listener methods, which set currentGiftEntity; updateSendGiftLayout
 * turns that selection and the seat state into enabled or disabled controls. sendGift checks the
 * request and passes it to sendPacketGift or sendNormalGift, which deduct from the locally cached
 * balances before notifying onGiftSendListener. Sending the same gift again within five seconds
 * sets isConsistentSendGift, so onGiftComboUpdate swaps in the combo button, and the
 * RoundProgressBar callbacks later restore the normal layout.
 */
package com.evmebex.android.gift.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.evmebex.android.chatroom.BatchGift;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.effect.ComboNumView;
import com.evmebex.android.gift.ConfigFans;
import com.evmebex.android.gift.ConfigLink;
import com.evmebex.android.gift.ConfigPrivilege;
import com.evmebex.android.gift.GiftActionConfig;
import com.evmebex.android.gift.GiftConfigBase;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.R;
import com.evmebex.android.gift.bean.GiftBoardList;
import com.evmebex.android.gift.bean.GiftLuckyWish;
import com.evmebex.android.gift.floatview.GiftDetailView;
import com.evmebex.android.gift.fragments.GiftActivityFragment;
import com.evmebex.android.gift.fragments.GiftInteractFragment;
import com.evmebex.android.gift.fragments.GiftNormalFragment;
import com.evmebex.android.gift.fragments.GiftPacketFragment;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.shoot.ShootGiftView;
import com.evmebex.chatroom.cmd.bean.ChatRoomAllin;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.dialog.UpgradeTipDialog;
import com.evmebex.widgets.progress.RoundProgressBar;
import com.evmebex.widgets.sliding.SlidingTabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import analytics.SensorsTracker;
import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import app.gift.factory.GiftPagerAdapter;
import app.gift.callback.BatchGiftSelectListener;
import app.gift.callback.GiftComboListener;
import app.gift.callback.GiftRefreshListener;
import app.gift.callback.GiftSelectionListener;
import app.gift.callback.GiftSendListener;
import gift.callback.GiftTextCallback;
import app.gift.combine.GiftBoardManager;
import app.gift.combine.GiftManager;
import app.gift.model.GiftModel;
import app.image.ImageManager;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.velnedor.SharedPrefs;
import app.chatroom.RoomDialogHelper;

import app.chatroom.ui.tabs.ChatRoomTabManager;
import vip.ui.NobilityHelper;

import java.lang.ref.WeakReference;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 礼物面板：礼物分类 tab、麦位选择、数量选择与送礼（含连送）按钮
 */
public class GiftView extends RelativeLayout implements GiftSelectionListener, BatchGiftSelectListener, RoundProgressBar.CountDownListener{

    public static final String TAG = GiftView.class.getSimpleName();
    public static final int POST_REFRESH_DELAY_MILLIS = 2000;
    public static final int FORMAT_LIMIT = 9999;
    /**
     * Room id; it is put into each page fragment, the lucky-exchange route and the nobility
     * upgrade payload.
     */
    public long roomId;
    public TextView tvMoney,tvXZValue;
    public LinearLayout ivGouliang,ivXingzhuan;
    public TextView tvGiftNum;
    public RelativeLayout tvGiftNumBg;
    public GiftNumberPopupWindow numberPopupWindow;
    public GiftSeatView giftSeatView;
    public ConstraintLayout gift_send_line;

    public SlidingTabLayout giftOptionsTab;
    public ViewPager giftViewPager;

    public ComboNumView combo_num_view;
    public Button btnSendGit;
    public Button btnConsistentSendGift;
    public RoundProgressBar consistentSendGiftProgress;

    public ImageView gift_hallows;
    /**
     * Copied from the seat view's all-seat callback and passed unchanged to every send call;
     * hidePanel resets it to false, and free gifts refuse to send while it is true.
     */
    public boolean isAllSeatSelected = false;
    public GiftComboListener onGiftPanelCallback;
    public GiftSendListener onGiftSendListener;
    public GiftRefreshListener onChargeClickedListener;

    /**
     * Held weakly so the panel never keeps its owner fragment or fragment manager alive; the
     * getters return null once either is collected or cleared.
     */
    public WeakReference<Fragment> ownerWeakReference = null;
    public WeakReference<FragmentManager> fragmentManagerWeakReference = null;
    public GiftPagerAdapter giftViewPagerAdapter;
    /**
     * The selected gift, or null when nothing is selected; every action-id predicate below reads
     * this field, so it must be assigned before those checks run.
     */
    public GiftEntity currentGiftEntity;
    public String currentScheme;
    /**
     * The same list instance is handed to GiftPagerAdapter, so clearing and refilling it changes
     * the adapter's pages; clearFragmentTransactionCache also reads it to remove the previous
     * pages.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Template 20 hides the seat selector in updateSeatViewLayout, lets preSendBtnEnable pass
     * without recipients and changes the no-recipient toast.
     */
    public int roomTemplate = 1;
    /**
     * Set by interruptDoubleHit and cleared by onStarted and onFinished; onFinished only honours
     * an interrupted countdown while this is true.
     */
    public boolean interrupted =false;
    public GiftDetailView giftDetailWindowContainer;
    /**
     * Opaque value passed through unchanged to every send listener call.
     */
    public long behavior = 0;
    /**
     * Chooses in handlerDefaultStatus whether the initial tab follows the red-point index or the
     * GiftManager level.
     */
    public String source = "";
    /**
     * Set by fansHandler: isFansGift marks that the seat list is filtered for a fans gift, and
     * hasFansHost records whether the filter found a matching seat.
     */
    public boolean isFansGift = false;
    public boolean hasFansHost = false;
    public List<ChatRoomUserEntity> userEntities;
    public RelativeLayout gift_suipian_layout;
    public TextView gift_suipian_back;
    public View gift_view_layout;
    public ConstraintLayout gift_panel_container;

    public PopupWindow popupWindow;

    /**
     * Each constructor calls init, so the layout is inflated whichever way the view is created.
     */
    public GiftView(Context context) {
        super(context);
        init();
    }

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the content into this view and binds the parts that do not depend on initialize;
     * the send row widgets are bound later by initSendGiftButton.
     */
    private void init() {
        RelativeLayout root = (RelativeLayout) RelativeLayout.inflate(getContext(), R.layout.gift_view_content, this);

        gift_panel_container = (ConstraintLayout) root.findViewById(R.id.gift_panel_container);

        gift_hallows = (ImageView) root.findViewById(R.id.gift_hallows);

        // The icon lookup is checked for null, so the click handler is only attached when the
        // layout provides that view.
        if(gift_hallows != null){
            gift_hallows.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initPopupWindow(gift_hallows);
                }
            });
        }

        // 背景区域，点击关闭面板
        gift_view_layout = root.findViewById(R.id.gift_view_layout);
        // Both branches clear the board room id and hide the panel; they differ only in the host
        // callback: a non-empty room id gives onRefresh2, otherwise onClose.
        gift_view_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(GiftBoardManager.getInstance().getRoomId())) {
                    GiftBoardManager.getInstance().setRoomId("");
                    hidePanel();
                    if (onGiftPanelCallback != null) {
                        onGiftPanelCallback.onRefresh2();
                    }
                } else {
                    GiftBoardManager.getInstance().setRoomId("");
                    hidePanel();
                    if (onGiftPanelCallback != null) {
                        onGiftPanelCallback.onClose();
                    }
                }
            }
        });

        giftSeatView = (GiftSeatView) root.findViewById(R.id.gift_seat_layout);
        giftSeatView.setGiftSeatViewListener(new GiftSeatView.GiftSeatViewListener()
        {
            @Override
            public void onSelectedUsersChanged(long[] users) {
                // Changing recipients breaks the current combo: time goes to zero and the
                // countdown stops.
                interruptDoubleHit();
            }

            @Override
            public void onSeatSelectionChanged() {
                // Seat selection feeds preSendBtnEnable, so the send buttons are recomputed for
                // the current gift.
                updateSendGiftLayout(currentGiftEntity);
            }

            @Override
            public void onAllSeatSelectedChanged(long[] users, boolean isAllSeatSelected) {
                GiftView.this.isAllSeatSelected = isAllSeatSelected;
            }
        });
        // 选中的礼物的详情
        giftDetailWindowContainer = (GiftDetailView) root.findViewById(R.id.gift_window_container);
        giftDetailWindowContainer.setGiftDetailViewListener(new GiftTextCallback() {
            @Override
            public void onText(String text) {
                // Tapping the detail text does something only when the selected gift carried a
                // scheme; the panel closes and the scheme goes to onComboError with page type 0.
                if(currentScheme != null && !StringUtils.isEmptyOrNullStr(currentScheme)){
                    GiftBoardManager.getInstance().setRoomId("");
                    hidePanel();
                    if(onGiftPanelCallback != null){
                        onGiftPanelCallback.onComboError(currentScheme,0);
                    }
                }
            }
        });

        giftOptionsTab = (SlidingTabLayout) root.findViewById(R.id.giftTabLayout);
        giftViewPager = (ViewPager) root.findViewById(R.id.giftViewPager);
        gift_suipian_layout = (RelativeLayout) root.findViewById(R.id.gift_suipian_layout);
        gift_suipian_back = (TextView) root.findViewById(R.id.gift_suipian_back);
        // Clears the board room id and asks the host for onRefresh2, the same result as tapping
        // the background while a board room id is set.
        gift_suipian_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftBoardManager.getInstance().setRoomId("");
                hidePanel();
                if (onGiftPanelCallback != null) {
                    onGiftPanelCallback.onRefresh2();
                }
            }
        });
    }

    /**
     * If the buff has a target, the target is handed to the gift module on the top activity and
     * the panel closes. Otherwise the view records an analytics event and shows a popup with the
     * buff text and icon next to the tapped view.
     */
    private void initPopupWindow(View view){
        if(view == null){
            return;
        }
        GiftBoardList giftBoardList = GiftBoardManager.getInstance().getGiftBoardList();
        // With no board list or no buff there is nothing to show, so the tap does nothing.
        if(giftBoardList == null || giftBoardList.getBuff() == null){
            return;
        }
        GiftBoardList.GiftBuff mdata = giftBoardList.getBuff();
        if(mdata != null){

            if(!StringUtils.isEmptyOrNullStr(mdata.getTarget())){
                GiftModule module = ModuleHolder.getInstance().getGiftModule();
                if(module != null){
                    module.requestGiftWithListener(AppManager.getAppManager().topActivity(),mdata.getTarget(),"", null);
                }
                hidePanel();
                if(onGiftPanelCallback != null){
                    onGiftPanelCallback.onClose();
                }
            }else{
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("");
                tracker.addProperty("BuffID",mdata.getId()+"");
                tracker.addProperty("BuffName",mdata.getName());
                tracker.track();

                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.hallows_popup_view, null, false);
                MixtureTextView mixtureTextView = contentView.findViewById(R.id.mixtureTextView);
                mixtureTextView.setText(mdata.getDialog_content());
                ImageView imageView = contentView.findViewById(R.id.img_icon);
                ImageManager.loadUrl(mdata.getDialog_icon()).load(imageView);
                RelativeLayout container = contentView.findViewById(R.id.container);

                // Tapping inside the popup dismisses it; the auto-track helper records the click.
                container.setOnClickListener(view1 -> {
                    if(popupWindow != null && popupWindow.isShowing()){
                        popupWindow.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                });
                // Returns before creating a window when one is already showing, so repeated taps
                // never stack popups.
                if(popupWindow != null && popupWindow.isShowing()){
                    return;
                }

                int width = ViewGroup.LayoutParams.WRAP_CONTENT;
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                boolean focusable = true;
                // The popup is focusable and dismisses on outside touch, so tapping anywhere else
                // closes it.
                popupWindow = new PopupWindow(contentView, width, height, focusable);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true); // Close when touched outside
                // 显示在图标右侧
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Gravity 0 makes x and y absolute screen coordinates: an anchor at (100, 500)
                // with width 40 puts the popup's top-left corner at (140, 500).
                popupWindow.showAtLocation(view, 0, location[0]+view.getWidth(), location[1]);
            }

        }

    }

    /**
     * Builds a route whose JSON payload carries roomId and asks the gift module to open it on the
     * top activity; if no module is registered, nothing happens. It is also the fallback when the
     * lucky balance is too low.
     */
    public void luckyWishParchase(){

        String url = "evmebex://globalFloatRNView?result={\"routeName\":\"LUCKY_EXCHANGE\",\"json\":{\"roomId\":\"" + roomId + "\"}}";
        GiftModule module = ModuleHolder.getInstance().getGiftModule();

        if(module != null){
            module.requestGiftWithListener(AppManager.getAppManager().topActivity(),url,"", null);
        }
    }

    /**
     * Called from initialize, not init, so until then tvGiftNum, the buttons and the progress bar
     * are null; this is why several methods null-check them. The row always ends in its disabled
     * state.
     */
    private void initSendGiftButton(){
        tvGiftNum = (TextView) findViewById(R.id.tv_gift_num);
        tvGiftNum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftEntity data = currentGiftEntity;
                if (data != null) {
                    // The quantity popup only opens once a gift is selected; the visible board is
                    // passed so the packet page can offer the all-in option.
                    showGiftNumberPopupWindow(v, data, takeCurrentlyVisibleGiftSource());
                }
            }
        });

        ivGouliang = (LinearLayout) findViewById(R.id.ivGouliang);

        //狗粮值
        tvMoney = (TextView) findViewById(R.id.tvMoney);
        //幸运值
        ivXingzhuan  = (LinearLayout) findViewById(R.id.ivXingzhuan);
        if(ivXingzhuan != null){
            // Tapping the lucky-value area opens the exchange route.
            ivXingzhuan.setOnClickListener(v -> {

                luckyWishParchase();
            });
        }
        tvXZValue = (TextView) findViewById(R.id.tvXZValue);
        if(ivGouliang != null){
            // Tapping the balance area asks the charge listener to refresh.
            ivGouliang.setOnClickListener(v -> {

                if(onChargeClickedListener != null){
                    LogUtils.i(GiftView.class.getSimpleName(),"GiftView tvChargeMoney hashcode : " + hashCode());
                    onChargeClickedListener.onRefresh();
                }
            });
        }
        gift_send_line = (ConstraintLayout) findViewById(R.id.gift_send_line);

        tvGiftNumBg = (RelativeLayout) findViewById(R.id.tv_gift_num_bg);
        //单次送礼按钮
        btnSendGit = (Button) findViewById(R.id.send_gift_btn);
        combo_num_view = (ComboNumView) findViewById(R.id.combo_num_view);
        consistentSendGiftProgress = (RoundProgressBar) findViewById(R.id.consistent_send_gift_progress_bar);
        // This view receives the countdown callbacks (onStarted, onFinished, onCountdownEnd) that
        // drive the combo layout.
        consistentSendGiftProgress.setCountDownListener(this);
        btnConsistentSendGift = (Button) findViewById(R.id.consistent_send_gift_btn);
        // The single and combo buttons both call sendGift, so combo taps go through the full set
        // of checks.
        btnSendGit.setOnClickListener(view -> {
            sendGift();
        });

        btnConsistentSendGift.setOnClickListener(view -> {
            sendGift();
        });

        sendGiftNumAndCormStatus(false);
    }

    /**
     * For no-user gifts the seat row is hidden and the container shrinks to 357dp; otherwise it is
     * shown at 407dp, except in template 20. The visibility checks make the call a no-op when the
     * view is already in the target state.
     */
    private void updateSeatViewLayout(GiftEntity current) {
        if(isNoUserGift()){
            if(giftSeatView != null && giftSeatView.getVisibility() != GONE){
                giftSeatView.setVisibility(View.GONE);

                // 设置高度
                if(gift_panel_container != null){
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) gift_panel_container.getLayoutParams();
                    layoutParams.height = DensityUtil.dip2px(357);
                    gift_panel_container.setLayoutParams(layoutParams);
                }


            }
        }else{
            if(giftSeatView != null && giftSeatView.getVisibility() != View.VISIBLE && roomTemplate != 20){
                // 设置高度
                if(gift_panel_container != null){

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) gift_panel_container.getLayoutParams();
                    layoutParams.height = DensityUtil.dip2px(407);
                    gift_panel_container.setLayoutParams(layoutParams);
                }

                giftSeatView.setVisibility(View.VISIBLE);
            }
        }



    }

    /**
     * Returns the row to its non-combo layout: quantity and send button visible and enabled by the
     * flag (white text when enabled, gray when not), progress invisible, combo button gone, combo
     * counter hidden and destroyed. Passing true therefore also leaves combo mode.
     */
    private void sendGiftNumAndCormStatus(boolean btnConsistentSendGiftEnable) {
        if (tvGiftNumBg != null) {
            tvGiftNumBg.setVisibility(View.VISIBLE);
            tvGiftNumBg.setEnabled(btnConsistentSendGiftEnable);
        }
        if (tvGiftNum != null) {
            tvGiftNum.setVisibility(View.VISIBLE);
            tvGiftNum.setClickable(btnConsistentSendGiftEnable);
            tvGiftNum.setEnabled(btnConsistentSendGiftEnable);
            tvGiftNum.setTextColor(getResources().getColor(btnConsistentSendGiftEnable ? R.color.white : R.color.lyg_color_gray_9));
        }
        if (btnSendGit != null) {
            btnSendGit.setVisibility(View.VISIBLE);
            btnSendGit.setTextColor(getResources().getColor(!btnConsistentSendGiftEnable ? R.color.lyg_color_gray_9 : R.color.white));
            btnSendGit.setEnabled(btnConsistentSendGiftEnable);
        }
        if (consistentSendGiftProgress != null) {
            consistentSendGiftProgress.setVisibility(View.INVISIBLE);
        }
        if (btnConsistentSendGift != null) {
            btnConsistentSendGift.setVisibility(View.GONE);
        }
        if (combo_num_view != null) {
            combo_num_view.setVisibility(View.GONE);
            combo_num_view.destroy();
        }
    }

    /**
     * Only inspects the page currently shown; it returns that fragment when its board scope equals
     * targetScope and null otherwise, so callers do nothing while another tab is visible.
     */
    @Nullable
    public Fragment takeFragmentByGiftSource(int targetScope) {
        ViewPager viewPager = this.giftViewPager;
        GiftPagerAdapter adapter = this.giftViewPagerAdapter;
        if (viewPager != null && adapter != null) {
            int currentItem = viewPager.getCurrentItem();
            Fragment fragment = adapter.getItem(currentItem);
            Bundle fragmentBundle = fragment.getArguments();
            // Pages without a board under "GIFT_BOARD_KEY" in their arguments cannot be matched to
            // a scope.
            if (fragmentBundle == null || fragmentBundle.getParcelable("GIFT_BOARD_KEY") == null) {
                return null;
            }
            GiftBoardList.GiftBoard giftBoard = fragmentBundle.getParcelable("GIFT_BOARD_KEY");
            if (giftBoard == null) {
                return null;
            }
            if (targetScope == giftBoard.getScope()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * 当前可见页对应的礼物板
     */
    @NonNull
    public GiftBoardList.GiftBoard takeCurrentlyVisibleGiftSource() {
        // Returns null when no adapter is set or the visible page has no board argument;
        // currentPacketShowing and refreshSendGiftSucess check for that.
        ViewPager viewPager = this.giftViewPager;
        GiftPagerAdapter adapter = this.giftViewPagerAdapter;
        if (viewPager != null && adapter != null) {
            int currentItem = viewPager.getCurrentItem();
            Fragment fragment = adapter.getItem(currentItem);
            Bundle fragmentBundle = fragment.getArguments();
            if (fragmentBundle != null && fragmentBundle.getParcelable("GIFT_BOARD_KEY") != null) {
                GiftBoardList.GiftBoard giftBoard = fragmentBundle.getParcelable("GIFT_BOARD_KEY");
                if (giftBoard != null) {
                    return giftBoard;
                }
            }
        }
        return null;
    }

    /**
     * Null when no owner was set, the owner was collected, or destroy cleared the reference.
     */
    public Fragment getOwnerFragment() {
        if (ownerWeakReference != null) {
            return ownerWeakReference.get();
        }
        return null;
    }

    public FragmentManager getWeakFragmentManager() {
        if (fragmentManagerWeakReference != null) {
            return fragmentManagerWeakReference.get();
        }
        return null;
    }

    /**
     * The previous reference is cleared before replacement; the owner's child fragment manager is
     * later used to show the quantity input window and the shoot view.
     */
    public void setOwner(@NonNull Fragment owner) {
        if (ownerWeakReference != null) {
            ownerWeakReference.clear();
            ownerWeakReference = null;
        }
        ownerWeakReference = new WeakReference<>(owner);
    }

    /**
     * Must run before the send row works, since it ends by binding those controls. The manager is
     * held weakly, and level is stored in GiftManager, where the tab listener and
     * handlerDefaultStatus read it.
     */
    public void initialize(FragmentManager manager, GiftBoardList boardList, long roomId, int level, String source) {
        if (fragmentManagerWeakReference != null) {
            fragmentManagerWeakReference.clear();
            fragmentManagerWeakReference = null;
        }
        fragmentManagerWeakReference = new WeakReference<>(manager);
        this.roomId = roomId;
        this.source = source;
        GiftManager.getInstance().setLevel(level);
        initSendGiftButton();
    }

    /**
     * 刷新 tab 与 ViewPager
     *
     * @param board  礼物板列表
     * @param roomV2 面板模板
     */
    private void refreshTabAndPager(GiftBoardList board, final int roomV2) {

        // mTemplate is also read by the tab analytics and by updateSeatView, so it is set before
        // anything else here.
        this.mTemplate = roomV2;
        // Any highlighted quantity is dropped because the pages are about to be rebuilt.
        if (numberPopupWindow != null) {
            numberPopupWindow.clearSelection();
        }
        //更新顶部 hallows
        if(board != null && board.getBuff() != null){
            GiftBoardList.GiftBuff buff = board.getBuff();
            if(gift_hallows != null) {
                gift_hallows.setVisibility(VISIBLE);
                ImageManager.loadUrl(buff.getIcon()).getStyleBuilder().build().load3(gift_hallows);
            }
        }else{
            if(gift_hallows != null) {
                gift_hallows.setVisibility(GONE);
            }
        }

        // Removes the old page fragments from the fragment manager; it must run before
        // fragmentList.clear because it iterates that list.
        clearFragmentTransactionCache();
        List<Fragment> preList = new ArrayList<>();
        if(board != null){
            if(board.getList().size() > 0){
                for(GiftBoardList.GiftBoard board1 :board.getList()){
                    // Scope selects the page type: 99 gives a packet page, 17 or 18 an interactive
                    // page, anything else a normal page. Each page receives the room id string,
                    // its board, source and this view as listener.
                    if(board1.getScope() == 99){
                        preList.add(GiftPacketFragment.newInstance(ValueOf.toString(roomId), board1, 1,source,this));
                    }else if(board1.getScope() == 17 || board1.getScope() == 18){
                        preList.add(GiftInteractFragment.newInstance(ValueOf.toString(roomId), board1, 1,source,this));
                    }else{
                        preList.add(GiftNormalFragment.newInstance(ValueOf.toString(roomId), board1, 1,source,this));
                    }
                }
            }
        }

        fragmentList.clear();
        fragmentList.addAll(preList);
        // The adapter uses the weakly held manager, which is null if initialize was never called
        // or the manager was collected.
        giftViewPagerAdapter = new GiftPagerAdapter(getWeakFragmentManager(), getContext(), fragmentList);
        if (giftViewPager != null) {
            giftViewPager.removeAllViews();
            giftViewPager.clearOnPageChangeListeners();
        }

        // The offscreen limit equals the page count, so every page stays created while the user
        // switches tabs.
        giftViewPager.setOffscreenPageLimit(fragmentList.size());
        giftViewPager.setAdapter(giftViewPagerAdapter);
        giftOptionsTab.setViewPager(giftViewPager);
        // On each tab switch: mark the board visible when the index differs from the GiftManager
        // level, store the position, track a red-point tap, clear the dot, break any combo and
        // disable the send row until a gift is chosen on the new page.
        giftOptionsTab.setOnTabSelectListener(new SlidingTabLayout.TabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                LogUtils.e("TAG","onTabSelect-----------------》 " + position);
                if(GiftManager.getInstance().getLevel() != position){
                    GiftBoardManager.getInstance().setVisible(true);
                }
                GiftBoardManager.getInstance().setPosition(position);


                if(GiftBoardManager.getInstance().getRedPointIndex() == position) {

                    SensorsTracker tracker = new SensorsTracker();
                    tracker.setEventName("");
                    tracker.addProperty("ButtonName1", "触发红点按钮点击");
                    tracker.track();

                }

                // Lets the board manager react once a dot has been read.
                GiftBoardManager.getInstance().notifyIfAllRead();
                giftOptionsTab.hideMsg(position);
                interruptDoubleHit();
                updateSendGiftLayout(null);

                // The tab title becomes the board label; a title of "-" is stored but not tracked.
                String tabName = giftOptionsTab.getTitleView(position).getText().toString();
                GiftBoardManager.getInstance().setLabel(tabName);
                if(!TextUtils.isEmpty(tabName) && !tabName.equals("-")){
                    String chatroomType = "";
                    if(mTemplate == 17 || mTemplate == 103 || mTemplate ==1004){
                        chatroomType = "";
                    }else{
                        chatroomType ="";
                    }
                    SensorsTracker tracker = new SensorsTracker();
                    tracker.setEventName("");
                    tracker.addProperty("chatroomType", chatroomType);
                    tracker.addProperty("onetabName",tabName);
                    tracker.track();
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        // A non-empty board room id shows the secondary layout and its back control; the code
        // never hides them here.
        if (!TextUtils.isEmpty(GiftBoardManager.getInstance().getRoomId())) {
            if (gift_suipian_layout != null) {
                gift_suipian_layout.setVisibility(VISIBLE);
            }
            if (gift_suipian_back != null) {
                gift_suipian_back.setVisibility(VISIBLE);
            }
        }
        // Decides which tab opens first; it runs after the tabs exist, since it reads the tab
        // count and title views.
        handlerDefaultStatus();
    }

    /**
     * If the red-point index equals the stored position, the dot is cleared and the read is
     * tracked; otherwise the dot is shown when the index is inside the tab range. Example: red
     * index 2, stored position 0, 4 tabs puts a dot on tab 2.
     */
    private void handlerDefaultStatus(){

        int redIndex = GiftBoardManager.getInstance().getRedPointIndex();
        if(redIndex == GiftBoardManager.getInstance().getPosition()) {
            if(giftOptionsTab !=null && redIndex < giftOptionsTab.getTabCount()) {
                giftOptionsTab.hideMsg(redIndex);
                GiftBoardManager.getInstance().notifyIfAllRead();
                if (giftOptionsTab.getTitleView(redIndex) != null) {

                    SensorsTracker tracker = new SensorsTracker();
                    tracker.setEventName("");
                    tracker.addProperty("ButtonName1", "触发红点按钮点击");
                    tracker.track();
                }
            }
        }else{
            if(giftOptionsTab !=null&& redIndex< giftOptionsTab.getTabCount() ){
                giftOptionsTab.showDot(redIndex);
            }

        }
        if(source.equals("") || source.equals("")){

            // In this source branch a non-negative red index overrides the stored position, so in
            // the example above tab 2 opens; other sources open the tab at the GiftManager level.
            if(redIndex >= 0){
                GiftBoardManager.getInstance().setPosition(redIndex);
            }
            giftOptionsTab.setCurrentTab(GiftBoardManager.getInstance().getPosition(), true);

        }else{

            giftOptionsTab.setCurrentTab(GiftManager.getInstance().getLevel(), true);
        }
        // The label is refreshed from the selected tab's title, but only when the stored position
        // is a valid tab index.
        if(giftOptionsTab!=null&& GiftBoardManager.getInstance().getPosition() < giftOptionsTab.getTabCount()) {
            android.widget.TextView textView = giftOptionsTab.getTitleView(GiftBoardManager.getInstance().getPosition());
            if(textView != null) {
                String tabName = textView.getText().toString();
                GiftBoardManager.getInstance().setLabel(tabName);
            }
        }
    }

    /**
     * Order matters: pages are rebuilt first, then the user list is kept for fansHandler, then
     * seats are laid out, and any old gift detail is hidden.
     */
    public void showPanel(GiftBoardList boardList, List<ChatRoomUserEntity> userEntityList , int mRoomType) {
        refreshTabAndPager(boardList, mRoomType);
        userEntities = userEntityList;
        // 麦位状态
        updateSeatView(userEntityList);
        // 礼物详情
        if (giftDetailWindowContainer != null) {
            giftDetailWindowContainer.setVisibility(GONE);
            giftDetailWindowContainer.hiddenAllViews();
        }
    }

    /**
     * Called from onDetachedFromWindow. It drops the adapter and tab references, detaches the seat
     * listener, clears the detail view, and removes page fragments while the manager reference
     * still exists.
     */
    public void destroy() {
        if (numberPopupWindow != null) {
            numberPopupWindow.clearSelection();
        }
        if (giftViewPagerAdapter != null) {
            giftViewPagerAdapter = null;
        }
        if (giftViewPager != null) {
            giftViewPager.removeAllViews();
            giftViewPager.clearOnPageChangeListeners();
        }
        if (giftOptionsTab != null) {
            giftOptionsTab = null;
        }
        if (giftSeatView != null) {
            giftSeatView.setGiftSeatViewListener(null);
            giftSeatView.onDestroy();
        }

        if (giftDetailWindowContainer != null) {
            giftDetailWindowContainer.hiddenAllViews();
            giftDetailWindowContainer.destroyView();
        }
        if (ownerWeakReference != null) {
            ownerWeakReference.clear();
            ownerWeakReference = null;
        }
        if (fragmentManagerWeakReference != null) {
            // The cache is cleared before the manager reference is dropped because clearing needs
            // that manager.
            clearFragmentTransactionCache();
            fragmentManagerWeakReference.clear();
            fragmentManagerWeakReference = null;
        }
        hidePanel();
    }

    @Override
    public void onDetachedFromWindow() {
        // Teardown runs before the superclass detaches, while the child views are still attached.
        destroy();
        super.onDetachedFromWindow();
    }

    /**
     * True only when the owner's child fragment manager holds an added, visible fragment tagged
     * with GiftNumberInputWindow's simple name; a missing owner, missing fragment or any exception
     * gives false.
     */
    public boolean giftNumberWindowShowing() {
        boolean result = false;
        try {
            Fragment owner = getOwnerFragment();
            if (owner == null) {
                return false;
            }

            if (owner.getChildFragmentManager() == null) {
                return false;
            }
            Fragment giftNumberInputWindow = owner.getChildFragmentManager().findFragmentByTag(GiftNumberInputWindow.class.getSimpleName());
            if (giftNumberInputWindow == null) {
                return false;
            }

            if (giftNumberInputWindow.isAdded()) {
                return giftNumberInputWindow.isVisible();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 移除缓存的礼物页 fragment
     *
     * @return 是否执行了移除
     */
    private boolean clearFragmentTransactionCache() {

        // Returns false when there is no manager or no cached page. Otherwise it returns true even
        // if the transaction throws, since the exception is only printed.
        List<Fragment> targetWaitToRemoveList = fragmentList;
        FragmentManager fragmentManager = getWeakFragmentManager();
        if (fragmentManager == null || targetWaitToRemoveList == null || targetWaitToRemoveList.size() <= 0) {
            return false;
        }

        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                for (Fragment targetFragment : targetWaitToRemoveList) {
                    transaction.remove(targetFragment);
                }
                // commitAllowingStateLoss lets the removal go through after the host has saved
                // state.
                transaction.commitAllowingStateLoss();
            }

            // Pending removals are executed now, when the manager is still alive, so the old pages
            // are gone before the new adapter attaches.
            if (!fragmentManager.isDestroyed()) {
                fragmentManager.executePendingTransactions();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }


    /**
     * 更新麦位视图
     * @param userList 房间最新麦位信息
     */
    public void updateSeatView(List<ChatRoomUserEntity> userList) {
        // Chooses height and visibility from mTemplate, while updateSeatViewLayout uses
        // roomTemplate; template 20 gives 357dp and hidden seats, any other gives 407dp and
        // visible seats.
        if (giftSeatView != null) {
            if(mTemplate ==20){
                // 设置高度
                if(gift_panel_container != null){
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) gift_panel_container.getLayoutParams();
                    layoutParams.height = DensityUtil.dip2px(357);
                    gift_panel_container.setLayoutParams(layoutParams);
                }
                giftSeatView.setVisibility(GONE);
            }else{
                // 设置高度
                if(gift_panel_container != null){
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) gift_panel_container.getLayoutParams();
                    layoutParams.height = DensityUtil.dip2px(407);
                    gift_panel_container.setLayoutParams(layoutParams);
                }
                giftSeatView.setVisibility(VISIBLE);
            }

            // The seat list is refreshed even when the seat row is hidden.
            giftSeatView.updateSeatLayout(userList);
        }
    }

    /**
     * 礼物是否显示
     */
    public boolean isShowing(){
        // Reads only this view's own visibility; hidePanel does not change it.
        return this.getVisibility() == VISIBLE;
    }

    /**
     * 当前是否显示背包页
     */
    public boolean currentPacketShowing(){
        // True only when a board is visible and its scope is 99, the packet scope used in
        // refreshTabAndPager.
        GiftBoardList.GiftBoard source = takeCurrentlyVisibleGiftSource();
        if(source == null){
            return false;
        }
        if(source.getScope() == 99){
            return true;
        }
        return false;
    }



    /**
     * Asynchronous: on success the lucky wish is cached for debrisXinzhuanCalculation and its
     * current value is shown; a failure only shows a toast and keeps the old cache.
     */
    public void refreshLuckyWishBalance() {

        GiftModel.INSTANCE.requestLuckyWish(new QuietObserver<GiftLuckyWish>(null,
                module -> {
                    if(module != null) {
                        giftLuckyWish = module;
                        if(giftLuckyWish != null && tvXZValue != null){
                            tvXZValue.setText(formatGiftValueNumberEn(giftLuckyWish.getCurrent_luck_num()));
                        }

                    }
                }, throwable -> ToastUtil.s("启动礼物合成失败")));
    }

    public int mTemplate;
    public ChatRoomAllin mChatRoomAllin;
    /**
     * Quantity options from setGiftNumberSource; the first entry is the default whenever the send
     * row is reset.
     */
    public List<BatchGift> mBatchGifts;
    /**
     * The current quantity choice; an all-in batch makes getSendGiftNumber return 0.
     */
    public BatchGift mBatchGift;

    /**
     * Time of the last counted send; interruptDoubleHit sets it to 0 so the next send falls
     * outside the five-second window.
     */
    public long time;
    /**
     * Set when a repeat send lands inside the window; onGiftComboUpdate does nothing until it is
     * true, and onFinished clears it.
     */
    public boolean isConsistentSendGift;
    /**
     * gid of the last counted send; 0 means none, so the first send can never start a combo.
     */
    public long currentSendingGiftId;

    /**
     * Cached balance that the send paths deduct from locally before reporting the send.
     */
    public BalanceEntity balanceEntity;
    public GiftLuckyWish giftLuckyWish;


    /**
     * Interaction gifts pass without deduction. Otherwise cost is price times quantity times
     * recipients, deducted only if the balance stays non-negative. Example: price 10, quantity 5,
     * 3 recipients costs 150; balance 200 becomes 50 and returns true, while balance 100 returns
     * false unchanged. A null balance also returns false, which leads to the recharge dialog.
     */
    private boolean balanceCalculation(GiftEntity giftEntity, int sendNum, int userCount) {
        if(balanceEntity != null && giftEntity != null) {
            if(isInteractionGift()){
                return true;
            }
            long subVal = giftEntity.getGou_liang() * sendNum * userCount;
            if (balanceEntity.getGou_liang_num() - subVal >= 0) {
                balanceEntity.setGou_liang_num(balanceEntity.getGou_liang_num() - subVal);
                tvMoney.setText(formatGiftTurntableValueNumber(balanceEntity.getGou_liang_num()));
                return true;

            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 碎片礼物余额扣减
     */
    private boolean debrisCalculation(GiftEntity giftEntity,int sendNum,int userCount){
        // Same cost formula, using the gou_liang price, but checked against the piece balance; no
        // label shows that balance, so only the cache changes.
        if(balanceEntity != null && giftEntity != null) {
            long subVal = giftEntity.getGou_liang() * sendNum * userCount;
            if (balanceEntity.getPiece_num() - subVal >= 0) {
                balanceEntity.setPiece_num(balanceEntity.getPiece_num() - subVal);
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    private boolean debrisXinzhuanCalculation(GiftEntity giftEntity,int sendNum,int userCount){
            // A missing lucky-wish cache counts as insufficient, so sendNormalGift opens the
            // exchange route.
            if(giftLuckyWish == null){
                return false;
            }
            // Cost uses luck_num: price 20, quantity 2, 2 recipients costs 80 against the current
            // luck count; the label is refreshed after a successful deduction.
            long subVal = giftEntity.getLuck_num() * sendNum * userCount;
            if (giftLuckyWish.getCurrent_luck_num() - subVal >= 0) {
                giftLuckyWish.setCurrent_luck_num(giftLuckyWish.getCurrent_luck_num() - subVal);
                if(tvXZValue != null){
                    tvXZValue.setText(formatGiftValueNumberEn(giftLuckyWish.getCurrent_luck_num()));

                }
                return true;
            } else {
                return false;
            }
    }

    /**
     * Values under 10000, or any value outside templates 12, 100 and 101, print as plain numbers.
     * Larger values in those templates are divided by 10000 and truncated to one decimal: 123456
     * becomes 12.3456, shown as "12.3" in the ten-thousand string.
     */
    private String formatGiftTurntableValueNumber(Number value){
        int template = mTemplate;
        if(value.doubleValue() < 10000 || !(template == 12
                || template == 100
                || template == 101)){
            // Whole values print through longValue so 9999.0 shows as "9999" without a fraction.
            if(value.doubleValue() % 1 == 0){
                return String.valueOf(value.longValue());
            }else {
                return String.valueOf(value.doubleValue());
            }
        }

        try{
            double normalValue = value.doubleValue()*1d/10000;
            DecimalFormat df = new DecimalFormat("#.0");
            // RoundingMode.DOWN truncates, so 19999 shows as 1.9 rather than 2.0.
            df.setRoundingMode(RoundingMode.DOWN);
            return ResUtil.getString(com.evmebex.chatroomres.R.string.chat_room_number_placeholder_ten_thousand, df.format(normalValue));
        }catch (Exception e){
            if(value.doubleValue() % 1 == 0){
                return String.valueOf(value.intValue());
            }else {
                return String.valueOf(value.doubleValue());
            }
        }
    }


    /**
     * 不区分模板，超过一万时按万为单位显示
     */
    private String formatGiftValueNumberEn(Number value){
        // Applies the ten-thousand form in every template and uses the English resource string:
        // 25000 becomes "2.5" and 800 stays "800".
        if(value.doubleValue() < 10000){
            if(value.doubleValue() % 1 == 0){
                return String.valueOf(value.longValue());
            }else {
                return String.valueOf(value.doubleValue());
            }
        }

        try{
            double normalValue = value.doubleValue()*1d/10000;
            DecimalFormat df = new DecimalFormat("#.0");
            df.setRoundingMode(RoundingMode.DOWN);
            return ResUtil.getString(com.evmebex.chatroomres.R.string.chat_room_number_placeholder_ten_thousand_en, df.format(normalValue));
        }catch (Exception e){
            if(value.doubleValue() % 1 == 0){
                return String.valueOf(value.intValue());
            }else {
                return String.valueOf(value.doubleValue());
            }
        }
    }


    /**
     * Refreshes the packet page without marking it as used up.
     */
    public boolean refreshKnapsackPacket() {
        return refreshKnapsackPacket(false);
    }

    public boolean refreshKnapsackPacket(boolean packetConsumedFinished) {
        // Acts only while the packet page is visible and its fragment is a GiftPacketFragment;
        // returns whether a refresh was issued.
        if (currentPacketShowing()) {
            Fragment target = takeFragmentByGiftSource(99);
            if (target instanceof GiftPacketFragment) {
                GiftPacketFragment packetFragment = (GiftPacketFragment) target;
                // Gifts with action id 33 show a toast before the refresh.
                if (isReZhanGift()) {
                    ToastUtil.s("");
                }
                packetFragment.refreshPacket(packetConsumedFinished);
                return true;
            }
        }
        return false;
    }

    public boolean notifyFreeGift() {
        // Scope 0 is a normal page; its gifts are refreshed only while that page is the visible
        // one.
        Fragment freeGiftTarget = takeFragmentByGiftSource(0);
        if(freeGiftTarget instanceof GiftNormalFragment){
            GiftNormalFragment fragment = (GiftNormalFragment) freeGiftTarget;
            fragment.refreshGifts();
            return true;

        }
        return false;
    }


    /**
     * Only interactive boards (scope 17 or 18) react: a "reqUserBalance" broadcast goes out, then
     * the visible interactive page re-requests its gifts. Returns false for other scopes or when
     * no interactive fragment is found.
     */
    public boolean refreshSendGiftSucess() {
        GiftBoardList.GiftBoard giftBoard = takeCurrentlyVisibleGiftSource();
        if (giftBoard == null) {
            return false;
        }

        if(giftBoard.getScope() == 17 || giftBoard.getScope() == 18) {
            BroadcastCenter.getInstance().action("reqUserBalance").broadcast();

            // Scope 17 is tried first, then 18, because the same page type serves both.
            Fragment target = takeFragmentByGiftSource(17);
            if(target == null) {
                target = takeFragmentByGiftSource(18);
            }
            if(target instanceof GiftInteractFragment){
                GiftInteractFragment fragment = (GiftInteractFragment) target;
                fragment.requestGifts();
                return true;
            }
        }



        return false;
    }

    /**
     * Reads the visible board's scope directly, so it needs a visible page with a board argument.
     */
    private boolean isPacketGift() {
        return takeCurrentlyVisibleGiftSource().getScope() == 99;
    }

    /**
     * 背包礼物赠送，全部送出时按人数平分
     */
    private void sendPacketGift() {
        // Recipients come from the seat selector; no-user gifts instead send an empty array and
        // count as one recipient, so costs are computed for a single target.
        long[] userList = giftSeatView.getAllSelectedUser();

        int userCount = 0;
        if (userList != null) {
            userCount = userList.length;
        }
        if (isNoUserGift()) {
            userCount = 1;
            userList = new long[0];
        }
        boolean cleared = false;
        GiftEntity giftEntity = currentGiftEntity;
        BatchGift batchGift = null;
        batchGift = mBatchGift;
        if (onGiftSendListener != null && batchGift != null) {
            // All-in splits the remaining stock evenly. Example: 10 left and 3 recipients gives 3
            // each, 1 left, so it is not cleared; 10 left and 1 recipient gives 10, 0 left, so it
            // is cleared. With 2 left and 3 recipients each share is 0 and a toast shows.
            if (batchGift.isAllinBatch()) {
                final int finalUserCount = userCount;
                final int originRemainingNum = giftEntity.getPg_use_num();
                final int validSend =
                        originRemainingNum / (finalUserCount > 1 ? finalUserCount : 1);
                if (validSend <= 0) {
                    ToastUtil.s(ResUtil.getString(R.string.gift_view_gift_number_insufficient));
                    return;
                }
                int remainingNum = -1;
                try {
                    // The stock is lowered locally before the listener call, so the page shows the
                    // new count right away.
                    remainingNum = originRemainingNum - validSend * (finalUserCount > 1 ? finalUserCount : 1);
                    giftEntity.setPg_use_num(remainingNum);

                    // A link id that does not parse as a long lands in the catch below, so no send
                    // is reported.
                    final long pgid = Long.parseLong(giftEntity.getPg_user_link_id());
                    if(this.currentGiftEntity != null && this.currentGiftEntity.getGou_liang() > 0) {
                        // The current time is stored in shared prefs under "sendgiftlog" only for
                        // gifts with a positive price.
                        SharedPrefs.putLongSync("sendgiftlog", System.currentTimeMillis());
                    }
                    // The boolean after isAllSeatSelected is true here because this is the all-in
                    // path.
                    onGiftSendListener.onSendBatchResult(userList, pgid, giftEntity.getGid(), giftEntity.getM_id(), validSend, isAllSeatSelected, true, behavior,this.currentGiftEntity.getSubscript());


                    // remainingNum is the stock modulo the recipient count, which is below that
                    // count, so this holds only when the stock reached 0.
                    if (remainingNum % (finalUserCount > 1 ? finalUserCount : 1) == 0) {
                        cleared = true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // A fixed quantity needs quantity times recipients in stock. Example: 5 each to 2
                // recipients needs 10; with 8 left a toast shows, with 10 left the stock becomes 0
                // and is cleared.
                int sendNum = getSendGiftNumber();
                final int originRemainingNum = giftEntity.getPg_use_num();
                int remainingNum = -1;
                // Quantity 0 (no choice or an all-in choice) sends nothing, but the combo
                // bookkeeping below still runs.
                if (sendNum != 0) {
                    int targetRequired = sendNum * userCount;
                    if (originRemainingNum < targetRequired) {
                        ToastUtil.s(ResUtil.getString(R.string.gift_view_gift_number_insufficient));
                        return;
                    }
                    remainingNum = originRemainingNum - targetRequired;
                    giftEntity.setPg_use_num(remainingNum);

                    final long pgid = Long.parseLong(giftEntity.getPg_user_link_id());
                    if(this.currentGiftEntity != null && this.currentGiftEntity.getGou_liang() > 0) {
                        SharedPrefs.putLongSync("sendgiftlog", System.currentTimeMillis());
                    }
                    onGiftSendListener.onSendBatchResult(userList, pgid, giftEntity.getGid(), giftEntity.getM_id(), sendNum, isAllSeatSelected, false, behavior,this.currentGiftEntity.getSubscript());


                    if (originRemainingNum == targetRequired) {
                        cleared = true;
                    }
                }
            }
        }
        // 5 秒内重复送同一礼物视为连送
        if(currentSendingGiftId != 0 && currentSendingGiftId == currentGiftEntity.getGid() && System.currentTimeMillis() - time <= 5*1000){
            isConsistentSendGift = true;
        }
        time = System.currentTimeMillis();
        currentSendingGiftId = currentGiftEntity.getGid();

        // A used-up packet gift drops the selection and refreshes the page.
        if (cleared) {
            refreshCurrentGiftAnchor();
        }
    }

    /**
     * Clearing gid and selection stops the next send from counting as a combo. In combo mode the
     * layout is left alone, because onFinished calls updateSendGiftLayout(null) once the countdown
     * ends with no selection.
     */
    private void refreshCurrentGiftAnchor() {
        currentSendingGiftId = 0;
        currentGiftEntity = null;
        if (!isConsistentSendGift) {
            updateSendGiftLayout(null);
        }
        refreshKnapsackPacket(true);
    }

    private void sendNormalGift() {
        // Quantity and recipients are the same as on the packet path; the price type then decides
        // which balance pays. Price types other than 1, 2 and 4 do nothing.
        long[] userList = giftSeatView.getAllSelectedUser();
        int userCount = 0;
        if (userList != null) {
            userCount = userList.length;
        }
        if (isNoUserGift()) {
            userCount = 1;
            userList = new long[0];
        }

        if (currentGiftEntity.getPrice_type() == 1) {
            // Price type 1 is paid from the gou_liang balance; the deduction runs before the
            // free-gift checks.
            if (balanceCalculation(currentGiftEntity, getSendGiftNumber(), userCount)) {

                // Free gifts (action 7) need a single recipient, a remaining quota, an elapsed
                // cooldown and no all-seat selection. Then the quota is consumed, the cooldown
                // timer restarts, the free page refreshes and the send row is disabled by the new
                // cooldown.
                if (this.isFreeGift()) {
                    if (userList != null && userCount > 1) {
                        ToastUtil.s(ResUtil.getString(R.string.gift_view_gift_free_unsupport_send_multi_people));
                        return;
                    }
                    if (!gift.manage.GiftManager.getInstance().hasRemaining()) {
                        ToastUtil.s(ResUtil.getString(R.string.chat_room_gift_free_error, gift.manage.GiftManager.getInstance().getFreeLimit()));
                        return;
                    }


                    long remainingTime = ChatRoomTabManager.getInstance().getRemainingTime();
                    // Under one second of remaining cooldown counts as elapsed; otherwise the
                    // toast shows the remaining time as hours, minutes and seconds.
                    if (remainingTime >= 1000) {
                        ToastUtil.s(ResUtil.getString(R.string.stringRes8018, DateUtil.formatHHmmssSimple(remainingTime)));
                        return;
                    }

                    if (isAllSeatSelected) {
                        ToastUtil.s(ResUtil.getString(R.string.chat_room_gift_free_send_all));
                        return;
                    }
                    gift.manage.GiftManager.getInstance().consumeRemaining();
                    ChatRoomTabManager.getInstance().setTimerStarted(false);
                    ChatRoomTabManager.getInstance().startTimer();

                    refreshFreeGiftCountDowning();
                    updateSendGiftLayout(currentGiftEntity);
                }

                if (onGiftSendListener != null) {
                    if(this.currentGiftEntity != null && this.currentGiftEntity.getGou_liang() > 0) {

                        SharedPrefs.putLongSync("sendgiftlog", System.currentTimeMillis());
                    }
                    onGiftSendListener.onSendGiftResult(userList, currentGiftEntity.getGid(), currentGiftEntity.getM_id(), getSendGiftNumber(), isAllSeatSelected, behavior,this.currentGiftEntity.getSubscript(),this.currentGiftEntity.getGiftType());
                }

                // Free gifts never start a combo because they skip this bookkeeping.
                if(!isFreeGift()) {
                    if(currentSendingGiftId != 0 && currentSendingGiftId == currentGiftEntity.getGid() && System.currentTimeMillis() - time <= 5*1000){
                        isConsistentSendGift = true;
                    }
                    time = System.currentTimeMillis();
                    currentSendingGiftId = currentGiftEntity.getGid();
                }
            }else{
                //余额不足，提示充值
                RoomDialogHelper.showDialog(getContext(), balanceEntity!= null?balanceEntity.getGou_liang_num():0);

            }

        } else if (currentGiftEntity.getPrice_type() == 2) {
            // Price type 2 is paid from the piece balance; a shortfall only shows a toast.
            if (debrisCalculation(currentGiftEntity, getSendGiftNumber(), userCount)) {
                if (onGiftSendListener != null) {
                    if(this.currentGiftEntity != null && this.currentGiftEntity.getGou_liang() > 0) {

                        SharedPrefs.putLongSync("sendgiftlog", System.currentTimeMillis());
                    }
                    onGiftSendListener.onSendGiftResult(userList, currentGiftEntity.getGid(), currentGiftEntity.getM_id(), getSendGiftNumber(), isAllSeatSelected, behavior,this.currentGiftEntity.getSubscript(),this.currentGiftEntity.getGiftType());
                }
                if(!isFreeGift()) {
                    if(currentSendingGiftId != 0 && currentSendingGiftId == currentGiftEntity.getGid() && System.currentTimeMillis() - time <= 5*1000){
                        isConsistentSendGift = true;
                    }
                    time = System.currentTimeMillis();
                    currentSendingGiftId = currentGiftEntity.getGid();
                }
            }else{
                ToastUtil.s(R.string.chat_room_debris_gift_lack_of_money);
            }
        }else if(currentGiftEntity.getPrice_type() == 4){
            // Price type 4 is paid from the lucky-wish count; a shortfall opens the exchange route
            // instead of a toast.
            if (debrisXinzhuanCalculation(currentGiftEntity, getSendGiftNumber(), userCount)) {
                if (onGiftSendListener != null) {
                    // This path checks luck_num rather than gou_liang before storing the send
                    // timestamp.
                    if(this.currentGiftEntity != null && this.currentGiftEntity.getLuck_num() > 0) {

                        SharedPrefs.putLongSync("sendgiftlog", System.currentTimeMillis());
                    }
                    onGiftSendListener.onSendGiftResult(userList, currentGiftEntity.getGid(), currentGiftEntity.getM_id(), getSendGiftNumber(), isAllSeatSelected, behavior,this.currentGiftEntity.getSubscript(),this.currentGiftEntity.getGiftType());
                }
                if(!isFreeGift()) {
                    if(currentSendingGiftId != 0 && currentSendingGiftId == currentGiftEntity.getGid() && System.currentTimeMillis() - time <= 5*1000){
                        isConsistentSendGift = true;
                    }
                    time = System.currentTimeMillis();
                    currentSendingGiftId = currentGiftEntity.getGid();
                }
            }else{
                luckyWishParchase();
            }
        }


    }


    public GiftSendListener getOnGiftSendListener() {
        return onGiftSendListener;
    }

    public long getBehavior() {
        return behavior;
    }

    /**
     * Template 20 and no-user gifts need no recipients; otherwise at least one seat must be
     * selected.
     */
    private boolean preSendBtnEnable() {
        if (20 == roomTemplate || isNoUserGift()) {
            return true;
        }
        long[] userList = giftSeatView.getAllSelectedUser();
        return userList != null && userList.length > 0;
    }

    /**
     * The quantity is reset to the first option on every call, so switching gifts or tabs drops
     * any custom quantity. Then the first failing check (no gift, no recipients, privilege not
     * sendable, fans rule, free cooldown) disables the row.
     */
    private void updateSendGiftLayout(GiftEntity current) {
        if (numberPopupWindow != null) {
            numberPopupWindow.clearSelection();
        }
        List<BatchGift> batchGifts = mBatchGifts;
        if (batchGifts != null && batchGifts.size() > 0) {
            BatchGift defaultSource = batchGifts.get(0);
            if (tvGiftNum != null && defaultSource != null) {
                mBatchGift = defaultSource;
                tvGiftNum.setText(defaultSource.getGiftNum() + "");
            }
        } else {
            if (tvGiftNum != null) {
                tvGiftNum.setText("");
            }
        }
        if (current == null) {
            sendGiftNumAndCormStatus(false);
            return;
        }
        if (!preSendBtnEnable()) {
            sendGiftNumAndCormStatus(false);
            return;
        }
        if ((isNobilityGift() || isVipGift()) && !current.isCanSend()) {
            sendGiftNumAndCormStatus(false);
            return;
        }

        // Fans gifts need both the fans level check and a host seat found by fansHandler.
        if(isFansTeamGift() && ( !checkFansLevel(currentGiftEntity.getConfigFans()) || !hasFansHost )){
            sendGiftNumAndCormStatus(false);
            return;
        }


        if (isFreeGift() && ChatRoomTabManager.getInstance().getRemainingTime() > 0) {
            sendGiftNumAndCormStatus(false);
            return;
        }
        // Free gifts are sent one at a time, so the quantity control stays gray and unclickable
        // even in the enabled state.
        sendGiftNumAndCormStatus(true);
        if(isFreeGift()){
            if (tvGiftNum != null) {
                tvGiftNum.setClickable(false);
                tvGiftNum.setTextColor(getResources().getColor(R.color.lyg_color_gray_9));
            }
        }else {
            if (tvGiftNum != null) {
                tvGiftNum.setClickable(true);
                tvGiftNum.setTextColor(getResources().getColor(R.color.white));
            }
        }

    }


    /**
     * Checks run in a fixed order, each leaving with a toast or dialog: listener, selection, red
     * packet, recipients, network, VIP level, nobility, fans level, dear-gift quantity; then the
     * board scope picks the send path.
     */
    public void sendGift() {
        if (onGiftSendListener == null) {
            return;
        }

        if (currentGiftEntity == null) {
            ToastUtil.showToast(getResources().getString(R.string.stringRes1000105));
            return;
        }

        // 红包单独处理
        if (isRedPacket()) {
            // A red packet only tells the listener it finished; no balance or quantity is checked.
            onGiftSendListener.onSendFinished();
            return;
        }


        long[] userList = giftSeatView.getAllSelectedUser();

        // No-user gifts pass with an empty selection; template 20 shows its own message.
        if ((userList == null || userList.length == 0) && !isNoUserGift()) {
            if (20 == roomTemplate) {
                ToastUtil.s("暂无可打赏用户");
            } else {
                ToastUtil.s(getResources().getString(R.string.stringRes1000106));
            }
            return;
        }

        if (!DeviceUtils.isNetWorkConnected(getContext())) {
            ToastUtil.s(getResources().getString(R.string.stringRes0210));
            return;
        }

        // The user's VIP level must reach the gift's lvId; a gift without privilege config passes.
        if (isVipGift()) {
            ConfigPrivilege configPrivilege = currentGiftEntity.getConfigPrivilege();
            if (configPrivilege != null) {
                int vipLevel = configPrivilege.getLvId();
                if (UserSession.getVipLevel() < vipLevel) {
                    ToastUtil.s(ResUtil.getString(com.evmebex.chatroomres.R.string.chat_room_gift_vip_error, vipLevel));
                    return;
                }
            }
        }

        if (isNobilityGift()) {
            ConfigPrivilege configPrivilege = currentGiftEntity.getConfigPrivilege();
            // checkNobility returns true when it blocked the send and showed the upgrade dialog.
            if(checkNobility(configPrivilege)){
                return;
            }
        }

        if (isFansTeamGift()) {
            // Here true means allowed; a missing fans config blocks without a message.
            if(!checkFansLevel(currentGiftEntity.getConfigFans())){
                return;
            }
        }

        // Action-31 gifts can only be sent one at a time.
        if (isDearGift() && getSendGiftNumber() > 1) {
            ToastUtil.s("");
            return;
        }

        if (isPacketGift()) {
            sendPacketGift();
        } else {
            sendNormalGift();
        }
    }

    /**
     * True when the action list contains 14 or 15.
     */
    private boolean is1x1x5Gift() {
        return currentGiftEntity != null
                && currentGiftEntity.getActionList() != null
                && (currentGiftEntity.getActionList().contains(14)|| currentGiftEntity.getActionList().contains(15));
    }


    /**
     * The gift name is logged before the null check below. Reselecting the same gid is ignored, so
     * the quantity is not reset. The field is set before updateSeatViewLayout because the action
     * predicates read it.
     */
    @Override
    public void onGiftSelected(GiftEntity giftEntity, String desc, String name, String scheme, String scope_str) {
        LogUtils.e(GiftView.class.getSimpleName(),"GiftView onGiftSelected hashcode : " + giftEntity.getName() + "---giftid---" + giftEntity.getGid()+"---type---"+giftEntity.getPrice_type());
        if (giftEntity == null) {
            return;
        }

        if (currentGiftEntity != null && giftEntity.getGid() == currentGiftEntity.getGid()) {
            return;
        }

        currentGiftEntity = giftEntity;
        // Both singletons hold the selection so code outside this view can read it.
        GiftBoardManager.getInstance().setSelectedGift(currentGiftEntity);
        GiftManager.getInstance().setCurrentGift(currentGiftEntity);
        updateSeatViewLayout(currentGiftEntity);
        fansHandler(currentGiftEntity);

        // The scheme is kept for the detail text tap in init.
        currentScheme = scheme;
        updateSendGiftLayout(currentGiftEntity);
        if(giftDetailWindowContainer!=null){
            giftDetailWindowContainer.updateDetailLayout(giftEntity, giftEntity.getGid(), desc, name, scheme, scope_str);
        }

    }

    /**
     * For gifts with action 19, the seat list shrinks to the first user whose seat description
     * passes the check, and hasFansHost records whether one was found. For other gifts after a
     * fans gift, the full list is restored. It does nothing when no users are known.
     */
    public void fansHandler(GiftEntity current){
        if(current != null && userEntities != null && userEntities.size() > 0){
            List<Integer> actionList = current.getActionList();
            if(actionList != null && actionList.contains(19)){
                List<ChatRoomUserEntity> targets = new ArrayList<>();
                for (ChatRoomUserEntity userEntity:userEntities){
                    String type = userEntity.getSeatDesc();
                    if(type != null && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(type) && type.equals("")){
                        targets.add(userEntity);
                        break;
                    }
                }
                isFansGift = true;
                if(targets.size()>0){
                    hasFansHost = true;
                }else{
                    hasFansHost = false;
                }
                updateSeatView(targets);

            }else{
                if(isFansGift){
                    isFansGift = false;
                    updateSeatView(userEntities);
                }else{
                    isFansGift = false;
                }
            }
        }
    }


    /**
     * Selection and scheme are cleared and the detail hidden; the send row is not recomputed here.
     */
    @Override
    public void onGiftUnSelected() {
        currentGiftEntity = null;
        currentScheme = null;
        if(giftDetailWindowContainer != null) {
            giftDetailWindowContainer.setVisibility(GONE);
            giftDetailWindowContainer.hiddenAllViews();
        }
    }

    /**
     * 数字选择器的回调
     * @param batch 选中的数量项
     */
    @Override
    public void onNumberSelected(final BatchGift batch) {
        // Three kinds of choice: custom opens a numeric input in the owner's child fragment
        // manager, all-in shows its label, and a fixed batch shows its number. Each stores the
        // batch as the current quantity.
        if (batch.isCustomBatch()) {
            final GiftNumberInputWindow inputWindow = new GiftNumberInputWindow();
            inputWindow.setOnNumberConfirmListener(new GiftNumberInputWindow.OnNumberConfirmListener() {
                @Override
                public void onNumberConfirmed(int num) {
                    inputWindow.dismiss();
                    // The entered number is written into the custom batch itself before it becomes
                    // the current choice.
                    batch.setGiftNum(num);
                    if (tvGiftNum != null) {
                        mBatchGift = batch;
                        tvGiftNum.setText(num + "");
                    }
                }
            });
            // Without an owner fragment the input window is never shown, so a custom choice has no
            // effect.
            Fragment fragment = getOwnerFragment();
            if (fragment == null) {
                return;
            }
            final FragmentManager fragmentManager = fragment.getChildFragmentManager();
            if (fragmentManager != null) {
                inputWindow.show(fragmentManager, inputWindow.getFragmentTag());
            }
        } else if (batch.isAllinBatch()) {
            if (tvGiftNum != null) {
                mBatchGift = batch;
                tvGiftNum.setText(R.string.gift_view_number_selector_all_in);
            }
        } else {
            if (tvGiftNum != null) {
                mBatchGift = batch;
                tvGiftNum.setText(batch.getGiftNum() + "");
            }
        }
    }

    /**
     * A null balance shows "0", and later balance checks fail. The lucky-wish count is
     * re-requested on every call.
     */
    public void setUserBalance(BalanceEntity balanceEntity) {
        this.balanceEntity = balanceEntity;
        if (balanceEntity == null) {
            if (tvMoney != null) {
                tvMoney.setText("0");
            }
        } else {
            if (tvMoney != null) {
                tvMoney.setText(formatGiftTurntableValueNumber(balanceEntity.getGou_liang_num()));
            }
        }

        refreshLuckyWishBalance();
    }

    /**
     * 设置礼物数量列表
     *
     * @param allinGift     可选数量列表
     * @param chatRoomAllin 全部送出项
     */
    public void setGiftNumberSource(@Nullable List<BatchGift> allinGift, @Nullable ChatRoomAllin chatRoomAllin) {
        // The popup is created once with this view as listener; showGiftNumberPopupWindow creates
        // it the same way if this has not run.
        if (numberPopupWindow == null) {
            numberPopupWindow = new GiftNumberPopupWindow(getContext());
            numberPopupWindow.setNumberSelectedListener(this);
        }
        this.mBatchGifts = allinGift;
        this.mChatRoomAllin = chatRoomAllin;
        TextView comboLink = tvGiftNum;
        // The first option becomes the current choice; an empty or null list leaves the current
        // choice as it was but blanks the label.
        if (allinGift != null && allinGift.size() > 0) {
            BatchGift defaultSource = allinGift.get(0);
            mBatchGift = defaultSource;
            if (comboLink != null) {
                comboLink.setText(defaultSource.getGiftNum() + "");
            }
        } else {
            if (comboLink != null) {
                comboLink.setText("");
            }
        }
    }

    public void setBehavior(long behavior) {
        this.behavior = behavior;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Both template setters write the combo count into GiftManager, so whichever runs last decides
     * it.
     */
    public void setRoomTemplate(int roomTemplate) {
        this.roomTemplate = roomTemplate;
        GiftManager.getInstance().setComboCount(roomTemplate);
    }

    public void setGiftPanelTemplate(int mTemplate) {
        this.mTemplate = mTemplate;
        GiftManager.getInstance().setComboCount(mTemplate);
    }

    public void setOnChargeClickedListener(GiftRefreshListener onChargeClickedListener) {
        this.onChargeClickedListener = onChargeClickedListener;
    }

    /**
     * Only fragments already in fragmentList receive the callback, each through its own setter.
     */
    public void setOnGiftPanelCallback(GiftComboListener onGiftPanelCallback) {
        this.onGiftPanelCallback = onGiftPanelCallback;
        List<Fragment> cacheList = fragmentList;
        if (cacheList == null) {
            return;
        }
        for (Fragment cache : cacheList) {
            if (cache instanceof GiftNormalFragment) {
                GiftNormalFragment fragment = (GiftNormalFragment) cache;
                fragment.setCallback(onGiftPanelCallback);
            } else if(cache instanceof GiftActivityFragment){
                GiftActivityFragment fragment = (GiftActivityFragment) cache;
                fragment.setEntityWrapperListener(onGiftPanelCallback);
            }else if(cache instanceof GiftInteractFragment){
                GiftInteractFragment fragment = (GiftInteractFragment) cache;
                fragment.setWrapperListener(onGiftPanelCallback);
            }
        }
    }

    public void setOnGiftSendListener(GiftSendListener onGiftSendListener) {
        this.onGiftSendListener = onGiftSendListener;
    }

    /**
     * Does not change visibility; it resets the all-seat flag and tears down the seat view's
     * state. It always returns false.
     */
    public boolean hidePanel() {
        isAllSeatSelected = false;
        if (giftSeatView != null) {
            giftSeatView.onDestroy();
        }
        return false;
    }

    /**
     * Blocks when the user's nobility id is below the gift's lvId; an id of 0 gets the first open
     * text, any other lower id the second. The dialog's open action sends a payload with room id
     * and required level, and the panel is hidden.
     */
    private boolean checkNobility(ConfigPrivilege configPrivilege){

        if (configPrivilege != null) {
            int nobilityLevel = configPrivilege.getLvId();
            //当前贵族等级低于礼物所需等级
            long nobilityId = UserSession.getNobilityId();

            if (nobilityId < nobilityLevel) {
                UpgradeTipDialog upTipDialog = new UpgradeTipDialog(getContext());
                if(nobilityId == 0) {
                    upTipDialog.setOpenText(ResUtil.getString(com.evmebex.chatroomres.R.string.stringRes0109));
                }else{
                    upTipDialog.setOpenText(ResUtil.getString(com.evmebex.chatroomres.R.string.stringRes0110));
                }
                upTipDialog.loadTitle(nobilityLevel);
                upTipDialog.setOpenListener(view -> {
                    ModuleHolder.getInstance().getRecommendModule().applySetting(NobilityHelper.buildSpikPayload("", ValueOf.toString(roomId),ValueOf.toString(nobilityLevel),""),"SCENE_NOBLE_JOIN");
                });
                upTipDialog.setSpeakerIcon(com.evmebex.chatroomres.R.drawable.gift_send_nobility);
                upTipDialog.show();
                hidePanel();
                return true;
            }
        }
        return false;
    }

    /**
     * Allows the send when the gift's fans type is at most the value from GiftManager.getGiftNum:
     * type 3 against 5 passes, type 6 against 5 fails. A null config fails.
     */
    private boolean checkFansLevel(ConfigFans fans){


        if (fans != null) {
            int fansLevel = fans.getFanstype();
            long level = GiftManager.getInstance().getGiftNum();

            if (fansLevel <= level) {

               return true;
            }

        }

        return false;

    }


    /**
     * Opens nothing without quantity options. The list is copied, so the inserts never touch
     * mBatchGifts.
     */
    private void showGiftNumberPopupWindow(View window, GiftEntity giftEntity, GiftBoardList.GiftBoard giftBoard) {

        if (numberPopupWindow == null) {
            numberPopupWindow = new GiftNumberPopupWindow(getContext());
            numberPopupWindow.setNumberSelectedListener(this);
        }
        ChatRoomAllin chatRoomAllin = mChatRoomAllin;
        List<BatchGift> batchGiftList =  mBatchGifts;
        if(batchGiftList == null){
            return;
        }
        List<BatchGift> rightList = new ArrayList<>(batchGiftList);
        // 背包页才提供全部送出
        if (giftBoard != null && giftBoard.getScope() == 99 && chatRoomAllin != null) {
            rightList.add(0, chatRoomAllin.buildBatch());
        }
        // The custom entry is inserted at index 0 after the all-in entry, so on the packet page
        // options [1, 10, 66] become [custom, all-in, 1, 10, 66].
        rightList.add(0, BatchGift.buildCustomBatch());
        if (numberPopupWindow != null) {
            numberPopupWindow.updateNumbers(rightList,mBatchGift);
            numberPopupWindow.showAtView(window);
        }
    }

    /**
     * Returns 0 for no choice or an all-in choice; the all-in path computes its own per-recipient
     * amount.
     */
    private int getSendGiftNumber() {
        BatchGift state = mBatchGift;
        if (state != null && !state.isAllinBatch()) {
            return state.getGiftNum();
        }
        return 0;
    }

    /**
     * Each predicate from here tests whether the current gift's action list contains one fixed id
     * (33, 35, 7, 9, 8, 19, 31, 34 in turn); a null gift or null list gives false.
     */
    private boolean isReZhanGift() {
        return currentGiftEntity != null
                && currentGiftEntity.getActionList() != null
                && currentGiftEntity.getActionList().contains(33);
    }

    private boolean isNoUserGift() {
        return currentGiftEntity != null
                && currentGiftEntity.getActionList() != null
                && currentGiftEntity.getActionList().contains(35);
    }

    private boolean isFreeGift() {
        return currentGiftEntity != null
                && currentGiftEntity.getActionList() != null
                && currentGiftEntity.getActionList().contains(7);
    }

    private boolean isNobilityGift() {
        return currentGiftEntity != null
                && currentGiftEntity.getActionList() != null
                && currentGiftEntity.getActionList().contains(9);
    }

    private boolean isVipGift() {
        return currentGiftEntity != null
                && currentGiftEntity.getActionList() != null
                && currentGiftEntity.getActionList().contains(8);
    }

    private boolean isFansTeamGift() {
        return currentGiftEntity != null
                && currentGiftEntity.getActionList() != null
                && currentGiftEntity.getActionList().contains(19);
    }

    private boolean isDearGift() {
        return currentGiftEntity != null
                && currentGiftEntity.getActionList() != null
                && currentGiftEntity.getActionList().contains(31);
    }

    private boolean isInteractionGift() {
        return currentGiftEntity != null
                && currentGiftEntity.getActionList() != null
                && currentGiftEntity.getActionList().contains(34);
    }

    /**
     * gid 为 -1 的礼物是红包
     */
    private boolean isRedPacket() {
        // Any gift whose gid is -1 counts as a red packet; sendGift handles it first.
        GiftEntity entity = currentGiftEntity;
        if (entity == null) {
            return false;
        }
        if (entity.getGid() == -1) {
            return true;
        }
        return false;
    }

    /**
     * Uses the first action-14 config that holds a ConfigLink, passing its keeppanel value as the
     * page type. It stops there even if the scheme is empty.
     */
    private void onClick1x1x5Gift(@NonNull GiftEntity giftEntity) {
        List<GiftActionConfig> extList = giftEntity.getExtList();

        if (extList != null) {
            for (GiftActionConfig config : extList) {
                if (config.getActionId() == 14) {
                    GiftConfigBase real = config.getConfigBase();
                    if (real != null && real instanceof ConfigLink) {
                        ConfigLink link = (ConfigLink) real;
                        String specialScheme = link.getScheme();
                        if (!TextUtils.isEmpty(specialScheme)) {
                            onActivityClicked(giftEntity, specialScheme, link.getKeeppanel());
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * time=0 puts the next send outside the combo window. The flag tells onFinished to honour the
     * interrupted countdown.
     */
    private void interruptDoubleHit() {
        time = 0;
        interrupted = true;
        consistentSendGiftProgress.interruptTimeDown();
    }

    /**
     * 刷新免费礼物倒计时
     */
    private void refreshFreeGiftCountDowning(){
        // The free page is scope 0; its action gifts refresh only while it is visible.
        Fragment target = takeFragmentByGiftSource(0);
        if (target instanceof GiftNormalFragment) {
            GiftNormalFragment packetFragment = (GiftNormalFragment) target;
            packetFragment.refreshActionGifts();
        }
    }


    /**
     * The scheme goes to onComboError only when a callback exists and the scheme is not empty.
     */
    @Override
    public void onActivityClicked(@NonNull GiftEntity giftEntity, @NonNull String scheme, int pageType) {
        if (onGiftPanelCallback != null && !StringUtils.isEmptyOrNullStr(scheme)) {
            onGiftPanelCallback.onComboError(scheme, pageType);
        }
    }


    /**
     * Needs at least one selected seat, then opens the shoot view with the cached balance in the
     * owner's child fragment manager. The panel closes even when there is no owner to show it.
     */
    @Override
    public void onShootGiftClicked(@NonNull GiftEntity giftEntity) {
        List<ChatRoomUserEntity> userList = giftSeatView.getAllSelectedUsers();
        if (userList == null || userList.isEmpty()) {
            if (roomTemplate == 20) {
                ToastUtil.s("暂无可打赏用户");
            } else {
                ToastUtil.s("请选择赠送对象");
            }
            return;
        }

        ShootGiftView shootGiftView = ShootGiftView.newInstance(giftEntity, balanceEntity, userList, isAllSeatSelected);
        Fragment fragment = getOwnerFragment();
        if (fragment != null) {
            final FragmentManager fragmentManager = fragment.getChildFragmentManager();
            shootGiftView.show(fragmentManager, shootGiftView.getFragmentTag());
        }
        hidePanel();
        if (onGiftPanelCallback != null) {
            onGiftPanelCallback.onClose();
        }
    }

    /***********************  进度条 *************************/

    @Override
    public void onStarted() {
        // A new countdown starts uninterrupted.
        interrupted = false;
    }

    @Override
    public void onTip(float percent, long diff, long default_val) {
    }

    /**
     * An interrupted finish is ignored unless interruptDoubleHit set the flag; natural finishes
     * always restore the row.
     */
    @Override
    public void onFinished(boolean interrupt) {
        String f = "onFinished interrupt is " + interrupt;
        if (interrupt && !interrupted) {
            return;
        }

        // With no selection the row goes back to disabled, otherwise to enabled, and either way it
        // leaves combo mode.
        if (currentGiftEntity == null) {
            updateSendGiftLayout(null);
        } else {
            sendGiftNumAndCormStatus(true);
        }

        if (combo_num_view != null) {
            combo_num_view.setVisibility(View.GONE);
            combo_num_view.destroy();
        }

        // These calls expect initSendGiftButton to have run; they are not null-checked here.
        tvGiftNum.setVisibility(View.VISIBLE);
        btnSendGit.setVisibility(View.VISIBLE);
        consistentSendGiftProgress.setVisibility(View.INVISIBLE);
        btnConsistentSendGift.setVisibility(View.GONE);
        isConsistentSendGift = false;
        interrupted = false;
    }

    @Override
    public void onCountdownEnd() {
        // Recomputes the row for the still-selected gift when the countdown ends.
        updateSendGiftLayout(currentGiftEntity);
    }

    /**
     * Reacts only in combo mode with all row widgets bound. It hides the quantity, single button
     * and its background, shows the combo button, and makes the send line transparent.
     */
    public void onGiftComboUpdate(ChatRoomReceiveGiftBean giftBean, int count) {
        LogUtils.e("onGiftComboUpdate combo is " + count);
        if (btnConsistentSendGift == null || btnSendGit == null || tvGiftNum == null || tvGiftNumBg == null || consistentSendGiftProgress == null) {
            return;
        }
        if (!isConsistentSendGift) {
            return;
        }

        tvGiftNum.setVisibility(View.GONE);
        btnSendGit.setVisibility(View.GONE);
        tvGiftNumBg.setVisibility(View.GONE);
        btnConsistentSendGift.setVisibility(View.VISIBLE);
        if(gift_send_line != null){
            gift_send_line.setBackgroundColor(Color.TRANSPARENT);
        }
        // 连送倒计时 5 秒
        consistentSendGiftProgress.interruptTimeDown();
        consistentSendGiftProgress.setVisibility(View.VISIBLE);
        consistentSendGiftProgress.startTimerDown(TimeUnit.SECONDS, 0, 5, 0);

        if (combo_num_view != null) {

            combo_num_view.setVisibility(View.VISIBLE);
            combo_num_view.onHiddenChanged(false);
            // The received gift goes to the counter, and its return value tells showSmallGift how
            // to display.
            boolean bump = combo_num_view.addSmallGiftBean(giftBean);
            combo_num_view.showSmallGift(bump);
        }


    }



}
