/*
 * Lifecycle callbacks from a Flutter engine: attach with a plugin binding, detach from the engine
 * or activity, engine creation with a possibly null engine, and imminent destruction.
 */
package app.plugin;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EnginePlugin {
    void onAttachedToEngine(@NotNull FlutterPluginBinding binding);

    void onDetachedFromEngine();

    void onEngineWillDestroy();

    void onEngineCreated(@Nullable final FlutterEngine engine);

    void onDetachedFromActivity();
}
