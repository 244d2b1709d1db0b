/*
 * Owner verification form. On start it asks the presenter for the user's houses, preselects the
 * first one and lets the user pick another from an AddressSelectDialog. Picking a house sets both
 * the address text and houseId, and the two go together into the submit request. Submit checks
 * five fields in order, stops with a toast at the first empty one, then calls addAuth behind a
 * loading dialog. The presenter answers through onSuccessItem, onSucessAuth or onFail, and a
 * successful submit returns RESULT_OK to the caller and closes the form.
 */
package com.app.longguan.property.activity.me.owner;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.R;
import com.app.longguan.property.base.BaseRcyAdapter;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.dialog.DialogCallBack;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.bean.LoginInfoBean;
import com.app.longguan.property.bean.me.OwnerHouseBean;
import com.app.longguan.property.dialog.AddressSelectDialog;

import java.util.ArrayList;

public class OwnerAuthActivity extends BaseMvpActivity implements OwnerAuthManageContract.OwnerAuthView {
    private TextView tvAddress;
    private EditText etSqName;
    private EditText etCqName;
    private EditText etCqNum;
    private TextView tvTel;
    /**
     * Houses from the last onSuccessItem, null until that reply arrives. The dialog list is filled
     * from it, and row clicks read from it by position.
     */
    ArrayList<OwnerHouseBean.DataBean> dataBeans;
    private TextView tvSubmit;
    @InjectPresenter
    OwnerAuthPresenter presenter;

    /**
     * Id of the chosen house. It stays null if no house was loaded or picked, and it is sent as it
     * stands with the submit, because validation checks only the address text.
     */
    String houseId;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog();
        // The reply arrives in onSuccessItem or onFail, and both of these close this loading
        // dialog.
        presenter.familyItem();
    }

    @Override
    protected void initView() {
        tvAddress = findViewById(R.id.tv_address);
        etSqName = findViewById(R.id.et_sq_name);
        etCqName = findViewById(R.id.et_cq_name);
        etCqNum = findViewById(R.id.et_cq_num);
        tvTel = findViewById(R.id.tv_tel);
        tvSubmit = findViewById(R.id.tv_submit);

        setBarTile("业主认证");
        setBarLeftImage(v -> finish());
        // The phone field is filled from stored login info. With no login info, or no bound phone,
        // it stays empty and submit stops at the phone check.
        LoginInfoBean.DataBean loginInfo = LoginInfoUtils.getLoginInfo();
        if(loginInfo!=null){
            tvTel.setText(loginInfo.getBindTel());
        }


        tvAddress.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                //弹出选择房源的dialog
                initDialog();
            }
        });

        tvSubmit.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                String address = tvAddress.getText().toString();
                String sqName = etSqName.getText().toString();
                String cqName = etCqName.getText().toString();
                String cqNumer = etCqNum.getText().toString();
                String tel = tvTel.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    showBaseToast("请选择房屋地址！");
                    return;
                }
                if (TextUtils.isEmpty(sqName)) {
                    showBaseToast("请填写申请人姓名！");
                    return;
                }
                if (TextUtils.isEmpty(cqName)) {
                    showBaseToast("请填写产权人姓名！");
                    return;
                }
                if (TextUtils.isEmpty(cqNumer)) {
                    showBaseToast("请输入产权人的证件号码！");
                    return;
                }
                if (TextUtils.isEmpty(tel)) {
                    showBaseToast("请绑定手机号码!");
                    return;
                }
                loadingDialog();
                // Arguments follow the contract's order rather than the form's: applicant name,
                // owner name, phone, ID number, address, house id.
                presenter.addAuth(sqName,cqName,tel,cqNumer,address,houseId);
            }
        });
    }
    /**
     * Kept as a field so that a row click inside dialogRcy can dismiss the dialog that shows the
     * row.
     */
    AddressSelectDialog dialog;
    private void initDialog() {
        // A new dialog is built on each tap, and its list is rebuilt from dataBeans when the
        // initView callback runs.
        dialog = AddressSelectDialog.newInstance();
        dialog.setmCallBak(new DialogCallBack() {
            @Override
            public void initView(View view) {
                dialogRcy(view.findViewById(R.id.rcy_item));
            }

            @Override
            public void initDialogData() {

            }
        });
        // The cast needs mContext to be a FragmentActivity.
        dialog.show(((FragmentActivity) mContext));
    }

    private BaseRcyAdapter dialogAdapter;

    private void dialogRcy(RecyclerView rcyItem) {
        rcyItem.setLayoutManager(new LinearLayoutManager(mContext));
        dialogAdapter = new BaseRcyAdapter(null, R.layout.adapter_dilog_address) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {
                OwnerHouseBean.DataBean dataBean = (OwnerHouseBean.DataBean) dialogAdapter.getmData().get(position);
                // The label joins name and number with no separator; for example, name "Block A"
                // and number "101" give "Block A101". The same text is written to tvAddress when
                // the row is picked.
                holder.setText(R.id.tv_ada_name, dataBean.getHouseName()+dataBean.getHouseNumber());
                holder.itemView.setOnClickListener(new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Reads dataBeans at the row's position. This is the same list passed to
                        // setmData below, so the picked label and houseId match the row that was
                        // tapped.
                        tvAddress.setText(dataBeans.get(position).getHouseName()+dataBeans.get(position).getHouseNumber());
                        houseId=dataBeans.get(position).getId();
                        dialog.dismiss();
                    }
                });
            }
        };
        rcyItem.setAdapter(dialogAdapter);
        // The data is set after the adapter is attached. If the houses have not loaded yet,
        // dataBeans is still null at this point.
        dialogAdapter.setmData(dataBeans);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_owner_auth;
    }

    @Override
    public void onFail(String msg) {
        LoadingFail(msg);
        showBaseToast(msg);
    }

    @Override
    public void onSucessAuth() {
        loadingOnSuccess();
        showBaseToast("提交成功!");
        // The form closes with its result; the list screen refreshes in onActivityResult.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSuccessItem(OwnerHouseBean bean) {
        loadingOnSuccess();
        dataBeans= bean.getData();
        // With a null or empty list nothing is preselected, and the address text and houseId keep
        // their current values.
        if(dataBeans!=null&&dataBeans.size()>0){
            tvAddress.setText(dataBeans.get(0).getHouseName()+dataBeans.get(0).getHouseNumber());
            houseId=dataBeans.get(0).getId();
        }
    }
}
