/*
 * Shows a dialog that cannot be cancelled and offers two actions: an exit action and a reconnect
 * action. newInstance packs the room id, connection flag, player count and mode into the fragment
 * arguments. onViewCreated reads them back by the same keys, fills in the logo, title and both
 * button texts, and wires both buttons to onClick. onClick passes the stored connection flag to
 * the ExitListener set through setExitListener, then dismisses the dialog.
 */
package com.evmebex.chatroom.game.bombcat;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GameExitTipDialog extends BasicDialogFragment implements View.OnClickListener {

    public TextView logoView, titleView, okView, goView;
    public int playerCount = 0, modeType = 0;
    public boolean isConnected = false;
    /**
     * Must be set before the user taps a button; while it is null, either button only dismisses
     * the dialog.
     */
    public ExitListener exitListener = null;

    /**
     * Both callbacks receive the connection flag read from the arguments, so the receiver can tell
     * which wording the user saw.
     */
    public interface ExitListener {
        void onExit(boolean isReconnect);
        void onReconnect(boolean isReconnect);
    }

    public void setExitListener(ExitListener listener) {
        this.exitListener = listener;
    }

    @Override
    public int getResourceId() {
        return 0;
    }

    @Override
    public String getFragmentTag() {
        return GameExitTipDialog.class.getSimpleName();
    }

    /**
     * Runs from onStart, when the dialog's window exists, and makes it screen-wide with wrapped
     * height. Turning off both back-cancel and outside-touch cancel leaves the two buttons as the
     * only way to close it.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            window.setLayout(DeviceUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The listener runs before dismissing, while the fragment is still attached. Clicks on any
        // other view skip both branches but are still reported to the tracking helper.
        if (v.getId() == R.id.game_exit_ok) {
            if (exitListener != null) exitListener.onExit(isConnected);
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.game_exit_go) {
            if (exitListener != null) exitListener.onReconnect(isConnected);
            dismissAllowingStateLoss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment needs it in place before the dialog
        // is created.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    //加载dialog的布局
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.game_cat_exit_tip_layout, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments the fields keep their defaults (not connected, count 0, mode 0), which
        // gives the plain exit wording.
        Bundle bundle = getArguments();

        if (bundle != null) {
            long chatRoomId = bundle.getLong("chatRoomId");
            isConnected = bundle.getBoolean("isconnction");
            playerCount = bundle.getInt("ccount");
            modeType = bundle.getInt("modeType");
        }

        logoView = view.findViewById(R.id.game_exit_logo);
        titleView = view.findViewById(R.id.game_exit_title);
        okView = view.findViewById(R.id.game_exit_ok);
        goView = view.findViewById(R.id.game_exit_go);

        // The connected branch uses the reconnect wording and the other branch the exit wording.
        // Only mode 2 appends the player count to the title; for example, count 3 ends it with
        // "(3)".
        if (isConnected) {
            if (logoView != null) logoView.setText("回到游戏");
            if (titleView != null) {
                if (modeType == 2) {
                    titleView.setText("是否要重连继续游戏，中途退出将按照末位积分进行结算(" + playerCount + ")。");
                } else {
                    titleView.setText("是否要重连继续游戏？");
                }
            }
            if (okView != null) okView.setText("退出游戏");
            if (titleView != null) goView.setText("确认重连");
        } else {
            if (logoView != null) logoView.setText("退出提示");
            if (titleView != null) {
                if (modeType == 2) {
                    titleView.setText("是否要退出游戏，中途退出将按照末位积分进行结算(" + playerCount + ")。");
                } else {
                    titleView.setText("是否要退出游戏？");
                }
            }
            if (okView != null) okView.setText("确认退出");
            if (titleView != null) goView.setText("继续游戏");
        }

        okView.setOnClickListener(this);
        goView.setOnClickListener(this);
    }

    /**
     * These argument keys must match the ones read in onViewCreated exactly, spelling included; a
     * mismatch silently yields the default values.
     */
    public static GameExitTipDialog newInstance(long chatRoomId, boolean isConnection, int count, int modeType){
        GameExitTipDialog fragment = new GameExitTipDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("chatRoomId", chatRoomId);
        bundle.putInt("ccount", count);
        bundle.putBoolean("isconnction", isConnection);
        bundle.putInt("modeType", modeType);
        fragment.setArguments(bundle);
        return fragment;
    }
}
