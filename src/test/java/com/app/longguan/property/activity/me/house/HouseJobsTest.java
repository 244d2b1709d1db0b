/*
 * Robolectric tests of the house list, the add/edit house form and its estate and door pickers,
 * with static helpers that FamilyManageTest also uses. tap clicks by visible text and waits out
 * the loading dialog. started opens the screen just launched for a result. giveBack returns a
 * finished screen's result to its caller. house builds a binding request for AddHouseModel. The
 * tests walk region, estate, unit and door selection, check the form's validation order, and check
 * paging ten houses at a time.
 */
package com.app.longguan.property.activity.me.house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;
import com.app.longguan.property.activity.main.notice.ListGestures;
import com.app.longguan.property.headmodel.me.ReqHouseHeadsModel;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J35-J38: my houses, adding and editing one, choosing its estate and its door. */
public class HouseJobsTest extends JobTest {

    public static void tap(Activity activity, String text) {
        // Searches the whole window of the activity, dialogs excluded.
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Waits for the text to show under root, taps the view showing it (a list's row: the row), waits for the replies. */
    public static void tap(View root, String text) {
        waitFor(() -> withText(root, text) != null);
        View view = withText(root, text);
        // A list row's text view has no click listener of its own, so the climb stops at the row
        // that holds it.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Waiting until no loading dialog shows lets the next step see the reply to this tap.
        waitFor(() -> !loading());
    }

    /** Whether the screens' loading dialog shows. */
    public static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also keeps dialogs that were shown before and have since closed,
            // hence the isShowing check; the loading dialog is recognised by its text 加载中....
            if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), "加载中...") != null) {
                return true;
            }
        }
        return false;
    }

    /** Lets a second passing so that the same button takes another tap. */
    public static void later() {
        // Idles the main looper through one second of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the screen the activity has just started for a result. */
    public static <T extends Activity> T started(Activity activity, Class<T> screen) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Fails right away when another screen was started, instead of building the wrong class.
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /** Hands the result of a finished screen back to the activity that started it. */
    public static void giveBack(Activity activity, Activity finished) {
        ShadowActivity shadow = shadowOf(finished);
        // The result is read from a screen that has already finished, so its result code and
        // intent are final.
        assertEquals(true, finished.isFinishing());
        // The finished screen's own intent is the one its caller started, so it serves as the
        // request to match.
        shadowOf(activity).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        // Idling runs the caller's result handling before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A house binding to add: the compound's id and the house number. */
    public static ReqHouseHeadsModel house(String phone, String houseId, String houseNumber) {
        ReqHouseHeadsModel house = new ReqHouseHeadsModel();
        // houseId is the compound's id, for example 101 or 102, and houseNumber is the door, for
        // example A座1001.
        house.setBody(new ReqHouseHeadsModel.ReqBody().setPhone(phone).setHouseId(houseId).setHouseNumber(houseNumber));
        return house;
    }

    @Test
    public void listsTheHousesAndDeletesOne() {
        logIn("13800000001");
        HoseManageActivity houses = Robolectric.buildActivity(HoseManageActivity.class).setup().get();
        waitFor(() -> withText(houses.findViewById(R.id.rcy_item), "翠湖花园一期1栋1单元101") != null);
        assertNotNull(withText(houses.findViewById(R.id.rcy_item), "深圳市南山区翠湖路1号"));

        // Deleting the only house leaves the list empty, so the state page shows 暂无数据.
        houses.findViewById(R.id.bt_ada_delete).performClick();
        waitFor(() -> houses.findViewById(R.id.base_state_page).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", ((TextView) houses.findViewById(R.id.base_state_page)).getText().toString());
    }

    @Test
    public void addsAHouseChosenByRegionEstateUnitAndDoor() {
        logIn("13800000001");
        HoseManageActivity houses = Robolectric.buildActivity(HoseManageActivity.class).setup().get();
        houses.findViewById(R.id.tv_add).performClick();
        AddHouseAvtivity form = started(houses, AddHouseAvtivity.class);

        form.findViewById(R.id.tv_address_detail).performClick();
        SelectEstateActivity estates = started(form, SelectEstateActivity.class);
        // The estate picker goes down one level per tap: province, city, district, then estate.
        tap(estates, "广东省");
        tap(estates, "深圳市");
        tap(estates, "南山区");
        tap(estates, "翠湖花园二期");
        giveBack(form, estates);
        // Choosing the estate fills the form's address with that estate's street address.
        assertEquals("深圳市南山区翠湖路9号", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());

        form.findViewById(R.id.et_water_num).performClick();
        SelectHouseActivity doors = started(form, SelectHouseActivity.class);
        // The door picker goes down from unit to door; the form then shows them joined, as A座1002.
        tap(doors, "A座");
        tap(doors, "1002");
        giveBack(form, doors);
        assertEquals("A座1002", ((TextView) form.findViewById(R.id.et_water_num)).getText().toString());

        ((EditText) form.findViewById(R.id.et_tel)).setText("13900000001");
        form.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> "添加完成".equals(ShadowToast.getTextOfLatestToast()));
        // The form is finished by hand so that giveBack, which requires a finished screen, can
        // return its result.
        form.finish();
        giveBack(houses, form);
        // The reloaded list shows the new house next to the original.
        waitFor(() -> withText(houses.findViewById(R.id.rcy_item), "翠湖花园二期A座1002") != null);
        assertNotNull(withText(houses.findViewById(R.id.rcy_item), "翠湖花园一期1栋1单元101"));
    }

    @Test
    public void editsAHouseToAUnitWithoutDoors() {
        logIn("13800000001");
        HoseManageActivity houses = Robolectric.buildActivity(HoseManageActivity.class).setup().get();
        waitFor(() -> withText(houses.findViewById(R.id.rcy_item), "翠湖花园一期1栋1单元101") != null);
        houses.findViewById(R.id.img_ada_update).performClick();
        AddHouseAvtivity form = started(houses, AddHouseAvtivity.class);
        // The edit form opens filled with the house's phone.
        assertEquals("13800000001", ((TextView) form.findViewById(R.id.et_tel)).getText().toString());

        form.findViewById(R.id.et_water_num).performClick();
        SelectHouseActivity doors = started(form, SelectHouseActivity.class);
        // 临街商铺 is a unit without doors, so one tap completes the choice.
        tap(doors, "临街商铺");
        giveBack(form, doors);
        form.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> "添加完成".equals(ShadowToast.getTextOfLatestToast()));
        form.finish();
        giveBack(houses, form);
        waitFor(() -> withText(houses.findViewById(R.id.rcy_item), "翠湖花园一期临街商铺") != null);
        // The edit replaces the original binding rather than adding one.
        assertNull(withText(houses.findViewById(R.id.rcy_item), "翠湖花园一期1栋1单元101"));
    }

    @Test
    public void addingAHouseAsksForAPhoneAnEstateAndADoor() {
        logIn("13800000001");
        AddHouseAvtivity form = Robolectric.buildActivity(AddHouseAvtivity.class).setup().get();
        form.findViewById(R.id.et_water_num).performClick();
        // The door picker refuses to open until an estate is chosen.
        assertEquals("请您先选择小区！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_tel)).setText("1390000000");
        form.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入正确的手机号码!", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_tel)).setText("13900000001");
        // A second passes so tv_ok takes another tap.
        later();
        form.findViewById(R.id.tv_ok).performClick();
        assertEquals("请选择小区!", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.tv_address_detail).performClick();
        // The picker's result is handed back directly, with the ADDRESS extra set to the value
        // locate returns, without building the picker.
        Intent chosen = new Intent().putExtra("ADDRESS", locate());
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, chosen);
        later();
        form.findViewById(R.id.tv_ok).performClick();
        assertEquals("请选择您的门牌号!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goingBackToARegionShowsItsLevelAgain() {
        logIn("13800000001");
        SelectEstateActivity estates = Robolectric.buildActivity(SelectEstateActivity.class).setup().get();
        View regions = estates.findViewById(R.id.rcy_address);
        tap(regions, "广东省");
        tap(regions, "深圳市");
        // Tapping 广东省 in the breadcrumb list returns to the province level, so 北京市 is tapped
        // twice: as the province, then as the city.
        tap(estates.findViewById(R.id.rcy_title), "广东省");
        tap(regions, "北京市");
        tap(regions, "北京市");
        tap(regions, "朝阳区");
        // The district has no estates, so the state page shows, and the detail list must stay
        // visible.
        waitFor(() -> estates.findViewById(R.id.base_state_page).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, estates.findViewById(R.id.rcy_detail).getVisibility());
    }

    @Test
    public void goingBackToTheUnitsShowsThoseOfTheSameEstate() {
        logIn("13800000001");
        locate();
        // NUM carries compound 102, whose units the picker lists.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectHouseActivity.class).putExtra("NUM", "102");
        SelectHouseActivity doors = Robolectric.buildActivity(SelectHouseActivity.class, intent).setup().get();
        tap(doors, "A座");
        // Tapping the 楼栋单元 breadcrumb goes back to the units of the same compound, so B座 shows and
        // 1栋1单元, a unit of compound 101, does not.
        tap(doors, "楼栋单元");
        waitFor(() -> withText(doors.findViewById(R.id.rcy_address), "B座") != null);
        assertNull(withText(doors.findViewById(R.id.rcy_address), "1栋1单元"));
    }

    /** Pulls the end of the screen's list up, as a finger does to load more. */
    private static void pullUp(Activity activity) {
        // Returns only after the loading dialog has gone.
        ListGestures.pullUp(activity.findViewById(R.id.refresh));
        waitFor(() -> !loading());
    }

    @Test
    public void theHousesComeTenAPage() {
        logIn("13800000001");
        // Ten more doors join the existing one, making eleven houses.
        for (String door : new String[]{"1栋1单元102", "1栋1单元201", "1栋1单元202", "1栋1单元301", "1栋1单元302",
                "1栋2单元101", "1栋2单元102", "1栋2单元201", "1栋2单元202", "2栋1单元101"}) {
            answered(callBack -> new AddHouseModel().addHouse(house("13800000001", "101", door), callBack));
        }
        HoseManageActivity houses = Robolectric.buildActivity(HoseManageActivity.class).setup().get();
        RecyclerView list = houses.findViewById(R.id.rcy_item);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        pullUp(houses);
        // The second page holds the one remaining house, the original 1栋1单元101.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertNotNull(withText(list, "翠湖花园一期1栋1单元101"));
        pullUp(houses);
        // The third pull gets an empty page; after a one-second wall-clock wait the list must
        // still hold eleven rows, with the state page hidden.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(View.GONE, houses.findViewById(R.id.base_state_page).getVisibility());
    }
}
