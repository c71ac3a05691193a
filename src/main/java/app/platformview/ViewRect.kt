/*
 * Holds four edge coordinates and converts them to and from a positional list in top, right,
 * bottom, left order, with value equality based on that list.
 */
package app.platformview

@Suppress("UNCHECKED_CAST")
data class ViewRect (
  val top: Double, 
  val right: Double, 
  val bottom: Double, 
  val left: Double
)
{
  companion object {
    @Suppress("LocalVariableName")
    fun fromList(pigeonVar_list: List<Any?>): ViewRect {
      // This throws if the list has fewer than four items or an entry is not a Double.
      val top = pigeonVar_list[0] as Double
      val right = pigeonVar_list[1] as Double
      val bottom = pigeonVar_list[2] as Double
      val left = pigeonVar_list[3] as Double
      return ViewRect(top, right, bottom, left)
    }
  }
  fun toList(): List<Any> {
    return listOf<Any>(
      top, 
      right, 
      bottom, 
      left, 
    )
  }

  override fun equals(other: Any?): Boolean {
    if (other !is ViewRect) {
      return false
    }
    if (this === other) {
      return true
    }
    return SudPigeonUtils.deepEquals(toList(), other.toList())
  }

  override fun hashCode(): Int = toList().hashCode()
}
