/*
 * Callback that receives the SyncResult of a sync operation.
 */
package app.callbacks;

import com.evmebex.base.SyncResult;

public interface SyncCallback {
    void onSyncResult(SyncResult syncResult);
}
