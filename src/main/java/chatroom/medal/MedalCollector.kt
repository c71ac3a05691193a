/*
 * Collects one SizedBitmap per power-of-two flag and fires the completion callback once, when
 * every flag in flags has been offered or when complete is called first.
 */
package chatroom.medal

import com.evmebex.android.lib.utils.LogUtils

class MedalCollector(private var flags: Int = 0 /* 1, 2, 4, 8 */) : MedalSource {

    fun addFlags(flag: Int) {
        this.flags = this.flags.or(flag)
    }

    fun hasFlag(flag: Int): Boolean {
        return flags.and(flag) == flag
    }

    /*
     * 1-based count of the set flags from 1 up to [flag].
     */
    fun positionOf(flag: Int): Int {
        var count = countFlagsBefore(flag)
        return count + 1
    }

    /*
     * Counts the set power-of-two flags from 1 up to [flag], minus one.
     */
    fun countFlagsBefore(flag: Int): Int {
        var temp1 = 1
        // Starting at -1 gives the set-flag count minus one: with flags 11 (1, 2, 8) and flag 8 it
        // returns 2, so positionOf gives 3.
        var count = -1
        while (temp1 <= flag) {
            if (hasFlag(temp1)) {
                count ++
            }
            temp1 *= 2
        }
        return count
    }

    private val medals: MutableMap<Int/* flag */, SizedBitmap> = HashMap()

    private var onCompleted: ((Boolean, Map<Int, SizedBitmap>) -> Unit)? = null

    private var completed = false

    fun setOnCompleted(onCompleted: (Boolean, Map<Int, SizedBitmap>) -> Unit) {
        this.onCompleted = onCompleted
    }

    fun offer(flag: Int, medal: SizedBitmap) {
        medals[flag] = medal
        // Clears the bit of every offered key from flags, and zero means all required flags have
        // arrived; flags 5 after offers 1 and 4 gives 0.
        val result = medals.keys.fold(flags) { acc, flag -> acc.and(flag.inv()) }
        LogUtils.i("span", "offer result : $result, flags = $flags, current flag : $flag")
        if (result == 0 && !completed) {
            // all flags has been offered
            onCompleted?.invoke(true, medals)
            // Marked completed even when no callback is set, so a callback set afterwards is not
            // invoked.
            completed = true
        }
    }

    fun complete() {
        if (!completed) {
            onCompleted?.invoke(true, medals)
            completed = true
        }
    }

}
