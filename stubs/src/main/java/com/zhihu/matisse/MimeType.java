package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

// Stand-in for Matisse's MimeType: the kinds of media a picker may offer; the stand-in picker offers images.
public enum MimeType {
    JPEG, PNG, GIF, BMP, WEBP;

    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }
}
