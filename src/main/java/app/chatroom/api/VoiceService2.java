/*
 * Declares the calls a client makes on the room's voice engine: joining and rejoining the channel,
 * roles, the mic, sound effects keyed by soundUid, a single mixing track, volumes and channel
 * relays. The nested Stub is the service's end: it registers itself under DESCRIPTOR when built,
 * and asInterface gives a client back that same object, with no proxy in between. Two calls have
 * default bodies: setEarpieceEnabled forwards its flag to renewTokenAndRejoin, and kickUser does
 * nothing, so an implementing service only overrides what it handles.
 */
package app.chatroom.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.evmebex.chatroom.entity.ChannelMediaConfig;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomPublish;
import com.evmebex.chatroom.entity.Speaking;

import app.chatroom.ipc.ChatRoomRemote;

/**
 * Binder interface of com.evmebex.chatroom.service.VoiceService: the room's voice engine (channel,
 * roles, mic, mixing music and sound effects, relays). The service runs in the app's process, so a
 * bound client gets the service's own Stub through asInterface and calls it directly.
 */
public interface VoiceService2 extends IInterface {

    /**
     * Pitch comes first, then ten band gains indexed 0 to 9 as separate ints, then size, fxType,
     * light, dark and wet, all applied in one call.
     */
    void applyVoiceEffect(double pitch, int bandGain0, int bandGain1, int bandGain2, int bandGain3, int bandGain4, int bandGain5, int bandGain6, int bandGain7, int bandGain8, int bandGain9, int size, int fxType, int light, int dark, int wet) throws RemoteException;

    boolean leaveChannelDefault() throws RemoteException;

    int getEffectCurrentPosition(int soundUid) throws RemoteException;

    boolean isSpeakerphoneOn() throws RemoteException;

    /**
     * The soundUid given here is the key that unloadEffect, playEffect and the other per-effect
     * calls take to reach the same loaded effect.
     */
    int preloadEffect(int soundUid, String filePath) throws RemoteException;

    int unloadEffect(int soundUid) throws RemoteException;

    int getEffectDuration(String filePath) throws RemoteException;

    int setEffectPosition(int soundUid, int pos) throws RemoteException;

    /**
     * soundUid names the effect for the later stop, pause, resume, volume and position calls;
     * startPos gives the point to start from.
     */
    int playEffect(int soundUid, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish, int startPos) throws RemoteException;

    int stopEffect(int soundUid) throws RemoteException;

    int stopAllEffects() throws RemoteException;

    int pauseAllEffects() throws RemoteException;

    int resumeAllEffects() throws RemoteException;

    int pauseEffect(int soundUid) throws RemoteException;

    int resumeEffect(int soundUid) throws RemoteException;

    int setVolumeOfEffect(int soundUid, double volume) throws RemoteException;

    double getEffectsVolume() throws RemoteException;

    int setEffectsVolume(double volume) throws RemoteException;

    void joinRoom(ChatRoomInfo roomInfo) throws RemoteException;

    void setRoleType(int roleType) throws RemoteException;

    void setClientRole2(int role2) throws RemoteException;

    void setAudioScenario(int scenario) throws RemoteException;

    void stopSelf() throws RemoteException;

    void readSpeaking(Speaking speaking) throws RemoteException;

    void setInEarMonitor(boolean enabled) throws RemoteException;

    void setMicEnabled(boolean muted) throws RemoteException;

    void reconnectChannel(boolean sync) throws RemoteException;

    boolean setBroadcasterRole() throws RemoteException;

    void renewTokenAndRejoin(boolean sync) throws RemoteException;

    void resetRtc() throws RemoteException;

    void setAudioEnabled(boolean enable) throws RemoteException;

    int setRole(int role) throws RemoteException;

    int startChannelRelay(ChannelMediaConfig config) throws RemoteException;

    int pauseChannelRelay() throws RemoteException;

    int stopChannelRelay() throws RemoteException;

    int resumeChannelRelay() throws RemoteException;

    void enableVoice(boolean sync) throws RemoteException;

    void restartVoice(boolean muted) throws RemoteException;

    void startRecording() throws RemoteException;

    void stopRecording() throws RemoteException;

    /**
     * startMixing takes the same four arguments plus startPos, so this form starts the file with
     * no start position given.
     */
    int startMixingFile(String filepath, boolean loopback, boolean replace, int cycle) throws RemoteException;

    int startMixing(String filepath, boolean loopback, boolean replace, int cycle, int startPos) throws RemoteException;

    void stopMixingPlayback() throws RemoteException;

    void pauseMixing() throws RemoteException;

    void resumeMixing() throws RemoteException;

    int adjustPlaybackVolume(int volume) throws RemoteException;

    int adjustPublishVolume(int volume) throws RemoteException;

    int getMixingPublishVolume() throws RemoteException;

    int adjustPlayoutVolume(int volume) throws RemoteException;

    int getMixingPlayoutVolume() throws RemoteException;

    void muteRemoteAudio(int uid, boolean muted) throws RemoteException;

    /**
     * Gives the mixing position as a long; getMixingPosition below gives it as an int.
     */
    long getMixingPositionLong() throws RemoteException;

    int getMixingPosition() throws RemoteException;

    void setMixingPosition(int pos) throws RemoteException;

    int getMixingDuration() throws RemoteException;

    void setMixingVolume(int volume) throws RemoteException;

    void setPublishVolume(int volume) throws RemoteException;

    void setPlayoutVolume(int volume) throws RemoteException;

    void resetVoicePitch() throws RemoteException;

    void renewToken() throws RemoteException;

    /**
     * Unlike stopMixingPlayback, pauseMixing and resumeMixing, which return nothing, this call and
     * the two after it return an int result.
     */
    int stopMixing() throws RemoteException;

    int pauseMixingResult() throws RemoteException;

    int resumeMixingResult() throws RemoteException;

    void registerCallback(ChatRoomRemote callback) throws RemoteException;

    void onPublish(ChatRoomPublish chatRoomPublish) throws RemoteException;

    void onTranscodingEvent(int state) throws RemoteException;

    int setClientRole(int role) throws RemoteException;

    /**
     * Switching between earpiece and speaker renews the token and joins again with the given sync.
     */
    default void setEarpieceEnabled(boolean sync) throws RemoteException {
        renewTokenAndRejoin(sync);
    }

    /**
     * Only the video service acts on a kick; the voice service ignores it.
     */
    default void kickUser(int chatRoomUserId) throws RemoteException {
    }

    /**
     * The service's side of the binder.
     */
    abstract class Stub extends Binder implements VoiceService2 {
        /**
         * asInterface looks the binder up with this same constant, so changing it here changes
         * both sides together.
         */
        public static final String DESCRIPTOR = "app.chatroom.api.VoiceService2";

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on this binder hands
            // back the Stub itself.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service's Stub behind a binder of this process; null for a null binder or one that
         * is not a VoiceService2.
         */
        public static VoiceService2 asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Android's queryLocalInterface returns an object only for a binder living in this
            // process, so a binder from another process yields null here.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test also gives null when something other than a VoiceService2 is
            // registered under the descriptor.
            return local instanceof VoiceService2 ? (VoiceService2) local : null;
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder, so it is its own binder.
            return this;
        }
    }
}
