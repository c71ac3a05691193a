package guide.core.app.base.listener;

/**
 * Lifecycle callbacks that ListenerFragment and V4ListenerFragment forward from the fragment they
 * are attached with.
 */
public interface LifecycleListener {

    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
