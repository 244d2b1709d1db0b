/*
 * Shows an ad screen and then moves to MainActivity. It goes there either through the action
 * handed to TimeDownTimer, built with 3000 and 1000 and the skip label, or through a tap on that
 * label. Both paths start MainActivity and finish this screen. The timer is held in a field so
 * onDestroy can cancel it.
 */
package com.app.longguan.property.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.longguan.property.MainActivity;
import com.app.longguan.property.R;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.utils.TimeDownTimer;

public class AdsActivity extends AppCompatActivity {

    private TextView mTvNext;
    private ImageView mImgAds;
    private Context mContext;
    private TimeDownTimer timeDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        mContext = this;
        mTvNext = findViewById(R.id.tv_next);
        mImgAds = findViewById(R.id.img_ads);
        // The lambda does the same as the skip tap. It uses mContext, which is this activity and
        // is set just above.
        timeDownTimer = new TimeDownTimer(3000, 1000, mTvNext, "ads", () -> {
            mContext.startActivity(new Intent(mContext, MainActivity.class));
            finish();
        });
        // The timer starts only after its action is set, and before the skip listener is attached.
        timeDownTimer.start();

        // ViewOnClickListener is given onSingleClick here, so repeated taps go through that class
        // rather than straight to onClick.
        mTvNext.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                mContext.startActivity(new Intent(mContext, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
         // If the skip tap finishes the activity first, cancelling here keeps the timer's action
         // from starting MainActivity a second time.
         if(timeDownTimer!=null) timeDownTimer.cancel();
        super.onDestroy();
    }
}
