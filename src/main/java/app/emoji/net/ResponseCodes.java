/*
 * Named result codes, with 0 for success and 30001 for error.
 */
package app.emoji.net;

public final class ResponseCodes {
    public static final Integer SUCCESS_CODE = 0;
    public static final Integer ERROR_CODE = 30001;
}
