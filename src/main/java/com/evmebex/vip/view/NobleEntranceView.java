/*
 * An entrance widget that shows an animated webp from assets with a count badge. setNobleNum
 * stores the raw string, then uses the parsed count to choose the badge visibility, the badge
 * text, the image width and one of three animations. The constructors call init, which inflates
 * the layout and fills both view fields before setNobleNum can use them.
 */
package com.evmebex.vip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.vip.R;

import app.image.ImageRequestBuilder;
import app.image.ImageLoader3;
import app.image.ImageManager;

public class NobleEntranceView extends RelativeLayout {
    public TextView mTvNum;
    public ImageView ivNobleAnim;

    public NobleEntranceView(Context context) {
        this(context, null);
    }
    public String nobleNum;

    public String getNobleNum() {
        return nobleNum;
    }


    public NobleEntranceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NobleEntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_noble_entrance, this, true);
        mTvNum = findViewById(R.id.tv_nobleNum);
        ivNobleAnim = findViewById(R.id.ivNobleAnim);

    }

    /**
     * Examples: a count of 0 or less hides the badge, sets the width to 52dp and loads the plain
     * animation; 5 shows "5" at 52dp with the number animation; 150 shows "99+" at 62dp with the
     * 99 animation. The string is stored even when the views are missing.
     */
    public void setNobleNum(String nobleNum) {
        this.nobleNum = nobleNum;
        if (mTvNum == null || ivNobleAnim == null) {
            return;
        }

        int num = ValueOf.toInt(nobleNum);

        mTvNum.setVisibility(num > 0 ? VISIBLE : GONE);
        // Below 99 the badge shows the caller's original string, not the parsed int.
        mTvNum.setText(num >= 99 ? "99+" : nobleNum + "");

        ivNobleAnim.getLayoutParams().width = DensityUtil.dip2px(num >= 99 ? 62 : 52);

        String assetName = "anim_chat_room_noble.webp";
        if (num > 0 && num < 99) {
            assetName = "anim_chat_room_noble_number.webp";
        } else if (num >= 99) {
            assetName = "anim_chat_room_noble_99_number.webp";
        }
        // SourceWrapper.assets turns the chosen asset name into the address that ImageManager
        // loads.
        String url = SourceWrapper.assets(assetName);

        ImageRequestBuilder requestBuilder = ImageManager.loadUrl(url).getStyleBuilder();
        requestBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader3 imageRequest = requestBuilder.build();
        imageRequest.chain();
        imageRequest.load3(ivNobleAnim);
    }
}
