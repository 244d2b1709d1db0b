/*
 * Forwards an activity result to UMShareAPI, so a host activity can pass its onActivityResult
 * through.
 */
package com.app.longguan.property.apply;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.UMShareAPI;

public class UmQQUtils {

    public static void onActivityResult(Context mAct, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(mAct).onActivityResult(requestCode, resultCode, data);
    }


}
