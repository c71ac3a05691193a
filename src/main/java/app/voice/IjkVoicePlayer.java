/*
 * Plays a voice clip from a local path or an http(s) URL through one shared player, which is
 * either IjkMediaPlayer or Android's MediaPlayer. Callers run initialize to set the context,
 * source, key and looping flag, and then call play. play checks the ready flag and stops any
 * running download or playback. It then plays a cached download, downloads the URL into a per-user
 * cache folder, or opens the path directly. All of these routes end in playStream, which prepares
 * the player asynchronously, and the listener classes report back through notifyResult, which
 * releases the player on failure and on completion.
 */
package app.voice;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;

import com.evmebex.android.lib.utils.Digest;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.common.R;

import app.velnedor.SharedPrefs;
import app.config.UserSession;
import app.config2.StoragePaths;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkVoicePlayer {
    /**
     * Created lazily by getInstance; all the state below belongs to this one object, so a new play
     * replaces the previous one.
     */
    public static IjkVoicePlayer instance;
    /**
     * Timestamp pattern for download file names: eight date digits, a literal T and six time
     * digits, with no separators.
     */
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd'T'HHmmss");

    /**
     * Stored by setSeekPosition and reset to -1 by stop, where -1 means no position; nothing in
     * this class seeks with it.
     */
    public int seekPosition = -1;
    public boolean looping;
    /**
     * FileDownloader task id, which cancelDownload uses to pause the task; playPath sets it back
     * to 0 once a local file is played.
     */
    public int downloadId;
    public String sourceUrl;
    /**
     * Set by initialize. It names the download file, and joined to the URL with "-" it forms the
     * SharedPrefs key of the cached file path.
     */
    public String userKey;
    /**
     * Set true by the permission callback; requestPermissions reads it right after asking, to
     * decide whether ready must be forced.
     */
    public boolean permissionGranted;
    /**
     * While this is false, play does nothing but report permission_denied.
     */
    public boolean ready;
    public boolean downloading;
    public Context context;
    /**
     * Read only when a new player is created, so a change takes effect only after releasePlayer
     * has cleared the current player.
     */
    public boolean useAndroidPlayer;
    public AudioManager audioManager;
    public AbstractMediaPlayer player;

    /**
     * The second null check inside the lock keeps two threads that both saw null from each
     * creating an instance.
     */
    public static IjkVoicePlayer getInstance() {
        if (instance == null) {
            synchronized (IjkVoicePlayer.class) {
                if (instance == null) {
                    instance = new IjkVoicePlayer();
                }
            }
        }
        return instance;
    }

    /**
     * The folder is the voice directory plus the MD5 of the user id and a separator, so each
     * signed-in user gets a separate folder; it is created when absent.
     */
    public static String getCacheDir() {
        String md5 = Digest.computeMD5(String.valueOf(UserSession.getHxUserId()));
        String dir = StoragePaths.getVoiceDirPath() + md5 + File.separator;
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir;
    }

    public final void refreshVolume() {
        if (audioManager == null) {
            // Fetched once and kept. The context must already be set, which is why initialize
            // calls this only after assigning it.
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Sets the music stream to its own current level with no flags, so the level does not
        // change and no volume UI is shown.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, curVolume, 0);
    }

    /**
     * True while a download runs or the player is actively playing; a paused player does not count
     * as busy.
     */
    public boolean isBusy() {
        return isDownloading() || isPlaying();
    }

    public final boolean isDownloading() {
        return downloading;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void pause() {
        try {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Pauses the FileDownloader task by its id; when no download is running, nothing happens.
     */
    public final void cancelDownload() {
        if (isDownloading()) {
            FileDownloader.getImpl().pause(downloadId);
            downloading = false;
        }
    }

    /**
     * Leaves seekPosition as it is; only stop clears that.
     */
    public void reset() {
        cancelDownload();
        releasePlayer();
        looping = false;
    }

    /**
     * stop is wrapped on its own because it throws IllegalStateException in states where stopping
     * is not allowed, and release must still run. If release itself throws, the outer catch skips
     * the assignment, and the old player stays in the field.
     */
    public final void releasePlayer() {
        try {
            if (player != null) {
                try {
                    player.stop();
                } catch (IllegalStateException e1) {
                    e1.printStackTrace();
                }
                player.release();
            }
            player = null;
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Returns a full cache path made of the given name, a hyphen, the current timestamp and .aac
     * or .amr. For key k with isAAC true, the result is the cache folder followed by k-, the
     * timestamp and .aac.
     */
    public final String createFileName(String fileName, boolean isAAC) {
        long currentTimeMillis = System.currentTimeMillis();
        String name = isAAC ? (fileName + "-" + DATE_FORMAT.format(new Date(currentTimeMillis)) + ".aac") :
                (fileName + "-" + DATE_FORMAT.format(new Date(currentTimeMillis)) + ".amr");
        return getCacheDir() + name;
    }

    /**
     * Downloads url to a new cache file and plays it once the download completes. downloading is
     * set and onLoading(true) is sent before the task is built, so isBusy and play see the
     * download at once. When play calls this, sourceUrl is the non-empty http(s) URL, so the file
     * always gets the .aac suffix.
     */
    public final void downloadAndPlay(final String url, final PlayerCallback playerCallback) {
        downloading = true;
        if (playerCallback != null) {
            playerCallback.onLoading(true);
        }
        final String filePath = createFileName(userKey, !StringUtils.isEmptyOrNullStr(sourceUrl));
        // setPath with false treats filePath as the target file rather than a folder, and one
        // automatic retry is allowed before error fires.
        downloadId = FileDownloader.getImpl().create(url)
                .setPath(filePath, false)
                .setTag(url).setAutoRetryTimes(1)
                .setListener(new FileDownloadLargeFileListener() {
                    @Override
                    public void paused(BaseDownloadTask downloadTask, long soFarBytes, long totalBytes) {

                    }

                    @Override
                    public void progress(BaseDownloadTask downloadTask, long soFarBytes, long totalBytes) {

                    }

                    @Override
                    public void completed(BaseDownloadTask downloadTask) {
                        // Records the downloaded file under url-key before playback starts, so
                        // that a later play can skip the download.
                        SharedPrefs.putStringSync(url + "-" + userKey, filePath);
                        if (playerCallback != null) {
                            playerCallback.onLoading(false);
                        }
                        // Cleared before playPath, so isBusy stops reporting a download while the
                        // file plays.
                        downloading = false;
                        playPath(filePath, playerCallback);
                        // Lets FileDownloader drop its service connection when no other task is
                        // running.
                        FileDownloader.getImpl().unBindServiceIfIdle();
                    }

                    @Override
                    public void warn(BaseDownloadTask downloadTask) {

                    }

                    @Override
                    public void pending(BaseDownloadTask downloadTask, long soFarBytes, long totalBytes) {

                    }

                    @Override
                    public void error(BaseDownloadTask downloadTask, Throwable throwable) {
                        if (playerCallback != null) {
                            playerCallback.onLoading(false);
                        }
                        downloading = false;
                        // Reports network_error whatever the cause. notifyResult releases the
                        // player and sends onError and then onResult(false).
                        notifyResult(playerCallback, false, ResUtil.getString(R.string.network_error));
                        // Removes the partly written file from the cache folder.
                        FileUtils.deleteFile(filePath);
                    }
                }).start();
    }

    public int getSeekPosition() {
        return seekPosition;
    }

    /**
     * Asks for storage read and write permission, and the callback sets ready to the grant result.
     * As long as permissionGranted is still false (no callback has run yet on this instance),
     * ready is forced to true when the request call returns, so play is not blocked while the
     * answer is pending. A later callback then overwrites ready.
     */
    public final void requestPermissions() {
        PermissionDialogHelper.requestPermissions(new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean granted) {
                ready = granted;
                permissionGranted = true;
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (!permissionGranted) {
            ready = true;
        }
    }

    public void setSeekPosition(int seekPosition) {
        this.seekPosition = seekPosition;
    }

    /**
     * Same as the five-argument form, with looping off.
     */
    public void initialize(Context context, String path, String uid, String key) {
        initialize(context, path, uid, key, false);
    }

    /**
     * The application context is kept instead of the caller's, so the singleton does not hold on
     * to an Activity. refreshVolume needs the context, so it runs last.
     */
    public void initialize(Context context, String path, String uid, String key, boolean looping) {
        requestPermissions();

        this.context = context.getApplicationContext();
        this.userKey = key;
        this.sourceUrl = path;
        this.looping = looping;
        refreshVolume();
    }

    /**
     * Clears the seek position, and then cancels the download and releases the player through
     * reset.
     */
    public void stop() {
        seekPosition = -1;
        reset();
    }

    /**
     * The flag only matters when playStream has to create a player; an existing player keeps its
     * type.
     */
    public void playWithPlayerType(final PlayerCallback playerCallback, boolean useAndroidPlayer) {
        this.useAndroidPlayer = useAndroidPlayer;
        play(playerCallback);
    }

    /**
     * The steps run in order: refuse when not ready, cancel a running download, release a playing
     * player, and then choose the source.
     */
    public void play(final PlayerCallback playerCallback) {
        if (!ready) {
            notifyResult(playerCallback, false, ResUtil.getString(R.string.permission_denied));
            return;
        }

        if (isDownloading()) {
            cancelDownload();
            downloading = false;
        }
        // Only an actively playing player is released here; a paused one is kept, and playStream
        // reuses it after reset.
        if (isPlaying()) {
            releasePlayer();
        }

        final String url = sourceUrl;
        // Only sources beginning with http: or https: go through the download cache. Anything
        // else, including an empty string, goes to playPath, which reports file_not_exist for
        // empty input.
        if (!StringUtils.isEmpty(url) && (url.startsWith("http:") || url.startsWith("https:"))) {
            final String filePath = SharedPrefs.getStringOrDefault(url + "-" + userKey, "");
            File file = FileUtils.getFileByPath(filePath);
            // The cache entry is removed before playback, so the next play of the same URL and key
            // downloads the file again.
            if (FileUtils.isVoiceFile(file)) {
                SharedPrefs.remove(url + "-" + userKey);
                playFile(file, playerCallback);
            } else {
                downloadAndPlay(url, playerCallback);
            }
        } else {
            playPath(url, playerCallback);
        }
    }

    /**
     * On failure this releases the player, sends onError only when the message is non-empty, and
     * then sends onResult(false); on success it only sends onResult(true). Completion passes false
     * and null, so the caller then gets onResult(false) without onError.
     */
    public final void notifyResult(PlayerCallback playerCallback, boolean success, String message) {
        if (!success) {
            releasePlayer();

            if (!StringUtils.isEmpty(message) && playerCallback != null) {
                playerCallback.onError(message);
            }
        }

        if (playerCallback != null) {
            playerCallback.onResult(success);
        }
    }

    /**
     * Rejects anything FileUtils does not accept as a voice file before opening it; if the open
     * fails, the exception text is reported.
     */
    public final void playFile(File voiceFile, PlayerCallback playerCallback) {
        if (!FileUtils.isVoiceFile(voiceFile)) {
            notifyResult(playerCallback, false, ResUtil.getString(R.string.file_not_exist));
            return;
        }

        try {
            FileInputStream inputStream = new FileInputStream(voiceFile);
            playStream(inputStream, playerCallback);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            notifyResult(playerCallback, false, e.getMessage());
        }
    }

    /**
     * downloadId is reset to 0 because no download task belongs to this playback. An empty path
     * reports file_not_exist, and a path that cannot be opened reports the generic play_error
     * rather than the exception text.
     */
    public final void playPath(String path, PlayerCallback playerCallback) {
        downloadId = 0;
        if (StringUtils.isEmpty(path)) {
            notifyResult(playerCallback, false, ResUtil.getString(R.string.file_not_exist));
            return;
        }

        try {
            FileInputStream inputStream = new FileInputStream(path);
            playStream(inputStream, playerCallback);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            notifyResult(playerCallback, false, ResUtil.getString(R.string.play_error));
        }
    }

    /**
     * Reuses the current player after reset or creates one of the chosen type, then hands it the
     * stream's file descriptor. prepareAsync returns at once, and PreparedListener starts playback
     * later. The finally block closes the stream on every path, including success.
     */
    public final void playStream(FileInputStream stream, PlayerCallback playerCallback) {
        if (stream == null) {
            notifyResult(playerCallback, false, ResUtil.getString(R.string.file_not_exist));
            return;
        }

        try {
            if (player == null) {
                player = useAndroidPlayer ? new AndroidMediaPlayer() : new IjkMediaPlayer();
            }
            player.reset();
            player.setDataSource(stream.getFD());
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setLooping(looping);
            player.prepareAsync();
            player.setOnCompletionListener(new CompletionListener(playerCallback));
            player.setOnErrorListener(new ErrorListener(playerCallback));
            player.setOnPreparedListener(new PreparedListener(playerCallback));
        } catch (IOException e) {
            e.printStackTrace();
            notifyResult(playerCallback, false, e.getMessage());
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    notifyResult(playerCallback, false, e.getMessage());
                }
            }
        }
    }

    /**
     * onLoading brackets a download, and onError carries a message when something fails. onResult
     * can arrive twice per play: true when preparation succeeds, and false when playback later
     * fails or ends.
     */
    public interface PlayerCallback {
        void onResult(boolean success);
        void onError(String errorMsg);
        void onLoading(boolean isLoading);
    }

    /**
     * Also told about the natural end of playback; onComplete runs before the onResult(false) that
     * completion sends.
     */
    public interface CompleteCallback extends PlayerCallback {
        void onComplete();
    }

    /**
     * An inner class, so it can reach notifyResult. It sends onResult(true) before starting the
     * player; a null player reports prepare_error instead, which also releases it.
     */
    public class PreparedListener implements IMediaPlayer.OnPreparedListener {
        public PlayerCallback listener;

        public PreparedListener(PlayerCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onPrepared(final IMediaPlayer mp) {
            notifyResult(listener, mp != null, (mp == null) ? ResUtil.getString(R.string.prepare_error) : null);
            if (mp != null) {
                mp.start();
            }
        }
    }

    /**
     * Every player error releases the player and reports play_error, whatever the what and extra
     * codes are.
     */
    public class ErrorListener implements IMediaPlayer.OnErrorListener {
        public PlayerCallback listener;

        public ErrorListener(PlayerCallback listener) {
            this.listener = listener;
        }

        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            notifyResult(listener, false, ResUtil.getString(R.string.play_error));
            // Returning true keeps the player from also calling the completion listener.
            return true;
        }
    }

    /**
     * At the natural end, a CompleteCallback gets onComplete first. notifyResult then releases the
     * player and sends onResult(false) with no onError.
     */
    public class CompletionListener implements IMediaPlayer.OnCompletionListener {
        public PlayerCallback listener;

        public CompletionListener(PlayerCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (this.listener instanceof CompleteCallback) {
                CompleteCallback callback = (CompleteCallback) this.listener;
                callback.onComplete();
            }
            notifyResult(listener, false, null);
        }
    }
}
