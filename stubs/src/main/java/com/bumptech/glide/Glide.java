// Stand-in for Glide (com.bumptech.glide): the entry point of the image-loading chain, on plain Android framework code.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
