package unnamed

import io.flutter.plugin.common.BinaryMessenger

/**
 * The platform's API for Dart. It has no calls of its own: the keyboard height goes to Dart through
 * FlutterWindowAreaApi once the host is set up.
 */
interface HostApi {
    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun setUp(binaryMessenger: BinaryMessenger, api: HostApi?) {
        }
    }
}
