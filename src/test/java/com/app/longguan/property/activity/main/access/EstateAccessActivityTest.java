/*
 * Drives the estate staff screens through Robolectric: EstateAccessActivity's department tabs,
 * each with a paged staff list, then one member's comments in WriteAccessActivity and the rating
 * form in WriteAccessNextActivity. Screens are chained: the Intent each one starts is read off its
 * shadow, and the next screen is built from that Intent. Lists load asynchronously, so every check
 * on a list first waits on its row count. A page holds ten rows, and a pull-up past the end is
 * expected to add the next page. failNext makes one named request fail to test retrying.
 */
package com.app.longguan.property.activity.main.access;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.StandInServer;

import static com.app.longguan.property.activity.main.notice.ListGestures.pullUp;
import static com.app.longguan.property.activity.main.notice.ListGestures.row;
import static com.app.longguan.property.activity.main.notice.ListGestures.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class EstateAccessActivityTest extends JobTest {

    /** The staff list of the department's tab (tabs in the order of the departments). */
    private static RecyclerView staff(EstateAccessActivity activity, int tab) {
        // Tab fragments are added asynchronously. The fragment at index tab exists only once more
        // than tab fragments are present, so get(tab) would throw before that.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() > tab);
        // The list is looked up in that fragment's own view, because each tab inflates a list with
        // the same id and a search from the activity would find only the first.
        return activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rcy_access);
    }

    /** Opens the staff member of row position of the first department's tab. */
    private static WriteAccessActivity comments(int position) {
        EstateAccessActivity activity = Robolectric.buildActivity(EstateAccessActivity.class).setup().get();
        RecyclerView list = staff(activity, 0);
        // Rows are clicked only after the first page of ten is in, since row() reads child views
        // that exist only once they are bound.
        waitFor(() -> rows(list) == 10);
        row(list, position).performClick();
        // The click only records the started Intent on the shadow. The next screen is built from
        // that Intent so it gets the chosen member's extras.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(WriteAccessActivity.class, started).setup().get();
    }

    @Test
    public void aTabADepartmentWithItsStaffPaged() {
        locate();
        EstateAccessActivity activity = Robolectric.buildActivity(EstateAccessActivity.class).setup().get();
        RecyclerView first = staff(activity, 0);
        waitFor(() -> rows(first) == 10);
        assertEquals("陈静", text(row(first, 0), R.id.tv_ada_name));
        assertEquals("客服部", text(row(first, 0), R.id.tv_ada_content));
        // The gesture goes to the list's parent, the refresh layout, not to the list. The second
        // page holds one row, taking the count from 10 to 11.
        pullUp((View) first.getParent());
        waitFor(() -> rows(first) == 11);
        assertEquals("郭燕", text(row(first, 10), R.id.tv_ada_name));

        ((View) withText(activity.findViewById(R.id.tb_tab), "工程部").getParent()).performClick();
        // The second department's list is the fragment at index 1, reached by clicking the parent
        // of the tab's label text.
        RecyclerView second = staff(activity, 1);
        // This department has only two staff members, so the list stops at two rows.
        waitFor(() -> rows(second) == 2);
        assertEquals("林师傅", text(row(second, 0), R.id.tv_ada_name));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        locate();
        RecyclerView first = staff(Robolectric.buildActivity(EstateAccessActivity.class).setup().get(), 0);
        waitFor(() -> rows(first) == 10);
        // The next estateStaff request fails, so the first pull below is expected to load nothing.
        StandInServer.failNext("estateStaff");
        pullUp((View) first.getParent());
        // The user pulls again until a pull takes (none does while the failed one is loading).
        waitFor(() -> {
            pullUp((View) first.getParent());
            return rows(first) == 11;
        });
        // Row 10 holds the same member the paging test got, so the retry asked for page two again
        // and did not skip to page three.
        assertEquals("郭燕", text(row(first, 10), R.id.tv_ada_name));
    }

    @Test
    public void aStaffMembersCommentsComeNewestFirstPageByPage() {
        locate();
        // Opens the first member of the first tab. The comment screen takes that member's name as
        // its title.
        WriteAccessActivity activity = comments(0);
        assertEquals("陈静", text(activity.getWindow().getDecorView(), R.id.tv_bar_title));
        RecyclerView list = activity.findViewById(R.id.rcy_acc);
        waitFor(() -> rows(list) == 10);
        // The newest comment comes first. After one pull-up, row 10 holds the single comment that
        // page two adds.
        assertEquals("专业细致", text(row(list, 0), R.id.tv_ada_item_content));
        pullUp(activity.findViewById(R.id.refresh));
        waitFor(() -> rows(list) == 11);
        assertEquals("服务热情周到", text(row(list, 10), R.id.tv_ada_item_content));
    }

    @Test
    public void aRatingIsWrittenOnceItHasAText() {
        logIn("13800000001");
        locate();
        // 刘洋 has no comments yet.
        WriteAccessActivity activity = comments(1);
        TextView state = activity.findViewById(R.id.base_state_page);
        // With no comments, the base state page shows in place of rows, with the no-data text.
        waitFor(() -> state.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", state.getText().toString());
        // It stands in the list's place, and the button under the list still shows.
        waitFor(() -> overlap(state, activity.findViewById(R.id.rcy_acc)));
        assertFalse(overlap(state, activity.findViewById(R.id.tv_write)));

        activity.findViewById(R.id.tv_write).performClick();
        // The write screen is started for a result. The IntentForResult keeps its Intent, which is
        // used both to build that screen and to answer it below.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        WriteAccessNextActivity write = Robolectric.buildActivity(WriteAccessNextActivity.class, started.intent).setup().get();
        assertEquals("刘洋", text(write.getWindow().getDecorView(), R.id.tv_bar_title));
        write.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写评价内容!", ShadowToast.getTextOfLatestToast());

        View stars = write.findViewById(R.id.rs_star);
        long time = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent, at 70% of the star bar's width and half its height, to pick a
        // rating by position. For example, on a 500-pixel bar, x is 350.
        stars.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, stars.getHeight() / 2f, 0));
        ((EditText) write.findViewById(R.id.et_content)).setText("很负责");
        // One second passes on the main looper between the refused submit and this one, so the two
        // taps are not back to back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        write.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "感谢您的评价，提交成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Result code 1 is what the rating screen sets on success. It is handed back by hand
        // below, because Robolectric does not pass results between activities built apart.
        assertEquals(1, shadowOf(write).getResultCode());

        // The comments screen gets the same Intent with code 1. It then reloads, the new comment
        // becomes the only row, and the state page hides.
        shadowOf(activity).receiveResult(started.intent, 1, null);
        RecyclerView list = activity.findViewById(R.id.rcy_acc);
        waitFor(() -> rows(list) == 1);
        assertEquals("很负责", text(row(list, 0), R.id.tv_ada_item_content));
        assertEquals(View.GONE, state.getVisibility());
    }
}
