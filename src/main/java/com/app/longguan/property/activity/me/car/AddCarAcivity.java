/*
 * Lets the user add a vehicle, or edit one passed in from CarManageActivity, by entering a plate
 * number and a phone number and sending them through AddCarPresenter. The plate field uses a
 * custom keyboard, shown inside lnKey and created the first time the field is touched. Touching
 * the phone field or pressing back hides that keyboard. On submit the two fields are checked for
 * emptiness, a loading dialog opens, and the presenter answers with onSucessAdd or onFail. Success
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.app.longguan.property.activity.me.car;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.utils.LogUtils;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.base.utils.StyleUtils;
import com.app.longguan.property.bean.me.CarManageBean;
import com.app.longguan.property.uitil.KeyboardUtil;

public class AddCarAcivity extends BaseMvpActivity implements AddCarManageContract.AddCarView {

    private EditText etCarNum;
    private TextView tvAdd;
    private EditText etCarTel;
    @InjectPresenter
    AddCarPresenter presenter;
    private KeyboardUtil keyboardUtil;
    private LinearLayout lnKey;

    @Override
    protected void initView() {
        etCarNum = findViewById(R.id.et_car_num);
        etCarTel = findViewById(R.id.et_car_tel);
        tvAdd = findViewById(R.id.tv_add);
        lnKey = findViewById(R.id.ln_key);
        setBarTile("添加车辆");
        setBarLeftImage(v->{
            finish();
        });
        StyleUtils.setStyleColor(tvAdd, LoginInfoUtils.getThemeColor());

        Intent intent = getIntent();
        // The extra is present only when a row's edit button opened this screen. The add button
        // starts the activity without it, so item is null and the fields stay blank.
        CarManageBean.DataBean.ListBean item = (CarManageBean.DataBean.ListBean) intent.getSerializableExtra(CarManageActivity.CAR_MANANGE);
        if (item!=null){
            etCarNum.setText(item.getCarNumber());
            etCarTel.setText(item.getPhone());
            // Kept for the submit call. If no item was passed, idCar stays null and is sent as
            // null.
            idCar = item.getId();
        }
        //自定义键盘
        etCarNum.setOnTouchListener((v, event) -> {
            // The KeyboardUtil is built once, bound to etCarNum, and hides the system soft input
            // only at that first touch. Later touches reuse it and just show it again.
            if (keyboardUtil == null) {
                keyboardUtil = new KeyboardUtil(this, etCarNum);
                keyboardUtil.hideSoftInputMethod(); //隐藏系统键盘
                keyboardUtil.showKeyboard();
                lnKey.setVisibility(View.VISIBLE);
            } else {
                keyboardUtil.showKeyboard();
                lnKey.setVisibility(View.VISIBLE);
            }
            // Returning false leaves the touch unconsumed, so the EditText still takes focus and
            // places the cursor.
            return false;
        });
        // Each callback only logs; the text is never changed here.
        etCarNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.error("字符变换前" + s + "-" + start + "-" + count + "-" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.error("字符变换中" + s + "--" + start + "-" + before + "-" + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.error("字符变换后afterTextChanged");
            }
        });


        tvAdd.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                String carNum = etCarNum.getText().toString();
                String carTel = etCarTel.getText().toString();
                // The plate is checked before the phone, so if both are empty only the plate toast
                // appears. Each failing check returns before the loading dialog opens.
                if (TextUtils.isEmpty(carNum)) {
                    showBaseToast("请您填写车牌号!");
                    return;
                } else if (TextUtils.isEmpty(carTel)) {
                    showBaseToast("请您填写手机号码!");
                    return;
                }
                // The dialog is closed by loadingSuccess in onSucessAdd or by LoadingFail in
                // onFail.
                loadingDialog();
                presenter.addCar(carNum, carTel,idCar);
            }
        });

        // Touching the phone field hides the custom keyboard and its container, so typing there
        // goes to the normal input. Returning false lets the touch reach the field.
        etCarTel.setOnTouchListener((v, event) -> {
            if (keyboardUtil != null && keyboardUtil.isShow()) {
                keyboardUtil.hideKeyboard();
                lnKey.setVisibility(View.GONE);
            }
            return false;
        });
    }
   /**
    * Id of the vehicle being edited, or null when adding. It is read when the submit button is
    * pressed.
    */
   String idCar;
    @Override

    public int getLayoutId() {
        return R.layout.activity_add_car;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onFail(String msg) {
        // Closes the loading dialog in its failed state and shows the error message from the
        // request.
        LoadingFail();
        showBaseToast(msg);
    }

    @Override
    public void onSucessAdd() {
        loadingSuccess();
        showBaseToast("信息提交完成!");
        // The result is set before finish so CarManageActivity receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press only hides a visible custom keyboard; a back press while it is
        // hidden, or before it was ever created, closes the screen through finish().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardUtil != null) {
                if (keyboardUtil.isShow()) {
                    keyboardUtil.hideKeyboard();
                    lnKey.setVisibility(View.GONE);
                } else {
                    finish();
                }
            } else {
                finish();
            }

        }
        return false;
    }
}
