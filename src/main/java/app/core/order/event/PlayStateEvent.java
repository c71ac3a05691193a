package app.core.order.event;

/**
 * Posted when an order of the play-with lists was paid or changed (type 0); the lists reload.
 */
public class PlayStateEvent {

    public final int type;

    public PlayStateEvent(int type) {
        this.type = type;
    }
}
