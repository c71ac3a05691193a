/*
 * Queues incoming gift beans and shows them as at most two animated rows stacked vertically, each
 * row hiding itself again after a per-gift delay. addSmallGiftBean does one of three things. It
 * refreshes a visible row holding an equal bean with a lower combo, or it overwrites a queued
 * equal bean with a lower combo, or it appends to the queue. showSmallGift then pops beans into
 * free rows until no row is free or the queue is empty. Each shown row posts a GiftHideTask on the
 * shared Handler, and when that task fires the row goes invisible and showSmallGift runs again.
 * Nothing displays until onHiddenChanged(false) has been called.
 */
package com.evmebex.chatroom.widgets;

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
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroomres.R;
import com.evmebex.widgets.NumberToImageView;

import app.animation.ViewAnimations;
import app.image.loader.ImageDisplayHelper;
import app.image.ImageManager;
import app.image.ImageRequestBuilder2;
import app.image.ImageRequestBuilder;
import gift.manage.GiftManager;
import com.evmebex.android.lib.utils.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayVideoSmallGiftView extends LinearLayout{
    public Context mContext;
    /**
     * margin6 actually holds the lyg_padding_3 dimension and becomes each row's bottom margin;
     * margin12 is the left padding and also part of the slide-in distance.
     */
    public int margin6, margin12;
    /**
     * Pending beans in arrival order. initGiftList creates it lazily, and giftDestroy sets it back
     * to null.
     */
    public List<ChatRoomReceiveGiftBean> giftList;
    public static final long TIME_ENTER_DURATION = 500;
    /**
     * Hide tasks for all rows are posted here, so cancelHide must remove them from this same
     * Handler.
     */
    public Handler mHandler = new Handler();

    public PlayVideoSmallGiftView(Context context) {
        this(context, null);
    }

    public PlayVideoSmallGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayVideoSmallGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context mContext) {
        this.mContext = mContext;
        setOrientation(LinearLayout.VERTICAL);
        // Starts GONE and becomes VISIBLE only once showSmallGift binds a bean; it collapses back
        // when nothing is queued or showing.
        setVisibility(View.GONE);
        margin6 = ResUtil.getDimens(this.mContext, R.dimen.lyg_padding_3);
        margin12 = ResUtil.getDimens(this.mContext, R.dimen.lyg_padding_12);
        removeAllViews();
        setPadding(margin12, 0, 0, 0);

        LayoutTransition transition = new LayoutTransition();
        transition.setDuration(TIME_ENTER_DURATION);
        // Appearing rows slide in from the left by lyg_padding_275 plus the left padding and end
        // at translationX 0, over TIME_ENTER_DURATION milliseconds.
        transition.setAnimator(LayoutTransition.APPEARING, ObjectAnimator.ofFloat(null, "translationX", -ResUtil.getDimens(this.mContext, R.dimen.lyg_padding_275) - margin12, 0));
        // A null disappearing animator makes removed rows vanish at once.
        transition.setAnimator(LayoutTransition.DISAPPEARING, null);
        setLayoutTransition(transition);

    }

    public LayoutInflater mInflater;

    private LayoutInflater getInflater (){
        if(mInflater == null){
            mInflater = LayoutInflater.from(mContext);
        }
        return mInflater;
    }

    /**
     * Returns true only when the bean was appended to the queue. It returns false for a null bean,
     * a refreshed visible row or an overwritten queued entry. For example, if a visible row shows
     * an equal bean with combo 3 and this bean has combo 5, the row is rebound and its timer
     * restarts. This method never starts display itself; callers follow it with
     * showSmallGift(true).
     */
    public boolean addSmallGiftBean(ChatRoomReceiveGiftBean bean) {
        GiftItemHolder existHolder = isHasGiftShowing(bean);
        if (existHolder != null) {
            resetGiftShowTime(existHolder, bean);
            return false;
        }
        // If an equal bean is queued with an equal or higher combo, isExistListing returns false
        // and the bean is still appended below.
        if (isExistListing(bean)) {
            return false;
        }
        initGiftList();
        boolean result = false;
        if (bean != null) {
            result = giftList.add(bean);
        }
        return result;
    }

    public void destroy() {
        giftDestroy();
        unbindDrawables(this);
    }

    public Handler getCurHandler() {
        return mHandler;
    }
    /**
     * Starts true, which means hidden, so showSmallGift returns early until onHiddenChanged(false)
     * flips it.
     */
    public boolean isHiddenChanged = true;

    /**
     * A repeated value is ignored. Hiding drops the queue, cancels every pending hide and makes
     * the rows invisible, while showing resumes draining the queue.
     */
    public void onHiddenChanged(boolean hidden) {
        if (this.isHiddenChanged == hidden) {
            return;
        }
        this.isHiddenChanged = hidden;
        if (hidden) {
            giftDestroy();
        } else {
            showSmallGift();
        }
    }

    /**
     * Public entry point for draining the queue; passing false does nothing.
     */
    public void showSmallGift(boolean isShow) {
        if (!isShow) {
            return;
        }
        showSmallGift();
    }

    /**
     * Fills one free row per pass and then calls itself. It stops when both rows are visible or
     * the queue is empty. With three beans queued and two free rows, two passes bind rows and the
     * third finds no free holder, so the last bean waits for a hide task to call back in.
     */
    private void showSmallGift() {
        if (this.isHiddenChanged) {
            return;
        }
        boolean hasMore = isHasMoreData();
        // Nothing queued and no visible row means the container collapses.
        if (!hasMore && !isHasGiftShowing()) {
            setVisibility(GONE);
            return;
        }

        final GiftItemHolder holder = getFreeGiftHolder();
        if (holder == null) {
            return;
        }
        final ChatRoomReceiveGiftBean bean = getFirstGiftBean();
        // A null entry taken from the queue is skipped by retrying while more remain.
        if (bean == null) {
            if (isHasMoreData()) {
                showSmallGift();
            }
            return;
        }

        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        holder.bind(bean);
        // type "9027" is a red packet gift
        if (!"9027".equals(bean.getChatRoomReceiveGiftType())) {
            holder.loadGiftIcon(bean.getGiftEntity());
        } else {
            holder.loadGiftImage(bean.getGiftEntity());
        }
        // Marks the row visible and schedules its hide; the recursive call below then tries the
        // next free row.
        showSmallGiftAnim(holder, bean);
        showSmallGift();
    }

    /**
     * newHideTask cancels this holder's previous task first, so a row never has more than one hide
     * pending.
     */
    private void showSmallGiftAnim(GiftItemHolder holder, ChatRoomReceiveGiftBean bean) {
        holder.view.setVisibility(VISIBLE);
        if (getCurHandler() != null) {
            getCurHandler().postDelayed(holder.newHideTask(), getSmallShowTime(bean));
        }
    }

    private boolean initGiftList() {
        if (giftList == null) {
            // Returns true only when it had to create the list.
            giftList = Collections.synchronizedList(new ArrayList<ChatRoomReceiveGiftBean>());
            return true;
        }
        return false;
    }

    private boolean isHasMoreData() {
        return giftList != null && !giftList.isEmpty();
    }

    /**
     * Finds the last queued bean equal by equals() and overwrites it only when the new combo is
     * greater or the stored entry is null. It returns true only on that overwrite. For example,
     * queued combo 2 with new combo 4 is replaced and returns true, but new combo 1 returns false.
     */
    private boolean isExistListing(ChatRoomReceiveGiftBean bean) {
        if (bean == null) {
            return false;
        }
        int count = giftList == null ? 0 : giftList.size();
        if (count <= 0) {
            return false;
        }

        int index = giftList.lastIndexOf(bean);
        if (index >= 0 && index < count) {
            ChatRoomReceiveGiftBean smallBean = giftList.get(index);
            if (smallBean == null || isSameGift(bean.getCombo(), smallBean.getCombo())) {
                giftList.set(index, bean);
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * True only when the new combo is strictly greater, so an equal combo counts as not the same
     * gift here.
     */
    private boolean isSameGift(int newCombo, int oldCombo) {
        return newCombo > oldCombo;
    }

    /**
     * First trims children beyond index 1 so at most two rows exist, then reports whether either
     * row is visible.
     */
    private boolean isHasGiftShowing() {
        int count = getChildCount();
        if (count <= 0) {
            return false;
        }

        if (count > 2) {
            for (int i = count - 1; i >= 2; i--) {
                removeViewAt(i);
            }
        }

        count = getChildCount();
        GiftItemHolder curHolder;
        int visibility;
        for (int i = 0; i < count; i++) {
            curHolder = getGiftItemHolder(i);

            visibility = (curHolder == null || curHolder.view == null) ?
                    GONE : curHolder.view.getVisibility();

            if (visibility == VISIBLE) {
                return true;
            }
        }

        return false;
    }

    /**
     * Uses the same trim, then returns the visible row whose bean equals this one and has a lower
     * combo, or null.
     */
    private GiftItemHolder isHasGiftShowing(ChatRoomReceiveGiftBean bean) {
        if (bean == null) {
            return null;
        }
        int count = getChildCount();
        if (count <= 0) {
            return null;
        }

        if (count > 2) {
            for (int i = count - 1; i >= 2; i--) {
                removeViewAt(i);
            }
        }

        count = getChildCount();
        GiftItemHolder curHolder;
        int visibility;
        ChatRoomReceiveGiftBean curBean;
        for (int i = 0; i < count; i++) {
            curHolder = getGiftItemHolder(i);

            visibility = (curHolder == null || curHolder.view == null) ?
                    GONE : curHolder.view.getVisibility();

            if (visibility == VISIBLE) {
                curBean = curHolder == null ? null : curHolder.bean;
                if (bean.equals(curBean)
                        && isSameGift(bean.getCombo(), curBean.getCombo())) {
                    return curHolder;
                }
            }
        }

        return null;
    }

    /**
     * Makes sure exactly two rows exist. With 0 children it creates rows at 0 and 1, with 1 it
     * creates row 1, and otherwise it removes extras. It returns the first non-visible row, or
     * null when both rows are visible.
     */
    private GiftItemHolder getFreeGiftHolder() {
        GiftItemHolder holder;
        int count = getChildCount();

        if (count == 0) {
            getGiftItemHolder(0);
            getGiftItemHolder(1);
        } else if (count == 1) {
            getGiftItemHolder(1);
        } else {
            int end = count - 1;
            for (int i = end; i >= 2; i--) {
                removeViewAt(i);
            }
        }
        count = getChildCount();
        for (int i = 0; i < count; i++) {
            holder = getGiftItemHolder(i);

            int visibility = (holder == null || holder.view == null) ?
                    GONE : holder.view.getVisibility();

            if (visibility != VISIBLE) {
                return holder;
            }
        }
        return null;
    }

    private ChatRoomReceiveGiftBean getFirstGiftBean() {
        if (!isHasMoreData()) {
            return null;
        }
        // Takes from the head, so beans show in arrival order.
        return giftList.remove(0);
    }

    /**
     * Nulling the list makes the next addSmallGiftBean recreate it.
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
            // Rows stay attached but are made invisible, so getFreeGiftHolder can reuse them.
            holder = getExistGiftItemHolder(i, count);
            if (holder != null) {
                holder.cancelHide();
                holder.cancelAnimator();
                holder.view.setVisibility(INVISIBLE);
            }
        }
    }

    private boolean removeGiftItemView(int position) {
        if (position >= getChildCount() || position < 0) {
            return false;
        }
        removeViewAt(position);
        return true;
    }

    /**
     * Reuses the child at this index when its tag is a GiftItemHolder and refreshes its position.
     * Otherwise it removes that child and inflates a new row at the same index.
     */
    private GiftItemHolder getGiftItemHolder(int position) {
        GiftItemHolder holder = null;
        int count = getChildCount();

        if (position < count && position >= 0) {
            holder = getExistGiftItemHolder(position, count);
            if (holder != null && holder.view != null) {
                holder.position = position;
            } else {
                removeGiftItemView(position);
                holder = null;
            }
        }

        if (holder == null) {
            holder = createGiftHolder(position);
        }
        return holder;
    }

    private GiftItemHolder getExistGiftItemHolder(int position, int count) {
        if (position >= count || position < 0) {
            return null;
        }
        View view = getChildAt(position);
        if (view == null
                || view.getTag() == null
                || !(view.getTag() instanceof GiftItemHolder)) {
            return null;
        }

        return (GiftItemHolder) view.getTag();
    }

    /**
     * Play time is given in seconds and converted to milliseconds, so 2.5 becomes 2500. A missing
     * entity, or a zero or negative result, falls back to 1500 ms.
     */
    private long getSmallShowTime(ChatRoomReceiveGiftBean bean) {
        if (bean != null) {
            GiftEntity entity = bean.getGiftEntity();
            if (entity != null) {
                long time = (long) (entity.getPlay_time() * 1000f);
                if (time > 0) {
                    return time;
                }
            }
        }
        return 1500;
    }

    /**
     * Cancels the pending hide, rebinds the combo with a pulse, then posts a fresh hide, so the
     * row's timer restarts from the full play time.
     */
    private void resetGiftShowTime(GiftItemHolder clickItemHolder, ChatRoomReceiveGiftBean bean) {
        clickItemHolder.cancelHide();
        clickItemHolder.resetAndShow(bean);
        showSmallGiftAnim(clickItemHolder, bean);
    }

    /**
     * One-shot runnable per showing; after hiding its row it triggers the next showSmallGift pass,
     * which is what keeps the queue moving.
     */
    public class GiftHideTask implements Runnable {
        public final GiftItemHolder holder;

        public GiftHideTask(GiftItemHolder holder) {
            this.holder = holder;
        }

        @Override
        public void run() {
            if (holder != null && holder.view != null) {
                holder.view.setVisibility(INVISIBLE);
                // Clears the row's bean and its hideTask reference; removeCallbacks on the task
                // that is already running has no further effect.
                holder.bean = null;
                holder.cancelHide();
            }
            showSmallGift();
        }
    }

    /**
     * The view is inflated without attaching and then added at the given index with wrap_content
     * and the bottom margin. The tag lets later lookups recover the holder from the child view,
     * and it starts INVISIBLE so it counts as free.
     */
    private GiftItemHolder createGiftHolder(int position) {
        View giftView = getInflater().inflate(R.layout.view_small_gift_show, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.bottomMargin = margin6;
        GiftItemHolder holder = new GiftItemHolder(giftView);
        holder.view.setVisibility(View.INVISIBLE);
        holder.view.setTag(holder);
        addView(holder.view, position, params);
        return holder;
    }

    /**
     * Recursively detaches drawable callbacks from backgrounds and ImageView drawables, then
     * removes all children of every non-AdapterView group, including this container. Later
     * getFreeGiftHolder calls therefore inflate fresh rows.
     */
    private void unbindDrawables (View view) {
        if (null == view) {
            return;
        }
        if (view.getBackground() != null) {
            Drawable drawable = view.getBackground();
            if (drawable != null) {
                drawable.setCallback(null);
            }
        }
        if ((view instanceof ViewGroup) && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        } else {
            if (view instanceof ImageView) {
                Drawable drawable = ((ImageView) view).getDrawable();
                if (drawable != null) {
                    drawable.setCallback(null);
                }
            }
        }
    }

    /**
     * Views of one row together with the bean it shows, its pending hide task and its pulse
     * animator.
     */
    public class GiftItemHolder {
        public View view;
        public ImageView avatar;
        public TextView nameText, rechargeNameText, giftText;
        public ImageView giftImage;
        public RelativeLayout rechargeLayout;
        public NumberToImageView caromLayout;
        public GiftHideTask hideTask;
        public AnimatorSet animatorSet;
        public int position;
        public ChatRoomReceiveGiftBean bean;
        /**
         * Filled lazily from R.array.number_images by getNumberImages.
         */
        public int[] numberImageIds;

        /**
         * Sets the names, the avatar and the gift caption. Only non-9027 types show the combo
         * count, and the gift image is loaded separately by the caller.
         */
        public void bind(ChatRoomReceiveGiftBean bean) {
            this.bean = bean;
            nameText.setText(bean.getSender_name());
            rechargeNameText.setText(bean.getReceiver_name());
            ImageRequestBuilder2 request = ImageManager.loadUrl(bean.getSenderAvatar());
            request.setTimestampPair(bean.getSender_id(), bean.getS_time_stamp());
            request.load(avatar);
            if ("9027".equals(bean.getChatRoomReceiveGiftType())) {
                giftText.setText(mContext.getString(R.string.red_packet_gift_text));
                giftText.setTextColor(mContext.getResources().getColor(R.color.color_FFC441));
            } else {
                giftText.setText(mContext.getString(R.string.normal_gift_text));
                giftText.setTextColor(mContext.getResources().getColor(R.color.color_6EF2EA));
                showCombo(bean.getCombo());
            }
        }

        public Runnable newHideTask() {
            cancelHide();
            hideTask = new GiftHideTask(this);
            return hideTask;
        }

        public GiftItemHolder(View view) {
            this.view = view;
            rechargeLayout = (RelativeLayout) view.findViewById(R.id.give_recharge_layout);
            avatar = (ImageView) view.findViewById(R.id.give_gift_avatar);
            nameText = (TextView) view.findViewById(R.id.give_gift_name);
            giftText = (TextView) view.findViewById(R.id.give_gift_text);
            rechargeNameText = (TextView) view.findViewById(R.id.recharge_gift_name);
            giftImage = (ImageView) view.findViewById(R.id.give_gift_image);
            caromLayout = (NumberToImageView) view.findViewById(R.id.gift_carom_layout);
        }

        public int[] getNumberImages() {
            if(numberImageIds == null || numberImageIds.length == 0){
                this.numberImageIds = ResUtil.getResArray(R.array.number_images);
            }
            return numberImageIds;
        }

        public void cancelHide() {
            if (hideTask != null) {
                if (getCurHandler() != null) {
                    getCurHandler().removeCallbacks(hideTask);
                }
                hideTask = null;
            }
        }
        /**
         * Number images are configured once, at 24 dp, before the first count is shown.
         */
        public final void showCombo(int combo){
            if(!caromLayout.isHasNumberImageRes()){
                caromLayout.setNumberImageResIds(DensityUtil.dp2px(24), getNumberImages());
            }
            caromLayout.show(combo);
        }
        /**
         * Used when an equal gift arrives with a higher combo while the row is visible. It cancels
         * the previous pulse so only one animator runs per row.
         */
        public void resetAndShow(ChatRoomReceiveGiftBean bean) {
            this.bean = bean;
            caromLayout.clearAnimation();
            cancelAnimator();
            showCombo(bean.getCombo());
            animatorSet = ViewAnimations.pulseScale(caromLayout, 500);
        }

        public void cancelAnimator() {
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            animatorSet = null;
        }

        public void loadGiftImage(GiftEntity bean) {
            // The suffix comes from getSl and is empty when the entity is null.
            String suffix = bean == null ? "" : bean.getSl();
            if(bean != null){
                // Looks up a local material file by mid and suffix, and passes the https URL,
                // whether gift_status equals 3, and update_time as the signature. The default gift
                // icon is used both as placeholder and on error.
                ImageDisplayHelper.getInstance().displayFileWithSignature(GiftManager.getInstance().findMaterialFile(bean.getMid(), suffix)
                        , bean.getSl_https()
                        , bean.getGift_status() == 3
                        , giftImage, bean.getUpdate_time()
                        , R.drawable.icon_gift_default
                        , R.drawable.icon_gift_default);
            }else {
                ImageDisplayHelper.getInstance().displayFileWithSignature(GiftManager.getInstance().findMaterialFile(0L, suffix)
                        , ""
                        , false
                        , giftImage
                        , ""
                        , R.drawable.icon_gift_default
                        , R.drawable.icon_gift_default);
            }
        }

        public void loadGiftIcon(GiftEntity entity) {
            if(entity != null){
                // Loads sl_https through a style builder, and the default gift drawable id is
                // passed to setBorderColor.
                ImageRequestBuilder builder = ImageManager.loadUrl(entity.getSl_https()).getStyleBuilder();
                builder.setBorderColor(R.drawable.icon_gift_default);
                builder.build().load3(giftImage);
            }else {
                // With no entity, the same request is built with an empty URL.
                ImageRequestBuilder builder = ImageManager.loadUrl("").getStyleBuilder();
                builder.setBorderColor(R.drawable.icon_gift_default);
                builder.build().load3(giftImage);
            }
        }
    }
}
