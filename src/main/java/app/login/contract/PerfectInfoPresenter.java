/*
 * Presenter contract bound to PerfectInfoView that receives forwarded activity results, saves a
 * LoginUserInfoBean either alone or with an int gender flag, and is bound to a
 * PerfectThirdFragment with an int type.
 */
package app.login.contract;

import android.content.Intent;

import com.evmebex.android.core.parse.entity.base.LoginUserInfoBean;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.relogins.fragment.PerfectThirdFragment;

public interface PerfectInfoPresenter extends MvpPresenter<PerfectInfoView> {
        void handleActivityResult(int requestCode, int resultCode, Intent data);

    void savePerfectInfo(LoginUserInfoBean userInfo);

    void saveWithGender(LoginUserInfoBean userInfo, int genderFlag);

    void bindPerfectFragment(PerfectThirdFragment fragment, int type);
}
