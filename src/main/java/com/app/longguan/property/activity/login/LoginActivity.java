/*
 * Verifies a phone number by SMS and, when a third-party identity arrives in the "BIND" extra,
 * completes that login with the verified number. Tapping next starts a countdown on the get-code
 * label and asks the presenter to send a 4-character code. On success the phone row is hidden, the
 * code row is shown and the returned code is filled in. Once the code reaches four characters,
 * verification runs and then either finishes the third-party login or opens LoginNextActivity.
 * onClickState gates resending: 0 while a countdown runs, 1 after it ends.
 */
package com.app.longguan.property.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.longguan.property.MainActivity;
import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.bus.LiveDataBus;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.utils.LogUtils;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.base.utils.RegexUtils;
import com.app.longguan.property.base.utils.StyleUtils;
import com.app.longguan.property.base.utils.TimeDownTimer;
import com.app.longguan.property.bean.LoginInfoBean;
import com.umeng.socialize.UMShareAPI;

public class LoginActivity extends BaseMvpActivity implements BindManagerContract.BindVerfiView {
    private LinearLayout lnTel;
    private EditText edtTel;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }
    @InjectPresenter
    BindPresenter presenter;
    private TextView tvNext;
    private LinearLayout lnCode;
    private EditText edtCode;
    private TextView tvGetCode;
    String tel;
    TimeDownTimer timeDownTimer;
    private TextView tvXyi;
    /**
     * Read from the "BIND" extra and null when that extra is absent. Null or not, it decides what
     * onSeccussMessageVerfy does after the code passes.
     */
    LoginInfoBean.DataBean.BindOpenBean mLoginInfo;
    @Override
    protected void initView() {
        lnTel = findViewById(R.id.ln_tel);
        edtTel = findViewById(R.id.edt_tel);
        tvNext = findViewById(R.id.tv_next);
        lnCode = findViewById(R.id.ln_code);
        edtCode = findViewById(R.id.edt_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvXyi = findViewById(R.id.tv_xyi);
        Intent intent = getIntent();
        mLoginInfo = (LoginInfoBean.DataBean.BindOpenBean) intent.getSerializableExtra("BIND");
        tvNext.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                tel = edtTel.getText().toString();
                if (timeDownTimer != null) {
                    timeDownTimer.cancel();
                }
                // Any earlier timer was cancelled just above, so only one countdown drives the
                // label. Its onFinish sets onClickState to 1 and recolours the label, which lets
                // the user request another code.
                timeDownTimer = new TimeDownTimer(60 * 1000, 1000, tvGetCode, "login", new TimeDownTimer.TimeCallBack() {
                    @Override
                    public void onFinish() {
                        tvGetCode.setText("重新获取");
                        onClickState = 1;
                        tvGetCode.setTextColor(StyleUtils.parseColor("#fff89e64"));
                    }
                });
                timeDownTimer.start();
                // Set to 0 so taps on the get-code label are ignored until this countdown
                // finishes.
                onClickState = 0;
                tel = edtTel.getText().toString();
                // The countdown starts before validation and is cancelled again for a number the
                // regex rejects, so no timer keeps running for a bad number.
                if (RegexUtils.isMobileSimple(tel)) {
                    loadingDialog();
                    // The length "4" has to match the four-character check in the code watcher, or
                    // verification would never be triggered.
                    presenter.sendMessage("randomCode", tel, "auth", "4");
                } else {
                    timeDownTimer.cancel();
                    showBaseToast("请输入正确的手机号码!");
                }
            }
        });
        tvGetCode.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A resend is allowed only after the previous countdown's onFinish. It reuses tel
                // from the last next tap instead of reading the phone field again.
                if (onClickState == 1) {
                    timeDownTimer = new TimeDownTimer(60 * 1000, 1000, tvGetCode, "login", new TimeDownTimer.TimeCallBack() {
                        @Override
                        public void onFinish() {
                            tvGetCode.setText("重新获取");
                            onClickState = 1;
                            tvGetCode.setTextColor(StyleUtils.parseColor("#fff89e64"));
                        }
                    });
                    timeDownTimer.start();
                    onClickState = 0;
                    loadingDialog();
                    presenter.sendMessage("randomCode", tel, "auth", "4");
                }
            }
        });
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.error("输入数量---" + count);
                // This fires on every edit, including the setText in sendMessageSuccess. If the
                // server returns "1234", that call alone reaches length 4 and starts verification
                // with no typing.
                if (s.length() == 4) {
                    loadingDialog();
                    presenter.messageVerfy(edtCode.getText().toString(), tel, "auth");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public void sendMessageSuccess(String code) {
        loadingOnSuccess();
        lnTel.setVisibility(View.GONE);
        lnCode.setVisibility(View.VISIBLE);
        edtCode.setText(code);
    }

    @Override
    public void onFailed(String message) {
        LoadingFail();
        showBaseToast(message);
    }

    @Override
    public void loginSuccess(LoginInfoBean data) {
        loadingOnSuccess();
        showBaseToast("登录成功！");
        // Saves the returned data and posts "login" on the LiveDataBus. It then opens MainActivity
        // and finishes, so pressing back does not return to this screen.
        LoginInfoUtils.saveLoginInfo(data.getData());
        LiveDataBus.get().with("login").setValue("login");
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSeccussMessageVerfy() {
        // With bound third-party data, the loading dialog stays open until loginSuccess or
        // onFailed closes it when loginThrid returns. Without it, the dialog is closed here before
        // moving on to LoginNextActivity.
        if (mLoginInfo!=null){
            presenter.loginThrid(mLoginInfo.getAuthType(), mLoginInfo.getOpenId(), mLoginInfo.getNickName(),
                    mLoginInfo.getAvatar(), mLoginInfo.getToken(), tel);
        }else {
            loadingOnSuccess();
            Intent intent=new Intent(mContext,LoginNextActivity.class);
            startActivity(intent);
        }
    }

    int onClickState = 0;
    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks and onFinish updates on tvGetCode once the
        // activity is gone. The Umeng share API is released after super.onDestroy.
        if (timeDownTimer!=null){
            timeDownTimer.cancel();
        }
        super.onDestroy();
        UMShareAPI.get(this).release();
    }
}
