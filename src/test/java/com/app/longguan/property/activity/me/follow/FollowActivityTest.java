/*
 * Robolectric tests of the follow screen: with an estate located, its three contact entries and a
 * bitmap image load; with none, a toast asks for an estate to be chosen first.
 */
package com.app.longguan.property.activity.me.follow;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class FollowActivityTest extends JobTest {

    @Test
    public void showsTheEstatesImageAndEntries() {
        locate();
        FollowActivity follow = Robolectric.buildActivity(FollowActivity.class).setup().get();
        View list = follow.findViewById(R.id.rcy_item);
        // The entries arrive after a request, so the titles are awaited before they are compared
        // in order.
        waitFor(() -> !texts(list, R.id.tv_ada_title).isEmpty());
        assertEquals(Arrays.asList("物业服务中心", "客服热线", "公众号"), texts(list, R.id.tv_ada_title));
        assertEquals("0755-26000001", texts(list, R.id.tv_ada_content).get(1));
        ImageView image = follow.findViewById(R.id.img_scan);
        // The image is set later than the entries, so this waits until the drawable is a bitmap.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void withoutAnEstateSaysSo() {
        // Without locate no estate is set, and the screen says so through a toast.
        Robolectric.buildActivity(FollowActivity.class).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先选择小区", ShadowToast.getTextOfLatestToast());
    }
}
