/*
 * Bottom sheet offering four choices: minimize, leave the room, leave the game or cancel. Each of
 * the first three calls the matching ExitListener method when a listener is set, then dismisses.
 * Cancel only dismisses, and with no listener every button just closes the sheet. Callers assign
 * the public listener field before the user can click.
 */
package com.evmebex.chatroom.game.bombcat;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GameExitDialog extends BasicDialogFragment implements View.OnClickListener{

    /**
     * Null by default; while it is null, every callback is skipped.
     */
    public ExitListener listener = null;

    private TextView cancelButton;
    private TextView miniButton;
    private TextView roomButton;
    private TextView gameButton;

    public interface ExitListener {
        public void onMinimize();
        public void onExitRoom();
        public void onExitGame();
    }

    @Override
    public String getFragmentTag() {
        return GameExitDialog.class.getSimpleName();
    }

    /**
     * Uses the full screen width and a height that wraps the content, anchored to the bottom. Runs
     * from onStart, once the dialog window exists.
     */
    private void initDialogStyle() {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            final DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(DeviceUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    /**
     * Returns 0; the layout comes from onCreateView instead.
     */
    @Override
    public int getResourceId() {
        return 0;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.game_exit_mini) {//最小化
            if (listener != null) {
                listener.onMinimize();
            }
            // dismissAllowingStateLoss closes the sheet even after the activity has saved its
            // state, where a plain dismiss would throw.
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.game_exit_room) {//退出房间
            if (listener != null) {
                listener.onExitRoom();
            }
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.game_exit_game) {//退出游戏
            if (listener != null) {
                listener.onExitGame();
            }
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.game_exit_cancel) {//取消
            dismissAllowingStateLoss();
        }
        // Every click is reported to the analytics tracker, including cancel.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BasicDialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.game_cat_exit_layout, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        long roomId = 0L;
        if (bundle != null) {
            roomId = bundle.getLong("chatRoomId");
        }

        miniButton = view.findViewById(R.id.game_exit_mini);
        roomButton = view.findViewById(R.id.game_exit_room);
        gameButton = view.findViewById(R.id.game_exit_game);
        cancelButton = view.findViewById(R.id.game_exit_cancel);
        // All four buttons share this fragment's onClick, which dispatches by view id.
        miniButton.setOnClickListener(this);
        roomButton.setOnClickListener(this);
        gameButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

}
