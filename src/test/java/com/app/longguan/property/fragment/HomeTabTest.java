/*
 * Tests the home tab as reached from the launcher: its feed floors, the screens its tools and
 * links open, and the estate title picked from the device location. It also covers the scanner,
 * temporary parking and payment. The standin.location system properties steer the location fix and
 * are cleared after every test. Each test clicks a view and reads the intent Robolectric records,
 * building the started activity by hand only where that activity's own behaviour is checked.
 */
package com.app.longguan.property.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.LaunchTest;
import com.app.longguan.property.R;
import com.app.longguan.property.activity.commen.ScanActivity;
import com.app.longguan.property.activity.main.access.EstateAccessActivity;
import com.app.longguan.property.activity.main.car.TemCarActivity;
import com.app.longguan.property.activity.main.fix.FixActivity;
import com.app.longguan.property.activity.main.household.HouseHoldActivity;
import com.app.longguan.property.activity.main.notice.EstateNoticeActivity;
import com.app.longguan.property.activity.main.suggest.SuggestActivity;
import com.app.longguan.property.activity.main.tel.NameCallActivity;
import com.app.longguan.property.activity.main.vote.VoteActivity;
import com.app.longguan.property.activity.me.car.CarPayActivity;
import com.app.longguan.property.activity.me.house.HomePayActivity;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.bean.mian.MainShowBean;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import cn.jiguang.verifysdk.api.AuthPage;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import standin.device.CameraAndGalleryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (J10-J15): its feed, its estate, and its scan, parking and pay buttons. */
public class HomeTabTest extends JobTest {

    /**
     * A test may set these properties or leave the one-tap login page open. Clearing both here
     * keeps a fix or an open page out of the next test.
     */
    @After
    public void clearSettings() {
        System.clearProperty("standin.location.lat");
        System.clearProperty("standin.location.lng");
        System.clearProperty("standin.location.error");
        JVerificationInterface.dismissLoginAuthActivity();
    }

    /** The home tab as the app joins it from the launcher, once its feed and its estate have come. */
    public static MainFragment home() {
        // The home tab is page 0 of the launcher's vp_root pager. The wait below reads its view,
        // so the test relies on getItem(0) giving the fragment the pager has attached.
        ViewPager pager = LaunchTest.tabs().findViewById(R.id.vp_root);
        MainFragment home = (MainFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // Ready means both the estate and the feed have arrived: the title is non-empty and at
        // least one tv_jiazhen view has been drawn.
        waitFor(() -> ((TextView) home.getView().findViewById(R.id.tv_address)).length() > 0
                && !views(home.getView(), R.id.tv_jiazhen).isEmpty());
        return home;
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theFeedDrawsEachFloorByItsRowAndEachLinkOpensItsScreen() {
        MainFragment home = home();
        View feed = home.getView();
        // The expected feed: two banner pages, seven tools in the order listed, the notice floor
        // with two images, two vote titles and a two-item list under rcy_jz.
        assertEquals(2, ((ViewGroup) views(feed, R.id.banner).get(0)).getChildCount());
        assertEquals(Arrays.asList("入户检修", "便民电话", "物业缴费", "生活缴费", "投诉建议", "物业评价", "公共报修"), texts(feed, R.id.tv_ada_title));
        assertEquals(Arrays.asList("小区公告"), texts(feed, R.id.tv_gongao));
        assertEquals(2, views(feed, R.id.img_gonggao).size());
        assertEquals(Arrays.asList("是否同意增设电动车充电桩", "是否同意更换小区大门"), texts(feed, R.id.tv_toupiao_title));
        assertEquals(2, ((RecyclerView) views(feed, R.id.rcy_jz).get(0)).getAdapter().getItemCount());

        // Kept in the order of the seven titles above, because the ln_user view at index i is
        // clicked and must open screens[i]. For example, i = 2, the third tool, must start
        // HomePayActivity.
        Class<?>[] screens = {HouseHoldActivity.class, NameCallActivity.class, HomePayActivity.class, CarPayActivity.class,
                SuggestActivity.class, EstateAccessActivity.class, FixActivity.class};
        List<View> tools = views(feed, R.id.ln_user);
        for (int i = 0; i < screens.length; i++) {
            tools.get(i).performClick();
            assertEquals(screens[i].getName(), started(home.getActivity()));
        }
        views(feed, R.id.tv_gg_more).get(0).performClick();
        assertEquals(EstateNoticeActivity.class.getName(), started(home.getActivity()));
        views(feed, R.id.tv_tp_more).get(0).performClick();
        assertEquals(VoteActivity.class.getName(), started(home.getActivity()));
    }

    @Test
    public void aFloorOfAnotherNameShowsNoRowAndTheOthersStillShow() {
        MainFragment home = home();
        // Calls the response handler directly with a floor of an unknown name first, then the
        // notice floor, both with empty funcData. Only the notice header may be drawn, so the
        // unknown floor must be skipped without stopping the rest.
        home.onSuccessMain(new Gson().fromJson("{\"status\": \"0\", \"data\": {\"HomePageData\": ["
                + "{\"floorName\": \"社区活动\", \"funcData\": []}, {\"floorName\": \"小区公告\", \"funcData\": []}]}}", MainShowBean.class));
        waitFor(() -> true);
        assertEquals(Arrays.asList("小区公告"), texts(home.getView(), R.id.tv_gongao));
    }

    @Test
    public void theTitleIsTheNearestEstateOnTheFirstLoadAndAgainAfterALogin() {
        TextView title = home().getView().findViewById(R.id.tv_address);
        assertEquals("翠湖花园一期", title.getText().toString());
        assertEquals("1", LoginInfoUtils.getEstateId());

        // A fix at these coordinates followed by a login through the one-tap page must re-pick the
        // estate: the title changes and the stored id goes from 1 to 2.
        System.setProperty("standin.location.lat", "22.5410");
        System.setProperty("standin.location.lng", "114.0500");
        AuthPage.shown().loginButton().performClick();
        waitFor(() -> "阳光小区".equals(title.getText().toString()));
        assertEquals("2", LoginInfoUtils.getEstateId());
    }

    /** A failed fix (no permission yet) is no place: the next good one, two seconds on, gives the title. */
    @Test
    public void aFailedFixIsPassedOverForTheNextGoodOne() {
        // While this property is set, each fix fails with this code. So only the feed is waited
        // for, since a failed fix gives no title.
        System.setProperty("standin.location.error", "12");
        ViewPager pager = LaunchTest.tabs().findViewById(R.id.vp_root);
        MainFragment home = (MainFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        waitFor(() -> !views(home.getView(), R.id.tv_jiazhen).isEmpty());
        // Replaces the failing fix with a good one, then moves the main looper two seconds on so
        // that the next fix is due.
        System.clearProperty("standin.location.error");
        System.setProperty("standin.location.lat", "22.5410");
        System.setProperty("standin.location.lng", "114.0500");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView title = home.getView().findViewById(R.id.tv_address);
        waitFor(() -> "阳光小区".equals(title.getText().toString()));
    }

    /**
     * Builds the scanner from the intent recorded for the scan icon, so the camera request it
     * makes during setup can be read.
     */
    private static ScanActivity scanner(MainFragment home) {
        home.getView().findViewById(R.id.img_right_scan).performClick();
        return Robolectric.buildActivity(ScanActivity.class, shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanShowsTheCodeInThePhoto() throws Exception {
        ScanActivity scan = scanner(home());
        ShadowActivity.IntentForResult camera = shadowOf(scan).getNextStartedActivityForResult();
        // A 240 by 240 QR matrix for the text is copied pixel by pixel into a bitmap, black where
        // a matrix bit is set, and this bitmap serves as the photo.
        BitMatrix code = new QRCodeWriter().encode("PARK-0001", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap photo = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                photo.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // Saved as PNG at the EXTRA_OUTPUT URI the camera request carries, where a camera app
        // would write it, before the result is delivered.
        try (OutputStream out = scan.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The data intent is empty, so the scanner can only get the code from the saved file.
        shadowOf(scan).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        assertEquals("PARK-0001", ((TextView) scan.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoWithoutCodeSaysSoAndNoPhotoClosesTheScanner() {
        MainFragment home = home();
        ScanActivity scan = scanner(home);
        // The CameraAndGalleryActivity device activity answers the camera request with a photo
        // that holds no code, so the result field must show the not-recognised message.
        answer(scan, shadowOf(scan).getNextStartedActivityForResult(), CameraAndGalleryActivity.class);
        assertEquals("未识别到二维码", ((TextView) scan.findViewById(R.id.tv_result)).getText().toString());

        ScanActivity cancelled = scanner(home);
        // A cancelled request with null data must close the scanner.
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void temporaryParkingOpensItsPage() {
        MainFragment home = home();
        home.getView().findViewById(R.id.ln_car).performClick();
        TemCarActivity car = Robolectric.buildActivity(TemCarActivity.class, shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
        assertEquals("临时停车", ((TextView) car.findViewById(R.id.tv_bar_title)).getText().toString());
    }

    /**
     * Returns the first message under tag that begins with start, or null if none does. Tags are
     * matched exactly as written, trailing colon included.
     */
    private static String log(String tag, String start) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                return item.msg;
            }
        }
        return null;
    }

    @Test
    public void payHandsTheOrderToAlipayWhichAnswersUnpaid() {
        logIn("13800000001");
        home().getView().findViewById(R.id.pay).performClick();
        // Payment needs a logged-in account. The pay flow logs the order string under one tag and
        // the pay result under another, so the test waits for the result line before checking
        // both.
        waitFor(() -> log("debug-type-----:", "payV2---") != null);
        assertTrue(log("error-type-----:", "app_id=").contains("method=alipay.trade.app.pay"));
        assertTrue(log("debug-type-----:", "payV2---").contains("resultStatus=6001"));
    }
}
