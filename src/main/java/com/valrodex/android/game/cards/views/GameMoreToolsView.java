/*
 * A floating panel of five icon buttons that hides itself on any button tap and passes the tap to
 * a single listener. The layout is inflated into this view and the buttons are bound once in
 * initView. The icon images are refreshed from shared room and preference state when the view is
 * built and again each time it is made visible. During a refresh, a room value read from
 * ChatRoomManager picks a branch; mic state comes from the matching player store and voice and
 * music state from MmkvHelper. The panel never changes those states itself.
 */
package com.valrodex.android.game.cards.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmebex.android.game.poker.PokerBean;
import com.evmebex.android.game.stare.StarePlayer;
import com.valrodex.android.game.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.social.control.ChatRoomManager;
import app.social.control.ModuleHolder;
import app.poker.animation.PokerRoomState;
import app.game.doudizhu.StareStateManager;

/**
 * 更多操作面板
 */
public class GameMoreToolsView extends RelativeLayout implements
        View.OnClickListener {

    public ImageView game_more_nomore;
    public ImageView game_more_voice;
    public ImageView game_more_mic;
    public ImageView game_more_music;
    public ImageView game_more_exit;

    /**
     * Receives each button tap after the panel has hidden. It may be null, in which case a tap
     * only hides the panel; it is set through setPokerMoreViewListener.
     */
    public GameMoreViewListener gameMoreViewListener;

    public GameMoreToolsView(Context context) {
        super(context);
        initView(context);
    }

    public GameMoreToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameMoreToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GameMoreToolsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflating with this as root attaches the layout's children to this view, so findViewById
     * must come after it. refreshUI runs last because it writes into the bound buttons.
     */
    private void initView(final Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.game_more_view_layout, this);
        game_more_nomore = findViewById(R.id.game_more_nomore);
        game_more_nomore.setOnClickListener(this);
        game_more_voice = findViewById(R.id.game_more_voice);
        game_more_voice.setOnClickListener(this);
        game_more_mic = findViewById(R.id.game_more_mic);
        game_more_mic.setOnClickListener(this);
        game_more_music = findViewById(R.id.game_more_music);
        game_more_music.setOnClickListener(this);
        game_more_exit = findViewById(R.id.game_more_exit);
        game_more_exit.setOnClickListener(this);
        refreshUI();
    }

    /**
     * 刷新UI
     */
    private void refreshUI() {
        // Returns early when there is no ChatRoomManager, leaving the icons as the layout defines
        // them.
        ModuleHolder moduleHolder = ModuleHolder.getInstance();
        ChatRoomManager chatRoomManager = moduleHolder.getChatRoomManager();
        if (chatRoomManager == null) {
            return;
        }
        // The value compared here comes from getRoomOnlineCount; only 104 and 105 update icons,
        // and any other value leaves them unchanged.
        int roomType = chatRoomManager.getRoomOnlineCount();
        if (roomType == 104) {// 扑克玩家 (PokerBean)
            // Looks up the current user by id; if no gamer is found, the mic icon keeps its
            // previous image.
            PokerBean.Gamers gamerBean = PokerRoomState.getInstance().findGamer(UserSession.getHxUserIdAsLong());
            if (gamerBean != null && game_more_mic != null) {
                game_more_mic.setImageResource(gamerBean.getMicrophone() ? R.drawable.poker_ic_mic_open : R.drawable.poker_ic_mic_close);
            }
            // Voice shows as open only above 1: a stored 0 (also the default when unset) or 1
            // shows closed, while 2 shows open.
            int voiceState = MmkvHelper.getIntOrDefault("chatroomVoiceVolume", 0);
            if (game_more_voice != null) {
                game_more_voice.setImageResource(voiceState > 1 ? R.drawable.poker_ic_voice_open : R.drawable.poker_ic_voice_close);
            }
            // Music reads the other way round: only a stored 1 shows the closed icon, and the
            // default 0 or any other value shows open.
            int musicState = MmkvHelper.getIntOrDefault("doudizhu_music", 0);
            if (game_more_music != null) {
                game_more_music.setImageResource(musicState == 1 ? R.drawable.poker_ic_music_close : R.drawable.poker_ic_music_open);
            }
        } else if (roomType == 105) {// StarePlayer 玩家
            // Here the mic flag is an int and counts as on only when it equals 1.
            StarePlayer starePlayer = StareStateManager.getSharedInstance().findPlayer(UserSession.getHxUserIdAsLong());
            if (starePlayer != null && game_more_mic != null) {
                game_more_mic.setImageResource(starePlayer.getMicrophone() == 1 ? R.drawable.poker_ic_mic_open : R.drawable.poker_ic_mic_close);
            }
            // Voice and music use the same keys and thresholds as the 104 branch.
            int voiceState = MmkvHelper.getIntOrDefault("chatroomVoiceVolume", 0);
            if (game_more_voice != null) {
                game_more_voice.setImageResource(voiceState > 1 ? R.drawable.poker_ic_voice_open : R.drawable.poker_ic_voice_close);
            }
            int musicState = MmkvHelper.getIntOrDefault("doudizhu_music", 0);
            if (game_more_music != null) {
                game_more_music.setImageResource(musicState == 1 ? R.drawable.poker_ic_music_close : R.drawable.poker_ic_music_open);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every branch hides the panel before notifying, so the listener sees it already gone. Any
        // other view id falls through with no change.
        if (v.getId() == R.id.game_more_nomore) {
            setVisibility(GONE);
            if (gameMoreViewListener != null) {
                gameMoreViewListener.onNoMore();
            }
        } else if (v.getId() == R.id.game_more_voice) {
            setVisibility(GONE);
            if (gameMoreViewListener != null) {
                gameMoreViewListener.onVoice();
            }
        } else if (v.getId() == R.id.game_more_mic) {
            setVisibility(GONE);
            if (gameMoreViewListener != null) {
                gameMoreViewListener.onMic();
            }
        } else if (v.getId() == R.id.game_more_music) {
            setVisibility(GONE);
            if (gameMoreViewListener != null) {
                gameMoreViewListener.onMusic();
            }
        } else if (v.getId() == R.id.game_more_exit) {
            setVisibility(GONE);
            if (gameMoreViewListener != null) {
                gameMoreViewListener.onExit();
            }
        }
        // Reports every click to the analytics helper, including clicks that matched no button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    public interface GameMoreViewListener {
        void onExit();
        void onMic();
        void onVoice();
        void onNoMore();
        void onMusic();
    }
    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setPokerMoreViewListener(GameMoreViewListener gameMoreViewListener) {
        this.gameMoreViewListener = gameMoreViewListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Refreshing on each show keeps the icons in step with any changes made since the panel
        // was last hidden.
        if (visibility == View.VISIBLE) {
            refreshUI();
        }
    }

}
