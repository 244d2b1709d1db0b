/*
 * Robolectric tests of the vote list and its detail screen. Each test logs in or caches an estate,
 * builds VoteActivity, and waits for its first page through votes. Details are opened from the
 * intent the list started for a result, so a vote's outcome can be handed back to the list. The
 * checks cover the row's participant count, avatar strip and part/ok/end badges after a vote,
 * after paging with pull gestures, and when the estate changes.
 */
package com.app.longguan.property.activity.main.vote;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;
import com.app.longguan.property.base.utils.CacheUtils;
import com.app.longguan.property.bean.mian.EstateBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.app.longguan.property.activity.main.notice.ListGestures.pullDown;
import static com.app.longguan.property.activity.main.notice.ListGestures.pullUp;
import static com.app.longguan.property.activity.main.notice.ListGestures.row;
import static com.app.longguan.property.activity.main.notice.ListGestures.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class VoteActivityTest extends JobTest {

    /**
     * Counts the children of the ViewGroup with this id; the tests read that as the number of
     * voter avatars shown.
     */
    private static int avatars(View view, int id) {
        return ((ViewGroup) view.findViewById(id)).getChildCount();
    }

    /**
     * Returns only once the list has at least one row, so callers see the loaded first page and
     * not the empty adapter of a fresh activity.
     */
    private static RecyclerView votes(VoteActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rcy_vote);
        waitFor(() -> rows(list) > 0);
        return list;
    }

    /**
     * Takes the intent the list just started for a result off the shadow's queue and builds the
     * detail from it through setup, so the detail is created, started and resumed.
     */
    private static VoteDetailActivity open(VoteActivity activity, View view) {
        view.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        return Robolectric.buildActivity(VoteDetailActivity.class, started.intent).setup().get();
    }

    @Test
    public void aVoteCountsAndTheListShowsItOnReturn() {
        logIn("13800000001");
        locate();
        VoteActivity activity = Robolectric.buildActivity(VoteActivity.class).setup().get();
        RecyclerView list = votes(activity);
        // The first page holds ten votes; the pull-up in the next test brings an eleventh row, so
        // pages come ten at a time.
        assertEquals(10, rows(list));
        assertEquals("是否同意增设电动车充电桩", text(row(list, 0), R.id.tv_toupiao_title));
        assertEquals("等14人已参与", text(row(list, 0), R.id.tv_tp_number));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_tp_part).getVisibility());
        assertEquals(1, avatars(row(list, 0), R.id.img_tp_head));

        // The detail is built inline here rather than through open, because started.intent is
        // needed later to hand the result back.
        row(list, 0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        VoteDetailActivity detail = Robolectric.buildActivity(VoteDetailActivity.class, started.intent).setup().get();
        detail.findViewById(R.id.tv_zc).performClick();
        waitFor(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
        // The voter's avatar joins the detail's head strip, going from one to two, as the list row
        // will show after the result.
        assertEquals(2, avatars(detail.getWindow().getDecorView(), R.id.img_head));
        assertEquals(1, shadowOf(detail).getResultCode());

        // Hands back result code 1, the code the detail set above. The list then reloads: the
        // count goes from 14 to 15, the part badge hides, the ok badge shows and a second avatar
        // appears.
        shadowOf(activity).receiveResult(started.intent, 1, null);
        waitFor(() -> "等15人已参与".equals(text(row(list, 0), R.id.tv_tp_number)));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_tp_ok).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_tp_part).getVisibility());
        assertEquals(2, avatars(row(list, 0), R.id.img_tp_head));
    }

    @Test
    public void oneVoteAUserAndNoneInAClosedVote() {
        logIn("13800000002");
        locate();
        VoteActivity activity = Robolectric.buildActivity(VoteActivity.class).setup().get();
        RecyclerView list = votes(activity);

        // 李娜 voted in 301 already: its page takes no vote (no request, so no loading shows).
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_tp_ok).getVisibility());
        VoteDetailActivity voted = open(activity, row(list, 0).findViewById(R.id.tv_tp_ok));
        // Comparing the dialog count before and after the tap shows that no loading dialog opened,
        // so the page sent no vote request.
        int dialogs = ShadowDialog.getShownDialogs().size();
        voted.findViewById(R.id.tv_zc).performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // Two pages of 302 opened before voting: the second vote is refused.
        VoteDetailActivity first = open(activity, row(list, 1));
        // A second passes between the two opens so the same row takes another tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        VoteDetailActivity second = open(activity, row(list, 1));
        first.findViewById(R.id.tv_fd).performClick();
        waitFor(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
        // The second page still offers the vote because it loaded before the first vote. The
        // refusal comes back as a toast, and the page keeps result code 0, so the list gets no
        // success result from it.
        second.findViewById(R.id.tv_zc).performClick();
        waitFor(() -> "您已参与过本次投票".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, shadowOf(second).getResultCode());

        // The last page holds the closed 311, whose page takes no vote either.
        pullUp(activity.findViewById(R.id.refresh));
        // Eleven rows means the second page holds one vote, the closed one, which lands at index
        // 10 with its end badge.
        waitFor(() -> rows(list) == 11);
        assertEquals(View.VISIBLE, row(list, 10).findViewById(R.id.tv_tp_end).getVisibility());
        VoteDetailActivity closed = open(activity, row(list, 10));
        dialogs = ShadowDialog.getShownDialogs().size();
        closed.findViewById(R.id.tv_zc).performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // Only the first vote counted: 302 had 15 for and 3 against.
        pullDown(activity.findViewById(R.id.refresh));
        waitFor(() -> rows(list) == 10);
        // 19 is the 15 for plus 3 against plus the one accepted vote; the refused second vote
        // added nothing.
        assertEquals("等19人已参与", text(row(list, 1), R.id.tv_tp_number));
    }

    @Test
    public void theVotesAreThoseOfTheCurrentEstate() {
        // As choosing 阳光小区 on the house list does.
        CacheUtils.newInstance().put("ESTATE_INFO", new EstateBean.DataBean().setEstateId("2").setEstateName("阳光小区"));
        VoteActivity activity = Robolectric.buildActivity(VoteActivity.class).setup().get();
        RecyclerView list = votes(activity);
        assertEquals(1, rows(list));
        assertEquals("是否同意加装楼道灯", text(row(list, 0), R.id.tv_toupiao_title));

        pullDown(activity.findViewById(R.id.refresh));
        // There is no condition to wait on after a refresh, so this waits half a second of
        // wall-clock time; the single row must still be there, neither doubled nor dropped.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(1, rows(list));
    }
}
