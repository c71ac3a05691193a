/*
 * View contract for FallMeta: one call shows loaded meta and another signals an empty result.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.replay.entity.FallMeta;

public interface FallView extends MvpView {

    void showFallMeta(FallMeta meta);

    void onFallEmpty();
}
