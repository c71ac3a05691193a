/*
 * Shows a bottom-anchored dialog that explains either the red packet feature or the raffle
 * feature, using text passed in through fragment arguments. createWithContent stores the text
 * under "content" and the origin under "source". onCreateView inflates the layout and makes a tap
 * on the root view close the dialog. onViewCreated reads the arguments back, picks the background
 * and title from the source, and fills a scrollable text view. onStart then styles the window
 * through initDialogStyle, because the dialog's window only exists by that point.
 */
package com.evmebex.android.redpacket.fragment.v2;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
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
import com.evmebex.android.redpacket.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RedPacketExplainFragment extends BasicDialogFragment {

    public View rootView;
    public TextView contentView;
    public TextView placeholderView;
    public RelativeLayout contentLayout;


    /**
     * A from value of 1 selects the red packet look in onViewCreated, and any other value selects
     * the raffle look. Null or empty content makes the dialog dismiss itself once its view is
     * created.
     */
    public static RedPacketExplainFragment createWithContent(String content, int from) {
        RedPacketExplainFragment fragment = new RedPacketExplainFragment();
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putInt("source", from);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public String getFragmentTag() {
        return RedPacketExplainFragment.class.getName();
    }

    @Override
    public int getResourceId() {
        return 0;
    }

    /**
     * 初始化DialogStyle 设置
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window dlgwindow = dialog.getWindow();
            // Display a dimmed layer behind the dialog
            DisplayMetrics blurMetrics = new DisplayMetrics();
            WindowManager.LayoutParams params = dlgwindow.getAttributes();
            params.dimAmount = 0.6f;
            dlgwindow.setAttributes(params);

            // Set width
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(blurMetrics);
            dlgwindow.setLayout(blurMetrics.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);

            dlgwindow.setGravity(Gravity.BOTTOM);
            dlgwindow.setWindowAnimations(R.style.dialogFragmentAnim4Fade);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment only applies setStyle before the
        // dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background means only the layout's own drawables show around the
        // content.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        rootView = inflater.inflate(R.layout.dialog_fragment_red_packet_explain, container);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick (View v){
                // Dismissing without the state check avoids an exception when the tap arrives
                // after the host has saved its state. The click is then passed to analytics
                // tracking.
                RedPacketExplainFragment.this.dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, the defaults of empty text and source 0 apply, which leads to
        // dismissal and the raffle styling.
        String contentData = "";

        int from = 0;
        if (bundle != null) {
            contentData = bundle.getString("content");
            from = bundle.getInt("source");
        }

        // Dismissal is only requested here and the method carries on, so the views below are still
        // looked up and filled.
        if (TextUtils.isEmpty(contentData)) {
            dismissAllowingStateLoss();
        }
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.rel_content);
        placeholderView = (TextView) rootView.findViewById(R.id.tv_explain_placeholder);
        // Source 1 is the red packet variant, and every other value gets the raffle background and
        // title. The title view is null-checked in case the layout lacks it, but contentLayout is
        // used without a check.
        if (from == 1) {
            contentLayout.setBackgroundResource(R.drawable.shape_red_packet_explain_bg);
            if (placeholderView != null) {
                placeholderView.setTextColor(Color.parseColor("#ffffffff"));
                placeholderView.setText("红包功能说明");
            }
        } else {
            contentLayout.setBackgroundResource(R.drawable.shape_raffle_explain_bg);
            if (placeholderView != null) {
                placeholderView.setTextColor(Color.parseColor("#FFFFFF"));
                placeholderView.setText("抽奖功能说明");
            }
        }
        placeholderView = (TextView) rootView.findViewById(R.id.tv_explain_placeholder);
        contentView = (TextView) rootView.findViewById(R.id.tv_content);
        // The scrolling movement method lets long explanation text scroll inside the text view
        // instead of being cut off.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        contentView.setText(contentData);
    }
}
