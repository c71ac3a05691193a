package app.social.order.event;

/**
 * Posted to the coupon page of an order when the payment changed.
 */
public class PayEvent {
}
