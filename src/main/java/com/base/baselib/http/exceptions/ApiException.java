/*
 * Checked exception that carries an integer error code, fixed at construction, and a separately
 * settable message for display. It also defines predefined codes 1000 to 1003.
 */
package com.base.baselib.http.exceptions;

public class ApiException extends Exception{
    private final int Code;

    /**
     * Stays null until setDisplayMessage is called, independent of the cause passed to the
     * constructor.
     */
    private String displayMessage;

    public ApiException(Throwable cause, int Code) {
        super(cause);
        this.Code = Code;
    }

    public int getCode() {
        return Code;
    }

    //------------------------错误code预定义------------------------
    //登录状态失效
    public static final int RE_LOGIN=1000;
    //解析错误
    public static final int PARSE_ERROR=1001;
    //未知错误
    public static final int UNKNOWN=1002;
    //连接错误
    public static final int CONNECT_ECONNREFUSED = 1003;


    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
