/*
 * Turns any request failure into an exception carrying a string code and a message the screens can
 * show. handleException passes a CustomException through unchanged and maps a Gson parse failure
 * to 1001, an IOException to 1002 and anything else to 1000.
 */
package com.xc.student.network.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;

/**
 * A failed request with a code and a message that the screens can show.
 */
public class CustomException extends Exception {

    public static final String UNKNOWN = "1000";
    public static final String PARSE_ERROR = "1001";
    public static final String NETWORK_ERROR = "1002";

    private final String code;

    public CustomException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static CustomException handleException(Throwable throwable) {
        if (throwable instanceof CustomException) {
            return (CustomException) throwable;
        }
        if (throwable instanceof JsonParseException) {
            return new CustomException(PARSE_ERROR, "解析错误");
        }
        // Checked after the Gson case; a socket timeout, for example, is an IOException and so
        // yields code 1002 with the network message.
        if (throwable instanceof IOException) {
            return new CustomException(NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        return new CustomException(UNKNOWN, "未知错误");
    }

    /**
     * Only the message of the mapped exception is returned; its code is dropped.
     */
    public static String getErrowMsg(Throwable throwable) {
        return handleException(throwable).getMessage();
    }
}
