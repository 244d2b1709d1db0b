/*
 * Robolectric tests of the car list and the add/edit car form. Cars are typed in through the
 * form's on-screen plate keyboard, via type, and submitted, via submitted, which hands RESULT_OK
 * back so the list reloads. Other tests prepare eleven cars through the models directly, then
 * check paging: a failed load-more and an empty next page must both leave the shown cars in place.
 */
package com.app.longguan.property.activity.me.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;
import com.app.longguan.property.headmodel.me.ReqCarHeadsModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import standin.server.StandInServer;

import static com.app.longguan.property.activity.main.notice.ListGestures.pullUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class CarManageActivityTest extends JobTest {

    @Test
    public void addsEditsAndDeletesACar() {
        logIn("13800000001");
        CarManageActivity cars = Robolectric.buildActivity(CarManageActivity.class).setup().get();
        View list = cars.findViewById(R.id.rcy_item);
        // The user starts with one car; rows are read through the text of tv_ada_address.
        waitFor(() -> texts(list, R.id.tv_ada_address).size() == 1);
        assertEquals("粤B12345", texts(list, R.id.tv_ada_address).get(0));

        cars.findViewById(R.id.tv_add).performClick();
        // The form opened by tv_add gets plate 粤B66666 and a phone; after the result the list
        // shows both cars in order.
        AddCarAcivity add = submitted(cars, "粤B66666", "13900000002");
        assertEquals("信息提交完成!", ShadowToast.getTextOfLatestToast());
        waitFor(() -> texts(list, R.id.tv_ada_address).size() == 2);
        assertEquals(Arrays.asList("粤B12345", "粤B66666"), texts(list, R.id.tv_ada_address));

        // Editing the second car: the 删除 key removes the last 6 of 粤B66666 and 8 is appended,
        // giving 粤B66668. A null phone keeps the one already in the form.
        views(list, R.id.img_ada_update).get(1).performClick();
        submitted(cars, "删除8", null);
        waitFor(() -> texts(list, R.id.tv_ada_address).contains("粤B66668"));
        assertEquals(2, texts(list, R.id.tv_ada_address).size());

        // Deleting the first row removes 粤B12345 and leaves only the edited car.
        views(list, R.id.bt_ada_delete).get(0).performClick();
        waitFor(() -> texts(list, R.id.tv_ada_address).size() == 1);
        assertEquals("删除车辆成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("粤B66668", texts(list, R.id.tv_ada_address).get(0));
    }

    @Test
    public void asksForThePlateAndThePhoneAndShowsARefusal() {
        logIn("13800000001");
        AddCarAcivity add = Robolectric.buildActivity(AddCarAcivity.class).setup().get();
        View submit = add.findViewById(R.id.tv_add);
        // An empty plate is rejected with a toast before any request, so the assertion needs no
        // wait.
        submit.performClick();
        assertEquals("请您填写车牌号!", ShadowToast.getTextOfLatestToast());
        type(add, "粤B12345");
        // A second of looper time passes so the same submit button takes another tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        submit.performClick();
        assertEquals("请您填写手机号码!", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_car_tel)).setText("13900000002");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        submit.performClick();
        // 粤B12345 already belongs to this user, so the refusal comes back from the request as a
        // toast. The form stays open.
        waitFor(() -> "该车辆已添加".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    /** Adds ten cars to 张伟's one through the add screen's model, and opens his list: its first ten cars. */
    private static CarManageActivity elevenCars() {
        logIn("13800000001");
        // Adds plates 粤B10000 to 粤B10009 through AddCarModel, each awaited with answered, before
        // the list screen is built.
        for (int i = 0; i < 10; i++) {
            ReqCarHeadsModel car = new ReqCarHeadsModel();
            car.setBody(new ReqCarHeadsModel.ReqBody().setCarNumber("粤B1000" + i).setPhone("13800000001"));
            answered(callBack -> new AddCarModel().addCar(car, callBack));
        }
        CarManageActivity cars = Robolectric.buildActivity(CarManageActivity.class).setup().get();
        // Eleven cars exist, but the first page holds ten.
        waitFor(() -> ((RecyclerView) cars.findViewById(R.id.rcy_item)).getAdapter().getItemCount() == 10);
        return cars;
    }

    @Test
    public void aFailedLoadMoreLoadsTheSamePageAgain() {
        CarManageActivity cars = elevenCars();
        // Makes the next carItem request fail, so the first pull-up below gets an error.
        StandInServer.failNext("carItem");
        pullUp(cars.findViewById(R.id.refresh));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The failure shows only a toast; the state page stays hidden, so the ten cars stay
        // visible.
        assertEquals(View.GONE, cars.findViewById(R.id.base_state_page).getVisibility());
        pullUp(cars.findViewById(R.id.refresh));
        // The retry asks for the same second page again, which brings the eleventh car.
        waitFor(() -> ((RecyclerView) cars.findViewById(R.id.rcy_item)).getAdapter().getItemCount() == 11);
    }

    @Test
    public void anEmptyNextPageKeepsTheCarsShown() {
        CarManageActivity cars = elevenCars();
        ReqCarHeadsModel sold = new ReqCarHeadsModel();
        // Deleting car 701 leaves exactly ten cars, so the second page the pull-up asks for is
        // empty.
        sold.setBody(new ReqCarHeadsModel.ReqBody().setId("701"));
        answered(callBack -> new CMModel().deleteCar(sold, callBack));
        pullUp(cars.findViewById(R.id.refresh));
        // An empty page changes nothing on screen, so this waits a second of wall-clock time
        // before checking that the ten rows and the hidden state page are unchanged.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(10, ((RecyclerView) cars.findViewById(R.id.rcy_item)).getAdapter().getItemCount());
        assertEquals(View.GONE, cars.findViewById(R.id.base_state_page).getVisibility());
    }

    /** Opens the add/edit screen the list started, types on its plate keyboard, sets the phone, submits and hands the result back. */
    private static AddCarAcivity submitted(CarManageActivity cars, String keys, String phone) {
        // Takes the form the list started for a result off the shadow's queue, so each call
        // consumes one start.
        ShadowActivity.IntentForResult started = shadowOf(cars).getNextStartedActivityForResult();
        AddCarAcivity add = Robolectric.buildActivity(AddCarAcivity.class, started.intent).setup().get();
        type(add, keys);
        if (phone != null) {
            ((EditText) add.findViewById(R.id.et_car_tel)).setText(phone);
        }
        add.findViewById(R.id.tv_add).performClick();
        // The form finishes itself after a successful submit, so this waits for that before
        // reading its result code.
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The list gets RESULT_OK with an empty intent, which makes it reload.
        shadowOf(cars).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        return add;
    }

    /** Touches the plate field, the cursor at its end, and presses the keys of the plate keyboard ("删除" is the delete key). */
    private static void type(AddCarAcivity add, String keys) {
        EditText plate = add.findViewById(R.id.et_car_num);
        plate.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // With the cursor at the end, keys append and 删除 removes the last character.
        plate.setSelection(plate.length());
        View keyboard = add.findViewById(R.id.ln_key);
        // split("") gives one key per character, so "粤B66666" becomes 粤, B, 6, 6, 6, 6, 6. A
        // leading 删除 is pressed as one key, and the rest is then looked up as a single key, so
        // "删除8" gives 删除 then 8.
        for (String key : keys.startsWith("删除") ? new String[]{"删除", keys.substring(2)} : keys.split("")) {
            ArrayList<View> found = new ArrayList<>();
            keyboard.findViewsWithText(found, key, View.FIND_VIEWS_WITH_TEXT);
            // findViewsWithText matches text that contains the key, ignoring case, so a key whose
            // text appears on more than one keyboard view fails here, with the key as the message.
            assertEquals(key, 1, found.size());
            found.get(0).performClick();
        }
    }
}
