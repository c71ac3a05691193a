/*
 * Drives the sound box screen: loadBoxConfig fetches the box configuration and requestBoxSound
 * sends a sound request through TreasureBoxModel, each using an observer built in attachView. Both
 * observers are lateinit, so attachView must run first, and both get a do-nothing loading
 * listener. Config results reach the view through showBoxConfig. The sound request reports only
 * success or failure and ignores the response content.
 */
package app.chatroom.treasurebox.sound

import app.chatroom.api2.TreasureBoxModel
import app.config.UserSession
import app.mvp.observer.LoadingObserver
import app.mvp.observer.PresenterCallbacks
import com.evmebex.android.lib.factory.GoValve
import com.evmebex.android.lib.mvp.MvpBasePresenter
import com.evmebex.android.lib.retrofit.ApiException
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.chatroom.bbox.entity.BoxConfigBean
import com.evmebex.chatroom.factory.data.response.TreasureBoxHttpResult

class SoundBoxPresenterImpl : MvpBasePresenter<SoundBoxView>(), SoundBoxPresenter {

    private lateinit var configObserver : LoadingObserver<BoxConfigBean>
    private lateinit var soundObserver : LoadingObserver<TreasureBoxHttpResult<String>>

    private val loadingCallback = EmptyLoadingCallback()

    override fun attachView(view: SoundBoxView?) {
        super.attachView(view)
        configObserver = LoadingObserver(mvpView, SoundConfigListener(), SoundErrorListener())
            .also { it.loadingListener = loadingCallback }
        // This anonymous error listener skips the attachment check and calls onSoundRequestFailed
        // even when error is null; only the toast needs a non-null error.
        soundObserver = LoadingObserver(mvpView, SoundResultListener(), object : PresenterCallbacks.ErrorListener {
            override fun onApiError(error: ApiException?) {
                error?.let { ToastUtil.s(it.errorMsg) }
                mvpView.onSoundRequestFailed()
            }
        }).also { it.loadingListener = loadingCallback }
    }

    /**
     * Throws UninitializedPropertyAccessException if attachView never ran.
     */
    override fun cancelRequestOnDestroy() {
        configObserver.cancel()
        soundObserver.cancel()
    }

    /** 加载音效宝箱配置 */
    override fun loadBoxConfig() {
        // Exceptions from reading or converting the user id, or from an uninitialized observer,
        // are swallowed, leaving no request and no view callback.
        kotlin.runCatching {
            val aUserId = UserSession.getHxUserId()
            configObserver.also {
                TreasureBoxModel.getInstance().getBoxConfig(lifecycleProvider, aUserId.toInt(), it)
            }
        }
    }

    /** 请求宝箱音效 */
    override fun requestBoxSound(salve: GoValve) {
        kotlin.runCatching {
            val aUserId = UserSession.getHxUserId()
            // The valve's value is sent as the sound parameter, and a failure here is swallowed
            // the same way as in loadBoxConfig.
            TreasureBoxModel.getInstance().playBoxSound(lifecycleProvider, aUserId.toInt(), salve.value, soundObserver)
        }
    }

    // ---------------------------------------- observer ----------------------------------------

    /** 拉取宝箱奖池成功 */
    inner class SoundConfigListener : PresenterCallbacks.ResultListener<BoxConfigBean> {
        override fun onResult(result: BoxConfigBean?) {
            if (!isViewAttached() || result == null) {
                return
            }
            mvpView.showBoxConfig(result)
        }
    }

    /** 请求音效成功 */
    inner class SoundResultListener : PresenterCallbacks.ResultListener<TreasureBoxHttpResult<String>> {
        /**
         * The result type is non-null and its content is ignored; the view only learns that the
         * request succeeded.
         */
        override fun onResult(result: TreasureBoxHttpResult<String>) {
            if (!isViewAttached()) {
                return
            }
            mvpView.onSoundRequestSucceeded()
        }
    }

    /** 拉取宝箱奖池失败 */
    inner class SoundErrorListener : PresenterCallbacks.ErrorListener {
        /**
         * A failure shows a toast only, and the view gets no callback, unlike a failed sound
         * request.
         */
        override fun onApiError(error: ApiException?) {
            if (!isViewAttached()) {
                return
            }
            error?.let { ToastUtil.s(it.errorMsg) }
        }
    }
}
