/*
 * Shows a dialog for setting the volume of a game's background music, styled by a type passed to
 * newInstance. Type 1 uses one set of drawables and text colors, and every other value uses the
 * second set. initViews runs inside onCreateView and loads this user's stored volume into the seek
 * bar, with 40 as the default. Pressing OK saves the bar's position, notifies the listener,
 * applies the level as the chat room service's mixing volume and dismisses. onStart turns off
 * back-press and outside-touch cancelling, so OK is the only close control wired up here.
 */
package com.evmebex.chatroom.game;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;

import app.cache.MmkvHelper;
import app.chatroom.api.ChatRoomServiceManager;
import app.config.UserSession;

/**
 * @Description: 游戏背景音乐音量设置弹窗
 */
public class GameVoiceHelper extends BasicDialogFragment {

    public ImageView volumeBackground;
    public TextView titleView;
    public TextView subtitleView;
    public TextView okView;
    public SeekBar seekBar;
    /**
     * Skin selector: 1 picks the first look and any other value the second; it falls back to 1
     * when the argument is missing.
     */
    public int type = 1;
    /**
     * Called only from the OK handler, after the volume is saved and before the mixing volume is
     * applied; null is allowed.
     */
    public VolumeListener listener = null;

    public interface VolumeListener {
        void onConfirm();
    }

    public static GameVoiceHelper newInstance(int type){
        GameVoiceHelper dialog = new GameVoiceHelper ();
        Bundle bundle = new Bundle ();
        bundle.putInt ("type",type);
        dialog.setArguments (bundle);
        return  dialog;
    }

    @Override
    public String getFragmentTag() {
        return GameVoiceHelper.class.getSimpleName ();
    }

    @Override
    public int getResourceId() {
        return 0;
    }

    /**
     * dialog的初始化
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Together these disable back-press and outside-touch dismissal.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the layout's own background image show without the
        // default dialog frame; this assumes getDialog is non-null at this point.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate (R.layout.game_voice_view, container);
        // Because initViews runs here, before onViewCreated, type is read from the arguments at
        // this point as well.
        initViews(view);
        return  view;
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated (view, savedInstanceState);
        // Reads the same argument initViews already read, so the value stays the same; it needs
        // the arguments that newInstance always sets.
        type = getArguments().getInt("type",1);
    }

    public void setListener(VolumeListener listener) {
        this.listener = listener;
    }

    public final void initViews(View view){
        // This must be set before the branches below; if there are no arguments it throws, so
        // instances should come from newInstance.
        type = getArguments().getInt("type",1);
        volumeBackground = view.findViewById (R.id.game_volume_bg);
        if(type ==1){
            volumeBackground.setBackgroundResource (R.drawable.taolepai_voice_bg);
        }else{
            volumeBackground.setBackgroundResource (R.drawable.poker_voice_bg);
        }
        titleView = view.findViewById (R.id.game_volume_title);
        if(type ==1){
            titleView.setTextColor (Color.parseColor ("#44308F"));
        }else{
            titleView.setTextColor (Color.parseColor ("#ff30488f"));
        }
        subtitleView = view.findViewById (R.id.game_volume_subtitle);
        if(type ==1){
            subtitleView.setTextColor (Color.parseColor ("#44308F"));
        }else{
            subtitleView.setTextColor (Color.parseColor ("#ff30488f"));
        }
        okView = view.findViewById (R.id.game_volume_ok);
        if(type ==1){
            okView.setBackground (getResources ().getDrawable (R.drawable.shape_taolepai_voice_bg));
        }else{
            okView.setBackground (getResources ().getDrawable (R.drawable.shape_poker_voice_bg));
        }
        // The handler is attached before seekBar is assigned, but clicks only arrive after
        // initViews returns; the null check skips everything if the bar was never found.
        okView.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                if(seekBar!=null){
                    final int vol = seekBar.getProgress();
                    // The key joins the user id with a fixed suffix, so each user has their own
                    // stored volume, and the same key is read below; for example, saving progress
                    // 65 makes the next opening start at 65.
                    MmkvHelper.saveInt(UserSession.getHxUserId()+"_music_voice_key",vol);
                    // If the listener or the service call throws, the later steps are skipped and
                    // the dialog stays open, but the value is already saved.
                    try {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                        ChatRoomServiceManager.getInstance().getChatRoomService().setMixingVolume(vol);
                        LogUtils.e("startLooperBGM  ---->"+vol);
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        seekBar = view.findViewById (R.id.game_volume_progress);
        if(type ==1){
            seekBar.setProgressDrawable (getResources().getDrawable(R.drawable.game_taolepai_voice_seek_bar));
        }else{
            seekBar.setProgressDrawable (getResources().getDrawable(R.drawable.game_poker_voice_seek_bar));
        }
        if(seekBar!=null){
            // The custom thumb is set only above KitKat; older versions keep the theme's thumb.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                seekBar.setThumb(ResUtil.getDrawable(R.drawable.icon_game_thumb));
            }
            // New users start at 40; SeekBar.setProgress clamps values outside the bar's range.
            int voice = MmkvHelper.getIntOrDefault(UserSession.getHxUserId()+"_music_voice_key", 40);
            seekBar.setProgress(voice);
        }
    }
}
