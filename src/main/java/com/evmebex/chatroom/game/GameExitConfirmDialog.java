/*
 * Shows a confirmation sheet, anchored to the bottom of the screen, for leaving a game; it reports
 * the user's choice through ConfirmListener and then closes itself. newInstance stores the chat
 * room id in the arguments, and the caller registers a listener with setListener. In onCreate the
 * fragment picks a no-title full-screen style, onViewCreated connects both button layouts to
 * onClick, and onStart resizes and positions the window on every start.
 */
package com.evmebex.chatroom.game;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.chatroom.R;

/**
 * @Description: 退出游戏确认弹窗
 */
public class GameExitConfirmDialog extends BasicDialogFragment implements View.OnClickListener{

    /**
     * Tappable areas found in onViewCreated; both send their clicks to this fragment's onClick.
     */
    public RelativeLayout cancelLayout,okLayout;
    /**
     * Read at tap time, so it can be set any time before the user taps; when null, a tap only
     * dismisses the dialog.
     */
    public ConfirmListener listener = null;

    /**
     * For each tap on a button, exactly one of these is called, and it runs before the dialog is
     * dismissed.
     */
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * The id is placed in the arguments bundle so it is restored if the fragment is recreated; the
     * listener field is not part of that bundle.
     */
    public static GameExitConfirmDialog newInstance(String chatRoomId){
        GameExitConfirmDialog dialog = new GameExitConfirmDialog ();
        Bundle bundle = new Bundle ();
        bundle.putString("chatRoomId",chatRoomId);
        dialog.setArguments (bundle);
        return  dialog;
    }
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public String getFragmentTag() {
        return GameExitConfirmDialog.class.getSimpleName ();
    }

    @Override
    public int getResourceId() {
        return 0;
    }

    /**
     * dialog的初始化
     */
    public final void initDialogStyle() {
        // Styling is skipped when the fragment has no dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window win = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width comes from DeviceUtils and the height wraps the content, so with bottom
            // gravity the window becomes a full-width sheet at the screen bottom.
            win.setLayout(DeviceUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            win.setGravity(Gravity.BOTTOM);
            win.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is called before dismissing, and dismissAllowingStateLoss avoids an
        // exception if the host's state has already been saved.
        if(v.getId ()==R.id.g_cancle_layout){
            if(listener!=null){
                listener.onCancel ();
            }
            dismissAllowingStateLoss ();
        }else if(v.getId ()==R.id.g_ok_layout){
            if(listener!=null){
                listener.onConfirm ();
            }
            dismissAllowingStateLoss ();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // The window starts out full-screen and is then narrowed to a wrap-content bottom sheet in
        // initDialogStyle.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate (R.layout.game_exit_confirm_layout, container);
        return  view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after super.onStart, once the dialog window exists, and it is repeated on each
        // start.
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated (view, savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle!=null){
            bundle.getString("chatRoomId");
        }
        // These casts require the two ids to be RelativeLayouts in the layout; any other view type
        // throws ClassCastException.
        cancelLayout = (RelativeLayout) view.findViewById (R.id.g_cancle_layout);
        cancelLayout.setOnClickListener (this);
        okLayout = (RelativeLayout) view.findViewById (R.id.g_ok_layout);
        okLayout.setOnClickListener (this);
    }
}
