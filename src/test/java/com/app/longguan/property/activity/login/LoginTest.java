package com.app.longguan.property.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.app.longguan.property.JobTest;
import com.app.longguan.property.MainActivity;
import com.app.longguan.property.R;
import com.app.longguan.property.base.bus.LiveDataBus;
import com.app.longguan.property.base.utils.CacheUtils;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.bean.LoginInfoBean;
import com.app.longguan.property.bean.MessageBean;
import com.app.longguan.property.bean.ThemeConfigBean;
import com.app.longguan.property.headmodel.ReqMessageModel;
import com.app.longguan.property.homepage.ThemeConfigModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends JobTest {

    @After
    public void clearSettings() {
        // System properties last for the whole JVM, so the Alipay user id set in
        // boundAlipayAccountLogsIn must be cleared here or it would reach every later test.
        System.clearProperty("standin.alipay.user_id");
    }

    @Test
    public void smsCodeLogsInAndClosesTheScreen() {
        // The bus value is reset so that the final "login" check can only pass if this login set
        // it.
        LiveDataBus.get().with("login").setValue(null);
        LoginNextActivity screen = Robolectric.buildActivity(LoginNextActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edt_tel)).setText("13800000001");
        screen.findViewById(R.id.tv_next).performClick();
        waitFor(screen::isFinishing);
        // The test types no code, so the six characters were put in the field by the screen
        // itself.
        assertEquals(6, ((EditText) screen.findViewById(R.id.edt_code)).length());
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("张伟", LoginInfoUtils.getLoginInfo(1).getUserName());
        assertEquals("login", LiveDataBus.get().with("login").getValue());
    }

    /** After a try lost on the network, the code typed again key by key is sent on its last key, on both screens. */
    @Test
    public void aCodeTypedKeyByKeyIsSentOnItsLastKey() {
        // The first loginMessage call is lost, which gives the single toast awaited below and
        // leaves the screen open with its code still in the field.
        StandInServer.failNext("loginMessage");
        LoginNextActivity screen = Robolectric.buildActivity(LoginNextActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edt_tel)).setText("13800000001");
        screen.findViewById(R.id.tv_next).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        typeAgain(screen.findViewById(R.id.edt_code));
        waitFor(screen::isFinishing);
        assertEquals("张伟", LoginInfoUtils.getLoginInfo(1).getUserName());

        StandInServer.failNext("messageVerfiy");
        LoginActivity binding = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) binding.findViewById(R.id.edt_tel)).setText("13800000001");
        binding.findViewById(R.id.tv_next).performClick();
        // The count is cumulative. Toast 1 came from the lost try above and toast 2 from the first
        // screen's successful login. Toast 3 is this screen's lost messageVerfiy call.
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        typeAgain(binding.findViewById(R.id.edt_code));
        waitFor(() -> shadowOf(binding).peekNextStartedActivity() != null);
        assertEquals(LoginNextActivity.class.getName(), shadowOf(binding).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The field is cleared and refilled one character per append. A code such as "123456"
     * therefore reaches full length only on the sixth append, which is the "last key" the test
     * relies on.
     */
    private static void typeAgain(EditText code) {
        String typed = code.getText().toString();
        code.setText("");
        for (char key : typed.toCharArray()) {
            code.append(String.valueOf(key));
        }
    }

    @Test
    public void wrongNumberIsRefusedBeforeAnyCodeIsAsked() {
        LoginNextActivity screen = Robolectric.buildActivity(LoginNextActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edt_tel)).setText("1380000000");
        screen.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入正确的手机号码!", ShadowToast.getTextOfLatestToast());
        LoginActivity binding = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) binding.findViewById(R.id.edt_tel)).setText("138000000012");
        binding.findViewById(R.id.tv_next).performClick();
        // Both the 10-digit and the 12-digit numbers are refused, one toast on each screen, making
        // two in all.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /** The screen's own send fills in the right code at once: a code sent before, then a pasted wrong one. */
    @Test
    public void wrongCodeShowsTheBackEndsMessageAndKeepsTheScreen() {
        ReqMessageModel message = new ReqMessageModel();
        message.setBody(new ReqMessageModel.ReqBody().setFunction("randomCode").setPhoneNum("13800000001").setScene("login").setLength("6"));
        MessageBean sent = answered(callBack -> new LoginVerfiModel().massageSend(message, callBack));
        // The choice of wrong code can never match the real one. For example, a sent code "048213"
        // starts with "0", so "111111" is used; a code starting with any other digit gets
        // "000000".
        String wrong = sent.getData().getCode().startsWith("0") ? "111111" : "000000";
        LoginNextActivity screen = Robolectric.buildActivity(LoginNextActivity.class).setup().get();
        // The presenter is called directly, so the wrong code is checked without going through the
        // code field.
        screen.loginNextPresenter.loginMessage(wrong, "13800000001", "login");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(LoginInfoUtils.getLoginInfo(1));
    }

    @Test
    public void boundAlipayAccountLogsIn() {
        ThemeConfigBean config = answered(new ThemeConfigModel()::themeConfig);
        // The config is cached before the screen is built, and the next lines expect the Alipay
        // icon to be visible on that screen.
        CacheUtils.newInstance().put("CONFIG_INFO", config);
        System.setProperty("standin.alipay.user_id", "2088000000000002");
        LoginNextActivity screen = Robolectric.buildActivity(LoginNextActivity.class).setup().get();
        View alipay = screen.findViewById(R.id.img_zfb);
        assertEquals(View.VISIBLE, alipay.getVisibility());
        alipay.performClick();
        waitFor(screen::isFinishing);
        assertEquals("13800000002", LoginInfoUtils.getLoginInfo(1).getBindTel());
        // No activity is started, so an account that is already bound logs in directly without the
        // binding screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void unboundWechatAccountBindsAPhoneAndIsThenRemembered() {
        ThemeConfigBean config = answered(new ThemeConfigModel()::themeConfig);
        CacheUtils.newInstance().put("CONFIG_INFO", config);
        LoginNextActivity screen = Robolectric.buildActivity(LoginNextActivity.class).setup().get();
        screen.findViewById(R.id.img_wechat).performClick();
        waitFor(screen::isFinishing);
        Intent bind = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), bind.getComponent().getClassName());
        // The BIND extra carries the social account that needs a phone, here with authType
        // "wechat".
        assertEquals("wechat", ((LoginInfoBean.DataBean.BindOpenBean) bind.getSerializableExtra("BIND")).getAuthType());
        assertNull(LoginInfoUtils.getLoginInfo(1));

        LoginActivity binding = Robolectric.buildActivity(LoginActivity.class, bind).setup().get();
        ((EditText) binding.findViewById(R.id.edt_tel)).setText("13800000001");
        binding.findViewById(R.id.tv_next).performClick();
        waitFor(binding::isFinishing);
        // The binding screen fills in a four-character code, where the login screen above used
        // six.
        assertEquals(4, ((EditText) binding.findViewById(R.id.edt_code)).length());
        assertEquals(MainActivity.class.getName(), shadowOf(binding).getNextStartedActivity().getComponent().getClassName());
        assertEquals("张伟", LoginInfoUtils.getLoginInfo(1).getUserName());

        // The saved login is cleared. The second WeChat tap must then log in with no binding
        // screen, and its phone must be the one bound just before.
        LoginInfoUtils.saveLoginInfo(null);
        LoginNextActivity again = Robolectric.buildActivity(LoginNextActivity.class).setup().get();
        again.findViewById(R.id.img_wechat).performClick();
        waitFor(again::isFinishing);
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals("13800000001", LoginInfoUtils.getLoginInfo(1).getBindTel());
    }
}
