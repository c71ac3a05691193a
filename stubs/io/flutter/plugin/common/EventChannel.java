// Stands in for the Flutter engine's Android embedding (io.flutter), which no registry here serves: a plain
// stand-in (engine host) that lets the app's Flutter plugins and activity compile and run; no Dart code runs.
package io.flutter.plugin.common;

/** A named channel of events to Dart; with no engine, nothing listens. */
public final class EventChannel {

    public EventChannel(BinaryMessenger messenger, String name) {
    }

    public void setStreamHandler(StreamHandler handler) {
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
