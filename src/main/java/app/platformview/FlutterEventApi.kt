package app.platformview

import com.plugin.flutter_sud.FlutterError
import io.flutter.plugin.common.BinaryMessenger

/**
 * The game's events and questions sent to Dart. Each call is answered by Dart's reply; with no Dart
 * side listening (the Flutter stand-in runs none) every call ends in a channel error.
 */
@Suppress("UNUSED_PARAMETER")
class FlutterEventApi(private val binaryMessenger: BinaryMessenger) {
  fun getGameCfg(callback: (Result<String>) -> Unit) = callback(noReply("getGameCfg"))
  fun getCode(callback: (Result<String>) -> Unit) = callback(noReply("getCode"))
  fun getGameViewRect(callback: (Result<ViewRect>) -> Unit) = callback(noReply("getGameViewRect"))
  fun gameStateChange(state: String, dataJson: String, callback: (Result<Unit>) -> Unit) =
    callback(noReply("gameStateChange"))
  fun playerStateChange(userId: String, state: String, dataJson: String, callback: (Result<Unit>) -> Unit) =
    callback(noReply("playerStateChange"))
  fun gameDestroyed(callback: (Result<Unit>) -> Unit) = callback(noReply("gameDestroyed"))
  fun gameLog(str: String, callback: (Result<Unit>) -> Unit) = callback(noReply("gameLog"))
  fun gameLoadingProgress(progress: Int, total: Int, completeCount: Int, callback: (Result<Unit>) -> Unit) =
    callback(noReply("gameLoadingProgress"))
  fun gameStart(callback: (Result<Unit>) -> Unit) = callback(noReply("gameStart"))

  private fun <T> noReply(method: String): Result<T> = Result.failure(
    FlutterError("channel-error", "Unable to establish connection on channel: 'FlutterEventApi.$method'.", ""))
}
