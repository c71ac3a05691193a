/*
 * Runs a platform CountDownTimer for one red packet and forwards each tick, and the finish
 * together with that packet, to a CountdownListener held only through a SoftReference.
 * detachListener drops the reference and cancels the timer, so the listener gets no further calls.
 */
package app.redpacket.countdown;

import android.os.CountDownTimer;

import com.evmebex.android.redpacket.RedPacketPushBean;

import java.lang.ref.SoftReference;

public class RedPacketCountDownTimer extends CountDownTimer {

    public SoftReference<CountdownListener> listenerRef;

    public RedPacketPushBean redPacket;

    public RedPacketCountDownTimer(RedPacketPushBean redPacket, CountdownListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.redPacket = redPacket;
        listenerRef = new SoftReference<>(listener);

    }

    public void detachListener() {
        listenerRef = null;
        listenerRef = null;
        this.cancel();
    }

    public RedPacketPushBean getRedPacket() {
        return redPacket;
    }


    @Override
    public void onFinish() {
        // get() returns null once the listener has been reclaimed, and the finish is then skipped.
        CountdownListener listener = listenerRef.get();
        if (listener != null) {
            listener.finish(redPacket);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        CountdownListener listener = listenerRef.get();
        if (listener != null) {
            listener.onTick(millisUntilFinished);
        }
    }
}
