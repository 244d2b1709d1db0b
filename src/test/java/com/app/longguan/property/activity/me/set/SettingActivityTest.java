/*
 * Tests for the settings screen, whose rows are found by their title text. open logs in and waits
 * until the "关于我们" row is present, which shows that the list has loaded. row, value and switchOf
 * look the row up again on every call, because the list is rebuilt on each reload and views found
 * earlier may no longer be shown. The tests cover group and item switches, unbinding accounts,
 * changing the phone with an SMS code, clearing the cache, the about page and sending feedback.
 */
package com.app.longguan.property.activity.me.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;
import com.app.longguan.property.activity.login.AlertPhoneActivity;
import com.app.longguan.property.activity.main.notice.ListGestures;
import com.app.longguan.property.base.utils.CacheUtils;
import com.app.longguan.property.bean.ThemeConfigBean;
import com.app.longguan.property.bean.commenbean.WebViewBean;
import com.app.longguan.property.homepage.ThemeConfigModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import standin.device.CameraAndGalleryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends JobTest {

    /**
     * The screen opened by open, which every helper below searches.
     */
    private SettingActivity setting;

    private void open(String phone) {
        logIn(phone);
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitFor(() -> row("关于我们") != null);
    }

    /** The row of a setting (a group's title row, or an item's row), as it stands after the last reload. */
    private View row(String title) {
        // The search covers the whole window, so the first view with this text is used.
        TextView found = withText(setting.getWindow().getDecorView(), title);
        // Returns null while the title is absent, so waitFor can poll on it. value and switchOf
        // assume the row exists.
        return found == null ? null : (View) found.getParent();
    }

    private TextView value(String title) {
        return row(title).findViewById(R.id.tv_ada_value);
    }

    private Switch switchOf(String title) {
        return row(title).findViewById(R.id.switch_kg);
    }

    @Test
    public void switchesSetAGroupsKeysOrOneKey() {
        open("13800000001");
        // The group switch starts off. Turning it on turns on every item in the group after the
        // reload.
        assertFalse(switchOf("消息通知").isChecked());
        switchOf("消息通知").performClick();
        waitFor(() -> switchOf("缴费提醒").isChecked());
        assertTrue(switchOf("消息通知").isChecked());
        assertTrue(switchOf("系统消息").isChecked());

        switchOf("系统消息").performClick();
        // The tapped switch turns at once; the group's follows only with the reload.
        waitFor(() -> !switchOf("消息通知").isChecked());
        assertFalse(switchOf("系统消息").isChecked());
        assertTrue(switchOf("物业通知").isChecked());
    }

    @Test
    public void unbindsABoundAccountAndRefusesAnUnboundOne() {
        open("13800000002");
        // Account 13800000002 has Alipay bound, so its value reads "解绑" (unbind).
        assertEquals("解绑", value("支付宝").getText().toString());
        value("支付宝").performClick();
        // After unbinding, the row reads "未绑定" (not bound), while the WeChat binding is left as it
        // was.
        waitFor(() -> "未绑定".equals(value("支付宝").getText().toString()));
        assertEquals("解绑成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("解绑", value("微信").getText().toString());

        // Tapping an unbound account refuses with a toast and changes nothing.
        value("淘宝").performClick();
        waitFor(() -> "您尚未绑定该账号".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changesTheBoundPhoneWithAnSmsCode() {
        open("13800000001");
        value("手机号").performClick();
        ShadowActivity.IntentForResult started = shadowOf(setting).getNextStartedActivityForResult();
        AlertPhoneActivity alert = Robolectric.buildActivity(AlertPhoneActivity.class, started.intent).setup().get();
        EditText tel = alert.findViewById(R.id.edt_tel);
        // The current phone appears as the hint, not as text, so the new number is typed into an
        // empty field.
        assertEquals("13800000001", tel.getHint().toString());
        tel.setText("13900000009");
        alert.findViewById(R.id.tv_get_code).performClick();
        EditText code = alert.findViewById(R.id.edt_code);
        // The code field is filled by itself after the request, and the test waits for all 6
        // digits.
        waitFor(() -> code.getText().length() == 6);
        alert.findViewById(R.id.tv_submit).performClick();
        waitFor(alert::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(alert).getResultCode());

        // The result carries no data; the settings screen reloads and shows the new number.
        shadowOf(setting).receiveResult(started.intent, Activity.RESULT_OK, null);
        waitFor(() -> "13900000009".equals(value("手机号").getText().toString()));
    }

    @Test
    public void clearingTheCacheDeletesItAndShowsWhatIsLeft() throws IOException {
        // An 8192-byte file is written into the app's cache directory before the screen opens, so
        // the cache size shown is not "0KB".
        File junk = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[8192]);
        }
        open("13800000001");
        assertNotEquals("0KB", value("清除缓存").getText().toString());
        value("清除缓存").performClick();
        // Clearing runs during the click, so the file is gone and the label reads "0KB" with no
        // wait.
        assertFalse(junk.exists());
        assertEquals("0KB", value("清除缓存").getText().toString());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreement() {
        // The theme config is fetched and cached under "CONFIG_INFO" before the screen opens.
        ThemeConfigBean config = answered(new ThemeConfigModel()::themeConfig);
        CacheUtils.newInstance().put("CONFIG_INFO", config);
        open("13800000001");
        value("关于我们").performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.tv_ys).performClick();
        WebViewBean page = (WebViewBean) shadowOf(about).getNextStartedActivity().getSerializableExtra("WEBVIEW");
        // The agreement opens a web page described by a WebViewBean under the "WEBVIEW" extra,
        // with type 4 and a URL ending in "page/agreement".
        assertEquals(4, page.getType());
        assertTrue(page.getUrl().endsWith("page/agreement"));
    }

    @Test
    public void feedbackIsSentWithItsTypeTextAndPhotoUnlessTheTextIsEmpty() {
        open("13800000001");
        // A finger on the row, right of its label (the row has no value).
        View row = row("意见反馈");
        // A tap at the row's centre, sent through ListGestures, because the row has no value view
        // to click.
        ListGestures.tap(row, row.getWidth() / 2f, row.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(setting).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), started.getComponent().getClassName());
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class, started).setup().get();
        feedBack.findViewById(R.id.tv_submit).performClick();
        // Submitting with empty text only shows this toast.
        waitFor(() -> "建议与反馈".equals(ShadowToast.getTextOfLatestToast()));

        feedBack.findViewById(R.id.img_ada_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        answer(feedBack, shadowOf(feedBack).getNextStartedActivityForResult(), CameraAndGalleryActivity.class);
        // After one photo is added, the counter reads "1/4".
        assertEquals("1/4", ((TextView) feedBack.findViewById(R.id.tv_number)).getText().toString());
        feedBack.findViewById(R.id.rb_two).performClick();
        ((EditText) feedBack.findViewById(R.id.et_content)).setText("电梯按钮失灵");
        // A second of main-looper time passes before the next submit tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        feedBack.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "提交成功!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
