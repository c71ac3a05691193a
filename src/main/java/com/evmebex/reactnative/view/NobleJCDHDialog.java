/*
 * A bottom-anchored dialog fragment that shows a description label during an enter animation.
 * newInstance packs the JCTX, screen location and description into arguments. onViewCreated reads
 * them back, binds the views and calls styleRNUpdateData, which shows the layout with a bottom
 * margin chosen by whether a navigation bar exists. onCreateView, onStart and initDialogStyle make
 * the window transparent, undimmed, full-width and cancelable by an outside touch. destory empties
 * and hides the views, then dismisses the dialog.
 */
package com.evmebex.reactnative.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.vip.JCTX;
import com.evmebex.reactnative.R;

public class NobleJCDHDialog extends BasicDialogFragment {

    public int[] location = new int[2];
    public JCTX jctx;
    public String desc;
    public RelativeLayout style4_jcdh_layout;
    public TextView style4_jcdh_name;

    private void hiddenAllViews() {
        // The views stay null until onViewCreated binds them, so destory can run this before the
        // view exists.
        if (style4_jcdh_layout != null) {
            style4_jcdh_layout.setVisibility(View.GONE);
        }
        if (style4_jcdh_name != null) {
            style4_jcdh_name.setVisibility(View.GONE);
        }
    }

    /**
     * Runs from onStart, so the full-width, bottom-gravity layout is applied each time the dialog
     * starts; without a dialog nothing changes.
     */
    private void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams wlp = window.getAttributes();
            // A dim amount of 0 leaves the animation behind the dialog undarkened.
            wlp.dimAmount = 0;
            window.setAttributes(wlp);
        }
    }

    public static NobleJCDHDialog newInstance(JCTX jctx, int[] location, String desc) {
        NobleJCDHDialog fragment = new NobleJCDHDialog();
        Bundle args = new Bundle();

        // Arguments survive fragment recreation, unlike fields set directly; onViewCreated reads
        // these same three keys.
        args.putParcelable("jctx", jctx);
        args.putString("desc", desc);
        args.putIntArray("location", location);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return NobleJCDHDialog.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_noble_jcdh_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View container, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(container, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments the fields keep their defaults: a zero two-element location, and
            // null jctx and desc.
            location = bundle.getIntArray("location");
            jctx = bundle.getParcelable("jctx");
            desc = bundle.getString("desc");
        }

        style4_jcdh_layout = container.findViewById(R.id.style4_jcdh_layout);
        style4_jcdh_name = (TextView) findViewById(R.id.style4_jcdh_name);

        styleRNUpdateData(jctx, 1, desc);
    }

    private void styleRNUpdateData(JCTX jctx, int style, String desc) {
        hiddenAllViews();
        if (style4_jcdh_layout != null) {
            style4_jcdh_layout.setVisibility(View.VISIBLE);

            // The bottom margin is 215dp when a navigation bar is present and 230dp otherwise,
            // converted to pixels by DensityUtil.
            if (DeviceUtils.getNavigationBarHeight(getContext()) > 0) {
                ((RelativeLayout.LayoutParams) style4_jcdh_layout.getLayoutParams()).bottomMargin = DensityUtil.dip2px(215);
            } else {
                ((RelativeLayout.LayoutParams) style4_jcdh_layout.getLayoutParams()).bottomMargin = DensityUtil.dip2px(230);
            }
        }
        // When desc is null or empty, the label stays hidden as hiddenAllViews left it.
        if (style4_jcdh_name != null && !StringUtils.isEmptyOrNullStr(desc)) {
            style4_jcdh_name.setVisibility(View.VISIBLE);
            style4_jcdh_name.setText(desc);
        }
    }

    public void destory() {
        if (style4_jcdh_layout != null) {
            style4_jcdh_layout.removeAllViews();
        }
        hiddenAllViews();

        // dismissAllowingStateLoss lets the dismissal proceed even after the host's state has been
        // saved, which matters because this is called from animation callbacks.
        dismissAllowingStateLoss();
    }
}
