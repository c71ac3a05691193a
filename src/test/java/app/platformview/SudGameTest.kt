/*
 * Tests the game-hosting plugin and its bridge under Robolectric with no Flutter engine running,
 * then drives the chat room's touch-me mode picker through the app rule. The first test captures
 * the platform view factory the plugin registers, creates and disposes one view, then calls the
 * bridge's SDK init twice and a game load, collecting each callback's result in call order. The
 * second test answers the bridge's config and game-state callbacks with recording handles. It then
 * routes player events through a decorator whose listener is the bridge and reads the player and
 * game state back from the decorator. The third test edits the login answers so the user joins
 * room 501 with role 2, then taps through the room's tool menu.
 */
package app.platformview

import android.widget.FrameLayout
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import com.plugin.flutter_sud.FlutterError
import com.valrodex.android.game.sud.SudMGPWrapper.decorator.SudFSMMGDecorator
import com.valrodex.android.game.sud.touchme.SudGameBumperTipsFragment
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformViewFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.start.StartCommand
import tech.sud.mgp.core.ISudFSMStateHandle

/** SUD mini-games: the Flutter view that hosts a game and the bridge's answers (no Flutter engine runs), and the room's touch-me mode picker. */
@RunWith(RobolectricTestRunner::class)
class SudGameTest {
    /**
     * Only the third test uses the rule (login, links, taps); the other two build their own
     * activity and bridge.
     */
    @get:Rule
    val app = StartCommand()
    /**
     * Lazy, so the activity is built inside a test, once Robolectric has set up the environment.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }
    /**
     * An object with no overrides relies on BinaryMessenger's default methods, so no message
     * reaches a Dart side.
     */
    private val messenger = object : BinaryMessenger {}

    /**
     * Records each answer given to the game as "ok <json>" or "fail <json>", so tests can compare
     * exact answers and count them.
     */
    private class Handle : ISudFSMStateHandle {
        val answers = mutableListOf<String>()
        override fun success(dataJson: String) { answers.add("ok $dataJson") }
        override fun failure(dataJson: String) { answers.add("fail $dataJson") }
    }

    @Test
    fun thePluginHostsTheGameInAFlutterViewAndTheSdkChecksItsSettings() {
        val factories = HashMap<String, PlatformViewFactory>()
        // The registry lambda stores each factory under its view type id and returns true, which
        // lets the test fetch the factory by that id afterwards.
        SudPlugin().onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(activity, messenger) { id, f -> factories[id] = f; true })
        val view = factories.getValue("com.plugin.flutter_sud").create(activity, 1, null)
        assertTrue(view.view is FrameLayout)
        view.dispose()

        // Flutter hands the view a context that wraps the activity
        val bridge = SudGameBridge(ContextWrapper(activity), messenger, FrameLayout(activity))
        val results = mutableListOf<String>()
        // The two configs differ in their second and third arguments; the assertion below expects
        // the first init to fail and the second to succeed.
        bridge.initSDK(InitConfig("app", "", false)) { r -> results.add("init " + r.isSuccess) }
        bridge.initSDK(InitConfig("app", "key", true)) { r -> results.add("init " + r.isSuccess) }
        // the stand-in has no game engine: nothing loads, and the bridge says so with code 101
        bridge.loadGame(LoadConfig(1L, "room", "u1", "zh-CN", "code")) { r ->
            results.add("load " + (r.exceptionOrNull() as FlutterError).code)
        }
        // The list is checked without waiting, so each callback must have run by the time its call
        // returns.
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
        // onGameStateChange returns whether the bridge handled the state itself: true for
        // create-order, which it answers with ret_code 0, and false for the general game-state
        // event.
        assertTrue(bridge.onGameStateChange(created, "mg_common_game_create_order", "{}"))
        assertFalse(bridge.onGameStateChange(Handle(), "mg_common_game_state", "{\"gameState\":2}"))
        assertEquals(listOf("ok {\"ret_code\":0,\"ret_msg\":\"success\"}"), created.answers)

        // Player and game events go through the decorator, which keeps their state, with the
        // bridge as its listener; the first handle must get exactly one answer.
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
        // The gameState 2 from the event's JSON is read back as a Long.
        assertEquals(2L, decorator.getGameState())
        // a player who leaves is no longer ready
        decorator.onPlayerStateChange(Handle(), "u1", SudFSMMGDecorator.MG_COMMON_PLAYER_IN, "{\"isIn\":false}")
        assertFalse(decorator.playerIsIn("u1"))
        assertFalse(decorator.playerIsReady("u1"))
    }

    /** The room's owner picks touch-me among the super menu's games: the mode picker, whose rules open and whose bounty mode is asked to confirm. */
    @Test
    fun theTouchMePickerOpensTheRulesAndAsksToConfirmTheChosenMode() {
        // Logging in first fills the rule's answer data, so the join answer can be copied and
        // changed before the room is entered.
        app.login()
        val join = app.data.getJSONObject("answers").getJSONObject("/services/v1/chatroom/join?room_id=501")
        // Role 2 on the joined room makes the user the room's owner, whose tool menu lists the
        // super menu's games.
        join.getJSONObject("data").getJSONObject("room")["role"] = 2
        app.api.answer("/services/v1/chatroom/join?room_id=501", join.toJSONString())
        // The menu answer has no functions and one game, so "Touch me" is the only game entry.
        app.api.answer("/api/chatroom/v1/roommenulist", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"menuFuncs\":[],\"menuGames\":"
                + "[{\"gameId\":\"1461227817776713818\",\"gameName\":\"Touch me\"}]}}")
        // The link's result parameter carries the room id 501 as JSON, matching the query of the
        // join answer set above.
        app.link("evmebex://enterChatroom?result={\"cid\":501}")
        // Waits for the room page's text before its tool menu is tapped.
        assertTrue(app.await { app.texts().contains("Cy") })
        app.tap("@id/new_ibToolMenu")
        // The failure message is the screen's texts, so a missing entry shows what was on screen
        // instead.
        assertTrue(app.texts().toString(), app.await { app.find("Touch me") != null })

        // Tapping the game opens the mode picker; its tips button shows the rules fragment,
        // checked by its being added.
        app.tap("Touch me").tap("@id/tv_tips_btn")
        assertTrue(SudGameBumperTipsFragment.obtain().isAdded)
        // Back closes the rules, and tapping the reward layout picks the bounty mode, which asks
        // for the confirmation checked below.
        app.back().tap("@id/reward_layout")
        assertTrue(app.texts().toString(), app.texts().contains("是否要切换为碰碰我最强-赏金模式？"))
    }
}
