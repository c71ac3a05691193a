/*
 * Shows a full-screen, transparent, undimmed dialog that asks the signed-in user to send a chosen
 * gift to a chat-room user. The arguments supply the gift and the target user, and bindViews reads
 * them while the view is created. The greeting, the target's circular avatar and the gift text are
 * filled from them. Tapping send loads a fresh balance: if it covers the gift price, the host's
 * listener sends the gift and the dialog closes; otherwise a toast is shown and a top-up starts.
 * The panel slides in from the right and closes itself after eight seconds if it is still added.
 */
package com.evmebex.chatroom.view.tipview;

import android.animation.Animator;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.base.SyncResult;
import com.evmebex.chatroom.R;

import app.animation.AnimationEndListener;
import app.animation.ViewAnimations;
import app.config.UserSession;
import app.chatroom.launch.BalanceHelper;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;

import java.lang.reflect.Field;

/**
 * The host must set listener and pass the "toastGift" and "userEntity" parcelables as arguments
 * before showing.
 */
public class TipSendGiftDialog extends DialogFragment {
    public View rootView;
    /**
     * Filled only when arguments exist, but bindViews reads both this and userEntity
     * unconditionally right after, so callers must supply both.
     */
    public SyncResult.ToastGift toastGift;
    public LinearLayout giftTipLayout;
    public ImageView giftIcon;
    public TextView nickText;
    public TextView descText;
    public TextView sendButton;
    public ChatRoomUserEntity userEntity;
    /**
     * Assigned by the host; when it is null, a send tap with enough balance still closes the
     * dialog but sends nothing.
     */
    public GiftSendListener listener = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title and the full-screen style let the inflated layout own the whole window.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The transparent window background leaves only the inflated layout visible around the
        // gift panel.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        rootView = inflater.inflate(R.layout.tip_send_gift_layout, container);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(listener != null){
            listener = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window only exists once the dialog is created, so the sizing is applied here
        // rather than in onCreate.
        initDialogStyle();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Set DialogFragment's internal show flags by reflection, then commit allowing state loss
        try {
            // If either field cannot be found or set, the exception is only printed and the
            // fragment is still added below.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // commitAllowingStateLoss lets show be called after the host has saved its state without
        // an IllegalStateException, though the add can be lost if that state is restored.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // MATCH_PARENT in both directions makes the window cover the screen, and bottom
            // gravity anchors its content to the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            // A dim amount of zero keeps the content behind the dialog undarkened.
            lp.dimAmount = 0.0f;
            window.setAttributes(lp);
        }
    }

    public final void bindViews(View rootView) {
        // The arguments are read before the views are filled because the greeting, avatar and gift
        // text below depend on them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            toastGift = bundle.getParcelable("toastGift");
            userEntity = bundle.getParcelable("userEntity");
        }
        giftTipLayout = rootView.findViewById(R.id.gift_tip_layout);
        giftIcon = rootView.findViewById(R.id.gift_icon);
        nickText = rootView.findViewById(R.id.gift_nick);
        descText = rootView.findViewById(R.id.gift_desc);
        sendButton = rootView.findViewById(R.id.gift_send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance is reloaded on every tap, so the price comparison in the callback
                // always uses a fresh value.
                BalanceHelper.getInstance().loadBalance(new BalanceHelper.BalanceCallback() {
                    @Override
                    public void onBalance(final BalanceEntity balanceEntity) {
                        // The balance must be at least the gift price. A lower balance takes the
                        // top-up path.
                        if (balanceEntity.getGou_liang_num() >= toastGift.getGou_liang()) {
                            if (listener != null) {
                                // The single target id becomes a one-element array because the
                                // listener accepts several recipient ids.
                                final long[] uids = new long[]{Long.valueOf(userEntity.getId())};
                                listener.sendGift(uids, toastGift.getGid());
                            }
                            // The dialog closes whether or not a listener was set.
                            dismissAllowingStateLoss();
                        } else {
                            ToastUtil.s("啊哦~你的余额不足啦");
                            // The entity handed to transferGouLiang carries the gift price in
                            // place of the loaded balance.
                            balanceEntity.setGou_liang_num(toastGift.getGou_liang());
                            BalanceHelper.getInstance().transferGouLiang(getContext(), balanceEntity, "");
                        }
                    }
                });
            }
        });
        if (!StringUtils.isEmptyOrNullStr(UserSession.getUserName())) {
            if (nickText != null)
                nickText.setText("Hi，" + UserSession.getUserName());
        }
        // The avatar is drawn as a circle, and only when the user has a non-empty avatar URL.
        if (!StringUtils.isEmptyOrNullStr(userEntity.getAvatar()) && giftIcon != null) {
            ImageRequestBuilder requestBuilder = ImageManager.loadUrl(userEntity.getAvatar()).getStyleBuilder();
            requestBuilder.asCircle();
            requestBuilder.build().load3(giftIcon);
        }
        if (!StringUtils.isEmptyOrNullStr(toastGift.getName())) {
            if (descText != null) {
                // The gift name is followed by its price in parentheses; for example, a price of
                // 10 places "10" inside the brackets.
                String result = "送我一个" + toastGift.getName()+"(" + toastGift.getGou_liang()+"狗粮)吧";
                descText.setText(result);
            }
        }

        // The end listener is empty, so nothing runs once the slide-in finishes.
        ViewAnimations.slideInFromRight(giftTipLayout, new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });

        // This closes the dialog after 8000 ms; the isAdded check skips the dismiss if the dialog
        // was already removed by a send or a cancel.
        UIHandler.get().postDelayed(()->{
            if(isAdded()){
                dismissAllowingStateLoss();
            }
        },8000L);
    }

    /**
     * This is the callback the dialog uses to hand a send to its host; uids lists the recipients,
     * and this dialog always passes exactly one.
     */
    public interface GiftSendListener {
        void sendGift(long[] uids, long toastGiftId);
    }
}
