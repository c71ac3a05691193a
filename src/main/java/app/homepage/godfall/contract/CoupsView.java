/*
 * View contract that receives the loaded coups as a List of CoupsBean to display.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.replay.bean.CoupsBean;

import java.util.List;

public interface CoupsView extends MvpView {

    void showCoups(List<CoupsBean> list);
}
