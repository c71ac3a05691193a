/*
 * Shows a banner across the top of the screen for a gift sent from one user to another: an image
 * from a URL as background, the sender's name and round avatar on the left, and the receiver's on
 * the right. newInstance packs the gift bean and the URL into the fragment arguments, and
 * onViewCreated reads them back, dismissing at once when the URL is empty. The window takes no
 * focus, and the dialog cannot be cancelled by back or by an outside tap. It closes through
 * destory, which runs from onDestroyView and onDestroy or when the owner calls it. Tapping the
 * background passes the gift's room id to the OnDearGiftClickListener.
 */
package com.evmebex.chatroom.widgets.deargift;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.greendao.model.UserInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;

/**
 * 甜蜜礼物
 */
public class DearGiftDialogView extends BasicDialogFragment {

    public ImageView leftBg;
    public ImageView leftIcon;
    public TextView leftNick;
    public ImageView rightIcon;
    public TextView rightNick;
    public String dearGift;
    /**
     * Stays null when the arguments carry no bean; then names and avatars stay unset and a
     * background tap reports nothing.
     */
    public ChatRoomReceiveGiftBean giftBean = null;

    public static DearGiftDialogView newInstance(ChatRoomReceiveGiftBean notifyBean, String dearGift) {
        DearGiftDialogView dialogFragment = new DearGiftDialogView();
        Bundle args = new Bundle();
        // These keys must match the ones read in onViewCreated.
        args.putParcelable("ChatRoomReceiveGiftBean", notifyBean);
        args.putString("dearGift", dearGift);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public void setOnDearGiftClickListener(OnDearGiftClickListener listener) {
        this.listener = listener;
    }

    public void destory() {
        if (isAdded() || isShowing())
            dismissAllowingStateLoss();
    }


    @Override
    public String getFragmentTag() {
        return DearGiftDialogView.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_deargift_layout;
    }

    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        // Full width and only as tall as the content, pinned to the top by the gravity set next.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Assigning rather than adding to flags leaves FLAG_NOT_FOCUSABLE as the only flag set
        // here; the banner never takes input focus, so key events go to the window below it.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Neither back nor a tap outside closes the banner.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
        Bundle args = null;
        if ((args = getArguments()) != null) {
            giftBean = args.getParcelable("ChatRoomReceiveGiftBean");
            // The empty default makes a missing key behave like an empty URL, which leads to the
            // dismissal below.
            dearGift = args.getString("dearGift", "");
        }
        if (StringUtils.isEmptyOrNullStr(dearGift)) {
            // Returns before any view is looked up, so no click listener or image is set on a
            // dismissed banner.
            dismissAllowingStateLoss();
            return;
        }
        leftBg = findViewById(R.id.dear_left_bg);
        if (leftBg != null) {
            leftBg.setOnClickListener(v -> {
                // Needs both a listener and a gift bean; otherwise the tap is only tracked.
                if (listener != null && giftBean != null) {
                    listener.onRoomClick(giftBean.getRoom_id());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        leftIcon = findViewById(R.id.dear_left_icon);
        leftNick = findViewById(R.id.dear_left_nick);

        rightIcon = findViewById(R.id.dear_right_icon);
        rightNick = findViewById(R.id.dear_right_nick);

        if (leftBg != null && !StringUtils.isEmptyOrNullStr(dearGift)) {
            // dearGift is handed to ImageManager.loadUrl as the background image source.
            ImageRequestBuilder imageRequest = ImageManager.loadUrl(dearGift).getStyleBuilder();
            imageRequest.build().load3(leftBg);
        }

        if(giftBean!=null){
            if(leftNick!=null){
                leftNick.setText(""+giftBean.getSender_name());
            }
            UserInfoBean userLeftInfo = giftBean.getSender();
            if (leftIcon != null && userLeftInfo != null) {
                ImageRequestBuilder imageRequest = ImageManager.loadUrl(userLeftInfo.getAvatar()).getStyleBuilder();
                // asCircle is set on the builder before build, so the loaded avatar is cropped to
                // a circle.
                imageRequest.asCircle();
                imageRequest.build().load3(leftIcon);
            }
            if(rightNick!=null){
                rightNick.setText(""+giftBean.getReceiver_name());
            }
            UserInfoBean userRightInfo = giftBean.getReceiver();
            if (rightIcon != null && userRightInfo != null) {

                ImageRequestBuilder imageRequest = ImageManager.loadUrl(userRightInfo.getAvatar()).getStyleBuilder();
               imageRequest.asCircle();
               imageRequest.build().load3(rightIcon);

            }
        }

    }


    public OnDearGiftClickListener listener = null;

    public interface OnDearGiftClickListener {
        /**
         * Receives the value of the gift bean's getRoom_id.
         */
        void onRoomClick(long hotRoomId);
    }
}
