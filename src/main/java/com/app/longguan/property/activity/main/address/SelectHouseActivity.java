/*
 * Lets the user pick a house, either from their own registered houses or from estates near a given
 * location, and publishes the choice to the rest of the app. initView reads an optional
 * AddressBean from the intent and sets up two lists. initData then asks the presenter for the
 * user's houses and, when an address is present, for nearby estates. Picking a row stores an
 * EstateBean.DataBean in CacheUtils under ESTATE_INFO, posts "estate" on the ESTATE_STATE
 * LiveDataBus channel and closes the screen. Returning from the add-house screen reloads the
 * user's houses.
 */
package com.app.longguan.property.activity.main.address;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.R;
import com.app.longguan.property.activity.me.house.AddHouseAvtivity;
import com.app.longguan.property.activity.me.house.SelectEstateActivity;
import com.app.longguan.property.base.BaseRcyAdapter;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.bus.LiveDataBus;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.utils.CacheUtils;
import com.app.longguan.property.bean.AddressBean;
import com.app.longguan.property.bean.me.HouseManageBean;
import com.app.longguan.property.bean.mian.EstateBean;
import com.app.longguan.property.bean.mian.LocationBean;
import com.app.longguan.property.listener.TitleListener;

import java.util.ArrayList;

public class SelectHouseActivity extends BaseMvpActivity implements SelectHouseManageContract.SelectHouseManageView{
    /**
     * Intent extra key used when opening SelectEstateActivity and AddHouseAvtivity. In this file
     * its value is always "estate".
     */
    public static String ESTATE = "ESTATE";
    private LinearLayout lnAdd;
    private TextView tvAdd;
    private RecyclerView rcyMy,rcyLocation;
    private BaseRcyAdapter myHouseAdapter,loactionAdapter;
    @InjectPresenter
    SelectHouseManagePresenter presenter;
    /**
     * Location passed under the "adress" extra. When it is null, no city button is shown and
     * nearby estates are never requested.
     */
    AddressBean mAddressBean;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // page is not declared in this class, so it comes from the base class. It is sent as a
        // string page number.
        presenter.myHouseItem(page+"");
        // mAddressBean is set only in initView, so the location request happens only if initView
        // ran before this method.
        if (mAddressBean != null){
            // The loading dialog covers only the location request. onSucessLoaction and onFail
            // close it, while own-house errors go to onFailItem, which leaves it alone.
            loadingDialog();
            presenter.laoctionHouse(mAddressBean.getLongitude(),mAddressBean.getLatitude());
        }
    }

    @Override
    protected void initView() {
        lnAdd = findViewById(R.id.ln_add);
        tvAdd = findViewById(R.id.tv_add);
        rcyMy = findViewById(R.id.rcy_my);
        rcyLocation = findViewById(R.id.rcy_location);
        setBarTile("选择小区");
        setBarLeftImage(view -> finish());
        mAddressBean = (AddressBean)getIntent().getSerializableExtra("adress");
        if (mAddressBean != null){
            // Relative compound drawables need API 17. On older devices the city title shows
            // without the location icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tvTileRight.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_home_location),null,null,null);
            }
            // Tapping the city opens SelectEstateActivity and finishes this screen, so the new
            // screen replaces this one instead of stacking on it.
            setBarRightTile(mAddressBean.getCity(), new TitleListener() {
                @Override
                public void onClick(View view) {
                    Intent intentEstate = new Intent(mContext, SelectEstateActivity.class);
                    intentEstate.putExtra(ESTATE,"estate");
                    startActivity(intentEstate);
                    finish();
                }
            });
        }
        tvAdd.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intentEstate = new Intent(mContext, AddHouseAvtivity.class);
                intentEstate.putExtra(ESTATE,"estate");
                // Request code 0. onActivityResult reloads on any return and checks neither the
                // request code nor the result code.
                startActivityForResult(intentEstate,0);
            }
        });
        initMyHouseRcy();
        initLocationRcy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the user's houses on every return, because a house may have been added on the
        // screen just closed.
        if (presenter != null) presenter.myHouseItem(page+"");
    }

    private void initMyHouseRcy() {
        rcyMy.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with null data. Rows appear only after onSuccessMyItem calls
        // setmData.
        myHouseAdapter = new BaseRcyAdapter(null,R.layout.adapter_select_house) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {
                HouseManageBean.DataBean.ListBeanX dataBean = (HouseManageBean.DataBean.ListBeanX) myHouseAdapter.getmData().get(position);
                // The row label joins house name and number with no separator, e.g. "Block A" and
                // "101" give "Block A101".
                holder.setText(R.id.tv_ada_name,dataBean.getHouseName()+dataBean.getHouseNumber());
                holder.itemView.setOnClickListener(new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // Converts the house row into the same EstateBean.DataBean type the nearby
                        // list caches, so both lists store one type under ESTATE_INFO. Only the
                        // id, house name, address, estate name and estate id are copied.
                        EstateBean.DataBean beanInfo = new EstateBean.DataBean();
                        beanInfo.setId(dataBean.getId()).setHouseName(dataBean.getHouseName())
                                .setHouseAddress(dataBean.getHouseAddress())
                                .setEstateName(dataBean.getEstateName())
                                .setEstateId(dataBean.getEstateId());
                        // The cache is written before the bus event, so observers reacting to
                        // ESTATE_STATE can already read the new ESTATE_INFO.
                        CacheUtils.newInstance().put("ESTATE_INFO",beanInfo);
                        LiveDataBus.get().with("ESTATE_STATE").setValue("estate");
                        finish();
                    }
                });
            }
        };
        rcyMy.setAdapter(myHouseAdapter);
    }

    private void initLocationRcy() {
        rcyLocation.setLayoutManager(new LinearLayoutManager(mContext));
        loactionAdapter = new BaseRcyAdapter(null,R.layout.adapter_select_house) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {
                EstateBean.DataBean dataBean = (EstateBean.DataBean) loactionAdapter.getmData().get(position);
                // Nearby rows show only the house name. Tapping a row caches that item object
                // itself, without any conversion.
                holder.setText(R.id.tv_ada_name,dataBean.getHouseName());
                holder.itemView.setOnClickListener(new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        CacheUtils.newInstance().put("ESTATE_INFO",dataBean);
                        LiveDataBus.get().with("ESTATE_STATE").setValue("estate");
                        finish();
                    }
                });
            }
        };
        rcyLocation.setAdapter(loactionAdapter);
    }

    @Override
    public void onFailItem(String msg) {
        showBaseToast(msg);
    }

    @Override
    public void onFail(String msg) {
        // Ends the loading state opened for the location request before showing the message.
        LoadingFail();
        showBaseToast(msg);
    }

    @Override
    public void onSuccessMyItem(HouseManageBean houseManageBean) {
        // An empty or null list shows the add-house prompt, and a non-empty list hides it.
        // setmData is not called for an empty list, so the adapter keeps any rows it already had.
        ArrayList<HouseManageBean.DataBean.ListBeanX> list = houseManageBean.getData().getList();
        if (list!= null && list.size()>0){
            lnAdd.setVisibility(View.GONE);
            myHouseAdapter.setmData(list);
        }else lnAdd.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSucessLoaction(LocationBean locationBean) {
        // Closes the dialog opened in initData before the list is filled.
        loadingOnSuccess();
        ArrayList<EstateBean.DataBean> list = locationBean.getData().getList();
        // With no nearby estates, the whole location list is hidden instead of being shown empty.
        if (list != null && list.size()>0){
            loactionAdapter.setmData(list);
        }else rcyLocation.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_house_main;
    }
}
