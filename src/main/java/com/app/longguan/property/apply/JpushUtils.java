/*
 * Builds and drives the Jiguang one-tap phone-number login page. The Context-taking jpushLogin
 * installs a portrait config and a landscape config, then starts loginAuth and hands its result to
 * the given JPushCallBack. The portrait config adds a code-login link and third-party icons chosen
 * from the theme config. Icon taps run the AliPayUtils, UmengLoginUtils (SHARE_MEDIA.WEIXIN) or
 * AlibcLogin flow, report user data through the static mCallBack set by newInstance, then dismiss
 * the page with closeVerification. Static helpers check availability, fetch a token or pre-login,
 * and a no-argument jpushLogin runs a plain login whose result is only logged.
 */
package com.app.longguan.property.apply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.app.longguan.property.ProApplication;
import com.app.longguan.property.R;
import com.app.longguan.property.activity.login.LoginNextActivity;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.utils.LogUtils;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.base.utils.ScreenUtils;
import com.app.longguan.property.base.utils.SizeUtils;
import com.app.longguan.property.base.view.ToastUtil;
import com.app.longguan.property.bean.ThemeConfigBean;
import com.app.longguan.property.listener.AliAuthCallBack;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Map;

/**
 * All state is static, so every page built through the one shared instance reports to the same
 * callback.
 */
public class JpushUtils {

    private static JpushUtils mJpush;
    /**
     * Each third-party handler reads this at tap time, not when the page was built, so results go
     * to whichever caller last called newInstance; when it is null, results are dropped and the
     * page stays open.
     */
    static JpushResultCallBack mCallBack;


    /**
     * The instance is made on the first call; the callback is the latest caller's.
     */
    public static JpushUtils newInstance(JpushResultCallBack resultCallBack) {
        mCallBack = resultCallBack;
        if (mJpush == null) {
            mJpush = new JpushUtils();
        }
        return mJpush;
    }

    /**
     * 进行极光一键登陆
     */
    public void jpushLogin(Context mCtx, JPushCallBack back) {
        //设置竖屏和横屏的样式
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig(mCtx), getFullScreenLandscapeConfig());
        // loginAuth runs only after setCustomUIWithConfig, so the page opens with both configs;
        // the lambda logs the code and passes code, token and operator unchanged to back.
        JVerificationInterface.loginAuth(mCtx, (code, token, operator) -> {
            LogUtils.error("onResult:  code=----》\n" + code);
            back.reult(code, token, operator);
        });
    }

    /**
     * 界面竖屏的配置
     */
    private JVerifyUIConfig getFullScreenPortraitConfig(Context mCtx) {
        // Each call builds a fresh builder and fresh views whose handlers capture this mCtx; mCtx
        // is cast to Activity further down, so it must be an Activity.
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        builder.setLogoOffsetY(40);
        builder.setLogoImgPath("logo");
        int screenDensityDpi = ScreenUtils.getScreenDensityDpi();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        // Pixels divided by density give the width in dp; e.g. 1080 px at density 3.0 is 360 dp,
        // so the login button gets 244 dp.
        int screenWidthDp = (int) (metrics.widthPixels / metrics.density);
        builder.setLogBtnImgPath("button_normal");
        builder.setLogBtnTextColor(Color.WHITE);
        builder.setLogBtnText("一键登录");
        builder.setLogBtnOffsetY(242);
        // The button is as wide as the screen, less 116 dp.
        builder.setLogBtnWidth(screenWidthDp - 116);
        builder.setLogBtnHeight(40);
        builder.setLogBtnTextSize(17);
        builder.setSloganTextColor(mCtx.getResources().getColor(R.color.color_999999));
        builder.setSloganOffsetY(200);
        builder.setSloganTextSize(12);
        builder.setNumFieldOffsetY(166);
        builder.setNumberColor(mCtx.getResources().getColor(R.color.color_333333));
        builder.setNumberSize(23);
        builder.setNumFieldOffsetY(166);
        builder.setPrivacyState(true);
        builder.setNavTransparent(true);
        builder.setNavReturnImgPath("icon_login_cancel");
        builder.setCheckedImgPath(null);
        builder.setNavHidden(false);
        //验证码登陆布局
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, SizeUtils.dip2px(mCtx, 310), 0, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView tvCodeLogin = new TextView(mCtx);
        tvCodeLogin.setText("验证码登录");
        tvCodeLogin.setTextSize(15);
        tvCodeLogin.setTextColor(mCtx.getResources().getColor(R.color.color_999999));
        tvCodeLogin.setLayoutParams(params);

        // Tapping the code-login text first dismisses the auth page, then opens LoginNextActivity
        // from mCtx.
        builder.addCustomView(tvCodeLogin, false, (context, view) -> {
            LogUtils.error("xx-------------------------------------");
            closeVerification();
            mCtx.startActivity(new Intent(mCtx, LoginNextActivity.class));

        });
        RelativeLayout.LayoutParams thirdLoginParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The label's top margin is SizeUtils.getHeight minus 280 dp, and the icon row uses minus
        // 230 dp, so the row always sits 50 dp below the label whatever that height is.
        thirdLoginParams.setMargins(0, SizeUtils.getHeight((Activity) mCtx) - SizeUtils.dp2Pix(mCtx, 280), 0, 0);
        thirdLoginParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        thirdLoginParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView tvThirdLogin = new TextView(mCtx);
        tvThirdLogin.setText("——— 第三方登录 ———");
        tvThirdLogin.setTextSize(12);
        //第三方登陆布局
        tvThirdLogin.setLayoutParams(thirdLoginParams);
        tvThirdLogin.setTextColor(mCtx.getResources().getColor(R.color.color_333333));
        // The label only displays, so its click callback does nothing.
        builder.addCustomView(tvThirdLogin, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });
        LinearLayout linearLayout = new LinearLayout(mCtx);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowParams.setMargins(SizeUtils.dip2px(mCtx, 90), SizeUtils.getHeight((Activity) mCtx) - SizeUtils.dp2Pix(mCtx, 230), SizeUtils.dip2px(mCtx, 90), 0);
        ImageView imgAlipay = new ImageView(mCtx);
        ImageView imgWechat = new ImageView(mCtx);
        ImageView imgTaobao = new ImageView(mCtx);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iconParams.width = SizeUtils.dip2px(mCtx, 30);
        iconParams.height = SizeUtils.dip2px(mCtx, 30);
        // Besides the fixed 30 dp size, weight 1 gives each shown icon an equal share of the
        // leftover row width between the 90 dp side margins, so one to three icons spread evenly;
        // all three views share this one params object.
        iconParams.weight = 1;
        linearLayout.setLayoutParams(rowParams);
        imgAlipay.setLayoutParams(iconParams);
        imgWechat.setLayoutParams(iconParams);
        imgTaobao.setLayoutParams(iconParams);
        // Icons appear only for titles in the theme config's openAuth list, in list order, and
        // unmatched titles are ignored; a null config, null data or empty list leaves the row
        // empty. Each ImageView can be added once, so a repeated title makes addView throw because
        // the view already has a parent.
        ThemeConfigBean config = LoginInfoUtils.getThemeConfig();
        //根据后台返回数据进行展示第三方登陆方式
        if (config != null) {
            ThemeConfigBean.DataBean data = config.getData();
            if (data != null) {
                ArrayList<ThemeConfigBean.DataBean.OpenAuthBean> openAuth = data.getOpenAuth();
                if (openAuth != null && openAuth.size() > 0) {
                    for (int i = 0; i < openAuth.size(); i++) {
                        String title = openAuth.get(i).getTitle();
                        if ("支付宝".equals(title)) {
                            linearLayout.addView(imgAlipay);
                        }
                        if ("微信".equals(title)) {
                            linearLayout.addView(imgWechat);
                        }
                        if ("淘宝".equals(title)) {
                            linearLayout.addView(imgTaobao);
                        }
                    }
                }
            }
        }
        imgAlipay.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View view) {
                new AliPayUtils(new AliAuthCallBack() {
                    @Override
                    public void getAuthCode(String code, String openId) {
                        // Only with a callback registered is the result delivered and the page
                        // closed; the WeChat and Taobao handlers follow the same rule.
                        if (mCallBack != null) {
                            // Alipay provides no user name, avatar or unionId, so these are passed
                            // as empty strings, and the Alipay user id goes in the openId slot.
                            mCallBack.getThridInfo(openId, code, "", "alipay", "", "");
                            closeVerification();
                        }
                    }

                    @Override
                    public void authError(String s) {
                        // Failures only toast the message, leaving the page open for another try.
                        ToastUtil.showToast(mCtx, s).show();
                    }

                }).authV2(mCtx);
            }
        });
        imgWechat.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View view) {

                // mCtx is cast to Activity here as well, as UmengLoginUtils needs one.
                UmengLoginUtils.umengLogin((Activity) mCtx, SHARE_MEDIA.WEIXIN, new UMLoginCallBack() {
                    @Override
                    public void onComplete(SHARE_MEDIA share_media, Map<String, String> map) {
                        LogUtils.warn("-----" + map.keySet());
                        if (mCallBack != null) {
                            // Fields are read from the result map by key, so a missing key yields
                            // null rather than the empty strings the other two platforms pass.
                            mCallBack.getThridInfo(map.get("openid"), map.get("accessToken"), map.get("name"), "wechat", map.get("iconurl"), map.get("unionid"));
                            closeVerification();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        // A cancelled WeChat auth never reaches here; UmengLoginUtils shows its
                        // own toast and stays silent to this callback.
                        ToastUtil.showToast(mCtx, s).show();
                    }
                });
            }
        });
        //淘宝授权登陆
        imgTaobao.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View view) {
                AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int result, String userId, String userNick) {
                        LogUtils.error("result---->" + result + "--userId--->" + userId + "--nick-->" + userNick);
                        if (mCallBack != null) {
                            // The user id fills the openId slot and the nick fills userName;
                            // token, avatar and unionId go as empty strings.
                            mCallBack.getThridInfo(userId, "", userNick, "taobao", "", "");
                            closeVerification();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.error("获取淘宝用户信息: ----" + msg + "   " + code);
                        // Failure logs the code and message, then toasts the message; the page
                        // stays open.
                        ToastUtil.showToast(mCtx, msg).show();
                    }
                });
            }
        });

        imgAlipay.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.icon_zfb));
        imgWechat.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.icon_wechat));
        imgTaobao.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.icon_taobao));
        // The row is added as one custom view; taps land on the icon listeners set above, so this
        // callback stays empty.
        builder.addCustomView(linearLayout, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });
        //隐私协议页面的配置
        builder.setAppPrivacyColor(0xFFBBBCC5, 0xFF576CDE);
        // The offset comes from the density dpi minus 120, run through dp2Pix; e.g. 480 dpi gives
        // dp2Pix(mCtx, 360).
        builder.setPrivacyTopOffsetY(SizeUtils.dp2Pix(mCtx, screenDensityDpi - 120));
        // Without a config, its data or its agreement entry the page names no agreement.
        ThemeConfigBean.DataBean.AgreeBean agree = LoginInfoUtils.getAgree();
        if (agree != null) {
            builder.setAppPrivacyOne(agree.getTitle(), agree.getUrl());
        }
        builder.setPrivacyCheckboxHidden(true);
        builder.setPrivacyTextCenterGravity(true);
        builder.setPrivacyTextSize(12);
        return builder.build();
    }

    /**
     * 构建横屏UI
     */
    private JVerifyUIConfig getFullScreenLandscapeConfig() {
        // Needs no context: every size and colour is a fixed value, and no custom views are added,
        // so landscape shows no code-login link and no third-party icons.
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();

        builder.setLogoOffsetY(20);
        builder.setLogoImgPath("logo");
        builder.setSloganTextColor(0xFFD0D0D9);
        builder.setSloganOffsetY(145);
        builder.setStatusBarHidden(true);
        builder.setNavTransparent(true);
        builder.setNavReturnImgPath("btn_back");
        builder.setNumFieldOffsetY(110);
        builder.setNumberColor(0xFF222328);

        builder.setLogBtnImgPath("selector_btn_normal");
        builder.setLogBtnTextColor(Color.WHITE);
        builder.setLogBtnText("一键登录");
        builder.setLogBtnOffsetY(175);
        builder.setLogBtnWidth(300);
        builder.setLogBtnHeight(45);
        builder.setCheckedImgPath("cb_chosen");
        builder.setUncheckedImgPath("cb_unchosen");
        builder.setPrivacyState(true);
        builder.setAppPrivacyColor(0xFFBBBCC5, 0xFF8998FF);
        builder.setPrivacyText("登录即同意《", "", "", "》并授权极光认证Demo获取本机号码");
        builder.setPrivacyCheckboxHidden(true);
        builder.setPrivacyTextCenterGravity(true);
        builder.setPrivacyTextSize(12);
        builder.setPrivacyOffsetY(18);
        return builder.build();
    }

    /**
     * Called after each delivered third-party result and before opening code login; it only
     * dismisses the SDK's auth page.
     */
    public void closeVerification() {
        LogUtils.error("关闭授权页面");
        JVerificationInterface.dismissLoginAuthActivity();
    }

    /**
     * 判断是否可以使用一键登录，可以时获取token
     */
    public static boolean isAllowJVerification() {
        // Returns false with a toast when the SDK did not init or checkVerifyEnable refuses.
        // Otherwise it starts getToken and returns true at once, before the token arrives; that
        // token is only logged.
        if (JVerificationInterface.isInitSuccess()) {
            if (!JVerificationInterface.checkVerifyEnable(ProApplication.getAppConext())) {
                ToastUtil.showToast(ProApplication.getAppConext(), "检查当前网络！");
                return false;
            }
            // 5000 ms timeout; code 2000 logs the operator, any other code logs code and message.
            JVerificationInterface.getToken(ProApplication.getAppConext(), 5000, new VerifyListener() {
                @Override
                public void onResult(int code, String content, String operator) {
                    if (code == 2000) {
                        LogUtils.error("operator=" + operator);
                    } else {
                        LogUtils.error("code=" + code + ", message=" + content);
                    }
                }
            });
        } else {
            ToastUtil.showToast(ProApplication.getAppConext(), "无法获取手机号码");
            return false;
        }
        return true;
    }

    /**
     * 极光预登录
     */
    public static void JpushPreLogin() {
        // The 5000 ms pre-login result is only logged, so callers learn nothing of its outcome.
        JVerificationInterface.preLogin(ProApplication.getAppConext(), 5000, new PreLoginListener() {
            @Override
            public void onResult(final int code, final String message) {
                LogUtils.error("[" + code + "]message=" + message);
            }
        });
    }

    public void clearPreLoginCache() {
        JVerificationInterface.clearPreLoginCache();
    }

    /**
     * 进行极光一键登陆
     */
    public void jpushLogin() {
        // Unlike the Context-taking overload, this one uses the application context, installs no
        // custom UI and passes no result onward.
        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(true);
        // 15 * 1000 gives a 15000 ms timeout; auto finish is on, and the page event listener
        // ignores every event.
        settings.setTimeout(15 * 1000);
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
            }
        });

        JVerificationInterface.loginAuth(ProApplication.getAppConext(), settings, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator) {
                // Code 6000 logs the operator; anything else logs code and message.
                if (code == 6000) {
                    LogUtils.error("code=" + code + " ,operator=" + operator);
                } else {
                    LogUtils.error("code=" + code + ", message=" + content);
                }
            }
        });
    }
}
