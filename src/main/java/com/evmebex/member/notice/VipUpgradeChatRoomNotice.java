/*
 * Shows a full-screen, transparent-background VIP upgrade notice for a chat room, built from a
 * VipLevelTipBean passed in through fragment arguments by create(). When the view is created it
 * loads the level image and the round avatar, and colours highlighted words in the message text.
 * It then starts an RxTimer that dismisses the dialog once its delay completes. The timer is
 * shared by the image callback and the lifecycle hooks, and cancelTimer() stops it so a dismissed
 * or destroyed dialog is not dismissed again.
 */
package com.evmebex.member.notice;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.common.entity.HighLight;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.vip.VipLevelTipBean;

import app.image.DrawableCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import com.evmebex.android.lib.utils.StringUtils;

import java.util.List;

/**
 * Vip升级Dialog
 *
 */
public class VipUpgradeChatRoomNotice extends BasicDialogFragment {

    public ImageView levelIcon;
    public ImageView userIcon;
    public TextView nickView;
    public VipLevelTipBean tipBean = null;
    public RxTimer timer = null;

    /**
     * The bean travels in the arguments Bundle under "vipLevelTipBean", the same key onViewCreated
     * reads, so the two strings must stay in step.
     */
    public static VipUpgradeChatRoomNotice create(VipLevelTipBean bean) {
        VipUpgradeChatRoomNotice dialog = new VipUpgradeChatRoomNotice();
        Bundle bundle = new Bundle();
        bundle.putParcelable("vipLevelTipBean", bean);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getResourceId() {
        return R.layout.vip_upgrade_room_layout;
    }

    /**
     * Runs from onStart because the dialog's window exists by then; sizes it to the screen width
     * and full height, and keeps taps outside from closing it so only the timer or code dismisses
     * it.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null ) {
            Window window = dialog.getWindow();
            window.setLayout(DeviceUtils.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NORMAL;
        setStyle(style, R.style.FullSreenDialogTheme);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assumes the fragment is shown as a dialog; getDialog() would be null otherwise and this
        // line would throw.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Stops the pending auto-dismiss before the view goes away, so its complete() does not act
        // on a torn-down fragment.
        cancelTimer();
        super.onDestroyView();
        LogUtils.e("onDestroyView====================>");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Both onDismiss and onDestroyView call this, which is harmless because cancelTimer clears
        // the field after the first cancel.
        cancelTimer();
        super.onDismiss(dialog);
        LogUtils.e("onDismissListener====================>");
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments tipBean stays null: no images load, the nick text is hidden, and the
        // timer still dismisses the dialog.
        if (bundle != null) {
            tipBean = bundle.getParcelable("vipLevelTipBean");
        }
        levelIcon = (ImageView) findViewById(R.id.vip_room_level_icon);
        if (tipBean!=null && !StringUtils.isEmpty(tipBean.getImg()))
        {
            ImageRequestBuilder requestBuilder = ImageManager.loadUrl(tipBean.getImg()).getStyleBuilder();
            requestBuilder.setPlaceholder(1);
            // If the level image loads, the auto-dismiss timer is cancelled; if the callback
            // reports the placeholder instead, the timer is cancelled and the dialog closes at
            // once.
            requestBuilder.build().load2(levelIcon,new DrawableCallback(){
                @Override
                public void onLoaded(Drawable drawable) {
                    super.onLoaded(drawable);
                    cancelTimer();
                }

                @Override
                public void onPlaceholder(Drawable drawable) {
                    super.onPlaceholder(drawable);
                    cancelTimer();
                    dismissAllowingStateLoss();
                }
            });
        }
        userIcon = (ImageView) findViewById(R.id.vip_room_user_icon);
        if (tipBean!=null && !StringUtils.isEmpty(tipBean.getAvatar()))
        {
            ImageRequestBuilder requestBuilder = ImageManager.loadUrl(tipBean.getAvatar()).getStyleBuilder();
            requestBuilder.asCircle();
            requestBuilder.setBorderWidth(1);
            requestBuilder.setBorderColor(Color.parseColor("#FDCA49"));
            requestBuilder.build().load3(userIcon);
        }
        nickView = (TextView) findViewById(R.id.vip_room_nick);
        if (tipBean!=null && !StringUtils.isEmpty(tipBean.getText()))
        {
            nickView.setVisibility(View.VISIBLE);
            String text = tipBean.getText();
            SpannableStringBuilder sb = new SpannableStringBuilder(text);
            List<HighLight> highLights = tipBean.getHighlight();
            if (highLights != null) {
                // Each highlight colours only the first match of its title, found by indexOf. For
                // example, in the text "Congrats Bob reached VIP5", title "VIP5" gives start 21
                // and end 25. The colour is stored without '#', so "FDCA49" is parsed as
                // "#FDCA49". Titles that do not occur are skipped.
                for (HighLight light: highLights) {
                    if (light != null) {
                        String lightText = light.getTitle();
                        String colorText = light.getColor();
                        if (text.contains(lightText)) {
                            int start = text.indexOf(lightText);
                            int end = start + lightText.length();
                            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#"+colorText)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
            nickView.setText(sb);
        }else{
            nickView.setVisibility(View.GONE);
        }
        // A new timer replaces the field each time the view is created; when its delay completes,
        // the dialog is dismissed allowing state loss, so it also works after onSaveInstanceState.
        timer = new RxTimer();

        timer.delay(4000, new RxTimer.RxAction() {
            @Override
            public void next(long number) {

            }

            @Override
            public void complete() {
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Cancels and clears the timer; a second call finds null and does nothing.
     */
    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public String getFragmentTag() {
        return "VipUpgradeChatRoomNotice";
    }
}
