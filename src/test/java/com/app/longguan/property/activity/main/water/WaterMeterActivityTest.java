/*
 * Follows the property fee payment from HomePayActivity through WaterMeterActivity to
 * PayWebViewActivity, then fetches the URL the web view loaded over HTTP and checks that the page
 * shows the unpaid residential fee of 356.00. The API base comes from the property.api system
 * property, or a local address when it is unset.
 */
package com.app.longguan.property.activity.main.water;

import android.webkit.WebView;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;
import com.app.longguan.property.activity.commen.PayWebViewActivity;
import com.app.longguan.property.activity.me.house.HomePayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WaterMeterActivityTest extends JobTest {

    @Test
    public void propertyFeeOpensUnpaidPayPage() throws IOException {
        logIn("13800000001");
        HomePayActivity fee = Robolectric.buildActivity(HomePayActivity.class).setup().get();
        fee.findViewById(R.id.tv_pay).performClick();
        WaterMeterActivity meter = Robolectric.buildActivity(WaterMeterActivity.class, shadowOf(fee).getNextStartedActivity()).setup().get();
        meter.findViewById(R.id.tv_pay).performClick();
        // Starting the payment needs a reply first, so this waits until the meter screen has
        // started something; peek leaves the intent queued for getNextStartedActivity below.
        waitFor(() -> shadowOf(meter).peekNextStartedActivity() != null);

        PayWebViewActivity pay = Robolectric.buildActivity(PayWebViewActivity.class, shadowOf(meter).getNextStartedActivity()).setup().get();
        String url = shadowOf((WebView) pay.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Passing the URL as the message puts the actual address in the failure report.
        assertTrue(url, url.startsWith(System.getProperty("property.api", "http://127.0.0.1:18080/") + "pay/"));
        String page;
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter matches only the start of input, so next() returns the whole stream
            // as one token; try-with-resources closes the stream.
            page = in.useDelimiter("\\A").next();
        }
        assertTrue(page, page.contains("住宅物业费") && page.contains("356.00") && page.contains("未支付"));
    }
}
