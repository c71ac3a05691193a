/*
 * Shows one prop entry of a VIP notice as a single tile inflated from prop_view. init caches the
 * title, icon, frame, background and light views once per construction. bindData then fills them
 * from the list entry at the given index.
 */
package com.evmebex.member.notice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.vip.VipProp;
import com.evmebex.android.vip.VipPropNoticeBean;
import com.evmebex.apng.apngimageview.ApngImageView;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.effect.ApngAnimator;

public class PropViewLayout extends RelativeLayout {
    public ApngImageView apngView;
    public ApngImageView apngViewLight;
    public ImageView ivFrameBg;
    public ImageView ivIcon;
    public ImageView ivFrame;
    public TextView tvTitle;

    public PropViewLayout(Context context) {
        super(context);
        init();
    }

    public PropViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PropViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors, so the child views exist however the view is created.
     */
    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.prop_view,this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        //光动画
        apngViewLight = (ApngImageView) findViewById(R.id.apngViewLight);
        //本体动画
        apngView = (ApngImageView) findViewById(R.id.apngView);
        //边框
        ivFrame = (ImageView) findViewById(R.id.ivFrame);
        //道具图标
        ivIcon = (ImageView) findViewById(R.id.ivIcon);
        //边框背景图
        ivFrameBg = (ImageView) findViewById(R.id.ivFrameBg);
    }

    /**
     * Expects a non-null bean. An index at or beyond the list size leaves the tile untouched,
     * including its visibility, so a caller that wants it hidden must hide it. E.g. with two
     * entries, index 1 binds the second entry and index 2 does nothing.
     */
    public void bindData(int index, VipPropNoticeBean data) {
        if (index < data.getList().size()) {
            setVisibility(VISIBLE);
            VipProp propBean = data.getList().get(index);
            int propNum = propBean.getNum();
            String propName = propBean.getName();
            // Shows "name xN" only for a positive count; otherwise the name alone.
            tvTitle.setText((propNum > 0) ? (propName + " x" + propNum) : propName);
            //道具图标
            String icon = propBean.getIcon();
            ImageRequestBuilder request = ImageManager.loadUrl(icon).getStyleBuilder();
            request.build();
            request.setScaleType(ImageView.ScaleType.FIT_CENTER);
            request.build().load3(ivIcon);

            //道具外边框
            String frame = propBean.getFrame();
            ImageRequestBuilder frameRequest = ImageManager.loadUrl(frame).getStyleBuilder();
            frameRequest.build();
            frameRequest.build().load3(ivFrame);

            ImageManager.loadUrl(SourceWrapper.res(R.drawable.icon_frame_default_bg)).load(ivFrameBg);

            // Starts the light loop immediately rather than queuing it with post.
            ApngAnimator.playLightLoopApng(apngViewLight);
        }

    }
}
