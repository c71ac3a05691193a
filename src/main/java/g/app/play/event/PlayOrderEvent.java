package g.app.play.event;

/**
 * Posted when a ranked-play order was paid (type 0).
 */
public class PlayOrderEvent {

    public final int type;

    public PlayOrderEvent(int type) {
        this.type = type;
    }
}
