/*
 * Builds TLS settings from the platform's default trust store. SslConfig pairs an X509 trust
 * manager with a socket factory from a TLS context that uses that same manager.
 * SafeHostnameVerifier defers to HttpsURLConnection's default verifier.
 */
package app.net.retrofit;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS setup shared by the Retrofit clients: the platform's trusted certificates and host name check.
 */
public class ImageLoadCallback {

    public static class SslConfig {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;

        public SslConfig() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the platform's default trusted
                // certificates.
                factory.init((KeyStore) null);
                // Kept in a field beside the socket factory, so a client given both checks
                // certificates the same way.
                trustManager = (X509TrustManager) factory.getTrustManagers()[0];
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, new TrustManager[]{trustManager}, null);
                sslSocketFactory = context.getSocketFactory();
            } catch (GeneralSecurityException e) {
                // Construction fails with an unchecked IllegalStateException instead of returning
                // a half-filled config.
                throw new IllegalStateException(e);
            }
        }
    }

    public static SslConfig createSslConfig() {
        return new SslConfig();
    }

    /**
     * Accepts a host only when the platform's verifier does.
     */
    public static class SafeHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
