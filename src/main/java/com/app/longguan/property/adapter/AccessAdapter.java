/*
 * Each row is drawn from the list BaseRcyAdapter keeps, looked up by position at bind time, so a
 * row shows whatever that list holds when it is bound.
 */
package com.app.longguan.property.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.longguan.property.R;
import com.app.longguan.property.activity.main.access.AccessFrament;
import com.app.longguan.property.activity.main.access.WriteAccessActivity;
import com.app.longguan.property.base.BaseRcyAdapter;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.bean.mian.AccessBean;

import java.util.List;

/**
 * Staff rows of one department; a tap opens the staff member's comments with the row under
 * AccessFrament.STAFF_DATA.
 */
public class AccessAdapter extends BaseRcyAdapter<AccessBean.DataBean.ListBean> {
    private Context mContext;

    public AccessAdapter(List<AccessBean.DataBean.ListBean> data, int layoutId, Context context) {
        // The context is used both to load the avatar and to start the next screen.
        super(data, layoutId);
        mContext = context;
    }

    @Override
    public void bindView(@NonNull BaseViewHolder holder, int position) {
        // The click listener below captures this bean, and each bind replaces it, so a recycled
        // row always opens the bean at its current position.
        AccessBean.DataBean.ListBean bean = getmData().get(position);
        holder.setImagePath(mContext, R.id.img_ada_head, bean.getAvatarUrl());
        holder.setText(R.id.tv_ada_name, bean.getName());
        holder.setText(R.id.tv_ada_content, bean.getPartName());
        holder.itemView.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(mContext, WriteAccessActivity.class);
                // This putExtra overload compiles only because ListBean is Serializable or
                // Parcelable.
                intent.putExtra(AccessFrament.STAFF_DATA, bean);
                mContext.startActivity(intent);
            }
        });
    }
}
