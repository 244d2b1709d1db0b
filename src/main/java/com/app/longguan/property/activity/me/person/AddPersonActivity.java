/*
 * Screen for adding one emergency contact. It reads a name and a phone number, checks them
 * locally, and passes them to AddPersonPresenter. On success it returns RESULT_OK to the screen
 * that started it and closes; on failure it only ends the loading dialog.
 */
package com.app.longguan.property.activity.me.person;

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

public class AddPersonActivity extends BaseMvpActivity implements AddPersonManageContract.AddPersonView{
    private EditText tvName,tvTel;
    private TextView tvSubmit;
    @InjectPresenter
    AddPersonPresenter personPresenter;
    @Override
    protected void initView() {
        tvName=findViewById(R.id.tv_name);
        tvTel=findViewById(R.id.tv_tel);
        tvSubmit=findViewById(R.id.tv_submit);
        setBarTile("新增紧急联系人");
        setBarLeftImage(view -> {finish();});
        tvSubmit.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The checks run in order and stop at the first failure. An empty name is rejected
                // before the phone is looked at, and the phone must then pass
                // RegexUtils.isMobileSimple. Only when both pass is the loading dialog shown and
                // the request sent.
                String name=tvName.getText().toString();
                String tel=tvTel.getText().toString();
                if (TextUtils.isEmpty(name))showBaseToast("请填写紧急联系人姓名!");
                else if (!RegexUtils.isMobileSimple(tel))showBaseToast("请填写正确的手机号码!");
                else {
                    loadingDialog();
                    personPresenter.addPerson(name,tel);
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_person;
    }

    @Override
    public void onFail(String msg) {
        // The error message is not shown; the loading state is only ended as failed.
        LoadingFail();
    }

    @Override
    public void onSucessAdd() {
        loadingSuccess();
        showBaseToast("添加成功!");
        // RESULT_OK tells the caller that a contact was added. EmergencyPeronActivity reloads its
        // list on any return, whatever the result code.
        setResult(RESULT_OK);
        finish();
    }
}
