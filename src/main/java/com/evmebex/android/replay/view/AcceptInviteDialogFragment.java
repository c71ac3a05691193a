/*
 * Shows a bottom-anchored invitation dialog with an amount and a gift taken from the cached
 * pay-gift list; accepting passes the stored PlayExt to the replay module. newInstance packs the
 * amount and PlayExt into the arguments, onViewCreated unpacks them and binds the views, and
 * onStart sizes the window. The fragment must therefore be created through newInstance for the
 * accept button to do anything. Lifecycle and click callbacks also forward to the Sensors Data
 * tracking helpers.
 */
package com.evmebex.android.replay.view;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.android.replay.bean.PlayExt;
import com.evmebex.android.replay.entity.PlayGift4Pay;
import com.evmebex.android.replay.utils.PlayUtil;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;

public class AcceptInviteDialogFragment extends DialogFragment implements View.OnClickListener {
    public TextView acceptButton;
    public ImageView closeButton;
    public ImageView giftIcon;
    public TextView giftNameView;
    public TextView gouliangView;
    /**
     * Set only in onViewCreated from the arguments, and stays null when the fragment was built
     * without a PlayExt argument.
     */
    public PlayExt playExt;

    /**
     * PlayExt is stored as a Parcelable in the arguments, so it and the amount survive fragment
     * recreation.
     */
    public static AcceptInviteDialogFragment newInstance(int amount, PlayExt ext) {
        AcceptInviteDialogFragment fragment = new AcceptInviteDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("amount", amount);
        bundle.putParcelable("playExt", ext);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs from onStart, when the dialog window exists. Stretches the window to the full display
     * width with wrap-content height, pins it to the bottom and applies the animation style; does
     * nothing if there is no dialog.
     */
    public final void initDialogStyle() {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            Window window = dialog.getWindow();

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(dm.widthPixels, dialogHeight);
            window.setGravity(Gravity.BOTTOM); // 底部
            window.setWindowAnimations(R.style.dialogFragmentAnim); // 动画
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Close always dismisses. Accept acts, and dismisses, only when playExt was supplied, so
        // without it a tap leaves the dialog open.
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_accept) {
            if(playExt!=null){
                ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
                if (replayModule != null) {
                    // If the replay module is unavailable the invite is not applied, but the
                    // dialog is still dismissed.
                    replayModule.applyPlayExt(playExt);
                }
                dismiss();
            }
        }
        // Reached for every click after either branch, so each tap is reported to tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because DialogFragment uses the style when it builds the dialog, which
        // happens before onCreateView.
        this.setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the window background so only the inflated layout's own background shows. Relies
        // on getDialog() being non-null, which holds while the fragment is shown as a dialog.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.dialog_fragment_accept_invite, container);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        acceptButton = view.findViewById(R.id.tv_accept);
        closeButton = view.findViewById(R.id.iv_close);
        giftIcon = view.findViewById(R.id.gift_icon);
        giftNameView = view.findViewById(R.id.tv_gift_name);
        gouliangView = view.findViewById(R.id.tv_gouliang);
        closeButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        Bundle args = getArguments();
        if (args != null) {
            int amount = args.getInt("amount");
            // getInt returns 0 when the key is absent, so a missing amount shows as "0".
            gouliangView.setText(String.valueOf(amount));
            playExt = args.getParcelable("playExt");
        }

        // Each gift with type 1 writes to the same icon and name views, so if several entries have
        // type 1, the last one in the list is what stays shown.
        PlayUtil.loadGifts4Pay(pay -> {
            if (pay != null) {
                for (int i = 0, len = pay.size(); i < len; i++) {
                    PlayGift4Pay playGift4Pay = pay.get(i);
                    if (playGift4Pay.getType() == 1) {
                        ImageRequestBuilder builder = ImageManager
                                .loadUrl(playGift4Pay.getImg())
                                .getStyleBuilder();
                        builder.setBorderColor(R.drawable.icon_gift_default);
                        builder.setEnterAnim(R.drawable.icon_gift_default);
                        builder.build().load3(giftIcon);
                        giftNameView.setText(playGift4Pay.getName());
                    }
                }
            }
        });
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(this, tag);
        // commitAllowingStateLoss lets the dialog be shown after the host has saved its state
        // without throwing. The cost is that this add may not be restored if the host is
        // recreated.
        fragmentTransaction.commitAllowingStateLoss();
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
