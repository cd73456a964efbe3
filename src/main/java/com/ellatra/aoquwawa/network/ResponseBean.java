/*
 * A generic Gson envelope; a body without errcode leaves it at 0, so ApiCallBack treats it as
 * success.
 */
package com.ellatra.aoquwawa.network;

/**
 * The server's envelope: errcode 0 means success.
 */
public class ResponseBean<T> {
    private int errcode;
    private String msg;
    private T data;

    public int getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
