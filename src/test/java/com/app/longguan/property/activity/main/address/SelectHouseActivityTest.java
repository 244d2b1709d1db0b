/*
 * Covers SelectHouseActivity as opened from the home tab. A user with a house sees it in rcy_my
 * and nearby estates in rcy_location. Picking an estate closes the screen, stores its id through
 * LoginInfoUtils and retitles the home tab. A user with no houses is offered AddHouseAvtivity
 * instead. The selector is built from the Intent the home tab started for a result, so it carries
 * that Intent's extras.
 */
package com.app.longguan.property.activity.main.address;

import android.view.View;
import android.widget.TextView;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;
import com.app.longguan.property.activity.me.house.AddHouseAvtivity;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.fragment.HomeTabTest;
import com.app.longguan.property.fragment.MainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Switching the home tab's estate (J12). */
public class SelectHouseActivityTest extends JobTest {

    @Test
    public void choosingANearbyEstateCachesItAndRetitlesTheHomeTab() {
        logIn("13800000001");
        MainFragment home = HomeTabTest.home();
        // ln_address is the home tab's estate header. Clicking it starts the selector for a
        // result.
        home.getView().findViewById(R.id.ln_address).performClick();
        SelectHouseActivity select = Robolectric.buildActivity(SelectHouseActivity.class,
                shadowOf(home.getActivity()).getNextStartedActivityForResult().intent).setup().get();
        // The two lists load separately, so the test waits until each shows at least one name
        // before reading either.
        waitFor(() -> !views(select.findViewById(R.id.rcy_my), R.id.tv_ada_name).isEmpty()
                && !views(select.findViewById(R.id.rcy_location), R.id.tv_ada_name).isEmpty());
        assertEquals(Arrays.asList("翠湖花园一期1栋1单元101"), texts(select.findViewById(R.id.rcy_my), R.id.tv_ada_name));
        assertEquals(Arrays.asList("翠湖花园一期", "翠湖花园二期", "阳光小区"), texts(select.findViewById(R.id.rcy_location), R.id.tv_ada_name));
        // The add-house prompt stays hidden for a user who already has a house.
        assertEquals(View.GONE, select.findViewById(R.id.ln_add).getVisibility());

        // Picking index 2 finishes the selector at once and saves that estate's id, here "2".
        views(select.findViewById(R.id.rcy_location), R.id.tv_ada_name).get(2).performClick();
        assertTrue(select.isFinishing());
        assertEquals("2", LoginInfoUtils.getEstateId());
        // The home tab's title changes only after the selector has finished, so the text is
        // polled.
        waitFor(() -> "阳光小区".equals(((TextView) home.getView().findViewById(R.id.tv_address)).getText().toString()));
    }

    @Test
    public void withoutHousesItOffersToAddOne() {
        logIn("13900000009");
        // This user has no houses, so once the load answers, only the add prompt shows.
        SelectHouseActivity select = Robolectric.buildActivity(SelectHouseActivity.class).setup().get();
        waitFor(() -> select.findViewById(R.id.ln_add).getVisibility() == View.VISIBLE);
        select.findViewById(R.id.tv_add).performClick();
        ShadowActivity.IntentForResult add = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(AddHouseAvtivity.class.getName(), add.intent.getComponent().getClassName());
        // The add screen is told through the ESTATE extra that the estate selector opened it, and
        // it is started for a result with request code 0.
        assertEquals("estate", add.intent.getStringExtra(SelectHouseActivity.ESTATE));
        assertEquals(0, add.requestCode);
    }
}
