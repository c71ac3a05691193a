// Stands in for LiteHttp (an Android HTTP client that no registry serves): a small working replacement over
// java.net.HttpURLConnection; the connection settings of a client (TLS socket factory, host name check).
package com.litesuits.http.impl.huc;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class HttpUrlClient {
    public SSLSocketFactory sslSocketFactory;
    public HostnameVerifier hostnameVerifier;

    public void setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }

    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
    }
}
