/*
 * Plays one video from an asset or a filesystem path in a loop, drawing it onto this view's
 * surface through one MediaPlayer held in a field. Each constructor creates the player and
 * registers the view as its own SurfaceHolder callback. surfaceCreated hands the holder to the
 * player, and surfaceDestroyed releases the player and clears the field. The two setters reset the
 * player, load the source, prepare it asynchronously and start it once preparation completes.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Shared by the setters and the surface callbacks; it is null after surfaceDestroyed until
     * surfaceCreated builds a new player, and while it is null both setters do nothing.
     */
    public MediaPlayer mediaPlayer;

    public MySurfaceView(Context context) {
        super(context);
        initView();
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MySurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public MySurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * 初始化MediaPlay
     */
    private void initView() {
        // Constructors are the only callers, so the field is always null here and a player is
        // always created.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        //设置视频播放的时候要设置这个回调
        getHolder().addCallback(this);

    }

    /**
     * @param path
     * @Description:设置待播放的文件路径(assets路径)
     * @return:void
     */
    public void setAssetsFile(String path) {
        try {
            if (mediaPlayer != null) {
                // reset returns the player to the idle state, so a new data source can be set even
                // while a previous video is playing or prepared.
                mediaPlayer.reset();
                AssetFileDescriptor afd = getContext().getAssets().openFd(path);
                try {
                    // An asset descriptor can point into the package file shared with other
                    // assets, so the start offset and length select just this asset's bytes.
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    // The descriptor is closed once setDataSource returns or throws, so it never
                    // leaks when loading fails.
                    afd.close();
                }

                mediaPlayer.setLooping(true);
                // prepareAsync returns at once; playback begins only in the prepared listener, and
                // with looping set the video repeats until the player is reset or released.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(player -> {
                    mediaPlayer.start();
                });
            }
        } catch (IOException e) {
            // Only IOException from opening or loading the source is caught and printed; other
            // exceptions from the player reach the caller.
            e.printStackTrace();
        }
    }

    /**
     * @param path
     * @Description:设置待播放的文件路径（SD卡）
     * @return:void
     */
    public void setDataPath(String path) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                // The path string goes to the player unchanged; a missing or unreadable file
                // raises IOException, which is printed below.
                mediaPlayer.setDataSource(path);

                mediaPlayer.setLooping(true);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(player -> {
                    mediaPlayer.start();
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        // Routes video frames to the new surface; a player created here has no data source until a
        // setter is called.
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            // Frees the player's native resources; the null that follows makes later setter calls
            // no-ops until the surface is created again.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
