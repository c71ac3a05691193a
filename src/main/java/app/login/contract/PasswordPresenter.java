/*
 * Presenter contract bound to PasswordView that declares password and code checks, code sending,
 * phone verification and password change calls, each taking plain strings plus int area ids or
 * login types.
 */
package app.login.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface PasswordPresenter extends MvpPresenter<PasswordView> {

    void submitPassword();

    void checkPassword(String phone, String password);

    void checkCode(String phone, String code);

    void sendCode(String phone, String token, String code,String token2);

    void verifyPhone(String phone, int areaId, String code, String password,String url);

    void changePassword(int areaId, String phone, String code, String password,String token, int loginType);
}
