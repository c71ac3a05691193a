/*
 * Renders one cell of the activity gift grid. bindView looks up the item view and its image once,
 * and bindData then runs for each item, so bindView must come first. bindData marks the cell
 * selected when its position equals the adapter's selected index, then loads the gift image from
 * the entity's URL.
 */
package app.gift.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.R;
import com.evmebex.android.lib.utils.StringUtils;

import app.gift.factory.GiftGridAdapter;
import app.image.ImageLoader3;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.main.widget.recycler.controller.ItemViewHolder;

public class GiftActivityViewHolder   implements ItemViewHolder<GiftEntity> {

    public GiftActivityViewHolder(GiftGridAdapter selectionProvider) {
        this.selectionProvider = selectionProvider;
    }

    /**
     * The adapter is asked for the selected index on every bind, so the selected look follows the
     * adapter's current state rather than anything stored in the entity.
     */
    public final GiftGridAdapter selectionProvider;
    public View itemView;

    public ImageView giftImage;

    @Override
    public int getLayoutId() {
        return R.layout.item_gift_activity;
    }

    @Override
    public void bindView(@NonNull View itemView) {
        this.itemView = itemView;
        giftImage = itemView.findViewById(R.id.gift_activity_image);
    }

    @Override
    public void bindData(GiftEntity data, int position) {
        if (data == null) {
            return;
        }
        // For example, with a selected index of 2, only the holder bound at position 2 gets
        // setSelected(true), and every other position gets false.
        boolean checked = (selectionProvider.getSelectedIndex() == position);
        this.itemView.setSelected(checked);
        String sl_http = data.getSl_https();
        // With a null or empty URL no request is made, and the image view is left as the previous
        // bind set it.
        if (!StringUtils.isEmptyOrNullStr(sl_http)) {
            if(giftImage == null) {
                return;
            }
            // FIT_XY stretches the image to fill the view on both axes without keeping its aspect
            // ratio.
            ImageRequestBuilder requestBuilder = ImageManager.loadUrl(sl_http)
                    .getStyleBuilder();
            requestBuilder.setScaleType(ImageView.ScaleType.FIT_XY);
            requestBuilder.setAnimate(true);
            ImageLoader3 loader3 = requestBuilder.build();
            loader3.chain();
            loader3.load3(giftImage);
        }
    }


}
