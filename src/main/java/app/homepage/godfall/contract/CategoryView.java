/*
 * View contract for categories: it receives a CategoryWrap to show and has a separate call that
 * hides the loading state.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.replay.entity.CategoryWrap;

public interface CategoryView extends MvpView {

    void showCategories(CategoryWrap wrap);

    void hideCategoryLoading();
}
