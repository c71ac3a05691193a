package com.evmebex.apng;

/**
 * Thrown when a file handed to the APNG player is not an animated PNG.
 */
public class FormatNotSupportException extends Exception {

    public FormatNotSupportException(String message) {
        super(message);
    }
}
