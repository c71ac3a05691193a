/*
 * View contract fed by PerfectInfoPresenter: it shows a LoginUserInfoBean together with a URL
 * string, shows a stored UserInfoBean, or reports an error.
 */
package app.login.contract;

import com.evmebex.android.core.parse.entity.base.LoginUserInfoBean;
import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.greendao.model.UserInfoBean;

public interface PerfectInfoView extends MvpView {

    void showPerfectInfo(LoginUserInfoBean userInfo, String h5Url);

    void showUserInfo(UserInfoBean userInfo);

    void showPerfectError();

}
