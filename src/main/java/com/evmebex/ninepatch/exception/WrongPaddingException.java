/*
 * Unchecked exception that holds only what RuntimeException holds; its constructors just forward
 * the given message and cause, if any.
 */
package com.evmebex.ninepatch.exception;

public class WrongPaddingException extends RuntimeException {

    public WrongPaddingException() {
    }

    public WrongPaddingException(String error) {
        super(error);
    }

    public WrongPaddingException(String error, Throwable throwable) {
        super(error, throwable);
    }

    public WrongPaddingException(Throwable throwable) {
        super(throwable);
    }
}
