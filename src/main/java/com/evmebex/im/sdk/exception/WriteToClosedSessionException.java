/*
 * Checked exception that carries an optional message and a fixed serialVersionUID, so callers must
 * catch or declare it.
 */
package com.evmebex.im.sdk.exception;

public class WriteToClosedSessionException extends Exception {

    public static final long serialVersionUID = 593845541355086010L;

    public WriteToClosedSessionException() {
    }

    public WriteToClosedSessionException(String message) {
        super(message);
    }
}
