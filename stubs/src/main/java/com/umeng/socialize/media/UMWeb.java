package com.umeng.socialize.media;

// Stand-in for Umeng's UMWeb: a shared web page.
public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}
