package app.core.pay.event;

/**
 * Posted when the pay dialog closes (type 0).
 */
public class PayStatusEvent {

    public final int type;

    public PayStatusEvent(int type) {
        this.type = type;
    }
}
