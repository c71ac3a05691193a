/*
 * Presenter contract bound to CategoryView with a single no-argument category load.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface CategoryPresenter extends MvpPresenter<CategoryView> {

    void loadCategories();
}
