/*
 * Plays doudizhu sound effects and sets card images. playSound builds a file name from sex and
 * card type, and getSoundFileName maps a card type to a named effect. playBgm resolves a name
 * through ChatRoomResourceManager and plays it once with a new VoiceSession, unless the MMKV
 * "game_bgm" setting is non-zero. setPokerImage finds a drawable by a name built from the card
 * number.
 */
package app.game.doudizhu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.AppManager;

import app.asset.ChatRoomResourceManager;
import app.cache.MmkvHelper;
import app.voice.VoiceSession;

/**
 * 斗地主游戏音频帮助类
 */
public class GameSoundHelper {

    public volatile static GameSoundHelper instance;

    public static GameSoundHelper getInstance() {
        if (instance == null) {
            synchronized (GameSoundHelper.class) {
                if (instance == null) {
                    instance = new GameSoundHelper();
                }
            }
        }
        return instance;
    }

    public void playSound(int sex, int bombtype) {

        // For example, sex 1 and bombtype 3 give "1_3.aac"; neither value is range-checked.
        String fileName = sex + "_" + bombtype + ".aac";
        playBgm(fileName);
    }

    public void playBgm(String audioName) {
        // Sound plays only when "game_bgm" is 0; a missing key defaults to 0, so sound is on
        // unless a non-zero value was stored.
        if ((MmkvHelper.getIntOrDefault("game_bgm", 0)) == 0) {
            if (!TextUtils.isEmpty(audioName)) {
                try {
                    String path = ChatRoomResourceManager.getPokerPackagePath(audioName);
                    VoiceSession voice = VoiceSession.create(AppMaster.getInstance().getAppContext());
                    // Each call builds its own session with looping off, so the file plays once.
                    voice.setLoop(false);
                    voice.setPath(path);
                    voice.play(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取音效的名字
     */
    public String getSoundFileName(int bombtype) {
        String filename = "";
        // Types 3 to 6 share one file; any unlisted type returns "", which playBgm skips.
        switch (bombtype) {
            case 3://炸弹
            case 4:
            case 5:
            case 6:
                filename = "DDZ_audio_zhadan.aac";
                break;
            case 9://火箭
                filename = "DDZ_audio_wangzha.aac";
                break;
            case 7://顺子
                filename = "DDZ_audio_shunzi.aac";
                break;
            case 8://连对
                filename = "DDZ_audio_liandui.aac";
                break;

            default:
                break;
        }
        return filename;
    }

    /**
     * num is zero-padded to two digits, e.g. 5 becomes "poker_num_05", and is looked up as a
     * drawable in the top activity's package; the annotation silences lint about String.format
     * using the default locale.
     */
    @SuppressLint("DefaultLocale")
    public void setPokerImage(ImageView imageView, int num) {
        Context context = AppManager.getAppManager().topActivity();
        imageView.setImageResource(context.getResources().getIdentifier(
                String.format("poker_num_%02d", num), "drawable", context.getPackageName()));
    }
}
