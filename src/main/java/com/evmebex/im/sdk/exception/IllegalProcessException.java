/*
 * Unchecked because it extends IllegalStateException, so methods may throw it without declaring
 * it.
 */
package com.evmebex.im.sdk.exception;

public class IllegalProcessException extends IllegalStateException {

    public IllegalProcessException(){
        super();
    }

    public IllegalProcessException(String message) {
        super(message);
    }
}
