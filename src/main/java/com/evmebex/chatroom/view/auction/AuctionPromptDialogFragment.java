/*
 * Small prompt dialog with a message and two buttons, exit and cancel, that reports the choice to
 * an optional listener. onCreateView inflates the layout, and onViewCreated binds the views and
 * attaches this fragment as their click handler. onStart sizes the window, since the dialog exists
 * by then. Either button notifies the listener first and then dismisses with state loss allowed.
 */
package com.evmebex.chatroom.view.auction;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AuctionPromptDialogFragment extends BasicDialogFragment
        implements View.OnClickListener {

    public TextView messageView, exitButton, cancelButton;

    @Override
    public String getFragmentTag() {
        return AuctionPromptDialogFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_auction_end_tips_dialog;
    }

    /**
     * Stores type in the arguments bundle under "type", so it is kept when the fragment is
     * recreated.
     */
    public static AuctionPromptDialogFragment newInstance(int type) {
        AuctionPromptDialogFragment fragment = new AuctionPromptDialogFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * messageView is only looked up here; no text is set on it.
     */
    public final void bindViews(View root) {
        exitButton = root.findViewById(R.id.ibtn_exit);
        cancelButton = root.findViewById(R.id.ibtn_cancel);
        messageView = root.findViewById(R.id.tv_msg);
        exitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Fixes the window to a width and height taken from two dimension resources. Outside touches
     * don't dismiss the dialog.
     */
    public final void initDialogStyle() {
        final Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(false);
            Window dialogWindow = dialog.getWindow();
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            dialogWindow.setLayout(ResUtil.getDimens(R.dimen.lyg_dp_315), ResUtil.getDimens(R.dimen.lyg_dp_120));
        }
    }

    /**
     * Counts as showing only while the fragment is both added and visible.
     */
    @Override
    public boolean isShowing() {
        return isAdded() && isVisible();
    }

    /**
     * Optional; while null, either button only dismisses the dialog.
     */
    public OnPromptActionListener actionListener = null;

    public interface OnPromptActionListener {

        void onCancel();

        void onExit();

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ibtn_exit) {
            if (null != actionListener) {
                actionListener.onExit();
            }
            // dismissAllowingStateLoss lets the dismissal go through even after the host has saved
            // its state.
            dismissAllowingStateLoss();

        } else if (id == R.id.ibtn_cancel) {
            if (null != actionListener) {
                actionListener.onCancel();
            }
            dismissAllowingStateLoss();

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog);
        // The back key still cancels the dialog even though outside touches do not.
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_auction_end_tips_dialog, container);// 定义需要显示的布局
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    public void setActionListener(OnPromptActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

}
