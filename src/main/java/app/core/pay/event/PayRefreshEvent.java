package app.core.pay.event;

/**
 * Posted when the pay-state page shows a failure; the pay screen lets the user leave again.
 */
public class PayRefreshEvent {
}
