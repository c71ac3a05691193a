/*
 * fetchPrepareEntity's result: an entity and an empty message, or null and the error text.
 */
package app.syvedor.callback;

import com.evmebex.android.redpacket.bean.v2.PrepareRedPacketEntity;

public interface PrepareListener {
    void onPrepare(PrepareRedPacketEntity entity, String message);
}
