package com.xc.student.network.response;

/**
 * The server's reply envelope: code "0" is success, msg the server's message, data the payload.
 */
public class Response<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * The same test the presenters write inline. A null code is never success.
     */
    public boolean isSuccess() {
        return "0".equals(code);
    }
}
