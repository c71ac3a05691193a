/*
 * Callbacks the phone-binding presenter uses to report code sending, binding results and errors.
 */
package user.bind;

import com.evmebex.android.lib.mvp.basemvps.MvpView;

public interface PhoneBindView extends MvpView {

    void onCodeSent();
    void onPhoneBound();
    void onPhoneConflict(String msg);
    void onSessionExpired();
    void onBusinessError(String msg);
    void onResult(String key,String value);
}
