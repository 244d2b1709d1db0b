package com.app.longguan.property.activity.me;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.R;
import com.app.longguan.property.activity.me.family.*;
import com.app.longguan.property.activity.me.house.*;
import com.app.longguan.property.activity.me.owner.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static com.app.longguan.property.activity.me.house.HouseJobsTest.*;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotsScratchTest extends JobTest {
    static void shot(View v, String name) throws Exception {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/i10shots/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
    static void shot(Activity a, String name) throws Exception { shot(a.getWindow().getDecorView(), name); }

    @Test
    public void shots() throws Exception {
        logIn("13800000001");
        HoseManageActivity houses = Robolectric.buildActivity(HoseManageActivity.class).setup().get();
        waitFor(() -> withText(houses.findViewById(R.id.rcy_item), "翠湖花园一期1栋1单元101") != null);
        shot(houses, "houses");
        houses.findViewById(R.id.img_ada_update).performClick();
        AddHouseAvtivity form = started(houses, AddHouseAvtivity.class);
        shot(form, "addhouse");
        form.findViewById(R.id.et_water_num).performClick();
        SelectHouseActivity doors = started(form, SelectHouseActivity.class);
        tap(doors, "1栋2单元");
        shot(doors, "doors");
        SelectEstateActivity estates = Robolectric.buildActivity(SelectEstateActivity.class).setup().get();
        tap(estates.findViewById(R.id.rcy_address), "广东省");
        shot(estates, "estates");
        FamilyManageActivity family = Robolectric.buildActivity(FamilyManageActivity.class).setup().get();
        waitFor(() -> withText(family.findViewById(R.id.rcy_item), "李娜") != null);
        shot(family, "family");
        family.findViewById(R.id.tv_add).performClick();
        waitFor(() -> family.getSupportFragmentManager().findFragmentByTag("AddressSelectDialog") != null);
        shot(family.getSupportFragmentManager().findFragmentByTag("AddressSelectDialog").getView(), "addressdialog");
        OwnerAuthListActivity owners = Robolectric.buildActivity(OwnerAuthListActivity.class).setup().get();
        waitFor(() -> withText(owners.findViewById(R.id.rcy_item), "已认证") != null);
        shot(owners, "owners");
        OwnerAuthActivity auth = Robolectric.buildActivity(OwnerAuthActivity.class).setup().get();
        waitFor(() -> !loading());
        shot(auth, "auth");
        logIn("13800000002");
        FamilyManageActivity family2 = Robolectric.buildActivity(FamilyManageActivity.class).setup().get();
        waitFor(() -> withText(family2.findViewById(R.id.rcy_item), "李娜") != null);
        family2.findViewById(R.id.img_ada_delete).performClick();
        waitFor(() -> family2.getSupportFragmentManager().findFragmentByTag("CenterCommenDialog") != null);
        shot(family2.getSupportFragmentManager().findFragmentByTag("CenterCommenDialog").getView(), "prompt");
        shot(Robolectric.buildActivity(EstateAddActivity.class).setup().get(), "estateadd");
        shot(Robolectric.buildActivity(EstatePayActivity.class).setup().get(), "estatepay");
        shot(Robolectric.buildActivity(AddFamilyActivity.class).setup().get(), "addfamily");
        shot(Robolectric.buildActivity(JoinFamilyActivity.class).setup().get(), "joinfamily");
    }
}
