/*
 * Logs each request's method, URL and JSON body, then the reply code and body, through
 * LogUtils.debug.
 */
package com.app.longguan.property.base.net.interceptor;

import com.app.longguan.property.base.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * 打印请求和返回的日志
 */
public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        // Only a json subtype is copied, so multipart uploads are not read for the log.
        if (request.body() != null && request.body().contentType() != null
                && "json".equals(request.body().contentType().subtype())) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        LogUtils.debug("request: " + request.method() + " " + request.url() + " " + body);
        Response response = chain.proceed(request);
        // peekBody copies at most 1 MiB without consuming the body, so the caller can still read
        // it in full.
        LogUtils.debug("response: " + response.code() + " " + request.url() + " " + response.peekBody(1024 * 1024).string());
        return response;
    }
}
