package com.plugin.flutter_sud

/**
 * @param code FlutterError code
 * @param message FlutterError message
 * @param details FlutterError details
 */
class FlutterError(val code: String, override val message: String? = null, val details: Any? = null) :
    Throwable()
