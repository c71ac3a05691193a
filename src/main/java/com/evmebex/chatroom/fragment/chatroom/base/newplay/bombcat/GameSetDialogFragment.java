/*
 * A dialog for game sound settings: a seek bar for the music mixing volume and a two-button group
 * for voice on or off. Both values are saved in MMKV and sent to the chat room service.
 * initWidgets wires the listeners before it restores the saved values, so the restore can fire
 * those same listeners, which save the values again and call the service. onCreate sets the style,
 * and onStart positions the window once the dialog exists.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat;

import android.app.Dialog;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.chatroom.R;

import app.cache.MmkvHelper;
import app.chatroom.api.ChatRoomServiceManager;
import app.config.UserSession;

public class GameSetDialogFragment extends BasicDialogFragment {
    
    public SeekBar seekBar;
    public RadioGroup radioGroup;
    public RadioButton openButton;
    public RadioButton closeButton;
    /**
     * Optional callback, set through setListener, notified on each seek bar change before the
     * service volume is set.
     */
    public VolumeListener listener = null;

    /**
     * Static accessor for the fragment's current listener, which may be null.
     */
    public static VolumeListener getListener(GameSetDialogFragment fragment) {
        return fragment.listener;
    }

    public static GameSetDialogFragment newInstance() {
        GameSetDialogFragment fragment = new GameSetDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return GameSetDialogFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_set_game;
    }

    /**
     * Centers the window, sets its animation and enables cancel on outside touch. It does nothing
     * while getDialog() is null, which is why onStart calls it.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.gravity = Gravity.CENTER;
            window.setAttributes(attr);
            window.setWindowAnimations(com.valrodex.android.game.R.style.dialog_animation_style);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        radioGroup = (RadioGroup) findViewById(R.id.rGroup);
        openButton = (RadioButton) findViewById(R.id.rbtn_open);
        closeButton = (RadioButton) findViewById(R.id.rbtn_close);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The key joins the current user id with a fixed suffix, so each user keeps a
                // separate level.
                int progress1 = seekBar.getProgress();
                MmkvHelper.saveInt(UserSession.getHxUserId() + "_music_voice_key", progress1);
                // An exception from the listener or the service is printed and swallowed; the
                // value has already been saved by then.
                try {
                    if (listener != null) {
                        listener.onVolumeChanged();
                    }
                    ChatRoomServiceManager.getInstance().getChatRoomService().setMixingVolume(progress1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Each choice saves a marker under chatroomVoiceVolume, 100 for open and 0 for close, that
        // the restore step below reads. Open passes false to setAudioEnabled and close passes
        // true.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbtn_open) {
                try {
                    MmkvHelper.saveInt("chatroomVoiceVolume", 100);
                    ChatRoomServiceManager.getInstance().getChatRoomService().setAudioEnabled(false);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else if (checkedId == R.id.rbtn_close) {
                try {
                    MmkvHelper.saveInt("chatroomVoiceVolume", 0);
                    ChatRoomServiceManager.getInstance().getChatRoomService().setAudioEnabled(true);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });

        // Defaults to 50 when nothing is saved for this user.
        int voiceVolume = MmkvHelper.getIntOrDefault(UserSession.getHxUserId() + "_music_voice_key", 50);
        seekBar.setProgress(voiceVolume);

        // Any saved value above zero selects open; the default 0 selects close.
        int micfalg = MmkvHelper.getIntOrDefault("chatroomVoiceVolume", 0);
        if (micfalg > 0) {
            openButton.setChecked(true);
            closeButton.setChecked(false);
        } else {
            openButton.setChecked(false);
            closeButton.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog);
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    public void setListener(VolumeListener listener) {
        this.listener = listener;
    }

    public interface VolumeListener {
        void onVolumeChanged();
    }
}
