/*
 * Walks the household-repair booking chain: HouseHoldActivity's category and item lists, the
 * chosen items' price list in HouseDetailActivity, and the booking form in HouseSubscribeActivity.
 * openCategories logs in, calls locate, builds the first screen and waits until the item list
 * shows the item the tests pick. Each later screen is built from the Intent its predecessor
 * started, read off the shadow activity.
 */
package com.app.longguan.property.activity.main.household;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;
import com.app.longguan.property.bean.mian.HouseDetailBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.device.CameraAndGalleryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class HouseHoldActivityTest extends JobTest {

    private HouseHoldActivity activity;
    /**
     * rcy_two, the list of items that the tests click.
     */
    private RecyclerView items;

    @Before
    public void openCategories() {
        logIn("13800000001");
        locate();
        activity = Robolectric.buildActivity(HouseHoldActivity.class).setup().get();
        items = activity.findViewById(R.id.rcy_two);
        // The test waits for a known item's text, not just any rows, so that the click below finds
        // it.
        waitFor(() -> texts(items, R.id.tv_ada_center_item).contains("门锁更换"));
    }

    @Test
    public void chosenItemsPricesThenBookingForm() {
        assertEquals(Arrays.asList("水电维修", "门窗维修", "家电清洗"), texts(activity.findViewById(R.id.rcy_one), R.id.tv_ada_item));
        // The item is found by the index of its text, which relies on views and texts listing the
        // same cells in the same order.
        views(items, R.id.tv_ada_center_item).get(texts(items, R.id.tv_ada_center_item).indexOf("门锁更换")).performClick();
        activity.findViewById(R.id.tv_submit).performClick();
        // The next screen starts only after an asynchronous step, so the test waits for the start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        HouseDetailActivity detail = Robolectric.buildActivity(HouseDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView prices = detail.findViewById(R.id.rcy_detail);
        // One group for the chosen category. Its from-price of 60 matches the lower of its two
        // items, 80 and 60.
        assertEquals(Arrays.asList("门窗维修"), texts(prices, R.id.tv_ada_title));
        assertEquals(Arrays.asList("60元起"), texts(prices, R.id.tv_ada_price));
        assertEquals(Arrays.asList("门锁更换", "窗户密封条"), texts(prices, R.id.tv_ada_type));
        assertEquals(Arrays.asList("80元", "60元"), texts(prices, R.id.tv_ada_de_price));

        detail.findViewById(R.id.tv_submit).performClick();
        HouseSubscribeActivity booking = Robolectric.buildActivity(HouseSubscribeActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // One photo from the camera-or-gallery picker fills one of the four slots.
        answer(booking, pickPhoto(booking, R.id.tv_photo), CameraAndGalleryActivity.class);
        assertEquals("1/4", ((TextView) booking.findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void noItemChosen() {
        // With nothing chosen, submit only shows a toast and starts no screen.
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请您选择检修项!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void detailWithoutGroupsOpensEmpty() {
        // The detail Intent is built by hand with a DataBean parsed from an empty list, to check
        // that the screen opens with no groups.
        Intent intent = new Intent(activity, HouseDetailActivity.class).putExtra(HouseHoldActivity.HOUSE_DETAIL,
                new Gson().fromJson("{\"list\":[]}", HouseDetailBean.DataBean.class));
        HouseDetailActivity detail = Robolectric.buildActivity(HouseDetailActivity.class, intent).setup().get();
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.rcy_detail)).getAdapter().getItemCount());
    }
}
