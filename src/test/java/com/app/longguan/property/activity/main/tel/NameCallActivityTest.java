/*
 * Checks the estate phone list in NameCallActivity: two pages of numbers, then dialling, which
 * starts an ACTION_DIAL only once CALL_PHONE is granted. The test calls neither logIn nor locate.
 */
package com.app.longguan.property.activity.main.tel;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class NameCallActivityTest extends JobTest {

    @Test
    public void numbersByPageThenDialAfterPermission() {
        NameCallActivity activity = Robolectric.buildActivity(NameCallActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcy_call);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The load-more handler is called directly instead of through a gesture. The second page
        // brings two more entries, 10 + 2 = 12.
        activity.onBaseLoadMore((RefreshLayout) activity.findViewById(R.id.refresh));
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("物业服务中心", texts(list, R.id.tv_ada_address).get(0));
        assertEquals("快递驿站", texts(list, R.id.tv_ada_address).get(11));

        views(list, R.id.tv_ada_call).get(0).performClick();
        // Without the permission, idling the looper starts no activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        views(list, R.id.tv_ada_call).get(1).performClick();
        // The grant comes after the tap, yet after idling, the dial Intent for the second entry's
        // number is started.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-26000002", dial.getDataString());
    }
}
