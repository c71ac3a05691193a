/*
 * Builds one banner row by inflating flipper_item_layout into itself and exposes updateItemLayout,
 * which fills the background, text and combo number from a SendGiftBean. The digit images for the
 * number widget are loaded lazily and cached on the row.
 */
package com.evmebex.android.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.effect.bean.SendGiftBean;
import com.evmebex.android.gift.R;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.widgets.NumberToImageView;

public class FlipperItemlayout extends RelativeLayout {
    public RelativeLayout flipper_bg_layout;
    public TextView userName;
    public NumberToImageView flipper_num;
    public int[] giftNumberResIds;

    public FlipperItemlayout(Context context) {
        super(context);
        init(context);
    }

    public FlipperItemlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlipperItemlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FlipperItemlayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Attached to this view, so the returned view is this layout itself and the lookups below
        // search its inflated children.
        View itemV = mInflater.inflate(R.layout.flipper_item_layout, this, true);
        flipper_bg_layout = (RelativeLayout) itemV.findViewById(R.id.flipper_bg_layout);
        userName = (TextView) itemV.findViewById(R.id.flipper_content);
        flipper_num = (NumberToImageView) itemV.findViewById(R.id.flipper_num);

    }

    public int[] getGiftNumberResIds() {
        // Loads the digit drawable ids once per row and reuses them afterwards.
        if (giftNumberResIds == null || giftNumberResIds.length == 0) {
            giftNumberResIds = ResUtil.getResArray(R.array.number_images);
        }
        return giftNumberResIds;
    }

    public void updateItemLayout(SendGiftBean bean) {
        // A null bean hides the row instead of clearing its fields.
        if (bean == null) {
            this.setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (flipper_bg_layout != null)
            flipper_bg_layout.setBackgroundResource(bean.getGiftImg());
        if (userName != null)
            userName.setText(bean.getContent());
        if (flipper_num != null) { //连击数字显示
            // Digit images are set only once per widget, with a 12dp minimum size.
            if (!flipper_num.isHasNumberImageRes()) {//判断数组图片是否加载
                int min = DensityUtil.dp2px(12);
                flipper_num.setNumberImageResIds(min, getGiftNumberResIds());
            }
            // Shows the send size, with the multiplication mark only when the bean's flag is set.
            flipper_num.showX(bean.getGiftSendSize(), bean.isShowX());

        }

    }


}
