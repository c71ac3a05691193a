/*
 * Holds the SDK init settings and converts them to and from a positional list ordered appId,
 * appKey, isTestEnv. Equality and hashing compare those lists.
 */
package app.platformview

data class InitConfig (
  val appId: String,
  val appKey: String,
  val isTestEnv: Boolean,

)
{
  fun asList(): List<Any?> {
    return listOf(
      appId,
      appKey,
      isTestEnv,
    )
  }

  companion object {
    /**
     * Each slot is cast directly, so a short list or a value of the wrong type throws instead of
     * returning a default.
     */
    fun fromList(pigeonVar_list: List<Any?>): InitConfig {
      val appId = pigeonVar_list[0] as String
      val appKey = pigeonVar_list[1] as String
      val isTestEnv = pigeonVar_list[2] as Boolean
      return InitConfig(appId, appKey, isTestEnv)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (other !is InitConfig) {
      return false
    }
    if (this === other) {
      return true
    }
    return SudPigeonUtils.deepEquals(asList(), other.asList())
  }

  override fun hashCode(): Int = asList().hashCode()

  override fun toString(): String {
    return "InitCfg(appId=" + appId + ", "  + "appKey=" + appKey + ", "  + "isTestEnv=" + isTestEnv + ")"
  }
}
