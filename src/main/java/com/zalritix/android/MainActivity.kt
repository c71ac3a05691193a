/*
 * Hosts the Flutter UI and passes the launching intent, and each later intent delivered to the
 * running activity, to MobPush for manufacturer push parsing.
 */
package com.zalritix.android

import android.content.Intent
import android.os.Bundle

import com.mob.pushsdk.MobPush

import io.flutter.embedding.android.FlutterActivity

class MainActivity: FlutterActivity() {

    fun handlePushIntent(intent: Intent?){
        intent?.let{
            MobPush.parseManufacturerMessage(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handlePushIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.toUri(0)
        // Makes later getIntent calls return this newest intent rather than the launching one.
        setIntent(intent)
        handlePushIntent(intent)
    }
}
