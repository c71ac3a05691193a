/*
 * Checked exception that carries an optional message and a fixed serialVersionUID, so callers must
 * catch or declare it.
 */
package com.evmebex.im.sdk.exception;

public class IMSessionDisableException extends Exception {

    public static final long serialVersionUID = 5623208405446399031L;

    public IMSessionDisableException() {
    }

    public IMSessionDisableException(String message) {
        super(message);
    }
}
