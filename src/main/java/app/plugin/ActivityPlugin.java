/*
 * Contract for a plugin that is handed a Flutter BinaryMessenger, told when its activity changes
 * (possibly to null), and disposed.
 */
package app.plugin;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.flutter.plugin.common.BinaryMessenger;

public interface ActivityPlugin {
    void onAttachedToActivity(@NotNull BinaryMessenger messenger);

    void onActivityChanged(@Nullable Activity activity);

    void dispose();
}
