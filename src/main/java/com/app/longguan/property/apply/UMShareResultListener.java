/*
 * Three-way callback (cancel, result or error), each tagged with its SHARE_MEDIA platform.
 */
package com.app.longguan.property.apply;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareResultListener {

    void onCancel(SHARE_MEDIA mShareMedia);

    void onResult(SHARE_MEDIA mShareMedia);

    void onError(SHARE_MEDIA mShareMedia, Throwable t);

}
