/*
 * Builds the settings screen from a server config. initData asks the presenter for it, and
 * configSuccess fills a list of groups, each holding a nested list of items. An item is either a
 * switch, which sends setSwitch with T or F, or a value text whose tap action depends on the item
 * key: unbinding an account, changing the phone, opening about, clearing the cache or giving
 * feedback. Each successful switch or unbind, and each return from the phone screen, reloads the
 * config so the lists redraw from the server's state. Logging out removes the cached login info
 * and finishes with RESULT_OK.
 */
package com.app.longguan.property.activity.me.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.R;
import com.app.longguan.property.activity.login.AlertPhoneActivity;
import com.app.longguan.property.base.BaseRcyAdapter;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.utils.CacheUtils;
import com.app.longguan.property.base.utils.DataCleanManager;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.bean.me.SetConfigBean;

import java.util.ArrayList;

public class SettingActivity extends BaseMvpActivity implements SettingManageContract.SettingView {

    private RecyclerView rcySet;
    @InjectPresenter
    SettingPresenter settingPresenter;
    private TextView tvLoginout;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This dialog is closed by configSuccess or onFailed.
        loadingDialog();
        settingPresenter.setConfig();
    }

    @Override
    protected void initView() {
        setBarTile("设置");
        setBarLeftImage(view -> finish());
        tvLoginout = findViewById(R.id.tv_loginout);
        rcySet = findViewById(R.id.rcy_set);
        tvLoginout.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View view) {
                loadingDialog();
                settingPresenter.loginOut();
            }
        });
        rcySet.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Runs on every config reply and creates a fresh adapter, so the whole list is rebuilt each
     * time.
     */
    private void initRecycler(ArrayList<SetConfigBean.DataBean> configset) {
        rcySet.setAdapter(new BaseRcyAdapter<SetConfigBean.DataBean>(configset, R.layout.adapter_setting) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {
                SetConfigBean.DataBean dataBean = configset.get(position);
                holder.setText(R.id.tv_ada_title, dataBean.getTitle());
                RecyclerView recyclerView = holder.getView(R.id.rcy_ada_item);
                ArrayList<SetConfigBean.DataBean.ItemsBean> itemsBean = dataBean.getItems();
                Switch switchBt = holder.getView(R.id.switch_kg);
                // A group switch is on only if every item's value is "T". Any other value sets it
                // false, and only reaching a count equal to the size sets it true, so T,T,F leaves
                // it off. With an empty item list neither setter runs, and the switch keeps
                // whatever state the view had.
                if ("switch".equals(dataBean.getCtrlType())) {
                    holder.setVisible(R.id.switch_kg, true);
                    int onCount = 0;
                    for (int j = 0; j < itemsBean.size(); j++) {
                        if ("T".equals(itemsBean.get(j).getCurrentValue())) {
                            onCount++;
                            if (onCount == itemsBean.size()) {
                                switchBt.setChecked(true);
                            }
                        } else {
                            switchBt.setChecked(false);
                        }
                    }
                } else {
                    holder.setVisible(R.id.switch_kg, false);
                }

                switchBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StringBuilder stringBuilder = new StringBuilder();
                        // isChecked already holds the new state when the click arrives. Checking
                        // therefore sends T for all of the group's keys joined by commas: keys a
                        // and b build "a,b," and become "a,b".
                        if (switchBt.isChecked()) {
                            for (int j = 0; j < itemsBean.size(); j++) {
                                stringBuilder.append(itemsBean.get(j).getKey());
                                stringBuilder.append(",");
                            }
                            // The length check skips the replace when the group has no items; an
                            // empty key string is then sent.
                            if (stringBuilder.length() > 0) {
                                stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), "");
                            }
                            loadingDialog();
                            settingPresenter.setSwitch(stringBuilder.toString(), "T");
                        } else {
                            for (int j = 0; j < itemsBean.size(); j++) {
                                stringBuilder.append(itemsBean.get(j).getKey());
                                stringBuilder.append(",");
                            }
                            if (stringBuilder.length() > 0) {
                                stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), "");
                            }
                            loadingDialog();
                            settingPresenter.setSwitch(stringBuilder.toString(), "F");
                        }
                    }
                });
                initItemRecyler(itemsBean, recyclerView);
            }
        });
    }

    private void initItemRecyler(ArrayList<SetConfigBean.DataBean.ItemsBean> itemsBean, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new BaseRcyAdapter<SetConfigBean.DataBean.ItemsBean>(itemsBean, R.layout.adapter_item) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {
                SetConfigBean.DataBean.ItemsBean items = itemsBean.get(position);
                holder.setText(R.id.tv_ada_key, items.getTitle());
                // A value of "T" is shown as a fixed label instead of the raw value; other values
                // are shown as they are.
                if ("T".equals(items.getCurrentValue())) {
                    holder.setText(R.id.tv_ada_value, "解绑");
                } else {
                    holder.setText(R.id.tv_ada_value, items.getCurrentValue());
                }
                // For the clear-cache item the computed cache size replaces the value. If
                // computing it throws, the value text set above stays.
                if ("clearcache".equals(items.getKey())) {
                    try {
                        String cacheSize = DataCleanManager.getTotalCacheSize(mContext);
                        holder.setText(R.id.tv_ada_value, cacheSize);
                    } catch (Exception e) {
                    }
                }
                Switch switchBt = holder.getView(R.id.switch_kg);
                // An item switch sends only its own key, with the state it has just switched to.
                switchBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (switchBt.isChecked()) {
                            loadingDialog();
                            settingPresenter.setSwitch(items.getKey(), "T");
                        } else {
                            loadingDialog();
                            settingPresenter.setSwitch(items.getKey(), "F");
                        }
                    }
                });
                holder.setOnClickListener(R.id.tv_ada_value, new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // The key decides the action. Account keys call unBind, bindtel opens
                        // AlertPhoneActivity for a result with the current value as "phone",
                        // aboutus and helpback open screens in this package, and clearcache works
                        // locally without the presenter.
                        if ("alipay".equals(items.getKey()) || "wechat".equals(items.getKey())
                                || "taobao".equals(items.getKey())) {
                            loadingDialog();
                            settingPresenter.unBind(items.getKey());
                        } else if ("bindtel".equals(items.getKey())) {
                            Intent intent = new Intent(mContext, AlertPhoneActivity.class);
                            intent.putExtra("phone", items.getCurrentValue());
                            startActivityForResult(intent, 0);
                        } else if ("aboutus".equals(items.getKey())) {
                            startActivity(new Intent(mContext, AboutActivity.class));
                        } else if ("clearcache".equals(items.getKey())) {
                            try {
                                // Clears the cache, then shows the size that is left.
                                DataCleanManager.clearAllCache(mContext);
                                holder.setText(R.id.tv_ada_value, DataCleanManager.getTotalCacheSize(mContext));
                            } catch (Exception e) {
                            }

                        } else if ("helpback".equals(items.getKey())) {
                            startActivity(new Intent(mContext, FeedBackActivity.class));
                        }
                    }
                });
                //控制类型
                if ("switch".equals(items.getCtrlType())) {
                    holder.setVisible(R.id.tv_ada_value, false);
                    holder.setVisible(R.id.switch_kg, true);
                    if ("T".equals(items.getCurrentValue())) {
                        //已绑定
                        switchBt.setChecked(true);
                    } else {
                        switchBt.setChecked(false);
                    }
                } else {
                    holder.setVisible(R.id.tv_ada_value, true);
                    holder.setVisible(R.id.switch_kg, false);
                }
                if ("bindtel".equals(items.getCtrlType())) {

                }
                if ("helpback".equals(items.getCtrlType())) {

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the request or result code, so returning from the phone screen
        // refreshes the list even after a cancel. No loading dialog is shown for this reload.
        settingPresenter.setConfig();
    }

    @Override
    public void loginOutSuccess(String s) {
        setResult(RESULT_OK);
        loadingOnSuccess();
        // With a non-null token the toast and finish run here, and the branch returns so they don't
        // run again below.
        if (s != null) {
            showBaseToast("退出登录成功!");
            CacheUtils.newInstance().remove("LOGIN_INFO");
            // The string passed in is saved as the access token after the cached login info is
            // removed.
            LoginInfoUtils.saveAccessToken(s);
            finish();
            return;
        }
        CacheUtils.newInstance().remove("LOGIN_INFO");
        showBaseToast("退出登录成功!");
        finish();

    }

    @Override
    public void switchSet() {
        // After a switch change succeeds the config is fetched again, so the switches show the
        // server's values rather than only the tapped state.
        loadingOnSuccess();
        settingPresenter.setConfig();
    }

    @Override
    public void configSuccess(SetConfigBean setConfigBean) {
        loadingOnSuccess();
        setResult(RESULT_OK);
        // A null config only closes the dialog; the list keeps its previous content.
        if (setConfigBean != null) {
            initRecycler(setConfigBean.getData());
        }
    }

    @Override
    public void onFailed(String error) {
        // Used for any failing request from this screen; the list is not reloaded here.
        LoadingFail();
        showBaseToast(error);
    }

    @Override
    public void unBindSuccess(String s) {
        setResult(RESULT_OK);
        showBaseToast(s);
        settingPresenter.setConfig();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }


}
