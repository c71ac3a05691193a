/*
 * Callback that receives the wrapper of a raffle being opened.
 */
package app.syvedor.callback;

import com.evmebex.android.redpacket.bean.v2.RedPacketBeanWrapper;

public interface RaffleOpenListener {
    void onRaffleOpen(RedPacketBeanWrapper wrapper);
}
