package cn.jiguang.verifysdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the JVerification SDK's one-tap auth page: a full-screen dialog over the calling Activity with the
// logo, the masked number, the login button (answers 6000 with the token) and the app's custom views; back answers 6002.
public class AuthPage extends Dialog {
    private static AuthPage shown;
    private final LoginSettings settings;
    private final List<View> customViews = new ArrayList<>();
    private final Button loginButton;

    AuthPage(Activity activity, JVerifyUIConfig config, LoginSettings settings, VerifyListener listener) {
        super(activity, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        this.settings = settings;
        float density = activity.getResources().getDisplayMetrics().density;
        RelativeLayout page = new RelativeLayout(activity);
        ImageView back = new ImageView(activity);
        back.setImageResource(drawable(activity, config.navReturnImgPath));
        back.setOnClickListener(v -> cancel());
        page.addView(back, new RelativeLayout.LayoutParams((int) (48 * density), (int) (48 * density)));
        ImageView logo = new ImageView(activity);
        logo.setImageResource(drawable(activity, config.logoImgPath));
        page.addView(logo, place(config.logoOffsetY, 0, 0, density));
        TextView number = new TextView(activity);
        number.setText(JVerificationInterface.maskedNumber());
        number.setTextColor(config.numberColor);
        page.addView(number, place(config.numFieldOffsetY, 0, 0, density));
        loginButton = new Button(activity);
        loginButton.setText(config.logBtnText);
        loginButton.setTextColor(config.logBtnTextColor);
        int background = drawable(activity, config.logBtnImgPath);
        if (background != 0) {
            loginButton.setBackgroundResource(background);
        }
        loginButton.setOnClickListener(v -> {
            listener.onResult(6000, JVerificationInterface.token(), JVerificationInterface.OPERATOR);
            if (settings.autoFinish) {
                dismiss();
            }
        });
        page.addView(loginButton, place(config.logBtnOffsetY, config.logBtnWidth, config.logBtnHeight, density));
        for (JVerifyUIConfig.CustomView custom : config.customViews) {
            if (custom.view.getParent() != null) {
                ((ViewGroup) custom.view.getParent()).removeView(custom.view);
            }
            page.addView(custom.view);
            custom.view.setOnClickListener(v -> {
                if (custom.callback != null) {
                    custom.callback.onClicked(activity, v);
                }
                if (custom.finishFlag) {
                    dismiss();
                }
            });
            customViews.add(custom.view);
        }
        setContentView(page);
        setOnCancelListener(dialog -> listener.onResult(6002, JVerificationInterface.message(6002), JVerificationInterface.OPERATOR));
    }

    /** The auth page on screen, or null. */
    public static AuthPage shown() {
        return shown;
    }

    /** The app's custom views, in the order they were added to the config. */
    public List<View> customViews() {
        return customViews;
    }

    public Button loginButton() {
        return loginButton;
    }

    @Override
    public void show() {
        super.show();
        shown = this;
        if (settings.eventListener != null) {
            settings.eventListener.onEvent(2, "auth page shown");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (shown == this) {
            shown = null;
            if (settings.eventListener != null) {
                settings.eventListener.onEvent(1, "auth page closed");
            }
        }
    }

    private static RelativeLayout.LayoutParams place(int offsetY, int width, int height, float density) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                width > 0 ? (int) (width * density) : ViewGroup.LayoutParams.WRAP_CONTENT,
                height > 0 ? (int) (height * density) : ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = (int) (offsetY * density);
        return params;
    }

    private static int drawable(Context context, String name) {
        return name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
