package com.app.longguan.property.apply;

/**
 * Kind of content UmengShareUtils.shareCustom shares.
 */
public enum ContentType {
    TEXT, URL, IMGENET, IMAGELOCAL, MUSIC, PROGRAM
}
