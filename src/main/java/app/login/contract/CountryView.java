/*
 * View contract that receives the loaded country codes as an ArrayList through showCountries, and
 * serves as the view type of CountryPresenter.
 */
package app.login.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.relogins.entity.CountryCode;

import java.util.ArrayList;

/**
 * <p>Description:获取国家</p>
 */

public interface CountryView extends MvpView {

    void showCountries(ArrayList<CountryCode> countryCodes);

}
