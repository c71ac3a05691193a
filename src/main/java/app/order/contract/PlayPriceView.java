package app.order.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.replay.entity.NewPlayPriceBean;

/**
 * A page that shows the estimated price of an order.
 */
public interface PlayPriceView extends MvpView {

    void onPriceLoaded(NewPlayPriceBean priceBean);

    void onPriceLoadFailed(int code, String msg);
}
