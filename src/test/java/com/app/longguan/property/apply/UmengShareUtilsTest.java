/*
 * Calls UmengShareUtils.shareCustom once for each content type, with platform numbers 1 to 4, and
 * records every callback in the order it arrives. The expected list shows that 1 maps to QQ, 2 to
 * WEIXIN and 3 to ALIPAY, whatever the content. Number 4 produces an error with a null platform
 * and the message "没有选择分享平台" (no share platform chosen).
 */
package com.app.longguan.property.apply;

import android.app.Activity;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class UmengShareUtilsTest extends JobTest {

    @Test
    public void eachKindOfContentReachesItsPlatform() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> got = new ArrayList<>();
        // Each callback adds one line naming its kind and platform, so the list can be compared in
        // order.
        UMShareResultListener listener = new UMShareResultListener() {
            @Override
            public void onCancel(SHARE_MEDIA mShareMedia) {
                got.add("cancel " + mShareMedia);
            }

            @Override
            public void onResult(SHARE_MEDIA mShareMedia) {
                got.add("result " + mShareMedia);
            }

            @Override
            public void onError(SHARE_MEDIA mShareMedia, Throwable t) {
                got.add("error " + mShareMedia + " " + t.getMessage());
            }
        };
        // A local HTTP address used as the base for the URL, image, music and program content.
        String site = "http://127.0.0.1:18080/";
        UmengShareUtils.shareCustom(activity, "本周六停水", 1, ContentType.TEXT, null, 0, "", listener);
        UmengShareUtils.shareCustom(activity, "小区公告", 2, ContentType.URL, site + "notice", R.mipmap.ic_launcher, "翠湖花园", listener);
        UmengShareUtils.shareCustom(activity, "", 3, ContentType.IMGENET, site + "img/follow_1.png", 0, "", listener);
        UmengShareUtils.shareCustom(activity, "", 1, ContentType.IMAGELOCAL, R.mipmap.ic_launcher, 0, "", listener);
        UmengShareUtils.shareCustom(activity, "小区之歌", 2, ContentType.MUSIC, site + "song.mp3", R.mipmap.ic_launcher, "", listener);
        UmengShareUtils.shareCustom(activity, "物业缴费", 3, ContentType.PROGRAM, site + "pay", R.mipmap.ic_launcher, "", listener);
        UmengShareUtils.shareCustom(activity, "", 4, ContentType.TEXT, null, 0, "", listener);
        // Callbacks may come after shareCustom returns, so the test waits until all seven have
        // been recorded.
        waitFor(() -> got.size() == 7);
        assertEquals(Arrays.asList("result QQ", "result WEIXIN", "result ALIPAY", "result QQ", "result WEIXIN", "result ALIPAY",
                "error null 没有选择分享平台"), got);
    }
}
