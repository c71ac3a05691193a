/*
 * Holds the game load settings as a positional list ordered gameId, roomId, userId, language,
 * code; fromList must read slots in the same order asList writes them. Equality and hashing go
 * through that list, and toString prints every field.
 */
package app.platformview

data class LoadConfig (
  val gameId: Long,
  val roomId: String,
  val userId: String,
  val language: String,
  val code: String,

)
{
  fun asList(): List<Any?> {
    return listOf(
      gameId,
      roomId,
      userId,
      language,
      code,
    )
  }

  companion object {
    fun fromList(pigeonVar_list: List<Any?>): LoadConfig {
      // The cast requires a Long in slot 0; a boxed Int there fails at runtime.
      val gameId = pigeonVar_list[0] as Long
      val roomId = pigeonVar_list[1] as String
      val userId = pigeonVar_list[2] as String
      val language = pigeonVar_list[3] as String
      val code = pigeonVar_list[4] as String
      return LoadConfig(gameId, roomId, userId, language, code)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (other !is LoadConfig) {
      return false
    }
    if (this === other) {
      return true
    }
    return SudPigeonUtils.deepEquals(asList(), other.asList())
  }

  override fun hashCode(): Int = asList().hashCode()

  override fun toString(): String {
    return "LoadCfg(gameId=" + gameId + ", "  + "roomId=" + roomId + ", "  + "userId=" + userId + ", "  + "language=" + language + ", "  + "code=" + code + ")"
  }
}
