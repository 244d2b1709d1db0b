package com.app.longguan.property.base.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.app.longguan.property.R;
import com.bumptech.glide.Glide;

/**
 * Loads images into views through Glide.
 */
public class GlideUtils {

    /**
     * Plain load with no placeholder or error drawable.
     */
    public static void loadGlide(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads with the plain placeholder shown while loading and on failure.
     */
    public static void loadGlideComm(Context context, String url, ImageView imageView) {
        loadGlidepLaceHolder(context, url, imageView);
    }

    /**
     * Same placeholder handling as loadGlidepLaceHolder, but for a Uri rather than a URL string.
     */
    public static void loadGlideUri(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).placeholder(R.drawable.base_placeholder).error(R.drawable.base_placeholder).into(imageView);
    }

    public static void loadGlidepLaceHolder(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.base_placeholder).error(R.drawable.base_placeholder).into(imageView);
    }

    /**
     * Loads an avatar, with the default head shown while loading and on failure.
     */
    public static void loadGlidepLaceHolderHead(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.base_head).error(R.drawable.base_head).into(imageView);
    }
}
