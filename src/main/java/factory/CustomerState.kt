/*
 * Holds two customer states; fromValue returns IDLE only for 0 and COLLECTED for every other
 * integer.
 */
package factory

enum class CustomerState(val value: Int) {

    IDLE(0),
    COLLECTED(1);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): CustomerState {
            return if (IDLE.value == value) {
                IDLE
            } else {
                COLLECTED
            }
        }
    }
}
