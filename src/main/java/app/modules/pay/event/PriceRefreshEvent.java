package app.modules.pay.event;

/**
 * Asks the coupon page of an order to load the price again.
 */
public class PriceRefreshEvent {
}
