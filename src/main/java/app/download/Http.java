/*
 * Empty marker interfaces: Http itself, plus nested CallFactory and Call.
 */
package app.download;

public interface Http {

    interface CallFactory {}

    interface Call {}
}
