package com.ixdetec.sop.exception;

/**
 * A failure reported by the emoji SDK's server protocol (token grant and the like).
 */
public class SopException extends Exception {

    public SopException(String message) {
        super(message);
    }
}
