/*
 * Singleton that holds a chat room's background-music and voice state and drives playback through
 * the VoiceService2 returned by ChatRoomServiceManager. playMusic stores the script id, URL and
 * cycle, fetches the file through ResourceCache, and then either plays it with playLocalMusic or
 * reports status 2 and clears the fields. Music status and red-dot visibility go to React Native
 * through emitEvent, which adds the room id and sends a kLYRNCommonNotification event. The
 * voiceStarted and bgmStarted flags limit the red-dot "show" event to the first positive state
 * until a zero state or a hide resets them. uploadLogs copies the log files and uploads them to
 * OSS, counting successes in uploadedCount.
 */
package app.chatroom;

import android.os.RemoteException;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.oss.http.IOSSCompletedCallback;
import com.evmebex.oss.oss.OssFileUpload;
import com.evmebex.reactnative.utils.NativeCallRn;

import app.cache.MmkvHelper;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.config.UserSession;
import app.config2.CdnUrls;
import app.resource.ResourceCache;
import app.upload.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房间内容
 *
 */
public class RoomAudioManager {
    /**
     * Written by setMusicState; a zero state there also clears both started flags and hides the
     * red dot.
     */
    public int musicState = 0;
    public boolean musicEnabled = false;
    public boolean gameMusicEnabled = false;
    /**
     * Each key is checked against the MMKV flag "isShowRedDot_" + key.
     */
    public List<String> redDotKeys = new ArrayList<>();

    /**
     * True as soon as any key's stored flag is false; a null or empty list gives false. Example:
     * keys [a, b] with a stored true and b false returns true at b.
     */
    public boolean hasRedDot() {
        if (redDotKeys == null || redDotKeys.size() == 0) return false;
        for (String key : redDotKeys) {
            boolean isShowed = MmkvHelper.getBoolean("isShowRedDot_" + key);
            if (!isShowed) return true;
        }
        return false;
    }

    /**
     * Latches so the red-dot show event is sent once per started source; state 0 from either
     * setter, or notifyRedDot(false), resets both.
     */
    public boolean voiceStarted = false;
    public boolean bgmStarted = false;

    public void setGameMusicEnabled(boolean gameMusicEnabled) {
        this.gameMusicEnabled = gameMusicEnabled;
    }

    /**
     * Double-checked locking; this depends on sInstance being volatile, so a thread never sees a
     * half-built instance.
     */
    public static RoomAudioManager getInstance() {
        if (sInstance == null) {
            synchronized (RoomAudioManager.class) {
                if (sInstance == null) {
                    sInstance = new RoomAudioManager();
                }
            }
        }
        return sInstance;
    }

    public static volatile RoomAudioManager sInstance;

    public int getMusicState() {
        return musicState;
    }

    /**
     * Example: states 1 then 2 send only one show event, at 1. State 0 sends a hide and resets
     * both flags, so a later 1 shows the dot again. Negative states are stored with no event.
     */
    public void setMusicState(int musicState) {
        this.musicState = musicState;
        if (musicState == 0) {
            voiceStarted = false;
            bgmStarted = false;
            notifyRedDot(false);
        } else {
            if (musicState > 0) {
                if (!voiceStarted) {
                    notifyRedDot(true);
                    voiceStarted = true;
                }
            }
        }
    }

    public boolean isMusicEnabled() {
        return musicEnabled;
    }

    public void setMusicEnabled(boolean musicEnabled) {
        this.musicEnabled = musicEnabled;
    }

    public boolean isGameMusicEnabled() {
        return gameMusicEnabled;
    }

    public String musicUrl = "";
    public int musicCycle = 0;
    public int scriptId = 0;

    public int uploadedCount = 0;

    public static int getUploadedCount(RoomAudioManager manager) {
        return manager.uploadedCount;
    }

    /**
     * Post-increment, so the returned value is the count before this success; callers read the new
     * count with getUploadedCount.
     */
    public static int incrementUploadedCount(RoomAudioManager manager) {
        return manager.uploadedCount++;
    }

    /**
     * Returns at once, without calling back, if log.txt is missing. Otherwise it copies log.txt,
     * and log.txt_1 when present, to a name built from the app id and user id, and uploads each
     * copy. The callback fires once the success count reaches the number of files, so with two
     * files it runs after the second success, with that upload's key. Failures are only logged, so
     * one failed upload means no callback.
     */
    public void uploadLogs(UploadCallback callback) {
        String path = FileLogUtils.getDir() + File.separator + "log.txt";
        boolean exist = FileUtils.isFileExists(path);
        if (!exist) return;
        List<String> keys = new ArrayList<>();
        String newPath = FileLogUtils.getLogFilePath("agora", AppMaster.getInstance().getAppIdInLyg(), UserSession.getHxUserId());
        FileUtils.copyFile(path, newPath);
        keys.add(newPath);
        String path2 = FileLogUtils.getDir() + File.separator + "log.txt" + "_1";
        String newPath2 = newPath + "_1";
        if (FileUtils.isFileExists(path2)) {
            FileUtils.copyFile(path2, newPath2);
            keys.add(newPath2);
        }
        // Final so the upload callbacks can read it; it is 1 or 2.
        final int tempCount = keys.size();
        // count only the uploads of this batch
        uploadedCount = 0;
        for (String key : keys) {
            OssFileUpload.ossUpload(CdnUrls.getS8Host(), "lyg-private-resource", "android_agora_logs", FileUtils.getFileName(key), key, new IOSSCompletedCallback() {
                @Override
                public void onSuccess(String key) {
                    LogUtils.d(() -> "上传成功：" + key);
                    incrementUploadedCount(RoomAudioManager.this);
                    int sumCount = getUploadedCount(RoomAudioManager.this);
                    if (sumCount >= tempCount) {
                        if (callback != null) callback.onSuccess(key);
                    }
                }

                @Override
                public void onSuccess(ArrayList<String> sign) {
                    LogUtils.d(() -> "上传成功：" + sign);
                }

                @Override
                public void onFailure(String message, String error, String url) {
                    LogUtils.d(() -> "上传失败：" + url);
                }
            });
        }
    }

    public static interface UploadCallback {
        void onSuccess(String url);
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public int getMusicCycle() {
        return musicCycle;
    }

    /**
     * After this, reportMusicState sees no URL and no script id and resets instead of reporting.
     */
    public void resetMusic() {
        this.musicUrl = "";
        this.musicCycle = 0;
        this.scriptId = 0;
    }

    /**
     * Music fields are reset only after stopMixing returns. On RemoteException, or when no service
     * is available, they keep their values.
     */
    public void stopBgm() {
        VoiceService2 voiceService2 = ChatRoomServiceManager.getInstance().getChatRoomService();
        LogUtils.e("BGM========>", "voiceService" + voiceService2);
        if (voiceService2 != null) {
            try {
                voiceService2.stopMixing();
                resetMusic();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like setMusicState but for the BGM latch, and the state is not stored. Zero resets both
     * flags, so voice and BGM share the hide.
     */
    public void setPlayState(int state) {
        if (state == 0) {
            bgmStarted = false;
            voiceStarted = false;
            notifyRedDot(false);
        } else {
            if (state > 0) {
                if (!bgmStarted) {
                    notifyRedDot(true);
                    bgmStarted = true;
                }
            }
        }
    }

    /**
     * An empty URL or a script id of 0 or below clears state and reports nothing. The fields are
     * set before fetchFile because reportMusicState in the callbacks returns early unless musicUrl
     * and scriptId are set.
     */
    public void playMusic(int scriptId, String url, int cycle) {
        if (StringUtils.isEmptyOrNullStr(url) || scriptId <= 0) {
            resetMusic();
            return;
        }
        musicCycle = cycle;
        setScriptId(scriptId);
        setMusicUrl(url);
        // The script id as a string is the cache key for the file.
        ResourceCache.getInstance().fetchFile(scriptId + "", url, new ResourceCache.ResourceCallback() {
            @Override
            public void onReady(String url, String path) {
                // The report must come before resetMusic, which clears the fields the report
                // reads.
                if (StringUtils.isEmptyOrNullStr(path)) {
                    reportMusicState(2, "");
                    resetMusic();
                } else {
                    playLocalMusic(path, cycle);
                }
            }

            @Override
            public void onChecked(String url, String path, boolean fileExists) {
                reportMusicState(2, "");
                resetMusic();
            }

            @Override
            public void onError(String error, String key, String url) {
                reportMusicState(2, error);
                resetMusic();
            }

            @Override
            public void onProgress(int state, String key, String desc) {
            }

            @Override
            public void onEmpty() {
                resetMusic();
            }
        });
    }

    /**
     * A cycle of 1 passes -1 as the loop count to startMixingFile, and any other value passes 1.
     * Volume comes from the per-user MMKV key, defaulting to 30. Any exception, including
     * RemoteException, is printed and swallowed.
     */
    public void playLocalMusic(String path, int cycle) {
        try {
            if (StringUtils.isEmptyOrNullStr(path)) return;
            VoiceService2 voiceService2 = ChatRoomServiceManager.getInstance().getChatRoomService();
            LogUtils.e("BGM========>", "voiceService" + voiceService2 + "--------path----" + path + "---cycle---" + cycle);
            if (voiceService2 != null) {
                LogUtils.e("BGM========>", "res------>" + voiceService2.startMixingFile(path, false, false, cycle == 1 ? -1 : 1));
                voiceService2.adjustPlayoutVolume(MmkvHelper.getIntOrDefault(UserSession.getHxUserId() + "_music_voice_key", 30));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportMusicState(int status, String msg) {
        // With no current music there is nothing to identify the report, so state is cleared
        // instead.
        if (StringUtils.isEmptyOrNullStr(musicUrl) || scriptId <= 0) {
            resetMusic();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("scriptId", scriptId);
        params.put("url", musicUrl);
        params.put("state", status);
        params.put("reason", msg);
        // The payload has scriptId, url, state and reason; playMusic sends state 2 for every
        // failure.
        emitEvent("emitterGameMusicPlayCallback", params);
    }

    /**
     * A blank code or null params sends nothing. roomId goes in first, so a caller's own roomId
     * key overrides it through putAll. The params map is sent as a JSON string nested inside the
     * request JSON, next to the action.
     */
    public void emitEvent(String code, Map<String, Object> params) {
        if (StringUtils.isEmptyOrNullStr(code) || params == null) return;
        try {
            Map<String, Object> tmpParams = new HashMap<>();
            tmpParams.put("roomId", "" + ChatRoomSeatManager.getInstance().getRoomId());
            tmpParams.putAll(params);
            String json = GSON.create().json(tmpParams);
            RequestParams requestParams = RequestParams.create();
            requestParams.put("action", code);
            requestParams.put("params", json);
            NativeCallRn.event("kLYRNCommonNotification", requestParams.toJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hiding also clears both latches, so the next positive music or play state shows the dot
     * again.
     */
    public void notifyRedDot(boolean bool) {
        if (bool == false) {
            bgmStarted = false;
            voiceStarted = false;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("show", bool);
        emitEvent("emitterChatRedDot", params);
    }

    /**
     * Returns the field's own list, so changes made by the caller affect hasRedDot.
     */
    public List<String> getRedDotKeys() {
        return redDotKeys;
    }

    public void setScriptId(int scriptId) {
        this.scriptId = scriptId;
    }
}
