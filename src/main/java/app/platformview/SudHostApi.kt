package app.platformview

import io.flutter.plugin.common.BinaryMessenger

/** The SUD game calls that Dart makes on the platform; SudGameBridge answers them. */
interface SudHostApi {
  fun initSDK(cfg: InitConfig, callback: (Result<Unit>) -> Unit)
  fun loadGame(cfg: LoadConfig, callback: (Result<Unit>) -> Unit)
  fun destroyGame(callback: (Result<Unit>) -> Unit)
  fun playerIsIn(userId: String, callback: (Result<Boolean>) -> Unit)
  fun playerIsReady(userId: String, callback: (Result<Boolean>) -> Unit)
  fun playerIsPlaying(userId: String, callback: (Result<Boolean>) -> Unit)
  fun getPlayerState(userId: String, state: String, callback: (Result<String>) -> Unit)
  fun notifyStateChange(state: String, dataJson: String, callback: (Result<Unit>) -> Unit)
  fun getCaptainUserId(callback: (Result<String>) -> Unit)
  fun getGameStateInt(callback: (Result<Long>) -> Unit)
  fun getJoinedGamePlayerIds(callback: (Result<List<String>>) -> Unit)

  companion object {
    /** Hands the API to the engine's channels; the Flutter stand-in carries no calls from Dart. */
    @Suppress("UNUSED_PARAMETER")
    fun setUp(binaryMessenger: BinaryMessenger, api: SudHostApi?) {
    }
  }
}
