/*
 * Turns an OkHttp response into the payload type given at construction. The body is read as JSON
 * into Response<type> with Gson, then either unwrapped or turned into an IOException.
 */
package com.lzx.network.parser;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import rxhttp.wrapper.parse.Parser;

/**
 * toObservableResponse / toObservableResponseList 的解析器：code 为 200 时返回 data，否则抛出携带 msg 的异常。
 * data 为空时，String 类型取 msg，其余类型视为错误。
 */
public class ResponseParser<T> implements Parser<T> {
    private final Type type;

    public ResponseParser(Type type) {
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T onParse(okhttp3.Response response) throws IOException {
        // getParameterized builds Response<type> at runtime so Gson fills data with the requested
        // class; for example, String.class gives Response<String>.
        Response<T> body = new Gson().fromJson(response.body().string(), TypeToken.getParameterized(Response.class, type).getType());
        if (body == null) {
            throw new IOException("返回数据为空");
        }
        T data = body.getData();
        if (data == null && type == String.class) {
            // The cast holds because this branch runs only when type is String.class.
            data = (T) body.getMsg();
        }
        // A 200 response still fails when data is null; in the String case this happens only if
        // msg was also null.
        if (body.getCode() != 200 || data == null) {
            throw new IOException(body.getMsg());
        }
        return data;
    }
}
