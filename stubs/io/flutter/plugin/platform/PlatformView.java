// Stands in for the Flutter engine's Android embedding (io.flutter), which no registry here serves: a plain
// stand-in (engine host) that lets the app's Flutter plugins and activity compile and run; no Dart code runs.
package io.flutter.plugin.platform;

import android.view.View;

/** An Android view shown inside a Flutter screen. */
public interface PlatformView {
    View getView();

    void dispose();
}
