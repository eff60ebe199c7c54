package com.cynemex.ai46.net;

/**
 * Envelope of every backend answer: {"code":0,"message":"...","data":...}. Code 0 is success.
 */
public class DataResponse<T> {

    private int code;
    private String message;
    private T data;

    public boolean success() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
