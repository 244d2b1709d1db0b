/*
 * Changes the bound phone number. Get-code first checks the typed number's format, then shows the
 * loading dialog and asks the presenter to send a code. Submit sends the code and number for
 * checking. Success returns RESULT_OK to the caller and closes the screen; any failure ends the
 * loading and shows the message.
 */
package com.app.longguan.property.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.longguan.property.Constants;
import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.utils.RegexUtils;
import com.app.longguan.property.bean.LoginInfoBean;

/**
 * Changes the bound phone: an SMS code is sent to the new number, and checking it with scene
 * "bindtel" binds that number to the logged-in user.
 */
public class AlertPhoneActivity extends BaseMvpActivity implements BindManagerContract.BindVerfiView {
    private EditText edtTel, edtCode;
    private TextView tvGetCode, tvSubmit;
    @InjectPresenter
    BindPresenter presenter;

    @Override
    protected void initView() {
        setBarTile("修改手机号");
        setBarLeftImage(v -> finish());
        edtTel = findViewById(R.id.edt_tel);
        edtCode = findViewById(R.id.edt_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvSubmit = findViewById(R.id.tv_submit);
        // The current number is shown as the hint of the new one.
        edtTel.setHint(getIntent().getStringExtra("phone"));
        tvGetCode.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                String tel = edtTel.getText().toString();
                if (RegexUtils.isMobileSimple(tel)) {
                    loadingDialog();
                    presenter.sendMessage("randomCode", tel, "bindtel", Constants.MESSAGE_LENGTH);
                } else {
                    showBaseToast("请输入正确的手机号码!");
                }
            }
        });
        tvSubmit.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                loadingDialog();
                // Submit does no format check of its own: an empty code or number goes to the
                // presenter as typed, and a rejection comes back through onFailed.
                presenter.messageVerfy(edtCode.getText().toString(), edtTel.getText().toString(), "bindtel");
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alert_phone;
    }

    @Override
    public void sendMessageSuccess(String code) {
        loadingOnSuccess();
        // The code from the send reply is filled in, so the user can submit without typing it.
        edtCode.setText(code);
    }

    @Override
    public void onFailed(String message) {
        LoadingFail();
        showBaseToast(message);
    }

    @Override
    public void loginSuccess(LoginInfoBean data) {
    }

    @Override
    public void onSeccussMessageVerfy() {
        loadingOnSuccess();
        showBaseToast("修改成功!");
        // RESULT_OK tells the opening screen that the number changed.
        setResult(RESULT_OK);
        finish();
    }
}
