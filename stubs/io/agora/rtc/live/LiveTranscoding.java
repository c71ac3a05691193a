// Stands in for the Agora RTC SDK 3.x (io.agora.rtc), which no registry serves at this API: a plain stand-in
// (RTC audio/video engine) that lets the app's code run; it answers joining and leaving a channel, role and local
// audio changes through the event handler, as the engine would, with no other user and no sound played or recorded.
package io.agora.rtc.live;

import io.agora.rtc.video.AgoraImage;

import java.util.ArrayList;

/** The layout of a mixed live stream: plain settings. */
public class LiveTranscoding {

    public enum AudioSampleRateType {
        TYPE_44100
    }

    public enum VideoCodecProfileType {
        HIGH
    }

    public int width;
    public int height;
    public int videoBitrate;
    public int videoFramerate;
    public VideoCodecProfileType videoCodecProfile;
    public int backgroundColor;
    public AgoraImage backgroundImage;
    public AudioSampleRateType audioSampleRate;
    public int audioBitrate;
    public int audioChannels;
    public int userCount;
    private ArrayList<TranscodingUser> transcodingUsers = new ArrayList<>();

    public void setUsers(ArrayList<TranscodingUser> users) {
        transcodingUsers = users == null ? new ArrayList<>() : users;
        userCount = transcodingUsers.size();
    }

    /** One user's place in the mixed stream. */
    public static class TranscodingUser {
        public int uid;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
        public float alpha;
        public int audioChannel;
    }
}
