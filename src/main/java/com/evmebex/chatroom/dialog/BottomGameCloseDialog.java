/*
 * Shows a confirmation sheet anchored to the bottom of the screen. Its tip text, OK label, OK
 * colour, and the visibility of the cancel button and bottom divider come from public fields that
 * the caller sets before showing it. onCreate picks the style, onCreateView inflates the layout
 * over a transparent window, onViewCreated copies the fields into the views and sizes the
 * background, and onStart stretches the window to screen width at the bottom. OK and cancel clicks
 * go to an ActionListener, and onClick never dismisses the dialog itself.
 */
package com.evmebex.chatroom.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BottomGameCloseDialog extends BasicDialogFragment implements View.OnClickListener {

    public TextView okView,cancelView;
    public RelativeLayout closeView;
    public TextView tipsView;
    public View bottomLine,bgView;

    /**
     * These fields are read only in onViewCreated, so changing them after the view exists shows
     * nothing until the view is built again.
     */
    public String tipsText,okText;

    public boolean showCancel=true;

    public boolean showBottomLine=true;

    public ActionListener listener;

    /**
     * Zero means unset, and onViewCreated then keeps the layout's colour. For that reason a colour
     * whose int value is 0 cannot be applied through this field.
     */
    public int okTextColor;

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getResourceId() {
        return 0;
    }

    @Override
    public String getFragmentTag() {
        return BottomGameCloseDialog.class.getSimpleName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Clearing the window background lets the inflated layout's own background set the sheet's
        // shape.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view= inflater.inflate(R.layout.dialog_bottom_game_close, container);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tipsView= view.findViewById(R.id.tvTips);
        okView= view.findViewById(R.id.tvOk);
        cancelView= view.findViewById(R.id.tvCancel);
        bottomLine= view.findViewById(R.id.vBottomLine);
        bgView =view.findViewById(R.id.viewBg);
        okView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        closeView = view.findViewById(R.id.gameCloseView);
        closeView.setOnClickListener(this);

        tipsView.setText(tipsText);
        okView.setText(okText);
        if(okTextColor!=0){
            okView.setTextColor(okTextColor);
        }

        if(showCancel){

            cancelView.setVisibility(View.VISIBLE);
        }else {

            cancelView.setVisibility(View.GONE);
        }

        if(showBottomLine){

            bottomLine.setVisibility(View.VISIBLE);
        }else {

            bottomLine.setVisibility(View.GONE);
        }

        // The background height follows showCancel: 180dp with the cancel row and 113dp without
        // it. The height is changed in place before the first layout, so it takes effect when the
        // view is first measured.
        if(showCancel){

            bgView.getLayoutParams().height= DensityUtil.dip2px(180);
        }else {

            bgView.getLayoutParams().height=DensityUtil.dip2px(113);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only tvOk and tvCancel reach the listener. A click on gameCloseView matches neither
        // branch and is only tracked, and when listener is null a click is also only tracked.
        if(v.getId()==R.id.tvOk){

            if(listener!=null){
                listener.onOkClick();
            }
        }else if(v.getId()==R.id.tvCancel){

            if(listener!=null){
                listener.onCancelClick();
            }
        }
        // Reports the click to Sensors Data on every path through this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 初始化dialog样式
     */
    public final void initDialogStyle() {
        // Returns early when the fragment has no dialog, such as when it is not being shown as
        // one.
        Dialog dialog = getDialog();
        if (null == dialog) {
            return;
        }
        Window window = dialog.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width comes from DeviceUtils.getScreenWidth() and height is MATCH_PARENT.
        // Gravity.BOTTOM, together with the slide animation style, pins the sheet to the lower
        // edge.
        window.setLayout(DeviceUtils.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogFragmentAnim);
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
    }

    /**
     * Both callbacks run on the UI thread from onClick, and the implementer decides whether to
     * dismiss.
     */
    public interface ActionListener{
        void onOkClick();
        void onCancelClick();
    }

    public void setOkTextColor(int okTextColor) {
        this.okTextColor = okTextColor;
    }
}
