/*
 * Builds a playback request for the shared VoicePlayer. create keeps the context weakly and
 * applies a per-user stored volume, setPath and setLoop fill in the request, and play passes it to
 * the player. The static methods act on that same player directly.
 */
package app.voice;

import android.content.Context;

import com.evmebex.android.lib.utils.ValueOf;

import app.cache.MmkvHelper;
import app.config.UserSession;

import java.lang.ref.WeakReference;

/**
 * 声音播放类
 */
public class VoiceSession {

    public WeakReference<Context> contextRef;

    public String path;

    public boolean loop;

    public String tag;

    public static void stopVoice() {

        VoicePlayer.getInstance().stop();
    }

    public static void pauseVoice() {
        VoicePlayer.getInstance().stop();
    }

    public VoiceSession setPath(String path) {
        this.path = path;
        return this;
    }

    public VoiceSession setLoop(Boolean loop) {
        // A null Boolean throws NullPointerException here when it is unboxed.
        this.loop = loop;

        return this;
    }

    public void play(final VoicePlayer.PlayerListener listener) {
        boolean isBusy = VoicePlayer.getInstance().isBusy();
        boolean isLooping = VoicePlayer.getInstance().isLooping();
        // A busy player that is not looping is reset before setup; a looping one goes to setup as
        // it stands.
        if (isBusy && !isLooping) {
            VoicePlayer.getInstance().reset();
        }
        // If the context has been garbage-collected, nothing plays and the listener is never
        // called.
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        VoicePlayer.getInstance().setup(context, path, loop, tag);
        VoicePlayer.getInstance().play(listener);
    }

    public static void releaseVoice() {
        VoicePlayer.getInstance().pause();
    }

    public static VoiceSession create(Context context) {
        VoiceSession voiceSession = new VoiceSession();
        voiceSession.contextRef = new WeakReference<Context>(context);
        // The volume is stored per user under a key built from the user id, defaults to 50, and is
        // set on the shared player as a float.
        int volume = MmkvHelper.getIntOrDefault(UserSession.getHxUserId() + "_music_voice_key", 50);
        VoicePlayer.getInstance().setVolume(ValueOf.toFloat(volume));
        return voiceSession;
    }


}
