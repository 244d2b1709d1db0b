package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

// Stand-in for Umeng's ShareCallbackActivity: the screen a platform returns to after a share; it has nothing to hand on and closes.
public class ShareCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
