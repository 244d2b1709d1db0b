/*
 * Tests the estate notice list: the paged rcy_notice list, tapping a notice to open
 * WebViewActivity, loading more until the last page, refreshing, and the failure state. A page
 * holds ten notices and twelve exist, so one load-more reaches the end. Gestures come from
 * ListGestures and act on the refresh layout around the list.
 */
package com.app.longguan.property.activity.main.notice;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;
import com.app.longguan.property.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.app.longguan.property.activity.main.notice.ListGestures.pullDown;
import static com.app.longguan.property.activity.main.notice.ListGestures.pullUp;
import static com.app.longguan.property.activity.main.notice.ListGestures.row;
import static com.app.longguan.property.activity.main.notice.ListGestures.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EstateNoticeActivityTest extends JobTest {

    /**
     * A row's tv_ada_content holds the notice title.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_ada_content)).getText().toString();
    }

    @Test
    public void aTappedNoticeOpensItsPage() {
        locate();
        EstateNoticeActivity activity = Robolectric.buildActivity(EstateNoticeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcy_notice);
        waitFor(() -> rows(list) == 10);
        assertEquals("关于小区电梯年检的通知", title(list, 0));

        row(list, 0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The web page is built from the Intent that the tap started.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        assertEquals("小区公告", ((TextView) page.findViewById(R.id.tv_bar_title)).getText().toString());
        // Only the end of the URL is checked, so the server's base address does not matter.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/notice/901"));
    }

    @Test
    public void loadMoreAppendsUntilTheLastPageAndRefreshStartsAgain() {
        locate();
        EstateNoticeActivity activity = Robolectric.buildActivity(EstateNoticeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcy_notice);
        View refresh = activity.findViewById(R.id.refresh);
        TextView state = activity.findViewById(R.id.base_state_page);
        waitFor(() -> rows(list) == 10);

        pullUp(refresh);
        // 12 = ten from page one plus two from page two. The first row is unchanged, so load-more
        // appends.
        waitFor(() -> rows(list) == 12);
        assertEquals("关于小区电梯年检的通知", title(list, 0));

        // The second page was the last: a further pull asks for nothing (a third page would be empty).
        pullUp(refresh);
        // There is no event to wait for, so half a second of wall-clock time is allowed for any
        // late answer to land.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(12, rows(list));
        // The list keeps its twelve rows, and no state page covers it.
        assertEquals(View.GONE, state.getVisibility());

        pullDown(refresh);
        // Refresh drops back to the first ten rows, and load-more then works again from page two.
        waitFor(() -> rows(list) == 10);
        pullUp(refresh);
        waitFor(() -> rows(list) == 12);
    }

    @Test
    public void aFailureShowsTheFailedState() {
        // No estate chosen yet: the back end refuses.
        EstateNoticeActivity activity = Robolectric.buildActivity(EstateNoticeActivity.class).setup().get();
        TextView state = activity.findViewById(R.id.base_state_page);
        // The state page turns visible with the load-failed text.
        waitFor(() -> state.getVisibility() == View.VISIBLE);
        assertEquals("加载失败", state.getText().toString());
    }
}
