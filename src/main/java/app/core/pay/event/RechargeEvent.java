package app.core.pay.event;

/**
 * Asks the pay screen to open a recharge page (the schema) instead of paying here.
 */
public class RechargeEvent {

    public final String schema;

    public RechargeEvent(String schema) {
        this.schema = schema;
    }

    public String getSchema() {
        return schema;
    }
}
