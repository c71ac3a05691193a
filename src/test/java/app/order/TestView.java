package app.order;

import android.content.Context;

import com.evmebex.android.lib.mvp.basemvps.MvpView;

import org.robolectric.RuntimeEnvironment;

/** A live page for a presenter under test; errors it is shown are kept. */
public abstract class TestView implements MvpView {
    public String error;

    @Override
    public Context getContext() {
        return RuntimeEnvironment.getApplication();
    }

    @Override
    public boolean isAlived() {
        return true;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showError(String message) {
        error = message;
    }
}
