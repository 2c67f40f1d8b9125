package com.base.baselib.http.exceptions;

/**
 * A reply whose code is not a success code, with the server's text as the message.
 */
public class ResultException extends RuntimeException {

    private final int errCode;

    public ResultException(int errCode, String msg) {
        super(msg);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
