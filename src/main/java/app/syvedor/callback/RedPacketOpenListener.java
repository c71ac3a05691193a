/*
 * Events from RedPacketManager: head opened, wrapper list refreshed, and packet over with the
 * removed wrapper or null.
 */
package app.syvedor.callback;

import com.evmebex.android.redpacket.bean.v2.RedPacketBeanWrapper;

public interface RedPacketOpenListener {

    void notifyRedPacketOpen(RedPacketBeanWrapper wrapper);

    void notifyRedPacketReceive();

    void notifyRedPacketOver(RedPacketBeanWrapper wrapper);

}
