/*
 * Shows a full-width, bottom-anchored, undimmed dialog that loads fans-team data for the current
 * room and shows one of two panels depending on the returned type. Once the view exists,
 * onViewCreated builds the result callback and requests the data by room id. The callback shows
 * the online panel for type 1 and the offline panel for any other type, handing each its rule and
 * its own sub-data. A broadcast receiver registered in onCreateView closes the dialog on four
 * panel or room actions and reloads on "refresh_data". onDestroy cancels the pending callback and
 * unregisters the receiver.
 */
package com.evmebex.chatroom.fragment.fans;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.radio.FansTeamEntity;
import com.evmebex.chatroom.view.radio.FansTeamApplyOfflineView;
import com.evmebex.chatroom.view.radio.FansTeamApplyOnlineView;

import app.mvp.observer.LoadingObserver;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.FansTeamModel;

public class RadioFansDialogFragment extends BasicDialogFragment {

    /**
     * Built in createCallback from onViewCreated and reused by the receiver's reload, so a
     * "refresh_data" arriving between onCreateView and onViewCreated passes null to loadFansTeam.
     */
    public LoadingObserver<FansTeamEntity> fansTeamCallback;

    /**
     * Read from the arguments in onCreateView and passed only to the online panel, together with
     * source.
     */
    public int seatType;

    public FansTeamApplyOfflineView applyOfflineView;

    public FansTeamApplyOnlineView applyOnlineView;

    public String source;

    /**
     * Registered in onCreateView and unregistered in onDestroy, so it listens for as long as the
     * dialog lives.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "4_fans_gift_panel":
                case "4_gift_panel":
                case "4_chat_frame":
                case "4_chat_room":
                    // Dismissing while allowing state loss lets a broadcast that arrives after the
                    // activity saved its state still close the dialog.
                    dismissAllowingStateLoss();
                    break;
                case "refresh_data":
                    // Reuses the same callback, so a reload redraws the panels in place rather
                    // than reopening the dialog.
                    FansTeamModel.getInstance().loadFansTeam(ChatRoomSeatManager.getInstance().getRoomId(), fansTeamCallback);
                    break;
            }
        }
    };

    /**
     * onCreateView reads seatType and source back from this bundle, so instances need to be built
     * through this method to carry them.
     */
    public static RadioFansDialogFragment newInstance(int seatType, String source) {
        RadioFansDialogFragment fragment = new RadioFansDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("seatType", seatType);
        bundle.putString("source", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_fragment_fans_team;
    }

    @Override
    public String getFragmentTag() {
        return RadioFansDialogFragment.class.getName();
    }

    @Override
    public void initWidgets() {
        super.initWidgets();

        applyOnlineView = (FansTeamApplyOnlineView) findViewById(R.id.view_on_line);
        applyOfflineView = (FansTeamApplyOfflineView) findViewById(R.id.view_off_line);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        seatType = getArguments().getInt("seatType");
        source = getArguments().getString("source");
        BroadcastCenter.getInstance().registerReceiver(receiver, "4_fans_gift_panel",
                "4_gift_panel", "4_chat_frame",
                "4_chat_room", "refresh_data");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fansTeamCallback != null) {
            fansTeamCallback.cancel();
        }
        BroadcastCenter.getInstance().unregisterReceiver(receiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window sizing is done in onStart because by then the dialog and its window exist;
        // getDialog can still be null, which initDialogStyle checks.
        initDialogStyle();
    }

    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // A dim of 0 leaves the room behind fully visible; the window then takes the screen
            // width, e.g. 1080 px on a 1080-wide display, wraps its height and sits at the bottom.
            attributes.dimAmount = 0.F;
            window.setAttributes(attributes);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.evmebex.android.redpacket.R.style.dialogFragmentAnim);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        createCallback();
        // The online panel is visible before the first result arrives; the callback then decides
        // which panel stays shown.
        applyOnlineView.setVisibility(View.VISIBLE);
        FansTeamModel.getInstance().loadFansTeam(ChatRoomSeatManager.getInstance().getRoomId(), fansTeamCallback);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    public final void createCallback() {

        fansTeamCallback = new LoadingObserver<FansTeamEntity>(null, s -> {
            if (s == null)
                return;
            // Only type 1 selects the online panel; 0, 2 or any other value falls to the offline
            // panel.
            if (s.getType() == 1) {
                applyOfflineView.setVisibility(View.GONE);
                applyOnlineView.setVisibility(View.VISIBLE);
                // The result can come back after the fragment is detached; getChildFragmentManager
                // throws when not attached, so the data is only applied while added, though
                // visibility still changes.
                if (isAdded()) {
                    applyOnlineView.setSourceData(getChildFragmentManager(), s.getRule(), s.getType1(), seatType, source);
                }
            } else {
                applyOnlineView.setVisibility(View.GONE);
                applyOfflineView.setVisibility(View.VISIBLE);
                if (isAdded()) {
                    applyOfflineView.setSourceData(getChildFragmentManager(), s.getRule(), s.getType2());
                }
            }
        }, e -> {
            // Errors without a message are dropped silently rather than showing an empty toast.
            if (e == null || TextUtils.isEmpty(e.getErrorMsg()))
                return;
            ToastUtil.s(e.getErrorMsg());
        });
    }
}
