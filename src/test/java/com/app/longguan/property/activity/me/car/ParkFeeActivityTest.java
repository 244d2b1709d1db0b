/*
 * Builds CarPayActivity without logging in, taps pay and builds ParkFeeActivity from the intent it
 * started. It checks that the title bar names the estate and that the fee grid holds two items.
 */
package com.app.longguan.property.activity.me.car;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ParkFeeActivityTest extends JobTest {

    @Test
    public void parkingRentalOpensTheFeeGrid() {
        CarPayActivity rental = Robolectric.buildActivity(CarPayActivity.class).setup().get();
        rental.findViewById(R.id.tv_pay).performClick();
        ParkFeeActivity fee = Robolectric.buildActivity(ParkFeeActivity.class, shadowOf(rental).getNextStartedActivity()).setup().get();
        // Both checks run right after setup with no wait, so the title and the grid are filled
        // during setup.
        assertEquals("祥和嘉苑", ((TextView) fee.findViewById(R.id.tv_bar_title)).getText().toString());
        assertEquals(2, ((RecyclerView) fee.findViewById(R.id.rcy_park)).getAdapter().getItemCount());
    }
}
