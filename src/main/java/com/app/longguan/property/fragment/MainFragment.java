/*
 * Runs the home page. lazyLoadData opens a loading state, asks the presenter for the
 * "HomePageData" list, subscribes to login and estate events, and requests a GPS fix whose
 * coordinates go to presenter.location. The presenter answers through the MainView callbacks:
 * onSuccessMain fills the list adapter, and onSuccessLoaction caches the estate and updates the
 * address header. Those callbacks use tvAddress and mulityAdapter, which are created in initViews,
 * so initViews must have run before any reply arrives. The pay button calls the API client
 * directly instead of going through the presenter and passes the returned data to
 * AliPayUtils.payV2.
 */
package com.app.longguan.property.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.Constants;
import com.app.longguan.property.R;
import com.app.longguan.property.activity.commen.ScanActivity;
import com.app.longguan.property.activity.main.address.SelectHouseActivity;
import com.app.longguan.property.activity.main.car.TemCarActivity;
import com.app.longguan.property.apply.AliPayUtils;
import com.app.longguan.property.base.basemvp.BaseMVPFragment;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.bus.LiveDataBus;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.utils.BarUtils;
import com.app.longguan.property.base.utils.CacheUtils;
import com.app.longguan.property.base.utils.LogUtils;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.bean.AddressBean;
import com.app.longguan.property.bean.commenbean.RefarmtStringBean;
import com.app.longguan.property.bean.mian.EstateBean;
import com.app.longguan.property.bean.mian.MainShowBean;
import com.app.longguan.property.fragment.main.MainManageContract;
import com.app.longguan.property.fragment.main.MainPresenter;
import com.app.longguan.property.fragment.main.MulityAdapter;
import com.app.longguan.property.headmodel.ReqPayModel;
import com.app.longguan.property.listener.AliAuthCallBack;
import com.app.longguan.property.map.MapLocationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MainFragment extends BaseMVPFragment implements MainManageContract.MainView {

    /**
     * Injected through the InjectPresenter annotation and used for the home page list request and
     * the location-based estate lookup.
     */
    @InjectPresenter
    MainPresenter presenter;

    private RelativeLayout rlTitle;
    private LinearLayout lnAddress;
    private ImageView imgAddress;
    private TextView tvAddress;
    private ImageView imgRightScan;
    private RecyclerView rcyPage;
    private TextView pay;
    private TextView login;
    /**
     * Holds the latest latitude, longitude and city from the location callbacks. Before the first
     * location fix it is a blank AddressBean, and that blank bean is what house selection
     * receives.
     */
    private AddressBean mAddressBean = new AddressBean();
    private LinearLayout lnCar;
    private TextView tvCar;
    private MulityAdapter mulityAdapter;

    public static MainFragment newInstance(){
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoadData() {
        // This loading state is closed by loadingOnSuccess in onSuccessMain or by loadingFail in
        // onFailShow.
        loadingDialog();
        presenter.mainShowPage("HomePageData");

        // The observer is bound to this fragment's lifecycle. Each "login" event fetches the
        // location again, so the estate lookup runs again after a login.
        LiveDataBus.get().with("login", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String event) {
                if ("login".equals(event)) {
                    MapLocationUtils.getLocation((latitude, longitude, city) -> {
                        mAddressBean.setLatitude(latitude + "").setLongitude(longitude + "").setCity(city);
                        // The presenter takes longitude before latitude, and both are passed as
                        // strings, e.g. 120.1 and 30.2 become "120.1" and "30.2".
                        presenter.location("" + longitude, "" + latitude);
                    });
                }
            }
        });

        // On an "estate" event only the header text is refreshed, from login info, and no server
        // request is made.
        LiveDataBus.get().with(Constants.ESTATE_STATE, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String event) {
                if ("estate".equals(event)) {
                    tvAddress.setText(LoginInfoUtils.getHouseName());
                }
            }
        });
        // Initial location request. Its lambda matches the login observer's lambda, so a change to
        // one should be mirrored in the other.
        MapLocationUtils.getLocation((latitude, longitude, city) -> {
            mAddressBean.setLatitude(latitude + "").setLongitude(longitude + "").setCity(city);
            presenter.location("" + longitude, "" + latitude);
        });
    }

    @Override
    public void initViews(View view) {
        rlTitle = view.findViewById(R.id.rl_title);
        lnAddress = view.findViewById(R.id.ln_address);
        imgAddress = view.findViewById(R.id.img_address);
        tvAddress = view.findViewById(R.id.tv_address);
        imgRightScan = view.findViewById(R.id.img_right_scan);
        rcyPage = view.findViewById(R.id.rcy_page);
        pay = view.findViewById(R.id.pay);
        login = view.findViewById(R.id.login);
        lnCar = view.findViewById(R.id.ln_car);
        tvCar = view.findViewById(R.id.tv_car);

        //适配刘海屏
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
        // The cast on the line above needs rl_title's parent in fragment_main to be a
        // RelativeLayout, or it throws ClassCastException.
        layoutParams.setMargins(0,BarUtils.getStatusBarHeight(),0,0);
        rlTitle.setLayoutParams(layoutParams);

        // Must run before any onSuccessMain reply, because that callback dereferences
        // mulityAdapter.
        initPageRcy();
        imgRightScan.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(mContext, ScanActivity.class));
            }
        });
        pay.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Builds a signed "alipay" request whose serial number is the current millisecond
                // clock written as a decimal string.
                ReqPayModel reqPayModel = new ReqPayModel();
                reqPayModel.setSign().setBody(new ReqPayModel.ReqBody().
                        setPayType("alipay").setSerialNo(System.currentTimeMillis() + ""));
                // The request runs on the io scheduler and its callbacks run on the main thread,
                // which is why onSuccess and onError can start the payment UI and show toasts.
                ImpRetrofitClient.newInstance(1).mApiManager.aliPay(reqPayModel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<RefarmtStringBean>() {
                            @Override
                            public void onSuccess(RefarmtStringBean content) {
                                // The response data string is logged and then handed unchanged to
                                // payV2 as the payment order.
                                LogUtils.error(content.getData());
                                new AliPayUtils(new AliAuthCallBack() {
                                    @Override
                                    public void authError(String msg) {

                                    }

                                    @Override
                                    public void getAuthCode(String code, String openId) {

                                    }
                                }).payV2(mContext, content.getData());
                            }

                            @Override
                            public void onError(String error) {
                                showBaseToast(error);
                            }
                        }));
            }
        });

        lnCar.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(mContext,TemCarActivity.class));
            }
        });

        lnAddress.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The extra key is spelled "adress", and the receiving activity must read it under
                // exactly that key.
                Intent i = new Intent(mContext, SelectHouseActivity.class);
                i.putExtra("adress",mAddressBean);
                startActivityForResult(i,0);
            }
        });
    }

    @Override
    public void onFail(String msg) {
        showBaseToast(msg);
    }

    @Override
    public void onSuccessMain(MainShowBean bean) {
        // bean.getData() must be non-null here. A null page list is skipped, which leaves the
        // adapter showing its previous items.
        ArrayList<MainShowBean.DataBean.HomePageDataBean> data = bean.getData().getHomePageData();
        if (data != null) {
            mulityAdapter.setmData(data);
        }
        // Runs even when the list is null, so the loading state is always cleared on a successful
        // reply.
        loadingOnSuccess();
    }

    @Override
    public void onFailShow(String msg) {
        // Shows the failure state and also a toast with the same message.
        loadingFail(msg);
        showBaseToast(msg);
    }

    /**
     * 获取gps定位-首页 小区接口请求成功
     * @param bean
     */
    @Override
    public void onSuccessLoaction(EstateBean bean) {
        // If data is null, both the ESTATE_INFO cache and the header text stay unchanged.
        EstateBean.DataBean data = bean.getData();
        if (data != null) {
            CacheUtils.newInstance().put(Constants.ESTATE_INFO, data);
            tvAddress.setText(LoginInfoUtils.getHouseName());
        }
    }

    /**
     * The adapter starts with null data and gets its list later through setmData in onSuccessMain.
     */
    private void initPageRcy(){
        rcyPage.setLayoutManager(new LinearLayoutManager(mContext));
        mulityAdapter = new MulityAdapter(mContext,null);
        rcyPage.setAdapter(mulityAdapter);
    }

    @Override
    public void initMvpData(@Nullable Bundle arg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }
}
