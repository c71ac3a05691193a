/*
 * Shows a centered dialog announcing props the user received, built from a VipPropNoticeBean
 * passed in the fragment arguments. newInstance stores the bean under "propNotice". onViewCreated
 * reads it back, wires the close, backdrop and "check now" clicks and sizes the background, then
 * calls bindData. bindData sets the title and background drawable and hands the item count to
 * showPropView. showPropView gives one, two or three props their own dedicated views and sends any
 * other count to the scrolling list. On dismiss the listener is told first, then releaseViews
 * drops the cached item views and stops the list's auto-scroll.
 */
package com.evmebex.member.notice;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.vip.VipPropNoticeBean;
import com.evmebex.android.vip.VipPropScheme;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.core.effect.player.EffectManager;
import app.image.ImageManager;
import app.social.control.ModuleHolder;

/**
 * 道具通知弹窗
 **/
public class PropNoticeDialog extends BasicDialogFragment {
    /**
     * Holds one prop layout at a time; showPropView clears it before adding a different one.
     */
    public RelativeLayout container;//装内容区的容器
    /**
     * Optional callback, fired from onDismiss before the item views are released.
     */
    public DismissListener dismissListener;
    public ImageView bgImageView, closeView;
    public TextView checkNowView, titleView;
    public PropNumberTwo propNumberTwo;//2个道具的布局
    public PropNumberThree propNumberThree;//3个道具的布局
    public PropNumberList propNumberList;//4个以上道具的布局
    /**
     * Size of the notice list, set in onViewCreated; it picks the layout in showPropView and the
     * long or short background (long when above 3).
     */
    public int propCount;
    public VipPropNoticeBean propNotice;//弹窗展示数据

    /**
     * Fragment arguments are kept when the fragment is recreated, so the bean goes there;
     * onViewCreated reads it back under the same "propNotice" key.
     */
    public static PropNoticeDialog newInstance(VipPropNoticeBean vipPropNoticeBean) {
        PropNoticeDialog fragment = new PropNoticeDialog();
        Bundle args = new Bundle();
        args.putParcelable("propNotice", vipPropNoticeBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_dialog_member_notice;
    }

    /**
     * Called from onDismiss. Clearing the two- and three-prop references makes a later
     * showPropView build them afresh; the list view needs destroy() so its handler stops posting
     * scroll steps.
     */
    public void releaseViews() {
        if (propNumberTwo != null) {
            propNumberTwo = null;
        }
        if (propNumberThree != null) {
            propNumberThree = null;
        }
        if (propNumberList != null) {
            propNumberList.destroy();
            propNumberList = null;
        }
    }

    /**
     * Skips the call when the container is missing or already empty.
     */
    public void removeContainerViews() {
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
        }
    }

    /**
     * Runs from onStart, once the dialog exists. With outside-touch cancel off, only the close
     * button, the translucent backdrop view or the check-now link close it.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Must run after onViewCreated has found titleView and bgImageView and set propCount. A null
     * notice, an empty type or an unrecognised type all get the default title. Example: propCount
     * 5 loads the long background, and showPropView(5) takes the list branch.
     */
    public final void bindData() {
        if (propNotice == null || StringUtils.isEmpty(propNotice.getType())) {
            titleView.setText("获得道具");//默认标题
        } else {
            switch (propNotice.getType()) {
                case "gouliang":
                    titleView.setText("获得狗粮");
                    break;
                case "mall":
                    titleView.setText("购买成功");
                    break;
                default:
                    titleView.setText("获得道具");//默认标题
                    break;
            }
        }
        ImageManager.loadResource(propCount > 3
                ? R.drawable.bg_dialog_fragment_prop_long : R.drawable.bg_dialog_fragment_prop_short)
                .load(bgImageView);
        showPropView(propCount);
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Makes the window background transparent so only the layout's own background image shows;
     * getDialog() must be non-null here, which holds when the fragment is shown as a dialog.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because setStyle has to be applied before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
        releaseViews();
    }

    @Override
    public String getFragmentTag() {
        return "PropNoticeDialog";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        container = view.findViewById(R.id.container);
        bgImageView = view.findViewById(R.id.img_bg);
        closeView = view.findViewById(R.id.img_close);
        checkNowView = view.findViewById(R.id.tvCheckNow);
        titleView = view.findViewById(R.id.tv_title);
        // A missing bean or a bean without a list closes the dialog at once, so everything below
        // can treat getList() as non-null.
        propNotice = getArguments().getParcelable("propNotice");
        if (propNotice == null) {
            dismissAllowingStateLoss();
            return;
        }
        if (propNotice.getList() == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The translucent backdrop works as a manual tap-to-close, because outside touches are
        // turned off in initDialogStyle.
        view.findViewById(R.id.vTranslucentBg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        propCount = propNotice.getList() == null ? 0 : propNotice.getList().size();
        // Without a scheme the link keeps its layout text and gets no click handler.
        if (propNotice.getScheme() != null) {
            final VipPropScheme vipPropScheme = propNotice.getScheme();
            checkNowView.setText(vipPropScheme.getContent());
            checkNowView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            checkNowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String targetUrl = vipPropScheme.getjUrl();
                    if (!StringUtils.isEmptyOrNullStr(targetUrl) && targetUrl.startsWith("evmebex://")) {
                        if (propNotice != null && !StringUtils.isEmptyOrNullStr(propNotice.getType())) {
                            switch (propNotice.getType()) {
                                case "mall":
                                    int start = targetUrl.indexOf("result=") + "result=".length();
                                    String jsonString = targetUrl.substring(start);
                                    ModuleHolder.getInstance().getUserModule().sendEvent("nativeToRNEvent", jsonString);
                                    break;
                                default:
                                    ModuleHolder.getInstance().getGiftModule().showGiftDialog(getContext(), targetUrl);
                                    break;
                            }
                        }
                        // The effect player is released only when a link was handled, and before
                        // the dialog closes.
                        EffectManager.getInstance().release();
                    }
                    dismissAllowingStateLoss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Uses the same propCount > 3 split as the drawable chosen in bindData, so the image
        // height matches the long or short background.
        bgImageView.getLayoutParams().height = ResUtil.getDimens(propCount > 3
                ? R.dimen.lyg_member_notice_long_dp : R.dimen.lyg_member_notice_short_dp);
        bindData();
    }

    /**
     * A null context means the fragment is detached, so nothing is built.
     */
    public void showPropView(int propCount) {
        if (getContext() == null) return;
        switch (propCount) {
            // The one-prop view is built inside the delayed task and never cached, so each call
            // clears the container and adds a fresh view 150 ms later. The context is checked
            // again in case the dialog closed during the delay.
            case 1:
                removeContainerViews();
                UIHandler.create().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) return;
                        PropNumberOne propNumberOne = new PropNumberOne(getContext());
                        container.addView(propNumberOne);
                        propNumberOne.setData(propNotice);
                        propNumberOne.play();
                    }
                }, 150);
                break;
            case 2:
                // Two- and three-prop views are created once and reused; calling again with the
                // same count only replays the animation.
                if (propNumberTwo == null) {
                    removeContainerViews();
                    propNumberTwo = new PropNumberTwo(getContext());
                    container.addView(propNumberTwo);
                    propNumberTwo.setData(propNotice);
                    // addView gives the child RelativeLayout parameters from the container; these
                    // are then stretched to fill it, with 25 dp side margins.
                    if (propNumberTwo.getLayoutParams() != null
                            && propNumberTwo.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) propNumberTwo.getLayoutParams();
                        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.leftMargin = DensityUtil.dip2px(25.0F);
                        layoutParams.rightMargin = DensityUtil.dip2px(25.0F);
                    }
                }
                if (propNumberTwo != null) {
                    UIHandler.create().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // releaseViews may have cleared the field during the 150 ms delay.
                            if (propNumberTwo == null) return;
                            propNumberTwo.play();
                        }
                    }, 150);
                }
                break;
            case 3:
                if (propNumberThree == null) {
                    removeContainerViews();
                    propNumberThree = new PropNumberThree(getContext());
                    container.addView(propNumberThree);
                    propNumberThree.setData(propNotice);
                    if (propNumberThree.getLayoutParams() != null
                            && propNumberThree.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) propNumberThree.getLayoutParams();
                        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.leftMargin = DensityUtil.dip2px(25.0F);
                        layoutParams.rightMargin = DensityUtil.dip2px(25.0F);
                    }
                }
                if (propNumberThree != null) {
                    UIHandler.create().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (propNumberThree == null) return;
                            propNumberThree.play();
                        }
                    }, 150);
                }
                break;
            // Covers 0 and any count above 3. With 0, the list's bindData stops at its empty-list
            // check and leaves an empty list view. With 12 props, the list shows the first 10.
            default:
                try {
                    UIHandler.create().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getContext() == null) return;
                            removeContainerViews();
                            propNumberList = new PropNumberList(getContext());
                            container.addView(propNumberList);
                            propNumberList.bindData(propNotice);
                        }
                    }, 150);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * onDismiss calls this on every dismissal, whichever control closed the dialog.
     */
    public interface DismissListener {
        void onDismissed();
    }

}
