/*
 * Shows incoming chat-room gift notices as up to two sliding rows stacked in a vertical layout,
 * each holding sender, receiver, gift image and combo count. Callers queue beans with
 * addSmallGiftBean and then call showSmallGift(true). The queue is drained into free rows, and
 * each row is scheduled on mHandler to slide out after the gift's play time. When a row finishes
 * hiding, it resets and pulls the next queued bean. A bean equal to one already on screen or
 * queued, with a higher combo, updates that entry instead of adding a new one. Nothing is shown
 * while isHiddenChanged is true, which is the starting state, so onHiddenChanged(false) must be
 * called first.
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
import android.widget.TextView;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.R;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.widgets.NumberToImageView;

import app.animation.ViewAnimations;
import gift.manage.GiftManager;
import app.image.loader.ImageDisplayHelper;
import app.image.ImageRequestBuilder;
import app.image.ImageRequestBuilder2;
import app.image.ImageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @类描述：礼物连击动画
 */

public class ComboEffectView extends LinearLayout {
    /**
     * Duration in milliseconds of every slide-in, slide-out and layout transition.
     */
    public static final long TIME_ENTER_DURATION = 500L;
    public Context mContext;
    /**
     * FIFO queue of beans waiting for a free row. It is created lazily as a synchronized list and
     * set to null by giftDestroy.
     */
    public List<ChatRoomReceiveGiftBean> giftList;
    /**
     * True means the host is hidden, and showSmallGift then does nothing. It starts true.
     */
    public boolean isHiddenChanged = true;
    public LayoutInflater mInflater;
    /**
     * Bottom margin between the two rows.
     */
    public int margin6;
    /**
     * Right padding of the container, and the translationX at which slide-in animations stop.
     */
    public int margin12;
    public Handler mHandler = new Handler();
    public ComboEffectView(Context context) {
        this(context, null);
    }

    public ComboEffectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComboEffectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    /**
     * Returns true only when the bean is appended to the queue. A visible row with an equal bean
     * and a lower combo is refreshed in place. An equal queued bean with a lower combo is replaced
     * in place. Otherwise the bean is appended, so an equal bean whose combo is not higher becomes
     * a separate entry.
     */
    public boolean addSmallGiftBean(ChatRoomReceiveGiftBean bean) {
        GiftItemHolder holder = isHasGiftShowing(bean);
        if (holder != null) {
            resetGiftShowTime(holder, bean);
            return false;
        }
        if (isExistListing(bean))
            return false;
        initGiftList();

        if (bean == null)
            return false;
        return giftList.add(bean);
    }

    public void showSmallGift(boolean isShow) {
        // A false argument is ignored. A true argument runs the internal drain, which still
        // returns early while isHiddenChanged is true.
        if(!isShow) return;
        showSmallGift();
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        setVisibility(GONE);
        margin6 = ResUtil.getDimens(mContext, com.evmebex.chatroomres.R.dimen.lyg_padding_3);
        margin12 = ResUtil.getDimens(mContext, com.evmebex.chatroomres.R.dimen.lyg_padding_12);
        removeAllViews();
        setPadding(0, 0, margin12, 0);


        // New rows enter through the APPEARING animator, which slides them from screen width to
        // margin12. There is no DISAPPEARING animation, so removed rows vanish at once.
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.setDuration(TIME_ENTER_DURATION);
        layoutTransition.setAnimator(LayoutTransition.APPEARING,
                ObjectAnimator.ofFloat(null, "translationX", DeviceUtils.getScreenWidth(), (float) margin12));
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, null);
        setLayoutTransition(layoutTransition);
    }

    /**
     * Fills free rows from the queue by recursion. Each pass pops one bean, binds it to one
     * invisible row, makes the row visible and schedules its hide. It then recurses until no free
     * row is left or the queue is empty, so at most two passes bind beans.
     */
    private void showSmallGift() {
        if(isHiddenChanged)
            return ;
        // The container is set GONE only when nothing is queued and no row is visible.
        if (!isHasMoreData() && !isHasGiftShowing()) {
            setVisibility(GONE);
            return;
        }
        GiftItemHolder holder = getFreeGiftHolder();
        if (holder == null)
            return;

        ChatRoomReceiveGiftBean bean = getFirstGiftBean();
        // A queued null entry is skipped, and the drain retries if more entries remain.
        if (bean == null) {
            if (isHasMoreData())
                showSmallGift();
            return;
        }

        if (getVisibility() != View.VISIBLE)
            setVisibility(VISIBLE);
        holder.bindBean(bean);

        ObjectAnimator anim = ObjectAnimator.ofFloat(holder.view, "translationX", DeviceUtils.getScreenWidth(), (float) margin12);
        anim.setDuration(TIME_ENTER_DURATION);
        anim.start();
        //礼物图片
        if (!"9027".equals(bean.getChatRoomReceiveGiftType())) {
            holder.loadGiftIcon(bean.getGiftEntity());
        } else {
            holder.loadGiftImage(bean.getGiftEntity());
        }
        // Makes the row visible before the recursive call, so getFreeGiftHolder will not hand out
        // this row again.
        showSmallGiftAnim(holder, bean);

        showSmallGift();
    }

    /**
     * Clearing the queue first means no reset row can pull a new bean. Every row then has its
     * pending hide and pulse cancelled and becomes invisible.
     */
    private void giftDestroy() {
        if (giftList != null) {
            giftList.clear();
            giftList = null;
        }
        cancelAllGiftRunnable();
    }

    private void cancelAllGiftRunnable() {
        int count = getChildCount();
        GiftItemHolder holder;
        for (int i = 0; i < count; i++) {
            holder = getExistGiftItemHolder(i, count);
            if (holder == null)
                continue;
            holder.reset();
        }
    }

    private LayoutInflater getInflater() {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mContext);
        }
        return mInflater;
    }

    /**
     * Returns null unless the child at index carries a GiftItemHolder as its tag.
     */
    private GiftItemHolder getExistGiftItemHolder(int index, int len) {
        if (index >= len || index < 0) return null;
        View view = getChildAt(index);
        if (view == null || view.getTag() == null || !(view.getTag() instanceof GiftItemHolder))
            return null;
        GiftItemHolder holder = (GiftItemHolder) view.getTag();
        return holder;
    }

    /**
     * Returns a usable holder for the slot at index. A child without a valid holder is removed and
     * replaced by a fresh row at the same index. An index past the end creates a new row there,
     * because removeGiftItemView is then a no-op.
     */
    private GiftItemHolder getGiftItemHolder(int index) {
        int count = getChildCount();
        GiftItemHolder holder = null;

        holder = index < count && index >= 0 ? getExistGiftItemHolder(index, count) : null;
        if (holder == null || holder.view == null) {
            holder = null;
            removeGiftItemView(index);
        } else {
            holder.position = index;
        }
        return holder != null ? holder : createGiftHolder(index);
    }


    /**
     * Keeps exactly two row slots. With 0 children it creates rows 0 and 1, with 1 child it
     * creates row 1, and with more than 2 it removes the extras. It then returns the first row
     * that is not VISIBLE, or null when both rows are busy.
     */
    private GiftItemHolder getFreeGiftHolder() {
        GiftItemHolder holder;

        int count = getChildCount();
        switch (count) {
            case 0: {
                getGiftItemHolder(0);
                getGiftItemHolder(1);
            }
            break;
            case 1: {
                getGiftItemHolder(1);
            }
            break;
            default: {
                for (int i = count - 1; i >= 2; i--) {
                    removeViewAt(i);
                }
            }
            break;
        }

        count = getChildCount();
        for (int i = 0; i < count; i++) {
            holder = getGiftItemHolder(i);
            if ((holder != null ? holder.view : null) == null
                    || (holder != null ? holder.view : null).getVisibility() != VISIBLE) {
                return holder;
            }
        }

        return null;
    }

    /**
     * Rows are inflated without being attached, start INVISIBLE and store their holder in the view
     * tag. getExistGiftItemHolder relies on that tag to find the holder again.
     */
    private GiftItemHolder createGiftHolder(int position) {
        LayoutInflater inflater = getInflater();
        View view = inflater.inflate(R.layout.effect_combo_view_layout, this, false);

        GiftItemHolder holder = new GiftItemHolder(view);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = margin6;
        view.setVisibility(View.INVISIBLE);
        view.setTag(holder);
        addView(view, position, params);

        return holder;
    }

    private boolean removeGiftItemView(int index) {
        if (index >= getChildCount() || index < 0) return false;

        removeViewAt(index);
        return true;
    }

    /**
     * Takes the oldest queued bean, or returns null when the queue is empty or missing.
     */
    private ChatRoomReceiveGiftBean getFirstGiftBean() {
        if (!isHasMoreData())
            return null;

        return giftList.remove(0);
    }

    /**
     * Looks up the last queued bean equal to this one. It overwrites that entry only when the
     * queued entry is null or the new combo is higher, for example queued combo 3 replaced by
     * combo 5. Combo 2 against 3 returns false, and the caller then appends the bean.
     */
    private boolean isExistListing(ChatRoomReceiveGiftBean bean) {
        if (bean == null)
            return false;

        int len = giftList == null ? 0 : giftList.size();
        if (len <= 0)
            return false;

        int index = giftList.lastIndexOf(bean);
        if (index >= len || index < 0)
            return false;

        ChatRoomReceiveGiftBean giftBean = giftList.get(index);
        if (giftBean != null && !isSameGift(bean.getCombo(), giftBean.getCombo()))
            return false;

        giftList.set(index, bean);

        return true;
    }

    /**
     * Extends a row already on screen. The old hide task is cancelled, the combo number is updated
     * with a pulse, and a new hide is scheduled for the full show time.
     */
    private void resetGiftShowTime(GiftItemHolder holder, ChatRoomReceiveGiftBean bean) {
        holder.cancelHideTask();
        holder.startShow(bean);
        showSmallGiftAnim(holder, bean);
    }

    /**
     * Each holder keeps at most one pending hide task, because createHideTask cancels the previous
     * one before posting.
     */
    private void showSmallGiftAnim(GiftItemHolder holder, ChatRoomReceiveGiftBean bean) {
        holder.view.setVisibility(VISIBLE);
        if (getCurHandler() != null)
            getCurHandler().postDelayed(holder.createHideTask(), getSmallShowTime(bean));
    }

    /**
     * Trims slots beyond the first two, then returns the visible row whose bean equals this one
     * and whose shown combo is lower than the new one.
     */
    private GiftItemHolder isHasGiftShowing(ChatRoomReceiveGiftBean bean) {
        if (bean == null)
            return null;

        int count = getChildCount();
        // 没有
        if (count <= 0)
            return null;

        // 移除缓存区的删除
        if (count > 2) {
            for (int i = count - 1; i >= 2; i--) {
                removeViewAt(i);
            }
        }

        int status;
        GiftItemHolder holder;
        count = getChildCount();
        for (int i = 0; i < count; i++) {
            holder = getGiftItemHolder(i);

            status = (holder != null ? holder.view : null) == null
                    ? View.INVISIBLE : (holder != null ? holder.view : null).getVisibility();
            if (status == VISIBLE) {
                ChatRoomReceiveGiftBean holderBean = holder == null ? null : holder.bean;
                if (bean.equals(holderBean) && isSameGift(bean.getCombo(), holderBean.getCombo()))
                    return holder;
            }
        }
        return null;
    }

    /**
     * True only when the first combo is strictly greater. For example (5, 3) gives true and (3, 3)
     * gives false, so a repeat with the same count is not treated as an update.
     */
    private boolean isSameGift(int combo1, int combo2) {
        return combo1 > combo2;
    }

    /**
     * Same slot trimming as the overload above. Returns true if any row is VISIBLE, whatever bean
     * it shows.
     */
    private boolean isHasGiftShowing() {
        int count = getChildCount();

        if (count <= 0)
            return false;
        // 移除缓存区的删除
        if (count > 2) {
            for (int i = count - 1; i >= 2; i--) {
                removeViewAt(i);
            }
        }

        int status;
        GiftItemHolder holder;
        count = getChildCount();
        for (int i = 0; i < count; i++) {
            holder = getGiftItemHolder(i);
            status = holder == null
                    ? View.INVISIBLE : holder.view == null ? View.INVISIBLE : holder.view.getVisibility();
            if (status == VISIBLE)
                return true;
        }
        return false;
    }

    /**
     * Converts the gift's play time from seconds to milliseconds, so 2.5 becomes 2500. A missing
     * bean or gift, or a time that comes out at 0 or below, falls back to 1500 ms.
     */
    private long getSmallShowTime(ChatRoomReceiveGiftBean chatBean) {
        GiftEntity gift;
        long time = chatBean == null ? 0 : (gift = chatBean.getGiftEntity()) == null ? 0 : (long) (gift.getPlay_time() * 1000.0F);
        return time > 0 ? time : 1500l;
    }

    private boolean isHasMoreData() {
        return giftList != null && !giftList.isEmpty();
    }

    /**
     * Returns true only when it had to create the list.
     */
    private boolean initGiftList() {
        if (giftList == null) {
            giftList = Collections.synchronizedList(new ArrayList<ChatRoomReceiveGiftBean>());
            return true;
        }
        return false;
    }

    /**
     * Posted on mHandler after a row's show time. It slides the row from its current x to minus
     * the screen width, and the row is reset when that animation ends or is cancelled.
     */
    public class HideGiftRunnable implements Runnable {
        public final GiftItemHolder holder;

        public HideGiftRunnable(GiftItemHolder holder) {
            this.holder = holder;
        }

        @Override
        public void run() {
            if (holder != null && holder.view != null) {
                final ObjectAnimator hideAnim = ObjectAnimator.ofFloat(holder.view, "translationX", holder.view.getX(), (float) (-DeviceUtils.getScreenWidth()));
                hideAnim.setDuration(TIME_ENTER_DURATION);
                hideAnim.addListener(new Animator.AnimatorListener() {
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        holder.reset();
                        // Pulls the next queued bean into the row that has just become free.
                        if (isHasMoreData())
                            showSmallGift();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        holder.reset();
                        if (isHasMoreData())
                            showSmallGift();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                hideAnim.start();
            }
            // Runs straight after the slide-out starts, while this row is still VISIBLE, so only
            // the other row can take a queued bean here.
            showSmallGift();
        }
    }

    /**
     * View holder for one row. It is stored in the row view's tag and tracks the bean shown, the
     * combo pulse animator and the pending hide runnable.
     */
    public class GiftItemHolder {
        public View view;
        public AnimatorSet animator;
        public ImageView avatarView;
        public TextView senderNameView;
        public TextView receiverNameView;
        public TextView effectTextView;
        public ImageView giftImageView;
        public NumberToImageView comboNumberView;

        public int[] numberImageResIds;
        public HideGiftRunnable hideRunnable;
        public ChatRoomReceiveGiftBean bean;
        /**
         * Slot index, refreshed by getGiftItemHolder each time the holder is fetched.
         */
        public int position;

        public RelativeLayout effectLayout;

        public GiftItemHolder(View v) {
            view = v;
            effectLayout = (RelativeLayout) v.findViewById(R.id.gift_effect_layout);
            avatarView = (ImageView) v.findViewById(R.id.gift_effect_avatar);
            senderNameView = (TextView) v.findViewById(R.id.gift_effect_name);
            effectTextView = (TextView) v.findViewById(R.id.gift_effect_text);
            receiverNameView = (TextView) v.findViewById(R.id.gift_effect_name2);
            giftImageView = (ImageView) v.findViewById(R.id.gift_effect_image);
            comboNumberView = (NumberToImageView) v.findViewById(R.id.gift_carom_layout);

        }

        /**
         * Clearing bean and setting the view INVISIBLE marks the row as free for
         * getFreeGiftHolder.
         */
        public void reset() {
            bean = null;
            cancelHideTask();
            cancelAnimator();
            view.setVisibility(View.INVISIBLE);
        }

        /**
         * The number images are configured lazily on first use, with a 24dp value converted to
         * pixels and the resource array from getNumberImages.
         */
        public final void showCombo(int combo) {
            if (!comboNumberView.isHasNumberImageRes()) {
                comboNumberView.setNumberImageResIds(DensityUtil.dp2px(24.0F), getNumberImages());
            }
            comboNumberView.show(combo);
        }


        /**
         * Cancels any running pulse before starting a new one, so repeated combo updates do not
         * stack animations.
         */
        public void startShow(ChatRoomReceiveGiftBean bean) {
            this.bean = bean;
            comboNumberView.clearAnimation();
            cancelAnimator();
            showCombo(bean.getCombo());
            animator = ViewAnimations.pulseScale(comboNumberView, 500l);
        }

        /**
         * Type "9027" rows use red-packet text and color and show no combo number. All other types
         * show the normal gift text and the combo.
         */
        public void bindBean(ChatRoomReceiveGiftBean bean) {
            this.bean = bean;
            if (bean == null)
                return;
            senderNameView.setText(bean.getSender_name());
            receiverNameView.setText(bean.getReceiver_name());
            ImageRequestBuilder2 builder = ImageManager.loadUrl(bean.getSenderAvatar());
            // The avatar is keyed on sender id plus timestamp.
            builder.setKeyWithTimestamp(String.valueOf(bean.getSender_id()), String.valueOf(bean.getS_time_stamp()));
            builder.load(avatarView);
            if (("9027").equals(bean.getChatRoomReceiveGiftType())) { //红包
                effectTextView.setText(mContext.getString(com.evmebex.chatroomres.R.string.red_packet_gift_text));
                effectTextView.setTextColor(mContext.getResources().getColor(com.evmebex.chatroomres.R.color.color_FFC441));
            } else {
                effectTextView.setText(mContext.getString(com.evmebex.chatroomres.R.string.normal_gift_text));
                effectTextView.setTextColor(mContext.getResources().getColor(com.evmebex.chatroomres.R.color.color_6EF2EA));

                showCombo(bean.getCombo());
            }

        }

        /**
         * Loads the gift's https URL with the default gift drawable. With no gift, the default
         * drawable is set as the background instead.
         */
        public void loadGiftIcon(GiftEntity gift) {
            if (gift != null) {
                ImageRequestBuilder builder = ImageManager.loadUrl(gift.getSl_https()).getStyleBuilder();
                builder.setBorderColor(R.drawable.icon_gift_default);
                builder.build().load3(giftImageView);
            } else
                giftImageView.setBackgroundResource(R.drawable.icon_gift_default);
        }

        /**
         * Used for type "9027". It displays a local material file found by gift mid and sl, passes
         * the https URL, a flag for gift status 3 and the update time, and uses the default
         * drawable for both fallbacks. With no gift, the lookup uses 0L and an empty sl.
         */
        public void loadGiftImage(final GiftEntity gift) {
            String sl;
            sl = gift == null ? "" : gift.getSl();
            if (gift != null) {
                ImageDisplayHelper.getInstance().displayFileWithSignature(GiftManager.getInstance().findMaterialFile(gift.getMid(), sl),
                        gift.getSl_https(),
                        gift.getGift_status() == 3,
                        giftImageView,
                        gift.getUpdate_time(),
                        R.drawable.icon_gift_default, R.drawable.icon_gift_default);
            } else {
                ImageDisplayHelper.getInstance().displayFileWithSignature(GiftManager.getInstance().findMaterialFile(0L, sl),
                        "",
                        false,
                        giftImageView,
                        "",
                        R.drawable.icon_gift_default, R.drawable.icon_gift_default);
            }
        }

        public void cancelAnimator() {
            if (animator != null)
                animator.cancel();
            animator = null;
        }

        /**
         * Removes the pending hide from mHandler and forgets it, so a later reset cannot cancel a
         * task that belongs to a new schedule.
         */
        public void cancelHideTask() {
            if (hideRunnable != null) {
                if (getCurHandler() != null)
                    getCurHandler().removeCallbacks(hideRunnable);
                hideRunnable = null;
            }
        }

        public Runnable createHideTask() {
            cancelHideTask();

            hideRunnable = new HideGiftRunnable(this);
            return hideRunnable;
        }

        /**
         * Loads the number image array once and caches it; it reloads only if the array is missing
         * or empty.
         */
        public int[] getNumberImages() {
            if (numberImageResIds == null || numberImageResIds.length == 0)
                numberImageResIds = ResUtil.getResArray(R.array.number_images);
            return numberImageResIds;
        }
    }

    public Handler getCurHandler() {
        return mHandler;
    }

    /**
     * Repeated calls with the same state are ignored. Hiding drops the queue and blanks both rows.
     * Showing starts draining whatever has been queued.
     */
    public void onHiddenChanged(boolean hidden) {
        if(isHiddenChanged == hidden)
            return;
        isHiddenChanged = hidden;

        if(hidden)
            giftDestroy();
        else
            showSmallGift();
    }

    /**
     * Releases gift state, then detaches drawable callbacks throughout the view tree and removes
     * all child views.
     */
    public void destroy() {
        giftDestroy();
        unbindDrawables(this);
    }

    /**
     * Walks the tree depth-first, clearing background and ImageView drawable callbacks. Each
     * ViewGroup is emptied after its children are visited, except AdapterView, whose children are
     * left alone.
     */
    private void unbindDrawables(View view) {
        if (view == null) return;
        if (view.getBackground() != null) {
            Drawable bg = view.getBackground();
            if (bg != null) {
                bg.setCallback(null);
            }
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        } else if (view instanceof ImageView) {
            Drawable d = ((ImageView) view).getDrawable();
            if (d != null) {
                d.setCallback(null);
            }
        }
    }
}
