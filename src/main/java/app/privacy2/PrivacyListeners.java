/*
 * Static methods that each take a PrivacyListener; every body is empty, so each call returns
 * without storing or notifying anything.
 */
package app.privacy2;

public final class PrivacyListeners{

    public static void registerListener(PrivacyListener listener){
    }

    public static void unregisterListener(PrivacyListener listener){
    }

    public static void notifyListener(PrivacyListener listener){
    }

    public static void clearListener(PrivacyListener listener){
    }
}
