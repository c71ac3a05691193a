/*
 * Runs a chat-room gift panel with two modes: a fan-shaped gift wheel and a paged knapsack grid.
 * It tracks the chosen gift, receiver and batch count, and passes sends to the host through
 * GiftSelectListener and SendClickListener. Wheel data comes from the GiftManager cache or a model
 * load and is copied into giftEntityList; onCenterChanged keeps curGiftEntity matched to the
 * centered item. sendGift checks limits, the free-gift quota and a local balance deduction before
 * sending. A background loop can resend every 500 ms while flags is set. The selected tab and the
 * free-gift cooldown live in the ChatRoomTabManager and GiftManager singletons.
 */
package com.evmebex.chatroom.widgets.gift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evmebex.android.chatroom.BatchGift;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.gift.ConfigPrivilege;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.UserStickBean;
import com.evmebex.android.lib.adapter.BaseRecyclerViewAdapter;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ListUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.adapter.GiftWheelAdapter;
import com.evmebex.chatroom.cmd.bean.ChatRoomCritNotify;
import com.evmebex.chatroom.entity.SelectGiftUserInfo;
import com.evmebex.chatroom.view.DrawLineView;
import com.evmebex.chatroom.view.DrawTargetView;
import com.evmebex.chatroom.view.PresentCircleView;
import com.evmebex.chatroom.wheel.FanLayoutManager;
import com.evmebex.chatroom.widgets.ChatRoomNewGiftNumPopup;
import com.evmebex.chatroom.widgets.tablelayout.ChatRoomTabelType;
import com.evmebex.chatroom.widgets.tablelayout.ChatRoomTableTypePopup;
import com.evmebex.chatroomres.R;
import com.evmebex.dialog.UpgradeTipDialog;
import com.evmebex.widgets.viewpages.SuperViewPager;

import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import app.image.loader.ImageDisplayHelper;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.image.ImageRequestBuilder2;
import app.social.control.ModuleHolder;
import app.chatroom.api2.GiftModel;
import app.chatroom.api2.GiftVersionModel;
import app.chatroom.api2.UserStickModel;
import app.chatroom.RoomDialogHelper;
import gift.manage.GiftManager;
import gift.manage.GiftSyncController;
import app.chatroom.balance.BalanceListener;
import app.chatroom.navigation.GiftPositionProvider;
import app.chatroom.ui.tabs.ChatRoomTabManager;
import app.chatroom.gift.GiftListLoadTask;
import app.core.room.wheel.FanChildOrderCallback;
import app.core.room.wheel.FanConfig;
import app.core.room.wheel.FanScrollListener;
import analytics.SensorsTracker;
import com.evmebex.android.lib.utils.DensityUtil;
import vip.ui.NobilityHelper;
import lifecycle.LifecycleProvider;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Full-screen overlay that fills its parent. GiftPositionProvider is answered by
 * selectedGiftPosition, which returns the screen point of the centered wheel gift, or doubleHitPos
 * while the panel is hidden.
 */
public class ChatRoomGiftTurntableLayout extends RelativeLayout implements GiftPositionProvider {

    public Context mContext;

    //转盘
    public long giftId; //之前连击礼物ID
    public int buyFirst;
    /**
     * Time in ms of the last paid send. Together with giftId it decides combos in sendGift: a send
     * of the same gid no more than 5000 ms later calls onDoubleHit. setGiftReceiverUser sets it to
     * 0 when the receiver changes, so the next send cannot continue a combo.
     */
    public long time;
    /**
     * A quarter of the screen width, set in init. The wheel RecyclerView and the knapsack
     * ViewPager are both sized to twice this value; for example, a 1080 px wide screen gives 270
     * here and a 540 px tall content area.
     */
    public int giftItemHeight;
    public TextView balanceText;//背包余额
    public TextView packetGouLiangRecharge;//充值
    public LinearLayout PacketReceiverLL;//礼物接收者布局
    public ImageView packetRechargeAvatar;//礼物接收者头像
    public TextView packetRechargeName;//礼物接收者名字
    public SuperViewPager packetViewPager;//礼物背包ViewPager
    public PackagePagerAdapter packagePagerAdapter;
    public LinearLayout packagepagePointParentLl;//礼物背包ViewPager选页点
    public RelativeLayout packetReceiverParentView;//礼物接收者父布局
    public LinearLayout packetSendParentView; //背包发送礼物父布局
    public RelativeLayout packetNumParentView;//背包礼物赠送数量父布局
    public TextView packetNumTv;  //背包礼物赠送数量文字
    public ImageView packetNumIcon; //背包礼物赠数量标

    public RecyclerView giftWheelRecycleView;//存放转盘的RecycleView
    public GiftWheelAdapter giftWheelAdapter;//转盘Adapter
    public LinearLayout gift_switch;//礼物切换标签选项父布局
    public View giftView; //转盘背包父布局
    /**
     * Starts at 0, so the giftSwitch(1) call at the end of init passes the same-type check in
     * giftSwitch and actually lays out wheel mode.
     */
    public int curGiftShowType;//标记当前是转盘还是背包 ：1转盘 2背包

    public long roomId;

    public FanLayoutManager fanLayoutManager;
    public GiftEntity curGiftEntity;
    public GiftEntity curKnapsackGiftEntity; //当前选中的背包礼物
    public List<GiftEntity> giftEntityList;
    public TextView giftText;
    /**
     * Time of the last accepted onCenterChanged call. A second report of lastPosition less than
     * 300 ms after it is ignored.
     */
    public long curScollTime;

    public ImageView selectArrow;
    public ChatRoomTableTypePopup roomTableTypePopup;
    /**
     * Adapter position last centered on the wheel, reduced modulo the list size when a gift is
     * picked. changeTurnTableData sets it to 0, which makes setGiftLists start the wheel at
     * size*200.
     */
    public int lastPosition;
    public RelativeLayout giftWheelRecycleParentView;
    public ChatRoomUserEntity giftreceiverUser; //转盘的接受者
    public TextView gifPointSendTips;
    public ImageView giftSendArrow; //转盘指针

    public static final int FORMAT_LIMIT = 9999;
    public RelativeLayout giftBottomRl;
    public TextView tvGiftInstructions;
    /**
     * Set by sendGift when a combo fires. The next setVisibility(VISIBLE) clears it and skips the
     * tab reset and data reload. While it is true, a hide leaves the wheel list in place.
     */
    public boolean doubleHide;
    /**
     * Screen point returned by selectedGiftPosition while the panel is not visible.
     */
    public int[] doubleHitPos;
    /**
     * Records that the red-packet entry was centered. The first center change to another gift can
     * then post onRedPacketDeselected once and clear this flag.
     */
    public boolean isRedPacket = false;

    public BalanceListener onGiftMenuListener;

    public boolean oldInSeat;
    public BalanceEntity balanceEntity;

    //底部
    public RelativeLayout giftSendParentView;//底部父布局
    public TextView giftChooseSeat;//选择麦位
    public TextView giftChooseNumTv;//选择礼物数量
    /**
     * Batch chosen for the wheel. A null value is shown as 1, counts as 1 gift in the balance
     * check, and is sent as batch id 0.
     */
    public BatchGift curGiftNum;
    /**
     * Assigned only in setDefaultGift. Changing the gift, the receiver, the knapsack item or the
     * tab puts curGiftNum or curPacketGiftNum back to this value.
     */
    public BatchGift curGiftNumDefault;//底部默认选择的礼物
    public BatchGift curPacketGiftNum;//背包礼物选择的数量
    public View disView; //透明点击空出
    public Scene oldScene;

    //赠送按钮
    public Button giftSendBtn;
    public RelativeLayout giftStickParentRl; //礼物贴纸父布局
    public TextView giftStickBalance; //礼物贴纸余额
    public TextView giftStickGet; //如何获取贴纸
    public RelativeLayout giftGouLiangParentRl; //礼物够两父布局
    public TextView giftGouLiangBalance; //礼物够两余额
    public TextView giftRechargeBtn; //礼物够两充值按钮
    public View parentSeatView; //麦位区域占位布局
    /**
     * Passed to DrawTargetView.drawSeatSelectByTarget when seat outlines are drawn; changed
     * through setTargetViewDrawType.
     */
    public int mTargetViewDrawType = 1;//画区的型号
    public TextView tvCritResultFlyInto;
    public Button packetSendBtn; //背包发送按钮
    /**
     * Set by setGiftPanelTemplate. Values 12, 100 and 101 show the sticker row, switch the seat
     * label to a person count, and abbreviate large wheel balances.
     */
    public int mTemplate;
    /**
     * Created on first use on the thread that calls automaticRelay. The relay worker sends message
     * 2 to it, and handleMessage calls sendGift on that thread.
     */
    public AutoRelayHandler handler;

    /**
     * Set after a knapsack send and cleared only by show(). While it is true, the knapsack adapter
     * does not auto-select the first item, and setDefaultKnapsackSelection keeps a selection that
     * the reloaded list no longer contains.
     */
    public boolean isInOneShowLifecyclePageKnapsackSent;

    public ChatRoomGiftTurntableLayout(Context mContext) {
        this(mContext, null);
    }

    public ChatRoomGiftTurntableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    /**
     * Order matters here. The circle view is added first, so giftView draws above it. initView
     * must run before initGiftSwitch and setListener because both use the views it looks up.
     * giftSwitch(1) comes last to apply wheel-mode visibility.
     */
    private void init(Context createContext) {
        removeAllViews();
        mContext = createContext;

        //礼物点击边缘圆圈动画
        presentCircleView = new PresentCircleView(getContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(presentCircleView, lp);


        giftItemHeight = DeviceUtils.getScreenWidth(mContext) / 4;
        //转盘
        giftView = RelativeLayout.inflate(mContext, R.layout.view_chatroom_new_gift, null);
        // The id is needed because setSeatView places disView with an ABOVE rule pointing at
        // giftView.
        giftView.setId(R.id.id_chatroom_new_gift);
        RelativeLayout.LayoutParams pl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pl.addRule(ALIGN_PARENT_BOTTOM);
        initView(giftView);
        addView(giftView, pl);


        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ResUtil.getColor(R.color.transparent));

        initGiftSwitch();
        setListener();
        giftSwitch(1);
    }

    /**
     * Resets the tab manager and reads its tabs. The tab label opens the picker popup and shows
     * its arrow only when more than one tab exists; otherwise clicks are disabled and the arrow
     * hidden.
     */
    private void initGiftSwitch() {
        //礼物切换标签选项
        ChatRoomTabManager.getInstance().reset();
        List<ChatRoomTabelType> tabelTypes = ChatRoomTabManager.getInstance().getTabs();

        if (tabelTypes != null && tabelTypes.size() > 1) {
            gift_switch.setClickable(true);
            selectArrow.setVisibility(View.VISIBLE);
            gift_switch.setOnClickListener(v -> {
                selectGiftType(gift_switch, ChatRoomTabManager.getInstance().getSelectedTab());
            });
        } else {
            gift_switch.setClickable(false);
            selectArrow.setVisibility(View.GONE);
            gift_switch.setOnClickListener(null);
        }
    }

    public static final long REFRESH_BALANCE_TIME = 2000L;//刷新余额

    /**
     * 刷新余额
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (giftSelectListener != null) {
                giftSelectListener.refreshBalance();
            }
        }
    };

    /**
     * Debounces balance refreshes. The pending runnable is removed before it is reposted, so a
     * burst of sends gives a single refreshBalance call 2000 ms after the last send.
     */
    private void timerRefreshBalance() {
        UIHandler.get().removeCallbacks(runnable);
        UIHandler.get().postDelayed(runnable, REFRESH_BALANCE_TIME);
    }

    /**
     * Looks up the views of both modes in the inflated layout and starts the sticker balance load.
     * It then builds the fan wheel, wires its center-change and click callbacks, and sizes the
     * wheel and knapsack pager to two item heights.
     */
    private void initView(View view) {
        //转盘
        packetReceiverParentView = (RelativeLayout) view.findViewById(R.id.rl_gift_receiver_layout);
        balanceText = (TextView) view.findViewById(R.id.packet_gou_liang_balance);
        packetGouLiangRecharge = (TextView) view.findViewById(R.id.packet_gou_liang_recharge);
        PacketReceiverLL = (LinearLayout) view.findViewById(R.id.packet_receiver_layout);
        packetRechargeAvatar = (ImageView) view.findViewById(R.id.packet__receiver_avatar);
        packetRechargeName = (TextView) view.findViewById(R.id.packet__receiver_name);
        packetViewPager = (SuperViewPager) view.findViewById(R.id.knapsack_viewpager);
        gift_switch = (LinearLayout) view.findViewById(R.id.gift_switch);
        packetSendParentView = (LinearLayout) view.findViewById(R.id.layoutRight);
        tvCritResultFlyInto = (TextView) view.findViewById(R.id.tv_crit_result_fly_into);
        packetNumParentView = (RelativeLayout) view.findViewById(R.id.packet_num_layout);
        packetNumIcon = (ImageView) view.findViewById(R.id.select_packet_num_image);
        packetNumTv = (TextView) view.findViewById(R.id.packet_num_text);
        packetSendBtn = (Button) view.findViewById(R.id.packet_send_gift_btn);

        //底部
        giftSendParentView = (RelativeLayout) view.findViewById(R.id.gift_send_ll);
        giftChooseSeat = (TextView) view.findViewById(R.id.wheat_position_num);
        giftSendBtn = (Button) view.findViewById(R.id.send_gift_btn);
        giftChooseNumTv = (TextView) view.findViewById(R.id.send_gift_num);
        giftStickParentRl = (RelativeLayout) view.findViewById(R.id.gift_stick_rl);
        giftStickBalance = (TextView) view.findViewById(R.id.gift_stick_balance);
        giftStickGet = (TextView) view.findViewById(R.id.gift_stick_get);
        giftGouLiangParentRl = (RelativeLayout) view.findViewById(R.id.gift_gouliang_rl);
        giftGouLiangBalance = (TextView) view.findViewById(R.id.gou_liang_balance);
        giftRechargeBtn = (TextView) view.findViewById(R.id.gou_liang_recharge);
        gifPointSendTips = (TextView) view.findViewById(R.id.gift_point_send_tips_tv);
        postStickData();
        giftStickGet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleHolder.getInstance().getUserModule().openScene(getContext(), "", "SCENE_ACTIVITY_CENTER");
            }
        });

        giftWheelRecycleParentView = (RelativeLayout) view.findViewById(R.id.gift_wheel_rv_rl);

        selectArrow = (ImageView) view.findViewById(R.id.gift_select_arrow);
        //底部图片下面
        giftText = (TextView) view.findViewById(R.id.gift_text);

        packagepagePointParentLl = (LinearLayout) view.findViewById(R.id.package_page_layout);
        giftBottomRl = (RelativeLayout) view.findViewById(R.id.bottom_rl);
        tvGiftInstructions = (TextView) view.findViewById(R.id.tv_gift_instructions);
        giftSendArrow = (ImageView) view.findViewById(R.id.v_gift_pointer);

        //转盘相关
        giftWheelRecycleView = (RecyclerView) view.findViewById(R.id.gift_wheel_rv);

        // Configure wheel
        final FanConfig.Builder builder = FanConfig.builder(mContext);
        builder.setAutoFit(true);//自动适应转盘尺寸大小
        builder.setStartAngle(0.0f);//起始角度
        //设置转盘半径
        builder.setRadius(120f);
        builder.setItemWidth(64f);
        final FanConfig config = builder.build();
        giftWheelAdapter = new GiftWheelAdapter(mContext);
        // Layout manager
        fanLayoutManager = new FanLayoutManager(mContext, config);
        fanLayoutManager.setup();
        fanLayoutManager.addScrollListener(new FanScrollListener() {
            @Override
            public void onCenterChanged(int position) {
                // Debounce for the wheel: the same position reported again within 300 ms is
                // dropped. A different position is handled at once.
                if (System.currentTimeMillis() - curScollTime < 300 && position == lastPosition) {
                    return;
                }
                curScollTime = System.currentTimeMillis();

                if (giftEntityList == null || giftEntityList.isEmpty()) {
                    return;
                }

                // Wheel positions run past the list size (setGiftLists starts at size*200), so the
                // modulo maps them back to an index. For example, position 2003 with 10 gifts
                // selects index 3.
                lastPosition = position;
                GiftEntity giftEntity = giftEntityList.get(lastPosition %
                        giftEntityList.size());
                if (giftEntity != null) {
                    //比较当前选中礼物与前一个礼物
                    if (!giftEntity.equals(curGiftEntity)) {
                        // Only a real change of gift resets the wheel count to the default; the
                        // label is refreshed further down through setSendGiftNum(curGiftNum).
                        curGiftNum = curGiftNumDefault;//换了礼物 设置礼物数量初始化
                        curGiftEntity = giftEntity;
                    }
                }
                notifyGiftInstructions(curGiftEntity);

                // Red-packet entry (gid -1 in wheel mode): clears the seat label, shows a count of
                // 1, straightens the arrow and removes the seat highlights. If the send tip is
                // showing, it is switched to the sendable look.
                if (isRedPacket()) {
                    giftChooseSeat.setText("");
                    giftChooseNumTv.setText(mContext.getString(R.string.stringId1000111, 1));
                    giftSendArrow.setRotation(0.0f);
                    resetAllUI();
                    isRedPacket = true;
                    if (gifPointSendTips.getVisibility() == VISIBLE) {
                        setSendStatus(true);
                    }
                } else {
                    // For a free gift, the tip shows the quota state. It is sendable only when
                    // GiftManager still has free sends and the shared cooldown has under 1000 ms
                    // left. Any other gift is shown as sendable.
                    if (gifPointSendTips.getVisibility() == VISIBLE) {
                        if (isFreeGift()) {
                            if (GiftManager.getInstance().hasRemaining()) {
                                if (ChatRoomTabManager.getInstance().getRemainingTime() < 1000) {
                                    setSendStatus(true);
                                } else {
                                    setSendStatus(false);
                                }
                            } else {
                                setSendStatus(false);
                            }
                            setSendGiftNum(curGiftNumDefault);
                        } else {
                            setSendStatus(true);
                        }
                    }
                    if (isFreeGift()) {
                        setSendGiftNum(curGiftNumDefault);
                    }
                    // Leaving the red-packet entry posts onRedPacketDeselected 100 ms later. The
                    // marker is cleared right away, so the callback fires once.
                    if (isRedPacket) {
                        UIHandler.get().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (giftSelectListener != null) {
                                    giftSelectListener.onRedPacketDeselected();
                                }
                            }
                        }, 100);
                        isRedPacket = false;
                    }
                    setSendGiftNum(curGiftNum);
                    // A stored receiver whose id is "-1" is applied again. This reruns the
                    // seat-label logic now that the red-packet early return in setGiftReceiverUser
                    // no longer applies.
                    if (giftreceiverUser != null && giftreceiverUser.getId().equals("-1")) {
                        setGiftReceiverUser(giftreceiverUser, oldScene, oldInSeat);
                    }
                }
            }
        });

        giftWheelRecycleView.setLayoutManager(fanLayoutManager);
        giftWheelRecycleView.setItemAnimator(new DefaultItemAnimator());
        giftWheelRecycleView.setAdapter(giftWheelAdapter);
        giftWheelRecycleView.setChildDrawingOrderCallback(new FanChildOrderCallback(
                fanLayoutManager));
        giftWheelAdapter.setListener(new GiftWheelAdapter.GiftItemListener() {

            @Override
            public void onGiftClick(GiftWheelAdapter.GiftViewHolder holder, int position, GiftEntity giftEntity, View view) {
                // Tapping a side item scrolls it toward the center. sendGift runs only if the
                // tapped position is the center view at the moment of the check, so a tap on the
                // centered item sends it.
                if (fanLayoutManager.getCenterPosition() != position)
                    fanLayoutManager.scrollToCenter(giftWheelRecycleView, position);
                if (giftEntity != null) {
                    if (!giftEntity.equals(curGiftEntity)) {
                        curGiftNum = curGiftNumDefault;//换了礼物 设置礼物数量初始化
                        setSendGiftNum(curGiftNum);
                    }
                    curGiftEntity = giftEntity;
                    notifyGiftInstructions();
                }
                if (fanLayoutManager.getPosition(fanLayoutManager.getCenterView()) == position) {
                    sendGift();
                }
            }

            @Override
            public void onCountdownEnd() {
                // When the adapter reports the end of the countdown, the tip becomes sendable.
                // This happens only in wheel mode, with a free gift centered and the tip showing.
                if (gifPointSendTips.getVisibility() == VISIBLE && isCurGiftShowType()) {
                    if (isFreeGift()) {
                        setSendStatus(true);
                    }
                }
            }

        });

        // The layout params are changed in place during init, before the views are first laid out,
        // so no extra setLayoutParams call is made for the wheel or the pager.
        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) giftWheelRecycleView.getLayoutParams();
        para.height = giftItemHeight * 2;
        para.width = LayoutParams.MATCH_PARENT;

        RelativeLayout.LayoutParams parapvp = (RelativeLayout.LayoutParams) packetViewPager.getLayoutParams();
        parapvp.height = giftItemHeight * 2;
        parapvp.width = LayoutParams.MATCH_PARENT;
    }

    /**
     * 设置当前礼物个数
     *
     * @param giftNum 礼物个数选择
     */
    public void setSendGiftNum(BatchGift giftNum) {
        // Writes the wheel count or the knapsack count, depending on the current mode, and updates
        // the matching label. A null batch is shown as 1.
        if (isCurGiftShowType()) {
            this.curGiftNum = giftNum;
            giftChooseNumTv.setText(mContext.getString(R.string.stringId1000111, giftNum == null ? 1 : giftNum.getGiftNum()));
        } else {
            curPacketGiftNum = giftNum;
            packetNumTv.setText(mContext.getString(R.string.stringId1000111, giftNum == null ? 1 : giftNum.getGiftNum()));
        }
    }

    /**
     * Returns the combo relay flag that keeps AutoRelayRunnable looping and changes how sendGift
     * reacts to a low balance.
     */
    public boolean getFlags() {
        return flags;
    }

    private void setListener() {
        // The root listener returns false, so touches pass on. giftView consumes every touch that
        // reaches it, so presses on empty parts of the panel stop there instead of reaching views
        // underneath.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        giftView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Page changes update the dots and also store the page in selectPage through
        // setPackageSelectPagePoint.
        packetViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setPackageSelectPagePoint(position);
            }
        });
        packetSendBtn.setOnClickListener(v -> sendKnapsackGift());//背包赠送点击事件
        giftSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGift();
            }
        });
        // Opens the knapsack receiver picker with the current knapsack receiver, unless
        // isRedPacket() holds.
        PacketReceiverLL.setOnClickListener(v -> {
            if (giftSelectListener != null) {
                if (isRedPacket()) {
                    return;
                }
                giftSelectListener.onSelectPacketReceiver(giftView, packetReceiverUser);
            }
        });

        // The seat picker needs isCanSelectUser: the host must allow it and the red-packet entry
        // must not be centered.
        giftChooseSeat.setOnClickListener(v -> {
            if (giftSelectListener != null) {
                if (!isCanSelectUser()) {
                    return;
                }

                giftSelectListener.onSelectSeat(giftChooseSeat, giftreceiverUser);
            }
        });


        // Both recharge buttons open the same subscribe dialog. They pass the cached gou_liang
        // balance, or 0 when setUserBalance has not supplied one yet.
        giftRechargeBtn.setOnClickListener(v -> {
            ModuleHolder.getInstance().getSubscribeHelper().showSubscribeDialog(mContext, balanceEntity == null ? 0 : balanceEntity.getGou_liang_num(),
                    0, 2, ResUtil.getString(R.string.stringId1000102));
        });

        packetGouLiangRecharge.setOnClickListener(v -> {
            ModuleHolder.getInstance().getSubscribeHelper().showSubscribeDialog(mContext, balanceEntity == null ? 0 : balanceEntity.getGou_liang_num(),
                    0, 2, ResUtil.getString(R.string.stringId1000102));
        });

        // The count picker is blocked for the red-packet entry, free gifts and gifts whose scope
        // list holds 3.
        giftChooseNumTv.setOnClickListener(v -> {
            if (giftSelectListener != null) {
                if (!isCanSelectNum()) {
                    return;
                }
                giftSelectListener.onSelectGiftNum(giftChooseNumTv, ChatRoomNewGiftNumPopup.GiftSource.Gift, curGiftNum);
            }
        });

        // The knapsack count picker is gated by isCanSelectUser. After it opens, the icon is
        // switched to the down arrow.
        packetNumParentView.setOnClickListener(v -> {
            if (giftSelectListener != null) {
                if (!isCanSelectUser()) {
                    return;
                }
                giftSelectListener.onSelectGiftNum(packetNumParentView, ChatRoomNewGiftNumPopup.GiftSource.Packet, curPacketGiftNum);
                setGiftNumState(false);
            }
        });

    }

    /**
     * 设置背包赠送数量图标状态
     * @param isShow true：显示向上箭头 false：显示向下箭头
     */
    public void setGiftNumState(boolean isShow){
        if (isShow){
            packetNumIcon.setImageResource(R.drawable.icon_packet_num_up_arrpw);
        }else {
            packetNumIcon.setImageResource(R.drawable.icon_gift_num_down_arrow);
        }
    }

    /**
     * Setting the same non-null receiver again does nothing. Otherwise the knapsack count returns
     * to the default and the receiver row is redrawn. A null receiver gets an empty name and the
     * default round avatar. An all-seat receiver gets the default avatar and the highlight colour.
     * Any other user gets a white name and their avatar, keyed by id plus timestamp.
     */
    public void setPacketReceiverUser(ChatRoomUserEntity giftreceiverUser) {
        if (giftreceiverUser != null && giftreceiverUser.equals(this.packetReceiverUser)) {
            return;
        }
        this.packetReceiverUser = giftreceiverUser;
        curPacketGiftNum = curGiftNumDefault; //选中第一次默认的礼物数量
        setSendGiftNum(curGiftNum);
        if (giftreceiverUser == null) {
            packetRechargeName.setText("");
            ImageRequestBuilder options = ImageManager.loadUrl(SourceWrapper.res(R.drawable.default_avatar)).getStyleBuilder();
            options.asCircle();
            options.build().load3(packetRechargeAvatar);
        } else {
            packetRechargeName.setText(giftreceiverUser.getNickName());
            if (giftreceiverUser.isAllGift()) {
                packetRechargeName.setTextColor(ResUtil.getColor(R.color.color_99A0F3));
                ImageRequestBuilder options = ImageManager.loadUrl(SourceWrapper.res(R.drawable.default_avatar)).getStyleBuilder();
                options.asCircle();
                options.build().load3(packetRechargeAvatar);
            } else {
                packetRechargeName.setTextColor(Color.WHITE);
                ImageRequestBuilder2 requestBuilder = ImageManager.loadUrl(giftreceiverUser.getAvatar());
                requestBuilder.setKeyWithTimestamp(giftreceiverUser.getId(), giftreceiverUser.getT());
                requestBuilder.load(packetRechargeAvatar);
            }
        }
    }

    /**
     * Receiver for knapsack sends. It is kept apart from giftreceiverUser, which is used by the
     * wheel.
     */
    public ChatRoomUserEntity packetReceiverUser;

    /**
     * 发送背包礼物
     */
    private void sendKnapsackGift() {
        // Checks run in this order: listener, a selected gift with a non-empty link id, a
        // receiver, at least one page, the network, and a positive receiver count for all-seat
        // sends. Apart from the missing-listener case, each failure shows a toast and stops.
        if (giftSelectListener == null) {
            return;
        }
        if (curKnapsackGiftEntity == null || StringUtils.isEmptyOrNullStr(curKnapsackGiftEntity.getPg_user_link_id())) {
            ToastUtil.showToast(getResources().getString(R.string.stringId1000105));
            return;
        }
        if (packetReceiverUser == null) {
            ToastUtil.showToast(getResources().getString(R.string.stringId1000106));
            return;
        }

        int count = packagePagerAdapter != null ? packagePagerAdapter.getCount() : 0;
        // With no pages, the stale selection is dropped and the pager is told to rebuild.
        if (count == 0) {
            ToastUtil.showToast(getResources().getString(R.string.stringRes3000008));
            curKnapsackGiftEntity = null;
            if (packagePagerAdapter != null) {
                packagePagerAdapter.notifyDataSetChanged();
            }
            return;
        }
        // An offline send is also reported to the host through onSendGiftError with code 400 and
        // request type 101.
        if (!DeviceUtils.isNetWorkConnected(mContext)) {
            ToastUtil.showToast(getResources().getString(R.string.stringRes0210));
            giftSelectListener.onSendGiftError(400, getResources().getString(R.string.stringRes0210), String.valueOf(curKnapsackGiftEntity.getGid()), 101);
            return;
        }
        final boolean isAllGift = packetReceiverUser.isAllGift();
        int receivers = 1;
        if (isAllGift) {
            receivers = giftSelectListener.getReceiverCount();
            if (receivers <= 0) {
                ToastUtil.showToast(getResources().getString(R.string.stringId1000106));
                return;
            }
        }
        // The receiver id string is parsed with ValueOf.toLong. The selected gift's link id is
        // passed in the order-id slot, and isAllGift fills both boolean arguments.
        long packetReceiverUserId = ValueOf.toLong(packetReceiverUser.getId());
        int giftNum = curPacketGiftNum == null ? 0 : curPacketGiftNum.getGiftNum();

        // Marks a send in this showing, which stops the knapsack adapter from auto-selecting its
        // first item until show() runs.
        isInOneShowLifecyclePageKnapsackSent = true;


        giftSelectListener.onSendKnapsackGift(isAllGift, roomId,
                curKnapsackGiftEntity.getGid(), giftNum, (int) packetReceiverUserId,
                curKnapsackGiftEntity == null ? "" : curKnapsackGiftEntity.getPg_user_link_id(), isAllGift);
    }

    public ChatRoomUserEntity getGiftreceiverUser() {
        return giftreceiverUser;
    }

    public GiftEntity getCurGiftEntity() {
        return curGiftEntity;
    }

    /**
     * Main wheel send path; AutoRelayHandler also calls it every 500 ms during a combo. The checks
     * run in order: listener, gift, red-packet shortcut, receiver and host permission. After
     * onGiftSelected it checks the network, VIP and nobility levels, receiver count, balance and
     * free-gift rules.
     */
    public void sendGift() {
        if (giftSelectListener == null) {
            return;
        }
        if (curGiftEntity == null) {
            ToastUtil.showToast(getResources().getString(R.string.stringId1000105));
            return;
        }
        // The red-packet entry opens the host's red-packet flow with the gou_liang balance minus
        // its nobility part (0 when no balance is cached), hides the panel and skips every other
        // check.
        if (isRedPacket()) {
            giftSelectListener.onRedPacketClick(balanceEntity == null ? 0 : balanceEntity.getGou_liang_num()
                            - balanceEntity.getNobility_gl_num(),
                    roomId);
            giftSelectListener.hidePanel();
            return;
        }
        if (giftreceiverUser == null) {
            ToastUtil.s(getResources().getString(R.string.stringId1000106));
            return;
        }
        // The host can veto any send; the panel then shows a toast and stops before reporting the
        // selection.
        if (!giftSelectListener.canSendGift()) {
            ToastUtil.s(ResUtil.getString(R.string.stringRes3000024));
            return;
        }
        // onGiftSelected fires before the network and level checks, so the host hears of the
        // choice even when the send is refused below.
        giftSelectListener.onGiftSelected(roomId, giftreceiverUser, curGiftEntity,
                curGiftNum, selectPage, selectIndex);
        if (!DeviceUtils.isNetWorkConnected(mContext)) {
            ToastUtil.s(getResources().getString(R.string.stringRes0210));
            giftSelectListener.onSendGiftError(400, getResources().getString(R.string.stringRes0210), String.valueOf(curGiftEntity.getGid()), 101);
            return;
        }

        //VIP等级限制判断
        if (isVipGift()) {
            // A VIP gift is blocked when UserSession's VIP level is below the level in the gift's
            // privilege config. A gift without a config is not limited.
            ConfigPrivilege configPrivilege = curGiftEntity.getConfigPrivilege();
            if (configPrivilege != null) {
                int vipId = configPrivilege.getLvId();
                if (UserSession.getVipLevel() < vipId) {
                    ToastUtil.s(ResUtil.getString(R.string.chat_room_gift_vip_error, vipId));
                    return;
                }
            }
        }

        //贵族等级限制判断
        if (isNobilityGift()) {
            // checkNobility returns true after it has shown the upgrade dialog and hidden the
            // panel; the send then stops.
            ConfigPrivilege configPrivilege = curGiftEntity.getConfigPrivilege();
            if (checkNobility(configPrivilege)) {
                return;
            }
        }

        final boolean isAllGift = giftreceiverUser.isAllGift();
        int receivers = 1;
        // receivers is 1 for a single user. For all-seat sends it comes from the host, and zero or
        // less stops the send with a toast.
        if (isAllGift) {
            receivers = giftSelectListener.getReceiverCount();
        }

        if (receivers <= 0) {
            ToastUtil.showToast(getResources().getString(R.string.stringId1000106));
            return;
        }

        // An unchosen batch counts as 1 gift for the price check, while the send itself carries
        // batch id 0.
        int giftNum = curGiftNum == null ? 1 : curGiftNum.getGiftNum();
        boolean isEnough = balanceCalculation(curGiftEntity, giftNum, receivers);
        if (isEnough) {
            int nums = curGiftNum == null ? 0 : curGiftNum.getId();
            long toUserId = ValueOf.toLong(giftreceiverUser.getId());

            // Free-gift rules, checked after the balance passes. Sends must remain, the cooldown
            // must be under 1000 ms (for example, 1500 ms left shows the formatted time), and
            // all-seat sends are refused.
            if (isFreeGift()) {
                if (!GiftManager.getInstance().hasRemaining()) {
                    ToastUtil.s(ResUtil.getString(R.string.chat_room_gift_free_error, GiftManager.getInstance().getFreeLimit()));
                    return;
                }
                long remainingTime = ChatRoomTabManager.getInstance().getRemainingTime();
                if (remainingTime >= 1000) {
                    ToastUtil.s(ResUtil.getString(R.string.stringRes8018, DateUtil.formatHHmmssSimple(remainingTime)));
                    return;
                }
                //如果免费礼物送的是给全麦
                if (isAllGift) {
                    ToastUtil.s(ResUtil.getString(R.string.chat_room_gift_free_send_all));
                    return;
                }
                // Uses up one free send and restarts the shared cooldown. The tip then turns
                // unsendable, and the centered wheel item is rebound so it redraws in the new
                // state.
                GiftManager.getInstance().consumeRemaining();
                ChatRoomTabManager.getInstance().setTimerStarted(false);
                ChatRoomTabManager.getInstance().startTimer();

                setSendStatus(false);
                View view = fanLayoutManager.getCenterView();
                if (view != null) {
                    int position = fanLayoutManager.getPosition(view);
                    giftWheelAdapter.notifyItemChanged(position);
                }
            }

            // batches receives the BatchGift id, not the count. The refresh is debounced so the
            // server balance replaces the local deduction two seconds after the last send.
            giftSelectListener.onSendGift(roomId, isAllGift, toUserId, curGiftEntity.getGid(), nums);
            curGiftEntity.getActionList().contains(2);
            timerRefreshBalance();
            //判断两次内赠送的是否为同一个礼物（免费不计算在内） 相同则触发连击
            if (!isFreeGift()) {
                // Free gifts never start or extend a combo. A combo fires when the previous paid
                // send had the same gid no more than 5000 ms earlier; giftId 0 means no earlier
                // send. Time and gid are recorded after each paid send, so each repeat reopens the
                // window.
                if (giftId != 0 && giftId == curGiftEntity.getGid() && System.currentTimeMillis() - time <= 5000) {
                    doubleHide = true;
                    onSendOnClickListener.onDoubleHit();
                }
                //如果是同一个礼物间隔不超过5秒就连击
                time = System.currentTimeMillis();
                giftId = curGiftEntity.getGid();
            }
        } else {
            // Not enough balance: during an auto-relay combo the loop is stopped and onComboEnd
            // reported. Otherwise the pending delayed refresh is cancelled, a refresh is requested
            // now, and the recharge dialog opens with the cached balance.
            if (flags) {
                flags = false;
                if (giftSelectListener != null) {
                    giftSelectListener.onComboEnd();
                }
            } else {
                UIHandler.get().removeCallbacks(runnable);
                giftSelectListener.refreshBalance();
                long balance = balanceEntity == null ? 0 : balanceEntity.getGou_liang_num();
                RoomDialogHelper.showDialog(mContext, balance);
            }
        }

        // Reached by every path that gets as far as the balance check, whether the balance was
        // enough or not.
        if (onSendOnClickListener != null) {
            onSendOnClickListener.onSendClick(packetSendBtn, giftreceiverUser);
        }

    }

    /**
     * 余额计算
     *
     * @param giftEntity 礼物
     * @param giftNum 礼物个数
     * @param receivers 接收人数
     * @return 余额是否足够
     */
    private boolean balanceCalculation(GiftEntity giftEntity,
                                       int giftNum, int receivers) {
        // Deducts the cost from the cached BalanceEntity, so the knapsack balance label drops
        // before the server refresh. No cached balance counts as not enough. Example: balance 500,
        // price 10, batch 3 and 4 receivers need 120, so 380 is stored and shown. A need above the
        // balance leaves the entity untouched and shows 0.
        if (null == balanceEntity) return false;
        long needCount = giftEntity.getGou_liang() * giftNum * receivers;
        long leftCount = balanceEntity.getGou_liang_num() - needCount;
        boolean isNotify = false;
        if (leftCount >= 0) {
            balanceEntity.setGou_liang_num(leftCount);
            balanceText.setText(String.valueOf(balanceEntity.getGou_liang_num()));
            isNotify = true;
        } else {
            //减到负数了 余额等于0
            balanceText.setText("0");
        }
        return isNotify;
    }

    /**
     * 设置送给哪个用户
     *
     * @param giftreceiverUser 礼物接收者
     */
    public void setGiftReceiverUser(ChatRoomUserEntity giftreceiverUser, Scene oldScene, boolean oldInSeat) {
        // Moving from one non-null receiver to another with a different id resets the combo timer
        // and the wheel count. Receiver, scene and seat flag are stored even when the red-packet
        // entry makes the label update return early below.
        if (this.giftreceiverUser != null && giftreceiverUser != null && !giftreceiverUser.getId().equals(this.giftreceiverUser.getId())) {
            time = 0;//切换礼物接受者 重置礼物触发连击间隔时间
            curGiftNum = curGiftNumDefault;
            setSendGiftNum(curGiftNum);
        }
        this.giftreceiverUser = giftreceiverUser;
        this.oldScene = oldScene;
        this.oldInSeat = oldInSeat;
        if (curGiftEntity != null && curGiftEntity.getGid() == -1 && isCurGiftShowType()) {
            return;
        }

        if (giftreceiverUser == null) {
            giftChooseSeat.setText("");
        } else {
            // The seat label is filled only when the panel defaults to the room owner or seat
            // users are known. In templates 12, 100 and 101, with the gift scene or an in-seat
            // caller, it shows a person count: all seats for an all-seat receiver, else 1.
            // Otherwise it shows the nickname.
            if (isDefaultSendGift2RoomOwner || seatUsers != null && seatUsers.size() > 0) {

                if ((mTemplate == 12) ||
                        (mTemplate == 100) ||
                        (mTemplate == 101)) {

                    if ((Scene.Gift == oldScene) || oldInSeat) {
                        if (giftreceiverUser.isAllGift()) {
                            giftChooseSeat.setText(ResUtil.getString(R.string.chat_room_gift_count_person, giftreceiverUser.getAllSeatsCount()));
                            giftChooseSeat.setTextColor(ResUtil.getColor(R.color.color_99A0F3));
                        } else {
                            giftChooseSeat.setText(ResUtil.getString(R.string.chat_room_gift_count_person, 1));
                            giftChooseSeat.setTextColor(Color.WHITE);
                        }
                        return;
                    }
                }
                giftChooseSeat.setText(giftreceiverUser.getNickName());
                if (giftreceiverUser.isAllGift()) {
                    giftChooseSeat.setTextColor(ResUtil.getColor(R.color.color_99A0F3));
                } else {
                    giftChooseSeat.setTextColor(Color.WHITE);
                }
            } else {
                giftChooseSeat.setText("");
                giftChooseSeat.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * Returns the context when it implements LifecycleProvider, else null. The result is handed to
     * every gift and sticker load in this class.
     */
    public LifecycleProvider getLifecycleProvider() {
        Context context = getContext();
        if (context == null) {
            return null;
        }

        LifecycleProvider provider = null;
        if (context instanceof LifecycleProvider) {
            provider = (LifecycleProvider) getContext();
        }

        return provider;
    }

    /**
     * Loads knapsack gifts (type 99) for the room, stores them with GiftManager.setCategoryGifts
     * and refreshes the pager. An empty or failed load stores an empty list and still calls
     * setPackageLists, so the pager ends up with zero pages.
     */
    public void getPackageData() {
        GiftVersionModel.getInstance()
                .loadGiftsByRegion(getLifecycleProvider()
                        , 99
                        , ValueOf.toString(1)
                        , ValueOf.toString(roomId)
                        , new Observer<List<GiftEntity>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(List<GiftEntity> list) {
                                if (list != null && list.size() > 0) {
                                    GiftManager.getInstance().setCategoryGifts(list);
                                    // Runs before the pager refresh, so binding already sees a
                                    // cleared selection when the old gift is gone.
                                    setDefaultKnapsackSelection(list);
                                    setPackageLists(list);
                                } else {
                                    GiftManager.getInstance().setCategoryGifts(new ArrayList<>());
                                    packagePagerAdapter = null;
                                    //没有背包时也要更新图标状态
                                    setPackageLists(new ArrayList<GiftEntity>());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                GiftManager.getInstance().setCategoryGifts(new ArrayList<>());
                                setPackageLists(new ArrayList<GiftEntity>());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
    }

    /**
     * The lambda parameter giftEntityList is the loaded list, not the field of that name. It is
     * handed with cb to a GiftListLoadTask run through RxUtils.computation. Load errors only show
     * a toast, and cb is then never called.
     */
    private void getGiftList(int type, Callback<List<GiftEntity>> cb) {
        QuietObserver<List<GiftEntity>> observer = new QuietObserver<List<GiftEntity>>(null
                , giftEntityList -> {
            RxUtils.computation(getLifecycleProvider(), new GiftListLoadTask(ChatRoomGiftTurntableLayout.this, giftEntityList, type, cb));

        }, e -> {
            ToastUtil.s(e.getErrorMsg());
        });
        // Type 99 loads through GiftVersionModel by region; every other scope loads through
        // GiftModel.
        if (type == 99) {
            //背包
            GiftVersionModel.getInstance().loadGiftsByRegion(getLifecycleProvider()
                    , type
                    , ValueOf.toString(1)
                    , ValueOf.toString(roomId)
                    , observer);
        } else {
            GiftModel.getInstance().loadGifts(getLifecycleProvider(), type,
                    1, ValueOf.toString(roomId), observer);
        }
    }

    public void setChatRoomEntity(long roomId) {
        this.roomId = roomId;
    }

    public int[] getDoubleHitPos() {
        return doubleHitPos;
    }

    public void setDoubleHitPos(int[] pos) {
        doubleHitPos = pos;
    }


    public GiftSelectListener giftSelectListener;

    public void setGiftSelectPanelListener(GiftSelectListener listener) {
        this.giftSelectListener = listener;
    }

    /**
     * Host side of the panel. It performs sends and pickers and refreshes the balance. Its
     * canSelectUser, canSendGift and getReceiverCount answers gate the send paths here.
     */
    public interface GiftSelectListener {

        void refreshBalance();

        void onSendGiftError(int code, String msg, String gifts, int requestType);

        void onRedPacketClick(long needRecharge, long roomId);

        void onGiftSelected(long roomId, ChatRoomUserEntity gifter, GiftEntity giftEntity,
                            BatchGift nums, int page, int position);

        /**
         * batches is BatchGift.getId() of the chosen batch, or 0 when none is chosen, rather than
         * the gift count.
         */
        void onSendGift(long roomId, boolean isAllGift, long receiverId, long giftId, int batches);

        void onSelectSeat(View v, ChatRoomUserEntity user);

        void onSelectGiftNum(View v, ChatRoomNewGiftNumPopup.GiftSource giftSource, BatchGift batchGift);

        /**
         * sendKnapsackGift fills both is_persona_gift_send and is_gift with the receiver's
         * isAllGift value, and order_id with the gift's link id.
         */
        void onSendKnapsackGift(boolean is_persona_gift_send, long chat_room_id, long gift_id, int gift_num, int receiver_user_id, String order_id, boolean is_gift);

        int getReceiverCount();

        void onSelectPacketReceiver(View v, ChatRoomUserEntity user);

        void onComboEnd();

        void hidePanel();

        boolean canSelectUser();

        void onRedPacketDeselected();

        boolean canSendGift();

        void onTableChanged();
    }

    /**
     * Keeps the entity that balanceCalculation later deducts from. The knapsack label shows the
     * raw number, while the wheel label uses the template-aware abbreviation.
     */
    public void setUserBalance(BalanceEntity be) {
        this.balanceEntity = be;
        if (be == null) {
            balanceText.setText("0");
        } else {
            balanceText.setText(String.valueOf(be.getGou_liang_num()));
        }
        if (be == null) {
            giftGouLiangBalance.setText("0");
        } else {
            giftGouLiangBalance.setText(formatGiftTurntableValueNumber(be.getGou_liang_num()));
        }
    }

    /**
     * format gift turntable money value
     *
     * @param valueNumber number like hundred, thousand, ten thousand, etc
     * @return formatted text
     */
    private String formatGiftTurntableValueNumber(Number valueNumber) {
        // Abbreviates values of 10000 or more only in templates 12, 100 and 101: the value is
        // divided by 10000, cut (not rounded) to one decimal and put in a placeholder string. For
        // example, 123456 gives "12.3" and 10000 gives "1.0". Smaller values, or other templates,
        // print whole numbers without decimals, so 9999 stays "9999".
        int template = mTemplate;
        //if value less than 10000 or not in template 12, 100, 101, will view as normal
        //otherwise, goes to format
        if (!(valueNumber.doubleValue() < 10000)
                && (template == 12 || template == 100 || template == 101)) {
            try {
                double v = valueNumber.doubleValue() * 1.0 / 10000;
                DecimalFormat df = new DecimalFormat("#.0");
                df.setRoundingMode(RoundingMode.DOWN);

                return ResUtil.getString(R.string.chat_room_number_placeholder_ten_thousand, df.format(v));
            } catch (Exception e) {
                // If formatting throws, the value is printed plainly: whole values as an int,
                // others as a double.
                if (valueNumber.doubleValue() % 1 == 0)
                    return String.valueOf(valueNumber.intValue());
                else return String.valueOf(valueNumber.doubleValue());
            }
        } else {
            if (valueNumber.doubleValue() % 1 == 0)
                return String.valueOf(valueNumber.longValue());
            else return String.valueOf(valueNumber.doubleValue());
        }
    }

    public void setOnGiftMenuListener(BalanceListener l) {
        onGiftMenuListener = l;
    }

    @Override
    public void setVisibility(int visibility) {

        // This override is the panel's show/hide hook. A show not caused by a combo resets empty
        // tabs, sets the tab label and reloads an empty wheel. Every show refreshes the balance
        // and stickers. A hide closes the tab popup and clears the seat singleton list.
        if (visibility == View.VISIBLE) {
            if (!doubleHide) {
                if (ChatRoomTabManager.getInstance().getTabs() == null || ChatRoomTabManager.getInstance()
                        .getTabs().size() == 0) {
                    ChatRoomTabManager.getInstance().reset();
                }
                setGiftText();
                if (ListUtils.isNullOrEmpty(giftEntityList)) {
                    refreshGiftData();
                }
            } else {
                doubleHide = false;
            }
            if (giftSelectListener != null) {
                giftSelectListener.refreshBalance();
            }
            postStickData();
        } else {
            if (roomTableTypePopup != null && roomTableTypePopup.isShowing()) {
                roomTableTypePopup.dismiss();
            }

            // Outside a combo, hiding on any tab other than id 1 empties the wheel list, so the
            // next show reloads it for the selected tab.
            if (!doubleHide) {
                ChatRoomTabelType tabelType = ChatRoomTabManager.getInstance().getSelectedTab();
                if (tabelType != null) {
                    if (1 != tabelType.getId()) {
                        if(giftEntityList != null){
                            giftEntityList.clear();
                        }
                        giftWheelAdapter.notifyDataSetChanged();
                    }
                }

            }
            ChatRoomUserEntity.clearAllSeatInstance();//清理单例站位用户列表
        }
        super.setVisibility(visibility);
    }

    /**
     * Loads the user's sticker balance and shows it with the same abbreviation as the wheel
     * balance. Errors and empty results leave the label unchanged.
     */
    private void postStickData() {
        UserStickModel.getInstance()
                .loadUserStick(getLifecycleProvider(), new Observer<UserStickBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserStickBean userStickBean) {
                        TextView tv = giftStickBalance;
                        if (tv == null) return;
                        if (null != userStickBean) {
                            //设置礼物余额贴纸
                            tv.setText(formatGiftTurntableValueNumber(userStickBean.getStick()));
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

    public interface SendClickListener {
        void onDoubleHit();

        void onSendClick(View v, ChatRoomUserEntity user);
    }

    public SendClickListener onSendOnClickListener;

    public void setOnSendOnClickListener(SendClickListener l) {
        onSendOnClickListener = l;
    }

    public SendClickListener getOnSendOnClickListener() {
        return onSendOnClickListener;
    }

    /**
     * 自动接力
     */
    public void automaticRelay() {
        // Starts a combo relay by creating the thread pool and handler on first use and submitting
        // an AutoRelayRunnable. The worker first checks flags 500 ms after it starts, so
        // setStartFlags(true) must be in place by then or the loop ends at once.
        if (service == null) {
            service = Executors.newCachedThreadPool();
        }
        if (handler == null) {
            handler = new AutoRelayHandler(this);
        }
        AutoRelayRunnable relayRunnable = new AutoRelayRunnable(this);
        service.execute(relayRunnable);
    }

    /**
     * Tear-down: drops the listener, page dots, tab state, wheel and knapsack selections and
     * pager, then stops the relay.
     */
    public void destory() {
        giftSelectListener = null;
        UIHandler.get().removeCallbacksAndMessages(runnable);

        if (packagepagePointParentLl != null) {
            packagepagePointParentLl.removeAllViews();
            packgePointImage = null;
            packagepagePointParentLl = null;
        }

        ChatRoomTabManager.getInstance().reset();
        ChatRoomTabManager.getInstance().clearTabs();
        packagePagerAdapter = null;
        curGiftEntity = null;
        curGiftNum = null;
        selectPage = -1;
        selectIndex = -1; //重置礼物选择页面
        curKnapsackGiftEntity = null;
        selectPageKnapsack = -1;
        selectIndexKnapsack = -1; //重置背包礼物

        destoryService();
    }

    /**
     * 销毁自动连击线程
     */
    public void destoryService() {
        // Clearing flags ends the worker at its next 500 ms check. shutdown lets the running task
        // finish, and the worker skips posting once handler is null. Removing the handler's
        // pending messages stops queued sendGift calls.
        setStartFlags(false);
        if (service != null) {
            service.shutdown();
            service = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 设置切换礼物框
     */
    public void setGiftText() {
        // Expects the tab manager to hold a selected tab; it is read without a null check.
        ChatRoomTabelType type = ChatRoomTabManager.getInstance().getSelectedTab();
        giftText.setText(type.getText());
    }

    /**
     * The popup is built once and reused. Choosing an item selects that tab and switches the
     * content; dismissing it flips the arrow back.
     */
    private void selectGiftType(View view, ChatRoomTabelType tabelType) {
        setSelectArrowState(true);
        if (roomTableTypePopup == null) {
            roomTableTypePopup = new ChatRoomTableTypePopup(mContext);
            roomTableTypePopup.setListener(item -> {
                ChatRoomTabManager.getInstance().setSelectedTab(item);
                switchTable();
            });
            roomTableTypePopup
                    .setOnDismissListener(() -> setSelectArrowState(false));
        }
        roomTableTypePopup.setDataAndSelect(ChatRoomTabManager.getInstance().getTabs(), tabelType);
        roomTableTypePopup.showAbove(view);
    }

    /**
     * Touch handler for the strip between seats and panel. It hides the panel, clears seat
     * highlights, ends a running combo and returns true to consume the touch. When the panel is
     * already hidden, it returns false and the touch passes on.
     */
    public boolean disposeViewAction() {
        if (this.getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
            resetChoosePoint();
            if (flags) {
                flags = false;
                if (giftSelectListener != null) {
                    giftSelectListener.onComboEnd();
                }
            }
            return true;
        }
        return false;
    }

    public void setSelectArrowState(boolean selected) {
        if (selected) {
            selectArrow.setImageResource(R.drawable.icon_right_table_select_bottom);
        } else {
            selectArrow.setImageResource(R.drawable.icon_right_table_select_top);
        }
    }

    /**
     * 切换礼物框
     */
    private void switchTable() {
        // Tab 2 shows the knapsack; tabs 1, 3, 4 and 5 show the wheel with data for the tab's
        // scope. giftSwitch(1) runs before changeTurnTableData so setGiftLists sees wheel mode and
        // schedules initSelect. Wheel tabs post onTableChanged 100 ms later, and tabs 3 and 4 also
        // reset the count.
        ChatRoomTabelType tabelType = ChatRoomTabManager.getInstance().getSelectedTab();
        setGiftText();
        switch (tabelType.getId()) {
            case 1:
                giftSwitch(1);
                changeTurnTableData();
                UIHandler.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (giftSelectListener != null) {
                            giftSelectListener.onTableChanged();
                        }
                    }
                },100);
                break;
            case 2://背包礼物
                tvGiftInstructions.setText("");
                giftSwitch(2);
                break;
            case 3://礼物盒
                giftSwitch(1);
                changeTurnTableData();
                setSendGiftNum(curGiftNumDefault);
                UIHandler.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (giftSelectListener != null) {
                            giftSelectListener.onTableChanged();
                        }
                    }
                },100);
                break;
            case 4://特权礼物
                giftSwitch(1);
                changeTurnTableData();
                setSendGiftNum(curGiftNumDefault);
                UIHandler.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (giftSelectListener != null) {
                            giftSelectListener.onTableChanged();
                        }
                    }
                },100);
                break;
            case 5://免费礼物
                giftSwitch(1);
                changeTurnTableData();
                UIHandler.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (giftSelectListener != null) {
                            giftSelectListener.onTableChanged();
                        }
                    }
                },100);
                break;
        }
    }

    /**
     * 设置可显示的礼物标签类型
     * @param acts 标签类型
     */
    public void setShowTypes(int... acts) {
        // Limits the tabs the manager offers, then reruns initGiftSwitch so the picker is enabled
        // or disabled to match.
        ChatRoomTabManager.getInstance().setAllowedTypes(acts);
        initGiftSwitch();
    }

    /**
     * Resetting lastPosition makes setGiftLists start the wheel at size*200. A non-empty cached
     * list from GiftManager is used directly; otherwise the scope is fetched first.
     */
    public void changeTurnTableData() {
        lastPosition = 0;
        int type = covertSelectChatRoomTabelType2Scope();
        List<GiftEntity> list = GiftManager.getInstance().getGiftsByType(type);
        if (list == null || list.isEmpty()) {
            getGiftList(type, giftEntities -> changeTrunTable(giftEntities, type));
        } else {
            changeTrunTable(list, type);
        }
    }

    /**
     * 切换转盘礼物数据并刷新赠送提示
     *
     * @param giftEntities 礼物
     * @param type         礼物 scope
     */
    private void changeTrunTable(List<GiftEntity> giftEntities, int type) {
        // Tabs 3 and 4 mark the tip sendable without looking at the gift. For a free gift, the tip
        // depends on remaining sends and a cooldown under 1000 ms. Other gifts leave the tip as it
        // was.
        setGiftLists(giftEntities, type);

        if (isBoxTab() || isPrivilege()) {
            setSendStatus(true);
            return;
        }
        // isFreeGift reads curGiftEntity, which may still be the gift from before this list, since
        // initSelect only updates it 100 ms later.
        boolean isFree = isFreeGift();
        if (isFree) {

            //剩余免费礼物
            if (GiftManager.getInstance().hasRemaining()) {
                if (ChatRoomTabManager.getInstance().getRemainingTime() < 1000) {
                    setSendStatus(true);
                } else {
                    setSendStatus(false);
                }
            } else {
                setSendStatus(false);
            }
        }
    }

    /**
     * 把选中的礼物标签类型转换为礼物 scope：
     * 标签3 → 3，标签4 → 4，标签5 → 7（免费礼物），其余 → 0
     *
     * @return scope
     */
    private int covertSelectChatRoomTabelType2Scope() {
        int type = 0;
        ChatRoomTabelType tabelType = ChatRoomTabManager.getInstance().getSelectedTab();
        if (tabelType != null && 3 == tabelType.getId()) {
            type = 3;
        } else if (tabelType != null && 4 == tabelType.getId()) {
            type = 4;
        } else if (tabelType != null && 5 == tabelType.getId()) {
            type = 7;
        } else {
            // Any tab without its own scope, including no selected tab, also passes
            // GiftSyncController a time 300000 ms (five minutes) ahead of now.
            GiftSyncController.getInstance().onGiftChanged(System.currentTimeMillis()+1000*60*5);
        }
        return type;
    }

    /**
     * 刷新转盘礼物数据
     */
    private void setGiftLists(List<GiftEntity> giftEntities, int type) {

        //同步免费礼物倒计时
        ChatRoomTabManager.getInstance().setDuration(GiftManager.getInstance().getFreeCooldownMs());
        // The free-gift cooldown length is reloaded from GiftManager and the timer started on
        // every list load, before the emptiness check.
        ChatRoomTabManager.getInstance().startTimer();

        // An empty list hides the whole panel instead of showing an empty wheel.
        if (giftEntities == null || giftEntities.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }

        //scope 为 0 或 7 时在列表末尾追加当前礼物
        if (type == 0 || type == 7) {
            // For scopes 0 and 7, GiftManager's current gift is appended when missing. This adds
            // to the caller's list itself before it is copied.
            GiftEntity currentGift = GiftManager.getInstance().getCurrentGift();
            if (currentGift != null && !giftEntities.contains(currentGift)) {
                giftEntities.add(giftEntities.size(), currentGift);
            }
        }

        if (giftEntityList == null) {
            giftEntityList = new ArrayList<>();
        }

        giftEntityList.clear();
        giftEntityList.addAll(giftEntities);
        giftWheelAdapter.setGifts(giftEntityList, type);

        //初始化位置
        int skipCount = giftEntityList.size();
        // A fresh start lands on a multiple of the list size, so the modulo picks index 0 and
        // leaves plenty of positions on both sides. For example, 10 gifts start at position 2000,
        // which is index 0.
        if (lastPosition == 0) {
            lastPosition = skipCount * 200;
        }
        if (lastPosition != 0) {
            giftWheelRecycleView.scrollToPosition(lastPosition);
        }

        // The 100 ms delay gives the scroll time to be laid out before initSelect reads the center
        // view; this happens only in wheel mode.
        if (isCurGiftShowType()) {
            //set cur position to select
            giftWheelRecycleView.postDelayed(() -> {
                initSelect();
            }, 100);
        }

    }

    /**
     * Takes the centered gift as curGiftEntity and refreshes its description. It then passes two
     * coordinates, derived from the icon's screen position, to the circle view.
     */
    private void initSelect() {
        int size = giftEntityList.size();
        View centerView = fanLayoutManager.getCenterView();
        if (centerView != null) {
            int centerPosition = fanLayoutManager.getPosition(centerView);
            if (size > 0) {//取值点不能超过边界
                curGiftEntity = giftEntityList.get(centerPosition % size);
                notifyGiftInstructions();
            }

            int[] loc = new int[2];
            centerView.findViewById(R.id.gift_icon_rl).getLocationOnScreen(loc);
            float y = loc[1];
            // Example: a 1080 px wide screen with 100dp = 300 px gives closeCircleY 1380. With a
            // screen height of 2340 and icon top at 1800 (540 px above the bottom), closeCircleX =
            // 2340 + (1380 − 540) = 3180.
            float closeCircleY = DeviceUtils.getScreenWidth(getContext()) + DeviceUtils.dip2px(getContext(), 100);
            float closeCircleX = DeviceUtils.getScreenHeight(getContext()) + (closeCircleY - (DeviceUtils.getScreenHeight(getContext()) - y));
            presentCircleView.setCY(closeCircleY, closeCircleX);
        }

    }

    /**
     * Always fetches from the network, ignoring GiftManager's cache, and keeps the current
     * lastPosition.
     */
    public void refreshGiftData() {
        int type = covertSelectChatRoomTabelType2Scope();
        getGiftList(type, giftEntities -> setGiftLists(giftEntities, type));

    }

    /**
     * 背包
     */

    public int selectPageKnapsack = -1;
    /**
     * Page and index of the knapsack cell last highlighted or clicked; -1 when none.
     */
    public int selectIndexKnapsack = -1; //选中背包礼物页面

    /**
     * Filled by setDefaultGift and reported in onGiftSelected. selectPage is also overwritten with
     * the visible knapsack page by the page listener and dot code.
     */
    public int selectPage = -1;
    public int selectIndex = -1; //选中礼物页面

    /**
     * A null list leaves the pager as it is; an empty list yields zero pages.
     */
    private void setPackageLists(List<GiftEntity> giftEntities) {
        if(giftEntities == null){
            return;
        }
        // Pages hold 8 gifts, rounded up: for example, 17 gifts give 17/8 = 2 full pages plus 1
        // for the remainder, 3 in all.
        int count = giftEntities.size();
        int size = 8;
        int pageCount = count / size;
        if (count % size != 0) {
            pageCount += 1;
        }
        if (packagePagerAdapter == null) {
            packagePagerAdapter = new PackagePagerAdapter(giftEntities, pageCount, size);
            packetViewPager.setAdapter(packagePagerAdapter);
        } else {
            packagePagerAdapter.setPageCount(pageCount);
            packagePagerAdapter.setPageSize(size);
            packagePagerAdapter.setGifts(giftEntities);
            packagePagerAdapter.notifyDataSetChanged();
        }
        // Dots are rebuilt or re-marked for selectPage and shown only when there is more than one
        // page; the pager then jumps to that page.
        setPackagePointLayout(selectPage);
        if(packagePagerAdapter.getCount() > 1){
            packagepagePointParentLl.setVisibility(VISIBLE);
        }else {
            packagepagePointParentLl.setVisibility(View.INVISIBLE);
        }
        packetViewPager.setCurrentItem(selectPage);
    }

    /**
     * 生成背包页码圆点
     */
    private void setPackagePointLayout(int selectPage) {
        // Reuses the existing dots when their number still matches the page count. Otherwise it
        // recreates one dot per page and marks the one at selectPage.
        if (packagepagePointParentLl == null) {
            return;
        }
        int count = packagePagerAdapter.getCount();
        int pointCount = packgePointImage == null ? 0 : packgePointImage.length;
        if (count == pointCount && pointCount != 0) {
            setPackageSelectPagePoint(selectPage);
        } else {
            packagepagePointParentLl.removeAllViews();
            packgePointImage = new ImageView[count];
            for (int i = 0; i < count; i++) {
                packgePointImage[i] = getPackagePointItemView(i);
                packagepagePointParentLl.addView(packgePointImage[i]);
                if (selectPage == i) {
                    packgePointImage[i].setImageResource(R.drawable.icon_gift_point_select);
                } else {
                    packgePointImage[i].setImageResource(R.drawable.icon_gift_point_unselect);
                }
            }
        }
    }

    /**
     * 更新背包选中页码圆点
     */
    private void setPackageSelectPagePoint(int selectPage) {
        // Stores the page as selectPage. If the dot count no longer matches, it falls back to
        // rebuilding the dots.
        this.selectPage = selectPage;
        int count = packagePagerAdapter.getCount();
        int pointCount = packgePointImage == null ? 0 : packgePointImage.length;
        if (count == pointCount && pointCount > 0) {
            for (int i = 0; i < count; i++) {
                if (selectPage == i) {
                    packgePointImage[i].setImageResource(R.drawable.icon_gift_point_select);
                } else {
                    packgePointImage[i].setImageResource(R.drawable.icon_gift_point_unselect);
                }
            }
        } else {
            setPackagePointLayout(selectPage);
        }
    }

    /**
     * Each dot is tagged with its page index and gets equal side margins from a dimension
     * resource.
     */
    private ImageView getPackagePointItemView(int index) {
        ImageView pointView = new ImageView(mContext);
        pointView.setTag(index);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ResUtil.getDimens(mContext, R.dimen.lyg_padding_1);
        params.rightMargin = ResUtil.getDimens(mContext, R.dimen.lyg_padding_1);
        pointView.setLayoutParams(params);
        return pointView;
    }


    /**
     * One dot per knapsack page, replaced when the page count changes; cleared in destory.
     */
    public ImageView[] packgePointImage;//背包页码圆点
    /**
     * 切换转盘与背包的布局显示
     *
     * @param showType 1转盘 2背包
     */
    private void giftSwitchUi(int showType) {
        // Wheel mode uses a fixed height of 251dp and no background. Knapsack mode uses the panel
        // background and the cached height from getPacketHight, and hides the dots when there is
        // at most one page.
        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) giftView.getLayoutParams();
        para.width = LayoutParams.MATCH_PARENT;
        boolean isTurntable = showType == 1;
        if (isTurntable) {
            giftView.setBackground(null);
            para.height = DeviceUtils.dip2px(getContext(), 251);
        } else {
            if (packagePagerAdapter != null && packagePagerAdapter.getCount() <= 1) {
                packagepagePointParentLl.setVisibility(View.INVISIBLE);
            }
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.bg_chatroom_gift);
            giftView.setBackground(drawable);
            para.height = getPacketHight();
        }
        giftView.setLayoutParams(para);
        // INVISIBLE keeps the hidden mode's views in the layout, so both modes share positions.
        // The seat outline and pointer line views use GONE instead.
        giftWheelRecycleView.setVisibility(isTurntable ? VISIBLE : INVISIBLE);
        packetViewPager.setVisibility(isTurntable ? INVISIBLE : VISIBLE);
        packagepagePointParentLl.setVisibility(isTurntable ? INVISIBLE : VISIBLE);
        packetReceiverParentView.setVisibility(isTurntable ? INVISIBLE : VISIBLE);
        packetSendParentView.setVisibility(isTurntable ? INVISIBLE : VISIBLE);
        packetNumParentView.setVisibility(isTurntable ? INVISIBLE : VISIBLE);
        packetSendBtn.setVisibility(isTurntable ? INVISIBLE : VISIBLE);
        presentCircleView.setVisibility(isTurntable ? VISIBLE : INVISIBLE);
        giftGouLiangParentRl.setVisibility(isTurntable ? VISIBLE : INVISIBLE);
        giftSendParentView.setVisibility(isTurntable ? VISIBLE : INVISIBLE);
        giftStickParentRl.setVisibility(isTurntable ? VISIBLE : INVISIBLE);
        giftSendArrow.setVisibility(isTurntable ? VISIBLE : INVISIBLE);
        gifPointSendTips.setVisibility(isTurntable ? VISIBLE : INVISIBLE);
        if (mSelectTargetLineView != null) {
            mSelectTargetLineView.setVisibility(isTurntable ? VISIBLE : GONE);
        }
        if (mSelectTargetSeatView != null) {
            mSelectTargetSeatView.setVisibility(isTurntable ? VISIBLE : GONE);
        }
        if (mSelectTargetSeatViewList != null && !mSelectTargetSeatViewList.isEmpty()) {
            for (View view : mSelectTargetSeatViewList) {
                view.setVisibility(isTurntable ? VISIBLE : GONE);
            }
        }
    }

    /**
     * Height of the knapsack panel, computed once and reused.
     */
    public int packetHight;

    /**
     * Adds the receiver row, 35dp, two item heights, the dot row and the bottom bar. The sum is
     * always positive, so the first result is kept even if some of these views had not yet been
     * measured.
     */
    private int getPacketHight() {
        if (packetHight <= 0) {
            packetHight = packetReceiverParentView.getHeight() + DeviceUtils.dip2px(getContext(), 35) + giftItemHeight * 2
                    + packagepagePointParentLl.getHeight() + giftBottomRl.getHeight();
        }
        return packetHight;
    }

    /**
     * 背包礼物
     */
    public class PackagePagerAdapter extends PagerAdapter {

        /**
         * All pages slice this one list; instantiateItem cuts each page's range from it.
         */
        public List<GiftEntity> gifts;

        public int pageCount;

        public int pageSize;

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public PackagePagerAdapter(List<GiftEntity> gifts, int pageCount, int pageSize) {
            this.gifts = gifts;
            this.pageCount = pageCount;
            this.pageSize = pageSize;
        }


        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page. That is how a
         * highlight change reaches pages other than the one clicked.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Page n covers gifts from n*pageSize up to, but not including, the smaller of
            // (n+1)*pageSize and the list size. For example, page 2 of 17 gifts with size 8 gets
            // index 16 only.
            final int pageStart = position * pageSize;
            int pageEnd = pageStart + pageSize;

            List<GiftEntity> entities = gifts;
            if (null == entities || entities.isEmpty()) {
                //没有数据
                return super.instantiateItem(container, position);
            }
            if (pageStart >= entities.size()) {
                //超出范围
                return super.instantiateItem(container, position);
            }
            if (pageEnd > gifts.size()) {
                //超出范围，设置为最高
                pageEnd = gifts.size();
            }
            // Each page is a fresh RecyclerView. Its GiftPageController is stored as the view's
            // tag, and the view itself serves as the page key for isViewFromObject.
            RecyclerView recyclerView = new RecyclerView(mContext);
            //缓存选择状态的对象
            GiftPageController controller = new GiftPageController(recyclerView, ListUtils.subList(gifts, pageStart, pageEnd), position);
            recyclerView.setTag(controller);
            container.addView(recyclerView);
            return recyclerView;
        }

        /**
         * Sets up one page's RecyclerView and keeps its slice, page index and adapter together.
         */
        public class GiftPageController {

            public GiftPageController(RecyclerView recyclerView, List<GiftEntity> gifts, int position) {
                this.recyclerView = recyclerView;
                this.gifts = gifts;
                this.position = position;
                initRecycler();
            }

            public int position;
            public List<GiftEntity> gifts;
            public KnapsackGiftAdapter adapter;
            public RecyclerView recyclerView;

            public final void initRecycler() {
                ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
                lp.width = LayoutParams.MATCH_PARENT;
                lp.height = LayoutParams.MATCH_PARENT;
                recyclerView.setLayoutParams(lp);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                // The grid has pageSize/2 columns, so 8 gifts lay out as two rows of four.
                final GridLayoutManager manager = new GridLayoutManager(mContext, PackagePagerAdapter.this.pageSize / 2);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(adapter = new KnapsackGiftAdapter(mContext, gifts, position));
            }
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setGifts(List<GiftEntity> giftEntities) {
            gifts = giftEntities;
        }
    }


    /**
     * 背包礼物
     */
    public class KnapsackGiftAdapter extends BaseRecyclerViewAdapter<GiftEntity, KnapsackGiftAdapter
            .KnapsackGiftHolder> {
        /**
         * Page index used to compare against selectPageKnapsack when highlighting and clicking
         * cells.
         */
        public int pageIndex;//页码

        public KnapsackGiftAdapter(Context context, List<GiftEntity> datas, int pageIndex) {
            super(context, datas);
            this.pageIndex = pageIndex;
        }

        @Override
        public KnapsackGiftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View rootView = LayoutInflater.from(mContext).inflate(R.layout.adapter_chatroom_knapsack_gift,
                    parent, false);
            KnapsackGiftHolder adapterHolder = new KnapsackGiftHolder(rootView);
            return adapterHolder;
        }

        @Override
        public void onBindViewHolder(KnapsackGiftHolder holder, int position) {
            // Binding also drives selection state: the selected gift is highlighted and its page
            // and index recorded.
            GiftEntity giftEntity = getData(position);
            if (giftEntity != null) {
                holder.nameText.setText(giftEntity.getName());
                holder.priceText.setText(giftEntity.getGou_liang() + getResources().getString(R.string.string2366));
                holder.useNumText.setText(giftEntity.getPg_use_num_txt());
                holder.useTimeText.setText(giftEntity.getPg_use_time());
                // Use type 1 gets one badge background and any other value the expired one. The
                // time badge stays in place but is invisible when it has no text.
                final int useType = ValueOf.toInt(giftEntity.getPg_use_type());
                holder.useTimeText.setVisibility(StringUtils.isEmptyOrNullStr(giftEntity.getPg_use_time())?
                        INVISIBLE : VISIBLE);
                holder.useTimeText.setBackgroundResource(useType == 1? R.drawable.icon_knapsack_gift_bg : R.drawable.icon_knapsack_expired_bg);
                ImageDisplayHelper.getInstance().displayImageWithDefault(giftEntity.getTbl_https(),
                        holder.giftImage,
                        R.drawable.icon_gift_default,
                        R.drawable.icon_gift_default);
                // Recording the page and index during binding keeps selectItem's same-page check
                // accurate after a rebuild.
                if (giftEntity.equals(curKnapsackGiftEntity)) {
                    selectPageKnapsack = pageIndex;
                    selectIndexKnapsack = position;
                    holder.itemView.setBackgroundResource(R.drawable.bg_recharge_select_gift);
                    notifyGiftInstructions(curKnapsackGiftEntity);
                }else {
                    // With nothing selected and nothing sent in this showing, the first cell of
                    // the first page selects itself when it is bound.
                    if (curKnapsackGiftEntity == null && position == 0 && pageIndex == 0){
                        if (!isInOneShowLifecyclePageKnapsackSent) {
                            curKnapsackGiftEntity = giftEntity;
                            selectPageKnapsack = pageIndex;
                            selectIndexKnapsack = position;
                            holder.itemView.setBackgroundResource(R.drawable.bg_recharge_select_gift);
                            notifyGiftInstructions(curKnapsackGiftEntity);
                        }
                    }else {
                        holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
                holder.itemView.setOnClickListener(v -> selectItem(giftEntity, position));
            }
        }

        /**
         * 背包点击选中
         * @param giftEntityEntity 礼物
         * @param position 当前页所点击在中的第几个位置
         */
        public final void selectItem(GiftEntity giftEntityEntity, int position) {
            // Resets the knapsack count on each real change. A same-page click refreshes only this
            // adapter; a click on another page rebuilds every page through the pager, which clears
            // the old highlight.
            if (giftEntityEntity == null) {
                return;
            }
            // Clicking the highlighted cell again, with the same object, index and page, changes
            // nothing.
            if (giftEntityEntity == curKnapsackGiftEntity &&
                    position == selectIndexKnapsack &&
                    selectPageKnapsack == pageIndex) {
                return;
            }

            curPacketGiftNum = curGiftNumDefault;//换了礼物 设置礼物数量初始化
            setSendGiftNum(curPacketGiftNum);

            if (selectPageKnapsack == pageIndex) {
                curKnapsackGiftEntity = giftEntityEntity;
                selectIndexKnapsack = position;
                notifyDataSetChanged();
            } else {
                curKnapsackGiftEntity = giftEntityEntity;
                selectIndexKnapsack = position;
                selectPageKnapsack = pageIndex;
                if (null != packagePagerAdapter)
                    packagePagerAdapter.notifyDataSetChanged();
            }

            notifyGiftInstructions(curKnapsackGiftEntity);
        }

        public class KnapsackGiftHolder extends RecyclerView.ViewHolder {
            public TextView useTimeText;
            public View itemView;
            public TextView useNumText;
            public ImageView giftImage;
            public TextView nameText;
            public TextView priceText;

            public KnapsackGiftHolder(View rootView) {
                super(rootView);
                this.itemView = rootView;
                this.useNumText = (TextView) rootView.findViewById(R.id.tv_knapsack_num);
                this.useTimeText = (TextView) rootView.findViewById(R.id.tv_knapsack_time);
                this.giftImage = (ImageView) rootView.findViewById(R.id.gift_image);
                this.nameText = (TextView) rootView.findViewById(R.id.gift_name_text);
                this.priceText = (TextView) rootView.findViewById(R.id.gift_price_text);
            }
        }
    }

    /**
     * True in wheel mode (1); false in knapsack mode and before the first giftSwitch.
     */
    public boolean isCurGiftShowType() {
        return curGiftShowType == 1;
    }

    /**
     * 设置默认选中的礼物与赠送数量
     *
     * @param entity 当前所点击礼物
     */
    public void setDefaultGift(SelectGiftUserInfo entity, BatchGift giftNum) {
        // Seeds both count labels and all three batch fields. With a SelectGiftUserInfo, it also
        // preselects the knapsack gift, sets the wheel gift only if none is set, and stores
        // selectPage and selectIndex.
        packetNumTv.setText(mContext.getString(R.string.stringId1000111, giftNum == null ? 1 : giftNum.getGiftNum()));
        giftChooseNumTv.setText(mContext.getString(R.string.stringId1000111, giftNum == null ? 1 : giftNum.getGiftNum()));
        curGiftNum = giftNum;
        curGiftNumDefault = giftNum;
        curPacketGiftNum = curGiftNumDefault;
        if (entity == null) {
            return;
        }
        curKnapsackGiftEntity = entity.getGiftEntity();
        if (curGiftEntity == null)
            curGiftEntity = entity.getGiftEntity();
        selectPage = entity.getSelectPage();
        selectIndex = entity.getSelectIndex();
    }

    /**
     * Drops a knapsack selection missing from the new list and returns to page 0, unless a send
     * happened in this showing.
     */
    public void setDefaultKnapsackSelection(List<GiftEntity> list) {
        if (curKnapsackGiftEntity != null && !list.contains(curKnapsackGiftEntity)
                && !isInOneShowLifecyclePageKnapsackSent) {
            curKnapsackGiftEntity = null;
            selectPage = 0;
        }
    }

    /**
     * Does nothing for the mode already shown. Entering the knapsack tracks a "bagEntry" event,
     * shows GiftManager's cached category gifts at once, then reloads from the server.
     */
    public void giftSwitch(final int showType) {
        if (curGiftShowType == showType) {
            return;
        }
        curGiftShowType = showType;
        giftSwitchUi(showType);
        if (showType == 2) {
            //背包
            SensorsTracker sensorsTracker = new SensorsTracker();
            sensorsTracker.setEventName("bagEntry");
            sensorsTracker.addProperty("bagEntry", "");
            sensorsTracker.track();
            List<GiftEntity> giftEntities = GiftManager.getInstance().getCategoryGifts(UserSession.getHxUserId());
            if (giftEntities != null && giftEntities.size() > 0) {
                setPackageLists(giftEntities);
            }
            getPackageData();
        }
    }

    /**
     * 连击触发前状态
     */
    public void setStartFlags(boolean flag) {
        // flags is volatile because AutoRelayRunnable reads it from its worker thread.
        flags = flag;
    }

    public void setTargetViewDrawType(int mTargetViewDrawType) {
        this.mTargetViewDrawType = mTargetViewDrawType;
    }

    /**
     * Removes the multi-seat highlight views from this layout.
     */
    public void clearSelectSeatDrawViewList() {
        if (mSelectTargetSeatViewList != null && !mSelectTargetSeatViewList.isEmpty()) {
            for (View view : mSelectTargetSeatViewList) {
                removeView(view);
            }
        }
    }

    /**
     * Outlines drawn by the multi-seat variants of handleAllSeatReceive; the single-seat outline
     * is kept separately in mSelectTargetSeatView.
     */
    public ArrayList<View> mSelectTargetSeatViewList;

    /**
     * 按坐标与半径绘制所有选中的麦位
     *
     * @param argbList   麦位坐标列表
     * @param radiosList 麦位半径列表
     */
    public void handleAllSeatReceive(ArrayList<int[]> argbList, ArrayList<Integer> radiosList) {
        // Returns early while the red-packet entry is centered. Otherwise it clears old outlines
        // and the pointer, then draws one fading-in circle per seat. argbList entries hold x and
        // y, and radiosList matches them by index.
        if (curGiftEntity != null && curGiftEntity.getGid() == -1 && isCurGiftShowType()) {
            return;
        }
        clearSelectSeatDrawViewList();
        resetGiftPointer();

        if (argbList == null || argbList.isEmpty()) {
            return;
        }
        if (mSelectTargetSeatViewList == null) {
            mSelectTargetSeatViewList = new ArrayList<>();
        }
        final int size = argbList.size();
        for (int i = 0; i < size; i++) {
            DrawTargetView mSelectTargetSeatView = new DrawTargetView(getContext());
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(200);
            mSelectTargetSeatView.startAnimation(alphaAnimation);
            mSelectTargetSeatViewList.add(mSelectTargetSeatView);
            int[] data = argbList.get(i);
            mSelectTargetSeatView.invalidateCircleView(data[0], data[1], radiosList.get(i));
            addView(mSelectTargetSeatView, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Draws outlines for all given seat views.
     */
    public void handleAllSeatReceive(List<View> viewList) {
        handleAllSeatReceive(viewList, true);
    }

    /**
     * 按照通用模板处理礼物发送选择的麦位/幸运查看下所有麦位
     *
     * @param viewList 需要赠送的人麦位列表
     * @param isCall   是否绘制选中框
     */
    public void handleAllSeatReceive(List<View> viewList, boolean isCall) {
        // With isCall false, this only clears the outlines and pointer. Otherwise each seat gets a
        // DrawTargetView; it fades in over 200 ms only when drawSeatSelectByTarget returns true,
        // but is added either way.
        if (curGiftEntity != null && curGiftEntity.getGid() == -1 && isCurGiftShowType()) {
            return;
        }
        clearSelectSeatDrawViewList();
        resetGiftPointer();

        if (viewList == null || viewList.isEmpty() || !isCall) {
            return;
        }

        if (mSelectTargetSeatViewList == null) {
            mSelectTargetSeatViewList = new ArrayList<>();
        }
        for (int i = 0; i < viewList.size(); i++) {
            DrawTargetView mSelectTargetSeatView = new DrawTargetView(getContext());
            mSelectTargetSeatViewList.add(mSelectTargetSeatView);
            if (mSelectTargetSeatView.drawSeatSelectByTarget(viewList.get(i), mTargetViewDrawType)) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setDuration(200);
                mSelectTargetSeatView.startAnimation(alphaAnimation);
            }
            addView(mSelectTargetSeatView, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Clears both multi-seat and single-seat drawings and resets the arrow.
     */
    public void resetAllUI() {
        clearSelectSeatDrawViewList();
        resetGiftPointer();
    }

    public void resetChoosePoint() {
        clearSelectSeatDrawViewList();
    }

    /**
     * Clears both selections, rebinds both lists and puts the count for the current mode back to
     * the default.
     */
    public void resetSelect() {
        curKnapsackGiftEntity = null;
        if (packagePagerAdapter != null) {
            packagePagerAdapter.notifyDataSetChanged();
        }
        curGiftEntity = null;
        if (giftWheelAdapter != null) {
            giftWheelAdapter.notifyDataSetChanged();
        }
        setSendGiftNum(curGiftNumDefault);
    }

    /**
     * 处理切换选中麦位
     *
     * @param view 选中的麦位
     */
    public void handleReceiveSeatChange(View view) {
        handleReceiveSeatChange(view, true);
    }

    /**
     * 处理切换选中麦位，绘制选中框与指向线并旋转指针
     *
     * @param view   选中的麦位
     * @param isCall 是否绘制
     */
    public void handleReceiveSeatChange(View view, boolean isCall) {
        // Acts only while the panel is visible. In knapsack mode it just clears outlines. With the
        // red-packet entry it shows the arrow without drawing. Otherwise it draws the seat outline
        // and the line and turns the arrow toward the seat.
        if (view == null || getVisibility() != VISIBLE) {
            return;
        }
        if (giftSendArrow != null) {
            giftSendArrow.setRotation(0.0f);
        }
        clearSelectSeatDrawViewList();
        if (!isCurGiftShowType()) {
            return;
        }

        if (curGiftEntity != null && curGiftEntity.getGid() == -1) {
            giftSendArrow.setVisibility(VISIBLE);
            return;
        }
        if (isCall) {
            handleReceiveSeatDraw(view);
            handleReceiveLineDraw(view);
            //旋转箭头指向
            giftSendArrow.setRotation(getAbsAngel(view));
        }

        giftSendArrow.setVisibility(VISIBLE);
        gifPointSendTips.setVisibility(VISIBLE);
    }

    /**
     * Line from the arrow to the chosen seat, created once and reused until resetGiftPointer drops
     * it.
     */
    public DrawLineView mSelectTargetLineView;

    /**
     * The line is removed before it is added again, because a view that already has a parent
     * cannot be added a second time.
     */
    public void handleReceiveLineDraw(View mSelectTargetView) {
        if (mSelectTargetLineView == null) {
            mSelectTargetLineView = new DrawLineView(getContext());
        }
        mSelectTargetLineView.drawLineByTarget(mSelectTargetView, giftSendArrow);
        removeView(mSelectTargetLineView);
        addView(mSelectTargetLineView, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Single-seat outline, added to the layout once when created and reused until resetGiftPointer
     * removes it.
     */
    public DrawTargetView mSelectTargetSeatView;

    /**
     * The outline fades in over 150 ms only when drawSeatSelectByTarget returns true.
     */
    public void handleReceiveSeatDraw(View mSelectTargetView) {
        if (mSelectTargetSeatView == null) {
            mSelectTargetSeatView = new DrawTargetView(getContext());
            removeView(mSelectTargetSeatView);
            addView(mSelectTargetSeatView, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        if (mSelectTargetSeatView.drawSeatSelectByTarget(mSelectTargetView, mTargetViewDrawType)) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(150);
            mSelectTargetSeatView.startAnimation(alphaAnimation);
        }
    }

    /**
     * Angle from the seat center to the arrow center in degrees, minus 90 so that a seat straight
     * above the arrow gives 0. For example, a seat at (500,300) and arrow at (500,900) give
     * atan2(600,0) = 90 − 90 = 0. A seat at (200,900) gives atan2(0,300) = 0 − 90 = −90.
     */
    private float getAbsAngel(View mSelectTargetSeatView) {
        int c[] = new int[2];
        mSelectTargetSeatView.getLocationOnScreen(c);
        float p1x = c[0] + (mSelectTargetSeatView.getWidth() / 2);
        float p1y = c[1] + (mSelectTargetSeatView.getHeight() / 2);
        int r[] = new int[2];
        giftSendArrow.getLocationOnScreen(r);
        float p2x = r[0] + (giftSendArrow.getMeasuredWidth() / 2);
        float p2y = r[1] + (giftSendArrow.getMeasuredHeight() / 2);
        float target = (float) (Math.atan2(p2y - p1y, p2x - p1x) * 180 / Math.PI) - 90;
        return target;
    }

    /**
     * Rebinds only the centered wheel item, and only when the current gift is free.
     */
    public void notifyFreeGift() {
        if (isFreeGift()) {
            View view = fanLayoutManager.getCenterView();
            if (view != null) {
                int position = fanLayoutManager.getPosition(view);
                giftWheelAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Shows the gift's description, or its name when the description is null or empty. A null gift
     * clears the text and its selected state.
     */
    @SuppressLint("CheckResult")
    public void notifyGiftInstructions(GiftEntity giftEntity) {
        if (giftEntity != null) {
            String desc = giftEntity.getDesc();
            String sendDesc;
            if (desc == null || TextUtils.isEmpty(desc)) {
                sendDesc = giftEntity.getName();
            } else {
                sendDesc = desc;
            }

            tvGiftInstructions.setText(sendDesc);

            // The selected state is turned on one second later on the main thread; a TextView with
            // marquee ellipsizing scrolls only while selected. The subscription is not kept, so it
            // still fires if the panel is hidden within that second.
            Observable.timer(1, TimeUnit.SECONDS)    //延迟1秒
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            tvGiftInstructions.setSelected(true);
                        }
                    });
        } else {
            tvGiftInstructions.setText("");
            tvGiftInstructions.setSelected(false);
        }
    }

    public void notifyGiftInstructions() {
        notifyGiftInstructions(curGiftEntity);
    }

    public void giftPointVisible() {
        giftSendArrow.setVisibility(VISIBLE);
    }

    public void giftPointGone() {
        giftSendArrow.setVisibility(INVISIBLE);
    }

    /**
     * Called when the panel opens. It clears the knapsack-sent marker, so the first knapsack item
     * can auto-select again.
     */
    public void show() {
        isInOneShowLifecyclePageKnapsackSent = false;
    }

    public void sendTipsTextViewVisible() {
        gifPointSendTips.setVisibility(VISIBLE);
    }

    public void sendTipsTextGone() {
        gifPointSendTips.setVisibility(View.GONE);
    }

    /**
     * Always makes the tip visible, then picks the sendable or unsendable text and background.
     */
    public void setSendStatus(boolean canSend) {
        gifPointSendTips.setVisibility(VISIBLE);
        if (canSend) {
            gifPointSendTips.setText(ResUtil.getString(R.string.chat_room_turn_select_send));
            gifPointSendTips.setBackground(ResUtil.getDrawable(R.drawable.gift_point_send_tips_bg));
        } else {
            gifPointSendTips.setText(ResUtil.getString(R.string.chat_room_turn_select_send_no));
            gifPointSendTips.setBackground(ResUtil.getDrawable(R.drawable.gift_point_un_send_tips_bg));
        }
    }

    /**
     * Drops the single-seat outline and line, straightens the arrow, and shows it only in wheel
     * mode.
     */
    public void resetGiftPointer() {
        if (mSelectTargetLineView != null) {
            removeView(mSelectTargetLineView);
            mSelectTargetLineView = null;
        }
        if (mSelectTargetSeatView != null) {
            removeView(mSelectTargetSeatView);
            mSelectTargetSeatView = null;
        }
        if (giftSendArrow != null) {
            giftSendArrow.setRotation(0.0f);
        }
        if (curGiftShowType == 1) {
            giftPointVisible();
        } else {
            giftPointGone();
        }
    }

    public View disAboveView;

    /**
     * 创建麦位父布局
     * 设置透明/半透明点击监听
     *
     * @param relativeLayout 麦位布局
     */
    public void setSeatView(RelativeLayout relativeLayout) {
        // Builds the touch layers once per layout, from the seat layout's current screen position;
        // a second call returns early.
        if (relativeLayout == null) {
            return;
        }

        // parentSeatView covers the seat area without a listener, so seat touches are not
        // intercepted. disAboveView covers everything above the seats, and disView fills the gap
        // between the seats and the panel.
        if (parentSeatView != null) {
            return;
        }
        int a[] = new int[2];
        relativeLayout.getLocationOnScreen(a);
        parentSeatView = new View(getContext());
        parentSeatView.setId(R.id.parent_seat_View_id);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(relativeLayout.getWidth(), relativeLayout.getHeight());
        lp.setMargins(0, a[1], 0, 0);
        addView(parentSeatView, lp);

        // The top cover's height equals the seat layout's screen y, so it ends where the seats
        // begin.
        disAboveView = new View(getContext());
        RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, a[1]);
        addView(disAboveView, lp0);
        disView = new View(mContext);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp1.addRule(RelativeLayout.ABOVE, giftView.getId());
        lp1.addRule(RelativeLayout.BELOW, parentSeatView.getId());
        addView(disView, lp1);
        disView.setOnTouchListener((v, event) -> {
            return disposeViewAction();
        });

        //空出头部被遮盖的顶部点可以让遮罩放行
        disAboveView.setOnTouchListener((v, event) -> {
            // Above the seats, a touch hides the panel and clears seat outlines but, unlike
            // disView, does not end a running combo.
            boolean isHandle = false;
            if (getVisibility() == View.VISIBLE) {
                setVisibility(View.GONE);
                resetChoosePoint();
                isHandle = true;
            }
            return isHandle;
        });
    }

    /**
     * The point is the icon's screen location plus half the centered item's measured size. It is
     * null while the wheel has no centered view.
     */
    @Override
    public int[] selectedGiftPosition() {
        if (getVisibility() != View.VISIBLE) {
            return getDoubleHitPos();
        }
        int[] pos = new int[2];
        View centerView = fanLayoutManager.getCenterView();
        if (centerView == null) {
            //转盘还未获取到数据
            return null;
        }
        //获取礼物的中心位置
        centerView.findViewById(R.id.gift_icon_rl).getLocationOnScreen(pos);
        pos[0] += centerView.getMeasuredWidth() / 2;
        pos[1] += centerView.getMeasuredHeight() / 2;
        return pos;
    }

    public void triggerUpdatePackage() {
        getPackageData();
    }

    /**
     * Locks the seat picker; its label shows the room-owner text only when sending defaults to the
     * room owner.
     */
    public void setOwner() {
        if (isDefaultSendGift2RoomOwner) {
            giftChooseSeat.setText(R.string.stringId1000096);
        } else {
            giftChooseSeat.setText("");
        }
        giftChooseSeat.setEnabled(false);
    }

    public void setWheatEnabled() {
        giftChooseSeat.setEnabled(true);
    }

    public void setDefaultSendGift2RoomOwner(boolean isDefaultSendGift2RoomOwner) {
        this.isDefaultSendGift2RoomOwner = isDefaultSendGift2RoomOwner;
    }

    public boolean isDefaultSendGift2RoomOwner;
    public List<ChatRoomUserEntity> seatUsers;

    public void setSeatUsers(List<ChatRoomUserEntity> seatUsers) {
        this.seatUsers = seatUsers;
    }

    /**
     * Templates 12, 100 and 101 show the sticker balance row; any other template hides it.
     */
    public void setGiftPanelTemplate(int mTemplate) {
        this.mTemplate = mTemplate;
        RelativeLayout giftStickView = this.giftStickParentRl;

        if (mTemplate == 12 ||
                mTemplate == 100 ||
                mTemplate == 101) {
            giftStickView.setVisibility(VISIBLE);
        } else {
            giftStickView.setVisibility(View.GONE);
        }

    }

    /**
     * gid -1 is handled as the red-packet entry, and only in wheel mode.
     */
    private boolean isRedPacket() {
        return curGiftEntity != null && curGiftEntity.getGid() == -1
                && isCurGiftShowType();
    }

    /**
     * Action code 7 puts the gift under the free-gift quota and cooldown in sendGift and the tip
     * logic.
     */
    private boolean isFreeGift() {
        return curGiftEntity != null && curGiftEntity.getActionList() != null
                && curGiftEntity.getActionList().contains(7);
    }

    /**
     * Action code 9 sends the gift through checkNobility before it can be sent.
     */
    private boolean isNobilityGift() {
        return curGiftEntity != null && curGiftEntity.getActionList() != null
                && curGiftEntity.getActionList().contains(9);
    }

    /**
     * Action code 8 compares the user's VIP level with the gift's configured level.
     */
    private boolean isVipGift() {
        return curGiftEntity != null && curGiftEntity.getActionList() != null
                && curGiftEntity.getActionList().contains(8);
    }

    /**
     * Scope 3 in the gift's scope list disables the count picker.
     */
    private boolean isSurpriseGift() {
        return curGiftEntity != null && curGiftEntity.getScopeList() != null
                && curGiftEntity.getScopeList().contains(3);
    }

    private boolean isBoxTab() {
        ChatRoomTabelType tabelType = ChatRoomTabManager.getInstance().getSelectedTab();
        return tabelType != null && 3 == tabelType.getId();
    }

    private boolean isPrivilege() {
        ChatRoomTabelType tabelType = ChatRoomTabManager.getInstance().getSelectedTab();
        return tabelType != null && 4 == tabelType.getId();
    }

    /**
     * With no host listener, selecting is allowed unless the red-packet entry is centered.
     */
    private boolean isCanSelectUser() {
        boolean isCanSelectUser = true;

        if (giftSelectListener != null) {
            isCanSelectUser = giftSelectListener.canSelectUser();
        }

        return !isRedPacket() && isCanSelectUser;
    }

    /**
     * Only a gift that is neither the red-packet entry, free, nor scope 3 lets the count picker
     * open.
     */
    private boolean isCanSelectNum() {
        return !isRedPacket() && !isFreeGift() && !isSurpriseGift();
    }

    /**
     * Animates the crit award label from its own spot to the wheel balance label (12dp lower),
     * while it shrinks to half and fades out. It runs only while the panel is visible.
     */
    public void startCritAnim(ChatRoomCritNotify notify) {
        if(notify != null && getVisibility() == VISIBLE && tvCritResultFlyInto != null) {
            final int[] fromLocation = new int[2];
            final int[] toLocation = new int[2];
            tvCritResultFlyInto.setVisibility(VISIBLE);
            tvCritResultFlyInto.getLocationOnScreen(fromLocation);
            giftGouLiangBalance.getLocationOnScreen(toLocation);
            tvCritResultFlyInto.setText(ResUtil.getString(R.string.chat_room_gift_crit_gouliang, notify.getAward()));
            // Starts after 500 ms, lasts 700 ms and plays twice (one RESTART repeat) before the
            // end listener runs.
            final AnimationSet animationSet = new AnimationSet(true);
            animationSet.setRepeatMode(AnimationSet.RESTART);
            animationSet.setStartOffset(500);
            animationSet.setDuration(700);
            animationSet.setRepeatCount(1);
            final TranslateAnimation animationTranslate = new TranslateAnimation(0, toLocation[0] - fromLocation[0]
                    , 0, toLocation[1] + DensityUtil.dip2px(12) - fromLocation[1]);
            final ScaleAnimation animationScale = new ScaleAnimation(
                    1.0f, 0.5f,
                    1.0f, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            final AlphaAnimation animationAlpha = new AlphaAnimation(1.0f, 0f);
            animationSet.addAnimation(animationTranslate);
            animationSet.addAnimation(animationScale);
            animationSet.addAnimation(animationAlpha);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    tvCritResultFlyInto.setVisibility(View.GONE);
                    // Adds the award to the displayed balance only; the cached entity keeps its
                    // value until the refresh scheduled two seconds later replaces it.
                    long balance = balanceEntity.getGou_liang_num();
                    balance += notify.getAward();
                    giftGouLiangBalance.setText(formatGiftTurntableValueNumber(balance));
                    timerRefreshBalance();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

            });
            tvCritResultFlyInto.startAnimation(animationSet);
        }
    }

    public PresentCircleView presentCircleView;

    /**
     * Pool for relay workers, created by automaticRelay and shut down in destoryService.
     */
    public ExecutorService service;
    /**
     * Combo relay switch: the worker loops while it is true, and sendGift ends the combo with
     * onComboEnd when the balance runs out.
     */
    public volatile boolean flags;

    /**
     * 连击期间每500ms通知一次发送礼物
     */
    public static class AutoRelayRunnable implements Runnable {
        /**
         * Waits 500 ms, then posts message 2 to the layout's handler every 500 ms while flags
         * stays true, and returns once it is cleared. It does nothing if the layout has already
         * been collected.
         */
        public WeakReference<ChatRoomGiftTurntableLayout> layoutRef;

        public AutoRelayRunnable(ChatRoomGiftTurntableLayout layout) {
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void run() {
            if (layoutRef == null || layoutRef.get() == null) {
                return;
            }

            ChatRoomGiftTurntableLayout layout = layoutRef.get();
            // The first wait gives the caller time to set flags before the loop condition is
            // checked.
            SystemClock.sleep(500);
            while (layout.flags) {
                if (layout.handler != null) {
                    layout.handler.sendEmptyMessage(2);
                    LogUtils.e("AutomaticRunable sendEmptyMessage  ");
                }
                SystemClock.sleep(500);
            }
            LogUtils.e("AutomaticRunable flags =  " + layout.flags);
        }
    }

    /**
     * Calls sendGift for each message, whatever its what value, on the thread whose looper the
     * handler was created on. It ignores messages once the layout has been collected.
     */
    public static class AutoRelayHandler extends Handler {
        public WeakReference<ChatRoomGiftTurntableLayout> layoutRef;

        public AutoRelayHandler(ChatRoomGiftTurntableLayout layout) {
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if ((layoutRef == null || layoutRef.get() == null)) return;
            ChatRoomGiftTurntableLayout layout = layoutRef.get();
            layout.sendGift();
            LogUtils.e("AutomaticRunable handleMessage");

        }
    }

    /**
     * Returns true, after showing an upgrade dialog and hiding the panel, when UserSession's
     * nobility id is below the gift's level. The dialog's open button passes the room and required
     * level to the recommend module's applySetting.
     */
    private boolean checkNobility(ConfigPrivilege configPrivilege) {
        if (configPrivilege != null) {
            int lvId = configPrivilege.getLvId();
            // 如果 用户贵族等级 小于 礼物配置的等级 则显示统一提示框
            long nobilityId = UserSession.getNobilityId();
            if (nobilityId < lvId) {
                UpgradeTipDialog dialog = new UpgradeTipDialog(mContext);
                // Id 0 gets one open-text string and any other lower id a different one; the title
                // is loaded from the required level in both cases.
                if (nobilityId == 0) {
                    dialog.setOpenText(ResUtil.getString(R.string.stringRes0109));
                    dialog.loadTitle(lvId);
                } else {
                    dialog.setOpenText(ResUtil.getString(R.string.stringRes0110));
                    dialog.loadTitle(lvId);
                }
                dialog.setSpeakerIcon(R.drawable.gift_send_nobility);
                dialog.setOpenListener(v -> {
                    ModuleHolder.getInstance().getRecommendModule()
                            .applySetting(NobilityHelper.buildSpikPayload("", ValueOf.toString(roomId), ValueOf.toString(lvId), ""), "SCENE_NOBLE_JOIN");
                });
                dialog.show();
                if (giftSelectListener != null) {
                    giftSelectListener.hidePanel();
                }
                return true;
            }
        }
        return false;
    }
}
