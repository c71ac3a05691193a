/*
 * Callback carrying the entity of a received red packet.
 */
package app.syvedor.callback;

import com.evmebex.android.redpacket.bean.v2.ReceiveRedPacketEntity;

public interface ReceiveListener {
    void onReceive(ReceiveRedPacketEntity receiveRedPacketEntity);
}
