/*
 * Called on a pull or on autoRefresh. The passed layout is used to end the refresh.
 */
package com.evmebex.refresh.lib.listener;

import com.evmebex.refresh.lib.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout layout);
}
