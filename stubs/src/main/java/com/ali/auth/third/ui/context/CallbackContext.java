package com.ali.auth.third.ui.context;

import android.app.Activity;
import android.content.Intent;

// Stand-in for Ali auth's CallbackContext: hands a sign-in screen's result to the SDK; the stand-in sign-in has no screen.
public class CallbackContext {
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
