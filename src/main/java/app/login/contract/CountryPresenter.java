/*
 * Presenter contract bound to CountryView whose one added call, loadCountries, asks for the
 * country list.
 */
package app.login.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

/**
 * <p>Description:获取国家</p>
 */

public interface CountryPresenter extends MvpPresenter<CountryView> {

    void loadCountries();
}
