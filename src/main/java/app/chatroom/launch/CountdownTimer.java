/*
 * Emits a count from start to stop, one value every interval seconds, delivered on the main
 * thread. A callback is told on each tick and once at the end. One shared instance keeps the
 * current subscription, so starting a new count disposes the previous one. cancelCountdown
 * disposes the subscription and drops the instance, so the next getInstance builds a fresh timer.
 */
package app.chatroom.launch;

import app.syvedor.callback.CountDownCallback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CountdownTimer {

    /**
     * Subscription of the running count, set in onSubscribe and disposed on restart or cancel.
     */
    public Disposable disposable;

    public static CountdownTimer instance;

    public static CountdownTimer getInstance(){
        if(instance==null){
            synchronized (CountdownTimer.class){
                if(instance==null){
                    instance=new CountdownTimer();
                }
            }
        }
        return instance;
    }

    public void startCountdown(long interval, long start, long stop, CountDownCallback countDownCallback){
        if(disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }

        // The initial delay of 0 makes the first value arrive at once rather than after one
        // interval.
        Observable.interval(0, interval, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())//生成线程
                .observeOn(AndroidSchedulers.mainThread())//UI 线程观察
                .take(stop - start + 1)//设置循环的总次数
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // aLong is the zero-based emission index, so the values run from start
                        // upward.
                        return start + aLong;
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable=d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        countDownCallback.onTick(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Runs only when the count finishes on its own; disposing through cancel
                        // or a restart skips it.
                        countDownCallback.finish();
                    }
                });
    }

    public void cancelCountdown(){
        if(null!=disposable&&!disposable.isDisposed()){
            disposable.dispose();
        }
        disposable = null;
        // Dropping the shared instance makes the next getInstance create a new timer with no
        // subscription.
        instance = null;
    }
}
