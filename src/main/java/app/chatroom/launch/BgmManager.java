/*
 * Controls the chat room's single background-music mixing track and its id-keyed sound effects
 * through the VoiceService2 from ChatRoomServiceManager, and reports playback events to React
 * Native. The map-based entry points read an "id" and a "usePlayEffect" flag, then route either to
 * the mixing calls or to the per-id effect calls. The singleton holds two pieces of shared state.
 * currentId is the id of the mixing track last started, and playParams holds the options of each
 * started id, which getPlaybackStatus merges into its reply. Most calls do nothing when no service
 * is available, and RemoteException is only printed, so the getters fall back to fixed defaults.
 */
package app.chatroom.launch;

import android.os.RemoteException;

import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.reactnative.utils.NativeCallRn;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api.ChatRoomServiceManager;
import app.chatroom.api.VoiceService2;
import app.upload.HandleCallback;
import app.upload.RequestParams;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BgmManager {

    public static BgmManager instance;
    /**
     * Creates the instance lazily under a class lock with a second null check, so concurrent first
     * callers share one instance.
     */
    public static BgmManager getInstance(){
        if(instance==null){
            synchronized (BgmManager.class){
                if(instance==null){
                    instance = new BgmManager();
                }
            }
        }
        return instance;
    }

    /**
     * The volume is saved under the user-id-keyed "_AudioMixingVolume" key only after the service
     * call returns; if the call throws, nothing is saved.
     */
    public void setMixingVolume(int volume) {
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        LogUtils.e("BGM========>", "voiceService" + voiceService);
        if (voiceService != null) {
            try {
                voiceService.setPlayoutVolume(volume);
                MmkvHelper.saveInt(UserSession.getHxUserId() + "_AudioMixingVolume", volume);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns 0 both when there is no service and when the remote call fails, so callers cannot
     * tell a failure from position 0.
     */
    public int getMixingPosition() {
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        LogUtils.e("BGM========>", "voiceService" + voiceService);
        if (voiceService != null) {
            try {
                return voiceService.getMixingPosition();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Reading also writes the service's value back to storage, keeping the stored mixing volume in
     * step with the service; the fallback 30 is returned without being stored.
     */
    public int getMixingVolume() {
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        LogUtils.e("BGM========>", "voiceService" + voiceService);
        if (voiceService != null) {
            try {
                int volume = voiceService.getMixingPlayoutVolume();
                MmkvHelper.saveInt(UserSession.getHxUserId() + "_AudioMixingVolume", volume);
                return volume;
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return 30;
    }

    /**
     * The cast truncates the service's value to int before it is stored under "_EffectsVolume",
     * the same key playEffect reads as its volume.
     */
    public int getEffectsVolume() {
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        LogUtils.e("BGM========>", "voiceService" + voiceService);
        if (voiceService != null) {
            try {
                int volume = (int) voiceService.getEffectsVolume();
                MmkvHelper.saveInt(UserSession.getHxUserId() + "_EffectsVolume", volume);
                return volume;
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return 30;
    }

    /**
     * Acts on the one mixing track, so no id is needed.
     */
    public void pauseMixing() {
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        LogUtils.e("BGM========>", "voiceService" + voiceService);
        if (voiceService != null) {
            try {
                voiceService.pauseMixing();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void resumeMixing() {
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        LogUtils.e("BGM========>", "voiceService" + voiceService);
        if (voiceService != null) {
            try {
                voiceService.resumeMixing();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void setMixingPosition(int position) {
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        LogUtils.e("BGM========>", "voiceService" + voiceService);
        if (voiceService != null) {
            try {
                voiceService.setMixingPosition(position);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Stops effects first, then mixing; if the first remote call throws, mixing is not stopped.
     * currentId is left as is, so a later playMixing with the same id still returns early.
     */
    public void stopAll() {
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        LogUtils.e("BGM========>", "voiceService" + voiceService);
        if (voiceService != null) {
            try {
                voiceService.stopAllEffects();
                voiceService.stopMixingPlayback();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The stored value becomes the volume that later playEffect calls pass to the service.
     */
    public void setEffectsVolume(int volume) {
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        LogUtils.e("BGM========>", "voiceService" + voiceService);
        if (voiceService != null) {
            try {
                voiceService.setEffectsVolume(volume);
                MmkvHelper.saveInt(UserSession.getHxUserId() + "_EffectsVolume", volume);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Only emits an event with state 0 and an empty reason for the given id; it makes no service
     * call.
     */
    public void notifyEffectStopped(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("state", 0);
        map.put("reason", "");
        sendRnEvent("emitterGameMusicPlayCallback", map);
    }

    public void resumeEffect(int id) {
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        LogUtils.e("BGM========>", "voiceService" + voiceService);
        if (voiceService != null) {
            try {
                voiceService.resumeEffect(id);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * currentId is cleared inside the try, before the remote call, so it is cleared even if that
     * call throws, but not when there is no service.
     */
    public void stopMixing() {
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        LogUtils.e("BGM========>", "voiceService" + voiceService);
        if (voiceService != null) {
            try {
                currentId = 0;
                voiceService.stopMixingPlayback();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    public int getMixingDuration() {
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        LogUtils.e("BGM========>", "voiceService" + voiceService);
        if (voiceService != null) {
            try {
                return voiceService.getMixingDuration();
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Returns 0 when there is no service or the remote call fails.
     */
    public int getEffectPosition(int soundId) {
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        LogUtils.e("BGM========>", "voiceService" + voiceService);
        if (voiceService != null) {
            try {
                return voiceService.getEffectCurrentPosition(soundId);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return 0;
    }

    public void pauseEffect(int id) {
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        LogUtils.e("BGM========>", "voiceService" + voiceService);
        if (voiceService != null) {
            try {
                voiceService.pauseEffect(id);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void stopEffect(int id) {
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        LogUtils.e("BGM========>", "voiceService" + voiceService);
        if (voiceService != null) {
            try {
                voiceService.stopEffect(id);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * "id" must map to an Integer and "usePlayEffect" to a Boolean; a missing key throws
     * NullPointerException on unboxing. The playParams entry is removed on both paths.
     */
    public void stopPlayback(Map<String, Object> options) {
        if (options == null || options.isEmpty()) return;
        int id = (int) options.get("id");
        boolean usePlayEffect = (boolean) options.get("usePlayEffect");

        if (usePlayEffect) {
            stopEffect(id);
        } else {
            stopMixing();
            // stopMixing clears currentId only when a service exists, so this line also clears it
            // when there is none.
            currentId = 0;
        }
        playParams.remove(id);
    }

    /**
     * A request whose id equals currentId is ignored, so starting the track that is already
     * playing again does nothing. The whole body catches Exception, so failures only print.
     */
    public void playMixing(int id, String url, boolean loop, boolean replace, int cycle, int startPos) {
        try {
            if (StringUtils.isEmptyOrNullStr(url)) return;
            if (currentId == id) {
                return;
            }
            // currentId is set before the service check, so it stays set while the delayed retry
            // is pending; the retry runs only while it still holds this id, and clears it if it
            // finds no service.
            currentId = id;
            VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
            LogUtils.e("BGM========>", "voiceService" + voiceService + "--------path----" + url + "---cycle---" + cycle);
            if (voiceService != null) {
                voiceService.startMixing(url, loop, replace, cycle, startPos);
            } else {
                // retry once after one second
                UIHandler.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (currentId != id) {
                            return;
                        }
                        VoiceService2 service = ChatRoomServiceManager.getInstance().getChatRoomService();
                        if (service != null) {
                            try {
                                // The retry always passes replace as false, whatever the caller
                                // gave.
                                service.startMixing(url, loop, false, cycle, startPos);
                            } catch (RemoteException e2) {
                                e2.printStackTrace();
                            }
                        } else {
                            currentId = 0;
                        }
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Effects are not tracked in currentId. The volume comes from the stored "_EffectsVolume"
     * value, or 50 when nothing is stored. With no service the call is dropped, with no retry.
     */
    public void playEffect(int id, String url, boolean loop, boolean replace, int cycle, int startPos) {
        try {
            if (StringUtils.isEmptyOrNullStr(url)) return;
            VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
            LogUtils.e("BGM========>", "voiceService" + voiceService + "--------path----" + url + "---cycle---" + cycle);
            if (voiceService != null) {
                voiceService.playEffect(id, url, cycle, 1.0, 1.0, MmkvHelper.getIntOrDefault(UserSession.getHxUserId() + "_EffectsVolume", 50), loop, startPos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The options are stored in playParams before the other keys are read, so an exception from a
     * missing or mistyped key still leaves the entry stored. "startPos" must be a Long, because
     * casting an Object to long requires one.
     */
    public void startPlayback(Map<String, Object> options) {
        if (options == null || options.isEmpty()) return;
        int id = (int) options.get("id");
        String url = (String) options.get("url");
        boolean usePlayEffect = (boolean) options.get("usePlayEffect");
        if (StringUtils.isEmptyOrNullStr(url)) return;
        playParams.put(id, options);

        int cycle = (int) options.get("cycle");
        long startPos = (long) options.get("startPos");
        boolean loopback = (boolean) options.get("loopback");
        boolean replace = (boolean) options.get("replace");
        if (usePlayEffect) {
            // Effects get the inverse of loopback, and a positive cycle is reduced by one: cycle 3
            // is passed as 2, while 0 and -1 pass unchanged. Mixing gets loopback and cycle as
            // given.
            playEffect(id, url, !loopback, replace, cycle > 0 ? cycle - 1 : cycle, (int) startPos);
        } else {
            playMixing(id, url, loopback, replace, cycle, (int) startPos);
        }
    }

    /**
     * For mixing, the id is read but unused, because there is only one mixing track.
     */
    public void resumePlayback(Map<String, Object> options) {
        if (options == null || options.isEmpty()) return;
        int id = (int) options.get("id");
        boolean usePlayEffect = (boolean) options.get("usePlayEffect");

        if (usePlayEffect) {
            resumeEffect(id);
        } else {
            resumeMixing();
        }
    }

    /**
     * "position" must be an Integer. Mixing seeks the single track and ignores the id.
     */
    public void seekPlayback(Map<String, Object> options) {
        if (options == null || options.isEmpty()) return;
        int id = (int) options.get("id");
        int position = (int) options.get("position");
        boolean usePlayEffect = (boolean) options.get("usePlayEffect");

        if (usePlayEffect) {
            setEffectPosition(id, position);
        } else {
            setMixingPosition(position);
        }
    }

    public void pausePlayback(Map<String, Object> options) {
        if (options == null || options.isEmpty()) return;
        int id = (int) options.get("id");
        boolean usePlayEffect = (boolean) options.get("usePlayEffect");

        if (usePlayEffect) {
            pauseEffect(id);
        } else {
            pauseMixing();
        }
    }

    /**
     * Does nothing when there is no service.
     */
    public void setEffectPosition(int soundId, int pos) {
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        LogUtils.e("BGM========>", "voiceService" + voiceService);
        if (voiceService != null) {
            try {
                voiceService.setEffectPosition(soundId, pos);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * An empty or null path returns 0 without contacting the service.
     */
    public int getEffectDuration(String path) {
        if (StringUtils.isEmptyOrNullStr(path)) return 0;
        VoiceService2 voiceService = ChatRoomServiceManager.getInstance().getChatRoomService();
        LogUtils.e("BGM========>", "voiceService" + voiceService);
        if (voiceService != null) {
            try {
                return voiceService.getEffectDuration(path);
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 0 means no mixing track. playMixing sets it. stopMixing, stopPlayback, the playMixing retry
     * when no service is found, and notifyAudioStateChanged for state 2 or -1 clear it.
     */
    public int currentId = 0;
    /**
     * Keyed by id. startPlayback adds an entry and stopPlayback removes it. Nothing here removes
     * an entry when playback ends on its own.
     */
    public Map<Integer, Map<String, Object>> playParams = new ConcurrentHashMap<>();

    /**
     * The event is tagged with currentId, not with an id passed in, so it always names the mixing
     * track. For state 2 or -1, currentId is cleared only after the event is sent, so that event
     * still carries the id.
     */
    public void notifyAudioStateChanged(int state, int reason, String message) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", currentId);
        map.put("state", state);
        map.put("reason", reason);
        sendRnEvent("onAudioStateChanged", map);

        if (state == 2 || state == -1) {
            currentId = 0;
        }
    }

    /**
     * The map is copied after "roomId", so a "roomId" key in the map replaces the room's value.
     * The merged map is serialized to a JSON string and sent as "params", with the event name as
     * "action", on a single shared notification channel. A null or empty event, or a null map, is
     * dropped silently.
     */
    public void sendRnEvent(String event, Map<String, Object> map) {
        if (StringUtils.isEmptyOrNullStr(event) || map == null) return;
        try {
            Map<String, Object> childParam = new HashMap<>();
            childParam.put("roomId", "" + ChatRoomSeatManager.getInstance().getRoomId());
            childParam.putAll(map);
            String json = GSON.create().json(childParam);
            RequestParams requestParams = RequestParams.create();
            requestParams.put("action", event);
            requestParams.put("params", json);
            NativeCallRn.event("kLYRNCommonNotification", requestParams.toJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "volume" must be an Integer; its type is not checked before the cast.
     */
    public void setVolume(Map<String, Object> options) {
        if (options == null || options.isEmpty()) return;
        int volume = (int) options.get("volume");
        boolean usePlayEffect = (boolean) options.get("usePlayEffect");

        if (usePlayEffect) {
            setEffectsVolume(volume);
        } else {
            setMixingVolume(volume);
        }
    }

    /**
     * Builds the reply from the stored start options, then overwrites "id", "volume", "position"
     * and "duration" with live values. For effects, the duration comes from the "url" in this
     * request, not the stored one, so a request without a url reports 0. Calling the volume
     * getters also saves the current volume to storage.
     */
    public void getPlaybackStatus(Map<String, Object> options, HandleCallback callBack) {
        if (options == null || options.isEmpty()) return;
        int id = (int) options.get("id");
        boolean usePlayEffect = (boolean) options.get("usePlayEffect");

        Map<String, Object> childParam = new HashMap<>();
        Map<String, Object> playParam = playParams.get(id);
        if (playParam != null && !playParam.isEmpty()){
            childParam.putAll(playParams.get(id));
        }
        childParam.put("id", id);
        if (usePlayEffect) {
            int volume = getEffectsVolume();
            int position = getEffectPosition(id);
            int duration = getEffectDuration((String) options.get("url"));
            childParam.put("volume", volume);// getEffectsVolume
            childParam.put("position", position);// getEffectCurrentPosition
            childParam.put("duration", duration);// getEffectDuration
        } else {
            int volume = getMixingVolume();
            int position = getMixingPosition();
            int duration = getMixingDuration();
            childParam.put("volume", volume);
            childParam.put("position", position);
            childParam.put("duration", duration);
        }

        if (callBack != null) {
            try {
                // The callback gets the JSON string. Any exception here is swallowed, and no
                // callback is made when the options are null or empty.
                GSON.create().json(childParam, json -> callBack.onHandleCallBack(json));
            } catch (Exception e1) {
            }
        }
    }

}
