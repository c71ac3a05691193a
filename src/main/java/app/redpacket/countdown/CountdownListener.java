package app.redpacket.countdown;

import com.evmebex.android.redpacket.RedPacketPushBean;

/**
 * Receives ticks and the end of a RedPacketCountDownTimer. finish gets the packet the timer was
 * built with.
 */
public interface CountdownListener {
    /**
     * 回调。RedPacketCountDownTimer 启动后，每隔固定时间调用一次此方法
     *
     * @param millisUntilFinished 毫秒数，经过时间间隔后剩余的毫秒数
     */
    void onTick(long millisUntilFinished);

    /**
     * 回调。当剩余毫秒数为0时调用
     *
     * @param redPacket RedPacketCountDownTimer 持有的红包
     */
    void finish(RedPacketPushBean redPacket);
}
