package com.umeng.socialize.media;

// Stand-in for Umeng's UMusic: a shared piece of music and the page it opens.
public class UMusic extends BaseMediaObject {
    private String targetUrl;

    public UMusic(String url) {
        super(url);
    }

    public void setmTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
