/*
 * Unchecked exception whose four constructors forward a message, a cause, both or neither to
 * RuntimeException without adding state.
 */
package com.evmebex.ninepatch.exception;

public class DivLengthException extends RuntimeException {

    public DivLengthException() {}

    public DivLengthException(String error) {
        super(error);
    }

    public DivLengthException(String error, Throwable throwable) {
        super(error, throwable);
    }

    public DivLengthException(Throwable throwable) {
        super(throwable);
    }
}
