package com.valrodex.android.game.cat

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valrodex.android.game.R
import com.valrodex.android.game.cat.views.cardtips.CatCardNearDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Bomb cat: the card tip that names where the bomb lies and closes by itself. */
@RunWith(RobolectricTestRunner::class)
class BombCatDialogsTest {
    @Test
    fun theNearTipCountsDownAndClosesByItself() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = CatCardNearDialog()
        dialog.showWithMessage(activity.supportFragmentManager, "The bomb is the 3rd card", 3000)
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.view!!
        assertEquals("The bomb is the 3rd card", view.findViewById<TextView>(R.id.near_pos).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals("我知道了 1s", view.findViewById<TextView>(R.id.near_know).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(dialog.isAdded)
    }
}
