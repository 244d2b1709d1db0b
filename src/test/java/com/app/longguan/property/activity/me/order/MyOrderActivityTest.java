/*
 * Checks that the order screen's radio buttons and its pager stay in step in both directions:
 * tapping a button moves the pager, and moving the pager checks the matching button. It also
 * checks the list on the pager's first page.
 */
package com.app.longguan.property.activity.me.order;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.longguan.property.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.app.longguan.property.JobTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Runs under the Robolectric runner directly instead of extending JobTest, and takes only the
 * static views helper from JobTest.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @Test
    public void tabsAndPagesGoTogether() {
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ViewPager pager = orders.findViewById(R.id.vp_page);
        assertTrue(((RadioButton) orders.findViewById(R.id.rb_one)).isChecked());
        assertEquals(0, pager.getCurrentItem());

        // The third button matches pager index 2, because page indices start at 0.
        orders.findViewById(R.id.rb_three).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((RadioButton) orders.findViewById(R.id.rb_three)).isChecked());

        // Moving the pager in code, not by a tap, must still check rb_five, so the pager's page
        // change is what updates the radio group.
        pager.setCurrentItem(4);
        assertTrue(((RadioButton) orders.findViewById(R.id.rb_five)).isChecked());
        // views collects every R.id.recy_order inside the pager; the first one belongs to the
        // first page, which is expected to hold two orders.
        View all = views(pager, R.id.recy_order).get(0);
        assertEquals(2, ((RecyclerView) all).getAdapter().getItemCount());
    }
}
