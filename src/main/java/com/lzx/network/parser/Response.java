/*
 * Generic envelope that Gson fills from the server's JSON; ResponseParser reads code, msg and data
 * through these getters.
 */
package com.lzx.network.parser;

/**
 * 后台统一返回结构：code 为 200 表示成功，msg 为提示信息，data 为数据
 */
public class Response<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
