/*
 * A two-pane picker for home-inspection items. The left list shows categories, and the right list
 * shows one section per category, each with a two-column grid of items. onSuccessItem gives both
 * adapters the same data, so left row i and right section i are the same category. leftID tracks
 * the highlighted category and dataId tracks the one selected item. Tapping on the left scrolls
 * the right pane, and scrolling the right pane moves the left highlight. Submit asks for the
 * selected item's detail, and a success opens HouseDetailActivity with it under HOUSE_DETAIL.
 */
package com.app.longguan.property.activity.main.household;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.R;
import com.app.longguan.property.base.BaseRcyAdapter;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.base.utils.StyleUtils;
import com.app.longguan.property.bean.mian.HouseDetailBean;
import com.app.longguan.property.bean.mian.HouseHoldBean;

import java.util.ArrayList;
import java.util.HashMap;

public class HouseHoldActivity extends BaseMvpActivity implements HouseHoldManageContract.HouseHoldView {
    /**
     * The intent extra key for the detail data. HouseDetailActivity reads the extra back with this
     * same key.
     */
    public static String HOUSE_DETAIL = "HOUSE_DETAIL";


    private RecyclerView rcyOne;
    private RecyclerView rcyTwo;
    private TextView tvAddress;
    private TextView tvSelectNum;
    private TextView tvSubmit;

    private LinearLayoutManager mLeftManager;
    private LinearLayoutManager mRightManager;
    private BaseRcyAdapter leftAdapter;
    private BaseRcyAdapter rightAdapter;
    private BaseRcyAdapter itemAdapter;
    private ArrayList<String> dataIds = new ArrayList<>();
    /**
     * Holds the id of the one selected grid item. It stays null until the first tap, and each
     * later tap replaces it. Submit and the grid highlight both read it.
     */
    private String dataId;
    private HashMap<String, CheckBean> leftData = new HashMap();

    @InjectPresenter
    HouseHoldPresenter presenter;
    /**
     * Holds the id of the highlighted category. A left-row tap sets it, and so does the right
     * pane's scroll listener when scrolling changes state.
     */
    private String leftID;

    /**
     * page is set to 1 before the request, so onSuccessItem replaces the adapters' data instead of
     * appending to it.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog();
        page = 1;
        presenter.fixHouse(page + "", LoginInfoUtils.getEstateId());
    }


    @Override
    protected void initView() {
        rcyOne = findViewById(R.id.rcy_one);
        rcyTwo = findViewById(R.id.rcy_two);
        tvAddress = findViewById(R.id.tv_address);
        tvSelectNum = findViewById(R.id.tv_select_num);

        tvSubmit = findViewById(R.id.tv_submit);

        StyleUtils.setStyleColor(tvSubmit, LoginInfoUtils.getThemeColor());
        setBarTile("入户检修");
        setBarLeftImage(v -> finish());

        mLeftManager = new LinearLayoutManager(mContext);
        mRightManager = new LinearLayoutManager(mContext);

        rcyOne.setLayoutManager(mLeftManager);
        rcyTwo.setLayoutManager(mRightManager);

        initRcyLeft();

        initRcyRight();

        tvSubmit.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View view) {
                // A detail is requested only after an item has been picked. Otherwise the user
                // gets a toast and no request is made.
                if (!TextUtils.isEmpty(dataId)) {
                    loadingDialog();
                    presenter.houseDetail(LoginInfoUtils.getEstateId(), dataId);

                } else {
                    showBaseToast("请您选择检修项!");
                }
            }
        });
    }

    private void initRcyRight() {
        // Starts with no data. onSuccessItem fills this adapter together with leftAdapter.
        rightAdapter = new BaseRcyAdapter<HouseHoldBean.DataBean>(null, R.layout.adapter_house_right) {

            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {

                // Reads leftAdapter's list rather than its own. This works because both adapters
                // get the same list in each onSuccessItem call, so position i means the same
                // category in both.
                HouseHoldBean.DataBean dataBean = (HouseHoldBean.DataBean) leftAdapter.getmData().get(position);
                holder.setText(R.id.tv_adapter_title, dataBean.getTitle());
                RecyclerView view = holder.getView(R.id.rcy_ada);
                // Items are laid out in a vertical grid with two columns.
                view.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
                // Rebuilds itemAdapter on every bind; the field then points only at the most
                // recently bound section's adapter, so each grid reads its own adapter's data.
                initItemAdapter();
                view.setAdapter(itemAdapter);

                ArrayList<HouseHoldBean.DataBean.ListBean> list = dataBean.getList();
                // The new item adapter gets this section's item list only after it is attached to
                // the grid.
                itemAdapter.setmData(list);

            }
        };
        rcyTwo.setAdapter(rightAdapter);

        // keep the left category list in sync with the first visible section on the right
        rcyTwo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the first visible section decides the highlight. For example, with five
                // sections and section 3 at the top when scrolling changes state, leftID becomes
                // category 3's id. The left list is then redrawn and scrolled so row 3 sits at its
                // top.
                int firstItemPosition = mRightManager.findFirstVisibleItemPosition();

                if (leftAdapter != null) {
                    int count = leftAdapter.getmData().size();
                    // Skips RecyclerView.NO_POSITION (-1), which is returned while nothing is
                    // visible, and any position past the end of the category list.
                    if (firstItemPosition >= 0 && firstItemPosition < count) {

                        HouseHoldBean.DataBean dataBean = (HouseHoldBean.DataBean) leftAdapter.getmData().get(firstItemPosition);
                        leftID = dataBean.getId();
                        leftAdapter.notifyDataSetChanged();

                        mLeftManager.scrollToPositionWithOffset(firstItemPosition, 0);

                    }

                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Builds the grid adapter for one section. An item is drawn in the theme colour with white
     * text when its id equals dataId, and in grey on the unselected drawable otherwise.
     */
    private void initItemAdapter() {
        itemAdapter = new BaseRcyAdapter<HouseHoldBean.DataBean.ListBean>(null, R.layout.adapter_house_item) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {

                HouseHoldBean.DataBean.ListBean dataBean = getmData().get(position);
                holder.setText(R.id.tv_ada_center_item, dataBean.getTitle());
                TextView view = holder.getView(R.id.tv_ada_center_item);


                if (!TextUtils.isEmpty(dataId) && dataId.equals(dataBean.getId())) {
                    view.setBackground(getResources().getDrawable(R.drawable.cb_select_style));
                    StyleUtils.setStyleColor(view, LoginInfoUtils.getThemeColor());
                    view.setTextColor(getResources().getColor(R.color.color_ffffff));
                } else {
                    view.setBackground(getResources().getDrawable(R.drawable.cb_unselect_style));
                    view.setTextColor(getResources().getColor(R.color.color_666666));
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Both branches store the tapped item's id. A tap always selects that item
                        // and replaces any earlier choice, and tapping the selected item again
                        // keeps it selected.
                        if (TextUtils.isEmpty(dataId)) {
                            dataId = dataBean.getId();

                        } else {
                            dataId = dataBean.getId();
                        }

                        // Redrawing the right list rebinds every visible section. That rebuilds
                        // each section's grid, so a highlight left in another section is cleared.
                        // The second call redraws the grid held in the field.
                        rightAdapter.notifyDataSetChanged();
                        itemAdapter.notifyDataSetChanged();

                    }
                });

            }
        };
    }

    private void initRcyLeft() {
        // The left category list. Each row is drawn highlighted only when its category id equals
        // leftID.
        leftAdapter = new BaseRcyAdapter<HouseHoldBean.DataBean>(null, R.layout.adapter_house_left) {

            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {

                HouseHoldBean.DataBean dataBean = (HouseHoldBean.DataBean) leftAdapter.getmData().get(position);
                holder.setText(R.id.tv_ada_item, dataBean.getTitle());

                TextView view = holder.getView(R.id.tv_ada_item);


                // This theme background is always replaced by one of the two branches below.
                view.setBackgroundColor(StyleUtils.parseColor(LoginInfoUtils.getThemeColor()));

                if (!TextUtils.isEmpty(leftID) && leftID.equals(dataBean.getId())) {
                    leftData.containsKey(leftID);

                    view.setBackgroundColor(StyleUtils.parseColor(LoginInfoUtils.getThemeColor()));
                    view.setTextColor(getResources().getColor(R.color.color_ffffff));
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
                    view.setTextColor(getResources().getColor(R.color.color_666666));
                }

                // A tap highlights this category and scrolls the right pane so the section at the
                // same position is at its top.
                holder.setOnClickListener(R.id.tv_ada_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        leftID = dataBean.getId();

                        notifyDataSetChanged();

                        scrollPotisition(position);
                    }
                });

            }
        };

        rcyOne.setAdapter(leftAdapter);

    }

    /**
     * Moves the right list so the section at this position becomes the first visible one, with no
     * offset.
     */
    private void scrollPotisition(int position) {

        if (mRightManager != null) {

            mRightManager.scrollToPositionWithOffset(position, 0);

        }
    }

    /**
     * An absent or empty list shows the state page and leaves the adapters unchanged. On page 1
     * both adapters replace their data with the same list. On any other page both append it, which
     * keeps their positions aligned. In this file page is only ever set to 1.
     */
    @Override
    public void onSuccessItem(HouseHoldBean bean) {
        loadingOnSuccess();

        ArrayList<HouseHoldBean.DataBean> data = bean.getData();
        if (data == null) {
            setStatePager();
            return;
        }

        if (data == null || data.size() <= 0) {
            setStatePager();
            return;
        }

        if (page == 1) {
            leftAdapter.setmData(data);
            rightAdapter.setmData(data);
        } else {
            leftAdapter.setLoadmData(data);
            rightAdapter.setLoadmData(data);

        }
    }

    /**
     * Called when the category request fails. It shows the state page instead of a toast.
     */
    @Override
    public void onFailItem(String message) {
        setStatePager(1);
    }

    /**
     * Called when the detail request fails, after submit. It clears the loading dialog and shows a
     * toast.
     */
    @Override
    public void onFail(String message) {
        LoadingFail();
        showBaseToast("请求失败!");
    }

    /**
     * A non-null detail is sent as a Serializable extra under HOUSE_DETAIL, which
     * HouseDetailActivity reads back. A null detail only shows a toast.
     */
    @Override
    public void houseDetail(HouseDetailBean bean) {

        loadingOnSuccess();


        if (bean.getData() != null) {
            Intent intent = new Intent(mContext, HouseDetailActivity.class);
            intent.putExtra(HOUSE_DETAIL, bean.getData());
            startActivity(intent);
        } else {
            showBaseToast("请求失败!");
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_hold;
    }


}
