/*
 * Flat parameter holder with app id, sign, module, channel flag and user zone. Unlike the other
 * request models it does not extend BaseReqHeads. Its setSign stores a value passed in by the
 * caller, unlike the no-argument setSign() that MePresenter calls on BaseReqHeads, so every field
 * here must be filled by the caller.
 */
package com.app.longguan.property.headmodel;

public class ReqPhotoHeadsModel {

    private String appid;
    private String sign;
    private String module;
    private String channelFlag;
    private String userZone;

    public String getAppid() {
        return appid;
    }

    /**
     * Every setter returns this, so the holder can be filled in one chain.
     */
    public ReqPhotoHeadsModel setAppid(String appid) {
        this.appid = appid;
        return this;
    }

    public String getUserZone() {
        return userZone;
    }

    public ReqPhotoHeadsModel setUserZone(String userZone) {
        this.userZone = userZone;
        return this;
    }

    public String getModule() {
        return module;
    }

    public ReqPhotoHeadsModel setModule(String module) {
        this.module = module;
        return this;
    }

    public String getSign() {
        return sign;
    }

    public ReqPhotoHeadsModel setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public String getChannelFlag() {
        return channelFlag;
    }

    public ReqPhotoHeadsModel setChannelFlag(String channelFlag) {
        this.channelFlag = channelFlag;
        return this;
    }
}
