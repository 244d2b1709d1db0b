/*
 * Opens the payment page in a WebView with JavaScript on, under a fixed title, from a WebViewBean
 * in the launching intent; the back image closes the screen.
 */
package com.app.longguan.property.activity.commen;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.bean.commenbean.WebViewBean;

/**
 * Shows the payment page whose address the prepayment returned ("WEBVIEW_PAY" extra).
 */
public class PayWebViewActivity extends BaseMvpActivity {

    @Override
    protected void initView() {
        WebViewBean webViewBean = (WebViewBean) getIntent().getSerializableExtra("WEBVIEW_PAY");
        setBarTile("缴费");
        setBarLeftImage(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        // A WebView runs no JavaScript by default, so it is turned on here, unlike in
        // WebViewActivity, which loads its pages without it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(webViewBean.getUrl());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }
}
