/*
 * Shows the family members registered to the user's houses, and lets the user switch houses and
 * delete members. On start it shows a loading state and asks the presenter for the family list
 * with empty filters. onSuccessItem stores the returned houses in dataBeans and shows the first
 * one's owner card and member list. Tapping tvAdd opens a picker over those stored houses, and
 * choosing one runs the same display steps for that house. homeOwerState comes from the shown
 * house's owner flag and decides whether a member's delete icon sends a delete request or opens an
 * owner-verification prompt. A successful delete, or any return from the verification screen,
 * reloads the whole list.
 */
package com.app.longguan.property.activity.me.family;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.R;
import com.app.longguan.property.activity.me.owner.OwnerAuthActivity;
import com.app.longguan.property.base.BaseRcyAdapter;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.dialog.DialogCallBack;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.utils.GlideUtils;
import com.app.longguan.property.base.utils.GsonUtils;
import com.app.longguan.property.base.view.CircleImageView;
import com.app.longguan.property.bean.me.FamilyManageBean;
import com.app.longguan.property.bean.me.HomeOwer;
import com.app.longguan.property.bean.me.HouseManageBean;
import com.app.longguan.property.dialog.AddressSelectDialog;
import com.app.longguan.property.dialog.CenterCommenDialog;

import java.util.ArrayList;

public class FamilyManageActivity extends BaseMvpActivity implements FamilyManageContract.FamilyManageView {
    private RecyclerView rcyItem;
    /**
     * Houses from the last successful family-list reply. It is null until the first reply and is
     * handed unchanged to the picker's adapter.
     */
    ArrayList<FamilyManageBean.DataBean> dataBeans;
    private BaseRcyAdapter adapter;
    private ImageView imgDelete;
    /**
     * Never assigned in this class; onActivityResult still checks it for null before using it.
     */
    @InjectPresenter
    FamilyManagePresenter presenter;
    private TextView tvAdd;
    /**
     * The current house picker. It is kept in a field so the row click inside dialogRcy can
     * dismiss it.
     */
    AddressSelectDialog dialog;
    private BaseRcyAdapter dialogAdapter;
    private LinearLayout lnYezhu;
    private CircleImageView imgHead;
    private TextView tvName;
    private TextView tvState;
    private TextView tvTel;
    /**
     * Owner flag of the house on screen. It is null before any house is shown, "" when the house's
     * owner value is a String or parses to null, and otherwise whatever getOwnerFlag returns. Only
     * "Y" lets a delete go through.
     */
    private String homeOwerState;
    /**
     * imgDelete, tvTitle and tvSubmit are reassigned each time a verification prompt builds its
     * view, so they always point at the latest prompt.
     */
    private TextView tvTitle;
    private TextView tvSubmit;


    @Override
    public int getLayoutId() {
        return R.layout.activity_family_manage;
    }

    /**
     * Empty house number, estate id and house id ask for the full list. The reply lands in
     * onSuccessItem, or in onFailItem on error.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog();
        presenter.familyItem("", "", "");
    }

    @Override
    protected void initView() {
        setBarTile("家人管理");
        setBarLeftImage(view -> finish());
        rcyItem = findViewById(R.id.rcy_item);
        tvAdd = findViewById(R.id.tv_add);
        lnYezhu = findViewById(R.id.ln_yezhu);
        imgHead = findViewById(R.id.img_head);
        tvName = findViewById(R.id.tv_name);
        tvState = findViewById(R.id.tv_state);
        tvTel = findViewById(R.id.tv_tel);
        tvAdd.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View view) {
                initDialog();
            }
        });
        initRcy();

    }

    /**
     * Builds a new picker on every tap. Its callback hands the dialog's own RecyclerView to
     * dialogRcy, and show needs mContext to be a FragmentActivity for the cast to succeed.
     */
    private void initDialog() {
        dialog = AddressSelectDialog.newInstance();
        dialog.setmCallBak(new DialogCallBack() {
            @Override
            public void initView(View view) {
                dialogRcy(view.findViewById(R.id.rcy_item));

            }

            @Override
            public void initDialogData() {

            }
        });
        dialog.show((FragmentActivity) mContext);
    }

    /**
     * The adapter starts with null data and only gets dataBeans after it is attached. The picker
     * therefore lists the houses from the last successful load, with each row labelled by house
     * name followed by house number.
     */
    private void dialogRcy(RecyclerView rcy) {
        rcy.setLayoutManager(new LinearLayoutManager(mContext));
        dialogAdapter = new BaseRcyAdapter(null, R.layout.adapter_dilog_address) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {
                FamilyManageBean.DataBean listBean = (FamilyManageBean.DataBean) dialogAdapter.getmData().get(position);
                holder.setText(R.id.tv_ada_name, listBean.getHouseName() + listBean.getHouseNumber());
                holder.itemView.setOnClickListener(new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // Cleared first so the previous house's flag cannot survive when the new
                        // house has no owner object.
                        homeOwerState = "";
                        tvAdd.setText(listBean.getHouseName() + listBean.getHouseNumber());
                        // The owner arrives as an untyped Object. A String means there is no owner
                        // to show; anything else is turned back into JSON by GsonString and parsed
                        // into a typed HomeOwer.
                        Object object = listBean.getHomeOwner();
                        if (object instanceof String) {
                            lnYezhu.setVisibility(View.GONE);
                        } else {
                            HomeOwer homeOwer = GsonUtils.GsonToBean(GsonUtils.GsonString(object), HomeOwer.class);
                            if (homeOwer != null) {
                                homeOwerState = homeOwer.getOwnerFlag();
                                lnYezhu.setVisibility(View.VISIBLE);
                                tvName.setText(homeOwer.getUserName());
                                tvTel.setText(homeOwer.getPhone());
                                tvState.setText("业主");
                                GlideUtils.loadGlide(mContext, homeOwer.getAvatarUrl(), imgHead);
                            } else {
                                lnYezhu.setVisibility(View.GONE);
                            }
                        }
                        // A house with members hides the empty-state page. With no members the
                        // list is still replaced, so the previous house's rows vanish, and then
                        // setStatePager shows the empty page.
                        if (listBean.getMemberList().size() > 0) {
                            if (statePage != null) {
                                statePage.setVisibility(View.GONE);
                            }
                            adapter.setmData(listBean.getMemberList());
                        } else {
                            adapter.setmData(listBean.getMemberList());

                            setStatePager();
                        }
                        // Dismissed only after the screen has been updated for the chosen house.
                        dialog.dismiss();
                    }
                });
            }
        };
        rcy.setAdapter(dialogAdapter);
        dialogAdapter.setmData(dataBeans);
    }

    /**
     * Member rows show name, phone and avatar. The delete icon on each row checks the owner flag
     * of the house currently on screen, not any flag stored on the member.
     */
    private void initRcy() {
        rcyItem.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseRcyAdapter(null, R.layout.adapter_my_family) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {
                FamilyManageBean.DataBean.MemberListBean item = (FamilyManageBean.DataBean.MemberListBean) adapter.getmData().get(position);
                holder.setText(R.id.tv_ada_name, item.getUserName());
                holder.setText(R.id.tv_ada_tel, item.getPhone());
                holder.setImagePath(mContext, R.id.img_ada_head, item.getAvatarUrl());
                holder.setOnClickListener(R.id.img_ada_delete, new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // Three cases apply. "Y" sends the delete with the member's id, estate id
                        // and house number. Any other flag, including "" for a house whose owner
                        // value was a String, opens the verification prompt. null opens the same
                        // prompt through the else branch. For example, after a reply whose first
                        // house has a String owner, homeOwerState is "", so tapping delete shows
                        // the prompt.
                        if (homeOwerState != null) {
                            if ("Y".equals(homeOwerState)) {
                                loadingDialog();
                                // The loading state set here ends in onSucessDelete or onFail.
                                presenter.deleteFamily(item.getId(), item.getEstateId(), item.getHouseNumber());

                            } else {
                                // The prompt offers to close, or to start OwnerAuthActivity with
                                // request code 0. Whatever that screen returns, onActivityResult
                                // reloads the list.
                                CenterCommenDialog dialog = CenterCommenDialog.newInstance();
                                dialog.setmCallBak(new DialogCallBack() {
                                    @Override
                                    public void initView(View view) {
                                        imgDelete = view.findViewById(R.id.img_delete);
                                        tvTitle = view.findViewById(R.id.tv_title);
                                        tvSubmit = view.findViewById(R.id.tv_submit);
                                        tvTitle.setText("尊敬的用户，管理家人 需要您进行业主认证后才能使用");
                                        tvSubmit.setText("立即认证");
                                        imgDelete.setOnClickListener(new ViewOnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });

                                        tvSubmit.setOnClickListener(new ViewOnClickListener() {
                                            @Override
                                            public void onSingleClick(View view) {
                                                Intent intent = new Intent(mContext, OwnerAuthActivity.class);
                                                startActivityForResult(intent, 0);
                                                dialog.dismiss();
                                            }
                                        });
                                    }

                                    @Override
                                    public void initDialogData() {

                                    }


                                });
                                dialog.show((FragmentActivity) mContext);


                            }
                        } else {
                            // Reached when the flag is null, for example when the server's owner
                            // object has no flag. It builds the same verification prompt.
                            CenterCommenDialog dialog = CenterCommenDialog.newInstance();
                            dialog.setmCallBak(new DialogCallBack() {
                                @Override
                                public void initView(View view) {
                                    imgDelete = view.findViewById(R.id.img_delete);
                                    tvTitle = view.findViewById(R.id.tv_title);
                                    tvSubmit = view.findViewById(R.id.tv_submit);
                                    tvTitle.setText("尊敬的用户，管理家人 需要您进行业主认证后才能使用");
                                    tvSubmit.setText("立即认证");
                                    imgDelete.setOnClickListener(new ViewOnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });

                                    tvSubmit.setOnClickListener(new ViewOnClickListener() {
                                        @Override
                                        public void onSingleClick(View view) {
                                            Intent intent = new Intent(mContext, OwnerAuthActivity.class);
                                            startActivityForResult(intent, 0);
                                            dialog.dismiss();
                                        }
                                    });
                                }

                                @Override
                                public void initDialogData() {

                                }


                            });
                            dialog.show((FragmentActivity) mContext);
                        }
                    }
                });
            }
        };
        rcyItem.setAdapter(adapter);
    }


    /**
     * Left empty. This activity never calls houseItem, so nothing arrives here from its own
     * requests.
     */
    @Override
    public void onSuccessHouseItem(HouseManageBean bean) {

    }

    /**
     * Family-list failures end the loading state without a toast, unlike onFail.
     */
    @Override
    public void onFailItem(String message) {
        LoadingFail();
    }

    /**
     * Only the first house is shown after a load. If the data is null or empty, only the loading
     * state changes: tvAdd, the owner card and the member list keep their earlier content.
     */
    @Override
    public void onSuccessItem(FamilyManageBean bean) {
        loadingOnSuccess();
        dataBeans = bean.getData();
        if (dataBeans != null && dataBeans.size() > 0) {
            // The first house becomes the default choice, labelled the same way as the picker
            // rows.
            tvAdd.setText(dataBeans.get(0).getHouseName() + dataBeans.get(0).getHouseNumber());
            // Reset as in the picker, so the flag of a house chosen before the reload is not kept.
            homeOwerState = "";
            Object object = dataBeans.get(0).getHomeOwner();
            // Unlike the picker, this path sets no "业主" label.
            if (object instanceof String) {
                lnYezhu.setVisibility(View.GONE);
            } else {
                HomeOwer homeOwer = GsonUtils.GsonToBean(GsonUtils.GsonString(object), HomeOwer.class);
                if (homeOwer != null) {
                    homeOwerState = homeOwer.getOwnerFlag();
                    lnYezhu.setVisibility(View.VISIBLE);
                    tvName.setText(homeOwer.getUserName());
                    tvTel.setText(homeOwer.getPhone());
                    GlideUtils.loadGlide(mContext, homeOwer.getAvatarUrl(), imgHead);
                } else {
                    lnYezhu.setVisibility(View.GONE);
                }
            }
            // Unlike the picker path, a null member list is allowed here and falls into the empty
            // branch.
            ArrayList<FamilyManageBean.DataBean.MemberListBean> memberListBeans = dataBeans.get(0).getMemberList();
            if (memberListBeans != null && memberListBeans.size() > 0) {
                if (statePage != null) {
                    statePage.setVisibility(View.GONE);
                }
                adapter.setmData(memberListBeans);
            } else {
                // An empty member list clears the old rows, as in the picker, and shows the
                // empty-state page.
                adapter.setmData(memberListBeans);
                setStatePager();
            }
        }

    }

    /**
     * Receives failures of deleteFamily and houseItem. It ends the loading state and shows the
     * server's message.
     */
    @Override
    public void onFail(String message) {
        LoadingFail();
        showBaseToast(message);
    }

    /**
     * Reloads for any request or result code, including a cancelled return from OwnerAuthActivity,
     * so the owner flag and members match the server again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.familyItem("", "", "");
        }
    }

    /**
     * The reload after a delete shows no new loading dialog. Its reply replaces the list and
     * resets the shown house to the first one.
     */
    @Override
    public void onSucessDelete() {
        loadingOnSuccess();
        showBaseToast("删除成功");
        presenter.familyItem("", "", "");
    }
}
