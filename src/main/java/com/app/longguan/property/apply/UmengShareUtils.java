/*
 * Wraps the Umeng social share SDK in two static helpers. Each helper builds a ShareAction,
 * attaches content and forwards the SDK callbacks to a caller-supplied UMShareResultListener.
 * shareOpen shows a picker panel and shares plain text, while shareCustom targets one platform
 * picked by an int code. shareCustom also builds a media object chosen by the ContentType value,
 * casting the untyped data argument to match it. Both helpers ignore onStart and relay onResult,
 * onError and onCancel only when the listener is non-null. No state is kept between calls.
 */
package com.app.longguan.property.apply;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

/**
 * Has no fields, so every call creates its own ShareAction and callback and calls never affect
 * each other.
 */
public class UmengShareUtils {
    /**
     * 分享开放视窗
     */
    public static void shareOpen(Activity activity, String title, UMShareResultListener mResultListener){
        // Opens the platform picker limited to QQ, WeChat and Alipay, sharing plain text only.
        new ShareAction(activity).withText(title).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.ALIPAY).setCallback(new UMShareListener() {
            // Start events are dropped, so callers only hear the final outcome of the share.
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // The listener is optional: with null the share still runs, but its outcome is
                // discarded.
                if (mResultListener != null){
                    mResultListener.onResult(share_media);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (mResultListener != null){
                    mResultListener.onError(share_media, throwable);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (mResultListener != null){
                    mResultListener.onCancel(share_media);
                }
            }
        }).open();
    }

    /**
     * 根据各种类型分享
     * @param activity          activity上下文
     * @param title             文本标题
     * @param type              平台（1 QQ，2 微信，3 支付宝）
     * @param contentType       文本类型（本地，url,其他）
     * @param data              数据（url，imageId..）
     * @param drawableId        缩略图资源id
     * @param description       分享描述文本
     * @param mResultListener   结果
     */
    public static void shareCustom(Activity activity, String title, int type, ContentType contentType, Object data, int drawableId,
                                   String description, UMShareResultListener mResultListener){
        // A fresh action is built on each call; platform, content and callback are all set before
        // share() fires it at the single chosen platform without a picker.
        ShareAction shareAction = new ShareAction(activity);
        // Any type other than 1, 2 or 3 sets no platform.
        switch (type){
            case 1:
                shareAction.setPlatform(SHARE_MEDIA.QQ);
                break;
            case 2:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case 3:
                shareAction.setPlatform(SHARE_MEDIA.ALIPAY);
                break;
        }

        // A null contentType throws NullPointerException here, because a switch on an enum
        // dereferences its value.
        switch (contentType){
            case TEXT:
                shareAction.withText(title);
                break;

            case URL:
                // The URL, IMGENET, MUSIC and PROGRAM cases all need data to be a String; any
                // other type throws ClassCastException at the cast.
                String url = (String) data;
                UMWeb web = new UMWeb(url);
                web.setTitle(title);//标题
                // The thumbnail comes from the drawableId resource, and the MUSIC and PROGRAM
                // cases reuse the same id for their thumbnails.
                web.setThumb(new UMImage(activity, drawableId));  //缩略图
                web.setDescription(description);//描述
                shareAction.withMedia(web);
                break;

            case IMGENET:
                String imgUrl = (String)data;
                UMImage image = new UMImage(activity, imgUrl);
                shareAction.withMedia(image);
                break;

            case IMAGELOCAL:
                // Here data must be a boxed Integer resource id; a null value throws
                // NullPointerException when unboxed, and a String throws ClassCastException.
                int imageId = (int) data;
                UMImage localImage = new UMImage(activity, imageId);//资源文件
                shareAction.withMedia(localImage);
                break;

            case MUSIC:
                String musicUrl = (String)data;
                UMusic music = new UMusic(musicUrl);
                music.setTitle(title);
                music.setThumb(new UMImage(activity, drawableId));
                music.setDescription(description);
                // The click-through target is set to the same URL as the music source, so both
                // point at one address.
                music.setmTargetUrl(musicUrl);
                shareAction.withMedia(music);

                break;
            case PROGRAM:
                String programUrl = (String)data;
                // The string passed in as data becomes the mini program's web page URL, while its
                // title, thumbnail and description reuse the shared arguments.
                UMMin umMin = new UMMin(programUrl);
                // 小程序消息封面图片
                umMin.setThumb(new UMImage(activity, drawableId));
                // 小程序消息title
                umMin.setTitle(title);
                // 小程序消息描述
                umMin.setDescription(description);
                //小程序页面路径
                umMin.setPath("pages/page10007/xxxxxx");
                // 小程序原始id,在微信平台查询
                umMin.setUserName("gh_xxxxxxxxxxxx");
                shareAction.withMedia(umMin);

                break;
        }
        // This callback matches the one in shareOpen, passing each outcome unchanged to the
        // optional listener.
        shareAction
                .setCallback(new UMShareListener() {
                                 @Override
                                 public void onStart(SHARE_MEDIA share_media) {
                                 }

                                 @Override
                                 public void onResult(SHARE_MEDIA share_media) {
                                     if (mResultListener != null){
                                         mResultListener.onResult(share_media);
                                     }
                                 }

                                 @Override
                                 public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                     if (mResultListener != null){
                                         mResultListener.onError(share_media, throwable);
                                     }
                                 }

                                 @Override
                                 public void onCancel(SHARE_MEDIA share_media) {
                                     if (mResultListener != null){
                                         mResultListener.onCancel(share_media);
                                     }
                                 }
                             }
                ).share();

    }
}
