/*
 * Binds one cell of the normal gift list. The cell shows name, price, image, lock overlay, level
 * and tag badges, a PK marker, a new-gift effect and a free-gift countdown. bindView caches the
 * views, and bindData runs a fixed sequence over them. It first sets selection from the weakly
 * held GiftListAdapter, then the effect, price, image, action-dependent state, level badge, PK
 * marker and tags. Some branches also change shared state. They can move the adapter's selection,
 * broadcast a default index to "GiftPacketFragment", reset GiftManager's level to -1 or clear
 * GiftBoardManager's red points. startCountdown and stopCountdown manage the CountdownView
 * listener, whose end callback refreshes the whole adapter.
 */
package app.gift.holder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evmebex.android.gift.ConfigFans;
import com.evmebex.android.gift.GiftActionConfig;
import com.evmebex.android.gift.GiftConfigBase;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.GiftTag;
import com.evmebex.android.gift.R;
import com.evmebex.android.gift.bean.GiftLevel;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.widgets.countdown.CountdownView;

import app.gift.factory.GiftListAdapter;
import app.gift.combine.GiftManager;
import app.gift.combine.GiftBoardManager;
import app.chatroom.ui.tabs.ChatRoomTabManager;
import app.image.DrawableCallback;
import app.image.ImageLoader3;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.main.widget.recycler.controller.ItemViewHolder;


import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Description : 礼物Item
 */

public class NormalGiftHolder implements ItemViewHolder<GiftEntity> {

    public View itemView;
    public CountdownView countdownView;
    public TextView nameText;
    public RelativeLayout priceLayout;
    public ImageView priceIcon;
    public TextView priceText, badgeText1, badgeText2;
    public ImageView backgroundImage, normalImage, badgeBg1, badgeBg2, lockIcon, pkIcon;
    public View lockMask;
    public ImageView effectBackground;
    /**
     * Weak reference, so when the adapter is collected the selection updates and refresh calls in
     * this class are skipped.
     */
    public WeakReference<GiftListAdapter> adapterRef = null;
    /**
     * The badge text colours from the layout, captured in bindView. A tag can recolour badgeText1,
     * so the level badge restores these colours when it reuses the same view.
     */
    private ColorStateList badgeText1DefaultColors;

    public GiftListAdapter getAdapter() {
        return adapterRef != null ? adapterRef.get() : null;
    }

    public NormalGiftHolder (GiftListAdapter adapter) {
        if (null != adapterRef) {
            adapterRef.clear();
            adapterRef = null;
        }
        adapterRef = new WeakReference<>(adapter);
    }

    /**
     * Static accessor used by the image callback in bindData. It reads the field at callback time,
     * not the view captured when the request was made.
     */
    public static ImageView getEffectBackground(NormalGiftHolder holder) {
        return holder.effectBackground;
    }

    public CountdownView getCountdownView() {
        return countdownView;
    }

    /**
     * The end listener is removed before stopping, so the listener installed by startCountdown no
     * longer runs for this view.
     */
    public void stopCountdown() {
        if (countdownView != null) {
            countdownView.setOnCountdownEndListener(null);
            countdownView.stop();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gift_normal;
    }

    @Override
    public void bindView(@NonNull View itemView) {
        this.itemView = itemView;
        this.nameText = itemView.findViewById(R.id.gift_normal_name);
        this.priceLayout = itemView.findViewById(R.id.gift_price_layout);
        this.priceIcon = itemView.findViewById(R.id.gift_normal_price_icon);
        this.priceText = itemView.findViewById(R.id.gift_normal_price);
        this.countdownView = itemView.findViewById(R.id.cv_countdown);
        if(null!=countdownView){
            // Stops any timer on the freshly inflated view before bindData decides whether a
            // countdown is needed.
            countdownView.stop();
        }
        this.backgroundImage = itemView.findViewById(R.id.gift_background);
        this.normalImage = itemView.findViewById(R.id.gift_normal_image);
        effectBackground = itemView.findViewById(R.id.gift_effect_background);
        this.badgeText1 = itemView.findViewById(R.id.gift_badge1);
        // Must run right after badgeText1 is found and before any bind sets a tag colour, or the
        // saved colours would not be the layout's.
        this.badgeText1DefaultColors = this.badgeText1.getTextColors();
        this.badgeText2 = itemView.findViewById(R.id.gift_badge2);
        this.badgeBg1 = itemView.findViewById(R.id.gift_badge1_bg);
        this.badgeBg2 = itemView.findViewById(R.id.gift_badge2_bg);
        this.lockMask = itemView.findViewById(R.id.iv_gift_lock_mask);
        this.lockIcon = itemView.findViewById(R.id.iv_gift_lock);
        this.pkIcon = itemView.findViewById(R.id.gift_pk_icon);
    }

    @Override
    public void bindData(GiftEntity item, int pos) {
        if (item == null) return;
        if(getAdapter() != null) {
            // The result is used throughout the bind for the new-gift effect, the image URL and
            // the free-gift branch, so it is set first.
            itemView.setSelected(getAdapter().getSelectedIndex() == pos);
        }

        // The new-gift effect appears only when the gift has a red point in GiftBoardManager and
        // this cell is selected. In every other case the effect view is hidden.
        if(GiftBoardManager.getInstance().isRedPointGift(item.getGid()) && itemView.isSelected()){
            if(effectBackground != null){
                effectBackground.setVisibility(View.VISIBLE);
                ImageRequestBuilder requestBuilder = ImageManager.loadUrl(SourceWrapper.assets("gift_new.webp")).getStyleBuilder();
                requestBuilder.setPlaceholder(2);
                // A failed load hides the effect and clears all red points in GiftBoardManager. A
                // placeholder result does the same.
                requestBuilder.build().load2(effectBackground, new DrawableCallback(){
                    @Override
                    public void onLoadFailed(String s) {
                        super.onLoadFailed(s);
                        if (null != getEffectBackground(NormalGiftHolder.this)) {
                            getEffectBackground(NormalGiftHolder.this).setVisibility(View.GONE);
                        }
                        GiftBoardManager.getInstance().clearRedPoints();
                    }

                    @Override
                    public void onPlaceholder(Drawable drawable) {
                        super.onPlaceholder(drawable);
                        if(getEffectBackground(NormalGiftHolder.this) != null){
                            getEffectBackground(NormalGiftHolder.this).setVisibility(View.GONE);
                        }
                        GiftBoardManager.getInstance().clearRedPoints();
                    }
                });
            }
        }else if(effectBackground != null){
            effectBackground.setVisibility(View.GONE);
        }
        nameText.setText(item.getName());
        // The price text gates the whole price block. Non-empty text shows the layout and the
        // text, and the icon appears only when its URL is non-empty too. Missing price info or
        // empty text hides the layout, icon and text together.
        GiftEntity.PriceInfo price_info = item.getPriceInfo();
        if(null!=price_info){
            String text = price_info.getText();
            String icon = price_info.getIcon();
            if(!StringUtils.isEmptyOrNullStr(text)){
                if(!StringUtils.isEmptyOrNullStr(icon)){
                    if(null!=priceIcon){
                        priceIcon.setVisibility(View.VISIBLE);
                        ImageRequestBuilder builder = ImageManager.loadUrl(icon).getStyleBuilder();
                        builder.setAnimate(true);
                        builder.build().load3(priceIcon);
                    }
                }else{
                    if(null!=priceIcon){
                        priceIcon.setVisibility(View.GONE);
                    }
                }
                if(null!=priceLayout){
                    priceLayout.setVisibility(View.VISIBLE);
                }
                if(null!=priceText){
                    priceText.setVisibility(View.VISIBLE);
                    priceText.setText(text);
                }
            }else{
                if(null!=priceLayout){
                    priceLayout.setVisibility(View.GONE);
                }
                if(null!=priceIcon){
                    priceIcon.setVisibility(View.GONE);
                }
                if(null!=priceText){
                    priceText.setVisibility(View.GONE);
                }
            }
        }else{
            if(null!=priceLayout){
                priceLayout.setVisibility(View.GONE);
            }
            if(null!=priceIcon){
                priceIcon.setVisibility(View.GONE);
            }
            if(null!=priceText){
                priceText.setVisibility(View.GONE);
            }
        }

        // A selected cell with a non-empty animated URL loads the animated image, and every other
        // case loads the static URL.
        String url = item.getSl_https();
        if(itemView.isSelected()){
            if(!TextUtils.isEmpty(item.getAnimate_https())){
                url = item.getAnimate_https();
            }
        }
        if(null!=normalImage){
            normalImage.setVisibility(View.VISIBLE);
            ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(url).getStyleBuilder();
            imageRequestBuilder.setPlaceholderRes(R.drawable.icon_gift_default);
            imageRequestBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageRequestBuilder.setAnimate(true);
            ImageLoader3 load3 = imageRequestBuilder.build();
            load3.addGiftListener();
            load3.load3(normalImage);
        }
        List<Integer> action_list = item.getActionList();
        // The countdown and background are reset before the action branches, so a recycled cell
        // does not keep a running timer or an earlier item's background.
        if(null!=countdownView){
            countdownView.stop();
            countdownView.setVisibility(View.GONE);
        }
        if(null!=backgroundImage){
            backgroundImage.setVisibility(View.GONE);
        }
        // The action codes are checked in a fixed order and only the first match applies. For
        // example, a list of [7, 14] takes this branch, and the free-gift logic below is skipped.
        if(action_list.contains(14)){
            this.lockIcon.setVisibility(View.GONE);
            this.lockMask.setVisibility(View.GONE);
            if(null!=backgroundImage){
                backgroundImage.setVisibility(View.VISIBLE);
                ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(url).getStyleBuilder();
                imageRequestBuilder.setAnimate(true);
                imageRequestBuilder.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader3 load3 = imageRequestBuilder.build();
                load3.addGiftListener();
                load3.load3(backgroundImage);
                if(null!=normalImage){
                    normalImage.setVisibility(View.GONE);
                }
            }
        }else if(action_list.contains(7)){//免费礼物
            // When GiftManager's level is 1, this cell becomes the adapter's selection, its index
            // is broadcast, and the level is set to -1. The block therefore runs for the first
            // such cell bound until the level is set again.
            if (GiftManager.getInstance().getLevel() == 1) {
                if(getAdapter() != null) {
                    getAdapter().setSelectedIndex(pos);
                    itemView.setSelected(getAdapter().getSelectedIndex() == pos);
                }
                BroadcastCenter.getInstance().action("GiftPacketFragment").put("defaultIndex", pos).broadcast();
                GiftManager.getInstance().setLevel(-1);
            }
            this.lockIcon.setVisibility(View.GONE);
            this.lockMask.setVisibility(View.GONE);
            if(null!=priceIcon){
                priceIcon.setVisibility(View.GONE);
            }

            // This GiftManager comes from a different package than the one imported above.
            boolean has = gift.manage.GiftManager.getInstance().hasRemaining();
            if(has){
                this.priceText.setVisibility(View.GONE);
                if(null!=countdownView){
                    countdownView.setVisibility(View.VISIBLE);
                }
                // With remaining time available, the countdown replaces the price text. Otherwise
                // the cell shows the end-of-free-day text.
                long remaining_time = ChatRoomTabManager.getInstance().getRemainingTime();
                startCountdown(remaining_time);
            }else{
                if(null!=countdownView){
                    countdownView.stop();
                    countdownView.setVisibility(View.GONE);
                }
                this.priceText.setVisibility(View.VISIBLE);
                this.priceText.setText(ResUtil.getString(R.string.gift_view_gift_free_day_end));
            }
        }else if(action_list.contains(9)||action_list.contains(8)){
            this.priceText.setVisibility(View.VISIBLE);
            if(null!=countdownView){
                countdownView.stop();
                countdownView.setVisibility(View.GONE);
            }
            // For codes 9 or 8, the lock overlay is shown only when the item cannot be sent, and
            // the price text stays visible.
            if(item.isCanSend()){
                this.lockIcon.setVisibility(View.GONE);
                this.lockMask.setVisibility(View.GONE);
            }else{
                this.lockIcon.setVisibility(View.VISIBLE);
                this.lockMask.setVisibility(View.VISIBLE);
            }
        }else if(action_list.contains(19)){
            // The lock is decided only when GiftManager's combo count is 14, and any other count
            // locks the cell.
            if(GiftManager.getInstance().getComboCount() == 14) {
                ConfigFans fans_type = null;
                List<GiftActionConfig> action_config_list = item.getExtList();
                // Takes the first config whose base is a ConfigFans and skips entries with a null
                // base.
                for (GiftActionConfig item_config : action_config_list) {
                    GiftConfigBase base = item_config.getConfigBase();
                    if (null == base) continue;
                    if (base instanceof ConfigFans) {
                        fans_type = (ConfigFans) base;
                        break;
                    }
                }
                // If no ConfigFans is found, the lock views keep their state from the previous
                // bind.
                if (null != fans_type) {
                    // Unlocked when the fans type is at most GiftManager's gift number. For
                    // example, a fans type of 3 with a gift number of 5 unlocks, and a fans type
                    // of 6 with the same number locks.
                    if (fans_type.getFanstype() <= GiftManager.getInstance().getGiftNum()) {
                        this.lockIcon.setVisibility(View.GONE);
                        this.lockMask.setVisibility(View.GONE);
                    } else {
                        this.lockIcon.setVisibility(View.VISIBLE);
                        this.lockMask.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                this.lockIcon.setVisibility(View.VISIBLE);
                this.lockMask.setVisibility(View.VISIBLE);
            }
        }else{
            if(null!=countdownView){
                countdownView.stop();
                countdownView.setVisibility(View.GONE);
            }
            this.priceText.setVisibility(View.VISIBLE);
            this.lockIcon.setVisibility(View.GONE);
            this.lockMask.setVisibility(View.GONE);
            // Like the free-gift branch, but here GiftManager's level must be 2 and the gift's
            // gou_liang must be positive. It selects this cell, broadcasts the index, then sets
            // the level to -1.
            if(GiftManager.getInstance().getLevel() == 2 && item.getGou_liang() > 0) {
                if(getAdapter() != null) {
                    getAdapter().setSelectedIndex(pos);
                    itemView.setSelected(getAdapter().getSelectedIndex() == pos);
                }
                BroadcastCenter.getInstance().action("GiftPacketFragment").put("defaultIndex", pos).broadcast();
                GiftManager.getInstance().setLevel(-1);
            }
        }
        // A positive gift level takes the first badge slot, so a level of 3 shows "Lv.3" on the
        // level background. Otherwise the slot is cleared, and the text and image are emptied as
        // well as hidden.
        GiftLevel level = GiftManager.getInstance().findLevelByGiftId(item.getGid());
        if(null != level && level.getGift_level() > 0){
            this.badgeText1.setVisibility(View.VISIBLE);
            this.badgeBg1.setVisibility(View.VISIBLE);
            this.badgeText1.setText("Lv."+ level.getGift_level());
            // Restores the layout colours, because an earlier bind of this view may have set a tag
            // colour on badgeText1.
            this.badgeText1.setTextColor(badgeText1DefaultColors);
            this.badgeBg1.setImageResource(R.drawable.gift_lv_bg);
        }else{
            this.badgeText1.setVisibility(View.GONE);
            this.badgeBg1.setVisibility(View.GONE);
            this.badgeText1.setText("");
            this.badgeBg1.setImageResource(0);
        }
        // The PK marker shows when the item is flagged as PK or when GiftBoardManager lists its
        // id.
        if(null!=item && (item.isPk() || GiftBoardManager.getInstance().containsGift(item.getGid()))){
            if(null!=pkIcon){
                pkIcon.setVisibility(View.VISIBLE);
            }
        }else{
            if(null!=pkIcon){
                pkIcon.setVisibility(View.GONE);
            }
        }
        // When tags is null, the second badge keeps the state of the previous bind. The first
        // badge has already been set by the level step.
        List<GiftTag> tags = item.getTags();
        if(null!=tags){
            if (this.badgeText1.getVisibility() != View.VISIBLE && this.badgeBg1.getVisibility() != View.VISIBLE) {//第一个角标未被等级占用时, tag 依次填入两个角标
                if (tags.size() > 0) {
                    // Only the first badge takes the tag's colour, and the second badge keeps its
                    // layout colour.
                    this.badgeText1.setTextColor(Color.parseColor(tags.get(0).getCol()));
                    this.badgeText1.setText(tags.get(0).getCon());
                    this.badgeText1.setVisibility(View.VISIBLE);
                    this.badgeBg1.setVisibility(View.VISIBLE);
                    ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(tags.get(0).getBg()).getStyleBuilder();
                    imageRequestBuilder.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageRequestBuilder.setAnimate(true);
                    imageRequestBuilder.build().load3(this.badgeBg1);
                } else {
                    this.badgeText1.setVisibility(View.GONE);
                    this.badgeBg1.setVisibility(View.GONE);
                }
                if (tags.size() > 1) {
                    this.badgeText2.setText(tags.get(1).getCon());
                    this.badgeText2.setVisibility(View.VISIBLE);
                    this.badgeBg2.setVisibility(View.VISIBLE);
                    ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(tags.get(1).getBg()).getStyleBuilder();
                    imageRequestBuilder.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageRequestBuilder.setAnimate(true);
                    imageRequestBuilder.build().load3(this.badgeBg2);
                } else {
                    this.badgeText2.setVisibility(View.GONE);
                    this.badgeBg2.setVisibility(View.GONE);
                }
            } else {
                // With the first slot held by the level, only the first tag is shown, in the
                // second slot. For example, level 3 with tags [A, B] shows "Lv.3" and A, and B is
                // not shown.
                if (tags.size() > 0) {
                    this.badgeText2.setText(tags.get(0).getCon());
                    this.badgeText2.setVisibility(View.VISIBLE);
                    this.badgeBg2.setVisibility(View.VISIBLE);
                    ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(tags.get(0).getBg()).getStyleBuilder();
                    imageRequestBuilder.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageRequestBuilder.setAnimate(true);
                    imageRequestBuilder.build().load3(this.badgeBg2);
                } else {
                    this.badgeText2.setVisibility(View.GONE);
                    this.badgeBg2.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Needs bindView to have run, because countdownView and priceText are dereferenced without
     * null checks. Local copies let the callbacks keep the views that were current when the
     * countdown started.
     */
    public void startCountdown(long timer){
        CountdownView countdownView = this.countdownView;
        TextView priceText = this.priceText;
        // A positive time installs the end listener and then starts the countdown. When it ends,
        // the UI thread swaps the countdown for the free-gift text and refreshes the whole
        // adapter, which binds every cell again.
        if(timer > 0) {
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView timerView) {
                    UIHandler.run(() -> {
                        countdownView.setVisibility(View.GONE);
                        priceText.setVisibility(View.VISIBLE);
                        priceText.setText(ResUtil.getString(R.string.gift_view_gift_free_gift));
                        if(getAdapter() != null) {
                            getAdapter().notifyDataSetChanged();
                            getAdapter().notifyReady();
                        }
                    });
                }
            });
            countdownView.start(timer);
        }else{
            // Zero or negative time skips counting. On the UI thread it stops the view, zeroes it,
            // hides it and shows the free-gift text, and it does not notify the adapter.
            UIHandler.run(() -> {
                countdownView.stop();
                countdownView.allShowZero();
                countdownView.setVisibility(View.GONE);
                priceText.setVisibility(View.VISIBLE);
                priceText.setText(ResUtil.getString(R.string.gift_view_gift_free_gift));
            });
        }
    }
}
