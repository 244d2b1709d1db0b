package com.umeng.socialize.media;

// Stand-in for Umeng's BaseMediaObject: what a shared item carries (address, title, thumb, description).
public abstract class BaseMediaObject {
    protected final String url;
    protected String title;
    protected UMImage thumb;
    protected String description;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
