/*
 * Plays one of three raw sound resources through a single shared MediaPlayer: a looping ring,
 * looping tones, or a one-shot notice. Each play method first releases the previous player, and
 * stopPlayer ends whatever is playing.
 */
package app.voice.call.manager;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.voice.R;

import java.io.IOException;

public class RingtonePlayer{

    public static RingtonePlayer instance;
    public MediaPlayer player;

    /**
     * The instance is created on the first call and kept in a public static field.
     */
    public static RingtonePlayer getInstance(){
        if(instance==null){
            instance = new RingtonePlayer();
        }
        return instance;
    }

    /**
     * 播放铃声
     */
    public void playRing() {
        // Only one sound plays at a time; the old player is stopped and released here.
        stopPlayer();

        try {
            player = new MediaPlayer();
            // A raw resource is opened as a descriptor with an offset and a length because it lies
            // inside the packaged app file; the descriptor is closed after the synchronous
            // prepare.
            AssetFileDescriptor file = AppMaster.getInstance().getAppContext().getResources().openRawResourceFd(R.raw.basic_ring);
            try {
                player.setDataSource(file.getFileDescriptor(), file.getStartOffset(),file.getLength());
                player.prepare();
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The ring loops until stopPlayer is called; an error from any step is printed and not
            // rethrown.
            player.setLooping(true);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 播放嘟嘟
     */
    public void playTones() {
        stopPlayer();

        try {
            player = new MediaPlayer();
            AssetFileDescriptor file = AppMaster.getInstance().getAppContext().getResources().openRawResourceFd(R.raw.basic_tones);
            try {
                player.setDataSource(file.getFileDescriptor(), file.getStartOffset(),file.getLength());
                player.prepare();
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            player.setLooping(true);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 播放通知
     */
    public void playNotice() {
        stopPlayer();

        try {
            player = new MediaPlayer();
            AssetFileDescriptor file = AppMaster.getInstance().getAppContext().getResources().openRawResourceFd(R.raw.du);
            try {
                player.setDataSource(file.getFileDescriptor(), file.getStartOffset(),file.getLength());
                player.prepare();
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The notice plays once, and the finished player is kept until the next play call or
            // stopPlayer releases it.
            player.setLooping(false);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void stopPlayer() {
        try {
            if (player != null) {
                if (player.isPlaying()) {
                    if (player != null) {
                        player.stop();
                    }
                }
                // Release runs whether or not the sound was playing, and the field is nulled so a
                // later call never touches a released player; any exception here is ignored.
                player.release();
                player = null;
            }
        } catch (Exception e) {
        }
    }

}
