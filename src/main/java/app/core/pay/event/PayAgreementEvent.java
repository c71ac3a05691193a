package app.core.pay.event;

/**
 * Posted when the pay agreement must be accepted before paying.
 */
public class PayAgreementEvent {
}
