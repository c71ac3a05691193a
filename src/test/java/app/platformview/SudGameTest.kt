package app.platformview

import android.os.Looper
import android.widget.FrameLayout
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import com.plugin.flutter_sud.FlutterError
import com.valrodex.android.game.R
import com.valrodex.android.game.cat.dialog.PersonCatModeFragment
import com.valrodex.android.game.sud.SudMGPWrapper.decorator.SudFSMMGDecorator
import com.valrodex.android.game.sud.touchme.SudGameBumperTipsFragment
import com.valrodex.android.game.sud.touchme.TouchMeModelFragment
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformViewFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.sud.mgp.core.ISudFSMStateHandle

/** SUD mini-games: the Flutter view that hosts a game, the bridge's answers, and the mode picker. */
@RunWith(RobolectricTestRunner::class)
class SudGameTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val messenger = object : BinaryMessenger {}

    private class Handle : ISudFSMStateHandle {
        val answers = mutableListOf<String>()
        override fun success(dataJson: String) { answers.add("ok $dataJson") }
        override fun failure(dataJson: String) { answers.add("fail $dataJson") }
    }

    @Test
    fun thePluginHostsTheGameInAFlutterViewAndTheSdkChecksItsSettings() {
        val factories = HashMap<String, PlatformViewFactory>()
        SudPlugin().onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(activity, messenger) { id, f -> factories[id] = f; true })
        val view = factories.getValue("com.plugin.flutter_sud").create(activity, 1, null)
        assertTrue(view.view is FrameLayout)
        view.dispose()

        // Flutter hands the view a context that wraps the activity
        val bridge = SudGameBridge(ContextWrapper(activity), messenger, FrameLayout(activity))
        val results = mutableListOf<String>()
        bridge.initSDK(InitConfig("app", "", false)) { r -> results.add("init " + r.isSuccess) }
        bridge.initSDK(InitConfig("app", "key", true)) { r -> results.add("init " + r.isSuccess) }
        // the stand-in has no game engine: nothing loads, and the bridge says so with code 101
        bridge.loadGame(LoadConfig(1L, "room", "u1", "zh-CN", "code")) { r ->
            results.add("load " + (r.exceptionOrNull() as FlutterError).code)
        }
        assertEquals(listOf("init false", "init true", "load 101"), results)
    }

    @Test
    fun theBridgeAnswersTheGameAndKeepsItsPlayers() {
        val bridge = SudGameBridge(activity, messenger, FrameLayout(activity))
        // the game's config comes from Dart; with no Dart side the game is told it failed
        val cfg = Handle()
        bridge.onGetGameCfg(cfg, "{}")
        assertEquals(listOf("fail {\"ret_code\":-1,\"ret_msg\":\"fail\"}"), cfg.answers)
        val created = Handle()
        assertTrue(bridge.onGameStateChange(created, "mg_common_game_create_order", "{}"))
        assertFalse(bridge.onGameStateChange(Handle(), "mg_common_game_state", "{\"gameState\":2}"))
        assertEquals(listOf("ok {\"ret_code\":0,\"ret_msg\":\"success\"}"), created.answers)

        val decorator = SudFSMMGDecorator()
        decorator.setSudFSMMGListener(bridge)
        val handle = Handle()
        decorator.onPlayerStateChange(handle, "u1", SudFSMMGDecorator.MG_COMMON_PLAYER_IN, "{\"isIn\":true}")
        decorator.onPlayerStateChange(Handle(), "u2", SudFSMMGDecorator.MG_COMMON_PLAYER_IN, "{\"isIn\":true}")
        decorator.onPlayerStateChange(Handle(), "u1", SudFSMMGDecorator.MG_COMMON_PLAYER_READY, "{\"isReady\":true}")
        decorator.onPlayerStateChange(Handle(), "u2", SudFSMMGDecorator.MG_COMMON_PLAYER_CAPTAIN, "{\"isCaptain\":true}")
        decorator.onGameStateChange(Handle(), SudFSMMGDecorator.MG_COMMON_GAME_STATE, "{\"gameState\":2}")
        assertEquals(1, handle.answers.size)
        assertTrue(decorator.playerIsReady("u1"))
        assertEquals(listOf("u1", "u2"), decorator.getPlayerInSet().toList())
        assertEquals("u2", decorator.getCaptainUserId())
        assertEquals(2L, decorator.getGameState())
        // a player who leaves is no longer ready
        decorator.onPlayerStateChange(Handle(), "u1", SudFSMMGDecorator.MG_COMMON_PLAYER_IN, "{\"isIn\":false}")
        assertFalse(decorator.playerIsIn("u1"))
        assertFalse(decorator.playerIsReady("u1"))
    }

    @Test
    fun theTouchMePickerReportsTheChosenModeAndOpensTheRules() {
        val modes = mutableListOf<Int>()
        val picker = TouchMeModelFragment.newInstance()
        picker.setModeListener(object : PersonCatModeFragment.ModeSelectListener {
            override fun onModeSelected(mode: Int) { modes.add(mode) }
        })
        picker.show(activity, "TouchMeModelFragment")
        shadowOf(Looper.getMainLooper()).idle()
        picker.view!!.findViewById<android.view.View>(R.id.tv_tips_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SudGameBumperTipsFragment.obtain().isAdded)
        picker.view!!.findViewById<android.view.View>(R.id.reward_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(13), modes)
        assertFalse(picker.isAdded)
    }
}
