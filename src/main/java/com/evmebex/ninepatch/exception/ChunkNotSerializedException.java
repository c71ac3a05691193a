/*
 * Unchecked exception that passes an optional message and cause straight to RuntimeException, so
 * throwing code need not declare it.
 */
package com.evmebex.ninepatch.exception;

public class ChunkNotSerializedException extends RuntimeException {

    /**
     * Leaves both message and cause null.
     */
    public ChunkNotSerializedException() {}

    public ChunkNotSerializedException(String message) {
        super(message);
    }

    public ChunkNotSerializedException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public ChunkNotSerializedException(Throwable throwable) {
        super(throwable);
    }

}
