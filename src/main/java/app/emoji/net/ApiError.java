/*
 * Holds the result of a server call as parsed by ResponseParser: an optional numeric code, an
 * optional message, and the whole response body kept as raw JSON for later parsing.
 */
package app.emoji.net;

import java.io.Serializable;

public class ApiError implements Serializable {

    private Integer errorCode;
    private String message;
    private String rawJson;

    public Integer getErrorCode() {
        return this.errorCode;
    }

    /**
     * Never returns null; an unset or null message comes back as an empty string.
     */
    public String getMessage() {
        if (this.message != null) {
            return this.message;
        }
        return "";
    }

    public String getRawJson() {
        return this.rawJson;
    }


    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRawJson(String rawJson) {
        this.rawJson = rawJson;
    }
}
