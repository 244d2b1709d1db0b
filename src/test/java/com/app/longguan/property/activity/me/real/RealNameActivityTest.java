/*
 * Tests for ID card verification. photograph drives one side of the card: it taps the side, lets
 * CameraActivity take the picture through CameraAndGalleryActivity, passes the result back, and
 * waits for the dialog shown while the picture is read to close. The first test photographs both
 * sides, submits, then reads the account again to check the stored status and the verified screen.
 * The second test checks that submitting asks for the front first and then for the back.
 */
package com.app.longguan.property.activity.me.real;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;
import com.app.longguan.property.base.net.BaseReqHeads;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.base.view.camera.CameraActivity;
import com.app.longguan.property.bean.LoginInfoBean;
import com.app.longguan.property.fragment.me.MeModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.device.CameraAndGalleryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class RealNameActivityTest extends JobTest {

    @Test
    public void verifiesTheCardAndShowsTheVerifiedName() {
        logIn("13800000001");
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        photograph(realName, R.id.ln_z);
        photograph(realName, R.id.ln_f);
        // Once the back is photographed, the tv_f view is hidden.
        assertEquals(View.GONE, realName.findViewById(R.id.tv_f).getVisibility());
        realName.findViewById(R.id.tv_submit).performClick();
        waitFor(realName::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(realName).getResultCode());
        assertEquals("实名认证成功!", ShadowToast.getTextOfLatestToast());

        // Back on the Me tab the account is read again and kept, and the verified identity screen shows it.
        LoginInfoBean account = answered(callBack -> new MeModel().accountInfo(new BaseReqHeads(), callBack));
        LoginInfoUtils.saveLoginInfo(account.getData());
        // After saving, the login info reports the real-name status "T".
        assertEquals("T", LoginInfoUtils.getLoginInfo().getRealStatus());
        RealNameOKActivity verified = Robolectric.buildActivity(RealNameOKActivity.class).setup().get();
        // The verified screen reads the name and card number from the saved login info.
        assertEquals("王小明", ((TextView) verified.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("440305199001011234", ((TextView) verified.findViewById(R.id.tv_card)).getText().toString());
    }

    @Test
    public void asksForTheFrontThenTheBack() {
        logIn("13800000001");
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        View submit = realName.findViewById(R.id.tv_submit);
        submit.performClick();
        assertEquals("请拍摄身份证正面照!", ShadowToast.getTextOfLatestToast());
        // No dialog may exist yet, so the null check comes before isShowing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        photograph(realName, R.id.ln_z);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        submit.performClick();
        assertEquals("请拍摄身份证反面照!", ShadowToast.getTextOfLatestToast());
        // By now photograph has shown a dialog, so getLatestDialog is not null here.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(realName.isFinishing());
    }

    /** Taps a side of the card, takes its photo in CameraActivity through the phone's camera and waits for its reading. */
    private static void photograph(RealNameActivity realName, int side) {
        realName.findViewById(side).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(realName).getNextStartedActivityForResult();
        CameraActivity cameraActivity = Robolectric.buildActivity(CameraActivity.class, camera.intent).setup().get();
        answer(cameraActivity, shadowOf(cameraActivity).getNextStartedActivityForResult(), CameraAndGalleryActivity.class);
        assertEquals(Activity.RESULT_OK, shadowOf(cameraActivity).getResultCode());
        shadowOf(realName).receiveResult(camera.intent, Activity.RESULT_OK, shadowOf(cameraActivity).getResultIntent());
        // The dialog opened for reading the photo closes when reading ends, so later steps see the
        // result of the reading.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
