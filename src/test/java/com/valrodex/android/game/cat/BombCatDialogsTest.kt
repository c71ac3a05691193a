package com.valrodex.android.game.cat

import android.os.Looper
import android.widget.TextView
import app.start.StartCommand
import game.api.GameIm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Bomb cat (room 703): the card tip that names where the bomb lies, when the user plays a near card, and closes by itself. */
@RunWith(RobolectricTestRunner::class)
class BombCatDialogsTest {
    @get:Rule
    val app = StartCommand()

    @Test
    fun theNearTipCountsDownAndClosesByItself() {
        app.login().link("evmebex://enterChatroom?result={\"cid\":703}")
        val im = GameIm.of(app)
        im.answer(im.request("Game.RoomSnap"), "{\"gRoom\":{\"gid\":\"703\",\"gType\":1,\"gModel\":2,\"owner\":\"10001\",\"state\":2},"
                + "\"gamers\":[{\"uid\":\"10001\",\"cardNum\":2},{\"uid\":\"20001\",\"cardNum\":2}]}")
        app.settle()

        // the game server's push: the user played a near card (type 4), the bomb is the 3rd card
        im.push("cdmgame", "Push.GameAction", "{\"action\":{\"actCode\":2010002,\"currentGamer\":10001,"
                + "\"playCard\":{\"id\":3,\"cType\":4},\"cardExt\":{\"pos\":3}}}")
        assertTrue(app.texts().toString(), app.await { app.find("@id/near_pos") != null })
        assertEquals("3", (app.find("@id/near_pos") as TextView).text.toString())
        assertTrue((app.find("@id/near_know") as TextView).text.startsWith("我知道了 "))

        // no time-out from the server: ten seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        app.settle()
        assertNull(app.find("@id/near_pos"))
    }
}
