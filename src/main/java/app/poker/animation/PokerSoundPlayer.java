/*
 * Plays short sound clips from the poker asset package and maps an integer code to an audio file
 * name, both through a lazily created singleton that holds no other state. A name from
 * soundFileFor can be passed to playBgm, which skips the empty string returned for codes without a
 * case.
 */
package app.poker.animation;

import android.text.TextUtils;

import com.evmebex.android.lib.app.AppMaster;

import app.cache.MmkvHelper;
import app.asset.ChatRoomResourceManager;
import app.voice.VoiceSession;

public class PokerSoundPlayer {

    public static volatile PokerSoundPlayer instance;

    /**
     * Double-checked locking on the volatile field creates the player once even when several
     * threads ask at the same time.
     */
    public static PokerSoundPlayer getInstance() {
        if (instance == null) {
            synchronized (PokerSoundPlayer.class) {
                if (instance == null) {
                    instance = new PokerSoundPlayer();
                }
            }
        }
        return instance;
    }

    public void playBgm(String sound) {
        // The setting defaults to 0 when absent, so sounds play until a nonzero value is stored.
        int isOpen = MmkvHelper.getIntOrDefault("game_bgm", 0);
        // only plays while the "game_bgm" setting is 0
        if (isOpen != 0 || TextUtils.isEmpty(sound)) {
            return;
        }
        // Each call creates a new non-looping VoiceSession; any exception from path lookup or
        // playback is printed and swallowed, so a bad file never reaches the caller.
        try {
            String playPath = ChatRoomResourceManager.getPokerPackagePath(sound);
            VoiceSession session = VoiceSession.create(AppMaster.getInstance().getAppContext());
            session.setLoop(false);
            session.setPath(playPath);
            session.play(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Codes without a case, e.g. 0 to 3 or 15, return the empty string, and 11, 12 and 13 all
     * share one file.
     */
    public String soundFileFor(int code) {
        String sound = "";
        switch (code) {
            case 9:
                sound = "DDZ_audio_shunzi.aac";
                break;
            case 10:
                sound = "DDZ_audio_liandui.aac";
                break;
            case 6:
                sound = "DDZ_audio_sandaidui.aac";
                break;
            case 11:
            case 12:
            case 13:
                sound = "DDZ_audio_feiji.aac";
                break;
            case 7:
                sound = "DDZ_audio_sidaier.aac";
                break;
            case 8:
                sound = "DDZ_audio_sidailiangdui.aac";
                break;
            case 5:
                sound = "DDZ_audio_sandaidan.aac";
                break;
            case 4:
                sound = "DDZ_audio_zhadan.aac";
                break;
            case 14:
                sound = "DDZ_audio_wangzha.aac";
                break;
        }
        return sound;
    }

}
