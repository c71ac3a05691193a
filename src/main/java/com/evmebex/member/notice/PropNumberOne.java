/*
 * Shows a single prop: its name and count, icon, frame, a default frame background and a looping
 * light animation. The view starts transparent. setData fills it from the first list entry, and
 * play() runs the staggered animation on the whole view. The dialog adds it to the container
 * before calling setData and then play.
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

import app.animation.ViewAnimations;
import app.effect.ApngAnimator;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

/**
 * 单个道具展示
 */
public class PropNumberOne extends RelativeLayout {

    public ImageView ivFrame, ivIcon, ivFrameBg;
    public TextView tvTitle;
    public ApngImageView apngViewLight, apngImageView;
    public VipPropNoticeBean data;

    public PropNumberOne(Context context) {
        super(context);
        init(context);
    }

    public PropNumberOne(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PropNumberOne(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.prop_item_one, this);
        // Stays transparent until play() animates it in.
        setAlpha(0F);
        setVisibility(VISIBLE);
        ivFrameBg = findViewById(R.id.ivFrameBg);
        apngViewLight = findViewById(R.id.apngViewLight);
        apngImageView = findViewById(R.id.apngView);
        ivIcon = findViewById(R.id.ivIcon);
        ivFrame = findViewById(R.id.ivFrame);
        tvTitle = findViewById(R.id.tvTitle);
    }

    public void setData(VipPropNoticeBean vipPropNoticeBean) {
        this.data = vipPropNoticeBean;
        bindOneData();
    }

    public void play() {
        ViewAnimations.animateStaggered(this);
    }

    /**
     * Needs a non-null list, and returns early when the inflated layout has no APNG view. Only
     * entry 0 is read. Title example: name "Rose" with num 3 gives "Rose x3"; with num 0 or less
     * only the name shows.
     */
    private void bindOneData() {
        if (apngImageView == null) return;
        if (data == null) return;
        if (data.getList().size() > 0) {
            final VipProp vipProp = data.getList().get(0);
            if (vipProp == null) return;
            final int num = vipProp.getNum();
            String title = vipProp.getName();
            tvTitle.setText(num > 0 ? title + " x" + num : title);
            //道具icon
            ImageRequestBuilder iconRequest = ImageManager.loadUrl(vipProp.getIcon()).getStyleBuilder();
            iconRequest.enableCrossFade();
            iconRequest.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iconRequest.build().load3(ivIcon);
            //头像框
            ImageRequestBuilder frameRequest = ImageManager.loadUrl(vipProp.getFrame()).getStyleBuilder();
            frameRequest.enableCrossFade();
            frameRequest.build().load3(ivFrame);
            //设置道具背景框
            ImageManager.loadUrl(SourceWrapper.res(R.drawable.icon_frame_default_bg)).load(ivFrameBg);
            ApngAnimator.playLightLoopApng(apngViewLight);
        }

    }

}
