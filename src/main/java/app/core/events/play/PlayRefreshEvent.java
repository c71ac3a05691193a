package app.core.events.play;

/**
 * Posted when the wait for a master ends (type 0); the play-with pages reload.
 */
public class PlayRefreshEvent {

    public final int type;

    public PlayRefreshEvent(int type) {
        this.type = type;
    }
}
