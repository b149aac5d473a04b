package com.common.viewmodel.entities;

/**
 * The server's answer with a payload: code 0 is success, message is shown to the user.
 */
public class CommonResultEntity2<T> {
    public int code;
    public T data;
    public String message;
}
