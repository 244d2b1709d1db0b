/*
 * Request envelope filled by chained setters that each return this; setSign hashes the header
 * fields as they stand, so it must run after them.
 */
package com.app.longguan.property.base.net;

import com.app.longguan.property.base.utils.LoginInfoUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求的公共外层：头部字段 + body（Gson 按字段名序列化）。
 */
public class BaseReqHeads<T> {

    private String accessToken;
    private String authToken;
    private String sign;
    private String nonceStr;
    private String format;
    private String version;
    private T body;

    public BaseReqHeads<T> setAccessToken() {
        // Copies the stored token at call time; a later token change does not reach this envelope.
        this.accessToken = LoginInfoUtils.getAccessToken();
        return this;
    }

    public BaseReqHeads<T> setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public BaseReqHeads<T> setAuthToken() {
        this.authToken = LoginInfoUtils.getAuthToken();
        return this;
    }

    /**
     * 签名：对此时已设置的头部字段做 MD5（不含 body）
     */
    public BaseReqHeads<T> setSign() {
        StringBuilder content = new StringBuilder();
        // Fields are joined in a fixed order with nulls skipped, so accessToken a with version 1
        // hashes a1, the same as accessToken a1 alone.
        for (String field : new String[]{accessToken, authToken, nonceStr, format, version}) {
            if (field != null) {
                content.append(field);
            }
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content.toString().getBytes(StandardCharsets.UTF_8))) {
                // Each digest byte becomes two lowercase hex characters, so the sign is 32
                // characters.
                hex.append(String.format("%02x", b));
            }
            this.sign = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /**
     * Replaces whatever sign was computed.
     */
    public BaseReqHeads<T> setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public BaseReqHeads<T> setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
        return this;
    }

    public BaseReqHeads<T> setFormat(String format) {
        this.format = format;
        return this;
    }

    public BaseReqHeads<T> setVersion(String version) {
        this.version = version;
        return this;
    }

    /**
     * The body is not part of the sign.
     */
    public BaseReqHeads<T> setBody(T body) {
        this.body = body;
        return this;
    }
}
