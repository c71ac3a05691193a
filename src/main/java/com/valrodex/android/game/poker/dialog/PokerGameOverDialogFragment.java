/*
 * Dialog fragment that shows the end-of-game summary: a room title with the round count, the end
 * time, and a list of per-player result rows. newInstance stores the result under the "bean"
 * argument. onCreateView reads it in initViews and then builds the list in setupRecyclerView, so
 * the arguments must be set before the view is created. Avatar taps from the rows are forwarded to
 * this fragment's own OnBoardClickListener, which also closes the dialog. Lifecycle overrides
 * report page events to the analytics tracker.
 */
package com.valrodex.android.game.poker.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.game.poker.PokerGameResult;
import com.evmebex.android.lib.utils.DateUtil;
import com.valrodex.android.game.R;
import com.valrodex.android.game.poker.adapter.PokerGameOverAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.lang.reflect.Field;

public class PokerGameOverDialogFragment extends DialogFragment implements View.OnClickListener {
    public TextView tvInnings, tvDate;
    /**
     * Read from the arguments in initViews; setupRecyclerView uses it right after, so the "bean"
     * argument must be present.
     */
    public PokerGameResult result;
    public RecyclerView recyclerView;
    public ImageButton ibtnConfirm;
    public PokerGameOverAdapter adapter;
    public LinearLayout llBackground;

    /**
     * Outer receiver for row taps. While it is null, taps are neither forwarded nor close the
     * dialog.
     */
    public OnBoardClickListener listener = null;


    /**
     * Must run after initViews, which fills result and recyclerView.
     */
    public final void setupRecyclerView() {
        adapter = new PokerGameOverAdapter(result.getBoard(), result.getGame_mode());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnBoardClickListener((type, item) -> {
            // Rows with an empty jump URL are ignored. Otherwise the tap is forwarded with type 2
            // and the dialog is closed, allowing state loss so the close still works after the
            // host has saved its state.
            if (!item.getJumpUrl().isEmpty()) {
                if(listener != null){
                    listener.onBoardClick(2, item);
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the confirm button has this fragment as its click listener.
        if (v.getId() == R.id.ibtn_confirm) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Untitled dialog using the Dialog style. A back press may close it, but onStart turns off
        // closing on outside touches.
        setStyle(STYLE_NO_TITLE, R.style.Dialog);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container; the dialog supplies the window.
        View v = inflater.inflate(R.layout.fragment_poker_game_over_dialog, container, false);
        initViews(v);
        setupRecyclerView();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            // The width is 90% of the screen width, truncated; a 1080 px wide screen gives 972 px.
            // The height keeps the window's current value.
            lp.width = (int) (dm.widthPixels * 0.9);
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.dialog_animation_style);  //添加动画
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    public final void initViews(View v) {
        llBackground = v.findViewById(R.id.ll_background);
        tvInnings = v.findViewById(R.id.tv_innings);
        tvDate = v.findViewById(R.id.tv_date);
        recyclerView = v.findViewById(R.id.recyclerView);
        ibtnConfirm = v.findViewById(R.id.ibtn_confirm);
        ibtnConfirm.setOnClickListener(this);
        // Assumes the arguments exist, which newInstance guarantees.
        result = getArguments().getParcelable("bean");
        if (result != null) {
            // Modes other than 5 and 6 leave the title as it is in the layout.
            if (result.getGame_mode() == 5) {
                tvInnings.setText("斗地主个人房间 共" + result.getRounds() + "局");
            } else if (result.getGame_mode() == 6) {
                tvInnings.setText("干瞪眼个人房间 共" + result.getRounds() + "局");
            }
            // Formats the result's end timestamp with DateUtil.getTime.
            tvDate.setText("" + DateUtil.getTime(result.getEndAt()));
        }
    }

    /**
     * Stores the result in the arguments so it survives fragment recreation.
     */
    public static PokerGameOverDialogFragment newInstance(PokerGameResult result) {
        PokerGameOverDialogFragment fragment = new PokerGameOverDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", result);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnBoardClickListener(OnBoardClickListener listener) {
        this.listener = listener;
    }


    public interface OnBoardClickListener {
        void onBoardClick(int type, PokerGameResult.BoardDTO item);
    }

    /**
     * 通过反射设置显示状态后以 commitAllowingStateLoss 添加
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // Clearing mDismissed and setting mShownByMe reproduces what DialogFragment.show() sets,
        // by writing those private fields through reflection. If a field is missing or cannot be
        // written, the error is printed and the fragment is still added.
        try {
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
        // A plain commit would throw after the host saved its state; commitAllowingStateLoss adds
        // the fragment anyway.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * This and the following overrides call super first and then report the event to the analytics
     * fragment tracker.
     */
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
