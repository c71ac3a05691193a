/*
 * Shows the box-gift animation in a full-screen dialog whose window is transparent and undimmed,
 * so the chat room stays visible behind it. Callers create it with newInstance, may register an
 * OnGiftClickListener, and reach the GiftAnimLayout through getGiftAnimLayout once onViewCreated
 * has looked it up. A tap on the container notifies the listener first and then calls destory.
 * destory empties and drops the animation layout and then dismisses the dialog. onDestroy also
 * runs destory, so this teardown happens even when nobody taps.
 */
package com.evmebex.chatroom.widgets.boxgif;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.evmebex.android.gift.anim.GiftAnimLayout;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 开宝箱礼物动画展示界面
 */
public class BoxGiftDialogView extends BasicDialogFragment {

    /**
     * Null until onViewCreated finds it, and null again after destory, so getGiftAnimLayout can
     * return null.
     */
    public GiftAnimLayout giftAnimLayout;
    public RelativeLayout giftAnimLayoutContainer;

    public GiftAnimLayout getGiftAnimLayout() {
        return giftAnimLayout;
    }

    public static BoxGiftDialogView newInstance() {
        BoxGiftDialogView dialogFragment = new BoxGiftDialogView();
        return dialogFragment;
    }

    /**
     * Can run more than once: a later call finds giftAnimLayout already null and skips the
     * clearing, and dismissal happens only while the fragment is added or its dialog is showing.
     */
    public void destory() {
        if (giftAnimLayout != null) {
            giftAnimLayout.removeAllViews();
            giftAnimLayout = null;
        }
        // dismissAllowingStateLoss does not throw when the fragment state has already been saved,
        // which matters because this also runs from onDestroy.
        if (isAdded() || isShowing())
            dismissAllowingStateLoss();
    }


    @Override
    public String getFragmentTag() {
        return BoxGiftDialogView.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_boxgift_anim_layout;
    }

    /**
     * Returns without change when there is no dialog; otherwise stretches the window over the
     * whole screen and sets dimAmount to zero so nothing behind it is darkened.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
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
    public void onDestroy() {
        super.onDestroy();
        destory();
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        giftAnimLayout = findViewById(R.id.giftAnimLayout);
        giftAnimLayoutContainer = findViewById(R.id.giftAnimLayoutContaner);
        giftAnimLayoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The listener runs before destory, while giftAnimLayout is still set.
                if(listener!=null){
                    listener.onGiftClick();
                }
                destory();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }


    /**
     * When null, a tap on the container only closes the dialog.
     */
    public OnGiftClickListener listener = null;

    public void setListener(OnGiftClickListener listener) {
        this.listener = listener;
    }

    public interface OnGiftClickListener {
        void onGiftClick();
    }

}
