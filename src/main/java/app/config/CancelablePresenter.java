/*
 * Presenter base class whose request-cancellation-on-destroy hook has an empty body.
 */
package app.config;

import com.evmebex.android.lib.mvp.MvpBasePresenter;

public class CancelablePresenter extends MvpBasePresenter {

    @Override
    public void cancelRequestOnDestroy() {
    }
}
