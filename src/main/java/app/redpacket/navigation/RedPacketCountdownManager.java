/*
 * Runs countdowns counted in seconds with RxJava on one lazily created shared instance, each
 * countdown in its own slot held by one Disposable field. Every start method first disposes the
 * running countdown of its own slot. It then emits totalTime down to 0, one value per interval, on
 * the Android main thread, and signals completion after 0. startRedPacketCountdown only logs its
 * values and at the end closes the current packet through RedPacketManager. The ticker methods
 * pass their values and the end to a CountDownCallback. cancelAll stops every slot and drops the
 * shared instance.
 */
package app.redpacket.navigation;

import com.evmebex.android.lib.utils.LogUtils;

import app.syvedor.callback.CountDownCallback;
import app.core.module.redpacket.manager.packet.RedPacketManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RedPacketCountdownManager {

    /**
     * tickerThree belongs to startRedPacketCountdown. Each field is written in onSubscribe and
     * read by the next start of its slot and by cancelAll, so they can stop that countdown early.
     */
    public Disposable tickerOne;
    public Disposable tickerTwo;
    public Disposable tickerThree;
    public Disposable tickerFour;
    public Disposable tickerFive;

    public static RedPacketCountdownManager instance;

    /**
     * The null check outside the lock skips synchronization once the instance exists. After
     * cancelAll sets instance to null, the next call builds a fresh manager with every slot empty.
     */
    public static RedPacketCountdownManager getInstance() {
        if (instance == null) {
            synchronized (RedPacketCountdownManager.class) {
                if (instance == null)
                    instance = new RedPacketCountdownManager();
            }
        }
        return instance;
    }


    // 当前红包结束倒计时，结束时关闭当前红包
    public void startRedPacketCountdown(long intervalTime, long totalTime) {
        // The old countdown is stopped before a restart, so its remaining values and its packet
        // close never arrive.
        if (tickerThree != null && !tickerThree.isDisposed()) {
            tickerThree.dispose();
        }
        // Example with intervalTime 2 and totalTime 3: indices 0 to 3 arrive at 0, 2, 4 and 6
        // seconds and map to 3, 2, 1, 0. totalTime therefore counts ticks, and it counts seconds
        // only when intervalTime is 1.
        Observable.interval(0, intervalTime, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(totalTime + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return totalTime - aLong;
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is stored here, before the first value arrives, so a
                        // later call or cancelAll can stop this countdown.
                        tickerThree = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        LogUtils.e("dev 当前红包结束倒计时 : " + value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs only after every value has been emitted. Disposing the countdown
                        // first skips it, and an error ends the countdown without closing the
                        // packet.
                        RedPacketManager.getInstance().closeCurrentPacket();
                    }
                });
    }


    public void startTickerOne(long intervalTime, long totalTime, CountDownCallback countDownCallback) {
        if (tickerOne != null && !tickerOne.isDisposed()) {
            tickerOne.dispose();
        }

        // Starting this ticker also stops the close countdown of the current packet, so
        // closeCurrentPacket is not run from that countdown.
        if (tickerThree != null && !tickerThree.isDisposed()) {
            tickerThree.dispose();
        }

        Observable.interval(0, intervalTime, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(totalTime + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return totalTime - aLong;
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        tickerOne = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        // observeOn delivers each value on the main thread, so the callback runs
                        // there.
                        countDownCallback.onTick(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Called once, after the value 0. It is not called if the slot is disposed
                        // or an error comes first.
                        countDownCallback.finish();
                    }
                });
    }

    /**
     * The same countdown as startTickerOne, but in the tickerTwo slot, and it leaves the packet
     * close countdown running. The slots are independent and can run at the same time.
     */
    public void startTickerTwo(long intervalTime, long totalTime, CountDownCallback countDownCallback) {
        if (tickerTwo != null && !tickerTwo.isDisposed()) {
            tickerTwo.dispose();
        }

        Observable.interval(0, intervalTime, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(totalTime + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return totalTime - aLong;
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        tickerTwo = d;
                    }

                    @Override
                    public void onNext(Long value) {
                       countDownCallback.onTick(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        countDownCallback.finish();
                    }
                });
    }


    /**
     * The same pattern in the tickerFour slot; restarting it leaves the other slots running.
     */
    public void startTickerFour(long intervalTime, long totalTime, CountDownCallback countDownCallback) {
        if (tickerFour != null && !tickerFour.isDisposed()) {
            tickerFour.dispose();
        }

        Observable.interval(0, intervalTime, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(totalTime + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return totalTime - aLong;
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        tickerFour = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        countDownCallback.onTick(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        countDownCallback.finish();
                    }
                });
    }


    /**
     * The same pattern in the tickerFive slot, with its callbacks also on the main thread.
     */
    public void startTickerFive(long intervalTime, long totalTime, CountDownCallback countDownCallback) {
        if (tickerFive != null && !tickerFive.isDisposed()) {
            tickerFive.dispose();
        }

        Observable.interval(0, intervalTime, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(totalTime + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return totalTime - aLong;
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        tickerFive = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        countDownCallback.onTick(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        countDownCallback.finish();
                    }
                });
    }


    public void cancelAll() {
        // A slot disposed here skips its finish callback, or for tickerThree its packet close.
        if (tickerOne != null && !tickerOne.isDisposed()) {
            tickerOne.dispose();
        }

        if (tickerThree != null && !tickerThree.isDisposed()) {
            tickerThree.dispose();
        }

        if (tickerFour != null && !tickerFour.isDisposed()) {
            tickerFour.dispose();
        }

        if (tickerTwo != null && !tickerTwo.isDisposed()) {
            tickerTwo.dispose();
        }

        if (tickerFive != null && !tickerFive.isDisposed()) {
            tickerFive.dispose();
        }

        tickerOne = null;
        tickerThree = null;
        tickerFour = null;
        tickerTwo = null;
        tickerFive = null;
        // Clearing instance makes the next getInstance create a new manager. References still held
        // to this one keep working, but with every slot empty.
        instance = null;
    }


}
