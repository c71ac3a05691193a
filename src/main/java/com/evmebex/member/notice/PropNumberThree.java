/*
 * Shows three props side by side. Each slot has an icon, frame, default frame background, title
 * and looping light animation. init builds a centered horizontal row and finds every slot's views.
 * setData stores the bean and binds slots one to three in order, each reading the list entry at
 * its own index. play() staggers the three slot containers, so it should follow setData. The
 * dialog uses this view only for exactly three props, but each slot checks the list size and stays
 * unbound when its entry is missing.
 */
package com.evmebex.member.notice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 3个道具展示
 */
public class PropNumberThree extends LinearLayout {

    public ImageView ivFrame1, ivFrame2, ivFrame3, ivIcon1, ivIcon2, ivIcon3, ivFrameBg1, ivFrameBg2, ivFrameBg3;
    public TextView tvTitle1, tvTitle2, tvTitle3;
    public ApngImageView apngViewLight1, apngViewLight2, apngViewLight3, apngImageView1, apngImageView2, apngImageView3;
    public RelativeLayout rLayout1, rLayout2, rLayout3;
    /**
     * Shared by the three bind methods; set only through setData.
     */
    public VipPropNoticeBean data;

    public PropNumberThree(Context context) {
        super(context);
        init();
    }

    public PropNumberThree(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PropNumberThree(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(getContext()).inflate(R.layout.prop_item_three, this);
        rLayout1 = findViewById(R.id.rLayout1);
        rLayout2 = findViewById(R.id.rLayout2);
        rLayout3 = findViewById(R.id.rLayout3);
        apngViewLight1 = findViewById(R.id.apngViewLight1);
        apngImageView1 = findViewById(R.id.apngView1);
        tvTitle1 = findViewById(R.id.tvTitle1);
        ivFrame1 = findViewById(R.id.ivFrame1);
        ivIcon1 = findViewById(R.id.ivIcon1);
        ivFrameBg1 = findViewById(R.id.ivFrameBg1);
        apngViewLight2 = findViewById(R.id.apngViewLight2);
        apngImageView2 = findViewById(R.id.apngView2);
        ivFrame2 = findViewById(R.id.ivFrame2);
        ivIcon2 = findViewById(R.id.ivIcon2);
        tvTitle2 = findViewById(R.id.tvTitle2);
        ivFrameBg2 = findViewById(R.id.ivFrameBg2);
        apngViewLight3 = findViewById(R.id.apngViewLight3);
        apngImageView3 = findViewById(R.id.apngView3);
        ivFrame3 = findViewById(R.id.ivFrame3);
        ivIcon3 = findViewById(R.id.ivIcon3);
        tvTitle3 = findViewById(R.id.tvTitle3);
        ivFrameBg3 = findViewById(R.id.ivFrameBg3);

    }

    /**
     * A null entry makes that slot's bind method return without affecting the other slots.
     */
    public void setData(VipPropNoticeBean vipPropNoticeBean) {
        this.data = vipPropNoticeBean;
        bindOneData();
        bindTwoData();
        bindThreeData();
    }

    /**
     * Animates all three containers, even when fewer were bound.
     */
    public void play() {
        View[] views = new View[3];
        views[0] = rLayout1;
        views[1] = rLayout2;
        views[2] = rLayout3;
        ViewAnimations.animateStaggered(views);
    }

    /**
     * Binds entry 0; the title is "name xN" for N above 0 (e.g. "Gem x2"), otherwise just the
     * name. Unlike slots two and three, the icon loads without cross-fade, the frame loads
     * directly, and rLayout1 is made visible explicitly.
     */
    private void bindOneData() {
        if (apngViewLight1 == null) return;
        if (data == null) return;
        if (data.getList().size() > 0) {
            final VipProp vipProp = data.getList().get(0);
            if (vipProp == null) return;
            final int num = vipProp.getNum();
            String title = vipProp.getName();
            tvTitle1.setText(num > 0 ? title + " x" + num : title);
            ImageRequestBuilder iconRequest = ImageManager.loadUrl(vipProp.getIcon()).getStyleBuilder();
            iconRequest.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iconRequest.build().load3(ivIcon1);
            //道具头像框
            ImageManager.loadUrl(vipProp.getFrame()).load(ivFrame1);
            //设置道具背景框
            ImageManager.loadUrl(SourceWrapper.res(R.drawable.icon_frame_default_bg)).load(ivFrameBg1);
            rLayout1.setVisibility(VISIBLE);
            ApngAnimator.playLightLoopApng(apngViewLight1);
        }
    }

    /**
     * Binds entry 1 only when the list holds at least two items; the list itself must be non-null.
     */
    private void bindTwoData() {
        if (rLayout2 == null) return;
        if (data == null) return;
        if (data.getList().size() > 1) {
            final VipProp vipProp = data.getList().get(1);
            if (vipProp == null) return;
            final int num = vipProp.getNum();
            final String title = vipProp.getName();
            tvTitle2.setText(num > 0 ? title + " x" + num : title);
            ImageRequestBuilder iconRequest = ImageManager.loadUrl(vipProp.getIcon()).getStyleBuilder();
            iconRequest.enableCrossFade();
            iconRequest.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iconRequest.build().load3(ivIcon2);
            //头像框
            ImageRequestBuilder frameRequest = ImageManager.loadUrl(vipProp.getFrame()).getStyleBuilder();
            frameRequest.enableCrossFade();
            frameRequest.build().load3(ivFrame2);
            //设置道具背景框
            ImageManager.loadUrl(SourceWrapper.res(R.drawable.icon_frame_default_bg)).load(ivFrameBg2);
            ApngAnimator.playLightLoopApng(apngViewLight2);

        }
    }

    /**
     * Binds entry 2 only when the list holds at least three items, following the same pattern as
     * slot two.
     */
    private void bindThreeData() {
        if (rLayout3 == null) return;
        if (data == null) return;
        if (data.getList().size() > 2) {
            final VipProp vipProp = data.getList().get(2);
            if (vipProp == null) return;
            final int num = vipProp.getNum();
            final String title = vipProp.getName();
            tvTitle3.setText(num > 0 ? title + " x" + num : title);
            ImageRequestBuilder iconRequest = ImageManager.loadUrl(vipProp.getIcon()).getStyleBuilder();
            iconRequest.enableCrossFade();
            iconRequest.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iconRequest.build().load3(ivIcon3);
            //头像框
            ImageRequestBuilder frameRequest = ImageManager.loadUrl(vipProp.getFrame()).getStyleBuilder();
            frameRequest.enableCrossFade();
            frameRequest.build().load3(ivFrame3);
            //设置道具背景框
            ImageManager.loadUrl(SourceWrapper.res(R.drawable.icon_frame_default_bg)).load(ivFrameBg3);
            ApngAnimator.playLightLoopApng(apngViewLight3);
        }
    }

}
