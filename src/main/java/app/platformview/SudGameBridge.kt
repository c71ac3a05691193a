/*
 * Bridges Flutter and the SudMGP game: Flutter calls arrive through the SudHostApi handler
 * registered in init, and each one either calls SudMGP or reads state from the two decorators,
 * then answers through the callback it was given. Game events come back through mgDecorator, whose
 * listener is this object, and are passed to Flutter through flutterApi. Requests that carry a
 * handle are answered either when Flutter replies or at once. loadGame is the step that gives
 * fstappDecorator its game and mounts the view; destroyGame and release undo the mounting.
 */
package app.platformview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.plugin.flutter_sud.FlutterError
import io.flutter.plugin.common.BinaryMessenger
import com.valrodex.android.game.sud.SudMGPWrapper.decorator.SudFSMMGDecorator
import com.valrodex.android.game.sud.SudMGPWrapper.decorator.SudFSMMGListener
import com.valrodex.android.game.sud.SudMGPWrapper.decorator.SudFSTAPPDecorator
import com.valrodex.android.game.sud.SudMGPWrapper.model.GameViewInfoModel
import com.valrodex.android.game.sud.SudMGPWrapper.utils.DensityUtils
import com.valrodex.android.game.sud.SudMGPWrapper.utils.ISudFSMStateHandleUtils
import com.valrodex.android.game.sud.SudMGPWrapper.utils.SudJsonUtils
import tech.sud.mgp.core.ISudFSMStateHandle
import tech.sud.mgp.core.SudInitSDKParamModel
import tech.sud.mgp.core.SudLoadMGParamModel
import tech.sud.mgp.core.SudMGP

/** SudMGP 游戏与 Flutter 之间的桥接：实现 SudHostApi，并把 SudFSMMG 回调转发给 Flutter。 */
class SudGameBridge(
    private val context: Context,
    messenger: BinaryMessenger,
    view: FrameLayout,
) : SudHostApi, SudFSMMGListener {
    /**
     * Holds the view mounted by the last successful loadGame; destroyGame and release set it back
     * to null.
     */
    private var gameView: View? = null
    private val container: FrameLayout = view
    private val flutterApi = FlutterEventApi(messenger)
    private val hostMessenger = messenger
    /**
     * The listener is this bridge from construction on, so game callbacks reach the methods below
     * until release clears it.
     */
    private val mgDecorator = SudFSMMGDecorator().apply { setSudFSMMGListener(this@SudGameBridge) }
    /**
     * Gets its game only in loadGame through setISudFSTAPP, so getPlayerState, notifyStateChange
     * and the code refresh in onExpireCode depend on an earlier load.
     */
    private val fstappDecorator = SudFSTAPPDecorator()

    init {
        // Registers this object as the handler for the host API channels on messenger, once per
        // bridge.
        SudHostApi.setUp(messenger, this)
    }

    override fun initSDK(cfg: InitConfig, callback: (Result<Unit>) -> Unit) {
        SudMGP.initSDK(SudInitSDKParamModel().apply {
            // findActivity returns null unless context wraps an Activity one layer deep; in that
            // case the SDK is given a null context.
            this.context = this@SudGameBridge.findActivity()
            this.appId   = cfg.appId
            this.appKey  = cfg.appKey
            this.isTestEnv = cfg.isTestEnv
        }, InitSdkListener(callback))
    }

    /**
     * The SDK result is not known when this returns; InitSdkListener forwards it to the callback
     * later.
     */
    override fun loadGame(cfg: LoadConfig, callback: (Result<Unit>) -> Unit) {
        val view = SudMGP.loadMG(
            SudLoadMGParamModel().apply {
                activity  = this@SudGameBridge.findActivity()
                userId    = cfg.userId
                roomId    = cfg.roomId
                mgId      = cfg.gameId
                code      = cfg.code
                language  = cfg.language
            },
            mgDecorator,
        ) ?: run {
            // A null from loadMG ends the call with error code "101" and mounts nothing.
            callback(Result.failure(FlutterError("101", "loadMG return null")))
            return
        }
        // The game handle goes to fstappDecorator before the view is added, so state calls can
        // reach the game as soon as the callback reports success.
        fstappDecorator.setISudFSTAPP(view)
        gameView = view.getGameView()
        container.addView(gameView, MATCH_PARENT, MATCH_PARENT)
        callback(Result.success(Unit))
    }

    override fun destroyGame(callback: (Result<Unit>) -> Unit) {
        // Both decorators are destroyed before their views are removed, and the callback reports
        // success every time.
        fstappDecorator.destroyMG()
        mgDecorator.destroyMG()
        container.removeAllViews()
        gameView = null
        callback(Result.success(Unit))
    }

    override fun playerIsIn(userId: String, callback: (Result<Boolean>) -> Unit) =
        callback(Result.success(mgDecorator.playerIsIn(userId)))

    override fun playerIsReady(userId: String, callback: (Result<Boolean>) -> Unit) =
        callback(Result.success(mgDecorator.playerIsReady(userId)))

    override fun playerIsPlaying(userId: String, callback: (Result<Boolean>) -> Unit) =
        callback(Result.success(mgDecorator.playerIsPlaying(userId)))

    /**
     * A null player state is sent to Flutter as an empty string.
     */
    override fun getPlayerState(userId: String, state: String, callback: (Result<String>) -> Unit) =
        callback(Result.success(fstappDecorator.getPlayerState(userId, state) ?: ""))

    /**
     * This does not answer the callback itself; NotifyStateListener does that once the game
     * replies.
     */
    override fun notifyStateChange(state: String, dataJson: String, callback: (Result<Unit>) -> Unit) =
        fstappDecorator.notifyStateChange(state, dataJson, NotifyStateListener(callback))

    override fun getCaptainUserId(callback: (Result<String>) -> Unit) =
        callback(Result.success(mgDecorator.getCaptainUserId()))

    override fun getGameStateInt(callback: (Result<Long>) -> Unit) =
        callback(Result.success(mgDecorator.getGameState()))

    /**
     * The set is copied into a list, so the order follows the set's iteration order.
     */
    override fun getJoinedGamePlayerIds(callback: (Result<List<String>>) -> Unit) =
        callback(Result.success(mgDecorator.getPlayerInSet().toList()))

    /**
     * The handle stays open until Flutter replies; a successful reply is passed through unchanged
     * as the config string.
     */
    override fun onGetGameCfg(handle: ISudFSMStateHandle, dataJson: String) =
        flutterApi.getGameCfg { result ->
            result.onSuccess { handle.success(it) }
            result.onFailure { ISudFSMStateHandleUtils.handleFail(handle) }
        }

    override fun onExpireCode(handle: ISudFSMStateHandle, dataJson: String) =
        flutterApi.getCode { result ->
            result.onSuccess {
                // The new code is sent to the game with NoopStateListener, and the handle succeeds
                // straight away without waiting for updateCode's result.
                fstappDecorator.updateCode(it, NoopStateListener())
                ISudFSMStateHandleUtils.handleSuccess(handle)
            }
            result.onFailure { ISudFSMStateHandleUtils.handleFail(handle) }
        }

    override fun onGameStateChange(
        handle: ISudFSMStateHandle?, state: String, dataJson: String,
    ): Boolean {
        // Flutter's reply is ignored, and the handle is always answered with success.
        flutterApi.gameStateChange(state, dataJson) { }
        ISudFSMStateHandleUtils.handleSuccess(handle)
        // Returns true only for "mg_common_game_create_order"; any other state, such as "x", gives
        // false.
        return state == "mg_common_game_create_order"
    }

    override fun onPlayerStateChange(
        handle: ISudFSMStateHandle?, userId: String, state: String, dataJson: String,
    ): Boolean {
        flutterApi.playerStateChange(userId, state, dataJson) { }
        ISudFSMStateHandleUtils.handleSuccess(handle)
        // Always returns false once Flutter has been told of the change.
        return false
    }

    override fun onGetGameViewInfo(handle: ISudFSMStateHandle, dataJson: String) {
        val viewInfo = GameViewInfoModel().apply {
            ret_code = 0
            ret_msg = "success"
            // view_size takes the container's width and height at the moment of the call, so a
            // container that has not yet been laid out gives 0.
            view_size.width = container.width
            view_size.height = container.height
        }
        flutterApi.getGameViewRect { result ->
            result.onSuccess { rect ->
                viewInfo.view_game_rect.top = DensityUtils.dp2px(context, rect.top.toFloat())
                viewInfo.view_game_rect.left = DensityUtils.dp2px(context, rect.left.toFloat())
                viewInfo.view_game_rect.right = DensityUtils.dp2px(context, rect.right.toFloat())
                viewInfo.view_game_rect.bottom = DensityUtils.dp2px(context, rect.bottom.toFloat())
                handle.success(SudJsonUtils.toJson(viewInfo))
            }
            result.onFailure {
                // 取不到区域时回传全 0 的区域
                viewInfo.view_game_rect.top = 0
                viewInfo.view_game_rect.left = 0
                viewInfo.view_game_rect.right = 0
                viewInfo.view_game_rect.bottom = 0
                handle.success(SudJsonUtils.toJson(viewInfo))
            }
        }
    }

    /**
     * Lifecycle, log and progress events are forwarded to Flutter, and Flutter's reply is dropped.
     */
    override fun onGameDestroyed() {
        flutterApi.gameDestroyed {
        }
    }

    override fun onGameLog(str: String) {
        flutterApi.gameLog(str) {
        }
    }

    override fun onGameLoadingProgress(progress: Int, total: Int, completeCount: Int) {
        flutterApi.gameLoadingProgress(progress, total, completeCount) {
        }
    }

    override fun onGameStarted() {
        flutterApi.gameStart {
        }
    }

    fun release() {
        // Like destroyGame, this calls destroyMG; it also detaches the listener, unregisters the
        // host API handler and clears the container.
        fstappDecorator.destroyMG()
        mgDecorator.destroyMG()
        mgDecorator.setSudFSMMGListener(null)
        SudHostApi.setUp(hostMessenger, null)
        container.removeAllViews()
        gameView = null
    }

    // context 为 ContextWrapper 时取其 baseContext；只解一层，不是 Activity 则返回 null。
    fun findActivity(): Activity? =
        (context as? ContextWrapper)?.baseContext as? Activity
}
