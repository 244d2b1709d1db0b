/*
 * A form for adding or editing a house: the user picks an estate, then a house number, enters a
 * mobile number, and submits. The form state lives in string fields. They are filled from the
 * HOUSERINFO extra when editing, and from the results of SelectEstateActivity and
 * SelectHouseActivity, which onActivityResult copies into the fields and views. Submitting checks
 * the phone, then the estate, then the house number, and only then has the presenter send all
 * fields. onSucessAdd sets RESULT_OK and finishes only when the ESTATE extra is "estate".
 */
package com.app.longguan.property.activity.me.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.utils.RegexUtils;
import com.app.longguan.property.bean.me.HouseManageBean;
import com.app.longguan.property.bean.me.SelectHouseBean;
import com.app.longguan.property.bean.mian.EstateBean;

public class AddHouseAvtivity extends BaseMvpActivity implements AddHouseManageContract.AddHouseView {
    /**
     * These request codes let onActivityResult tell which picker answered.
     */
    private static int SELECT_ADDRESS = 101;// 小区
    private static int SELECT_HOUSE = 102;// 房屋
    private TextView tvAddressSelect;
    private TextView tvAddressDetail;
    private TextView tvAddress;
    /**
     * Shows the chosen house number and opens the house picker when tapped. It is a TextView, so
     * the user does not type into it.
     */
    private TextView etWaterNum;
    private EditText etTel;
    private TextView tvOk;
    @InjectPresenter
    AddHousePresenter presenter;
    /**
     * Form state that the submit button sends. houseName serves as the "estate chosen" check for
     * both the house picker and submit. id is set only from HOUSERINFO and stays null otherwise.
     */
    String estateId, estateName, houseNumber, houseAddress, houseId, houseName, id, chose;
    EstateBean.DataBean mAddressBean;
    SelectHouseBean.DataBean.ListBean mHouseOneBean;
    SelectHouseBean.DataBean.ListBean.NumListBean mHouseTwo;
    HouseManageBean.DataBean.ListBeanX houseBean;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // In edit mode the caller passes HOUSERINFO, and the fields and views are prefilled from
        // it; without it every field starts null. The views must already be bound by initView when
        // this runs.
        houseBean = (HouseManageBean.DataBean.ListBeanX) getIntent().getSerializableExtra("HOUSERINFO");
        if (houseBean != null) {
            estateId = houseBean.getEstateId();
            estateName = houseBean.getEstateName();
            houseNumber = houseBean.getHouseNumber();
            houseAddress = houseBean.getHouseAddress();
            houseId = houseBean.getHouseId();
            houseName = houseBean.getHouseName();
            id = houseBean.getId();

            tvAddressDetail.setText(houseName);
            tvAddress.setText(houseAddress);
            etWaterNum.setText(houseNumber);
            etTel.setText(houseBean.getPhone());
        }
    }

    @Override
    protected void initView() {

        tvAddressSelect = findViewById(R.id.tv_address_select);
        tvAddressDetail = findViewById(R.id.tv_address_detail);
        tvAddress = findViewById(R.id.tv_address);
        etWaterNum = findViewById(R.id.et_water_num);
        etTel = findViewById(R.id.et_tel);
        tvOk = findViewById(R.id.tv_ok);

        // chose is read only in onSucessAdd, to decide whether to finish after a successful save.
        chose = getIntent().getStringExtra(com.app.longguan.property.activity.main.address.SelectHouseActivity.ESTATE);// 关键字判断是否直接去小区
        setBarTile("添加房屋");
        setBarLeftImage(v -> finish());

        // 选择小区
        tvAddressDetail.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(mContext, SelectEstateActivity.class);
                startActivityForResult(intent, SELECT_ADDRESS);
            }
        });
        // 选择门牌号
        etWaterNum.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                // houseName, not houseId, decides whether an estate has been chosen. houseId goes
                // to the picker as the NUM extra.
                if (!TextUtils.isEmpty(houseName)) {
                    Intent intent = new Intent(mContext, SelectHouseActivity.class);
                    intent.putExtra("NUM", houseId);
                    startActivityForResult(intent, SELECT_HOUSE);
                } else {
                    showBaseToast("请您先选择小区！");
                }

            }
        });
        // 完成
        tvOk.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                String phone = etTel.getText().toString();
                // Example: if the phone fails isMobileExact, only the phone message shows, even
                // when the estate and house number are also empty. The other two checks run only
                // for a valid phone.
                if (RegexUtils.isMobileExact(phone)) {
                    if (TextUtils.isEmpty(houseName)) {
                        showBaseToast("请选择小区!");
                        return;
                    }
                    if (TextUtils.isEmpty(houseNumber)) {
                        showBaseToast("请选择您的门牌号!");
                        return;
                    }

                    loadingDialog();
                    presenter.addHouse(id, phone, estateId, estateName, houseNumber, houseAddress, houseId, houseName);
                } else {
                    showBaseToast("请输入正确的手机号码!");
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_house;
    }

    @Override
    public void onFail(String msg) {
        LoadingFail();

        showBaseToast(msg);
    }

    @Override
    public void onSucessAdd() {
        loadingOnSuccess();
        showBaseToast("添加完成");
        // 回调数据刷新数据，考虑直接去小区的情况
        setResult(RESULT_OK);
        // Only the exact string "estate" closes the screen; a null or any other value keeps the
        // form open after saving.
        if (chose != null) {
            if ("estate".equals(chose)) {
                finish();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK answers are told apart by request code: the estate picker returns ADDRESS and
        // the house picker returns HOUSE_ONE.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_ADDRESS) {
                // Picking another estate drops the house number, which belongs to the one before.
                mAddressBean = (EstateBean.DataBean) data.getSerializableExtra("ADDRESS");
                if (mAddressBean != null) {
                    estateId = mAddressBean.getEstateId();
                    estateName = mAddressBean.getEstateName();
                    houseName = mAddressBean.getHouseName();
                    houseAddress = mAddressBean.getHouseAddress();
                    // houseId still holds the previous pick here, so it must be compared before it
                    // is overwritten below. Example: on a new form houseId is null, so
                    // TextUtils.equals returns false and the already empty number is cleared
                    // again.
                    if (!TextUtils.equals(houseId, mAddressBean.getId())) {
                        houseNumber = null;
                        etWaterNum.setText("");
                    }
                    houseId = mAddressBean.getId();

                    tvAddressDetail.setText(mAddressBean.getHouseName());
                    tvAddress.setText(mAddressBean.getHouseAddress());
                }
            } else if (requestCode == SELECT_HOUSE) {
                mHouseOneBean = (SelectHouseBean.DataBean.ListBean) data.getSerializableExtra("HOUSE_ONE");
                if (mHouseOneBean != null) {
                    // The value of getBiudUnit() becomes both houseNumber and the shown text.
                    houseNumber = mHouseOneBean.getBiudUnit();

                    etWaterNum.setText(mHouseOneBean.getBiudUnit());
                }
            }
        } else if (resultCode == 1) {

            mHouseTwo = (SelectHouseBean.DataBean.ListBean.NumListBean) data.getSerializableExtra("HOUSE_TWO");

            if (mHouseTwo != null) {
                houseNumber = mHouseTwo.getFloorNumber();

                etWaterNum.setText(mHouseTwo.getFloorNumber());
            }
        }
    }
}
