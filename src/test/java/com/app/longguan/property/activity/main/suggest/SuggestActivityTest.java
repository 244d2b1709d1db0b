/*
 * Exercises the complaint and suggestion flow: SuggestActivity's tag picker, text and photo, then
 * MySuggestActivity's list of the user's own entries. openForm logs in, calls locate and builds
 * the form before each test. One test logs in a second user after the form is built and submits
 * through that same form, and the new entry then shows in the second user's list.
 */
package com.app.longguan.property.activity.main.suggest;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;
import com.app.longguan.property.base.view.flow.TagFlowLayout;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

import static com.app.longguan.property.activity.main.notice.ListGestures.pullDown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SuggestActivityTest extends JobTest {

    private SuggestActivity activity;

    @Before
    public void openForm() {
        logIn("13800000001");
        locate();
        activity = Robolectric.buildActivity(SuggestActivity.class).setup().get();
    }

    @Test
    public void complaintWithTagsAndPhotoIsListedAsMine() throws IOException {
        TagFlowLayout tags = activity.findViewById(R.id.fl_item);
        // Tags load asynchronously. Five are expected.
        waitFor(() -> tags.getChildCount() == 5);
        assertEquals("噪音扰民", ((TextView) tags.getChildAt(1)).getText().toString());
        // The clicks 0, 1, 0, 2 turn tag 0 on and then off again, leaving tags 1 and 2. The list
        // row joins those two with a comma, in that order.
        for (int tag : new int[]{0, 1, 0, 2}) {
            tags.getChildAt(tag).performClick();
        }
        ((EditText) activity.findViewById(R.id.et_content)).setText("夜间装修噪音");
        // One gallery image, picked through the multi-select picker.
        gallery(activity, 1);
        answer(activity, pickPhoto(activity, R.id.tv_ph_select), MatisseActivity.class);
        activity.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "投诉建议提交成功!".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.tv_ts).performClick();
        MySuggestActivity mine = Robolectric.buildActivity(MySuggestActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = mine.findViewById(R.id.rcy_sug);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("噪音扰民,公共设施"), texts(list, R.id.tv_ada_title));
        assertEquals(Arrays.asList("处理中"), texts(list, R.id.tv_ada_state));
        assertEquals(Arrays.asList("夜间装修噪音"), texts(list, R.id.tv_ada_content));
        // The row shows the one photo that was sent.
        assertEquals(1, views(list, R.id.img_ada_item).size());
    }

    @Test
    public void emptyTextIsNamed() {
        activity.findViewById(R.id.tv_submit).performClick();
        // An empty text is named in a toast, and no dialog is left showing.
        waitFor(() -> "请填写投诉建议".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aHandledComplaintShowsNoLabelInARowThatShowedOne() {
        // This user starts with two entries: one handled, with an empty label, and one labelled
        // 处理中.
        logIn("13800000002");
        MySuggestActivity mine = Robolectric.buildActivity(MySuggestActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rcy_sug);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("", "处理中"), texts(list, R.id.tv_ada_state));

        ((EditText) activity.findViewById(R.id.et_content)).setText("夜间装修噪音");
        activity.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "投诉建议提交成功!".equals(ShadowToast.getTextOfLatestToast()));
        pullDown(mine.findViewById(R.id.refresh));
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The new entry comes first. The row that was blank now shows 处理中, and the handled entry,
        // moved to row 1, shows none.
        assertEquals(Arrays.asList("处理中", "", "处理中"), texts(list, R.id.tv_ada_state));
    }
}
