/*
 * Collects medal drawables keyed by bit flag and calls the completion callback once. It fires when
 * every bit in flags has been offered a medal, or earlier if complete is called.
 */
package app.span.medal

import chatroom.medal.SizedDrawable
import com.evmebex.android.lib.utils.LogUtils

class MedalSpan @JvmOverloads constructor(var flags: Int = 0) {
    private var completed = false
    private val medals = HashMap<Int, SizedDrawable>()
    private var onCompleted: ((result: Boolean, map: MutableMap<Int, SizedDrawable>) -> Unit)? = null

    fun addFlag(flag: Int) {
        flags = (flags.or(flag))
    }

    fun offerMedal(flag: Int, medal: SizedDrawable) {
        medals[flag] = medal
        // Flags still waiting for a medal; zero once every flag has been offered
        var result = flags
        medals.keys.forEach {
            // Clears the bits of each offered key. With flags 0b101, offering 1 leaves 0b100, and
            // offering 4 then reaches 0. Keys outside flags do not affect the result.
            result = result.and(it.inv())
        }
        LogUtils.i("span", "offer result : $result, flags = $flags, current flag : $flag")
        // The completed guard keeps the callback to a single call, and a callback set after
        // completion is never invoked.
        if (result == 0 && !completed) {
            onCompleted?.invoke(true, medals)
            completed = true
        }
    }

    fun setOnCompleted(onCompleted: (result: Boolean, map: MutableMap<Int, SizedDrawable>) -> Unit) {
        this.onCompleted = onCompleted
    }

    fun complete() {
        if (!completed) {
            onCompleted?.invoke(true, medals)
            completed = true
        }
    }

    fun hasFlag(flag: Int): Boolean {
        return flags.and(flag) == flag
    }

    fun positionOf(flag: Int): Int {
        return countFlagsUpTo(flag) + 1
    }

    // Number of set single-bit flags up to and including the given one, minus one
    fun countFlagsUpTo(flag: Int): Int {
        var result = -1
        var f = 1
        // Steps through powers of two up to flag. With flags 0b1011 and flag 8 it counts 1, 2 and
        // 8, so it returns 2 and positionOf gives 3. With flag 4 it counts 1 and 2, giving 1.
        while (f <= flag) {
            if (hasFlag(f))
                result += 1
            f *= 2
        }
        return result
    }
}
