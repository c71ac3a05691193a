/*
 * Shows a dialog with a list and a continue button. onViewCreated binds the views and builds the
 * list adapter, and onStart sizes the window each time. Tapping continue calls the optional
 * ContinueListener and then dismisses. Taps on a row's focus icon reach the adapter's child-click
 * listener, which shows a toast.
 */
package com.valrodex.android.game.stare.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.valrodex.android.game.R;
import com.valrodex.android.game.poker.adapter.PokerGameSettlementAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PokerGameSettlementDialogFragment extends BasicDialogFragment implements View.OnClickListener {

    public ImageButton continueButton;
    public RecyclerView recyclerView;
    public ImageView exitImage, changeImage;

    /**
     * Optional callback; when it is null, tapping continue only dismisses.
     */
    public ContinueListener listener = null;
    public PokerGameSettlementAdapter adapter;
    public RelativeLayout rootLayout;

    @Override
    public String getFragmentTag() {
        return PokerGameSettlementDialogFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_poker_settlement_dialog;
    }

    /**
     * Blocks cancel by outside touch and sizes the window to the screen width in both directions,
     * which makes it square. Objects.requireNonNull throws here if the fragment has no activity.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            final Window window = dialog.getWindow();
            final DisplayMetrics metrics = new DisplayMetrics();
            Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            window.setLayout(DeviceUtils.getScreenWidth(), DeviceUtils.getScreenWidth());
        }
    }

    @Override
    public boolean isShowing() {
        return isAdded() && isVisible();
    }

    public interface ContinueListener {
        void onContinue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
        // Back press may close the dialog, but outside touches cannot, because initDialogStyle
        // turns them off.
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    /**
     * ibtn_continue_game and rv_settlement_list must exist in the layout, because both are used at
     * once: the first gets a listener and the second is filled by setupList.
     */
    public final void bindViews(View view) {
        exitImage = view.findViewById(R.id.iv_game_settlement_exit);
        changeImage = view.findViewById(R.id.iv_game_settlement_change);
        rootLayout = view.findViewById(R.id.rl_game_settlement);
        recyclerView = view.findViewById(R.id.rv_settlement_list);
        continueButton = view.findViewById(R.id.ibtn_continue_game);
        continueButton.setOnClickListener(this);
        setupList();

    }

    /**
     * Gives the list a vertical linear layout manager and a new adapter on each call. It also
     * wires the focus-icon taps that the adapter registers in convert.
     */
    public final void setupList() {
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add("3333");
        }

        adapter = new PokerGameSettlementAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Only iv_focus is handled; taps on any other registered child id are ignored here.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.iv_focus) {
                ToastUtil.showToast("被点击");
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The listener runs before dismissAllowingStateLoss, so it is called while the dialog is
        // still attached.
        if (v.getId() == R.id.ibtn_continue_game) {
            if (listener != null) {
                listener.onContinue();
            }
            dismissAllowingStateLoss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
