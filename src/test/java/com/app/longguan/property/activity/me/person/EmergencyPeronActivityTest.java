/*
 * Tests for the emergency contact list and its add form. The list loads the account's contacts,
 * sends the user to AddPersonActivity for a result, and loads again once that result comes back.
 * Deleting rows can empty the list and bring up the state page. A failure flag on the server for
 * "conTel" checks that a failed load-more keeps the rows already shown and that the next pull-up
 * asks for the same page. The last test checks the add form's name and phone validation.
 */
package com.app.longguan.property.activity.me.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;
import com.app.longguan.property.activity.main.notice.ListGestures;
import com.app.longguan.property.headmodel.me.ReqPersonHeadsModel;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class EmergencyPeronActivityTest extends JobTest {

    @Test
    public void addsAndDeletesContacts() {
        logIn("13800000001");
        EmergencyPeronActivity contacts = Robolectric.buildActivity(EmergencyPeronActivity.class).setup().get();
        View list = contacts.findViewById(R.id.rcy_tel);
        // The account starts with one contact, and the first load is asynchronous.
        waitFor(() -> texts(list, R.id.tv_ada_name).size() == 1);
        assertEquals("张丽", texts(list, R.id.tv_ada_name).get(0));

        contacts.findViewById(R.id.tv_add).performClick();
        ShadowActivity.IntentForResult started = shadowOf(contacts).getNextStartedActivityForResult();
        AddPersonActivity add = Robolectric.buildActivity(AddPersonActivity.class, started.intent).setup().get();
        ((EditText) add.findViewById(R.id.tv_name)).setText("张强");
        ((EditText) add.findViewById(R.id.tv_tel)).setText("13900000022");
        add.findViewById(R.id.tv_submit).performClick();
        waitFor(add::isFinishing);
        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Handing RESULT_OK back to the list makes it load again, and the new contact appears
        // after the existing one.
        shadowOf(contacts).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> texts(list, R.id.tv_ada_name).size() == 2);
        assertEquals(Arrays.asList("张丽", "张强"), texts(list, R.id.tv_ada_name));
        assertEquals(Arrays.asList("13900000011", "13900000022"), texts(list, R.id.tv_ada_tel));

        // img_delete views are collected in row order, so index 0 deletes the first contact, and
        // the other one moves up.
        views(list, R.id.img_delete).get(0).performClick();
        waitFor(() -> texts(list, R.id.tv_ada_name).size() == 1);
        assertEquals("张强", texts(list, R.id.tv_ada_name).get(0));
        views(list, R.id.img_delete).get(0).performClick();
        waitFor(() -> texts(list, R.id.tv_ada_name).isEmpty());
        TextView state = contacts.findViewById(R.id.base_state_page);
        assertEquals(View.VISIBLE, state.getVisibility());
        // With no rows left, the state page shows the "no data" text.
        assertEquals("暂无数据", state.getText().toString());
    }

    @Test
    public void aFailedLoadMoreKeepsTheRowsAndLoadsTheSamePageAgain() {
        logIn("13800000001");
        for (int i = 0; i < 10; i++) {
            ReqPersonHeadsModel person = new ReqPersonHeadsModel();
            // The phones run from 13900000100 to 13900000109, each 11 digits long.
            person.setBody(new ReqPersonHeadsModel.ReqBody().setEmergencyContact("联系人" + i).setEmergencyContactPhone("1390000010" + i));
            answered(callBack -> new AddPersonModel().addPerson(person, callBack));
        }
        EmergencyPeronActivity contacts = Robolectric.buildActivity(EmergencyPeronActivity.class).setup().get();
        RecyclerView list = contacts.findViewById(R.id.rcy_tel);
        // With the contact the account already has, there are 11 contacts in all, and the first
        // page shows 10 of them.
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        StandInServer.failNext("conTel");
        ListGestures.pullUp(contacts.findViewById(R.id.refresh));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(10, list.getAdapter().getItemCount());
        // A failed load-more must keep the rows already shown and must not bring up the empty
        // state page.
        assertEquals(View.GONE, contacts.findViewById(R.id.base_state_page).getVisibility());
        ListGestures.pullUp(contacts.findViewById(R.id.refresh));
        // The retry returns the page that failed, which holds only the eleventh contact.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void asksForANameAndAPhoneNumber() {
        logIn("13800000001");
        AddPersonActivity add = Robolectric.buildActivity(AddPersonActivity.class).setup().get();
        View submit = add.findViewById(R.id.tv_submit);
        ((EditText) add.findViewById(R.id.tv_tel)).setText("13900000022");
        submit.performClick();
        // The name is checked before the phone, so this message appears even though a valid number
        // was entered.
        assertEquals("请填写紧急联系人姓名!", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.tv_name)).setText("张强");
        ((EditText) add.findViewById(R.id.tv_tel)).setText("1390000002");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        submit.performClick();
        assertEquals("请填写正确的手机号码!", ShadowToast.getTextOfLatestToast());
        // A rejected submit shows a toast and leaves the form open.
        assertFalse(add.isFinishing());
    }
}
