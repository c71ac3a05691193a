// Stands in for the Agora RTC SDK 3.x (io.agora.rtc), which no registry serves at this API: a plain stand-in
// (RTC audio/video engine) that lets the app's code run; it answers joining and leaving a channel, role and local
// audio changes through the event handler, as the engine would, with no other user and no sound played or recorded.
package io.agora.rtc.video;

/** A channel that media is relayed from or to. */
public class ChannelMediaInfo {
    private final String channelName;
    private final String token;
    private final int uid;

    public ChannelMediaInfo(String channelName, String token, int uid) {
        this.channelName = channelName;
        this.token = token;
        this.uid = uid;
    }
}
