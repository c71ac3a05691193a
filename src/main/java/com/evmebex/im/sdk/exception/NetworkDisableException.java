/*
 * Checked exception that carries an optional message and a fixed serialVersionUID, so callers must
 * catch or declare it.
 */
package com.evmebex.im.sdk.exception;

public class NetworkDisableException extends Exception {

    public static final long serialVersionUID = 6979978662565357973L;

    public NetworkDisableException() {
    }

    public NetworkDisableException(String message) {
        super(message);
    }
}
