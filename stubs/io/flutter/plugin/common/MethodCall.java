// Stands in for the Flutter engine's Android embedding (io.flutter), which no registry here serves: a plain
// stand-in (engine host) that lets the app's Flutter plugins and activity compile and run; no Dart code runs.
package io.flutter.plugin.common;

/** A call from Dart: a method name and its arguments. */
public final class MethodCall {

    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T arguments() {
        return (T) arguments;
    }
}
