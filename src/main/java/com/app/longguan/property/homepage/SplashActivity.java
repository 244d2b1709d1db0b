/*
 * Runs the launch sequence. It starts the theme config and login config requests at once. When the
 * theme request succeeds, it caches the config, saves the access token, moves on and then asks for
 * the Alipay sign. When the theme request fails, it still moves on. initpage then checks the "ads"
 * cache key. With no key it shows a consent dialog whose agreement links open in WebViewActivity;
 * agreeing stores the key and opens AdsActivity, and declining exits the process. With the key
 * present it waits one second and opens AdsActivity.
 */
package com.app.longguan.property.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.app.longguan.property.Constants;
import com.app.longguan.property.R;
import com.app.longguan.property.activity.WebViewActivity;
import com.app.longguan.property.base.dialog.DialogCallBack;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.base.utils.CacheUtils;
import com.app.longguan.property.base.utils.LogUtils;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.base.utils.StyleUtils;
import com.app.longguan.property.bean.AppLoginConfigBean;
import com.app.longguan.property.bean.ThemeConfigBean;
import com.app.longguan.property.bean.commenbean.RefarmtStringBean;
import com.app.longguan.property.bean.commenbean.WebViewBean;
import com.app.longguan.property.dialog.XiYiDialog;
import com.app.longguan.property.uitil.CustomTagHandler;

public class SplashActivity extends AppCompatActivity {

    /**
     * These are set inside the dialog's initView. They are not valid before the dialog builds its
     * view.
     */
    private TextView tvContent, tvCancel, tvOk;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // One model instance issues all three requests. The model keeps no state, so their order
        // is set only by where each call is made.
        ThemeConfigModel themeConfigModel = new ThemeConfigModel();
        themeConfigModel.themeConfig(new ResultCallBack<ThemeConfigBean>() {
            @Override
            public void onSuccess(ThemeConfigBean returnInfo) {
                // The whole bean is cached, even when its data part is null.
                CacheUtils.newInstance().put(Constants.CONFIG_INFO, returnInfo);
                ThemeConfigBean.DataBean dataBean = returnInfo.getData();
                // Without data no token is saved, but the start goes on as after an error.
                if (dataBean != null) {
                    LoginInfoUtils.saveAccessToken(dataBean.getAccessToken());
                }
                // initpage runs before the Alipay request is sent, so the launch flow does not
                // wait for the sign.
                initpage();
                themeConfigModel.aliPayConfig(new ResultCallBack<RefarmtStringBean>() {
                    @Override
                    public void onSuccess(RefarmtStringBean returnInfo) {
                        // The sign is cached only on success. An error leaves any earlier cached
                        // value as it was.
                        CacheUtils.newInstance().put(Constants.ALIPAY_SIGN, returnInfo.getData());
                        LogUtils.debug("==================");
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
            }

            @Override
            public void onError(String msg) {
                LogUtils.debug("theme----" + msg);
                // A failed theme request still starts the launch flow, so the app can go on
                // without a saved token or agreement config.
                initpage();
            }
        });
        // This request is not chained to the theme request. It runs alongside it, its result may
        // arrive after the screen has moved on, and errors are dropped.
        themeConfigModel.appLoginConfig(new ResultCallBack<AppLoginConfigBean>() {
            @Override
            public void onSuccess(AppLoginConfigBean returnInfo) {
                CacheUtils.newInstance().put(Constants.CONFIG_LOGIN_THEME, returnInfo);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * The check and the one second wait run on a new thread, so the sleep does not block the main
     * thread.
     */
    private void initpage() {
        new Thread() {
            public void run() {
                try {
                    // The "ads" cache key marks a consent given; it is set when the user agrees, so the
                    // consent dialog appears again on each launch until then.
                    if (CacheUtils.newInstance().getAsString("ads") == null) {
                        LogUtils.error("--------------------进来");
                        XiYiDialog xiYiDialog = XiYiDialog.newInstance();
                        xiYiDialog.setmCallBak(new DialogCallBack() {
                            @Override
                            public void initView(View v) {

                                tvContent = v.findViewById(R.id.tv_content);
                                tvCancel = v.findViewById(R.id.tv_cancel);
                                tvOk = v.findViewById(R.id.tv_ok);
                                // Both links in the text use the same agreement URL and title; without the
                                // config (no network on a first launch) they take the dialog's title and no page.
                                ThemeConfigBean.DataBean.AgreeBean agree = LoginInfoUtils.getAgree();
                                String title = agree != null ? agree.getTitle() : "服务协议和隐私政策", url = agree != null ? agree.getUrl() : "";
                                String tv_info = "<p>\n" +
                                        "\t请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款,包括但不限于:为了向你提供物业服务、消息通知等服务,我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读<a href=\"" + url + "\" color=\"#ff5062f3\">《" + title + "》</a>和<a href=\"" + url + "\" color=\"#ff5062f3\">《" + title + "》</a>了解详细信息，如您同意，请点击了“同意”开始接受我们的服务。\n" +
                                        "</p>\n";
                                // CustomTagHandler is given the view's current text colours along
                                // with the context.
                                tvContent.setText(Html.fromHtml(tv_info, null, new CustomTagHandler(mContext, tvContent.getTextColors())));
                                // This must run after setText, because it reads the spans that
                                // Html.fromHtml created.
                                textHtmlClick(mContext, tvContent);

                                tvCancel.setOnClickListener(new ViewOnClickListener() {
                                    @Override
                                    public void onSingleClick(View v) {
                                        // Declining ends the whole process, so the app cannot be
                                        // used until the user agrees.
                                        System.exit(0);
                                        xiYiDialog.dismiss();
                                    }
                                });
                                tvOk.setOnClickListener(new ViewOnClickListener() {
                                    @Override
                                    public void onSingleClick(View v) {
                                        // The check above only tests for null, so the stored value
                                        // "first" matters only in being non-null.
                                        CacheUtils.newInstance().put("ads", "first");
                                        startActivity(new Intent(SplashActivity.this, AdsActivity.class));
                                        finish();
                                        xiYiDialog.dismiss();
                                    }
                                });

                            }

                            @Override
                            public void initDialogData() {
                            }
                        });
                        // The cast needs mContext to be a FragmentActivity. AppCompatActivity is
                        // one, so this activity qualifies.
                        xiYiDialog.show((FragmentActivity) mContext);

                    } else {
                        // 睡眠1秒
                        sleep(1000);
                        // 跳转到广告页面
                        startActivity(new Intent(SplashActivity.this, AdsActivity.class));
                        // 销毁移除当前页面，防止用户点击返回键返回
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * Sets LinkMovementMethod so the link spans receive taps. It then swaps each URLSpan for a
     * LinkURLSpan over the same range. If the text is not Spannable, only the movement method is
     * set and the links keep their default behaviour.
     */
    public static void textHtmlClick(Context mContext, TextView tv) {

        tv.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = tv.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable spannable = (Spannable) text;
            URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);
            // The copy has the same characters as the original, so span positions read from the
            // original are still valid in it. clearSpans drops every span, including colours from
            // the tag handler; that is why a colour span is added again for each link.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();//should clear old spans
            for (URLSpan urlSpan : urlSpans) {
                // SPAN_EXCLUSIVE_INCLUSIVE lets the click span grow over text inserted at its end,
                // while the colour span below does not.
                style.setSpan(new LinkURLSpan(urlSpan.getURL(), mContext), spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // 设置文本颜色
                style.setSpan(new ForegroundColorSpan(StyleUtils.parseColor("#ff5062f3")),spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(style);
        }
    }


    /**
     * Replaces the default URLSpan click with opening the URL inside the app's WebViewActivity.
     */
    private static class LinkURLSpan extends ClickableSpan {
        private String mUrl;
        private Context mContext;

        LinkURLSpan(String url, Context mContext) {
            this.mContext = mContext;
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            // LinkMovementMethod selects the tapped link's range on touch, so the selection is the
            // link text. For a missing config that text is "《服务协议和隐私政策》", and the page title keeps
            // the brackets.
            TextView tv = (TextView) widget;
            int start = tv.getSelectionStart();

            int end = tv.getSelectionEnd();
            CharSequence s = tv.getText().subSequence(start, end);
            System.out.println("c" + "----------------" + s + " --" + mUrl);

            WebViewBean webViewBean = new WebViewBean();
            webViewBean.setType(4).setTitle(s.toString()).setUrl(mUrl);
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("WEBVIEW", webViewBean);
            mContext.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The super call is skipped, so no link colour or underline comes from this span. The
            // colour comes only from the ForegroundColorSpan set in textHtmlClick.
            ds.setUnderlineText(false);
        }

    }
}
