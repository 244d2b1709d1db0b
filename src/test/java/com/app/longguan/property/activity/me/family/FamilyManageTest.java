/*
 * Robolectric tests of the family screen for the logged-in user's houses. familyOf builds
 * FamilyManageActivity and waits for a member row. choose switches the house through the
 * AddressSelectDialog picker. deleteIsRefused taps delete and expects the owner-verification
 * prompt leading to OwnerAuthActivity. An owner's delete succeeds and the state page replaces only
 * the list; a non-owner, or the owner in a house where he is not verified, gets the prompt.
 */
package com.app.longguan.property.activity.me.family;

import android.view.View;
import android.widget.TextView;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;
import com.app.longguan.property.activity.me.house.AddHouseModel;
import com.app.longguan.property.activity.me.house.HouseManageModel;
import com.app.longguan.property.activity.me.owner.OwnerAuthActivity;
import com.app.longguan.property.headmodel.me.ReqHouseHeadsModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.app.longguan.property.activity.me.house.HouseJobsTest.house;
import static com.app.longguan.property.activity.me.house.HouseJobsTest.later;
import static com.app.longguan.property.activity.me.house.HouseJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J39: the family of each house; only its verified owner deletes a member. */
public class FamilyManageTest extends JobTest {

    private static FamilyManageActivity familyOf(String member) {
        FamilyManageActivity family = Robolectric.buildActivity(FamilyManageActivity.class).setup().get();
        // The list is matched by text, so this returns only after the given member's name shows in
        // it.
        waitFor(() -> withText(family.findViewById(R.id.rcy_item), member) != null);
        return family;
    }

    /** Taps a member's delete: the verification prompt comes and leads to the owner verification form. */
    private static void deleteIsRefused(FamilyManageActivity family) {
        // findViewById returns the first delete button in the tree, which is the first member
        // row's.
        family.findViewById(R.id.img_ada_delete).performClick();
        // The prompt is a dialog fragment found by its tag, and it appears only after the screen
        // handles the tap, hence the wait.
        waitFor(() -> family.getSupportFragmentManager().findFragmentByTag("CenterCommenDialog") != null);
        View prompt = family.getSupportFragmentManager().findFragmentByTag("CenterCommenDialog").getView();
        assertEquals("尊敬的用户，管理家人 需要您进行业主认证后才能使用", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        prompt.findViewById(R.id.tv_submit).performClick();
        // Confirming the prompt starts OwnerAuthActivity for a result; this reads and consumes
        // that start.
        assertEquals(OwnerAuthActivity.class.getName(), shadowOf(family).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void theOwnerDeletesAMember() {
        logIn("13800000001");
        FamilyManageActivity family = familyOf("李娜");
        // The header shows the chosen house, the owner's name and, in the member row, the member's
        // phone.
        assertEquals("翠湖花园一期1栋1单元101", text(family.getWindow().getDecorView(), R.id.tv_add));
        assertEquals("张伟", text(family.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("13800000002", text(family.getWindow().getDecorView(), R.id.tv_ada_tel));

        // The owner deletes the only member, so the list empties and the state page shows.
        family.findViewById(R.id.img_ada_delete).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> family.findViewById(R.id.base_state_page).getVisibility() == View.VISIBLE);
        waitFor(() -> withText(family.findViewById(R.id.rcy_item), "李娜") == null);
        // The state page takes the list's place: the house picker and the owner row still show.
        waitFor(() -> overlap(family.findViewById(R.id.base_state_page), family.findViewById(R.id.rcy_item)));
        assertFalse(overlap(family.findViewById(R.id.base_state_page), family.findViewById(R.id.tv_add)));
        assertFalse(overlap(family.findViewById(R.id.base_state_page), family.findViewById(R.id.ln_yezhu)));
    }

    @Test
    public void aMemberWhoIsNotTheOwnerIsOfferedOwnerVerification() {
        // This user is a member, not the owner, of the same house, so the owner's name shows and
        // delete is refused.
        logIn("13800000002");
        FamilyManageActivity family = familyOf("李娜");
        assertEquals("张伟", text(family.getWindow().getDecorView(), R.id.tv_name));
        deleteIsRefused(family);
    }

    private static void choose(FamilyManageActivity family, String house) {
        // A second passes first, so tv_add takes another tap when choose is called several times
        // in one test.
        later();
        family.findViewById(R.id.tv_add).performClick();
        waitFor(() -> family.getSupportFragmentManager().findFragmentByTag("AddressSelectDialog") != null);
        tap(family.getSupportFragmentManager().findFragmentByTag("AddressSelectDialog").getView(), house);
        // The header must name the chosen house right after the tap, with no wait.
        assertEquals(house, text(family.getWindow().getDecorView(), R.id.tv_add));
    }

    @Test
    public void theOwnerOfOneHouseIsNotTheOwnerOfAnother() {
        logIn("13800000001");
        // 张伟's houses: first 翠湖花园二期A座1001 without owner, then his verified 1栋1单元101 bound again.
        answered(callBack -> new AddHouseModel().addHouse(house("13800000001", "102", "A座1001"), callBack));
        ReqHouseHeadsModel verified = new ReqHouseHeadsModel();
        verified.setBody(new ReqHouseHeadsModel.ReqBody().setId("501"));
        answered(callBack -> new HouseManageModel().deleteHouse(verified, callBack));
        answered(callBack -> new AddHouseModel().addHouse(house("13800000001", "101", "1栋1单元101"), callBack));
        FamilyManageActivity family = familyOf("张伟");
        // The list opens on the house without an owner, listing the user as a member, so the owner
        // row is hidden.
        assertEquals(View.GONE, family.findViewById(R.id.ln_yezhu).getVisibility());

        choose(family, "翠湖花园一期1栋1单元101");
        // In the re-bound house the user shows as the owner's name.
        assertEquals("张伟", text(family.getWindow().getDecorView(), R.id.tv_name));
        choose(family, "翠湖花园二期A座1001");
        // In the other house the same user is not the owner, so delete is refused there.
        deleteIsRefused(family);

        choose(family, "翠湖花园一期1栋1单元101");
        family.findViewById(R.id.img_ada_delete).performClick();
        // After the delete succeeds, the screen falls back to the remaining house, where the user
        // is listed as a member and delete is refused again.
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> withText(family.findViewById(R.id.rcy_item), "张伟") != null);
        assertEquals("翠湖花园二期A座1001", text(family.getWindow().getDecorView(), R.id.tv_add));
        deleteIsRefused(family);
    }
}
