/*
 * Adapts an RxJava Observer to a ResultListener, turning thrown errors into a numeric code plus a
 * message. The stream calls onSubscribe, onNext, onError or onComplete; each forwards to the
 * listener when one is set, and the stored Disposable lets callers cancel through dispose.
 */
package app.order.presenter

import com.evmebex.android.lib.app.AppMaster
import com.evmebex.android.lib.retrofit.ApiException
import com.evmebex.play.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

open class ResultObserver<T> : Observer<T> {

    @JvmField
    var listener: ResultListener<T>? = null
    @JvmField
    var disposable: Disposable? = null
    fun setListener(listener: ResultListener<T>?) {
        this.listener = listener
    }

    override fun onComplete() {
        listener?.onComplete()
    }

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onNext(value: T & Any) {
        listener?.onNext(value)
    }

    /**
     * A NullPointerException becomes onNext(null). Timeouts give -10001, connection and
     * unknown-host errors give -10002, and an ApiException keeps its own errorCode and message.
     * Anything else gives -11000 with the exception's message.
     */
    override fun onError(e: Throwable) {
        val current = listener
        when (e) {
            is NullPointerException ->
                current?.onNext(null)
            is SocketTimeoutException -> {
                val message = AppMaster.getInstance().appContext.getString(R.string.a_0977)
                current?.onError(-10001, message)
            }
            is ConnectException, is UnknownHostException -> {
                val message = AppMaster.getInstance().appContext.getString(R.string.a_1439)
                current?.onError(-10002, message)
            }
            is ApiException ->
                current?.onError(e.errorCode, e.message)
            else ->
                current?.onError(-11000, e.message)
        }
    }

    /**
     * Does nothing until onSubscribe has stored a Disposable.
     */
    fun dispose() {
        disposable?.dispose()
    }

    interface ResultListener<T> {
        fun onNext(t: T?)
        fun onComplete()
        fun onError(code: Int, message: String?)
    }

    /**
     * Gives every callback an empty body, so listeners override only the ones they need.
     */
    abstract class SimpleResultListener<T> : ResultListener<T> {
        override fun onComplete() {
        }

        override fun onNext(t: T?) {
        }

        override fun onError(code: Int, message: String?) {
        }
    }
}
