package com.tm.shudong.common.base;

/**
 * The server's answer envelope: whether the call succeeded, its message and its data.
 */
public class BaseBean<T> {
    private boolean success;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
