/*
 * Creates a short-duration toast, shows it at once and returns that same object.
 */
package com.app.longguan.property.base.view;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * 显示短提示并返回它；调用方再 show() 一次只是同一个提示，不会重复出现
     */
    public static Toast showToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }
}
