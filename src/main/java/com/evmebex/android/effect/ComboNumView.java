/*
 * Shows a vertical stack of at most two combo-count rows for incoming gifts, fed from a queue.
 * addSmallGiftBean either refreshes a visible row for the same gift with a higher combo, replaces
 * a queued equal bean, or appends the bean. showSmallGift then pops beans into free rows and
 * schedules a HideGiftTask per row on mHandler. When that task fires it hides the row and calls
 * showSmallGift again, so the queue drains one row at a time. Nothing is shown until
 * onHiddenChanged(false) clears the initial hidden flag, and hiding again empties the queue and
 * cancels every row's task.
 */
package com.evmebex.android.effect;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.R;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.widgets.NumberToImageView;

import app.animation.ViewAnimations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ComboNumView extends LinearLayout {

    /**
     * Duration of the row slide-in transition, in milliseconds.
     */
    public static final long TIME_ENTER_DURATION = 500L;
    public Context mContext;
    public LayoutInflater mInflater;
    public Handler mHandler;
    /**
     * Pending beans in arrival order; created lazily as a synchronized list and set back to null
     * by giftDestroy.
     */
    public List<ChatRoomReceiveGiftBean> giftList;
    /**
     * Starts true, so showSmallGift does nothing until onHiddenChanged(false) is called.
     */
    public boolean isHiddenChanged = true;
    public int margin6;
    public int margin12;

    public ComboNumView(Context context) {
        this(context, null);
    }

    public ComboNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComboNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created on the constructing thread; all hide tasks and their cancellation go through
        // this one handler.
        mHandler = new Handler();
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        setOrientation(VERTICAL);
        setVisibility(GONE);
        // Used as the bottom margin between rows.
        margin6 = ResUtil.getDimens(mContext, com.evmebex.chatroomres.R.dimen.lyg_padding_3);
        margin12 = ResUtil.getDimens(mContext, com.evmebex.chatroomres.R.dimen.lyg_padding_12);
        // The view starts empty; rows are only created on demand by getGiftItemHolder.
        removeAllViews();
        setPadding(0, 0, margin12, 0);
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.setDuration(TIME_ENTER_DURATION);

        // Rows that appear slide in horizontally from the screen width to 38dp left of their
        // resting place. The target is null here because LayoutTransition applies the animator to
        // each appearing child itself.
        Animator defaultAnimatorIn = ObjectAnimator.ofFloat(null, "translationX",
                new float[]{DeviceUtils.getScreenWidth(), -DensityUtil.dip2px(38)});
        layoutTransition.setAnimator(LayoutTransition.APPEARING, defaultAnimatorIn);

        // No disappearing animator, so a removed row vanishes at once.
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, null);
        setLayoutTransition(layoutTransition);
    }


    private LayoutInflater getInflater() {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mContext);
        }
        return mInflater;
    }

    public Handler getCurHandler() {
        return mHandler;
    }

    /**
     * 创建竖排的礼物信息
     *
     * @param position
     * @return
     */
    private GiftItemHolder createGiftHolder(int position) {
        // Inflated without attaching so the row can be inserted at a chosen index with its own
        // margin params.
        View itemV = getInflater().inflate(R.layout.combo_num_view_layout, this, false);
        GiftItemHolder holder = new GiftItemHolder(itemV);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.bottomMargin = margin6;
        // Rows start INVISIBLE; getFreeGiftHolder treats any non-VISIBLE row as free, so a new row
        // is immediately available.
        holder.view.setVisibility(View.INVISIBLE);
        // The holder is kept as the view tag; getExistGiftItemHolder reads it back, and a row
        // without it is discarded and rebuilt.
        holder.view.setTag(holder);
        addView(holder.view, position, params);
        return holder;
    }

    /**
     * 竖排礼物View对象
     */
    public class GiftItemHolder {
        /**
         * Per-row state: the inflated row, its number widget, the bean it shows and its pending
         * hide task and pulse animator.
         */
        public View view;

        public RelativeLayout comboNumLayout;//连击数字布局

        public NumberToImageView numberView;//数字动画
        public int[] numberResIds;

        public HideGiftTask hideTask;//小礼物隐藏任务

        public AnimatorSet animator;

        public ChatRoomReceiveGiftBean giftBean;//礼物信息
        public int position;

        public GiftItemHolder(View v) {
            this.view = v;
            comboNumLayout = (RelativeLayout) v.findViewById(R.id.combo_num_layout);
            numberView = (NumberToImageView) v.findViewById(R.id.gift_carom_layout);
        }

        /**
         * Used for a freshly assigned row; unlike resetGift it starts no pulse animation.
         */
        public void bindGift(ChatRoomReceiveGiftBean bean) {
            this.giftBean = bean;
            showNumber(giftBean.getCombo());
        }

        /**
         * 根据连击数显示不同的图片
         *
         * @param combo
         */
        public final void showNumber(int combo) {

            // Digit images are loaded once per widget, with an 18dp minimum size and a cap of
            // 999999.
            if (!numberView.isHasNumberImageRes()) {
                int min = DensityUtil.dp2px(18);
                numberView.setNumberImageResIds(min, getNumberResIds());
                numberView.setMax(999999);
            }
            numberView.show(combo);
        }

        public int[] getNumberResIds() {
            // Lazily loads the digit drawable ids and caches them on this holder.
            if (numberResIds == null || numberResIds.length == 0) {
                numberResIds = ResUtil.getResArray(R.array.number_images);
            }
            return numberResIds;
        }

        /**
         * Cancels any earlier task first, so each holder has at most one pending hide task on
         * mHandler.
         */
        public Runnable createHideTask() {
            cancelHideTask();
            hideTask = new HideGiftTask(this);
            return hideTask;
        }

        /**
         * 取消隐藏任务
         */
        public void cancelHideTask() {
            if (hideTask != null) {
                if (getCurHandler() != null) {
                    //取消任务
                    getCurHandler().removeCallbacks(hideTask);
                }
                hideTask = null;
            }
        }

        /**
         * Refreshes a row that is already showing: stops the running number animation and pulse,
         * shows the new combo, then starts a 500ms pulse on the number.
         */
        public void resetGift(ChatRoomReceiveGiftBean giftBean2) {
            giftBean = giftBean2;
            //把所有动画清理掉
            numberView.clearAnimation();
            cancelAnimator();
            showNumber(giftBean.getCombo());
            animator = ViewAnimations.pulseScale(numberView, 500L);
        }

        public void cancelAnimator() {
            if (animator != null) {
                animator.cancel();
            }
            animator = null;
        }
    }


    /**
     * Empties the queue and stops every row's timers and animations, leaving all rows INVISIBLE.
     */
    private void giftDestroy() {
        if (giftList != null) {
            giftList.clear();
            giftList = null;
        }
        cancelAllGiftRunnable();
    }

    /**
     * 获取已经存在的GiftItemHolder对象
     *
     * @param position
     * @param childCount
     * @return
     */

    private GiftItemHolder getExistGiftItemHolder(int position, int childCount) {
        // Out-of-range positions and children without a GiftItemHolder tag yield null.
        if (position < childCount && position >= 0) {
            View v = getChildAt(position);
            //判断非空、tag正确的条件
            if (v != null && v.getTag() != null && v.getTag() instanceof GiftItemHolder) {
                GiftItemHolder holder = (GiftItemHolder) v.getTag();
                return holder;
            }

        }
        return null;
    }


    /**
     * Returns the tagged holder at index and records its position; a child at that index with no
     * usable holder is removed and a new row is inflated in its place. An index beyond the
     * children also inflates a new row there.
     */
    private GiftItemHolder getGiftItemHolder(int index) {
        int childCount = getChildCount();
        GiftItemHolder holder = null;
        if (index < childCount && index >= 0) {
            holder = getExistGiftItemHolder(index, childCount);
            if (holder == null || holder.view == null) {
                removeGiftItemView(index);
                holder = null;
            } else {
                holder.position = index;
                return holder;
            }
        }

        if (holder == null) {
            holder = createGiftHolder(index);
        }
        return holder;
    }

    /**
     * 添加小礼物动画的写法
     *
     * @param bean
     * @return
     */
    public boolean addSmallGiftBean(ChatRoomReceiveGiftBean bean) {
        //检测礼物是否正在显示
        GiftItemHolder holder = isHasGiftShowing(bean);
        // Same gift already visible with a lower combo: restart its timer with the new bean
        // instead of queueing it.
        if (holder != null) {
            resetGiftShowTime(holder, bean);
            return false;
        }

        // An equal bean is already queued and has been replaced in place, so nothing is appended.
        if (isExistListing(bean)) {
            return false;
        }
        initGiftList();

        // Appending does not start display by itself; showSmallGift must be called to pull from
        // the queue.
        return bean != null ? giftList.add(bean) : false;
    }


    private boolean initGiftList() {
        if (giftList == null) {
            giftList = Collections.synchronizedList(new ArrayList());
            return true;
        }

        return false;
    }

    /**
     * 判断当前任务队列中是否存在
     *
     * @param bean
     * @return
     */
    private boolean isExistListing(ChatRoomReceiveGiftBean bean) {
        if (bean == null) {
            return false;
        }
        final int size = giftList == null ? 0 : giftList.size();
        if (size <= 0) {
            return false;
        }
        // Matching relies on the bean's equals; the last occurrence is the one checked.
        int index = giftList.lastIndexOf(bean);
        if (index >= 0 && index < size) {
            ChatRoomReceiveGiftBean fBean = giftList.get(index);
            // Only a higher combo replaces the queued bean; a lower or equal combo returns false,
            // and addSmallGiftBean then appends the bean as a new entry.
            if (fBean != null && !isSameGift(bean.getCombo(), fBean.getCombo())) {
                return false;
            }
            giftList.set(index, bean);
            return true;
        }
        return false;
    }

    /**
     * True only when the new combo is strictly greater, e.g. 5 over 3 is true, 3 over 3 is false.
     */
    private boolean isSameGift(int newCombo, int oldCombo) {
        return newCombo > oldCombo;
    }


    private void showSmallGift() {
        if (isHiddenChanged) {//不处于显示状态
            return;
        }
        // With an empty queue and no visible row the whole view is set GONE.
        if (!isHasMoreData() && !isHasGiftShowing()) {
            setVisibility(GONE);
            return;
        }
        // Null when both rows are visible; the bean then stays queued until a HideGiftTask frees a
        // row.
        GiftItemHolder holder = getFreeGiftHolder();
        if (holder == null) {
            return;
        }

        ChatRoomReceiveGiftBean giftBean = getFirstGiftBean();
        if (giftBean == null) {
            if (isHasMoreData()) {
                // A null entry was popped; try again while more entries remain.
                showSmallGift();
            }
        } else {
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
            }
            //绑定数据
            holder.bindGift(giftBean);

            //显示数字礼物X 数字显示时间设置
            showSmallGiftAnim(holder, giftBean);
            // Recurses to fill the second row if it is free; recursion stops when the queue is
            // empty or no row is free.
            showSmallGift();
        }
    }

    /**
     * 重新设置计时
     *
     * @param holder
     */
    private void resetGiftShowTime(GiftItemHolder holder, ChatRoomReceiveGiftBean bean) {
        // Cancelling first means the row's display time restarts from the new bean rather than the
        // old schedule.
        holder.cancelHideTask();
        holder.resetGift(bean);
        showSmallGiftAnim(holder, bean);
    }

    private void showSmallGiftAnim(GiftItemHolder holder, ChatRoomReceiveGiftBean bean) {
        holder.view.setVisibility(VISIBLE);
        if (getCurHandler() != null) {
            // Each call replaces the holder's previous hide task with a new one delayed by the
            // bean's show time.
            getCurHandler().postDelayed(holder.createHideTask(), getSmallShowTime(bean));
        }
    }

    /**
     * 获取数字礼物的显示时间 如果获取不到 默认设置为1.5秒
     *
     * @param bean
     * @return
     */
    private long getSmallShowTime(ChatRoomReceiveGiftBean bean) {
        long showTime = 1500l;
        if (bean != null) {
            GiftEntity giftEntity = bean.getGiftEntity();
            if (giftEntity != null) {
                // play_time is read as seconds, e.g. 2.5 gives 2500ms; zero or negative values
                // keep the 1500ms default.
                long playTime = (long) (giftEntity.getPlay_time() * 1000);
                if (playTime > 0) {
                    showTime = playTime;
                }
            }
        }

        return showTime;
    }

    private boolean isHasMoreData() {
        return giftList != null && !giftList.isEmpty();
    }

    private ChatRoomReceiveGiftBean getFirstGiftBean() {
        // Removes and returns the head, so beans are shown in arrival order.
        return isHasMoreData() ? giftList.remove(0) : null;
    }

    /**
     * Public entry point; only a true argument triggers the queue processing.
     */
    public void showSmallGift(boolean freeGiftHolder) {
        if (freeGiftHolder) {
            showSmallGift();
        }
    }

    /**
     * 隐藏小礼物任务
     */
    public class HideGiftTask implements Runnable {
        public final GiftItemHolder holder;

        public HideGiftTask(GiftItemHolder holder) {
            this.holder = holder;
        }

        @Override
        public void run() {

            // Hides the row but keeps it as a child so it can be reused.
            if (holder != null) {
                View v = holder.view;
                v.setVisibility(View.INVISIBLE);
            }

            // Pulls the next queued bean into the freed row, or sets the view GONE if nothing
            // remains.
            showSmallGift();
        }
    }

    /**
     * 移除view
     *
     * @param position
     * @return
     */
    private boolean removeGiftItemView(int position) {
        // Out-of-range positions are ignored and reported as false.
        if (position < getChildCount() && position >= 0) {
            removeViewAt(position);
            return true;
        }

        return false;
    }

    /**
     * 获取到可以显示的View
     *
     * @return
     */
    private GiftItemHolder getFreeGiftHolder() {
        // Child count is normalised first: 0 creates one row, 1 appends a second, more than 2 trims
        // back to the first two rows. Returns the first row whose view is not VISIBLE, or null.
        int childCount = getChildCount();
        switch (childCount) {
            case 0:
                getGiftItemHolder(0);
                break;
            case 1:
                getGiftItemHolder(1);
                break;
            default:
                for (int i = childCount - 1; i >= 2; i--) {
                    removeViewAt(i);
                }
                break;
        }

        childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            GiftItemHolder holder = getGiftItemHolder(index);
            // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE; a missing holder or view
            // counts as invisible, so it is never mistaken for a busy row.
            if ((holder == null || holder.view == null ? 4 : holder.view.getVisibility()) != 0) {
                return holder;
            }
        }
        return null;
    }

    /**
     * 礼物是否正在播放
     *
     * @return
     */
    private boolean isHasGiftShowing() {
        // Trims to the first row whenever there are more than two, then reports whether any row is
        // VISIBLE.
        int childCount = getChildCount();
        if (childCount <= 0) {
            return false;
        }
        if (childCount > 2) {
            for (int i = childCount - 1; i >= 1; i--) {
                removeViewAt(i);
            }
        }
        childCount = getChildCount();
        //View对象如果为空代表不在播
        for (int index = 0; index < childCount; index++) {
            GiftItemHolder holder = getGiftItemHolder(index);
            // The same visibility mapping as getFreeGiftHolder, here testing for a busy row.
            if ((holder == null || holder.view == null ? 4 : holder.view.getVisibility()) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查当前礼物是否已显示
     *
     * @param bean
     * @return
     */
    private GiftItemHolder isHasGiftShowing(ChatRoomReceiveGiftBean bean) {
        // Returns the visible row showing the same gift as bean, or null if none.
        if (bean == null) {
            return null;
        }
        int childCount = getChildCount();
        if (childCount <= 0) {
            return null;
        }
        if (childCount > 2) {
            for (int i = childCount - 1; i >= 1; i--) {
                removeViewAt(i);
            }
        }

        childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            GiftItemHolder holder = getGiftItemHolder(index);
            // Only visible rows are compared; hidden rows may hold stale beans from earlier gifts.
            int visibility = holder == null || holder.view == null ? 4 : holder.view.getVisibility();
            if (visibility == 0) {
                ChatRoomReceiveGiftBean holderBean = holder == null ? null : holder.giftBean;
                // Returns a visible row when its gift id matches bean's and bean's combo is
                // higher.
                if (holderBean.getGift_id() == bean.getGift_id() && isSameGift(bean.getCombo(), holderBean.getCombo())) {
                    return holder;
                }
            }
        }
        return null;
    }

    /**
     * 取消当前gift view 正在运行的任务
     */
    private void cancelAllGiftRunnable() {
        // Reads existing tags only, so it never inflates or removes rows.
        GiftItemHolder holder;
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            holder = getExistGiftItemHolder(index, childCount);
            if (holder != null) {
                //取消任务
                holder.cancelHideTask();
                holder.cancelAnimator();
                // Rows are hidden rather than removed so they can be reused later.
                holder.view.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void onHiddenChanged(boolean isHidden) {
        // Repeated calls with the same state are ignored.
        if (isHiddenChanged == isHidden) {
            return;
        }
        isHiddenChanged = isHidden;
        if (isHidden) {
            // Hiding discards all queued and showing gifts; showing starts draining whatever was
            // queued while visible.
            giftDestroy();
        } else {
            showSmallGift();
        }
    }

    /**
     * 页面销毁时，调用
     */
    public void destroy() {

        // Clears queue and timers before tearing down views so no hide task runs against removed
        // rows.
        giftDestroy();
        unbindDrawables(this);
    }

    /**
     * 做一些解除绑定的事情
     *
     * @param view
     */
    private void unbindDrawables(View view) {
        // Walks the tree depth-first, clearing drawable callbacks on backgrounds and ImageView
        // images, and removing children from every ViewGroup except AdapterViews.
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            Drawable drawable = view.getBackground();
            if (drawable != null) {
                drawable.setCallback(null);
            }
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        } else if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable != null) {
                drawable.setCallback(null);
            }
        }

    }

}
