/*
 * Hosts the main screen: a ViewPager of up to five tab fragments picked from the tab-bar config, a
 * bottom bar styled from the same config, and the login flow. initView builds the pages and bottom
 * bar from ConfigUtils.getMaintabbar(). initData fetches and caches a config value, starts login
 * when LoginInfoUtils reports no login, and wires the tab containers to pages; it uses views found
 * in initView, so it must run after it. Login goes through JpushUtils, and the MainView methods
 * below react to login results by chaining to oneKeyLogin, routing to phone binding, or saving the
 * login.
 */
package com.app.longguan.property;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ali.auth.third.ui.context.CallbackContext;
import com.app.longguan.property.activity.login.LoginActivity;
import com.app.longguan.property.activity.login.LoginNextActivity;
import com.app.longguan.property.activity.main.MainManagerContract;
import com.app.longguan.property.activity.main.MainPresenter;
import com.app.longguan.property.apply.JpushResultCallBack;
import com.app.longguan.property.apply.JpushUtils;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.bus.LiveDataBus;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.base.utils.CacheUtils;
import com.app.longguan.property.base.utils.GlideUtils;
import com.app.longguan.property.base.utils.LogUtils;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.base.utils.ThemeMapUtils;
import com.app.longguan.property.base.view.NoScrollViewPager;
import com.app.longguan.property.bean.AppLoginConfigBean;
import com.app.longguan.property.bean.LoginInfoBean;
import com.app.longguan.property.bean.LoginOneKey;
import com.app.longguan.property.bean.commenbean.RefarmtStringBean;
import com.app.longguan.property.fragment.FiveFragment;
import com.app.longguan.property.fragment.FourFragment;
import com.app.longguan.property.fragment.MainFragment;
import com.app.longguan.property.fragment.ThreeFragment;
import com.app.longguan.property.fragment.TwoFragment;
import com.app.longguan.property.homepage.ThemeConfigModel;
import com.app.longguan.property.uitil.ConfigUtils;

import java.util.ArrayList;

public class MainActivity extends BaseMvpActivity implements MainManagerContract.MainView {

    /**
     * Pages in tab-bar config order; the same list object is handed to VpAdapter, so it must be
     * filled before setAdapter is called.
     */
    ArrayList<Fragment> mArrayFram = new ArrayList<>();

    @InjectPresenter()
    private MainPresenter mainPresenter;
    private NoScrollViewPager vpRoot;
    private LinearLayout lnBottomRoot, lnOne, lnTwo, lnThree, lnFour, lnFive;
    private ImageView imgOne, imgTwo, imgThree, imgFour, imgFive;
    private TextView tvOne, tvTwo, tvThree, tvFour, tvFive;
    /**
     * Parallel arrays indexed by tab position 0 to 4, so initBottomView can reach the i-th tab's
     * container, icon and label for the i-th config entry.
     */
    private ImageView[] imgBottom;
    private TextView[] tvBottom;
    private LinearLayout[] lnBottom;

    @Override
    protected void initView() {
        vpRoot = findViewById(R.id.vp_root);
        lnBottomRoot = findViewById(R.id.ln_bottom_root);
        lnOne = findViewById(R.id.ln_one);
        imgOne = findViewById(R.id.img_one);
        tvOne = findViewById(R.id.tv_one);
        lnTwo = findViewById(R.id.ln_two);
        imgTwo = findViewById(R.id.img_two);
        tvTwo = findViewById(R.id.tv_two);
        lnThree = findViewById(R.id.ln_three);
        imgThree = findViewById(R.id.img_three);
        tvThree = findViewById(R.id.tv_three);
        lnFour = findViewById(R.id.ln_four);
        imgFour = findViewById(R.id.img_four);
        tvFour = findViewById(R.id.tv_four);
        lnFive = findViewById(R.id.ln_five);
        imgFive = findViewById(R.id.img_five);
        tvFive = findViewById(R.id.tv_five);
        // The arrays must exist before initBottomView(0) below, which indexes them.
        imgBottom = new ImageView[]{imgOne, imgTwo, imgThree, imgFour, imgFive};
        tvBottom = new TextView[]{tvOne, tvTwo, tvThree, tvFour, tvFive};
        lnBottom = new LinearLayout[]{lnOne, lnTwo, lnThree, lnFour, lnFive};

        // Each config entry's type picks one fragment; a type outside "1" to "5" adds no page.
        // With null config the list stays empty and the adapter reports zero pages.
        if (ConfigUtils.getMaintabbar() != null) {
            final ArrayList<AppLoginConfigBean.DataBean.ItemBean.MainTabbarsBean> maintabbarList = ConfigUtils.getMaintabbar();
            for (int i = 0; i < maintabbarList.size(); i++) {
                switch (maintabbarList.get(i).getType()) {
                    case "1":
                        mArrayFram.add(MainFragment.newInstance());
                        break;
                    case "2":
                        mArrayFram.add(TwoFragment.newInstance());
                        break;
                    case "3":
                        mArrayFram.add(ThreeFragment.newInstance());
                        break;
                    case "4":
                        mArrayFram.add(FourFragment.newInstance());
                        break;
                    case "5":
                        mArrayFram.add(FiveFragment.newInstance());
                        break;
                }
            }
        }
        // Marks tab 0 as selected at start, since onPageSelected is not called for the initial
        // page.
        initBottomView(0);
        vpRoot.setAdapter(new VpAdapter(getSupportFragmentManager(), mArrayFram));
        // Every page change, from a swipe or from a tab click through setCurrentItem, repaints the
        // bottom bar so the selected tab's colour and icon follow the page.
        vpRoot.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                initBottomView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Re-entering this instance with the login extra restarts the login flow, but only while
     * LoginInfoUtils reports no login, so a repeated intent after success does nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String login = intent.getStringExtra(Constants.LOGIN_STATE);
        if (login != null) {
            if (Constants.LOGIN_STATE.equals(login)) {
                LogUtils.error("---------------------login");
                if (!LoginInfoUtils.getLoginState()) {
                    LogUtils.error("---------------------login  null");
                    login();
                }
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // On success the returned data is cached under ALIPAY_SIGN; errors are ignored, so nothing
        // is cached then.
        new ThemeConfigModel().aliPayConfig(new ResultCallBack<RefarmtStringBean>() {
            @Override
            public void onSuccess(RefarmtStringBean refarmtStringBean) {
                CacheUtils.newInstance().put(Constants.ALIPAY_SIGN, refarmtStringBean.getData());
                LogUtils.debug("==================" + refarmtStringBean.getData() + "");
            }

            @Override
            public void onError(String error) {

            }
        });
        // Starts login straight away when no login is stored; a logged-in user only gets the tabs.
        if (!LoginInfoUtils.getLoginState()) {
            login();
        }

        // Each container jumps to a fixed page index; ViewPager clamps an index past the last page
        // to the last one, so with fewer pages a click lands on the final page.
        lnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpRoot.setCurrentItem(0);
            }
        });
        lnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpRoot.setCurrentItem(1);
            }
        });
        lnThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpRoot.setCurrentItem(2);
            }
        });
        lnFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpRoot.setCurrentItem(3);
            }
        });
        lnFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpRoot.setCurrentItem(4);
            }
        });
    }

    /**
     * Serves the shared fragment list by position; getCount returns 0 for a null list.
     */
    class VpAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> mArrayFram;

        public VpAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> mArrayFram) {
            super(fm);
            this.mArrayFram = mArrayFram;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mArrayFram.get(position);
        }

        @Override
        public int getCount() {
            return mArrayFram == null ? 0 : mArrayFram.size();
        }

        /**
         * Both destroyItem overrides are empty, so the adapter never detaches a page scrolled
         * away, and each fragment keeps its view once created.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }

        @Override
        public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        }
    }


    /**
     * Repaints each configured tab: shows its container, sets its title, colours the label with
     * ConfigUtils.getMainColor() when i equals position and color_333333 otherwise, and loads the
     * active or normal icon URL. For example, position 2 with three tabs gives tab 2 the main
     * colour and active icon, and tabs 0 and 1 the grey colour and normal icon. Containers beyond
     * the config count keep the visibility the layout gave them.
     */
    private void initBottomView(int position) {
        if (ConfigUtils.getMaintabbar() != null) {
            final ArrayList<AppLoginConfigBean.DataBean.ItemBean.MainTabbarsBean> maintabbarList = ConfigUtils.getMaintabbar();
            for (int i = 0; i < maintabbarList.size(); i++) {
                AppLoginConfigBean.DataBean.ItemBean.MainTabbarsBean mainTabbarsBean = maintabbarList.get(i);
                if (maintabbarList != null) {
                    lnBottom[i].setVisibility(View.VISIBLE);
                    tvBottom[i].setText(mainTabbarsBean.getTitle());
                    if (position == i) {
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse, so the config must hold a valid colour such as #RRGGBB.
                        tvBottom[i].setTextColor(Color.parseColor(ConfigUtils.getMainColor()));
                    } else {
                        tvBottom[i].setTextColor(getResources().getColor(R.color.color_333333));
                    }
                    AppLoginConfigBean.DataBean.ItemBean.MainTabbarsBean.IconsBean iconsBean = mainTabbarsBean.getIcons();
                    if (iconsBean != null) {
                        // getTypeDpi picks the icon set: 0 small, 1 middle, 2 big, and any other
                        // value falls back to middle; a tab with no icons keeps its previous
                        // image.
                        switch (ThemeMapUtils.getTypeDpi()) {
                            case 0://小图标
                                AppLoginConfigBean.DataBean.ItemBean.MainTabbarsBean.IconsBean.SmallBean smallBean = iconsBean.getSmall();
                                GlideUtils.loadGlide(mContext, position == i ? smallBean.getActive() : smallBean.getNormal(), imgBottom[i]);
                                break;
                            case 1://中图标
                                AppLoginConfigBean.DataBean.ItemBean.MainTabbarsBean.IconsBean.MiddleBean middleBean = iconsBean.getMiddle();
                                GlideUtils.loadGlide(mContext, position == i ? middleBean.getActive() : middleBean.getNormal(), imgBottom[i]);
                                break;
                            case 2://大图标
                                AppLoginConfigBean.DataBean.ItemBean.MainTabbarsBean.IconsBean.BigBean bigBean = iconsBean.getBig();
                                GlideUtils.loadGlide(mContext, position == i ? bigBean.getActive() : bigBean.getNormal(), imgBottom[i]);
                                break;
                            default:
                                AppLoginConfigBean.DataBean.ItemBean.MainTabbarsBean.IconsBean.MiddleBean middleBean1 = iconsBean.getMiddle();
                                GlideUtils.loadGlide(mContext, position == i ? middleBean1.getActive() : middleBean1.getNormal(), imgBottom[i]);
                                break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Builds a JpushUtils instance whose callback turns a third-party result into
     * MainPresenter.loginThrid, then starts its login; the result code of that login decides the
     * next step.
     */
    private void login() {
        JpushUtils.newInstance(new JpushResultCallBack() {
            @Override
            public void getThridInfo(String identifier, final String token, final String userName, final String provider, String headImage, final String unionId) {
                // Each provider fills a different subset of fields, with empty strings in the
                // unused slots: alipay sends identifier and token, taobao sends identifier and
                // user name, wechat also sends head image and token; an unknown provider is
                // dropped.
                if ("alipay".equals(provider)) {
                    mainPresenter.loginThrid("alipay", identifier, "", "", token, "", unionId);
                } else if ("taobao".equals(provider)) {
                    mainPresenter.loginThrid("taobao", identifier, userName, "", "", "", unionId);
                } else if ("wechat".equals(provider)) {
                    mainPresenter.loginThrid("wechat", identifier, userName, headImage, token, "", unionId);
                }
            }
        }).jpushLogin(mContext, (code, content, info) -> {
            LogUtils.error("code" + code + "       " + content);
            // Codes 2000 and 6000 pass content to clickLogin, 6002 only logs, and any other code
            // opens LoginNextActivity as the fallback.
            switch (code) {
                case 2000:
                case 6000:
                    mainPresenter.clickLogin(content);
                    break;
                case 6002:
                    LogUtils.debug("取消一键登录");
                    break;
                default:
                    LogUtils.error("initData--->");
                    goActivity(LoginNextActivity.class);
                    break;
            }
        });
    }

    /**
     * isBindTel "F" opens LoginActivity with the bind data and finishes this screen; "T" saves the
     * login and posts "login" on the LiveDataBus "login" channel for its observers; null data or
     * any other flag does nothing.
     */
    @Override
    public void LoginSuccessInfo(LoginInfoBean loginInfoBean) {
        LoginInfoBean.DataBean dataBean = loginInfoBean.getData();
        LoginInfoBean.DataBean.BindOpenBean bindOpenBean = dataBean != null ? dataBean.getBindOpen() : null;
        if (dataBean != null) {
            if ("F".equals(dataBean.getIsBindTel())) {// 绑定手机号
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("BIND", bindOpenBean);
                startActivity(intent);
                finish();
                System.out.println("------------------未绑定");
            } else if ("T".equals(dataBean.getIsBindTel())) {// 登录完成
                showBaseToast("登录成功！");
                LoginInfoUtils.saveLoginInfo(loginInfoBean.getData());
                LiveDataBus.get().with("login").setValue("login");
                System.out.println("------------------绑定了");
            }
        }
    }

    /**
     * Chains the one-key result into oneKeyLogin with its phone and identity; getData() must be
     * non-null here.
     */
    @Override
    public void loginSuccess(LoginOneKey loginOneKey) {
        mainPresenter.oneKeyLogin(loginOneKey.getData().getPhone(), loginOneKey.getData().getIdentity());
    }

    @Override
    public void onErrorView(String message) {
        showBaseToast(message);
    }

    /**
     * Forwards every activity result to CallbackContext so the third-party auth UI started from
     * this screen gets its result; super runs first for the base handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CallbackContext.onActivityResult(this, requestCode, resultCode, data);
    }
}
