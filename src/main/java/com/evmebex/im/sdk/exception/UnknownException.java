/*
 * Checked exception that carries only an optional message, so callers must catch or declare it.
 */
package com.evmebex.im.sdk.exception;

public class UnknownException extends Exception {

    public UnknownException() {
    }

    public UnknownException(String message) {
        super(message);
    }
}
