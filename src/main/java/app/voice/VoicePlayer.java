/*
 * Plays a sound from an http URL, a local file, a raw resource or an asset through one shared
 * Android MediaPlayer. setup stores the source, extension and looping flag, and checkSourceAccess
 * then decides whether play may go on. play cancels any running download or playback and then
 * plays a cached download, downloads the URL into a per-user cache folder, or hands the source to
 * loadSource. loadSource picks a stream or an asset descriptor by the type SourceWrapper reports,
 * and playStream or playDescriptor then prepare the player asynchronously. The listener classes
 * report through notifyResult, which releases the player on failure and on completion.
 */
package app.voice;

import android.Manifest;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;

import androidx.annotation.NonNull;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.Digest;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.common.R;

import app.cache.MmkvHelper;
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

public class VoicePlayer {
    /**
     * Created lazily by getInstance; every field below belongs to this one object, so each new
     * play replaces the previous one.
     */
    public static VoicePlayer instance;
    /**
     * Timestamp pattern for download file names: eight date digits, a literal T and six time
     * digits.
     */
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd'T'HHmmss");

    /**
     * Handed to the player on each prepare; reset clears it.
     */
    public boolean looping;
    public int downloadId;
    /**
     * The source given to setup. Its type, as SourceWrapper classifies it, picks the branch taken
     * in checkSourceAccess, play and loadSource.
     */
    public String path;
    /**
     * Set by checkSourceAccess; play reports permission_denied while it is false.
     */
    public boolean prepared;
    public boolean downloading;
    public Context context;
    /**
     * Suffix for download file names; setup falls back to the path's own extension, or to mp3.
     */
    public String fileExtension;
    public MediaPlayer player;
    public AudioManager audioManager;

    /**
     * The second null check inside the lock keeps two threads that both saw null from each
     * creating an instance.
     */
    public static VoicePlayer getInstance() {
        if (instance == null) {
            synchronized (VoicePlayer.class) {
                if (instance == null) {
                    instance = new VoicePlayer();
                }
            }
        }
        return instance;
    }

    /**
     * The folder is the sound directory plus the MD5 of the user id and a separator, which keeps
     * each user's downloads apart; it is created when absent.
     */
    public static String getCacheDir() {
        String md5 = Digest.computeMD5(String.valueOf(UserSession.getHxUserId()));
        String dir = StoragePaths.getSoundDirPath() + md5 + File.separator;
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir;
    }

    /**
     * The name is the timestamp, a dot and fileExtension. For example, with no extension given to
     * setup and a path that has none, getExtension returns mp3 and the name ends in .mp3.
     */
    public final String createFileName() {
        long currentTimeMillis = System.currentTimeMillis();
        return getCacheDir() + DATE_FORMAT.format(new Date(currentTimeMillis)) + "." + fileExtension;
    }

    /**
     * Falls back to mp3 whenever isEmptyOrNullStr rejects what FileUtils extracts from path.
     */
    public final String getExtension() {
        String fileExtension = FileUtils.getFileExtension(path);
        if (StringUtils.isEmptyOrNullStr(fileExtension)) {
            fileExtension = "mp3";
        }
        return fileExtension;
    }

    /**
     * Fetched once and kept, so context must be set first. Writing the current level back with no
     * flags leaves the volume unchanged and shows no UI.
     */
    public final void refreshVolume() {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, curVolume, 0);
    }

    /**
     * A paused player does not count; only a running download or active playback does.
     */
    public boolean isBusy() {
        return isDownloading() || isMediaPlaying();
    }

    public final boolean isDownloading() {
        return downloading;
    }

    /**
     * True when either the live player loops or the stored flag is set, so it gives an answer even
     * before a player exists.
     */
    public boolean isLooping() {
        return (player != null && player.isLooping()) || looping;
    }

    /**
     * False when no player exists.
     */
    public final boolean isMediaPlaying() {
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

    public void reset() {
        cancelDownload();
        releasePlayer();
        looping = false;
    }

    public final void releasePlayer() {
        try {
            if (player != null) {
                // stop is wrapped on its own, so release still runs in states where stopping
                // throws IllegalStateException.
                try {
                    player.stop();
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                }
                player.release();
            }
            // The field is cleared only if release doesn't throw. A player in an illegal
            // state is kept.
            player = null;
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Restarts a paused player. start in a state that does not allow it throws
     * IllegalStateException, which is caught and logged.
     */
    public void resume() {
        try {
            if (player != null && !player.isPlaying()) {
                player.start();
            }
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
        }
    }

    // Local files need the storage permission; any other source counts as playable.
    public final void checkSourceAccess() {
        // An empty path and http sources need no permission, so prepared is set at once.
        if (StringUtils.isEmptyOrNullStr(path)) {
            prepared = true;
            return;
        }

        String uriType = SourceWrapper.getType(path);
        switch (uriType) {
            case "http":
                prepared = true;
                break;
            case "file":
                // prepared changes only when the callback runs; until then it keeps the value left
                // by the previous setup.
                PermissionDialogHelper.requestPermissions(new PermissionCallback() {
                    @Override
                    public void onPermissionGranted(boolean granted) {
                        prepared = granted;
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            default:
                prepared = true;
        }
    }

    /**
     * The application context is kept, so the singleton does not hold an Activity. An extension
     * passed in wins; otherwise getExtension derives one from the new path. refreshVolume needs
     * the context and runs last.
     */
    public void setup(Context context, String path, boolean looping, String fileExtension) {
        this.context = context.getApplicationContext();
        this.path = path;
        // This runs after path is assigned, so the check applies to the new path.
        checkSourceAccess();
        this.looping = looping;
        this.fileExtension = StringUtils.isEmptyOrNullStr(fileExtension) ? getExtension() : fileExtension;
        refreshVolume();
    }

    /**
     * Cancels any download, releases the player and clears looping.
     */
    public void stop() {
        reset();
    }

    /**
     * Refuses when not prepared, cancels a running download, and releases only an actively playing
     * player; a paused player is reused after reset. It then picks the source.
     */
    public void play(final PlayerListener playerListener) {
        if (!prepared) {
            notifyResult(playerListener, false, ResUtil.getString(R.string.permission_denied));
            return;
        }

        if (isDownloading()) {
            cancelDownload();
            downloading = false;
        }
        if (isMediaPlaying()) {
            releasePlayer();
        }

        final String url = path;
        // Only sources that SourceWrapper types as http use the download cache. A cached path that
        // passes isVoiceFile is wrapped as a file source and played, and the cache entry is not
        // removed here.
        if (!StringUtils.isEmpty(url) && "http".equals(SourceWrapper.getType(url))) {
            final String filePath = MmkvHelper.getStringOrDefault(SourceWrapper.get(url), "");
            File file = FileUtils.getFileByPath(filePath);
            if (FileUtils.isVoiceFile(file)) {
                loadSource(SourceWrapper.file(file), playerListener);
            } else {
                downloadAndPlay(url, playerListener);
            }
        } else {
            loadSource(url, playerListener);
        }
    }

    /**
     * On failure this releases the player, sends onError only for a non-empty message, and then
     * sends onResult(false); on success it only sends onResult(true).
     */
    public final void notifyResult(PlayerListener playerListener, boolean success, String message) {
        if (!success) {
            releasePlayer();

            if (!StringUtils.isEmpty(message) && playerListener != null) {
                playerListener.onError(message);
            }
        }

        if (playerListener != null) {
            playerListener.onResult(success);
        }
    }

    /**
     * downloading is set and onLoading(true) is sent before the task is built. The target is a new
     * timestamped file in the cache folder, and setPath with false treats it as a file, not a
     * folder. One automatic retry is allowed before error fires.
     */
    public final void downloadAndPlay(final String url, final PlayerListener playerListener) {
        downloading = true;

        if (playerListener != null) {
            playerListener.onLoading(true);

        }
        final String filePath = createFileName();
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
                        // Records the downloaded path under the URL before playback starts.
                        MmkvHelper.saveString(url, filePath);
                        if (playerListener != null) {
                            playerListener.onLoading(false);
                        }
                        // Cleared before loadSource, so from here on isBusy reports only playback.
                        downloading = false;
                        loadSource(filePath, playerListener);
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
                        if (playerListener != null) {
                            playerListener.onLoading(false);
                        }
                        downloading = false;
                        // Starts from the exception text and replaces it with network_error when
                        // the device has no connection. With a connection and a null or empty
                        // text, only onResult(false) is sent.
                        String errMsg = throwable.getMessage();
                        if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                            errMsg = ResUtil.getString(R.string.network_error);
                        }
                        notifyResult(playerListener, false, errMsg);
                        // Removes the partly written file from the cache folder.
                        FileUtils.deleteFile(filePath);
                    }
                }).start();
    }

    /**
     * Branches on the type SourceWrapper gives for path, while source holds the unwrapped value.
     * file checks that the file exists and opens a stream, res parses the value as a raw resource
     * id, and asset opens it by name. Any other type opens path itself. Each failure ends in
     * notifyResult with file_not_exist or the exception text.
     */
    public final void loadSource(String path, PlayerListener playerListener) {
        // No download task belongs to this playback.
        downloadId = 0;
        String source = SourceWrapper.get(path);
        if (StringUtils.isEmpty(source)) {
            notifyResult(playerListener, false, ResUtil.getString(R.string.file_not_exist));
            return;
        }

        try {
            String sourceType = SourceWrapper.getType(path);
            switch (sourceType) {
                case "file":
                    if (!FileUtils.isFileExists(source)) {
                        notifyResult(playerListener, false, ResUtil.getString(R.string.file_not_exist));
                        return;
                    }

                    FileInputStream stream = new FileInputStream(source);
                    playStream(stream, playerListener);
                    break;
                case "res":
                    AssetFileDescriptor resource = null;
                    try {
                        AppMaster appMaster = AppMaster.getInstance();
                        // The unwrapped value must parse through ValueOf.toInt into a raw resource
                        // id.
                        resource = appMaster.getAppContext().getResources().openRawResourceFd(ValueOf.toInt(SourceWrapper.get(path)));
                    } catch (Resources.NotFoundException e) {
                        // a missing resource leaves the descriptor null
                    }
                    if (resource == null) {
                        notifyResult(playerListener, false, ResUtil.getString(R.string.file_not_exist));
                        return;
                    }
                    playDescriptor(resource, playerListener);
                    break;
                case "asset":
                    AssetFileDescriptor asset = null;
                    try {
                        AppMaster appMaster = AppMaster.getInstance();
                        asset = appMaster.getAppContext().getAssets().openFd(source);
                    } catch (IOException e) {
                        // a missing asset leaves the descriptor null
                    }
                    if (asset == null) {
                        notifyResult(playerListener, false, ResUtil.getString(R.string.file_not_exist));
                        return;
                    }
                    playDescriptor(asset, playerListener);
                    break;
                default:
                    // Opens the original path, not the unwrapped source; a missing file lands in
                    // the catch below and reports its message.
                    FileInputStream inputStream = new FileInputStream(path);
                    playStream(inputStream, playerListener);
                    break;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            notifyResult(playerListener, false, e.getMessage());
        }
    }

    /**
     * The start offset and length are passed because a raw resource or asset descriptor points
     * into the APK file, and both are needed to read only that entry. Listeners are set before
     * prepareAsync, so the prepared callback cannot be missed. The finally block closes the
     * descriptor on every path, which MediaPlayer allows once setDataSource has returned.
     */
    public final void playDescriptor(AssetFileDescriptor asset, PlayerListener playerListener) {
        if (asset == null) {
            notifyResult(playerListener, false, ResUtil.getString(R.string.file_not_exist));
            return;
        }

        try {
            if (player == null) {
                player = new MediaPlayer();
            }
            player.reset();
            player.setDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setLooping(looping);
            player.setOnCompletionListener(new CompletionListener(playerListener));
            player.setOnErrorListener(new ErrorListener(playerListener));
            player.setOnPreparedListener(new PreparedListener(playerListener));
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            notifyResult(playerListener, false, e.getMessage());
        } finally {
            if (asset != null) {
                try {
                    asset.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    notifyResult(playerListener, false, e.getMessage());
                }
            }
        }
    }

    /**
     * Uses the same steps as playDescriptor, but reads the whole file. reset returns a reused
     * player to the idle state, where setDataSource is allowed, and prepareAsync then hands
     * control to PreparedListener. The finally block closes the stream on every path.
     */
    public final void playStream(FileInputStream stream, PlayerListener playerListener) {
        if (stream == null) {
            notifyResult(playerListener, false, ResUtil.getString(R.string.file_not_exist));
            return;
        }

        try {
            if (player == null) {
                player = new MediaPlayer();
            }
            player.reset();
            player.setDataSource(stream.getFD());
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setLooping(looping);
            player.setOnCompletionListener(new CompletionListener(playerListener));
            player.setOnErrorListener(new ErrorListener(playerListener));
            player.setOnPreparedListener(new PreparedListener(playerListener));
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            notifyResult(playerListener, false, e.getMessage());
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    notifyResult(playerListener, false, e.getMessage());
                }
            }
        }
    }

    /**
     * Applies one level to both channels, on MediaPlayer's 0.0 to 1.0 scale; with no player,
     * nothing happens.
     */
    public void setVolume(float volume) {
        try {
            if (player != null) {
                player.setVolume(volume, volume);
            }
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * onLoading brackets a download, and onError carries a failure message. onResult can come
     * twice per play: true once prepared, and false when playback later fails or ends.
     */
    public interface PlayerListener {
        void onResult(boolean success);
        void onError(String errorMsg);
        void onLoading(boolean isLoading);
    }

    /**
     * No-op defaults, so a caller overrides only the callbacks it needs.
     */
    public static abstract class ListenerAdapter implements PlayerListener {
        @Override
        public void onResult(boolean success) {
        }

        @Override
        public void onError(@NonNull String errorMsg) {

        }

        @Override
        public void onLoading(boolean isLoading) {

        }
    }

    /**
     * An inner class, so it can reach notifyResult. It sends onResult(true) before starting
     * playback; a null player reports prepare_error instead, which also releases it.
     */
    public class PreparedListener implements MediaPlayer.OnPreparedListener {
        public PlayerListener listener;

        public PreparedListener(PlayerListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPrepared(final MediaPlayer mp) {
            notifyResult(listener, mp != null, (mp == null) ? ResUtil.getString(R.string.prepare_error) : null);
            if (mp != null) {
                mp.start();
            }
        }
    }

    /**
     * Every error releases the player and reports play_error, whatever the what and extra codes
     * are.
     */
    public class ErrorListener implements MediaPlayer.OnErrorListener {
        public PlayerListener listener;

        public ErrorListener(PlayerListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            notifyResult(listener, false, ResUtil.getString(R.string.play_error));
            // Returning true keeps MediaPlayer from also calling the completion listener, so the
            // caller gets onResult(false) once.
            return true;
        }
    }

    /**
     * Fires only at the natural end; with looping on, MediaPlayer keeps playing and does not call
     * it. The null message means the player is released and onResult(false) is sent without
     * onError.
     */
    public class CompletionListener implements MediaPlayer.OnCompletionListener {
        public PlayerListener listener;


        public CompletionListener(PlayerListener listener) {
            this.listener = listener;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            notifyResult(listener, false, null);
        }
    }
}
