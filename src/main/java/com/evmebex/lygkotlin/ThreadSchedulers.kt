/*
 * Provides top-level helpers for work on the main thread. They check whether the current thread is
 * the main looper's thread and post to one lazily created main Handler when it is not. runAsyncIO
 * runs a function through RxUtils.io and passes its result to a callback.
 */
package com.evmebex.lygkotlin

import android.os.Handler
import android.os.Looper
import com.evmebex.android.lib.utils.RxUtils
import java.util.concurrent.Executors

/**
 * Built once, on the first getUiHandler call. getMainHandler returns a new Handler every time, so
 * code that wants the shared Handler goes through getUiHandler.
 */
private val mUIHandler by lazy {getMainHandler()}
/**
 * 获取主线程Handler
 */
fun getMainHandler(): Handler {
    return newMainHandler()
}

/**
 * 判断当前是否在主线程
 *
 * @return 是否在主线程
 */
fun isMainThread(): Boolean {
    return Thread.currentThread() === Looper.getMainLooper().thread
}

/**
 * 创建主线程Handler
 */
fun newMainHandler(): Handler {
    return Handler(Looper.getMainLooper())
}

/**
 * 在主线程执行，不在主线程时投递到主线程Handler
 */
fun runOnMainThread(block: () -> Unit) {
    if (isMainThread()) {
        block()
    } else {
        getUiHandler().post(block)
    }
}

fun <T> runAsyncIO(doSth: () -> T, onNext: (T) -> Unit) {
    RxUtils.io(null, object : RxUtils.RxSimpleTask<T>() {

        override fun doSth(vararg objects: Any?): T {
            return doSth()
        }

        // The parameter is typed T & Any, so onNext is declared to receive only a non-null result.
        override fun onNext(o: T & Any) {
            onNext(o)
        }
    })
}

private  val singleIO by lazy {  Executors.newSingleThreadExecutor(SingleThreadFactory()) }


/**
 * 磁盘IO线程池，用于IO操作
 */
 private  val diskIO by lazy  {  Executors.newFixedThreadPool(4, DiskThreadFactory()) }


fun getUiHandler() :Handler{
    return mUIHandler
}
