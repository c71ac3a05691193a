/*
 * Callbacks for header movement, release, refresh and finished movement.
 */
package com.evmebex.reactnative.view.SmartRefresh;

public interface AnyHeaderEventListener {

    void onHeaderMoveFinished();

    void onHeaderMove(int minValue);

    void onRefresh();

    void onHeaderReleased();
}
