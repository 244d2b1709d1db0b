package com.app.longguan.property.fragment;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.MainActivity;
import com.app.longguan.property.R;
import com.app.longguan.property.activity.news.InfoFragment;
import com.app.longguan.property.base.utils.CacheUtils;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.bean.AppLoginConfigBean;
import com.app.longguan.property.bean.mian.EstateBean;
import com.app.longguan.property.homepage.ThemeConfigModel;
import com.google.android.material.tabs.TabLayout;

import cn.jiguang.verifysdk.api.AuthPage;
import standin.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ThreeFragmentTest extends JobTest {

    @Test
    public void messagesByTypeShowTheirReadStateAndPageToTheEnd() {
        logIn("13800000001");
        // Tests for the messages tab: tab titles, read state, paging, a failed load-more, and the
        // empty and no-estate cases.
        locate();
        Fragment three = openMessagesTab();
        TabLayout tabs = three.getView().findViewById(R.id.tb_fra_tab);
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("系统消息", title(tabs, 0));
        assertEquals("缴费提醒", title(tabs, 2));

        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        View page = currentPage(three);
        RecyclerView rows = page.findViewById(R.id.rcy_info);
        // The first page holds 10 rows. Load-more brings it to 12, so the last page has 2 and a
        // further pull does not take.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("2024-06-30 08:00", texts(rows, R.id.tv_ada_time).get(0));
        assertEquals("未读", texts(rows, R.id.tv_ada_state).get(0));
        assertEquals("本周六上午 9 点至 11 点小区停水，请提前储水。", texts(rows, R.id.tv_ada_title).get(0));
        // A pull down from the top refreshes, and the first row then comes back read.
        assertTrue(drag(page, 0, 1));
        waitFor(() -> "已读".equals(texts(rows, R.id.tv_ada_state).get(0)));

        assertTrue(pullUpAtTheEnd(page));
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        assertFalse("the last page loads no more", pullUpAtTheEnd(page));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        logIn("13800000001");
        locate();
        Fragment three = openMessagesTab();
        TabLayout tabs = three.getView().findViewById(R.id.tb_fra_tab);
        waitFor(() -> tabs.getTabCount() == 3);
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        View page = currentPage(three);
        RecyclerView rows = page.findViewById(R.id.rcy_info);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);

        // Only the next infoNotice call fails. The pull still takes, but the count stays at 10
        // until a later pull.
        StandInServer.failNext("infoNotice");
        assertTrue(pullUpAtTheEnd(page));
        // The user pulls again until a pull takes (none does while the failed one is loading).
        waitFor(() -> {
            pullUpAtTheEnd(page);
            return rows.getAdapter().getItemCount() == 12;
        });
    }

    @Test
    public void aTabFirstOpenedAfterTheOneTapLoginShowsItsMessagesUnread() {
        locate();
        Fragment three = openMessagesTab();
        AuthPage.shown().loginButton().performClick();
        waitFor(LoginInfoUtils::getLoginState);
        TabLayout tabs = three.getView().findViewById(R.id.tb_fra_tab);
        waitFor(() -> tabs.getTabCount() == 3);

        // The login came before this page was first opened: it loads once, and its messages are new to the user.
        ((View) tabs.getTabAt(2).getCustomView().getParent()).performClick();
        RecyclerView rows = currentPage(three).findViewById(R.id.rcy_info);
        // Waiting 500 ms past the first rows lets any second load land. 未读 then shows the page
        // loaded only once.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> rows.getAdapter().getItemCount() > 0 && System.currentTimeMillis() > end);
        assertEquals("未读", texts(rows, R.id.tv_ada_state).get(0));
    }

    @Test
    public void aTypeWithoutMessagesShowsTheStatePage() {
        // Estate 2 is cached by hand. With no location here, this is the estate the tab loads for,
        // and its first type has no messages.
        CacheUtils.newInstance().put("ESTATE_INFO", new EstateBean.DataBean().setEstateId("2").setEstateName("阳光小区"));
        Fragment three = host(ThreeFragment.newInstance());
        TabLayout tabs = three.getView().findViewById(R.id.tb_fra_tab);
        waitFor(() -> tabs.getTabCount() == 3);
        TextView state = currentPage(three).findViewById(R.id.base_state_page);
        waitFor(() -> state.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", state.getText().toString());
    }

    @Test
    public void withoutAnEstateTheTabsFailToLoad() {
        // No estate is cached, so the tab load fails with a toast.
        host(ThreeFragment.newInstance());
        waitFor(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Starts the app's main screen with the tab bar cached as the splash screen leaves it, and opens the messages tab. */
    private static Fragment openMessagesTab() {
        AppLoginConfigBean config = answered(new ThemeConfigModel()::appLoginConfig);
        // The main screen builds its tab bar from this cached config, so it must be cached before
        // MainActivity starts.
        CacheUtils.newInstance().put("CONFIG_LOGIN_THEME", config);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ln_three).performClick();
        waitFor(() -> true);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ThreeFragment) {
                return fragment;
            }
        }
        throw new AssertionError("no messages tab");
    }

    /** The tab alone in a plain activity, away from the home tab's own location and toasts. */
    private static Fragment host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> true);
        return fragment;
    }

    private static String title(TabLayout tabs, int index) {
        return ((TextView) tabs.getTabAt(index).getCustomView().findViewById(R.id.tc_tab_title)).getText().toString();
    }

    /** The view of the message page on show. */
    private static View currentPage(Fragment three) {
        for (Fragment page : three.getChildFragmentManager().getFragments()) {
            // Several InfoFragments live at once; the shown one is the one with the visible hint.
            if (page instanceof InfoFragment && page.getUserVisibleHint()) {
                return page.getView();
            }
        }
        throw new AssertionError("no message page on show");
    }

    /** Scrolls the list to its end, then pulls it up; true when the pull took. */
    private static boolean pullUpAtTheEnd(View page) {
        // At most 20 drags, so a list that never reaches its end fails the test instead of
        // hanging.
        for (int i = 0; i < 20 && page.findViewById(R.id.rcy_info).canScrollVertically(1); i++) {
            drag(page, 1, 0);
        }
        // One more drag at the end: only an overscroll moves the list, so this tells whether
        // load-more took.
        return drag(page, 1, 0);
    }

    /** Drags a finger over the list from one edge (0 top, 1 bottom) to the other; true when the list followed it (a pull). */
    private static boolean drag(View page, int from, int to) {
        View refresh = page.findViewById(R.id.refresh);
        // Minus 1 keeps the bottom touch inside the view. For example, a height of 800 gives y
        // 799.
        int height = refresh.getHeight() - 1;
        long time = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, from * height, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 10, from * height + (to - from) * 50, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 10, to * height, 0));
        // Read before ACTION_UP, since the list may spring back on release.
        boolean pulled = page.findViewById(R.id.rcy_info).getTranslationY() != 0;
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, 10, to * height, 0));
        return pulled;
    }
}
