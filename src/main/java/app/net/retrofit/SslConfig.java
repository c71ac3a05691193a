package app.net.retrofit;

/**
 * The TLS parameters of ImageLoadCallback under the name the Retrofit wrappers use.
 */
public class SslConfig {

    public static class SslParams extends ImageLoadCallback.SslConfig {
    }

    public static SslParams getSslConfig() {
        return new SslParams();
    }
}
