package com.umeng.socialize.media;

import android.content.Context;

// Stand-in for Umeng's UMImage: a shared picture, from a resource id or an address.
public class UMImage extends BaseMediaObject {
    private final int resourceId;

    public UMImage(Context context, int resourceId) {
        super(null);
        this.resourceId = resourceId;
    }

    public UMImage(Context context, String url) {
        super(url);
        this.resourceId = 0;
    }
}
