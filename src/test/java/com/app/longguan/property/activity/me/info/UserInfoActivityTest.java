/*
 * Robolectric tests that reach the user info screen the way a user does, by tapping the avatar on
 * the Me tab, then change the avatar, sex, birth date and nickname. openFromTheMeTab logs in, taps
 * the head image, keeps the Me tab and its launch request in the fields, and builds
 * UserInfoActivity from that request's intent. Each test ends by handing the info screen's result
 * code back to the Me tab's activity through the same intent, and then checks what the Me tab
 * shows or stores. After each test, freshStart resets the Me tab so the next test starts from the
 * same state.
 */
package com.app.longguan.property.activity.me.info;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.fragment.FiveFragment;
import com.app.longguan.property.fragment.FiveFragmentTest;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import standin.device.CameraAndGalleryActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoActivityTest extends JobTest {

    /**
     * Kept between the helper and the test body, so the test can later deliver the info screen's
     * result back to the Me tab's activity.
     */
    private FiveFragment me;
    /**
     * The request the Me tab made when its head image was tapped; receiveResult must be given this
     * same intent to answer it.
     */
    private ShadowActivity.IntentForResult toInfo;

    private UserInfoActivity openFromTheMeTab(String phone) {
        logIn(phone);
        me = FiveFragmentTest.meTab();
        me.getView().findViewById(R.id.img_me_head).performClick();
        toInfo = shadowOf(me.getActivity()).getNextStartedActivityForResult();
        return Robolectric.buildActivity(UserInfoActivity.class, toInfo.intent).setup().get();
    }

    @After
    public void leaveAFreshStart() {
        FiveFragmentTest.freshStart();
    }

    @Test
    public void avatarFromTheCameraCroppedAndUploadedThenSexAndBirthDate() {
        UserInfoActivity info = openFromTheMeTab("13800000001");
        // Granted in the shadow application before the tap, so the app's permission check already
        // finds the camera allowed.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        info.findViewById(R.id.ln_head).performClick();
        // The choice dialog is shown through the main looper, so the looper is idled before
        // getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        // The requests are answered in launch order: first the camera capture by
        // CameraAndGalleryActivity, then the crop by UCropActivity.
        answer(info, shadowOf(info).getNextStartedActivityForResult(), CameraAndGalleryActivity.class);
        answer(info, shadowOf(info).getNextStartedActivityForResult(), UCropActivity.class);
        // RESULT_OK is set only after the cropped picture has been handled, so this waits for the
        // upload to finish.
        waitFor(() -> shadowOf(info).getResultCode() == Activity.RESULT_OK);

        info.findViewById(R.id.tv_sex).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_woman).performClick();
        TextView sex = info.findViewById(R.id.tv_sex);
        waitFor(() -> "女".equals(sex.getText().toString()));

        info.findViewById(R.id.tv_age).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) picker.findViewById(R.id.timepicker)).updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView age = info.findViewById(R.id.tv_age);
        // The expected age is the current year minus 1990, with no check of month or day, so the
        // test expects the whole difference in years whether or not 20 May has passed this year.
        String years = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1990);
        waitFor(() -> years.equals(age.getText().toString()));

        // No data intent is passed; only the result code reaches the Me tab, which then reads the
        // account again and stores a head path containing "/file/".
        shadowOf(me.getActivity()).receiveResult(toInfo.intent, shadowOf(info).getResultCode(), null);
        waitFor(() -> LoginInfoUtils.getUserHead().contains("/file/"));
    }

    @Test
    public void nicknameIsChangedUnlessEmptyAndShownBack() {
        UserInfoActivity info = openFromTheMeTab("13800000001");
        TextView nick = info.findViewById(R.id.tv_nickName);
        // The account logged in as 13800000001 already has this nickname, and the screen shows it
        // before any edit.
        assertEquals("阿伟", nick.getText().toString());
        nick.performClick();
        ShadowActivity.IntentForResult toEdit = shadowOf(info).getNextStartedActivityForResult();
        UpdataInfoActivity edit = Robolectric.buildActivity(UpdataInfoActivity.class, toEdit.intent).setup().get();
        edit.findViewById(R.id.tv_ok).performClick();
        // Confirming with an empty field only shows this toast; the edit screen stays open and
        // nothing is sent.
        assertEquals("您输入内容不能为空！", ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.edt_input_line)).setText("伟哥");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        edit.findViewById(R.id.tv_ok).performClick();
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The edit screen's result intent carries the new nickname back, and the info screen shows
        // it at once, without another load.
        shadowOf(info).receiveResult(toEdit.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("伟哥", nick.getText().toString());

        // Passing the info screen's result back makes the Me tab show the new name, which the wait
        // below checks.
        shadowOf(me.getActivity()).receiveResult(toInfo.intent, shadowOf(info).getResultCode(), null);
        TextView name = me.getView().findViewById(R.id.tv_me_name);
        waitFor(() -> "伟哥".equals(name.getText().toString()));
    }
}
