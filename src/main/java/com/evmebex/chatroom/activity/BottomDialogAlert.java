/*
 * Shows a bottom-anchored alert with a title, a subtitle and two buttons, whose texts come from
 * the arguments Bundle that newInstance builds. onCreate sets a title-less full-screen style.
 * onCreateView then makes the window background transparent, inflates the layout and lets
 * initViews bind the views and apply the texts. onStart sizes the window to the display width and
 * 186 dp and anchors it to the bottom. A tap on either button reports a fixed id to the listener
 * from setListener and records the click with the Sensors Data analytics helper, while the
 * remaining lifecycle overrides call super and forward the event to Sensors Data fragment
 * tracking.
 */
package com.evmebex.chatroom.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

/**
 * 显示底部按钮的弹窗
 */
public class BottomDialogAlert extends DialogFragment {

    /**
     * Root of the inflated layout, which onCreateView also returns.
     */
    public View contentView;

    public TextView leftButton;

    public TextView rightButton;

    public TextView titleView;

    public TextView subtitleView;

    /**
     * Held only in this field and not in the arguments, so a fragment the system recreates starts
     * with it null, and button taps then reach only the analytics call.
     */
    public OnAlertClickListener listener;

    /**
     * Has an effect only once a Dialog exists. The width is the full display width in pixels, and
     * the height is a fixed 186 dp converted to pixels by DensityUtil, whatever the content needs.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics outMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            //设置fragment弹出窗的宽高
            window.setLayout(outMetrics.widthPixels, DensityUtil.dip2px(186));
            //设置fragment位于窗口的底部
            window.setGravity(Gravity.BOTTOM);
            //设置fragment窗口弹出和推出时的动画
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    /**
     * setStyle has to run here, before DialogFragment builds its dialog, or the no-title
     * full-screen style would not be applied.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置fragment弹出窗样式
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Clearing the window background lets only the inflated layout's own shape and corners
        // show.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        contentView = inflater.inflate(R.layout.dialog_fragment_alert_layout, container);
        initViews(contentView);
        return contentView;
    }

    /**
     * Runs after super.onStart, by which time DialogFragment has shown the dialog, so the size,
     * gravity and animation set by initDialogStyle reach the shown window.
     */
    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    /**
     * The keys written here must match the ones initViews reads. An empty value leaves the
     * layout's own text in place.
     */
    public static BottomDialogAlert newInstance(String title, String subTitle, String leftText, String rightText) {
        BottomDialogAlert alert = new BottomDialogAlert();
        Bundle bundle = new Bundle();
        bundle.putString("alertTitle", title);
        bundle.putString("alertSubTitle", subTitle);
        bundle.putString("leftBtn", leftText);
        bundle.putString("rightBtn", rightText);
        alert.setArguments(bundle);
        return alert;
    }

    /**
     * Each view lookup is null-checked, so a layout lacking one of the ids still works. Texts are
     * applied only when an arguments Bundle is present.
     */
    public final void initViews(View view) {
        titleView = view.findViewById(R.id.alert_title);
        subtitleView = view.findViewById(R.id.alert_subtitle);
        // 底部按钮左
        leftButton = view.findViewById(R.id.alert_left_btn);
        // Neither button dismisses the dialog, so closing it is left to whoever handles
        // onButtonClick.
        if (leftButton != null) {
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onButtonClick(1);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // 底部按钮右
        rightButton = view.findViewById(R.id.alert_right_btn);
        if (rightButton != null) {
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onButtonClick(0);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Title and left text fall back to "" when their key is missing, while subtitle and
            // right text get no default. For each one, the layout's text is replaced only when
            // StringUtils.isEmpty returns false and the view exists.
            String text = bundle.getString("alertTitle", "");
            String subText = bundle.getString("alertSubTitle");
            String leftText = bundle.getString("leftBtn", "");
            String rightText = bundle.getString("rightBtn");
            if (titleView != null && !StringUtils.isEmpty(text)) {
                titleView.setText(text);
            }
            if (subtitleView != null && !StringUtils.isEmpty(subText)) {
                subtitleView.setText(subText);
            }
            if (leftButton != null && !StringUtils.isEmpty(leftText)) {
                leftButton.setText(leftText);
            }
            if (rightButton != null && !StringUtils.isEmpty(rightText)) {
                rightButton.setText(rightText);
            }
        }
    }

    public void setListener(OnAlertClickListener listener) {
        this.listener = listener;
    }

    /**
     * This and the following overrides keep the super call first and only add Sensors Data
     * tracking of the fragment's visibility and lifecycle.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public interface OnAlertClickListener {
        // 0 right 1 left
        void onButtonClick(int buttonId);
    }
}
