/*
 * Plain holder for a photo's string path, Uri, name and File, with chained setters that each
 * return this.
 */
package com.app.longguan.property.bean.commenbean;

import android.net.Uri;

import java.io.File;

/**
 * The four fields are independent: setting the File does not fill abPath or the Uri, so callers
 * must set each field they later read.
 */
public class PhotoBean {
    private String abPath ;
    private Uri  url ;
    private String name ;
    private File path ;

    public String getAbPath() {
        return abPath;
    }

    public PhotoBean setAbPath(String abPath) {
        this.abPath = abPath;
        return this;
    }

    public Uri getUrl() {
        return url;
    }

    public PhotoBean setUrl(Uri url) {
        this.url = url;
        return this;
    }

    public String getName() {
        return name;
    }

    public PhotoBean setName(String name) {
        this.name = name;
        return this;
    }

    public File getPath() {
        return path;
    }

    public PhotoBean setPath(File path) {
        this.path = path;
        return this;
    }
}
