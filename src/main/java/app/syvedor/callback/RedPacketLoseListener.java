/*
 * Callback told the id of a red packet that updateWrapperList found missing.
 */
package app.syvedor.callback;

public interface RedPacketLoseListener {
    void onRedPacketLose(String redPacketID);
}
