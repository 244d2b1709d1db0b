/*
 * Shows the about screen: a bar title with a back button, a fixed version text and, only when
 * LoginInfoUtils holds an agreement record, two link texts that open WebViewActivity. No data is
 * loaded, since initData is empty, so all of the setup happens in initView.
 */
package com.app.longguan.property.activity.me.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.longguan.property.R;
import com.app.longguan.property.activity.WebViewActivity;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.bean.commenbean.WebViewBean;

public class AboutActivity extends BaseMvpActivity {

    private TextView tvVersion;
    private TextView tvXiyi;
    private TextView tvYs;

    @Override
    protected void initView() {
        tvVersion = findViewById(R.id.tv_version);
        tvXiyi = findViewById(R.id.tv_xiyi);
        tvYs = findViewById(R.id.tv_ys);
        setBarTile("关于我的物业");
        setBarLeftImage(view -> finish());
        tvVersion.setText("1.0");

        // Without an agreement record neither text gets a listener, so tapping them does nothing.
        // The check also keeps the getAgree() calls inside the listeners from meeting a null
        // record at the time the screen is built.
        if (LoginInfoUtils.getAgree() != null) {
            //服务协议
            tvXiyi.setOnClickListener(new ViewOnClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // Type 4, the title and the URL are read again at tap time, so they reflect
                    // the record held then. The bean travels under the extra key WEBVIEW.
                    WebViewBean webViewBean = new WebViewBean()
                            .setType(4)
                            .setTitle(LoginInfoUtils.getAgree().getTitle())
                            .setUrl(LoginInfoUtils.getAgree().getUrl());
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("WEBVIEW", webViewBean);
                    mContext.startActivity(intent);
                }
            });
            //隐私政策
            tvYs.setOnClickListener(new ViewOnClickListener() {
                @Override
                public void onSingleClick(View view) {
                    WebViewBean webViewBean = new WebViewBean()
                            .setType(4)
                            .setTitle(LoginInfoUtils.getAgree().getTitle())
                            .setUrl(LoginInfoUtils.getAgree().getUrl());
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("WEBVIEW", webViewBean);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
