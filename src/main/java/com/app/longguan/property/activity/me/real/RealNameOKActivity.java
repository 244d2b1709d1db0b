/*
 * Shows the stored real name and ID number of an already verified user, read from the saved login
 * info when the view is set up. If no login info is stored, the two text fields keep their layout
 * defaults.
 */
package com.app.longguan.property.activity.me.real;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.bean.LoginInfoBean;

/**
 * <pre>
 *          实名认证后的个人信息界面
 * <pre>
 */

public class RealNameOKActivity extends BaseMvpActivity {

    private TextView tvName, tvCard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname_ok;
    }

    @Override
    protected void initView() {
        tvName = findViewById(R.id.tv_name);
        tvCard = findViewById(R.id.tv_card);
        setBarTile("实名认证");
        setBarLeftImage(v -> finish());
        LoginInfoBean.DataBean loginInfo = LoginInfoUtils.getLoginInfo();
        // No login info means nothing is written and no error is shown.
        if (loginInfo != null) {
            tvName.setText(loginInfo.getRealName());
            tvCard.setText(loginInfo.getIdcard());
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
