/*
 * Binds the water-meter screen's address, usage and action views, draws a two-slice usage pie
 * chart, and starts a prepayment when the pay button is tapped. A tap shows a loading dialog and
 * asks the presenter for a payment URL. The presenter answers through onSuccessPrePay, which ends
 * the loading state and opens PayWebViewActivity on that URL, or through onFail, which ends it and
 * shows the message.
 */
package com.app.longguan.property.activity.main.water;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.longguan.property.R;
import com.app.longguan.property.activity.commen.PayWebViewActivity;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.view.PieData;
import com.app.longguan.property.base.view.PieView;
import com.app.longguan.property.bean.commenbean.WebViewBean;

import java.util.ArrayList;

public class WaterMeterActivity extends BaseMvpActivity implements WaterMeterManageContract.WaterMeterView {

    @InjectPresenter
    WaterMeterPresenter presenter;
    private TextView tvDetailAddress;
    private TextView tvAddress;
    private TextView tvHave;
    private TextView tvUsed;
    private PieView vChat;
    private TextView tvAdd;
    private TextView tvPay;

    @Override
    protected void initView() {
        tvDetailAddress = findViewById(R.id.tv_detail_address);
        tvAddress = findViewById(R.id.tv_address);
        tvHave = findViewById(R.id.tv_have);
        tvUsed = findViewById(R.id.tv_used);
        vChat = findViewById(R.id.v_chat);
        tvAdd = findViewById(R.id.tv_add);
        tvPay = findViewById(R.id.tv_pay);
        // The chart gets fixed slices of 0.6 and 0.4, which sum to 1, instead of values taken from
        // a water-info reply.
        ArrayList<PieData> piedatas = new ArrayList<PieData>();
        piedatas.add(new PieData("已用", 0.6f));
        piedatas.add(new PieData("未用", 0.4f));
        vChat.setData(piedatas);


        tvPay.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The loading dialog opens before the request so that onFail and onSuccessPrePay
                // each have a loading state to close.
                loadingDialog();
                presenter.prePay("gsbank");
            }
        });
    }

    @Override
    public void onFail(String msg) {
        LoadingFail();
        showBaseToast(msg);
    }

    @Override
    public void onSuccessPrePay(String url) {
        loadingOnSuccess();
        // The URL is wrapped in a WebViewBean with type 1 and passed to the next activity under
        // the extra key WEBVIEW_PAY.
        WebViewBean webViewBean = new WebViewBean().setUrl(url).setType(1);
        Intent intent = new Intent(mContext, PayWebViewActivity.class);
        intent.putExtra("WEBVIEW_PAY",webViewBean);
        startActivity(intent);
    }

    @Override
    public void onSucessAdd() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_water_meter;
    }
}
