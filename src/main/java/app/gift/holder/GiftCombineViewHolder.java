/*
 * Renders one cell of the combine gift panel and reports taps and long presses to a
 * GiftSelectListener. bindData takes all display state from the entity. isSelect decides the
 * selected look and what the name slot shows. isEditModel, only for a selected entity, swaps the
 * info row for the quantity edit view. Listeners are attached again on every bind. setListener
 * must be called before a tap for it to be reported, because a null listener drops the event.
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
import com.evmebex.android.gift.views.GiftCombineNumEditView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.gift.callback.GiftSelectListener;
import app.gift.factory.GiftPanelAdapter;
import app.image.ImageLoader3;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.main.widget.recycler.controller.ItemViewHolder;

public class GiftCombineViewHolder   implements ItemViewHolder<GiftEntity> {

    public GiftCombineViewHolder(GiftPanelAdapter list) {
    }

    public View itemView;
    public TextView nameText;
    public TextView priceText;
    public TextView numText;
    public ImageView giftImage;

    public LinearLayout infoLayout;
    /**
     * Shown in place of infoLayout only when the entity is both selected and in edit mode.
     */
    public GiftCombineNumEditView editView;

    @Override
    public int getLayoutId() {
        return R.layout.item_gift_combine;
    }

    @Override
    public void bindView(@NonNull View itemView) {
        this.itemView = itemView;
        nameText = itemView.findViewById(R.id.gift_normal_name);
        priceText = itemView.findViewById(R.id.gift_normal_price);
        giftImage = itemView.findViewById(R.id.gift_normal_image);
        numText = itemView.findViewById(R.id.gift_packet_num);
        infoLayout = itemView.findViewById(R.id.container_info);
        editView = itemView.findViewById(R.id.container_edit);

    }

    @Override
    public void bindData(GiftEntity data, int position) {
        if (data == null) {
            return;
        }

        // A selected entity with a non-empty expiry text shows that text in the name slot. An
        // unselected entity, or a selected one with no expiry text, shows its name.
        if (data.isSelect()) {
            if (!TextUtils.isEmpty(data.getExpired_time())) {
                nameText.setText(data.getExpired_time());
            } else {
                nameText.setText(data.getName());
            }
        } else {
            nameText.setText(data.getName());
        }
        priceText.setText(data.getGl_text_2());
        // The count is prefixed with "x", so a use number of 3 is shown as "x3".
        numText.setText("x" + data.getPg_use_num());
        ImageRequestBuilder requestBuilder = ImageManager.loadUrl(data.getSl_https())
                .getStyleBuilder();
        requestBuilder.setBorderColor(R.drawable.icon_gift_default);
        // FIT_CENTER scales the image to fit inside the view while keeping its aspect ratio.
        requestBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader3 loader3 = requestBuilder.build();
        loader3.load3(giftImage);

        // Every branch sets the selected state and the visibility of both the info row and the
        // edit view, so nothing from an earlier bind of this holder carries over to the new item.
        if (data.isSelect()) {
            this.itemView.setSelected(true);
            if (data.isEditModel()) {
                infoLayout.setVisibility(View.GONE);
                editView.setVisibility(View.VISIBLE);
                editView.refresh(data);
            } else {
                infoLayout.setVisibility(View.VISIBLE);
                editView.setVisibility(View.GONE);
            }
        } else {
            this.itemView.setSelected(false);
            infoLayout.setVisibility(View.VISIBLE);
            editView.setVisibility(View.GONE);
        }
        // Listeners are set again on each bind so they capture the current data and position.
        // Returning true consumes the long press, so Android delivers no click on release and
        // onGiftDeselected is not followed by onGiftSelected.
        itemView.setOnLongClickListener(view -> {
            if (listener != null) {
                listener.onGiftDeselected(data, position);
            }
            return true;
        });
        itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onGiftSelected(data, position);
            }
            // The click is reported to the Sensors Data analytics SDK whether or not a listener is
            // set.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        });

    }

    /**
     * Receives selection events from this holder. While it is null, taps only reach the analytics
     * call and long presses are still consumed.
     */
    public GiftSelectListener listener;

    public void setListener(GiftSelectListener listener) {
        this.listener = listener;
    }
}
