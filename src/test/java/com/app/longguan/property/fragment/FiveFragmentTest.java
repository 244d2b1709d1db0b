/*
 * Tests the Me tab. Each test logs in an account, builds the tab in a bare FragmentActivity and
 * waits for its menu. It then clicks entries and checks which screen's intent Robolectric records.
 * The tab's static STATE is zeroed by reflection before each tab is built and after each test, so
 * no test sees state another left. The logout test runs SettingActivity by hand and returns its
 * result to the host.
 */
package com.app.longguan.property.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;
import com.app.longguan.property.activity.WebViewActivity;
import com.app.longguan.property.activity.me.car.CarManageActivity;
import com.app.longguan.property.activity.me.order.MyOrderActivity;
import com.app.longguan.property.activity.me.real.RealNameActivity;
import com.app.longguan.property.activity.me.real.RealNameOKActivity;
import com.app.longguan.property.activity.me.set.SettingActivity;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.bean.commenbean.WebViewBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FiveFragmentTest extends JobTest {

    /**
     * The Me tab in a plain FragmentActivity, once its menu floors have come. FiveFragment keeps "config loaded" in a
     * static for the process's life while each test gets fresh files, so each tab here starts as on a fresh start.
     */
    public static FiveFragment meTab() {
        // Zeroed first, so the new tab reads STATE as on a cold start, whatever an earlier tab in
        // this process left there.
        freshStart();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FiveFragment me = FiveFragment.newInstance();
        // commitNow applies the add at once, so getView() can be read in the wait that follows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        waitFor(() -> me.getView().findViewById(R.id.ln_user).getVisibility() == View.VISIBLE);
        return me;
    }

    @After
    public void leaveAFreshStart() {
        // Also runs after every test, so the STATE a test leaves does not reach the next class
        // that builds the tab.
        freshStart();
    }

    public static void freshStart() {
        try {
            // setInt with a null owner needs a static field. A missing field is rethrown as an
            // AssertionError, so the test fails at once instead of running on stale state.
            Field state = FiveFragment.class.getDeclaredField("STATE");
            state.setAccessible(true);
            state.setInt(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Clicks the parent of the view that shows entry, then pops the intent that click started.
     * Each call consumes one recorded intent, so calls in a row each see their own click.
     */
    private static Intent open(FiveFragment me, String entry) {
        ((View) withText(me.getView(), entry).getParent()).performClick();
        return shadowOf(me.getActivity()).getNextStartedActivity();
    }

    @Test
    public void showsTheProfileAndOpensEachFloorsScreens() {
        logIn("13800000003");
        FiveFragment me = meTab();
        View view = me.getView();
        waitFor(() -> "强哥".equals(((TextView) view.findViewById(R.id.tv_me_name)).getText().toString()));
        // This account shows the verified badge, and its realname entry opens RealNameOKActivity.
        // The account in the logout test has the badge GONE and gets RealNameActivity.
        assertEquals(View.VISIBLE, view.findViewById(R.id.img_me_rzstate).getVisibility());
        assertEquals("我的订单", ((TextView) view.findViewById(R.id.tv_flow_one)).getText().toString());

        assertEquals(MyOrderActivity.class.getName(), open(me, "全部订单").getComponent().getClassName());
        assertEquals(CarManageActivity.class.getName(), open(me, "我的车辆").getComponent().getClassName());
        assertEquals(RealNameOKActivity.class.getName(), open(me, "实名认证").getComponent().getClassName());
        WebViewBean help = (WebViewBean) open(me, "帮助中心").getSerializableExtra("WEBVIEW");
        assertTrue(help.getUrl().endsWith("page/help"));
        // The settings icon is not a labelled row, so it is clicked by id and its intent is popped
        // directly.
        view.findViewById(R.id.img_me_set).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(me.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggingOutEndsTheSessionAndTheTabShowsLoggedOut() {
        logIn("13800000001");
        FiveFragment me = meTab();
        TextView name = me.getView().findViewById(R.id.tv_me_name);
        waitFor(() -> "阿伟".equals(name.getText().toString()));
        assertEquals(View.GONE, me.getView().findViewById(R.id.img_me_rzstate).getVisibility());
        assertEquals(RealNameActivity.class.getName(), open(me, "实名认证").getComponent().getClassName());

        me.getView().findViewById(R.id.img_me_set).performClick();
        // Kept for receiveResult below, which needs this same intent to route the answer back to
        // this request.
        ShadowActivity.IntentForResult started = shadowOf(me.getActivity()).getNextStartedActivityForResult();
        // Robolectric records the start but launches nothing, so SettingActivity is built from
        // that intent and driven by hand.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, started.intent).setup().get();
        waitFor(() -> withText(setting.getWindow().getDecorView(), "清除缓存") != null);
        setting.findViewById(R.id.tv_loginout).performClick();
        waitFor(setting::isFinishing);
        assertEquals("退出登录成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertFalse(LoginInfoUtils.getLoginState());
        // Returns the settings result to the host as if the screen had closed. The name view read
        // earlier must now show the logged-out label.
        shadowOf(me.getActivity()).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("未登录", name.getText().toString());

        // A fresh tab after logout must toast the please-log-in message and must not show the old
        // account's name.
        FiveFragment again = meTab();
        waitFor(() -> "您还未登录，请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals("阿伟", ((TextView) again.getView().findViewById(R.id.tv_me_name)).getText().toString());
    }
}
