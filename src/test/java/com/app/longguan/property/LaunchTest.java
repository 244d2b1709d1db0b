/*
 * Robolectric tests of the launch path, built on JobTest's reset before each test. They build
 * SplashActivity, AdsActivity and MainActivity with Robolectric's activity builder and read the
 * intents each one starts rather than following them. tabs() chains the three for a repeat launch
 * and is public static so other tests can start from the tab screen. The config server, the
 * one-tap page and the third-party login are steered through StandInServer calls and system
 * properties, set before the activity that reads them is built. clearSettings undoes these
 * afterwards.
 */
package com.app.longguan.property;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.longguan.property.activity.WebViewActivity;
import com.app.longguan.property.activity.login.LoginActivity;
import com.app.longguan.property.activity.login.LoginNextActivity;
import com.app.longguan.property.base.utils.CacheUtils;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.bean.AppLoginConfigBean;
import com.app.longguan.property.bean.LoginInfoBean;
import com.app.longguan.property.bean.commenbean.WebViewBean;
import com.app.longguan.property.fragment.FiveFragment;
import com.app.longguan.property.fragment.MainFragment;
import com.app.longguan.property.homepage.AdsActivity;
import com.app.longguan.property.homepage.SplashActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.jiguang.verifysdk.api.AuthPage;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start of the app (J1-J6): splash, consent, ad, the tabs and the one-tap login over them. */
public class LaunchTest extends JobTest {

    /**
     * System properties outlive a test in the same JVM, and AuthPage.shown() reports the page that
     * is up. So both are cleared here, or the next test would start with them.
     */
    @After
    public void clearSettings() {
        System.clearProperty("standin.jverify.code");
        System.clearProperty("standin.taobao.userid");
        JVerificationInterface.dismissLoginAuthActivity();
    }

    /** A later launch from the launcher, through the ad, to the tabs: what the app shows first. */
    public static MainActivity tabs() {
        // Any value under "ads" marks the app as launched before, so the splash skips consent, as
        // laterLaunchGoesStraightToTheAd checks.
        CacheUtils.newInstance().put("ads", "first");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Its worker thread starts the ad, then finishes the splash.
        waitFor(splash::isFinishing);
        // Builds the ad screen from the exact intent the splash started, so any extras reach it as
        // in a real launch.
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Skips the countdown instead of idling the looper through it.
        ads.findViewById(R.id.tv_next).performClick();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(ads).getNextStartedActivity()).setup().get();
    }

    /**
     * Class name of the next intent the activity started, or null if none. Each call takes that
     * intent off the queue, so a second call reads the one after it.
     */
    private static String started(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstLaunchLoadsTheConfigAndAsksForConsentBeforeTheAd() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits for all three conditions, because the dialog and the two cache entries are checked
        // separately and the dialog alone could appear before the config is stored.
        waitFor(() -> splash.getSupportFragmentManager().findFragmentByTag("XiYiDialog") != null
                && CacheUtils.newInstance().getAsString(Constants.ALIPAY_SIGN) != null
                && CacheUtils.newInstance().getAsObject("CONFIG_LOGIN_THEME") != null);
        View consent = ((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("XiYiDialog")).getDialog().getWindow().getDecorView();
        TextView content = consent.findViewById(R.id.tv_content);
        Spannable text = (Spannable) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The consent text has two clickable spans; the test follows the second, whose text is
        // checked on the next line.
        assertEquals(2, links.length);
        assertEquals("《用户服务协议与隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // Puts the selection over the link's range before onClick, the state a tap on the link
        // leaves the text in.
        Selection.setSelection(text, text.getSpanStart(links[1]), text.getSpanEnd(links[1]));
        links[1].onClick(content);
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        WebViewBean page = (WebViewBean) agreement.getSerializableExtra("WEBVIEW");
        // The test expects type 4 for this page, and its address must equal the cached agreement
        // URL.
        assertEquals(4, page.getType());
        assertEquals(LoginInfoUtils.getAgree().getUrl(), page.getUrl());

        // Agreeing starts the ad and finishes the splash; both hold right after the click.
        consent.findViewById(R.id.tv_ok).performClick();
        assertEquals(AdsActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    /** A first launch whose config fails still asks for consent; left unanswered, the next launch asks again. */
    @Test
    public void consentIsAskedUntilItIsGiven() {
        // Only the next appConfigAndTheme request fails. The consent dialog must still appear, and
        // because it is never answered, the second splash built on the same cache asks again.
        StandInServer.failNext("appConfigAndTheme");
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> first.getSupportFragmentManager().findFragmentByTag("XiYiDialog") != null);
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> again.getSupportFragmentManager().findFragmentByTag("XiYiDialog") != null);
    }

    /** A config that comes without data, or not within seconds, holds up neither the start nor the one-tap page. */
    @Test
    public void aConfigWithoutDataOrAnswerStillLeadsToTheOneTapPage() {
        // emptyNext answers without data and stallNext does not answer in time. In both cases
        // tabs() must still reach MainActivity, and after the empty answer the one-tap page must
        // be up.
        StandInServer.emptyNext("appConfigAndTheme");
        tabs();
        assertNotNull(AuthPage.shown());
        StandInServer.stallNext("appConfigAndTheme");
        // Here tabs() returning at all is the check; waitFor throws after its 10 seconds if the
        // splash never finishes.
        tabs();
    }

    @Test
    public void laterLaunchGoesStraightToTheAd() {
        CacheUtils.newInstance().put("ads", "first");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Its worker thread starts the ad, then finishes the splash.
        waitFor(splash::isFinishing);
        assertEquals(AdsActivity.class.getName(), started(splash));
        // No consent fragment was ever added.
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("XiYiDialog"));
    }

    @Test
    public void theAdCountsDownToTheTabsOrIsSkipped() {
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class).setup().get();
        // At 2500 ms nothing has started; by 3100 ms the tabs have. So the countdown ends between
        // the two, and the ad finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(started(ads));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(MainActivity.class.getName(), started(ads));
        assertTrue(ads.isFinishing());

        AdsActivity skipped = Robolectric.buildActivity(AdsActivity.class).setup().get();
        skipped.findViewById(R.id.tv_next).performClick();
        assertEquals(MainActivity.class.getName(), started(skipped));
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void eachTabShowsItsPage() {
        MainActivity main = tabs();
        ViewPager pager = main.findViewById(R.id.vp_root);
        // Expected titles of the five tabs, in order from tv_one to tv_five.
        String[] titles = {"首页", "服务", "消息", "发现", "我的"};
        int[] tabs = {R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(titles[i], ((TextView) main.findViewById(tabs[i])).getText().toString());
        }
        ((View) main.findViewById(R.id.tv_five).getParent()).performClick();
        assertEquals(4, pager.getCurrentItem());
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(4) instanceof FiveFragment);
        // The selected tab takes the colour #ff2f9bff while the others keep color_333333.
        assertEquals(Color.parseColor("#ff2f9bff"), ((TextView) main.findViewById(R.id.tv_five)).getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.color_333333), ((TextView) main.findViewById(R.id.tv_one)).getCurrentTextColor());
    }

    @Test
    public void fewerTabsShowOnlyTheirTabsEachOnItsPage() {
        // Theme with three tabs of types 1, 3 and 5, put straight into the cache before
        // MainActivity is built.
        CacheUtils.newInstance().put("CONFIG_LOGIN_THEME", new Gson().fromJson("{\"data\":{\"item\":{\"mainColor\":\"#ff2f9bff\","
                + "\"mainTabbars\":[{\"type\":\"1\",\"title\":\"首页\"},{\"type\":\"3\",\"title\":\"消息\"},{\"type\":\"5\",\"title\":\"我的\"}]}}}",
                AppLoginConfigBean.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_root);
        // Three tabs give three pages. Type 5 lands on the third tab slot and the third page, and
        // slots four and five are hidden.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("我的", ((TextView) main.findViewById(R.id.tv_three)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.ln_four).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ln_five).getVisibility());
        main.findViewById(R.id.ln_three).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(2) instanceof FiveFragment);
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof MainFragment);
    }

    @Test
    public void aThemeWithoutAColourShowsTheDefaultOne() {
        // The item has tabs but no mainColor.
        CacheUtils.newInstance().put("CONFIG_LOGIN_THEME", new Gson().fromJson("{\"data\":{\"item\":{\"mainTabbars\":[{\"type\":\"1\",\"title\":\"首页\"}]}}}",
                AppLoginConfigBean.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a colour, the selected first tab falls back to #ff8722.
        assertEquals(Color.parseColor("#ff8722"), ((TextView) main.findViewById(R.id.tv_one)).getCurrentTextColor());
    }

    @Test
    public void oneTapLogsInWithThePhonesNumber() {
        MainActivity main = tabs();
        // The one-tap page opens by itself over the tabs; its login button logs in with the number
        // the phone reports, 13800138000 here.
        AuthPage.shown().loginButton().performClick();
        // Login finishes asynchronously, so the test waits on the saved login state.
        waitFor(LoginInfoUtils::getLoginState);
        assertEquals("13800138000", LoginInfoUtils.getLoginInfo().getBindTel());
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        // After login the user stays on the tabs; MainActivity is not closed.
        assertFalse(main.isFinishing());
    }

    @Test
    public void oneTapCancelledDoesNothingAndFailedOpensTheCodeLogin() {
        // The one-tap result code is taken from this property. With 6002 the test expects nothing
        // to start and nobody to be logged in.
        System.setProperty("standin.jverify.code", "6002");
        MainActivity cancelled = tabs();
        // Idling lets the one-tap callback run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started(cancelled));
        assertFalse(LoginInfoUtils.getLoginState());

        // With 6001 the test expects LoginNextActivity instead; this MainActivity is built
        // directly, without the splash.
        System.setProperty("standin.jverify.code", "6001");
        MainActivity failed = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginNextActivity.class.getName(), started(failed));
        assertFalse(LoginInfoUtils.getLoginState());
    }

    @Test
    public void taobaoOnTheOneTapPageLogsInABoundAccount() {
        // With this user id set, the third-party login resolves to an account whose bound number
        // is 13800000003.
        System.setProperty("standin.taobao.userid", "tb_wangqiang");
        tabs();
        // The third custom view on the page is a row of buttons, and its third child is the one
        // pressed.
        ViewGroup thirdParty = (ViewGroup) AuthPage.shown().customViews().get(2);
        thirdParty.getChildAt(2).performClick();
        waitFor(LoginInfoUtils::getLoginState);
        assertEquals("13800000003", LoginInfoUtils.getLoginInfo().getBindTel());
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        // The one-tap page is closed after a successful login.
        assertNull(AuthPage.shown());
    }

    @Test
    public void aNewTaobaoAccountIsAskedForItsPhone() {
        // Without the property, the third-party account has no bound phone. MainActivity finishes
        // and passes LoginActivity the open id in the BIND extra.
        MainActivity main = tabs();
        ((ViewGroup) AuthPage.shown().customViews().get(2)).getChildAt(2).performClick();
        waitFor(main::isFinishing);
        Intent bind = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("tb-user-0001", ((LoginInfoBean.DataBean.BindOpenBean) bind.getSerializableExtra("BIND")).getOpenId());
    }
}
