/*
 * Binds one gift-packet cell in the gift panel. The cell shows a name, a price with an optional
 * icon, a use count, a gift image and an optional badge. bindView caches the child views, and
 * bindData fills them from a GiftEntity. Selection is read through a weak reference to
 * GiftPanelAdapter and also changes the cell content. A selected cell shows the expiry text
 * instead of the name and the animated image instead of the static one.
 */
package app.gift.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.GiftTag;
import com.evmebex.android.gift.R;
import com.evmebex.android.lib.utils.StringUtils;

import app.gift.factory.GiftPanelAdapter;
import app.image.ImageLoader3;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.main.widget.recycler.controller.ItemViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Description : 礼包礼物
 */

public class GiftPacketHolder implements ItemViewHolder<GiftEntity> {

    public View itemView;
    public TextView nameText;
    public TextView priceText;
    public TextView badgeText;
    public TextView packetNumText;
    public ImageView priceIcon;
    public ImageView backgroundImage, normalImage, badgeBg;
    /**
     * Weak, so this holder does not keep the adapter reachable. Once the adapter is collected,
     * getAdapter returns null and bindData leaves the selected state as it was.
     */
    public WeakReference<GiftPanelAdapter> adapterRef = null;

    public GiftPanelAdapter getAdapter() {
        return adapterRef != null ? adapterRef.get() : null;
    }

    /**
     * adapterRef is still null while the constructor runs, so only the final assignment takes
     * effect.
     */
    public GiftPacketHolder (GiftPanelAdapter adapter) {
        if (null != adapterRef) {
            adapterRef.clear();
            adapterRef = null;
        }
        adapterRef = new WeakReference<>(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gift_packet;
    }

    @Override
    public void bindView(@NonNull View itemView) {
        this.itemView = itemView;
        this.nameText = itemView.findViewById(R.id.gift_normal_name);
        this.badgeText = itemView.findViewById(R.id.gift_badge1);
        this.badgeBg = itemView.findViewById(R.id.gift_badge1_bg);
        this.priceText = itemView.findViewById(R.id.gift_normal_price);
        this.priceIcon = itemView.findViewById(R.id.gift_normal_price_icon);
        this.backgroundImage = itemView.findViewById(R.id.gift_background);
        this.normalImage = itemView.findViewById(R.id.gift_normal_image);
        this.packetNumText = itemView.findViewById(R.id.gift_packet_num);
    }

    @Override
    public void bindData(GiftEntity item, int pos) {
        // A null item leaves every view exactly as the previous bind left it.
        if (item == null) return;
        if(getAdapter() != null) {
            // Selection is set before the name and image are chosen, because both branches below
            // read itemView.isSelected().
            itemView.setSelected(getAdapter().getSelectedIndex() == pos);
        }
        // For example, a selected cell whose expired time is non-empty shows that text. An
        // unselected cell, or one with an empty expired time, shows the gift name.
        if(itemView.isSelected() && !TextUtils.isEmpty(item.getExpired_time())){
            nameText.setText(item.getExpired_time());
        }else{
            nameText.setText(item.getName());
        }

        GiftEntity.PriceInfo price_info = item.getPriceInfo();
        if(null!=price_info){
            String text = price_info.getText();
            String icon = price_info.getIcon();
            // The price text decides whether any price is shown at all. With text "100" and an
            // empty icon, the text is visible and the icon is hidden. With empty text, both are
            // hidden whatever the icon is.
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
                if(null!=priceText){
                    priceText.setVisibility(View.VISIBLE);
                    priceText.setText(text);
                }
            }else{
                if(null!=priceIcon){
                    priceIcon.setVisibility(View.GONE);
                }
                if(null!=priceText){
                    priceText.setVisibility(View.GONE);
                }
            }
        }else{
            if(null!=priceIcon){
                priceIcon.setVisibility(View.GONE);
            }
            if(null!=priceText){
                priceText.setVisibility(View.GONE);
            }
        }

        // The use count is prefixed with "x", so 3 is shown as "x3".
        this.packetNumText.setText("x"+item.getPg_use_num());
        // The static image is the default. Only a selected cell with a non-empty animated URL
        // switches to the animated one.
        String url = item.getSl_https();
        if(itemView.isSelected()){
            if(!TextUtils.isEmpty(item.getAnimate_https())){
                url = item.getAnimate_https();
            }
        }

        if(null!=normalImage){
            normalImage.setVisibility(View.VISIBLE);
            // The default gift drawable is shown until the request completes, and FIT_CENTER keeps
            // the image's aspect ratio.
            ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(url).getStyleBuilder();
            imageRequestBuilder.setPlaceholderRes(R.drawable.icon_gift_default);
            imageRequestBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageRequestBuilder.setAnimate(true);
            ImageLoader3 load3 = imageRequestBuilder.build();
            load3.addGiftListener();
            load3.load3(normalImage);
        }
        if(null!=backgroundImage){
            // The background is hidden first, so a recycled cell that showed it for an earlier
            // item does not keep it.
            backgroundImage.setVisibility(View.GONE);
        }
        List<Integer> action_list = item.getActionList();
        // Entries containing code 14 draw the same URL stretched across the background with FIT_XY
        // and hide the centred image.
        if(action_list.contains(14)){
            if(null!=backgroundImage){
                backgroundImage.setVisibility(View.VISIBLE);
                ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(url).getStyleBuilder();
                imageRequestBuilder.setScaleType(ImageView.ScaleType.FIT_XY);
                imageRequestBuilder.setAnimate(true);
                ImageLoader3 load3 = imageRequestBuilder.build();
                load3.addGiftListener();
                load3.load3(backgroundImage);
                if(null!=normalImage){
                    normalImage.setVisibility(View.GONE);
                }
            }
        }

        // When tags is null, the badge views keep whatever visibility and content the previous
        // bind gave them.
        List<GiftTag> tags = item.getTags();
        if(null!=tags){
            if (tags.size() > 0) {
                GiftTag giftTag = tags.get(0);
                // Only the first tag is considered, and the badge appears only when that tag's
                // text equals this fixed string. In that case the tag supplies the text colour,
                // the text and the background image URL.
                if (giftTag != null && !StringUtils.isEmptyOrNullStr(giftTag.getCon())
                        && giftTag.getCon().equals("\u5f39\u5c04")) {
                    badgeText.setTextColor(Color.parseColor(giftTag.getCol()));
                    badgeText.setText(giftTag.getCon());
                    badgeText.setVisibility(View.VISIBLE);
                    badgeBg.setVisibility(View.VISIBLE);
                    ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(giftTag.getBg()).getStyleBuilder();
                    imageRequestBuilder.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageRequestBuilder.setAnimate(true);
                    imageRequestBuilder.build().load3(badgeBg);
                }else{
                    badgeText.setVisibility(View.GONE);
                    badgeBg.setVisibility(View.GONE);
                }

            } else {
                badgeText.setVisibility(View.GONE);
                badgeBg.setVisibility(View.GONE);
            }
        }
    }
}
