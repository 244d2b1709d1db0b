/*
 * Runs a drill-down region picker that ends in a list of estates. Each tapped region row becomes a
 * tab in the horizontal title row, followed again by the "请选择" placeholder tab, and the presenter
 * is asked for that region's children. onSucessselect shows those children, or, when none come
 * back or the fourth level is reached, hides the region lists and loads estates for areaCode.
 * Tapping an earlier tab reloads that level and stores positionClick, so the next row tap cuts the
 * tabs from there on. A picked estate is either cached and posted on LiveDataBus or returned as
 * the activity result, depending on the ESTATE extra.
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
import com.app.longguan.property.base.bus.LiveDataBus;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.utils.CacheUtils;
import com.app.longguan.property.bean.AddressBean;
import com.app.longguan.property.bean.AddressInfoBean;
import com.app.longguan.property.bean.me.EstateAllBean;
import com.app.longguan.property.bean.mian.EstateBean;

import java.util.ArrayList;

public class SelectEstateActivity extends BaseMvpActivity implements SelectAddressManageContract.SelectAddressView
{
    @InjectPresenter
    SelectAddressPresenter presenter;
    private RecyclerView    rcyTitle;
    private RecyclerView    rcyAddress, rcyDetail;
    private BaseRcyAdapter  itemAdapter, detailAdapter;
    private BaseRcyAdapter  titleAdapter;
    /**
     * Sent by initData as the first request; afterwards holds the id of the tapped row or tab.
     */
    private String          parentId    = "1";
    /**
     * The one placeholder tab instance; contains and remove further down find it by this identity,
     * so it is reused rather than recreated.
     */
    private AddressBean     addressBean = new AddressBean();
    /**
     * Backing list of titleAdapter; the click handlers edit it in place and hand it back with
     * setmData.
     */
    ArrayList<AddressBean>  addressList = new ArrayList<AddressBean>();
    /**
     * Index of the tab last tapped, or -1 once a row has been tapped; bindView reads it for
     * highlighting and the row click reads it for trimming.
     */
    private int                 positionClick = -1;
    private int                 showView = 0;
    /**
     * Code of the last tapped region row, sent to detailAddress when the drill-down ends; it stays
     * null if that happens before any row tap.
     */
    String                      areaCode;
    /**
     * Level of the region list last loaded; at the fourth level the region list is given up and
     * the estate list is loaded instead.
     */
    int                         grade = 0;
    /**
     * chose holds the ESTATE extra and picks how an estate is returned.
     */
    String                      chose, label;

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        // Each request opens the loading dialog, and the view callbacks close it through
        // loadingOnSuccess or LoadingFail.
        loadingDialog();
        presenter.selectAddress(parentId);
    }

    @Override
    protected void initView()
    {
        setBarLeftImage(v -> finish());
        setBarTile("选择小区");

        rcyTitle = findViewById(R.id.rcy_title);
        rcyAddress = findViewById(R.id.rcy_address);
        rcyDetail = findViewById(R.id.rcy_detail);
        chose = getIntent().getStringExtra(com.app.longguan.property.activity.main.address.SelectHouseActivity.ESTATE);
        // The placeholder starts checked, so the marker sits under it before anything is chosen.
        addressList.add(addressBean.setAddress("请选择").setChecked(1));

        initTitleRcy();
        initItemRcy();
        initDetailRcy();

        // Reset so the first onSucessselect raises it to 1.
        grade = 0;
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
                // Only the checked tab shows the marker view.
                if (bean.getChecked() == 1)
                {
                    holder.setVisible(R.id.view_adapter, true);
                } else
                {
                    holder.setVisible(R.id.view_adapter, false);
                }

                holder.itemView.setOnClickListener( new ViewOnClickListener() // 点击了标题
                {
                    @Override
                    public void onSingleClick(View view)
                    {
                        // Stored so the next row tap replaces this tab and everything after it.
                        positionClick = position;
                        // Unchecks every tab, so only the tapped one shows the marker.
                        for (AddressBean tab : addressList)
                        {
                            tab.setChecked(0);
                        }
                        bean.setChecked(1);
                        titleAdapter.notifyDataSetChanged();

                        // The placeholder has no id, so tapping it only moves the marker and sends
                        // no request.
                        if (!"请选择".equals(bean.getAddress()))
                        {
                            // A tab's id is the parent id of the region it names, so this reload
                            // lists that region and its siblings.
                            parentId = bean.getId();
                            // The increment in onSucessselect then yields position + 1; for
                            // example, tapping tab 1 sets grade to 1, and the response raises it
                            // to 2.
                            grade = position;
                            loadingDialog();
                            presenter.selectAddress(parentId);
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
                AddressInfoBean.DataBean dataBean = (AddressInfoBean.DataBean) itemAdapter.getmData().get(i);
                holder.setText(R.id.tv_ada_title, dataBean.getName());
                TextView  tv = holder.getView(R.id.tv_ada_title);

                // A row is shown in color_ff8722 only while a tab is selected and the row's name
                // equals that tab's label.
                if (addressList.size() > positionClick && positionClick >= 0)
                {
                    if (dataBean.getName().equals(addressList.get(positionClick).getAddress()))
                    {
                        tv.setTextColor(getResources().getColor(R.color.color_ff8722));
                    } else
                    {
                        tv.setTextColor(getResources().getColor(R.color.color_333333));
                    }
                } else
                {
                    tv.setTextColor(getResources().getColor(R.color.color_333333));
                }

                holder.itemView.setOnClickListener(new ViewOnClickListener() // 点击了列表item
                {
                    @Override
                    public void onSingleClick(View view)
                    {
                        // Trimming path, used when a tab was tapped first and the title row holds
                        // more than the placeholder.
                        if (addressList.size() > 1 && addressList.size() > positionClick && positionClick >= 0)
                        {
                            // Removes tabs from the end down to positionClick, then appends the
                            // tapped region. For example, tabs [A, B, C, 请选择] with positionClick 1
                            // become [A, new], and the placeholder is added after that.
                            for (int i = addressList.size() - 1; i >= 0; i--)
                            {
                                if (i < positionClick)
                                {
                                    addressList.add(new AddressBean().setAddress(dataBean.getName()).setId(dataBean.getParentId()));
                                    break;
                                }
                                addressList.remove(i);
                                // With positionClick 0 the loop never reaches an index below it,
                                // so the new tab is added here, after index 0 is removed.
                                if (positionClick == 0 && i == positionClick)
                                {
                                    addressList.add(new AddressBean().setAddress(dataBean.getName()).setId(dataBean.getParentId()));
                                }
                            }
                        } else {
                            // No tab was tapped, so the placeholder at the end is swapped for the
                            // tapped region.
                            if (addressList.contains(addressBean))
                            {
                                addressList.remove(addressBean);
                                addressList.add(new AddressBean().setAddress(dataBean.getName()).setId(dataBean.getParentId()));
                            }
                        }
                        areaCode = dataBean.getCode();
                        // Cleared so later binds and taps don't act on a stale tab.
                        positionClick = -1;

                        // Puts the placeholder back as the final tab in both branches, marked as
                        // the current level.
                        addressList.add(addressBean.setChecked(1));
                        titleAdapter.setmData(addressList);
                        tv.setTextColor(getResources().getColor(R.color.color_ff8722));
                        // The next response lists the children of the tapped region.
                        parentId = dataBean.getId();
                        loadingDialog();
                        presenter.selectAddress(parentId);
                    }
                });
            }
        };
        rcyAddress.setAdapter(itemAdapter);
    }

    private void initDetailRcy()
    {
        rcyDetail.setLayoutManager(new LinearLayoutManager(mContext));
        detailAdapter = new BaseRcyAdapter(null, R.layout.adapter_address_content)
        {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int i)
            {
                EstateBean.DataBean dataBean = (EstateBean.DataBean) detailAdapter.getmData().get(i);
                holder.setText(R.id.tv_ada_title,dataBean.getHouseName());
                holder.itemView.setOnClickListener(new ViewOnClickListener() // 点击了列表的item
                {
                    @Override
                    public void onSingleClick(View view)
                    {
                        // In "estate" mode the pick is cached under ESTATE_INFO and "estate" is
                        // posted on ESTATE_STATE; otherwise it goes back as the ADDRESS extra with
                        // RESULT_OK.
                        if (chose != null && "estate".equals(chose))
                        {
                            CacheUtils.newInstance().put("ESTATE_INFO", dataBean);
                            LiveDataBus.get().with("ESTATE_STATE").setValue("estate");
                            finish();
                        } else
                        {
                            Intent intent = new Intent();
                            intent.putExtra("ADDRESS", dataBean);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            }
        };
        rcyDetail.setAdapter(detailAdapter);
    }

    @Override
    public void onFail(String msg)
    {
        LoadingFail();
    }

    @Override
    public void onSucessselect(AddressInfoBean bean)
    {
        loadingOnSuccess();
        ArrayList<AddressInfoBean.DataBean> adressList = bean.getData();
        grade++;  // 层数
        System.out.println("---------------------" + grade);
        // The region list stays only while children exist and grade isn't 4. For example, the
        // first load makes grade 1, and the response to the third row tap makes it 4, so the
        // estates load even if children came back.
        if (adressList != null && adressList.size() > 0 & grade != 4)
        {
            itemAdapter.setmData(adressList);
        } else
        {
            // The region and title lists are hidden for good; only the estate list stays visible.
            loadingDialog();
            rcyAddress.setVisibility(View.GONE);
            rcyTitle.setVisibility(View.GONE);
            rcyDetail.setVisibility(View.VISIBLE);
            // The reply arrives in onSuccessEstateAll or onFailDetail.
            presenter.detailAddress(areaCode);

        }
    }


    @Override
    public void onSuccessEstateAll(EstateAllBean bean)
    {
        loadingOnSuccess();
        ArrayList<EstateBean.DataBean> houseList = bean.getData();
        // A null or empty list both fall back to setStatePager.
        if (houseList != null) {
            if (houseList.size() > 0) {
                detailAdapter.setLoadmData(houseList);
            } else {
                setStatePager();
            }
        } else
        {
            setStatePager();
        }
    }

    @Override
    public void onFailDetail(String msg)
    {
        LoadingFail();
        setStatePager(1);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_select_estate;
    }
}
