/*
 * Lets the player pick settings for a new card game from server-supplied option groups and hands
 * the chosen values to a listener. newInstance stores the options under "result". onCreateView
 * binds the views, and loadOptions reads the options back, takes each known group's first option
 * as its default, and wires the adapter so a tap overwrites that group's value. Start passes
 * player count, score, scene and multiple to the listener and closes, while close only dismisses.
 * The remaining lifecycle overrides forward events to the analytics SDK.
 */
package com.valrodex.android.game.cards.dialog;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.game.poker.GamePokerOptions;
import com.valrodex.android.game.R;
import com.valrodex.android.game.cards.adapter.GameSetAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.List;

public class GameSetDialogFragment extends DialogFragment implements View.OnClickListener {
    public LinearLayout backgroundLayout;
    public ImageButton startButton;
    public ImageButton closeButton;
    public RecyclerView recyclerView;
    /**
     * Background override applied in bindViews, where -1 keeps the layout's own, so it must be set
     * before the view is created.
     */
    public int backgroundRes = -1;
    public TextView titleText;
    public GamePokerOptions options;
    public GameSetAdapter adapter;
    /**
     * Each selection stays -1 until its group supplies an option, and remains -1 if the group is
     * missing or empty. That -1 reaches the listener as is.
     */
    public int selectedScore = -1;
    public int selectedScene = -1;
    public int selectedMultiple = -1;
    public int selectedPlayerCount = -1;

    public OnGameStartListener startListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_set_dialog, container, false);
        bindViews(view);
        loadOptions();
        return view;
    }

    public final void bindViews(View view) {
        backgroundLayout = view.findViewById(R.id.ll_background);
        titleText = view.findViewById(R.id.tv_title);
        recyclerView = view.findViewById(R.id.recyclerview);
        startButton = view.findViewById(R.id.ibtn_start);
        closeButton = view.findViewById(R.id.ibtn_close);
        startButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        if (backgroundRes != -1) {
            backgroundLayout.setBackgroundResource(backgroundRes);
        }
    }

    /**
     * Called after bindViews, which must already have set titleText and recyclerView. With no
     * options it returns before the title and adapter are set, leaving the list empty.
     */
    public final void loadOptions() {
        if (getArguments() != null) {
            options = getArguments().getParcelable("result");
        }
        if (options == null || options.getOptions() == null) {
            return;
        }
        List<GamePokerOptions.OptionsDTO> optionsDTOS = options.getOptions();
        if (optionsDTOS != null && optionsDTOS.size() > 0) {
            for (int i = 0; i < optionsDTOS.size(); i++) {
                GamePokerOptions.OptionsDTO dto = optionsDTOS.get(i);
                // An empty group is skipped and its value keeps -1.
                if (dto.getOptions().size() == 0) {
                    continue;
                }
                // the first option of each group is the default selection
                switch (dto.getName()) {
                    case "playerCount":
                        selectedPlayerCount = dto.getOptions().get(0).getValue();
                        break;
                    case "score":
                        selectedScore = dto.getOptions().get(0).getValue();
                        break;
                    case "scene":
                        selectedScene = dto.getOptions().get(0).getValue();
                        break;
                    case "multiple":
                        selectedMultiple = dto.getOptions().get(0).getValue();
                        break;
                }
            }
        }
        titleText.setText(options.getTitle());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GameSetAdapter(R.layout.item_game_set, options.getOptions());
        recyclerView.setAdapter(adapter);
        // A tap replaces that group's value with the option at the tapped position, and
        // out-of-range positions are ignored. For example, a score group with values 10, 20 and 50
        // tapped at position 2 sets selectedScore to 50.
        adapter.setOnOptionSelectedListener((option, parent, position) -> {
            if (option == null || option.getOptions() == null) {
                return;
            }
            if (option.getOptions().size() <= position) {
                return;
            }
            switch (option.getName()) {
                case "playerCount":
                    selectedPlayerCount = option.getOptions().get(position).getValue();
                    break;
                case "score":
                    selectedScore = option.getOptions().get(position).getValue();
                    break;
                case "scene":
                    selectedScene = option.getOptions().get(position).getValue();
                    break;
                case "multiple":
                    selectedMultiple = option.getOptions().get(position).getValue();
                    break;
            }
        });
    }

    public static GameSetDialogFragment newInstance(GamePokerOptions options) {
        GameSetDialogFragment fragment = new GameSetDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("result", options);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, centering the window at 90% of screen width (972 px on a 1,080 px
        // display) and leaving the height to the layout. Touches outside do not cancel, though
        // back press still does.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = (int) (dm.widthPixels * 0.9);
            window.setAttributes(params);
            window.setWindowAnimations(R.style.dialog_animation_style);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setStartListener(OnGameStartListener startListener) {
        this.startListener = startListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // Close dismisses without any callback. Start reports the current selections in the order
        // player count, score, scene, multiple, then closes even with no listener.
        if (id == R.id.ibtn_close) {
            dismiss();
        } else if (id == R.id.ibtn_start) {
            if (startListener != null) {
                startListener.onStartGame(selectedPlayerCount, selectedScore, selectedScene, selectedMultiple);
            }
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Each analytics override calls super first, then reports the event to the tracking helper.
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

    /**
     * Parameters arrive in the order onClick passes them, and any may be -1 when its group offered
     * no option.
     */
    public interface OnGameStartListener {
        void onStartGame(int playerNum, int selectedScore, int selectedScene, int multiple);
    }
}
