/*
 * Exercises the repair-report flow: FixActivity's form with photo picking, input checks and
 * submit, then MyFixActivity's paged list of the user's reports. openForm runs before each test:
 * it logs in, calls locate and builds the form, so the address field already shows an estate. The
 * tv_ph_select button opens MatisseActivity and tv_photo opens CameraAndGalleryActivity, each
 * answered through JobTest's helpers, and the form holds at most four photos. report files reports
 * straight through FixModel, so list tests set up server data without driving the form.
 */
package com.app.longguan.property.activity.main.fix;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.headmodel.main.ReqFixHeadsModel;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import standin.device.CameraAndGalleryActivity;
import standin.server.StandInServer;

import static com.app.longguan.property.activity.main.notice.ListGestures.pullDown;
import static com.app.longguan.property.activity.main.notice.ListGestures.pullUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FixActivityTest extends JobTest {

    /**
     * The form under test, built anew before each test by openForm.
     */
    private FixActivity activity;

    @Before
    public void openForm() {
        logIn("13800000001");
        locate();
        activity = Robolectric.buildActivity(FixActivity.class).setup().get();
    }

    /**
     * Reads a TextView of the form by id as a plain string.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void reportWithPhotosIsListedAsMine() throws IOException {
        // The address is filled from the estate set up before the test.
        assertEquals("翠湖花园", text(R.id.tv_address));
        // With two gallery images, the multi-select picker adds 2 and the single-photo button adds
        // 1, so 2 + 1 = 3 of the 4 allowed.
        gallery(activity, 2);
        answer(activity, pickPhoto(activity, R.id.tv_ph_select), MatisseActivity.class);
        answer(activity, pickPhoto(activity, R.id.tv_photo), CameraAndGalleryActivity.class);
        assertEquals("3/4", text(R.id.tv_number));
        ((EditText) activity.findViewById(R.id.et_content)).setText("楼道灯不亮");
        ((EditText) activity.findViewById(R.id.et_address)).setText("1栋1单元3楼");
        activity.findViewById(R.id.tv_submit).performClick();
        // Submission completes asynchronously, so the test waits for the success toast.
        waitFor(() -> "报修信息提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // tv_bx opens the user's own report list.
        activity.findViewById(R.id.tv_bx).performClick();
        MyFixActivity mine = Robolectric.buildActivity(MyFixActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = mine.findViewById(R.id.rcy_fix);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1栋1单元3楼", ((TextView) list.findViewById(R.id.tv_ada_title)).getText().toString());
        assertEquals("处理中", ((TextView) list.findViewById(R.id.tv_ada_state)).getText().toString());
        assertEquals("楼道灯不亮", ((TextView) list.findViewById(R.id.tv_ada_content)).getText().toString());
        // The row's own photo grid shows all three photos sent with the report.
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.rcy_ada_map)).getAdapter().getItemCount());
    }

    @Test
    public void emptyDescriptionThenEmptyPlaceAreNamed() {
        // On an empty form, the description is checked first.
        activity.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "请填写具体信息".equals(ShadowToast.getTextOfLatestToast()));
        // No dialog is left showing after a refused submit.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ((EditText) activity.findViewById(R.id.et_content)).setText("楼道灯不亮");
        // One second passes on the main looper between the two submit taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_submit).performClick();
        // Once there is a description, the next missing field named is the place.
        waitFor(() -> "请填写具体位置".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void atMostFourPhotos() throws IOException {
        // Five images are offered, but the form keeps at most four.
        gallery(activity, 5);
        View grid = activity.findViewById(R.id.rcy_bitmap);
        answer(activity, pickPhoto(activity, R.id.tv_ph_select), MatisseActivity.class);
        assertEquals("4/4", text(R.id.tv_number));
        assertEquals(4, views(grid, R.id.img_ada_select_photo).size());
        // With four photos there is no img_ada_photo cell. This is the empty cell that appears
        // once a slot is free.
        assertTrue(views(grid, R.id.img_ada_photo).isEmpty());

        // Deleting one photo frees a slot, giving 3/4, and the empty cell returns.
        views(grid, R.id.ln_ada_delete).get(0).performClick();
        assertEquals("3/4", text(R.id.tv_number));
        // A cancelled camera or gallery pick leaves the count at 3/4.
        shadowOf(activity).receiveResult(pickPhoto(activity, R.id.tv_photo).intent, Activity.RESULT_CANCELED, null);
        assertEquals("3/4", text(R.id.tv_number));
        assertEquals(1, views(grid, R.id.img_ada_photo).size());

        // Picking from the five again tops the form back up to exactly four, not 3 + 5.
        answer(activity, pickPhoto(activity, R.id.tv_ph_select), MatisseActivity.class);
        assertEquals("4/4", text(R.id.tv_number));
        assertEquals(4, views(grid, R.id.img_ada_select_photo).size());
    }

    /** Files a report through the app's own model, as the form's submit does. */
    private static void report(String description) {
        // Estate 1, the place and an empty image list are fixed, so only the description differs
        // between reports.
        ReqFixHeadsModel request = new ReqFixHeadsModel();
        request.setSign().setBody(new ReqFixHeadsModel.ReqBody().setBugDescription(description)
                .setEstateId("1").setEstateName("翠湖花园").setHappenAddress("1栋1单元3楼").setBugImgs(""));
        JobTest.<BaseResponse>answered(callBack -> new FixModel().fixSubmit(request, callBack));
    }

    @Test
    public void aHandledReportShowsNoLabelInARowThatShowedOne() {
        // This second user starts with two reports: one handled, with an empty label, and one
        // labelled 处理中.
        logIn("13800000002");
        MyFixActivity mine = Robolectric.buildActivity(MyFixActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rcy_fix);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("", "处理中"), texts(list, R.id.tv_ada_state));

        // The report is filed directly through the model, and a pull-down then reloads the list
        // with the new report first.
        report("楼道灯不亮");
        pullDown(mine.findViewById(R.id.refresh));
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The new report's label lands in the row that was blank, and the handled report, moved to
        // row 1, shows an empty label where 处理中 was before.
        assertEquals(Arrays.asList("处理中", "", "处理中"), texts(list, R.id.tv_ada_state));
    }

    @Test
    public void aFailedLoadMoreAsksForItsPageAgain() {
        // Eleven reports make a full first page of ten plus one for page two.
        for (int i = 0; i < 11; i++) {
            report("楼道灯不亮" + i);
        }
        MyFixActivity mine = Robolectric.buildActivity(MyFixActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rcy_fix);
        View refresh = mine.findViewById(R.id.refresh);
        TextView state = mine.findViewById(R.id.base_state_page);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // The first load-more fails. Its toast shows that the failed answer has arrived.
        StandInServer.failNext("fixItem");
        pullUp(refresh);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A failed load-more does not cover the list with the state page.
        assertEquals(View.GONE, state.getVisibility());
        pullUp(refresh);
        // The test waits for either outcome, so if the wrong page is asked for and shows the
        // no-data text, it fails at the assert below instead of timing out.
        waitFor(() -> list.getAdapter().getItemCount() == 11 || "暂无数据".equals(state.getText().toString()));
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
