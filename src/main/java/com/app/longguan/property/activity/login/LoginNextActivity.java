/*
 * Login entry screen offering SMS login and, depending on stored theme config, Alipay, Taobao or
 * WeChat login. Tapping next validates the phone, starts a countdown on the get-code label and
 * asks the presenter for a code. sendMessageSuccess then swaps the phone and third-party rows for
 * the code row and fills in the code. A code reaching six characters calls loginMessage, while
 * each third-party button gets an identity from its SDK and calls loginThrid. loginSuccess either
 * hands the identity to LoginActivity for phone binding or saves the session and closes.
 */
package com.app.longguan.property.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.app.longguan.property.Constants;
import com.app.longguan.property.R;
import com.app.longguan.property.activity.WebViewActivity;
import com.app.longguan.property.apply.AliPayUtils;
import com.app.longguan.property.apply.UMLoginCallBack;
import com.app.longguan.property.apply.UmengLoginUtils;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.bus.LiveDataBus;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.utils.LogUtils;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.base.utils.RegexUtils;
import com.app.longguan.property.base.utils.StyleUtils;
import com.app.longguan.property.base.utils.TimeDownTimer;
import com.app.longguan.property.base.view.ToastUtil;
import com.app.longguan.property.bean.LoginInfoBean;
import com.app.longguan.property.bean.ThemeConfigBean;
import com.app.longguan.property.bean.commenbean.WebViewBean;
import com.app.longguan.property.listener.AliAuthCallBack;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Map;

public class LoginNextActivity extends BaseMvpActivity implements LoginManagerContract.LoginVerfiView {
    @InjectPresenter
    LoginNextPresenter loginNextPresenter;
    TextView tvNext;
    EditText etTel,et_code;
    LinearLayout ln_tel,ln_code;
    TextView tv_code,tv_thrid;
    LinearLayout ln_root_thrid;
    ImageView img_zfb,img_taobao,img_wechat;
    /**
     * The number captured on the last next tap. Resends and the code login reuse it and do not
     * read the field again.
     */
    String phone;
    private TextView tvXyi;
    @Override
    protected void initView() {
        setBarLeftImage(view-> finish());
        tvNext = findViewById(R.id.tv_next);
        etTel = findViewById(R.id.edt_tel);
        ln_tel = findViewById(R.id.ln_tel);
        ln_code = findViewById(R.id.ln_code);
        et_code = findViewById(R.id.edt_code);
        tv_code = findViewById(R.id.tv_get_code);
        tv_thrid=findViewById(R.id.tv_thrid);
        ln_root_thrid=findViewById(R.id.ln_root_thrid);
        img_zfb=findViewById(R.id.img_zfb);
        img_taobao=findViewById(R.id.img_taobao);
        img_wechat=findViewById(R.id.img_wechat);
        tvXyi = findViewById(R.id.tv_xyi);
        // The agreement text and its click handler are set up only when agreement data is stored;
        // otherwise tvXyi is left untouched.
        if (LoginInfoUtils.getAgree()!=null){
            String text = "点击登录及代表接收<b><font color=\"#ff5062f3\">" + LoginInfoUtils.getAgree().getTitle() + "</font></b>";
            tvXyi.setText(Html.fromHtml(text));
            tvXyi.setOnClickListener(new ViewOnClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Intent wb=new Intent(mContext, WebViewActivity.class);
                    // Opens WebViewActivity with a WebViewBean of type 4 carrying the agreement's
                    // title and URL. The agreement is looked up again at click time.
                    wb.putExtra("WEBVIEW",new WebViewBean().setType(4).setTitle(LoginInfoUtils.getAgree().getTitle()).setUrl(LoginInfoUtils.getAgree().getUrl()));
                    startActivity(wb);
                }
            });
        }
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.error("输入数量---" + count);
                // Six characters start the code login. Because setText also notifies this watcher,
                // a six-character code written by sendMessageSuccess starts it too. No loading
                // dialog is shown for this call.
                if (s.length() == 6) {
                    loginNextPresenter.loginMessage(et_code.getText().toString(), phone, "login");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvNext.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (timeDownTimer != null) {
                    timeDownTimer.cancel();
                }
                // Any previous countdown was cancelled first, so only one timer updates tv_code.
                // Its onFinish sets onClickState to 1 so that the label can resend.
                timeDownTimer = new TimeDownTimer(60 * 1000, 1000, tv_code, "login", new TimeDownTimer.TimeCallBack() {
                    @Override
                    public void onFinish() {
                        tv_code.setText("重新获取");
                        onClickState = 1;
                        tv_code.setTextColor(StyleUtils.parseColor("#fff89e64"));
                    }
                });
                timeDownTimer.start();
                onClickState = 0;
                phone = etTel.getText().toString();
                // The timer starts before validation and is cancelled for a rejected number.
                // Constants.MESSAGE_LENGTH is the requested code length, and the six-character
                // check in the code watcher depends on it matching.
                if (RegexUtils.isMobileSimple(phone)) {
                    loginNextPresenter.sendMessage("randomCode", phone, "login", Constants.MESSAGE_LENGTH);
                } else {
                    timeDownTimer.cancel();
                    showBaseToast("请输入正确的手机号码!");
                }
            }
        });
        // Third-party buttons are revealed by title from the stored theme config. A null config,
        // null data or empty openAuth list leaves their visibility as the layout sets it.
        ThemeConfigBean themeConfig = LoginInfoUtils.getThemeConfig();
        if (themeConfig!=null){
            ThemeConfigBean.DataBean data = themeConfig.getData();
            if (data!=null){
                ArrayList<ThemeConfigBean.DataBean.OpenAuthBean> openAuth = data.getOpenAuth();
                if (openAuth!=null&&openAuth.size()>0){
                    for (int i=0;i<openAuth.size();i++){
                        String title = openAuth.get(i).getTitle();
                        // The three checks are independent exact-title comparisons. Unmatched
                        // titles are ignored, and a repeated title just sets VISIBLE again.
                        if ("支付宝".equals(title)){
                            img_zfb.setVisibility(View.VISIBLE);
                        }if ("微信".equals(title)){
                            img_wechat.setVisibility(View.VISIBLE);
                        }if ("淘宝".equals(title)){
                            img_taobao.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }
        }


        tv_code.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Resends only after the countdown's onFinish has set onClickState to 1, using the
                // phone from the last next tap.
                if (onClickState == 1) {
                    timeDownTimer = new TimeDownTimer(60 * 1000, 1000, tv_code, "login", new TimeDownTimer.TimeCallBack() {
                        @Override
                        public void onFinish() {
                            tv_code.setText("重新获取");
                            onClickState = 1;
                            tv_code.setTextColor(StyleUtils.parseColor("#fff89e64"));
                        }
                    });
                    timeDownTimer.start();
                    onClickState = 0;
                    loginNextPresenter.sendMessage("randomCode", phone, "login", Constants.MESSAGE_LENGTH);
                }
            }
        });
        img_zfb.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                AliPayUtils aliPayUtils = new AliPayUtils(new AliAuthCallBack() {
                    @Override
                    public void getAuthCode(String authcode, String openId) {
                        LogUtils.error("openID--->"+openId);
                        // Alipay supplies an auth code and an open id. The code goes into the
                        // token slot, and the nickname, avatar, phone and unionId are left empty.
                        loginNextPresenter.loginThrid("alipay",openId,"","",authcode,"","");
                    }

                    @Override
                    public void authError(String msg) {
                        showBaseToast(msg);
                    }
                });
                aliPayUtils.authV2(mContext);
            }
        });
        img_taobao.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                final AlibcLogin alibcLogin = AlibcLogin.getInstance();
                alibcLogin.showLogin(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int result, String userId, final String nick) {
                        LogUtils.error("result---->"+result+"--userId--->"+userId+"--nick-->"+nick);
                        // The Taobao userId is sent as the open id and nick as the nickname;
                        // result is only logged.
                        loginNextPresenter.loginThrid("taobao",userId,nick,"","","","");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtils.error("获取淘宝用户信息: ----"+msg+"   "+String.valueOf(code));
                        showBaseToast(msg);

                    }
                });

            }
        });
        img_wechat.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                UmengLoginUtils.umengLogin((Activity) mContext, SHARE_MEDIA.WEIXIN, new UMLoginCallBack() {
                    @Override
                    public void onComplete(SHARE_MEDIA share_media, Map<String, String> map) {
                        LogUtils.warn("-----" + map.keySet());
                        // Each field is read from the Umeng result map by key, and a missing key
                        // gives null for that argument. The WeChat unionid fills the seventh
                        // parameter.
                        loginNextPresenter.loginThrid("wechat",map.get("openid"),map.get("name"),map.get("iconurl"),map.get("accessToken"),"",map.get("unionid"));
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.showToast(mContext,error).show();
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_next;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
    int onClickState=0;
    TimeDownTimer timeDownTimer;

    @Override
    public void sendMessageSuccess(String code) {
        // Hides the phone row and both third-party elements so only the code row remains. It then
        // fills in the code, which can fire the six-character watcher.
        ln_tel.setVisibility(View.GONE);
        tv_thrid.setVisibility(View.GONE);
        ln_root_thrid.setVisibility(View.GONE);
        ln_code.setVisibility(View.VISIBLE);
        et_code.setText(code);
    }

    @Override
    public void onFailed(String message) {
        // Only a toast, since this screen shows no loading dialog.
        showBaseToast(message);
    }

    @Override
    public void loginSuccess(LoginInfoBean data) {
        LoginInfoBean.DataBean dataBean = data.getData();
        // bindOpen is read before the null check, so it is null whenever data is absent. It is the
        // identity LoginActivity needs to finish a third-party login.
        LoginInfoBean.DataBean.BindOpenBean bindOpen = dataBean != null ? dataBean.getBindOpen() : null;
        if (dataBean!=null) {
            // On "F", LoginActivity gets bindOpen as "BIND" and calls loginThrid with the number
            // after SMS verification. On "T", the session is saved and "login" is broadcast. Any
            // other value, or null data, leaves this screen open and unchanged.
            if ("F".equals(dataBean.getIsBindTel())) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("BIND", bindOpen);
                startActivity(intent);
                finish();
            } else if ("T".equals(dataBean.getIsBindTel())) {
                showBaseToast("登录成功！");
                LoginInfoUtils.saveLoginInfo(data.getData());
                LiveDataBus.get().with("login").setValue("login");
                finish();
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Stops the countdown so it cannot update tv_code after the activity is destroyed.
        if (timeDownTimer!=null){
            timeDownTimer.cancel();
        }
        super.onDestroy();
    }

}
