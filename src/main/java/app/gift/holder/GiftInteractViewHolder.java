/*
 * Renders one cell of the interact gift list: title, description, gift image, a regular price with
 * an optional icon, and a promotional flag row with its own price. The selected state comes from
 * the adapter, which is held through a WeakReference so the holder does not keep it alive. If the
 * adapter is gone, the selected flag stays as it was. containsGiftId checks the gift id against
 * the adapter's GiftNewUser id list to decide whether the flag row and price line appear. bindView
 * must run before bindData.
 */
package app.gift.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.R;
import com.evmebex.android.gift.bean.GiftNewUser;
import com.evmebex.android.lib.utils.StringUtils;

import app.gift.factory.GiftNewUserAdapter;
import app.image.ImageLoader3;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.main.widget.recycler.controller.ItemViewHolder;

import java.lang.ref.WeakReference;

public class GiftInteractViewHolder implements ItemViewHolder<GiftEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.item_gift_interact;
    }


    /**
     * Read only through getContext(), which yields null once the adapter has been collected.
     */
    public WeakReference<GiftNewUserAdapter> contextRef = null;

    public GiftInteractViewHolder(GiftNewUserAdapter context) {
        if (this.contextRef != null) {
            contextRef.clear();
            this.contextRef = null;
        }

        this.contextRef = new WeakReference<>(context);
    }

    public View itemView;

    public TextView titleText;

    public TextView descText;

    public TextView priceText;

    public ImageView priceIcon;

    public LinearLayout flagLayout;

    public TextView flagText;

    public ImageView flagIcon;

    public TextView flagPriceText;

    public View priceLine;

    public ImageView bgImage;

    /**
     * Returns the adapter, or null when no reference was set or its referent has been cleared.
     */
    public GiftNewUserAdapter getContext() {
        if (contextRef != null) {
            return contextRef.get();
        } else {
            return null;
        }
    }

    @Override
    public void bindView(@NonNull View itemView) {
        this.itemView = itemView;
        titleText = itemView.findViewById(R.id.gift_interact_title);
        descText = itemView.findViewById(R.id.gift_interact_desc);
        priceText = itemView.findViewById(R.id.gift_interact_price);
        priceIcon = itemView.findViewById(R.id.gift_interact_price_icon);

        flagLayout = itemView.findViewById(R.id.gift_interact_flag_view);
        flagText = itemView.findViewById(R.id.gift_interact_flag);
        flagIcon = itemView.findViewById(R.id.gift_interact_flag_price_icon);
        flagPriceText = itemView.findViewById(R.id.gift_interact_flag_price);
        priceLine = itemView.findViewById(R.id.gift_interact_price_line);
        bgImage = itemView.findViewById(R.id.gift_normal_image);

    }

    @Override
    public void bindData(GiftEntity data, int position) {
        if (data == null) {
            return;
        }
        // When the adapter is unavailable, setSelected is skipped, and the selected state from the
        // previous bind of this view remains.
        if (getContext() != null) {
            this.itemView.setSelected(getContext().getSelectedIndex() == position);
        }

        String sl_http = data.getSl_https();
        // This relies on setSelected having run just above. A selected cell with an animation URL
        // loads the animated image, and any other cell loads the static one.
        if (itemView.isSelected() && !TextUtils.isEmpty(data.getAnimate_https())) {
            sl_http = data.getAnimate_https();
        }

        // findViewById returns null when the layout has no view with that id, which is what the
        // null checks here and below guard against.
        if (bgImage != null) {
            bgImage.setVisibility(View.VISIBLE);

            ImageRequestBuilder requestBuilder = ImageManager.loadUrl(sl_http)
                    .getStyleBuilder();
            requestBuilder.setBorderColor(R.drawable.icon_gift_default);
            requestBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER);
            requestBuilder.setAnimate(true);
            ImageLoader3 loader3 = requestBuilder.build();
            loader3.chain();
            loader3.load3(bgImage);
        }

        titleText.setText(data.getName());
        descText.setText(data.getGl_text_2());
        GiftEntity.PriceInfo priceInfo = data.getPriceInfo();
        // With no PriceInfo, none of the flag or price views is touched, so they keep whatever
        // visibility and text an earlier bind of this holder gave them.
        if (priceInfo != null) {

            // containsGiftId dereferences getContext() without a check, so this call needs the
            // adapter to still be reachable.
            boolean containsGiftId = containsGiftId(data.getGid());

            if (containsGiftId) {
                if (flagLayout != null)
                    flagLayout.setVisibility(View.VISIBLE);
                if (priceLine != null)
                    priceLine.setVisibility(View.VISIBLE);
                flagText.setText(priceInfo.getDesc());

                // The flag row reuses the same icon as the regular price, paired with the
                // new-price text instead of the regular text.
                String newIcon = priceInfo.getIcon();
                if (!StringUtils.isEmptyOrNullStr(newIcon)) {
                    if (flagIcon != null) {
                        flagIcon.setVisibility(View.VISIBLE);
                        ImageRequestBuilder requestBuilder = ImageManager.loadUrl(newIcon)
                                .getStyleBuilder();
                        requestBuilder.setAnimate(true);
                        ImageLoader3 loader3 = requestBuilder.build();
                        loader3.load3(flagIcon);
                    }
                } else {
                    if (flagIcon != null)
                        flagIcon.setVisibility(View.GONE);
                }
                flagPriceText.setText(priceInfo.getNewText());
            } else {
                if (flagLayout != null)
                    flagLayout.setVisibility(View.GONE);
                if (priceLine != null)
                    priceLine.setVisibility(View.GONE);
            }


            // The text decides whether the regular price shows, and the icon appears only
            // alongside text. For example, text present with no icon shows the text and hides the
            // icon. Empty text hides both, whatever the icon value.
            String text = priceInfo.getText();
            String icon = priceInfo.getIcon();
            if (!StringUtils.isEmptyOrNullStr(text)) {
                if (!StringUtils.isEmptyOrNullStr(icon)) {
                    if (priceIcon != null) {
                        priceIcon.setVisibility(View.VISIBLE);

                        ImageRequestBuilder requestBuilder = ImageManager.loadUrl(icon)
                                .getStyleBuilder();
                        requestBuilder.setAnimate(true);
                        ImageLoader3 loader3 = requestBuilder.build();
                        loader3.load3(priceIcon);
                    }
                } else {
                    if (priceIcon != null)
                        priceIcon.setVisibility(View.GONE);
                }
                priceText.setVisibility(View.VISIBLE);
                priceText.setText(text);
            } else {
                if (priceIcon != null)
                    priceIcon.setVisibility(View.GONE);
                if (priceText != null)
                    priceText.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Does a linear scan of the new-user gift ids and returns false when the new-user data or its
     * id list is null or empty. longValue() is compared because == on two boxed Long values
     * compares identity, which fails outside the cached range of -128 to 127. A null gift_id, or a
     * null entry in the list, throws on unboxing.
     */
    public final boolean containsGiftId(Long gift_id) {
        GiftNewUser newUser = getContext().getNewUser();
        if (newUser == null || newUser.getGift_id() == null || newUser.getGift_id().size() == 0) {
            return false;
        }
        boolean typeStatus = false;
        for (Long id : newUser.getGift_id()) {
            if (id.longValue() == gift_id.longValue()) {
                // The scan stops at the first match, so duplicate ids in the list do not change
                // the result.
                typeStatus = true;
                break;
            }
        }
        return typeStatus;

    }
}
