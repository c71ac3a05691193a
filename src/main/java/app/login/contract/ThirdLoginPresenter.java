/*
 * Presenter contract whose view type is ValidatePasswordView rather than a view of its own. It
 * declares two separate activity-result entry points, a login call taking a LoginUserInfoBean and
 * an int login type, and binding to a FindThridAccountFragment with an int type.
 */
package app.login.contract;

import android.content.Intent;

import com.evmebex.android.core.parse.entity.base.LoginUserInfoBean;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.relogins.fragment.FindThridAccountFragment;

public interface ThirdLoginPresenter extends MvpPresenter<ValidatePasswordView> {

        void handleActivityResult(int requestCode, int resultCode, Intent data);

    void loginWithUserInfo(LoginUserInfoBean userInfo, int loginType);

    void bindFindAccount(FindThridAccountFragment fragment, int type);

    void handleThirdResult(int requestCode, int resultCode, Intent data);

}
