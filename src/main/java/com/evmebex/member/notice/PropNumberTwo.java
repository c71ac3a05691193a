/*
 * Renders up to two prop entries from a VIP notice side by side, in a centered horizontal row
 * inflated from prop_item_two. init inflates the layout and caches both slots' views. setData
 * stores the bean, then binds slot one from list index 0 and slot two from index 1. Each slot gets
 * a title, an icon, a frame, a fixed background and a looping light animation. play separately
 * runs a staggered entrance on the two slot containers.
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
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.effect.ApngAnimator;

public class PropNumberTwo extends LinearLayout {
    public ApngImageView apngImageView1;   
    public ApngImageView apngViewLight1;
    public RelativeLayout rLayout1;
    public ImageView ivFrameBg1, ivIcon1, ivFrame1;
    public TextView tvTitle1;
    public ApngImageView apngImageView2;
    public ApngImageView apngViewLight2;
    public RelativeLayout rLayout2;
    public ImageView ivFrameBg2, ivIcon2, ivFrame2;
    public TextView tvTitle2;
    /**
     * Last bean passed to setData; both bind methods read it from here rather than taking it as a
     * parameter.
     */
    public VipPropNoticeBean data;

    public PropNumberTwo(Context context) {
        super(context);
        init();
    }

    public PropNumberTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PropNumberTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called by every constructor, so the child views exist as soon as the view is built, whether
     * it is created in code or inflated from XML.
     */
    private void init() {
        //设置方向和对齐方式
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        //根据layout定义View
        LayoutInflater.from(getContext()).inflate(R.layout.prop_item_two, this);
        rLayout1 = (RelativeLayout) findViewById(R.id.rLayout1);
        rLayout2 = (RelativeLayout) findViewById(R.id.rLayout2);
        //光圈
        apngViewLight1 = (ApngImageView) findViewById(R.id.apngViewLight1);
        //主图
        apngImageView1 = (ApngImageView) findViewById(R.id.apngView1);
        //外边框
        ivFrame1 = (ImageView) findViewById(R.id.ivFrame1);
        //道具图标
        ivIcon1 = (ImageView) findViewById(R.id.ivIcon1);
        //道具名称
        tvTitle1 = (TextView) findViewById(R.id.tvTitle1);
        //背景图
        ivFrameBg1 = (ImageView) findViewById(R.id.ivFrameBg1);

        //光圈
        apngViewLight2 = (ApngImageView) findViewById(R.id.apngViewLight2);
        //主图
        apngImageView2 = (ApngImageView) findViewById(R.id.apngView2);
        //外边框
        ivFrame2 = (ImageView) findViewById(R.id.ivFrame2);
        //道具图标
        ivIcon2 = (ImageView) findViewById(R.id.ivIcon2);
        //道具名称
        tvTitle2 = (TextView) findViewById(R.id.tvTitle2);
        //背景图
        ivFrameBg2 = (ImageView) findViewById(R.id.ivFrameBg2);

    }

    private void bindOneData() {
        // Skipped when the first slot's container is not found in the inflated layout.
        if (rLayout1 == null) {
            return;
        }
        // Needs at least one entry; with an empty list the first slot keeps its inflated defaults.
        if (data == null || data.getList().size() <= 0) {
            return;
        }
        VipProp propBean = data.getList().get(0);
        if (propBean == null) {
            return;
        }
        int propNum = propBean.getNum();
        String propName = propBean.getName();
        // A positive count is appended after the name, e.g. name Card with num 3 gives "Card x3";
        // a count of 0 or less shows the name alone.
        tvTitle1.setText((propNum > 0) ? (propName + " x" + propNum) : propName);
        //道具图标
        String icon = propBean.getIcon();
        // The icon uses FIT_CENTER scaling, while the frame request below sets no scale type and
        // keeps the builder's default.
        ImageRequestBuilder request = ImageManager.loadUrl(icon).getStyleBuilder();
        request.build();
        request.setScaleType(ImageView.ScaleType.FIT_CENTER);
        request.build().load3(ivIcon1);

        //道具外边框
        String frame = propBean.getFrame();
        ImageRequestBuilder frameRequest = ImageManager.loadUrl(frame).getStyleBuilder();
        frameRequest.build();
        frameRequest.build().load3(ivFrame1);

        // The background is always the same bundled drawable, whatever the prop.
        ImageManager.loadUrl(SourceWrapper.res(R.drawable.icon_frame_default_bg)).load(ivFrameBg1);

        // Queued with post, so the looping light starts on a later turn of the UI thread instead
        // of inside setData.
        apngViewLight1.post(() -> ApngAnimator.playLightLoopApng(apngViewLight1));
    }

    private void bindTwoData() {
        if (rLayout2 == null) {
            return;
        }
        // Needs at least two entries, so a one-entry list fills only the first slot and leaves
        // this one untouched.
        if (data == null || data.getList().size() <= 1) {
            return;
        }
        VipProp propBean = data.getList().get(1);
        if (propBean == null) {
            return;
        }
        int propNum = propBean.getNum();
        String propName = propBean.getName();
        tvTitle2.setText((propNum > 0) ? (propName + " x" + propNum) : propName);
        //道具图标
        String icon = propBean.getIcon();
        ImageRequestBuilder request = ImageManager.loadUrl(icon).getStyleBuilder();
        request.build();
        request.setScaleType(ImageView.ScaleType.FIT_CENTER);
        request.build().load3(ivIcon2);

        //道具外边框
        String frame = propBean.getFrame();
        ImageRequestBuilder frameRequest = ImageManager.loadUrl(frame).getStyleBuilder();
        frameRequest.build();
        frameRequest.build().load3(ivFrame2);

        ImageManager.loadUrl(SourceWrapper.res(R.drawable.icon_frame_default_bg)).load(ivFrameBg2);

        apngViewLight2.post(() -> ApngAnimator.playLightLoopApng(apngViewLight2));
    }

    /**
     * Runs the staggered entrance on both slot containers, whether or not they were bound.
     */
    public void play() {
        ViewAnimations.animateStaggered(new View[]{rLayout1, rLayout2});
    }

    /**
     * Binds slot one before slot two; each bind checks the list length itself, so a short or empty
     * list leaves later slots as inflated.
     */
    public void setData(VipPropNoticeBean data) {
        this.data = data;
        bindOneData();
        bindTwoData();
    }
}
