// Stands in for the Flutter engine's Android embedding (io.flutter), which no registry here serves: a plain
// stand-in (engine host) that lets the app's Flutter plugins and activity compile and run; no Dart code runs.
package io.flutter.embedding.engine.plugins.activity;

/** A plugin told of the activity that hosts its engine. */
public interface ActivityAware {

    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
