/*
 * Bottom-anchored panel where the user picks a gift from a paged grid or from a backpack
 * (knapsack) list, picks a quantity and sends it to a receiver in a room. show() starts a show
 * cycle: it resets the per-cycle flags, loads cached gifts, then requests fresh ones. giftSwitch()
 * toggles between the two tabs, and the knapsack tab fetches its list through getPackageData().
 * Each tab pairs a ViewPager of 10-item RecyclerView pages with a row of indicator dots, and the
 * inner adapters write the selected gift, page and index back into the outer fields that
 * sendGift() and sendKnapsackGift() read. A regular send deducts the locally held balance before
 * notifying OnGiftSelectListener and schedules onPanelReset two seconds later.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evmebex.android.chatroom.BatchGift;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.adapter.BaseRecyclerViewAdapter;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroomres.R;
import com.evmebex.widgets.viewpages.SuperViewPager;

import analytics.SensorsTracker;
import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import gift.manage.GiftManager;
import app.chatroom.balance.BalanceListener;
import app.chatroom.api2.GiftModel;
import app.chatroom.api2.GiftVersionModel;
import app.chatroom.ui.GiftLoadTask;
import app.floating.GiftFloatManager;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.social.control.ModuleHolder;
import lifecycle.LifecycleProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室礼物select 面板
 */
public class GiftLayoutBoard extends RelativeLayout {

    /**
     * Delay in milliseconds (2 * 1000 = 2000) before the posted runnable calls onPanelReset after
     * a successful send. timerRefreshBalance removes any pending post first, so rapid sends push
     * the reset back instead of stacking it.
     */
    public final static long REFRESH_BALANCE_TIME = 2 * 1000;

    public View gift_pannel_layout;//面板布局，用于点击关闭面板。

    public TextView giftNumText;//礼物数量文字
    public RelativeLayout giftNumLayout;//礼物数量选择布局
    public ImageView giftNumImage;//选择礼物数量时的上下箭头。

    public BalanceListener onGiftMenuListener;
    public Context mContext;
    public View giftView;
    public TextView balanceText, giftText, packageText;
    public Button sendGiftBtn;
    public SuperViewPager viewPager, knapsackViewPager;
    public LinearLayout pageLayout;
    public LinearLayout pagePackageLayout;
    public LinearLayout gift_empty;
    /**
     * Passed unchanged to the send, select and recharge callbacks and used as the room argument of
     * the knapsack request.
     */
    public long roomId;
    /**
     * Set by show() and setSendTo(); show() hands it to refreshGiftData as the user id for the
     * gift-list request.
     */
    public String userId4SendGiftTo;
    public OnGiftSelectListener giftSelectListener;
    public GiftPagerAdapter pagerAdapter;
    public KnapsackPagerAdapter packagePagerAdapter;
    /**
     * Gift selected on the gift tab. GiftAdapter fills it during binding (the first item of page 0
     * when nothing is chosen) or on a tap; resetSelect and destroy clear it.
     */
    public GiftEntity curGiftEntity;
    /**
     * Chosen quantity option; wherever it is read, null counts as a quantity of 1. Any tap that
     * picks a different gift on either tab sets it back to null.
     */
    public BatchGift curGiftNum;

    /**
     * Knapsack counterpart of curGiftEntity, filled the same way by KnapsackGiftAdapter binding or
     * taps.
     */
    public GiftEntity curKnapsackGiftEntity;
    public ChatRoomUserEntity receiverUser;//被送礼物者
    /**
     * Used as to_uid for scope 2 in sendGift, and as the receiver id for knapsack sends in scopes
     * 1, 2, 5, 8 and 9.
     */
    public int receiverUserId;//被送礼物者ID

    /**
     * -1 means no page or index recorded yet. The pager listeners and the adapters' binding
     * overwrite these, and setGiftLists only moves the pager when selectPage lies in
     * 0..pageCount-1.
     */
    public int selectPage = -1;
    public int selectIndex = -1;
    public int selectPageKnapsack = -1;
    public int selectIndexKnapsack = -1;
    /**
     * True while the gift tab shows, false for the knapsack tab; the send button and the quantity
     * guard branch on it.
     */
    public boolean giftChecked;

    public int giftRegion;
    /**
     * Chooses the gift list and the send branches. Scopes 1, 5, 8 and 9 skip the receiver checks
     * and the prepended current gift, while scope 2 uses receiverUserId and the quantity option's
     * id.
     */
    public int scope;

    public BalanceEntity balanceEntity;
    public Handler mHandler = new Handler();
    /**
     * One dot per gift page; the row is rebuilt whenever this array's length differs from the
     * adapter's page count.
     */
    public ImageView[] pointImage;
    public ImageView[] packgePointImage;
    public OnSendClickListener onSendOnClickListener;

    public int buy_first;

    /**
     * While true, GiftAdapter stops auto-selecting the first gift when curGiftEntity is null, so
     * after a send and resetSelect nothing is picked until the user taps.
     */
    public boolean isInOneShowLifecycleGiftSent;//在这一个show的周期内是否送过礼物
    /**
     * While true, knapsack binding does not auto-select the first item, and
     * setDefaultKnapsackSelection keeps a selection that has vanished from the list.
     */
    public boolean isInOneShowLifecyclePageKnapsackSent;//在这一个show周期内是否送过礼物

    /**
     * Posted by timerRefreshBalance after a successful send. It calls onPanelReset only if a
     * listener is still set, and destroy removes it from the handler.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (giftSelectListener != null) {
                giftSelectListener.onPanelReset();
            }
        }
    };

    public GiftLayoutBoard(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end in init, so the panel's child views exist as soon as the view is
     * constructed.
     */
    public GiftLayoutBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * removeAllViews first leaves the inflated panel as the only child. The order matters:
     * setListener needs the views found by initView, and giftSwitch(true) touches both pagers and
     * their dot rows.
     */
    private void init(Context context) {
        removeAllViews();
        mContext = context;
        giftView = RelativeLayout.inflate(mContext, R.layout.view_chatroom_gift, null);
        giftView.setId(R.id.id_chatroom_gift);
        LayoutParams giftLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Anchors the panel to the parent's bottom; removeDisView removes this rule later.
        giftLayout.addRule(ALIGN_PARENT_BOTTOM);
        initView(giftView);
        addView(giftView, giftLayout);
        setBackgroundColor(ResUtil.getColor(R.color.transparent));
        setListener();
        // giftChecked starts false, so this call gets past giftSwitch's early return and applies
        // the gift-tab UI.
        giftSwitch(true);
    }

    private void initView(View rootView) {
        gift_pannel_layout = rootView.findViewById(R.id.gift_pannel_layout);
        // Tapping the outer panel area hides the panel only while it is visible. It first brings
        // the floating gift manager to the front, then clears GiftManager's ready flag, which
        // show() sets back to true.
        gift_pannel_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GiftLayoutBoard.this.getVisibility() == View.VISIBLE){
                    GiftFloatManager.getInstance().toFront();
                    setVisibility(View.GONE);
                    GiftManager.getInstance().setReady(false);
                }
            }
        });

        viewPager = rootView.findViewById(R.id.gift_viewpager);
        knapsackViewPager = rootView.findViewById(R.id.knapsack_viewpager);
        pageLayout = rootView.findViewById(R.id.gift_page_layout);
        balanceText = rootView.findViewById(R.id.gou_liang_balance);
        sendGiftBtn = rootView.findViewById(R.id.send_gift_btn);
        giftNumLayout = rootView.findViewById(R.id.gift_num_layout);
        giftNumImage = rootView.findViewById(R.id.select_gift_num_image);
        giftNumText = rootView.findViewById(R.id.gift_num_text);
        pagePackageLayout = rootView.findViewById(R.id.package_page_layout);
        giftText = rootView.findViewById(R.id.gift_text);
        packageText = rootView.findViewById(R.id.knapsack_text);
        gift_empty = rootView.findViewById(R.id.gift_empty);
    }

    /**
     * Builds one 12dp-wide indicator dot with equal side margins, tagged with its page index;
     * getPackagePointItemView builds the same view for the knapsack row.
     */
    private ImageView getPointItemView(int position) {
        ImageView view = new ImageView(mContext);
        view.setTag(position);
        LinearLayout.LayoutParams itemLayout = new LinearLayout.LayoutParams(DeviceUtils.dip2px(12), LinearLayout.LayoutParams.WRAP_CONTENT);
        itemLayout.leftMargin = ResUtil.getDimens(mContext, R.dimen.lyg_padding_1);
        itemLayout.rightMargin = ResUtil.getDimens(mContext, R.dimen.lyg_padding_1);
        view.setLayoutParams(itemLayout);
        return view;
    }

    private ImageView getPackagePointItemView(int position) {
        ImageView view = new ImageView(mContext);
        view.setTag(position);
        LinearLayout.LayoutParams itemLayout = new LinearLayout.LayoutParams(DeviceUtils.dip2px(12), LinearLayout.LayoutParams.WRAP_CONTENT);
        itemLayout.leftMargin = ResUtil.getDimens(mContext, R.dimen.lyg_padding_1);
        itemLayout.rightMargin = ResUtil.getDimens(mContext, R.dimen.lyg_padding_1);
        view.setLayoutParams(itemLayout);
        return view;
    }

    private void setListener() {
        // Returning true consumes every touch that reaches the panel itself, so it does not fall
        // through to views behind it.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Keeps the dot row and selectPage in step with swipes; setGiftLists restores selectPage
        // when the list reloads.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                setSelectPagePoint(i);
                selectPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Same for the knapsack pager; setPackageLists jumps back to selectPageKnapsack when that
        // list is refilled.
        knapsackViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                setPackageSelectPagePoint(i);
                selectPageKnapsack = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        giftText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                giftSwitch(true);
            }
        });
        packageText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                giftSwitch(false);
            }
        });
        // The balance label opens the subscribe dialog with the current balance, or 0 when no
        // balance has been set.
        balanceText.setOnClickListener(v -> ModuleHolder.getInstance().getSubscribeHelper().showSubscribeDialog(mContext, balanceEntity == null ? 0 : balanceEntity.getGou_liang_num(), 0, 2, ResUtil.getString(R.string.up_arrow_recharge_01)));
        // While the gift tab shows a gid -1 entry, taps on the quantity picker are ignored.
        // Otherwise the listener receives the current option and the arrow switches to the down
        // image.
        giftNumLayout.setOnClickListener(v -> {
            if (null != giftSelectListener) {
                if(null != curGiftEntity && curGiftEntity.getGid() == -1 && isGiftChecked()){
                    return;
                }

                giftSelectListener.onGiftNumClick(giftNumLayout, curGiftNum);
                setGiftNumState(false);
            }
        });
        // The send button routes by tab: the gift tab goes to sendGift, the knapsack tab to
        // sendKnapsackGift.
        sendGiftBtn.setOnClickListener(v -> {
            if (isGiftChecked()) {
                sendGift();
            } else {
                sendKnapsackGift();
            }

        });
    }

    /**
     * Cost is unit price times quantity times receiver count. For example, price 10, quantity 5
     * and 3 receivers cost 150; with a balance of 200 the stored balance becomes 50, the label
     * shows 50 and true is returned. When the cost exceeds the balance, the balance is left as it
     * is, the label shows 0 and false is returned. With no balance set, it returns false without
     * touching the label.
     */
    private boolean balanceCalculation(GiftEntity giftEntity, int giftNum, int sendCount) {
        if (null != balanceEntity) {
            long sendGiftGouLiang;
            sendGiftGouLiang = giftEntity.getGou_liang() * giftNum * sendCount;
            LogUtils.e("ChatRoomGiftLayout", "balanceCalculation==giftNum==" + giftNum + "==userNum==" + sendCount + "==giftEntity.getGou_liang()==" + giftEntity.getGou_liang());
            long curBalance = balanceEntity.getGou_liang_num() - sendGiftGouLiang;
            LogUtils.e("ChatRoomGiftLayout", "balanceCalculation==balanceEntity.getGou_liang_num()==" + balanceEntity.getGou_liang_num() + "==sendGiftGouLiang==" + sendGiftGouLiang + "==balance==" + curBalance);
            if (curBalance >= 0) {
                balanceEntity.setGou_liang_num(curBalance);
                balanceText.setText(String.valueOf(balanceEntity.getGou_liang_num()));
                return true;
            }
            balanceText.setText("0");
            return false;
        }
        return false;
    }

    /**
     * Clears both sent flags so first items can auto-select again, stores the receiver id, reloads
     * gift lists and resets the panel through the listener. Outside scopes 1, 5, 8 and 9 it
     * rewrites the quantity label, showing 1 for a gid -1 entry on the gift tab. It then makes the
     * panel visible, marks GiftManager ready and selects the gift tab, which does nothing if that
     * tab is already showing.
     */
    public void show(String userId) {
        isInOneShowLifecycleGiftSent = false;
        isInOneShowLifecyclePageKnapsackSent = false;
        userId4SendGiftTo = userId;
        refreshGiftData(userId4SendGiftTo);
        if (null != giftSelectListener) {
            giftSelectListener.onPanelReset();
        }

        if (scope == 1 || scope == 5 || scope == 9 || scope == 8) {
        } else {
            if(null != curGiftEntity && curGiftEntity.getGid() == -1 && isGiftChecked()){
                giftNumText.setText(mContext.getString(R.string.stringId1000111, 1));
            }else {
                giftNumText.setText(mContext.getString(R.string.stringId1000111, null != curGiftNum ? curGiftNum.getGiftNum() : 1));
            }
        }

        setVisibility(View.VISIBLE);
        GiftManager.getInstance().setReady(true);
        giftSwitch(true);
    }

    /**
     * Null shows 0. balanceCalculation later changes the amount on this same object, so the
     * caller's entity reflects local deductions.
     */
    public void setUserBalance(BalanceEntity entity) {
        this.balanceEntity = entity;
        if (null == balanceEntity) {
            balanceText.setText("0");
        } else {
            balanceText.setText(String.valueOf(balanceEntity.getGou_liang_num()));
        }
    }

    public void setSendTo(String userId) {
        this.userId4SendGiftTo = userId;
    }

    public void setChatRoomEntity(long roomId) {
        this.roomId = roomId;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public int getScope() {
        return this.scope;
    }

    /**
     * Returns early when the new receiver equals the stored one; a null receiver always replaces
     * it.
     */
    public void setReceiverUser(ChatRoomUserEntity receiver) {
        if (null != receiver && receiver.equals(this.receiverUser)) return;
        this.receiverUser = receiver;
    }

    public void setReceiverUserId(int id) {
        this.receiverUserId = id;
    }

    /**
     * Shows the option's count in the label, or 1 when null; resetSelect and both select methods
     * pass null.
     */
    public void setSendGiftNum(BatchGift batchGift) {
        this.curGiftNum = batchGift;
        giftNumText.setText(mContext.getString(R.string.stringId1000111, null != batchGift ? batchGift.getGiftNum() : 1));
    }

    /**
     * Pages hold 10 items, rounded up: 23 items give 23 / 10 = 2 plus one for the remainder of 3,
     * so 3 pages. A null list only shows the empty view. The adapter is created once and
     * afterwards updated and notified, and since getItemPosition returns POSITION_NONE, every page
     * is rebuilt. The dot row is visible only for more than one page, and the gift tab's dot row
     * is hidden.
     */
    private void setPackageLists(List<GiftEntity> packageList){
        if(null == packageList) {
            if(null != gift_empty) {
                gift_empty.setVisibility(View.VISIBLE);
            }
            return;
        }else {
            if(null != gift_empty) {
                gift_empty.setVisibility(View.GONE);
            }
        }

        int pageCount = packageList.size() / 10;
        if (packageList.size() % 10 != 0) {
            pageCount++;
        }

        if (null == packagePagerAdapter) {
            packagePagerAdapter = new KnapsackPagerAdapter(packageList, pageCount, 10);
            knapsackViewPager.setAdapter(packagePagerAdapter);
        } else {
            packagePagerAdapter.setPageCount(pageCount);
            packagePagerAdapter.setPageSize(10);
            packagePagerAdapter.setGifts(packageList);
            packagePagerAdapter.notifyDataSetChanged();
        }

        setPackagePointLayout(selectPageKnapsack);

        if (packagePagerAdapter.getCount() > 1) {
            pagePackageLayout.setVisibility(VISIBLE);
        } else {
            pagePackageLayout.setVisibility(INVISIBLE);
        }
        pageLayout.setVisibility(GONE);
        knapsackViewPager.setCurrentItem(selectPageKnapsack);
    }

    /**
     * A null list becomes an empty one. Outside scopes 1, 5, 8 and 9, GiftManager's current gift
     * is inserted at the front of the passed list when it is missing, so it stays selectable.
     * Pages are counted as in setPackageLists.
     */
    public final void setGiftLists(List<GiftEntity> giftLists) {

        if (null == giftLists) {
            giftLists = new ArrayList<>();
        }
        if (scope != 1 && scope != 5 && scope != 9 && scope != 8) {
            GiftEntity lastGift = GiftManager.getInstance().getCurrentGift();
            if (lastGift != null && !giftLists.contains(lastGift)) {
                giftLists.add(0, lastGift);
            }
        }

        int pageCount = giftLists.size() / 10;
        if (giftLists.size() % 10 != 0) {
            pageCount++;
        }

        if (null == pagerAdapter) {
            pagerAdapter = new GiftPagerAdapter(giftLists, pageCount, 10);
            viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setPageCount(pageCount);
            pagerAdapter.setPageSize(10);
            pagerAdapter.setGifts(giftLists);
            pagerAdapter.notifyDataSetChanged();
        }

        setPointLayout(selectPage);

        // The dot row shows only with more than one page and while the gift tab is checked.
        if (pagerAdapter.getCount() > 1 && isGiftChecked()) {
            pageLayout.setVisibility(VISIBLE);
        } else {
            pageLayout.setVisibility(INVISIBLE);
        }
        pagePackageLayout.setVisibility(GONE);

        // The pager returns to selectPage only when that page still exists; for example,
        // selectPage 3 with 2 pages leaves the pager where it is.
        if (selectPage != viewPager.getCurrentItem()) {
            if (selectPage >= 0 && selectPage < pageCount) {
                viewPager.setCurrentItem(selectPage);
            }
        }
    }

    /**
     * When the dot count matches the page count, the dots are recoloured: the current page gets
     * slider_nol and the rest get slider. Any mismatch, including having no dots yet, rebuilds the
     * row through setPointLayout.
     */
    private void setSelectPagePoint(int index) {
        int sizeSize = pagerAdapter.getCount();
        int pointSize = pointImage == null ? 0 : pointImage.length;
        if (sizeSize == pointSize && pointSize > 0) {
            for (int i = 0; i < sizeSize; i++) {
                if (index == i) {
                    pointImage[i].setImageResource(R.drawable.slider_nol);
                } else {
                    pointImage[i].setImageResource(R.drawable.slider);
                }
            }
        } else {
            setPointLayout(index);
        }
    }

    /**
     * Knapsack version of setSelectPagePoint, working on packgePointImage and the package pager.
     */
    private void setPackageSelectPagePoint(int index){
        int sizeSize = packagePagerAdapter.getCount();
        int pointSize = packgePointImage == null ? 0 : packgePointImage.length;
        if (sizeSize == pointSize && pointSize > 0) {
            for (int i = 0; i < sizeSize; i++) {
                if (index == i) {
                    packgePointImage[i].setImageResource(R.drawable.slider_nol);
                } else {
                    packgePointImage[i].setImageResource(R.drawable.slider);
                }
            }
        }else {
            setPackagePointLayout(index);
        }
    }

    /**
     * When the counts match and are non-zero it only recolours; otherwise it clears the row and
     * makes one dot per page, marking the one at index (-1 marks none). Each of the pair calls the
     * other only in the opposite case, so the two do not recurse endlessly.
     */
    private void setPointLayout(int index) {
        int sizeSize = pagerAdapter.getCount();
        int pointSize = pointImage == null ? 0 : pointImage.length;
        if (sizeSize == pointSize && pointSize != 0) {
            setSelectPagePoint(index);
        } else {
            if (null != pagerAdapter) {
                pageLayout.removeAllViews();
            }

            pointImage = new ImageView[sizeSize];
            for (int i = 0; i < sizeSize; i++) {
                pointImage[i] = getPointItemView(i);
                if (null != pagerAdapter) {
                    pageLayout.addView(pointImage[i]);
                }

                if (index == i) {
                    pointImage[i].setImageResource(R.drawable.slider_nol);
                } else {
                    pointImage[i].setImageResource(R.drawable.slider);
                }
            }
        }
    }

    /**
     * Knapsack version of setPointLayout, rebuilding pagePackageLayout's dots from
     * packagePagerAdapter's page count.
     */
    private void setPackagePointLayout(int index){
        int sizeSize = packagePagerAdapter.getCount();
        int pointSize = packgePointImage == null ? 0 : packgePointImage.length;
        if (sizeSize == pointSize && pointSize != 0) {
            setPackageSelectPagePoint(index);
        }else {
            pagePackageLayout.removeAllViews();
            packgePointImage = new ImageView[sizeSize];
            for (int i = 0; i < sizeSize; i++) {
                packgePointImage[i] = getPackagePointItemView(i);
                pagePackageLayout.addView(packgePointImage[i]);
                if (index == i) {
                    packgePointImage[i].setImageResource(R.drawable.slider_nol);
                } else {
                    packgePointImage[i].setImageResource(R.drawable.slider);
                }
            }
        }
    }

    /**
     * Nothing happens without a listener; with no gift selected it toasts and returns. A gid -1
     * entry triggers onRecharge with the current balance and closes the panel instead of sending.
     * Outside scopes 1, 2, 5, 8 and 9 a receiver is required.
     */
    private void sendGift() {
        if (null != giftSelectListener) {
            if (null == curGiftEntity) {
                ToastUtil.s(R.string.stringId1000105);
                return;
            }
            if (curGiftEntity.getGid() == -1) {
                giftSelectListener.onRecharge(null == balanceEntity ? 0 : balanceEntity.getGou_liang_num(), roomId);
                giftSelectListener.onPanelClose();
                return;
            }
            if (scope != 1 && scope != 5 && scope != 9 && scope != 8) {
                if (scope != 2) {
                    if (null == receiverUser) {
                        ToastUtil.s(getResources().getString(R.string.stringId1000106));
                        return;
                    }
                }
            }
            // onGiftSend fires before the network check, so the listener hears every attempt that
            // gets past the checks above.
            giftSelectListener.onGiftSend(roomId, receiverUser, curGiftEntity, curGiftNum, selectPage, selectIndex);

            // With no network, the listener gets onSendError with code 400 and status 101, and the
            // method returns before onSendClick.
            if (!DeviceUtils.isNetWorkConnected(mContext)) {
                ToastUtil.s(R.string.stringRes0210);
                giftSelectListener.onSendError(400, getResources().getString(R.string.stringRes0210), curGiftEntity != null ? String.valueOf(curGiftEntity.getGid()) : "", 101);
                return;
            } else {
                int ids;
                boolean isAll = false;
                long to_uid = 0;
                int receiverUserCount = 1;
                // Only receiver-based scopes read isAllGift. Sending to all multiplies the cost by
                // getUserCount, and a count of 0 or less aborts.
                if (scope != 1 && scope != 5 && scope != 9 && scope != 8 && scope != 2) {
                    isAll = receiverUser.isAllGift();
                    if (isAll) {
                        receiverUserCount = giftSelectListener.getUserCount();
                    }
                    if (receiverUserCount <= 0) {
                        ToastUtil.s(R.string.stringId1000106);
                        return;
                    }
                }
                int sendGiftNum;
                // ids becomes the giftNum argument of onGiftSendWithLink: the option's id for
                // scope 2 and its count otherwise. Below, receiver-based scopes replace it with
                // the option's id, or 0 when there is none. sendGiftNum is always the count,
                // defaulting to 1.
                if (scope == 2) {
                    ids = null == curGiftNum ? 1 : curGiftNum.getId();
                    sendGiftNum = null == curGiftNum ? 1 : curGiftNum.getGiftNum();
                } else {
                    ids = null == curGiftNum ? 1 : curGiftNum.getGiftNum();
                    sendGiftNum = null == curGiftNum ? 1 : curGiftNum.getGiftNum();
                }
                if (balanceCalculation(curGiftEntity, sendGiftNum, receiverUserCount)) {

                    // to_uid is 0 for scopes 1, 5, 8 and 9, receiverUserId for scope 2 and the
                    // receiver's id parsed to long otherwise.
                    if (scope == 1 || scope == 5 || scope == 9 || scope == 8) {
                        to_uid = 0;
                    } else if(scope == 2){
                        to_uid = receiverUserId;
                    }else {
                        ids = null == curGiftNum ? 0 : curGiftNum.getId();
                        to_uid = ValueOf.toLong(receiverUser.getId());
                    }

                    giftSelectListener.onGiftSendWithLink(roomId, isAll, to_uid, curGiftEntity.getPg_user_link_id(), curGiftEntity.getGid(), ids);
                    // Marks a send in this show cycle so the first gift is not auto-selected
                    // again. Gifts whose action list contains 2 close the panel afterwards, and
                    // the delayed reset is rescheduled on every send.
                    isInOneShowLifecycleGiftSent = true;
                    if(curGiftEntity.getActionList().contains(2)){
                        giftSelectListener.onPanelClose();
                    }

                    timerRefreshBalance();
                } else {
                    // On insufficient balance, any pending reset is cancelled and the panel is
                    // reset at once. The dialog asks for the shortfall, e.g. cost 150 with balance
                    // 100 requests 50, because balanceCalculation left the balance unchanged.
                    mHandler.removeCallbacks(runnable);
                    giftSelectListener.onPanelReset();
                    if (curGiftEntity != null && null != balanceEntity) {
                        long rechargeGouLiang = curGiftEntity.getGou_liang() * sendGiftNum * receiverUserCount - balanceEntity.getGou_liang_num();

                        ModuleHolder.getInstance().getSubscribeHelper().showSubscribeDialog(mContext, null == balanceEntity ? 0 : balanceEntity.getGou_liang_num(), rechargeGouLiang, 2, ResUtil.getString(R.string.up_arrow_recharge_02));

                        ToastUtil.l(R.string.stringRes0043);

                        // The analytics event's source value differs between scopes 1, 5, 8 and 9
                        // and all other scopes.
                        if (scope == 1 || scope == 5 || scope == 9 || scope == 8) {
                            SensorsTracker tracker = new SensorsTracker();
                            tracker.setEventName("notFunds");
                            tracker.addProperty("source", "短视频礼物");
                            tracker.track();
                        } else {
                            SensorsTracker tracker = new SensorsTracker();
                            tracker.setEventName("notFunds");
                            tracker.addProperty("source", "聊天室礼物充值");
                            tracker.track();
                        }
                    }
                }
            }
            // onSendClick runs after both a successful send and insufficient balance, but not
            // after any early return.
            if (null != onSendOnClickListener) {
                onSendOnClickListener.onSendClick(sendGiftBtn, receiverUser);
            }
        }

    }

    /**
     * Receiver checks match sendGift, but there is no balance deduction and no delayed reset. The
     * listener gets onKnapsackGiftSend with the quantity count, or 1 when no option is set.
     */
    private void sendKnapsackGift(){
        if (null != giftSelectListener) {
            if (null == curKnapsackGiftEntity) {
                ToastUtil.s(R.string.stringId1000105);
                return;
            }

            if (scope != 1 && scope != 5 && scope != 9 && scope != 8) {
                if (scope != 2) {
                    if (null == receiverUser) {
                        ToastUtil.s(R.string.stringId1000106);
                        return;
                    }
                }
            }

            // getCount is the page count, taken as 0 when the adapter is missing; zero pages clear
            // the selection and show the empty view.
            int packageList = null == packagePagerAdapter? 0 : packagePagerAdapter.getCount();
            if(packageList == 0){
                ToastUtil.s(getResources().getString(R.string.stringRes3000008));
                curKnapsackGiftEntity = null;
                if(null != gift_empty) {
                    gift_empty.setVisibility(View.VISIBLE);
                }
                packagePagerAdapter.notifyDataSetChanged();
                return;
            }

            if (!DeviceUtils.isNetWorkConnected(mContext)) {
                ToastUtil.s(R.string.stringRes0210);
                if (null != curKnapsackGiftEntity) {
                    giftSelectListener.onSendError(400, getResources().getString(R.string.stringRes0210), String.valueOf(curKnapsackGiftEntity.getGid()), 101);
                }
            } else {
                long receiverUserId;
                boolean isAll = false;
                int receiverUserCount = 1;
                // Receiver-based scopes take the id from receiverUser, and the all-users count is
                // only checked to be positive. The other scopes use receiverUserId.
                if (scope != 2 && scope != 1 && scope != 5 && scope != 9 && scope != 8) {
                    isAll = receiverUser.isAllGift();
                    if (isAll) {
                        receiverUserCount = giftSelectListener.getUserCount();
                    }

                    if (receiverUserCount <= 0) {
                        ToastUtil.s(R.string.stringId1000106);
                        return;
                    }
                    receiverUserId = ValueOf.toLong(receiverUser.getId());
                }else {
                    receiverUserId = this.receiverUserId;
                }

                int sendGiftNum = null == curGiftNum ? 1 : curGiftNum.getGiftNum();

                // The flag is set only once the network check passes, before the callback.
                isInOneShowLifecyclePageKnapsackSent = true;

                if(curKnapsackGiftEntity != null){
                    giftSelectListener.onKnapsackGiftSend(isAll, roomId, curKnapsackGiftEntity.getGid(), sendGiftNum, (int) receiverUserId, null != curKnapsackGiftEntity?curKnapsackGiftEntity.getPg_user_link_id() : "");
                }
            }
        }
    }

    /**
     * Shows the empty view when the fresh list has no items. A selection missing from the list is
     * dropped and the page reset to 0, unless a knapsack gift was already sent in this show cycle.
     */
    public void setDefaultKnapsackSelection(List<GiftEntity> knapsackList){
        if(null == knapsackList || knapsackList.size() == 0){
            if(null != gift_empty) {
                gift_empty.setVisibility(View.VISIBLE);
            }
        }else {
            if(null != gift_empty) {
                gift_empty.setVisibility(View.GONE);
            }
        }

        if(null != curKnapsackGiftEntity){
            if(!knapsackList.contains(curKnapsackGiftEntity) && !isInOneShowLifecyclePageKnapsackSent) {
                curKnapsackGiftEntity = null;
                selectPageKnapsack = 0;
            }
        }
    }

    /**
     * Requests the knapsack list with the constant 99, the region and the room id, tied to the
     * host's lifecycle. A non-empty result is stored in GiftManager, checked against the selection
     * and loaded into the pager. An empty or null result or an error stores an empty list and
     * shows the empty view.
     */
    public void getPackageData(){
        GiftVersionModel.getInstance().loadGiftsByRegion(getLifecycleProvider(), 99, ValueOf.toString(giftRegion),ValueOf.toString(roomId), new Observer<List<GiftEntity>>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<GiftEntity> giftEntities) {
                if(gift_empty!= null)
                    gift_empty.setVisibility(View.GONE);
                if(null == giftEntities || giftEntities.size() <= 0){
                    if(gift_empty!= null)
                        gift_empty.setVisibility(View.VISIBLE);
                    GiftManager.getInstance().setCategoryGifts(new ArrayList<>());
                    // Dropping the adapter makes setPackageLists build a new one from the empty
                    // list.
                    packagePagerAdapter = null;
                    setPackageLists(new ArrayList<>());
                    return;
                }else {
                    if(gift_empty!= null)
                        gift_empty.setVisibility(View.GONE);
                    GiftManager.getInstance().setCategoryGifts(giftEntities);
                    setDefaultKnapsackSelection(giftEntities);
                    setPackageLists(giftEntities);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(gift_empty!= null)
                    gift_empty.setVisibility(View.VISIBLE);
                GiftManager.getInstance().setCategoryGifts(new ArrayList<>());
                setPackageLists(new ArrayList<>());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shows GiftManager's cached list for the current scope right away when it has any, and in
     * both branches requests a fresh list afterwards.
     */
    public void refreshGiftData(String userId) {
        List<GiftEntity> list = GiftManager.getInstance().getGiftsByType(scope);

        if (null == list || list.isEmpty()) {
            doRefreshGiftData(userId);
        } else {
            setGiftLists(list);
            doRefreshGiftData(userId);
        }
    }

    /**
     * The response goes to a GiftLoadTask, built with this panel, on the computation scheduler;
     * errors only toast their message.
     */
    private void doRefreshGiftData(String userId) {
        GiftModel.getInstance().loadGifts(getLifecycleProvider(), scope, giftRegion, ValueOf.toString(userId), new QuietObserver<>(null, m -> {
            RxUtils.computation(getLifecycleProvider(), new GiftLoadTask(this, m));
        }, e -> {
            ToastUtil.s(e.getErrorMsg());
        }));
    }

    /**
     * Returns early when the tab is unchanged, so repeated taps do nothing. Switching to the
     * knapsack tab logs an analytics event, shows the list GiftManager keeps for the current user
     * when it is non-empty, and always fetches a fresh one. For scope 1 it also rewrites the
     * quantity label, showing 1 for a gid -1 entry on the gift tab.
     */
    private void giftSwitch(boolean giftSel) {
        if (giftChecked == giftSel) return;
        giftChecked = giftSel;
        giftSwitchUi(giftSel);
        if(!giftSel){
            SensorsTracker tracker = new SensorsTracker();
            tracker.setEventName("bagEntry");
            tracker.addProperty("bagEntry", "背包-礼物");
            tracker.track();

            List<GiftEntity> list = GiftManager.getInstance().getCategoryGifts(UserSession.getHxUserId());
            if(null != list && list.size() > 0){
                setPackageLists(list);
            }

            getPackageData();
        }
        if (scope == 1) {
            if(null != curGiftEntity && curGiftEntity.getGid() == -1 && giftSel){
                giftNumText.setText(mContext.getString(R.string.stringId1000111, 1));
            }else {
                giftNumText.setText(mContext.getString(R.string.stringId1000111, null != curGiftNum ? curGiftNum.getGiftNum() : 1));
            }
        }
    }

    /**
     * Shows one tab's pager and dot row and hides the other tab's. A dot row whose pager has one
     * page or fewer becomes INVISIBLE rather than GONE, so it keeps its space.
     */
    private void giftSwitchUi(boolean giftSel) {
        if(null != gift_empty) {
            gift_empty.setVisibility(View.GONE);
        }

        giftText.setSelected(giftSel);
        packageText.setSelected(!giftSel);

        viewPager.setVisibility(giftSel ? VISIBLE : GONE);
        pageLayout.setVisibility(giftSel ? VISIBLE : GONE);

        knapsackViewPager.setVisibility(giftSel ? GONE : VISIBLE);
        pagePackageLayout.setVisibility(giftSel ? GONE : VISIBLE);

        if (giftSel) {
            if (null != pagerAdapter && pagerAdapter.getCount() <= 1) {
                pageLayout.setVisibility(INVISIBLE);
            }
        } else {
            if (null != packagePagerAdapter && packagePagerAdapter.getCount() <= 1) {
                pagePackageLayout.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Removing before posting keeps at most one pending reset.
     */
    private void timerRefreshBalance() {
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, REFRESH_BALANCE_TIME);
    }

    public void setOnGiftMenuListener(BalanceListener listener) {
        this.onGiftMenuListener = listener;
    }

    public void setGiftSelectPanelListener(OnGiftSelectListener listener) {
        this.giftSelectListener = listener;
    }

    /**
     * Clears the listener, every pending handler post, the dot containers, adapters and both
     * selections, and puts the page and index fields back to -1.
     */
    public void destroy() {
        giftSelectListener = null;
        mHandler.removeCallbacksAndMessages(null);

        if (null != pageLayout) {
            pageLayout.removeAllViews();
            pointImage = null;
            pageLayout = null;
        }

        if(null != pagePackageLayout){
            pagePackageLayout.removeAllViews();
            packgePointImage = null;
            pagePackageLayout = null;
        }
        pagerAdapter = null;
        packagePagerAdapter = null;
        curGiftEntity = null;
        curGiftNum = null;

        selectPage = -1;
        selectIndex = -1;

        curKnapsackGiftEntity = null;
        selectPageKnapsack = -1;
        selectIndexKnapsack = -1;
    }

    /**
     * Returns the view's context when it implements LifecycleProvider and null otherwise; both
     * gift loaders receive this value.
     */
    public LifecycleProvider getLifecycleProvider() {
        Context context = getContext();
        if (null == context) {
            return null;
        }
        if (context instanceof LifecycleProvider) {
            return (LifecycleProvider) getContext();
        }
        return null;
    }

    public void setGiftRegion(int region) {
        this.giftRegion = region;
    }

    public interface OnSendClickListener {
        void onSendClick(View view, ChatRoomUserEntity user);
    }

    public void setOnSendOnClickListener(OnSendClickListener onSendOnClickListener) {
        this.onSendOnClickListener = onSendOnClickListener;
    }

    public OnSendClickListener getOnSendOnClickListener() {
        return onSendOnClickListener;
    }

    /**
     * Host callbacks. getUserCount supplies the receiver count for all-users sends; the other
     * methods are fired from the selection, quantity, send, error and reset paths above.
     */
    public interface OnGiftSelectListener {

        int getUserCount();

        void onGiftSelected(long roomId, GiftEntity giftEntity, int selectPage, int selectIndex);

        void onGiftNumClick(View view, BatchGift batchGift);

        void onGiftSend(long roomId, ChatRoomUserEntity receiver, GiftEntity giftEntity, BatchGift batchGift, int selectPage, int selectIndex);

        void onGiftSendWithLink(long roomId, boolean toAll, long toUserId, String pgUserLinkId, long gid, int giftNum);

        void onKnapsackGiftSend(boolean toAll, long roomId, long gid, int giftNum, int toUserId, String pgUserLinkId);

        void onSendError(int code, String message, String gid, int gift_status);

        void onPanelReset();

        void onPanelClose();

        void onRecharge(long gouLiangNum, long roomId);


    }

    /**
     * True shows the up arrow; the quantity click passes false.
     */
    public void setGiftNumState(boolean isUp) {
        if (isUp) {
            giftNumImage.setImageResource(R.drawable.icon_gift_num_up_arrow);
        } else {
            giftNumImage.setImageResource(R.drawable.icon_gift_num_down_arrow);
        }
    }

    /**
     * Clears both selections and the quantity, then notifies both pagers to redraw. While a sent
     * flag is still false, rebinding picks the first item of page 0 again.
     */
    public void resetSelect() {
        curKnapsackGiftEntity = null;
        if(null != packagePagerAdapter){
            packagePagerAdapter.notifyDataSetChanged();
        }

        curGiftEntity = null;
        if (null != pagerAdapter) {
            pagerAdapter.notifyDataSetChanged();
        }
        setSendGiftNum(null);
    }

    public boolean isGiftChecked() {
        return giftChecked;
    }

    /**
     * Slices the shared list into pages of pageSize, each a new RecyclerView grid. Because
     * getItemPosition returns POSITION_NONE, every notifyDataSetChanged recreates all pages, which
     * is how highlights on other pages get redrawn.
     */
    public class KnapsackPagerAdapter extends PagerAdapter {
        public List<GiftEntity> gifts;
        public int pageCount;
        public int pageSize;

        public KnapsackPagerAdapter(List<GiftEntity> gifts, int pageCount, int pageSize) {
            this.gifts = gifts;
            this.pageCount = pageCount;
            this.pageSize = pageSize;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // For example, page 2 with pageSize 10 covers items 20 to 29, clipped to the list end.
            // An empty list or a page past the end falls back to PagerAdapter's default.
            int start = position * pageSize;
            int end = start + pageSize;
            if (null == gifts || gifts.isEmpty()) {
                return super.instantiateItem(container, position);
            }
            int size = gifts.size();
            if (start >= size) {
                return super.instantiateItem(container, position);
            }
            if (end > size) {
                end = size;
            }

            RecyclerView recyclerView = new RecyclerView(mContext);
            // The RecyclerView itself is the page key that isViewFromObject compares by identity,
            // and its tag holds the page holder.
            KnapsackPageHolder pageHolder = new KnapsackPageHolder(recyclerView, gifts.subList(start, end), position);
            recyclerView.setTag(pageHolder);
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        public void setGifts(List<GiftEntity> gifts) {
            this.gifts = gifts;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public class KnapsackPageHolder {
            public RecyclerView recyclerView;
            public KnapsackGiftAdapter adapter;
            public List<GiftEntity> gifts;
            public int page;

            public KnapsackPageHolder(RecyclerView recyclerView, List<GiftEntity> gifts, int page) {
                this.recyclerView = recyclerView;
                this.gifts = gifts;
                this.page = page;
                setupRecycler();
            }

            public final void setupRecycler() {
                ViewGroup.LayoutParams layoutParams = new ViewPager.LayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                recyclerView.setLayoutParams(layoutParams);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                // Columns are pageSize / 2, so 10 items fill 5 columns in 2 rows; nested scrolling
                // and overscroll are off.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, pageSize / 2);
                recyclerView.setLayoutManager(layoutManager);
                adapter = new KnapsackGiftAdapter(mContext, gifts, page);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Binds one knapsack page and, as a side effect of binding, keeps the outer knapsack selection
     * fields in step with what is drawn.
     */
    public class KnapsackGiftAdapter extends BaseRecyclerViewAdapter<GiftEntity, KnapsackGiftAdapter.KnapsackGiftViewHolder> {
        public int page;

        public KnapsackGiftAdapter(Context context, List<GiftEntity> data, int page) {
            super(context, data);
            this.page = page;
        }

        @Override
        public void onBindViewHolder(KnapsackGiftViewHolder holder, int position) {
            GiftEntity giftEntity = getData(position);
            if (null == giftEntity) {
                return;
            }

            holder.nameText.setText(giftEntity.getName());
            holder.priceText.setText(giftEntity.getGl_text_2());
            holder.knapsackNumText.setText(giftEntity.getPg_use_num_txt());
            // The item equal to curKnapsackGiftEntity is highlighted and records its page and
            // index; a highlighted item with an expiry time shows that time in place of its name.
            if (giftEntity.equals(curKnapsackGiftEntity)) {
                selectPageKnapsack = page;
                selectIndexKnapsack = position;
                holder.itemView.setSelected(true);

                if(holder.itemView.isSelected() && !TextUtils.isEmpty(giftEntity.getExpired_time())){
                    holder.nameText.setText(giftEntity.getExpired_time());
                }else {
                    holder.nameText.setText(giftEntity.getName());
                }
            } else {
                // With nothing selected, the first item of page 0 becomes the selection, unless a
                // knapsack gift was sent in this show cycle.
                if (null == curKnapsackGiftEntity && position == 0 && page == 0) {
                    if(!isInOneShowLifecyclePageKnapsackSent){
                        curKnapsackGiftEntity = giftEntity;
                        selectPageKnapsack = page;
                        selectIndexKnapsack = position;
                        holder.itemView.setSelected(true);

                        if(holder.itemView.isSelected() && !TextUtils.isEmpty(giftEntity.getExpired_time())){
                            holder.nameText.setText(giftEntity.getExpired_time());
                        }else {
                            holder.nameText.setText(giftEntity.getName());
                        }
                    }
                } else {
                    holder.itemView.setSelected(false);
                }
            }

            // Loads the image from the gift's https url, fit-centred, passing a default drawable
            // to the builder.
            ImageRequestBuilder requestBuilder = ImageManager.loadUrl(giftEntity.getSl_https()).getStyleBuilder();
            requestBuilder.setBorderColor(R.drawable.icon_gift_default);
            requestBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER);
            requestBuilder.build().load3(holder.giftImage);
            holder.itemView.setOnClickListener(v -> {
                selectKnapsackGift(giftEntity, position);
            });
        }

        @Override
        public KnapsackGiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.adapter_chatroom_knapsack_gift, parent, false);
            KnapsackGiftViewHolder viewHolder = new KnapsackGiftViewHolder(rootView);
            return viewHolder;
        }

        /**
         * A tap on the already selected item is ignored; any other tap clears the quantity. On the
         * same page only this adapter redraws. Across pages the whole pager is notified so the old
         * page loses its highlight, since every page has its own adapter.
         */
        public final void selectKnapsackGift(GiftEntity gift, int position) {
            if (null == gift) {
                return;
            }
            if (gift == curKnapsackGiftEntity && position == selectIndexKnapsack && selectPageKnapsack == page) {
                return;
            }
            curGiftNum = null;
            setSendGiftNum(null);

            if (selectPageKnapsack == page) {
                curKnapsackGiftEntity = gift;//待送出的礼物进入
                selectIndexKnapsack = position;//礼物的index
                notifyDataSetChanged();
            } else {
                curKnapsackGiftEntity = gift;
                selectIndexKnapsack = position;
                selectPageKnapsack = page;
                if(null != packagePagerAdapter){
                    packagePagerAdapter.notifyDataSetChanged();
                }
            }
        }

        public class KnapsackGiftViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            public ImageView giftImage;
            public TextView nameText;
            public TextView priceText;
            public TextView knapsackNumText;


            public KnapsackGiftViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                knapsackNumText = itemView.findViewById(R.id.tv_knapsack_num);
                giftImage = itemView.findViewById(R.id.gift_image);
                nameText = itemView.findViewById(R.id.gift_name_text);
                priceText = itemView.findViewById(R.id.gift_price_text);
            }
        }
    }

    /**
     * Same paging as KnapsackPagerAdapter, but its pages are GiftPageHolder grids for the gift
     * tab.
     */
    public class GiftPagerAdapter extends PagerAdapter {
        public List<GiftEntity> gifts;
        public int pageCount;
        public int pageSize;

        public GiftPagerAdapter(List<GiftEntity> gifts, int pageCount, int pageSize) {
            this.gifts = gifts;
            this.pageCount = pageCount;
            this.pageSize = pageSize;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // For example, page 1 of 15 gifts with pageSize 10 covers items 10 to 14, since end is
            // clipped to the list size.
            int start = position * pageSize;
            int end = start + pageSize;
            if (null == gifts || gifts.isEmpty()) {
                return super.instantiateItem(container, position);
            }
            int size = gifts.size();
            if (start >= size) {
                return super.instantiateItem(container, position);
            }
            if (end > size) {
                end = size;
            }

            RecyclerView recyclerView = new RecyclerView(mContext);
            GiftPageHolder pageHolder = new GiftPageHolder(recyclerView, gifts.subList(start, end), position);
            recyclerView.setTag(pageHolder);
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        public void setGifts(List<GiftEntity> gifts) {
            this.gifts = gifts;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public class GiftPageHolder {
            public RecyclerView recyclerView;
            public GiftAdapter adapter;
            public List<GiftEntity> gifts;
            public int page;

            public GiftPageHolder(RecyclerView recyclerView, List<GiftEntity> gifts, int page) {
                this.recyclerView = recyclerView;
                this.gifts = gifts;
                this.page = page;
                setupRecycler();
            }

            public final void setupRecycler() {
                ViewGroup.LayoutParams layoutParams = new ViewPager.LayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                recyclerView.setLayoutParams(layoutParams);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                // As on the knapsack tab, pageSize 10 gives a 5-column grid.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, pageSize / 2);
                recyclerView.setLayoutManager(layoutManager);
                adapter = new GiftAdapter(mContext, gifts, page);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    public class GiftAdapter extends BaseRecyclerViewAdapter<GiftEntity, GiftAdapter.GiftViewHolder> {
        public int page;

        public GiftAdapter(Context context, List<GiftEntity> data, int page) {
            super(context, data);
            this.page = page;
        }

        @Override
        public void onBindViewHolder(GiftViewHolder holder, int position) {
            GiftEntity giftEntity = getData(position);

            holder.nameText.setText(giftEntity.getName());
            holder.priceText.setText(giftEntity.getGl_text());
            ImageRequestBuilder requestBuilder = ImageManager.loadUrl(giftEntity.getSl_https()).getStyleBuilder();
            requestBuilder.setEnterAnim(R.drawable.icon_gift_default);
            requestBuilder.build().load3(holder.giftImage);

            // Binding highlights the item equal to curGiftEntity and records selectPage and
            // selectIndex. With nothing selected, the first item of page 0 is picked unless a gift
            // was sent this show cycle.
            if (giftEntity.equals(curGiftEntity)) {
                selectPage = page;
                selectIndex = position;

                holder.itemView.setSelected(true);

            } else {
                if (null == curGiftEntity && position == 0 && page == 0) {
                    if(!isInOneShowLifecycleGiftSent){
                        curGiftEntity = giftEntity;
                        selectPage = page;
                        selectIndex = position;
                        holder.itemView.setSelected(true);
                    }

                } else {
                    holder.itemView.setSelected(false);
                }
            }

            // The tap first updates the selection, then reports the resulting curGiftEntity, page
            // and index through onGiftSelected.
            holder.itemView.setOnClickListener(v -> {
                selectGift(holder, giftEntity, position);

                if (null != giftSelectListener) {
                    giftSelectListener.onGiftSelected(roomId, curGiftEntity, selectPage, selectIndex);
                }
            });
        }

        @Override
        public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.adapter_chatroom_gift, parent, false);
            GiftViewHolder viewHolder = new GiftViewHolder(rootView);
            return viewHolder;
        }

        /**
         * Taps on the current item return early, and every other tap nulls curGiftNum. The label
         * is reset through setSendGiftNum only when a different gift is chosen on the same page.
         * Outside scopes 1, 5, 8 and 9 the closing label update then shows 1, because curGiftNum
         * is null by then.
         */
        public final void selectGift(GiftViewHolder holder, GiftEntity gift, int position) {
            if (null == gift) {
                return;
            }
            if (gift.equals(curGiftEntity) && position == selectIndex && selectPage == page) {
                return;
            }
            curGiftNum = null;

            if (selectPage == page) {
                if(!gift.equals(curGiftEntity)){
                    curGiftNum = null;
                    setSendGiftNum(null);
                }

                curGiftEntity = gift;//待送出的礼物进入
                selectIndex = position;//礼物的index
                notifyDataSetChanged();
            } else {
                curGiftEntity = gift;
                selectIndex = position;
                selectPage = page;
                if(null != pagerAdapter){
                    pagerAdapter.notifyDataSetChanged();
                }
            }

            if (scope == 1 || scope == 5 || scope == 9 || scope == 8) {
            } else {
                if(null != curGiftEntity && curGiftEntity.getGid() == -1){
                    giftNumText.setText(mContext.getString(R.string.stringId1000111, 1));
                }else {
                    giftNumText.setText(mContext.getString(R.string.stringId1000111, null != curGiftNum ? curGiftNum.getGiftNum() : 1));
                }

            }
        }

        public class GiftViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            public ImageView giftImage;
            public TextView nameText;
            public TextView priceText;

            public GiftViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;

                giftImage = itemView.findViewById(R.id.gift_image);
                nameText = itemView.findViewById(R.id.gift_name_text);
                priceText = itemView.findViewById(R.id.gift_price_text);
            }
        }
    }

    /**
     * Removes the bottom-alignment rule that init gave the panel's root and reapplies the params
     * so the layout picks up the change.
     */
    public void removeDisView() {
        LayoutParams layoutParams = (LayoutParams) giftView.getLayoutParams();
        layoutParams.removeRule(ALIGN_PARENT_BOTTOM);
        giftView.setLayoutParams(layoutParams);
    }
}
