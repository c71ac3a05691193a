// Stands in for NewbieGuide's FragmentLifecycle (com.app.hubert.guide.lifecycle, not served): the lifecycle listener
// that its ListenerFragment and V4ListenerFragment tell.
package com.app.hubert.guide.lifecycle;

/**
 * Lifecycle callbacks that ListenerFragment and V4ListenerFragment forward from the fragment they
 * are attached with.
 */
public interface FragmentLifecycle {

    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
