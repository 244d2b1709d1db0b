/*
 * Nothing here reaches a platform app, unlike Umeng's ShareAction; share() only reads the fields
 * set so far and reports back on the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

// Stand-in for Umeng's ShareAction: open() shows the share board (a plain list of the platforms); share() reports
// onStart then onResult to the callback, or onError when no platform or no content is set.
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private String text;
    private BaseMediaObject media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].name();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> setPlatform(displayList[which]).share())
                .show();
    }

    public void share() {
        SHARE_MEDIA sharedTo = platform;
        UMShareListener listener = callback;
        boolean empty = TextUtils.isEmpty(text) && media == null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            listener.onStart(sharedTo);
            if (sharedTo == null || empty) {
                listener.onError(sharedTo, new Throwable(sharedTo == null ? "没有选择分享平台" : "分享内容为空"));
            } else {
                listener.onResult(sharedTo);
            }
        });
    }
}
