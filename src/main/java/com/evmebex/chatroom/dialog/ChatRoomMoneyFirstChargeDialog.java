/*
 * Shows a full-screen first-charge image whose URL is picked from values cached in MMKV according
 * to the device's screen-size bucket. The apply and close buttons are revealed only when that
 * image loads. Apply passes the BalanceEntity from setBalance to the BalanceListener from
 * setListener and then dismisses, while close only dismisses. show is overridden to commit with
 * state loss allowed, and the lifecycle overrides forward visibility changes to Sensors Data
 * fragment tracking.
 */
package com.evmebex.chatroom.dialog;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.chatroomres.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import app.cache.MmkvHelper;
import app.chatroom.balance.BalanceListener;
import app.image.loader.ImageDisplayHelper;
import app.image.loader.listener.BitmapLoadListener;

public class ChatRoomMoneyFirstChargeDialog extends DialogFragment {
    public ImageView firstImage;
    public ImageView closeButton;
    public TextView applyButton;
    /**
     * Both may stay null, in which case the apply button only dismisses.
     */
    public BalanceEntity balance;
    public BalanceListener listener;

    public void setBalance(BalanceEntity balance) {
        this.balance = balance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The transparent window background lets the full-screen image define what the user sees.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.dialog_fragment_firstcharge, container);
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        firstImage = view.findViewById(R.id.iv_first);
        closeButton = view.findViewById(R.id.iv_close);
        applyButton = view.findViewById(R.id.tv_apply);

        // A bucket code of 1 selects the "android_alert_1080" key and 2 selects
        // "android_alert_1920". Any other value falls back to "android_alert_720".
        int v = DeviceUtils.getScreenSize(getContext());
        String url;

        switch (v) {
            case 1:
                url = MmkvHelper.getStringOrDefault("android_alert_1080", "");
                break;
            case 2:
                url = MmkvHelper.getStringOrDefault("android_alert_1920", "");
                break;
            default:
                url = MmkvHelper.getStringOrDefault("android_alert_720", "");
        }

        // The load is asynchronous, so until a callback arrives both buttons keep the visibility
        // the layout gives them. On failure they become INVISIBLE rather than GONE, which keeps
        // their space in the layout.
        ImageDisplayHelper.getInstance().loadBitmapWithCallback(url, new BitmapLoadListener() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap) {
                firstImage.setImageBitmap(bitmap);
                applyButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                applyButton.setVisibility(View.INVISIBLE);
                closeButton.setVisibility(View.INVISIBLE);
            }
        });


        // Close dismisses without notifying the listener.
        closeButton.setOnClickListener(v1 -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });

        applyButton.setOnClickListener(view1 -> {

            // The listener is called only when both it and balance are set, and it receives the
            // same object that was passed to setBalance.
            if (listener != null && balance != null) {
                listener.onBalanceUpdate(balance);
            }
            // Dismisses whether or not the listener was called.
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        // Reports view creation to Sensors Data fragment tracking. The overrides below do the same
        // for hide, pause, resume and user-visible changes.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment in its own transaction committed with state loss allowed. Calling show
        // after the host has saved its state therefore does not throw, but the dialog is not kept
        // in that saved state.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public void setListener(BalanceListener listener) {
        this.listener = listener;
    }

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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
