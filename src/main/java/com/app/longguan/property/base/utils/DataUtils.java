/*
 * Formats a float with exactly two fraction digits and at least one integer digit, so 0.5f gives
 * "0.50".
 */
package com.app.longguan.property.base.utils;

import java.text.DecimalFormat;

public class DataUtils {

    /**
     * float 转 String 字符串，保留两位小数
     */
    public static String float2String(float f) {
        DecimalFormat fnum = new DecimalFormat("######0.00");
        return fnum.format(f);
    }


}
