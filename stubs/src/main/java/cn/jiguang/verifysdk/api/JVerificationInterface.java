package cn.jiguang.verifysdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Stand-in for the JVerification SDK (one-tap login with the phone's own number). Settings: standin.jverify.code
// (default 6000: the auth page is shown and its login button answers 6000 with the token; any other code, e.g. 6002
// cancel or 6001 failure, is answered at once without a page) and standin.jverify.token (default "13800138000":
// a token that is a mobile number, which the stand-in back end takes as the phone that logs in).
public class JVerificationInterface {
    static final String OPERATOR = "CM";
    private static boolean initSuccess;
    private static JVerifyUIConfig portraitConfig = new JVerifyUIConfig.Builder().build();

    public static void init(Context context) {
        initSuccess = true;
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static boolean checkVerifyEnable(Context context) {
        // Always true here; the SDK answers false where the network cannot do one-tap login.
        return true;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        // The landscape config is ignored; the SDK uses it for a landscape page.
        portraitConfig = portrait;
    }

    public static void loginAuth(Context context, VerifyListener listener) {
        loginAuth(context, new LoginSettings(), listener);
    }

    /** The page needs an Activity; from another context a 6000 setting is answered at once, as if login was pressed. */
    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        int code = code();
        if (code == 6000 && context instanceof Activity) {
            new AuthPage((Activity) context, portraitConfig, settings, listener).show();
        } else {
            answer(listener, code, code == 6000 ? token() : message(code));
        }
    }

    public static void dismissLoginAuthActivity() {
        if (AuthPage.shown() != null) {
            AuthPage.shown().dismiss();
        }
    }

    public static void getToken(Context context, int timeout, VerifyListener listener) {
        int code = code();
        answer(listener, code == 6000 ? 2000 : code, code == 6000 ? token() : message(code));
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        int code = code();
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(code == 6000 ? 7000 : code,
                code == 6000 ? "preLogin success" : message(code)));
    }

    public static void clearPreLoginCache() {
    }

    private static void answer(VerifyListener listener, int code, String content) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(code, content, OPERATOR));
    }

    private static int code() {
        return Integer.parseInt(System.getProperty("standin.jverify.code", "6000"));
    }

    static String token() {
        return System.getProperty("standin.jverify.token", "13800138000");
    }

    static String message(int code) {
        return code == 6002 ? "用户取消获取token" : "获取token失败";
    }

    /** The number the page shows, e.g. 138****8000 for the token "13800138000". */
    static String maskedNumber() {
        String token = token();
        return token.matches("\\d{11}") ? token.substring(0, 3) + "****" + token.substring(7) : "";
    }
}
