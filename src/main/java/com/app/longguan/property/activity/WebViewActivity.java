/*
 * Reads a WebViewBean from the launching intent and shows its URL in the layout's WebView, titled
 * with the bean's title; the back image closes the screen.
 */
package com.app.longguan.property.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.bean.commenbean.WebViewBean;

/**
 * Shows the page of the "WEBVIEW" extra under its title.
 */
public class WebViewActivity extends BaseMvpActivity {

    @Override
    protected void initView() {
        WebViewBean webViewBean = (WebViewBean) getIntent().getSerializableExtra("WEBVIEW");
        setBarTile(webViewBean.getTitle());
        setBarLeftImage(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient makes links load inside this WebView instead of being handed to
        // another app.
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
