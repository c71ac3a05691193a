package g.s.a.e0;

import okhttp3.OkHttpClient;

/**
 * The downloader's HTTP connections over OkHttp.
 */
public class c {

    public static class a_2 {

        public final OkHttpClient.Builder builder;

        public a_2(OkHttpClient.Builder builder) {
            this.builder = builder;
        }
    }
}
