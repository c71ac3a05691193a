package app.order.view;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

/**
 * The presenter of the service-period picker.
 */
public interface OrderPresenterContract extends MvpPresenter<OrderView> {
}
