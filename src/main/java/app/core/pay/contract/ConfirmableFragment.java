package app.core.pay.contract;

/**
 * A page of the pay screen that takes the submit bar's click.
 */
public interface ConfirmableFragment {

    void onSubmitClick();
}
