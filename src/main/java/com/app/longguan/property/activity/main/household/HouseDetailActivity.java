/*
 * Shows the details of one chosen inspection item. It reads the HouseDetailBean.DataBean that
 * HouseHoldActivity puts in the launching intent. Its groups go in an outer list, and each row
 * holds a nested list of that group's priced items. The submit button opens HouseSubscribeActivity
 * and passes no extras. initView uses dataBean as soon as it reads it, so the intent must carry
 * that extra with a non-null list. initData has nothing to do.
 */
package com.app.longguan.property.activity.main.household;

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
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.bean.mian.HouseDetailBean;

public class HouseDetailActivity extends BaseMvpActivity {

    private TextView tvSubmit;
    private RecyclerView rcyDetail;
    /**
     * The detail passed in by HouseHoldActivity. It is read once in initView and backs both levels
     * of the list.
     */
    HouseDetailBean.DataBean dataBean;

    @Override
    protected void initView() {
        setBarTile("入户检修详情");
        setBarLeftImage(v -> finish());
        rcyDetail = findViewById(R.id.rcy_detail);
        tvSubmit = findViewById(R.id.tv_submit);

        tvSubmit.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View view) {
                startActivity(new Intent(mContext, HouseSubscribeActivity.class));
            }
        });

        // This key must match the one HouseHoldActivity uses in putExtra. The cast assumes the
        // extra was stored as this exact Serializable type.
        dataBean = (HouseDetailBean.DataBean) getIntent().getSerializableExtra(HouseHoldActivity.HOUSE_DETAIL);
        // The returned value is discarded; a detail with no groups skips it.
        if (!dataBean.getList().isEmpty()) {
            dataBean.getList().get(0).getItemList();
        }

        rcyDetail.setLayoutManager(new LinearLayoutManager(mContext));
        // The outer adapter has one row per group, taken straight from the bean's list. Its row
        // count follows that list's size, so an empty list gives an empty screen.
        rcyDetail.setAdapter(new BaseRcyAdapter<HouseDetailBean.DataBean.ListBean>(dataBean.getList(), R.layout.adapter_house_detail) {


            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {
                HouseDetailBean.DataBean.ListBean listBean = getmData().get(position);
                holder.setText(R.id.tv_ada_title, listBean.getTitle());

                holder.setText(R.id.tv_ada_price, listBean.getReferencePrice());

                // Each bind gives the row's nested RecyclerView a new layout manager and a new
                // adapter for that group's items. A recycled row never shows the previous group's
                // items.
                RecyclerView view = holder.getView(R.id.rcy_ada_item);
                view.setLayoutManager(new LinearLayoutManager(mContext));
                view.setAdapter(new BaseRcyAdapter<HouseDetailBean.DataBean.ListBean.ItemListBean>(listBean.getItemList(), R.layout.adapter_house_detail_item) {
                    @Override
                    public void bindView(@NonNull BaseViewHolder holder, int position) {

                        // Only rows after the first hide the tv_ada_stand label. Row 0 is not
                        // touched here, so the label shows at most once per group, above its first
                        // item.
                        if (position != 0) {
                            holder.setVisible(R.id.tv_ada_stand, false);
                        }
                        HouseDetailBean.DataBean.ListBean.ItemListBean itemListBean = getmData().get(position);
                        holder.setText(R.id.tv_ada_type, itemListBean.getTitle());
                        holder.setText(R.id.tv_ada_de_price, itemListBean.getShowFee());

                    }
                });
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


}
