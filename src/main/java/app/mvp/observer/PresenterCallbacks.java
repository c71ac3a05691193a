/*
 * Groups the listener interfaces that the observer classes use for results, info, API errors and
 * loading display. Extending this class lets them name the interfaces without qualification.
 */
package app.mvp.observer;

import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.retrofit.InfoCaller;

public class PresenterCallbacks<T> {

    public interface InfoListener{
        void onInfo(InfoCaller info);
    }

    /**
     * Declares its own type parameter, which the observers bind to their stream type.
     */
    public interface ResultListener<T>{
        void onResult(final T result);
    }

    public interface ErrorListener{
        void onApiError(final ApiException e);
    }

    public interface LoadingListener{
        void onShowLoading();
        void onHideLoading();
    }

}
