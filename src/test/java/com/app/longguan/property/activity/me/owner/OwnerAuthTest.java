/*
 * Tests for the owner verification list and its application form, driven through the real screens
 * and models. Different phone numbers give accounts with different data: 13800000001 has one
 * verification, 13800000003 has none and a house to apply for, and 13800000009 has no house.
 * Helpers from HouseJobsTest start screens, tap rows by text and pass results back, and submitSays
 * checks which validation toast one submit produces. A failure flag on the server for "ownerList"
 * checks that a failed load-more does not move on to the next page.
 */
package com.app.longguan.property.activity.me.owner;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;
import com.app.longguan.property.activity.me.house.AddHouseModel;
import com.app.longguan.property.base.utils.CacheUtils;
import com.app.longguan.property.bean.me.OwnerHouseBean;
import com.app.longguan.property.headmodel.me.ReqFamilyHeadsModel;
import com.app.longguan.property.headmodel.me.ReqOwnerAuthHeadsModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static com.app.longguan.property.activity.main.notice.ListGestures.pullUp;
import static com.app.longguan.property.activity.me.house.HouseJobsTest.giveBack;
import static com.app.longguan.property.activity.me.house.HouseJobsTest.house;
import static com.app.longguan.property.activity.me.house.HouseJobsTest.later;
import static com.app.longguan.property.activity.me.house.HouseJobsTest.loading;
import static com.app.longguan.property.activity.me.house.HouseJobsTest.started;
import static com.app.longguan.property.activity.me.house.HouseJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J47, J48: the owner verifications, and applying for one. */
public class OwnerAuthTest extends JobTest {

    /**
     * The toast is read right after the click with no wait, so each validation message has to be
     * shown during the click itself.
     */
    private static void submitSays(OwnerAuthActivity form, String message) {
        later();
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsTheVerificationsAndDeletesOne() {
        logIn("13800000001");
        OwnerAuthListActivity list = Robolectric.buildActivity(OwnerAuthListActivity.class).setup().get();
        View rows = list.findViewById(R.id.rcy_item);
        // The list loads asynchronously, so the test polls until a row with this address appears
        // before reading the other fields.
        waitFor(() -> withText(rows, "翠湖花园一期1栋1单元101") != null);
        assertEquals("已认证", text(rows, R.id.img_ada_state));
        // The time is shown after a label and two spaces, in the format year-month-day
        // hour:minute.
        assertEquals("认证时间  2024-03-01 10:20", text(rows, R.id.tv_ada_time));

        // findViewById on the activity finds the first row's delete button. After the only
        // verification is deleted, the list is empty and the empty state page shows.
        list.findViewById(R.id.bt_ada_delete).performClick();
        waitFor(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> list.findViewById(R.id.base_state_page).getVisibility() == View.VISIBLE);
    }

    @Test
    public void appliesForAHouseWhichThenShowsUnderReview() {
        logIn("13800000003");
        OwnerAuthListActivity list = Robolectric.buildActivity(OwnerAuthListActivity.class).setup().get();
        // 13800000003 has no verifications yet, so the empty state page shows first.
        waitFor(() -> list.findViewById(R.id.base_state_page).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.tv_auth).performClick();
        OwnerAuthActivity form = started(list, OwnerAuthActivity.class);
        // The address is filled in from the account's houses after loading, and the phone comes
        // from the login account.
        waitFor(() -> text(form.getWindow().getDecorView(), R.id.tv_address).length() > 0);
        assertEquals("13800000003", text(form.getWindow().getDecorView(), R.id.tv_tel));
        form.findViewById(R.id.tv_address).performClick();
        // The address picker is a dialog fragment looked up by its tag, and a choice is made by
        // tapping its row text.
        waitFor(() -> form.getSupportFragmentManager().findFragmentByTag("AddressSelectDialog") != null);
        tap(form.getSupportFragmentManager().findFragmentByTag("AddressSelectDialog").getView(), "阳光小区3栋501");

        ((EditText) form.findViewById(R.id.et_sq_name)).setText("王强");
        ((EditText) form.findViewById(R.id.et_cq_name)).setText("王强");
        ((EditText) form.findViewById(R.id.et_cq_num)).setText("粤(2020)深圳市不动产权第0054321号");
        form.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "提交成功!".equals(ShadowToast.getTextOfLatestToast()));
        form.finish();
        // The form is finished first, so that giveBack hands its result to the list, which then
        // loads again and shows the new application.
        giveBack(list, form);
        View rows = list.findViewById(R.id.rcy_item);
        waitFor(() -> withText(rows, "阳光小区3栋501") != null);
        assertEquals("审核中", text(rows, R.id.img_ada_state));
        // A row shows the applicant's name and the certificate number joined by " | ".
        assertNotNull(withText(rows, "王强 | 粤(2020)深圳市不动产权第0054321号"));
    }

    @Test
    public void aFailedLoadMoreLoadsTheSamePageAgain() {
        logIn("13800000001");
        for (String door : new String[]{"1栋1单元102", "1栋1单元201", "1栋1单元202", "1栋1单元301", "1栋1单元302",
                "1栋2单元101", "1栋2单元102", "1栋2单元201", "1栋2单元202", "2栋1单元101"}) {
            // Ten houses are added through the model, without the UI, so the account has enough
            // verifications to fill more than one page.
            answered(callBack -> new AddHouseModel().addHouse(house("13800000001", "101", door), callBack));
        }
        // Each of the account's houses, except the one with id "501", gets an application.
        OwnerHouseBean houses = answered(callBack -> new OwnerAuthModel().familyItem(new ReqFamilyHeadsModel(), callBack));
        for (OwnerHouseBean.DataBean house : houses.getData()) {
            if ("501".equals(house.getId())) {
                continue;
            }
            ReqOwnerAuthHeadsModel application = new ReqOwnerAuthHeadsModel();
            application.setBody(new ReqOwnerAuthHeadsModel.ReqBody().setBindId(house.getId()).setUserName("张伟")
                    .setPropertyName("张伟").setPropertyPhone("13800000001").setCertificateNo("粤(2019)深圳市不动产权第0012345号"));
            answered(callBack -> new OwnerAuthModel().addAuth(application, callBack));
        }
        OwnerAuthListActivity list = Robolectric.buildActivity(OwnerAuthListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcy_item);
        // The first page holds 10 rows, so there are more rows to load with a pull-up.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // Only the next "ownerList" call fails; the toast shows that the failure was reached.
        StandInServer.failNext("ownerList");
        pullUp(list.findViewById(R.id.refresh));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        pullUp(list.findViewById(R.id.refresh));
        // The second pull-up asks for the same page again and brings the one remaining row, which
        // makes 11. If the failed call had already moved the page number on, the next page would
        // be empty and the count would stay at 10.
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
    }

    @Test
    public void theFormChecksEachField() {
        logIn("13800000009");
        // With no house the form has no address to fill in, so after loading ends, the first check
        // stops on the address.
        OwnerAuthActivity homeless = Robolectric.buildActivity(OwnerAuthActivity.class).setup().get();
        waitFor(() -> !loading());
        submitSays(homeless, "请选择房屋地址！");

        logIn("13800000003");
        // Removing the cached login info leaves the form with no phone number, so after every
        // other field is filled the last check is the phone.
        CacheUtils.newInstance().remove("LOGIN_INFO");
        OwnerAuthActivity form = Robolectric.buildActivity(OwnerAuthActivity.class).setup().get();
        waitFor(() -> text(form.getWindow().getDecorView(), R.id.tv_address).length() > 0);
        // The checks run in a fixed order (address, applicant name, owner name, certificate
        // number, phone), and filling each field brings up the next message.
        submitSays(form, "请填写申请人姓名！");
        ((EditText) form.findViewById(R.id.et_sq_name)).setText("王强");
        submitSays(form, "请填写产权人姓名！");
        ((EditText) form.findViewById(R.id.et_cq_name)).setText("王强");
        submitSays(form, "请输入产权人的证件号码！");
        ((EditText) form.findViewById(R.id.et_cq_num)).setText("粤(2020)深圳市不动产权第0054321号");
        submitSays(form, "请绑定手机号码!");
    }
}
