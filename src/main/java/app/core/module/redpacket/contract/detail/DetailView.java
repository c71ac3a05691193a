/*
 * View contract that displays a loaded red packet detail entity or shows a refreshing state.
 */
package app.core.module.redpacket.contract.detail;

import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.redpacket.bean.v2.RedPacketDetailEntity;

public interface DetailView extends MvpView {

    void showDetail(RedPacketDetailEntity entity);

    void showRefreshing();
}
