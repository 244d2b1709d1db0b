/*
 * Shows the user's "me" page: a header with nickname, profile, avatar and real-name badge, the
 * score and ticket counts, and up to three grids of function entries built from a server page
 * config. initViews binds the views, and initMvpData either asks MePresenter for the config or
 * reuses the cached one. lazyLoadData requests account info and listens for login events. The
 * presenter callbacks onSuccessMeShowPage, onSuccessAccount and onSuccessCouInter fill the views.
 * The static STATE is shared by every instance and decides whether the config is fetched again.
 * Screens opened for result with request code 0 cause a refresh of the header when they return.
 */
package com.app.longguan.property.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.R;
import com.app.longguan.property.activity.WebViewActivity;
import com.app.longguan.property.activity.me.car.CarManageActivity;
import com.app.longguan.property.activity.me.family.FamilyManageActivity;
import com.app.longguan.property.activity.me.follow.FollowActivity;
import com.app.longguan.property.activity.me.house.HoseManageActivity;
import com.app.longguan.property.activity.me.info.UserInfoActivity;
import com.app.longguan.property.activity.me.order.MyOrderActivity;
import com.app.longguan.property.activity.me.owner.OwnerAuthListActivity;
import com.app.longguan.property.activity.me.person.EmergencyPeronActivity;
import com.app.longguan.property.activity.me.real.RealNameActivity;
import com.app.longguan.property.activity.me.real.RealNameOKActivity;
import com.app.longguan.property.activity.me.set.SettingActivity;
import com.app.longguan.property.base.BaseRcyAdapter;
import com.app.longguan.property.base.basemvp.BaseMVPFragment;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.bus.LiveDataBus;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.utils.CacheUtils;
import com.app.longguan.property.base.utils.GlideUtils;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.base.utils.ThemeMapUtils;
import com.app.longguan.property.base.view.CircleImageView;
import com.app.longguan.property.bean.LoginInfoBean;
import com.app.longguan.property.bean.commenbean.WebViewBean;
import com.app.longguan.property.bean.me.CouponIntegralBean;
import com.app.longguan.property.bean.me.MeShowPageBean;
import com.app.longguan.property.fragment.me.MeManagerContract;
import com.app.longguan.property.fragment.me.MePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * MePresenter reports its results through the MeView callbacks implemented at the end of this
 * class.
 */
public class FiveFragment extends BaseMVPFragment implements MeManagerContract.MeView{

    /**
     * tvMeJf receives the score and tvMeYhq the ticket count, both from onSuccessCouInter.
     */
    private TextView tvMeName, tvMeIntro, tvMeJf,tvMeYhq;
    private ImageView imgMeRzstate, imgMeSet;
    private CircleImageView imgMeHead;
    /**
     * Each grid sits inside its matching section layout (lnFirst, lnMyhome, lnUser). A section
     * becomes visible only when initShow finds a floor for it.
     */
    private RecyclerView ryFirst, ryMyhome, ryUser;
    private LinearLayout lnFirst,lnMyhome,lnUser;
    private RelativeLayout rlRoot;
    /**
     * Header texts for floors 1, 2 and 3; initShow hides one when its floor has no name.
     */
    private TextView tvFlowOne,tvFlowTwo,tvFlowThree;
    @InjectPresenter
    MePresenter mePresenter;
    // 0 until the page config has been loaded once; afterwards the cached config is shown
    private static int STATE = 0;

    /**
     * Attaches an empty argument Bundle; nothing in this fragment reads arguments.
     */
    public static FiveFragment newInstance() {
        Bundle args = new Bundle();
        FiveFragment fragment = new FiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * First fills the header from the locally saved login info so it shows at once, while
     * accountInfo fetches fresh data for onSuccessAccount. The real-name badge is not set here;
     * onSuccessAccount and the login observer set it.
     */
    @Override
    public void lazyLoadData() {
        mePresenter.accountInfo();
        tvMeIntro.setText(LoginInfoUtils.getUserProfile());
        tvMeName.setText(LoginInfoUtils.getUserNick());
        GlideUtils.loadGlidepLaceHolderHead(mContext,LoginInfoUtils.getUserHead(),imgMeHead);
        // The observer is bound to this fragment's lifecycle, so it stops with the fragment. A
        // "login" message re-reads the saved login info, which keeps the header in step with a
        // login made on another screen. Any other value on the channel is ignored.
        LiveDataBus.get().with("login",String.class).observe(this, s -> {
            if ("login".equals(s)) {
                tvMeIntro.setText(LoginInfoUtils.getUserProfile());
                tvMeName.setText(LoginInfoUtils.getUserNick());
                // Only the exact value "T" shows the verified badge; any other value, null
                // included, hides it.
                if ("T".equals(LoginInfoUtils.getLoginInfo().getRealStatus())) {
                    imgMeRzstate.setVisibility(View.VISIBLE);
                } else {
                    imgMeRzstate.setVisibility(View.GONE);
                }
                GlideUtils.loadGlidepLaceHolderHead(mContext, LoginInfoUtils.getUserHead(), imgMeHead);
            }
        });
    }

    /**
     * Neither requestCode nor resultCode is checked. Returning from settings, user info or
     * real-name entry, which all use request code 0, therefore always refreshes the header.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mePresenter != null) {
            // Logged in: fetch account info again so onSuccessAccount redraws the header with
            // current data. Logged out: reset the header to its signed-out placeholder text, blank
            // profile, hidden badge and default avatar.
            if (LoginInfoUtils.getLoginState()) {
                mePresenter.accountInfo();
            } else {
                if (tvMeName != null) {
                    tvMeName.setText("未登录");
                    tvMeIntro.setText("");
                    imgMeRzstate.setVisibility(View.GONE);
                    imgMeHead.setImageDrawable(getResources().getDrawable(R.mipmap.icon_myavatar_null));
                } else {
                    tvMeName.setText(LoginInfoUtils.getUserNick());
                    tvMeIntro.setText(LoginInfoUtils.getUserProfile());
                }
            }
        }

    }

    /**
     * Only binds views and click handlers; the content is filled later by initMvpData,
     * lazyLoadData and the presenter callbacks.
     */
    @Override
    public void initViews(View view) {
        lnFirst = view.findViewById(R.id.ln_first);
        ryFirst = view.findViewById(R.id.ry_first);
        lnMyhome = view.findViewById(R.id.ln_myhome);
        ryMyhome = view.findViewById(R.id.ry_myhome);
        lnUser = view.findViewById(R.id.ln_user);
        ryUser = view.findViewById(R.id.ry_user);
        imgMeHead = view.findViewById(R.id.img_me_head);
        imgMeRzstate = view.findViewById(R.id.img_me_rzstate);
        imgMeSet = view.findViewById(R.id.img_me_set);
        tvMeName = view.findViewById(R.id.tv_me_name);
        tvMeIntro = view.findViewById(R.id.tv_me_intro);
        tvMeJf = view.findViewById(R.id.tv_me_jf);
        tvMeYhq = view.findViewById(R.id.tv_me_yhq);
        rlRoot = view.findViewById(R.id.rl_root);
        tvFlowOne = view.findViewById(R.id.tv_flow_one);
        tvFlowTwo = view.findViewById(R.id.tv_flow_two);
        tvFlowThree = view.findViewById(R.id.tv_flow_three);
        setBarRelate(rlRoot);
        // Both the settings icon and the avatar open their screens for result. Coming back from
        // them runs onActivityResult, which picks up a logout or profile edit.
        imgMeSet.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(mContext,SettingActivity.class);
                startActivityForResult(intent,0);
            }
        });
        imgMeHead.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(mContext,UserInfoActivity.class);
                startActivityForResult(intent,0);
            }
        });
    }

    /**
     * The first instance in the process (STATE 0) shows the loading dialog and requests the
     * "myPageGroupData" config. Once onSuccessMeShowPage has set STATE to 1, later instances skip
     * the request.
     */
    @Override
    public void initMvpData(@Nullable Bundle savedInstanceState) {
        if(STATE == 0){
            loadingDialog();
            mePresenter.meShowPage("myPageGroupData");
        }else{
            // Rebuilds the sections from the config returned by LoginInfoUtils.getMeConfig, with
            // no loading dialog or network call.
            initShow(LoginInfoUtils.getMeConfig().getData());
        }

    }

    /**
     * Builds the floor 1 grid; any earlier adapter on ryFirst is replaced, so a repeated call
     * redraws it.
     */
    public void initFirstRecy(ArrayList<MeShowPageBean.DataBeanX.MyPageGroupDataBean.DataBean.FuncDataBean> funcData) {
        // Four items per row, laid out vertically; for example, 6 entries fill two rows (4 + 2).
        GridLayoutManager mayoutManager = new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false);
        mayoutManager.setSmoothScrollbarEnabled(true);
        mayoutManager.setAutoMeasureEnabled(true);
        ryFirst.setLayoutManager(mayoutManager);
        ryFirst.setHasFixedSize(true);
        // Nested scrolling is off so the grid scrolls with the surrounding page instead of on its
        // own.
        ryFirst.setNestedScrollingEnabled(false);
        BaseRcyAdapter baseRcyAdapter = new BaseRcyAdapter(funcData, R.layout.adapter_me) {
            @Override
            public void bindView(@NonNull BaseRcyAdapter.BaseViewHolder holder, int position) {
                // The entry is captured here so the click listener below uses the same item that
                // was bound at this position.
                MeShowPageBean.DataBeanX.MyPageGroupDataBean.DataBean.FuncDataBean funcDataBean = funcData.get(position);
                holder.setText(R.id.tv_ada_title,funcData.get(position).getTitle());
                // Picks the icon size from the screen density type: 1 gives the small icon, 2 the
                // middle and 3 the big one. Any other value, for example 0, falls back to the
                // middle icon.
                switch (ThemeMapUtils.getTypeDpi()) {
                    case 1:
                        holder.setImagePath(mContext, R.id.img_ada_me, funcData.get(position).getIcon_small());
                        break;
                    case 2:
                        holder.setImagePath(mContext, R.id.img_ada_me, funcData.get(position).getIconMiddle());
                        break;
                    case 3:
                        holder.setImagePath(mContext, R.id.img_ada_me, funcData.get(position).getIconBig());
                        break;
                    default:
                        holder.setImagePath(mContext, R.id.img_ada_me, funcData.get(position).getIconMiddle());
                        break;
                }
                holder.itemView.setOnClickListener(new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Only jump type "0" opens the order list; the other listed values, and
                        // any value not listed, do nothing on click.
                        switch (funcDataBean.getJumpType()) {
                            case "0":
                                startActivity(new Intent(mContext, MyOrderActivity.class));
                                break;
                            case "1":
                                break;
                            case "2":
                                break;
                            case "3":
                                break;
                            case "4":
                                break;
                        }
                    }
                });
            }
        };
        ryFirst.setAdapter(baseRcyAdapter);
    }

    /**
     * Builds the floor 2 grid with the same four-column layout and icon rules as initFirstRecy.
     */
    public void initHome(ArrayList<MeShowPageBean.DataBeanX.MyPageGroupDataBean.DataBean.FuncDataBean> funcData) {
        GridLayoutManager mayoutManager = new GridLayoutManager(mContext, 4);
        mayoutManager.setSmoothScrollbarEnabled(true);
        mayoutManager.setAutoMeasureEnabled(true);
        ryMyhome.setLayoutManager(mayoutManager);
        ryMyhome.setHasFixedSize(true);
        ryMyhome.setNestedScrollingEnabled(false);
        BaseRcyAdapter baseRcyAdapter = new BaseRcyAdapter(funcData, R.layout.adapter_me) {
            @Override
            public void bindView(@NonNull BaseRcyAdapter.BaseViewHolder holder, int position) {
                holder.setText(R.id.tv_ada_title,funcData.get(position).getTitle());
                holder.itemView.setOnClickListener(new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Reads the entry at click time by its bound position. "0" opens house
                        // management, "1" family management and "2" car management; any other
                        // value does nothing.
                        switch (funcData.get(position).getJumpType()){
                            case "0":
                                startActivity(new Intent(mContext, HoseManageActivity.class));
                                break;
                            case "1":
                                startActivity(new Intent(mContext, FamilyManageActivity.class));
                                break;
                            case "2":
                                startActivity(new Intent(mContext, CarManageActivity.class));
                                break;
                            case "3":
                                break;
                        }
                    }
                });
                switch (ThemeMapUtils.getTypeDpi()) {
                    case 1:
                        holder.setImagePath(mContext, R.id.img_ada_me, funcData.get(position).getIcon_small());
                        break;
                    case 2:
                        holder.setImagePath(mContext, R.id.img_ada_me, funcData.get(position).getIconMiddle());
                        break;
                    case 3:
                        holder.setImagePath(mContext, R.id.img_ada_me, funcData.get(position).getIconBig());
                        break;
                    default:
                        holder.setImagePath(mContext, R.id.img_ada_me, funcData.get(position).getIconMiddle());
                        break;
                }
            }
        };
        ryMyhome.setAdapter(baseRcyAdapter);
    }

    /**
     * Builds the floor 3 grid, whose entries have the widest set of jump targets.
     */
    public void initUser(ArrayList<MeShowPageBean.DataBeanX.MyPageGroupDataBean.DataBean.FuncDataBean> funcData) {
        GridLayoutManager mayoutManager = new GridLayoutManager(mContext, 4);
        mayoutManager.setSmoothScrollbarEnabled(true);
        mayoutManager.setAutoMeasureEnabled(true);
        ryUser.setLayoutManager(mayoutManager);
        ryUser.setHasFixedSize(true);
        ryUser.setNestedScrollingEnabled(false);
        BaseRcyAdapter baseRcyAdapter = new BaseRcyAdapter(funcData, R.layout.adapter_me) {
            @Override
            public void bindView(@NonNull BaseRcyAdapter.BaseViewHolder holder, int position) {
                holder.setText(R.id.tv_ada_title,funcData.get(position).getTitle());
                switch (ThemeMapUtils.getTypeDpi()) {
                    case 1:
                        holder.setImagePath(mContext, R.id.img_ada_me, funcData.get(position).getIcon_small());
                        break;
                    case 2:
                        holder.setImagePath(mContext, R.id.img_ada_me, funcData.get(position).getIconMiddle());
                        break;
                    case 3:
                        holder.setImagePath(mContext, R.id.img_ada_me, funcData.get(position).getIconBig());
                        break;
                    default:
                        holder.setImagePath(mContext, R.id.img_ada_me, funcData.get(position).getIconMiddle());
                        break;
                }
                holder.itemView.setOnClickListener(new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        switch (funcData.get(position).getJumpType()){
                            case "0":
                                break;
                            case "1":
                                // Real-name entry: status "T" opens the verified screen. Otherwise
                                // the real-name form is opened for result, so that
                                // onActivityResult refreshes the badge afterwards. With no saved
                                // login info the click does nothing.
                                LoginInfoBean.DataBean dataBean = LoginInfoUtils.getLoginInfo();
                                if (dataBean != null) {
                                    if ("T".equals(dataBean.getRealStatus())) {
                                        startActivity(new Intent(mContext, RealNameOKActivity.class));
                                    } else {
                                        Intent intent = new Intent(mContext, RealNameActivity.class);
                                        startActivityForResult(intent,0);
                                    }
                                }
                                break;
                            case "2":
                                startActivity(new Intent(mContext, EmergencyPeronActivity.class));
                                break;
                            case "3":
                                startActivity(new Intent(mContext, FollowActivity.class));
                                break;
                            case "4":
                                break;
                            case "5":
                                // Opens the entry's jumpUrl in the web view screen with the
                                // entry's title and type 0, passed as the "WEBVIEW" extra.
                                WebViewBean bean = new WebViewBean();
                                bean.setTitle(funcData.get(position).getTitle())
                                        .setUrl(funcData.get(position).getJumpUrl()).setType(0);
                                Intent it = new Intent(mContext, WebViewActivity.class);
                                it.putExtra("WEBVIEW", bean);
                                startActivity(it);
                                break;
                            case "6":
                                startActivity(new Intent(mContext,OwnerAuthListActivity.class));
                                break;
                        }
                    }
                });
            }
        };
        ryUser.setAdapter(baseRcyAdapter);
    }

    /**
     * Walks the config's floors in order and fills the section whose floorId is "1", "2" or "3". A
     * null data, null group or null floor is skipped, and unknown ids are ignored. A later floor
     * with an id already seen rebuilds that section's grid again.
     */
    private void initShow(MeShowPageBean.DataBeanX data) {
        if(data != null){
            MeShowPageBean.DataBeanX.MyPageGroupDataBean myPageGroupData =  data.getMyPageGroupData();
            if(myPageGroupData != null){
                List<MeShowPageBean.DataBeanX.MyPageGroupDataBean.DataBean> floors = myPageGroupData.getDataX();
                // floors is not null-checked: a group with no floor list throws here.
                for(int i = 0; i < floors.size(); i++){
                    MeShowPageBean.DataBeanX.MyPageGroupDataBean.DataBean floor = floors.get(i);
                    if(floor != null){
                        switch (floor.getFloorId()){
                            case "1":
                                lnFirst.setVisibility(View.VISIBLE);
                                // A null or empty floor name hides the header text, while the
                                // section itself and its grid stay visible.
                                if(floor.getFloorName() != null && !floor.getFloorName().equals("")){
                                    tvFlowOne.setText(floor.getFloorName());
                                }else{
                                    tvFlowOne.setVisibility(View.GONE);
                                }
                                initFirstRecy(floor.getFuncData());
                                break;
                            case "2":
                                lnMyhome.setVisibility(View.VISIBLE);
                                if(floor.getFloorName() != null && !floor.getFloorName().equals("")){
                                    tvFlowTwo.setText(floor.getFloorName());
                                }else {
                                    tvFlowTwo.setVisibility(View.GONE);
                                }
                                initHome(floor.getFuncData());
                                break;
                            case "3":
                                lnUser.setVisibility(View.VISIBLE);
                                if(floor.getFloorName() != null && !floor.getFloorName().equals("")){
                                    tvFlowThree.setText(floor.getFloorName());
                                }else {
                                    tvFlowThree.setVisibility(View.GONE);
                                }
                                initUser(floor.getFuncData());
                                break;
                        }
                    }
                }

            }
        }
    }

    /**
     * Runs only after the network fetch in initMvpData. It closes the loading dialog and then
     * draws the sections.
     */
    @Override
    public void onSuccessMeShowPage(MeShowPageBean bean) {
        loadingSuccess();
        MeShowPageBean.DataBeanX data = bean.getData();
        // The config is cached under "CONFIG_ME" before STATE is set to 1. Later instances then
        // take the cached path in initMvpData and skip the fetch.
        CacheUtils.newInstance().put("CONFIG_ME", bean);
        STATE = 1;
        initShow(data);
    }

    /**
     * A null bean leaves the previous counts. Appending an empty string passes text to setText
     * rather than a number.
     */
    @Override
    public void onSuccessCouInter(CouponIntegralBean.DataBean bean) {
        if (bean != null) {
            tvMeJf.setText(bean.getScore() + "");
            tvMeYhq.setText(bean.getTicket() + "");
        }
    }

    /**
     * Login info is saved first, so the LoginInfoUtils getters used by lazyLoadData, the login
     * observer and the real-name click see the fresh account data.
     */
    @Override
    public void onSuccessAccount(LoginInfoBean bean) {
        LoginInfoUtils.saveLoginInfo(bean.getData());
        LoginInfoBean.DataBean dataBean = bean.getData();
        tvMeIntro.setText(dataBean.getProfile());
        tvMeName.setText(dataBean.getNickName());
        if ("T".equals(dataBean.getRealStatus())) {
            imgMeRzstate.setVisibility(View.VISIBLE);
        } else {
            imgMeRzstate.setVisibility(View.GONE);
        }
        GlideUtils.loadGlidepLaceHolderHead(mContext, dataBean.getAvatar(), imgMeHead);
    }

    /**
     * Any presenter failure goes to loadingFail with its message. This is the counterpart of the
     * loadingDialog call made in initMvpData.
     */
    @Override
    public void onError(String s) {
        loadingFail(s);
    }

    /**
     * Layout inflated for this fragment; it must contain every view id looked up in initViews.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_five;
    }
}
