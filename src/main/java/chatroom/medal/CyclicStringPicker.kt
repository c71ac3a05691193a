/*
 * Returns the strings of a fixed list in turn, wrapping after the last.
 */
package chatroom.medal

class CyclicStringPicker private constructor(
    private val items: List<String>
) {
    companion object {
        @JvmStatic
        fun of(sources: List<String>): CyclicStringPicker {
            return CyclicStringPicker(sources)
        }
    }

    fun next(): String {
        // A null index starts at lastIndex, so the first call wraps to 0: [a, b, c] yields a, b,
        // c, a.
        var position = index ?: items.lastIndex
        position = if (position == items.lastIndex) {
            0
        } else {
            position + 1
        }
        index = position
        return items[position]
    }

    private var index: Int? = null
}
