/*
 * setAdapter rebuilds every child from the adapter and gives each one a click handler over one
 * shared set of selected positions. That set is the only selection record, and the views mirror
 * it. Handlers read the listener fields at click time, so listeners may be set before or after
 * setAdapter.
 */
package com.app.longguan.property.base.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.Set;

/**
 * 标签流式布局：按 TagAdapter 为每个标签建 View；点击一个标签切换它的选中状态（View 的 selected，
 * 可勾选的 View 还有 checked），再通知 OnTagClickListener 和 OnSelectListener
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> adapter;
    /**
     * Emptied on each setAdapter, so old selections never carry over to a new adapter.
     */
    private final Set<Integer> selectPosSet = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        selectPosSet.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View view = tagView(adapter, position);
            view.setOnClickListener(v -> {
                // remove returns true only if the position was present, so selected is its
                // inverse. Example: tag 2 is unselected, so remove gives false, selected becomes
                // true and 2 is added; the next click removes 2 again.
                boolean selected = !selectPosSet.remove(position);
                if (selected) {
                    selectPosSet.add(position);
                }
                v.setSelected(selected);
                if (v instanceof Checkable) {
                    ((Checkable) v).setChecked(selected);
                }
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
                if (onSelectListener != null) {
                    // A copy is sent, so a listener that keeps or edits it leaves the layout's own
                    // set alone.
                    onSelectListener.onSelected(new HashSet<>(selectPosSet));
                }
            });
            addView(view);
        }
    }

    /**
     * Captures the wildcard as T so that getItem's result can be passed back into getView.
     */
    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
