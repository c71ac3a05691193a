package g.s.a.l0;

import g.s.a.r_2;

/**
 * Start-up settings of the downloader.
 */
public class c {

    public static class a_2 {

        /** The HTTP connection settings the downloads use. */
        public a_2 a(g.s.a.e0.c.a_2 connection) {
            r_2.clientBuilder = connection.builder;
            return this;
        }

        /** How many downloads run at once. */
        public a_2 a(int maxNetworkThreads) {
            r_2.maxNetworkThreads = maxNetworkThreads;
            return this;
        }
    }
}
