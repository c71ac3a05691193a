/*
 * Compound view that shows a quick-order user's avatar, name, sex badge, age and unit price. Every
 * constructor inflates the layout into the view itself, and the view stays hidden until initView
 * receives a non-null bean. A null bean leaves the view as it was. initView looks up its child
 * views on each call, so it can be called again to show another user.
 */
package com.evmebex.pay.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.replay.entity.QuickGodOrderBean;
import com.evmebex.pay.R;
import com.evmebex.widgets.imageview.CircleImageView;

import app.image.ImageRequestBuilder2;
import app.image.ImageManager;

public class QuickOrderPayView extends LinearLayout {

    public QuickOrderPayView(Context context) {
        super(context);
        init(context);
    }

    public QuickOrderPayView(Context context,
                AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuickOrderPayView(Context context,
                AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        //快捷约用户头像等
        LayoutInflater.from(context).inflate(R.layout.layout_quick_order_pay_view, this);
        setVisibility(GONE);
    }

    public void initView(QuickGodOrderBean quickBean) {
        if (quickBean == null) {
            return;
        }

        setVisibility(VISIBLE);

        CircleImageView ivTagIcon = findViewById(R.id.iv_tag_icon);
        TextView tvName = findViewById(R.id.tv_name);
        RelativeLayout mSexBackground = findViewById(R.id.mRel_sex);
        ImageView mImgSex = findViewById(R.id.img_sex);
        TextView tvAge = findViewById(R.id.tv_age);
        TextView tvPrice = findViewById(R.id.tv_price);

        ImageRequestBuilder2 builder2 = ImageManager.loadUrl(quickBean.getAvatar());
        // The avatar request is keyed by the user id.
        builder2.setKey(String.valueOf(quickBean.getId()));
        builder2.load(ivTagIcon);

        tvName.setText(quickBean.getUsername());

        Drawable drawableSex;
        Drawable sex;
        // Sex 2 picks the female icon and background; any other value, including 0, gets the male
        // pair.
        if (2 == quickBean.getSex()) {//2 女
            drawableSex = ResUtil.getDrawable(getContext(), R.drawable.icon_master_female);
            sex = ResUtil.getDrawable(getContext(), R.drawable.chat_room_woman_bg);
        } else {
            drawableSex = ResUtil.getDrawable(getContext(), R.drawable.icon_master_male);
            sex = ResUtil.getDrawable(getContext(), R.drawable.chat_room_male_bg);
        }
        mImgSex.setImageDrawable(drawableSex);
        mSexBackground.setBackground(sex);

        // Age 0 hides the age label rather than showing 0.
        if (quickBean.getAge() == 0) {
            tvAge.setVisibility(GONE);
        } else {
            tvAge.setVisibility(VISIBLE);
            tvAge.setText(quickBean.getAge() + "");
        }

        // The unit price string is shown as given, with no conversion.
        tvPrice.setText(quickBean.getUnit_price());
    }
}
