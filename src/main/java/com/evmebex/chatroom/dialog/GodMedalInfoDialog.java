/*
 * Shows a centered dialog with a title and an image loaded from a URL, which the user closes with
 * its tv_i_see button. newInstance puts the title and image into the fragment arguments.
 * onViewCreated looks up the views and routes the button to onClick. onStart sizes the window and
 * then copies the arguments into those views, dismissing at once if either key is absent. The
 * dialog is not cancelable and consumes back-key events, so neither the back key nor an outside
 * touch closes it.
 */
package com.evmebex.chatroom.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.ImageManager;

public class GodMedalInfoDialog extends BasicDialogFragment {

    /**
     * Returned by getFragmentTag, so every instance reports the same tag.
     */
    public static final String TAG = GodMedalInfoDialog.class.getSimpleName();
    /**
     * Assigned in onViewCreated and null before that, which is why bindData checks them.
     */
    public TextView titleText;
    public ImageView imageView;
    public TextView knowButton;
  
    /**
     * @param title 标题
     * @param image 显示图片
     * @return GodMedalInfoDialog
     */
    public static GodMedalInfoDialog newInstance(String title,  String image) {

        // The values go into the arguments Bundle rather than into fields, so they survive
        // fragment re-creation and are read back in onStart; the keys must match those used there.
        GodMedalInfoDialog mDialog = new GodMedalInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_EXTRA_TITLE", title);
        bundle.putString("KEY_EXTRA_IMAGE", image);
        mDialog.setArguments(bundle);
        return mDialog;
    }

   
    /**
     * Skips any view that has not been found yet, so calling this before onViewCreated does
     * nothing instead of throwing.
     */
    public final void bindData(String title,  String image) {
        if (titleText != null){
            titleText.setText(title);
        }
        if (imageView != null){
            ImageManager.loadUrl(image).load(imageView);
        }
    }

  

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_god_medal_info;
    }


    /**
     * 初始化Dialog的各种属性
     *
     */
    public final void initDialogStyle() {

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Width is the screen width minus 30dp, leaving a margin at the sides; height follows
            // the content. This runs from onStart, when the dialog window exists.
            window.setLayout(DeviceUtils.getScreenWidth() - DensityUtil.dip2px(30.0F), WindowManager.LayoutParams.WRAP_CONTENT);//设置弹出框宽高
            window.setGravity(Gravity.CENTER);//设置弹出框位置
        }
    }

    
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {//使用继承的OnClickListener而不是View.OnClickListener
        // Base click handling runs first. Only tv_i_see dismisses; any other id goes straight on
        // to tracking.
        super.onClick(view);
        final int viewId = view.getId();
        if (viewId == R.id.tv_i_see) {
            dismiss();
        }
        // Every click is reported to Sensors analytics, including the one that dismisses.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

  

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true for KEYCODE_BACK consumes both the down and the up event, so back never
        // closes the dialog; other keys pass through.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
        Bundle bundle = getArguments();
        // Both keys are required, so a dialog built without newInstance has nothing to show and
        // closes itself. A key that is present with a null value still passes this check and
        // reaches bindData.
        if (bundle == null || !bundle.containsKey("KEY_EXTRA_TITLE") || !bundle.containsKey("KEY_EXTRA_IMAGE")) {
            dismiss();
            return;
        }
        bindData(bundle.getString("KEY_EXTRA_TITLE"),bundle.getString("KEY_EXTRA_IMAGE"));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText = (TextView) findViewById(R.id.tv_title_info);
        imageView =(ImageView)findViewById(R.id.iv_image);
        knowButton = (TextView) findViewById(R.id.tv_i_see);
        // Sends the button's taps to onClick above.
        knowButton.setOnClickListener(this);

    }
}
