package com.evmebex.ninepatch.exception;

/**
 * Unchecked: it can be thrown without a throws clause, and callers need not catch it.
 */
public class ChunkNotSerializedException extends RuntimeException {

    public ChunkNotSerializedException() {}

    public ChunkNotSerializedException(String s) {
        super(s);
    }

    public ChunkNotSerializedException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public ChunkNotSerializedException(Throwable throwable) {
        super(throwable);
    }

}
