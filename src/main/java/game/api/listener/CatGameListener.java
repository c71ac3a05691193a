/*
 * Per-request Cat callbacks: CatManager calls onCatSyncData for SyncGameData paths and onCatData
 * otherwise.
 */
package game.api.listener;

import com.evmebex.android.game.cat.CatBean;
import com.evmebex.android.game.cat.CatSyncGameData;

import game.api.GameErrorListener;

public interface CatGameListener extends GameErrorListener {

    void onCatData(CatBean catBean);

    void onCatSyncData(CatSyncGameData data);
}
