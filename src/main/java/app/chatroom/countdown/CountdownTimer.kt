/*
 * Runs a one-second countdown on a background interval and delivers each tick on the main thread.
 * While disconnected, each tick writes the remaining seconds into the TextView. When the countdown
 * finishes, it reports connected or disconnected to the callback. Each instance tracks a single
 * subscription in disposable: startCountdown replaces it and cancel disposes it.
 */
package app.chatroom.countdown

import android.widget.TextView

import com.evmebex.android.lib.utils.LogUtils

import app.chatroom.listener3.ConnectionCallback

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import io.reactivex.functions.Function

class CountdownTimer {

    private var disposable: Disposable? = null

    fun startCountdown(seconds: Long, textView: TextView?, connected : Boolean, callback : ConnectionCallback?) {
        // Stops the previous countdown first, so a restart does not leave the earlier one running.
        cancel()
        // interval emits 0, 1, 2 and so on, starting immediately; take(seconds + 1) keeps 0
        // through seconds, and the mapper turns these into seconds down to 0. So seconds = 3 shows
        // 3, 2, 1, 0 and then completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(seconds + 1)

                .map(CountdownMapper(seconds))
                .subscribe(object : Observer<Long> {
                    // Reached only when the countdown runs out; disposing through cancel ends it
                    // without calling either callback.
                    override fun onComplete() {
                        if (connected) {
                            callback?.onConnected()
                        } else {
                            callback?.onDisconnected()
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(aLong: Long) {
                        showRemaining(aLong)
                    }

                    private fun showRemaining(aLong: Long) {
                        LogUtils.e("dev", "变声期倒计时 ：$aLong")
                        if (!connected) {
                            textView?.text = "${aLong}s"
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                })
    }

    fun cancel() {
        disposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    class CountdownMapper(private val seconds: Long) : Function<Long, Long> {
        override fun apply(aLong: Long): Long {
            return seconds - aLong
        }
    }
}
