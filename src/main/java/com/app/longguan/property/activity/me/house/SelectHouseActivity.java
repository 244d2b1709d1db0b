/*
 * Two-step picker that chooses a building unit and then a house number within one estate, whose id
 * arrives as the NUM extra. The presenter loads the unit list. Tapping a unit that has a numList
 * switches the shared itemAdapter to type 2 and shows those numbers in place, while a unit without
 * numbers goes straight back as HOUSE_ONE. Tapping a number prefixes it with the unit text and
 * returns it as HOUSE_TWO. The type field decides how every row is cast and bound, so it must
 * change together with the adapter data.
 */
package com.app.longguan.property.activity.me.house;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.R;
import com.app.longguan.property.base.BaseRcyAdapter;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.bean.AddressBean;
import com.app.longguan.property.bean.me.SelectHouseBean;

import java.util.ArrayList;

public class SelectHouseActivity extends BaseMvpActivity implements SelectHouseManageContract.SelectHouseView
{

    @InjectPresenter
    SelectHousePresenter presenter;
    private RecyclerView rcyTitle;
    private RecyclerView rcyAddress;
    private int positionClick = -1;
    private BaseRcyAdapter itemAdapter;
    /**
     * Both tab objects are reused, and contains and remove find them by identity.
     */
    private AddressBean addressBean = new AddressBean();
    private AddressBean addressdanyuan = new AddressBean();
    ArrayList<AddressBean> addressList = new ArrayList<AddressBean>();

    private BaseRcyAdapter titleAdapter;
    /**
     * 1 means rows are ListBean units, 2 means NumListBean numbers; onSucessselect sets it back to
     * 1.
     */
    private int type = 1;
    /**
     * Text of the chosen unit, put in front of the number when one is picked.
     */
    private String oneGrade;
    String addressId;

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        // The NUM extra is the estate id sent with every request in this screen.
        addressId = getIntent().getStringExtra("NUM");
        loadingDialog();
        presenter.selectHouse(addressId,page+"");
    }

    @Override
    protected void initView()
    {
        setBarTile("选择门牌号");
        setBarLeftImage(v -> finish());
        rcyTitle = findViewById(R.id.rcy_title);
        rcyAddress = findViewById(R.id.rcy_address);
        // The placeholder starts checked, so the marker sits under it at first.
        addressList.add(addressBean.setAddress("请选择").setChecked(1));
        addressdanyuan.setAddress("楼栋单元");
        initItemRcy();
        initTitleRcy();
    }

    private void initTitleRcy()
    {
        rcyTitle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        titleAdapter = new BaseRcyAdapter(addressList, R.layout.adapter_address_title)
        {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position)
            {
                AddressBean bean = (AddressBean) titleAdapter.getmData().get(position);
                holder.setText(R.id.tv_ada_title, bean.getAddress());
                holder.getView(R.id.view_adapter);
                if (bean.getChecked() == 1)
                {
                    holder.setVisible(R.id.view_adapter, true);
                } else
                {
                    holder.setVisible(R.id.view_adapter, false);
                }

                holder.itemView.setOnClickListener(new ViewOnClickListener() // 点击了标题
                {
                    @Override
                    public void onSingleClick(View view)
                    {
                        for (AddressBean tab : addressList)
                        {
                            tab.setChecked(0);
                        }
                        bean.setChecked(1);
                        titleAdapter.notifyDataSetChanged();

                        // Any other tab reloads the unit list for the same estate; onSucessselect
                        // resets type to 1, so the list returns to units.
                        if (!"请选择".equals(bean.getAddress()))
                        {
                            positionClick = position;
                            loadingDialog();
                            presenter.selectHouse(addressId,page+"");
                        }
                    }
                });
            }
        };
        rcyTitle.setAdapter(titleAdapter);
    }

    private void initItemRcy()
    {
        rcyAddress.setLayoutManager(new LinearLayoutManager(mContext));
        itemAdapter = new BaseRcyAdapter(null, R.layout.adapter_address_content)
        {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int i)
            {
                // Rows are cast by type, so type is always set just before setmData, as in the row
                // click and onSucessselect.
                if (type == 1)
                {
                    SelectHouseBean.DataBean.ListBean dataBean = (SelectHouseBean.DataBean.ListBean) itemAdapter.getmData().get(i);
                    holder.setText(R.id.tv_ada_title, dataBean.getBiudUnit());
                    TextView tv = holder.getView(R.id.tv_ada_title);
                    holder.itemView.setOnClickListener(new ViewOnClickListener() // 点击了列表item
                    {
                        @Override
                        public void onSingleClick(View view)
                        {
                            ArrayList<SelectHouseBean.DataBean.ListBean.NumListBean> mData = dataBean.getNumList();
                            // Units with numbers drill down; units without them are returned at
                            // once.
                            if (mData.size() > 0)
                            {
                                oneGrade = dataBean.getBiudUnit();
                                // When a unit tab already exists, the tabs are rebuilt as [unit
                                // tab unchecked, placeholder checked]. The first time, the
                                // placeholder is moved after the new unit tab instead.
                                if (addressList.contains(addressdanyuan))
                                {
                                    addressList.clear();
                                    addressList.add(addressdanyuan.setChecked(0));
                                    addressList.add(addressBean.setChecked(1));
                                    titleAdapter.setmData(addressList);
                                } else {
                                    if (addressList.contains(addressBean))
                                    {
                                        addressList.remove(addressBean);
                                    }
                                    addressList.add(addressdanyuan);
                                    addressList.add(addressBean);
                                    titleAdapter.setmData(addressList);
                                }
                                type = 2;
                                itemAdapter.setmData(mData);
                            } else
                            {
                                // Removing and re-adding moves the placeholder to the end of the
                                // tabs.
                                if (addressList.contains(addressBean))
                                {
                                    addressList.remove(addressBean);
                                    addressList.add(addressBean);
                                    titleAdapter.setmData(addressList);
                                }
                                Intent intent = new Intent();
                                // Returned with RESULT_OK under HOUSE_ONE.
                                intent.putExtra("HOUSE_ONE", dataBean);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                            positionClick = -1;
                        }
                    });
                } else if (type == 2)
                {
                    SelectHouseBean.DataBean.ListBean.NumListBean mData = (SelectHouseBean.DataBean.ListBean.NumListBean) itemAdapter.getmData().get(i);
                    holder.setText(R.id.tv_ada_title, mData.getFloorNumber()); // 门牌号
                    holder.itemView.setOnClickListener(new ViewOnClickListener() // 点击了门牌号
                    {
                        @Override
                        public void onSingleClick(View view)
                        {
                            // 选中时才拼接楼栋单元，避免重复绑定时多次拼接
                            mData.setFloorNumber(oneGrade + mData.getFloorNumber());
                            Intent intent = new Intent();
                            intent.putExtra("HOUSE_TWO",mData);
                            // Result code 1 differs from RESULT_OK (-1) used for HOUSE_ONE, so the
                            // two outcomes differ by code as well as by extra key.
                            setResult(1, intent);
                            finish();
                        }
                    });
                }
                // Redraws the title row on every bind, so tab changes made in the click handlers
                // show up.
                titleAdapter.notifyDataSetChanged();
            }
        };
        rcyAddress.setAdapter(itemAdapter);
    }

    @Override
    public void onFail(String msg)
    {
        LoadingFail();
    }

    @Override
    public void onSucessselect(SelectHouseBean bean)
    {
        loadingOnSuccess();
        // Units are read from data.list of the response.
        ArrayList<SelectHouseBean.DataBean.ListBean> list = bean.getData().getList();
        type = 1;
        itemAdapter.setmData(list);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_select_house;
    }
}
