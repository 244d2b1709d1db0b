/*
 * Swipe paging is turned off by declining both touch hooks, while changing the page from code
 * still works.
 */
package com.app.longguan.property.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能滑动翻页的 ViewPager：只由 setCurrentItem 换页，触摸全部交给页面自己
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepting lets every touch reach the child pages.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Not consuming touches means anything the pages ignore passes up to the parent instead of
        // dragging the pager.
        return false;
    }
}
