/*
 * Shows a settlement panel as a dialog fragment. When the view is created, the exit and change
 * images, the list and the continue button are looked up, and the list gets a vertical linear
 * layout manager and a new adapter. Each onStart sizes the dialog window to a square as wide as
 * the screen. A tap on continue calls the optional listener first and then dismisses the dialog,
 * and every click is passed to the analytics helper. Callers set the public listener field before
 * the tap for it to be called.
 */
package com.valrodex.android.game.poker.dialog;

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

public class PokerGameSettlementDialogFragment extends BasicDialogFragment implements
        View.OnClickListener {


    public ImageView exitButton;
    public ImageView changeButton;

    public RelativeLayout settlementLayout;
    public RecyclerView settlementList;
    public ImageButton continueButton;
    public PokerGameSettlementAdapter adapter;

    public interface SettlementContinueListener {
        void onContinue();
    }

    /**
     * Optional callback; while it is null, continue only closes the dialog.
     */
    public SettlementContinueListener listener = null;

    /**
     * A fresh adapter is created on each call and attached without data here; its child-click
     * handler reacts only to item views whose id is iv_focus, by showing a toast.
     */
    public final void initSettlementList() {
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            datas.add("3333");
        }
        adapter = new PokerGameSettlementAdapter();
        settlementList.setLayoutManager(new LinearLayoutManager(getContext()));
        settlementList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == com.valrodex.android.game.R.id.iv_focus) {
                ToastUtil.showToast("被点击");
            }
        });

    }

    /**
     * Runs from onViewCreated, so lookups hit the inflated layout; only the continue button gets
     * this fragment as its click listener here, and the list setup needs settlementList to be
     * found first.
     */
    public final void initViews(View rootView) {


        exitButton = rootView.findViewById(R.id.iv_game_settlement_exit);
        changeButton = rootView.findViewById(R.id.iv_game_settlement_change);

        //结算面板
        settlementLayout = rootView.findViewById(R.id.rl_game_settlement);
        settlementList = rootView.findViewById(R.id.rv_settlement_list);
        continueButton = rootView.findViewById(R.id.ibtn_continue_game);
        continueButton.setOnClickListener(this);
        initSettlementList();
    }

    @Override
    public String getFragmentTag() {
        return PokerGameSettlementDialogFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_poker_settlement_dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style must be set in onCreate, before the dialog is built, so the window has no title
        // bar and uses the Dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
        setCancelable(true);
    }


    /**
     * Runs on every onStart, so the size is reapplied each time the dialog returns; nothing
     * happens until getDialog returns a dialog, and requireNonNull throws if the fragment has no
     * activity.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Outside touches are ignored, while back still cancels because onCreate set
            // cancelable.
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            //获取screen的信息到dm；
            Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width and height both take the screen width, e.g. a 1080 px wide screen gives a 1080
            // by 1080 window.
            int width = DeviceUtils.getScreenWidth();
            //让自定义Dialog的大小与我们指定的一样;
            window.setLayout(width, width);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }


    /**
     * Counts as showing only while attached and visible, so a hidden or removed fragment reports
     * false.
     */
    @Override
    public boolean isShowing() {
        return isAdded() && isVisible();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The listener runs before dismissal, so it still sees the dialog attached;
        // dismissAllowingStateLoss lets the tap close it even after state has been saved.
        if (v.getId() == R.id.ibtn_continue_game) {
            if (listener != null) {
                listener.onContinue();
            }
            dismissAllowingStateLoss();
        }
        // Every click reaching this method is tracked, not only continue.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
