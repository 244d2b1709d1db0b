package com.app.longguan.property.base.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /** 11 digits starting with 1. */
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");
    /** Mainland mobile numbers by carrier prefix (13x, 145-149, 15x but 154, 162/165-167, 170-178, 18x, 19x but 194). */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^(13\\d|14[5-9]|15[0-35-9]|16[2567]|17[0-8]|18\\d|19[0-35-9])\\d{8}$");

    /**
     * Null gives false. This only checks the shape: 12345678901 passes here but fails
     * isMobileExact, because 12 is not a listed prefix.
     */
    public static boolean isMobileSimple(CharSequence input) {
        return input != null && MOBILE_SIMPLE.matcher(input).matches();
    }

    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }
}
