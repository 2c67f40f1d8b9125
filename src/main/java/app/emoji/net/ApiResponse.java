/*
 * Generic envelope for a typed server reply: a result code, a message, a timestamp, and either one
 * payload in data or several in dataList. CheckPackageApi fills it from an ApiError and checks
 * only data.
 */
package app.emoji.net;

import java.io.Serializable;
import java.util.List;

public class ApiResponse<T> implements Serializable {

    private Integer code;
    private String message;
    private T data;
    private List<T> dataList;
    private Long timestamp;

    public Integer getCode() {
        return code;
    }

    /**
     * Like ApiError, this never returns null and gives an empty string when no message is set.
     */
    public String getMessage() {
        if (message != null) {
            return message;
        }
        return "";
    }

    public T getData() {
        return data;
    }

    public List<T> getDataList(){
        return dataList;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    // the given value is multiplied by 1000 before it is stored
    public void setTimestamp(Long timestamp) {
        // Unboxing means a null argument throws NullPointerException here; otherwise 5 is stored
        // as 5000.
        this.timestamp = timestamp * 1000;
    }
}
