/*
 * Each row inflates the fixed layout into a BaseViewHolder, and onBindViewHolder hands it to the
 * subclass's bindView with its position. Rows live in one ArrayList: setmData swaps it and
 * setLoadmData appends to it, each redrawing everything. getItemCount reads its size and counts
 * null as zero rows. The holder caches the views it finds by id, so later binds skip findViewById.
 */
package com.app.longguan.property.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.base.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one row layout. It works on the list it is given (not a copy), so callers
 * may change that list and redraw.
 */
public abstract class BaseRcyAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<T> mData;
    private final int mLayoutId;

    public BaseRcyAdapter(List<T> data, @LayoutRes int layoutId) {
        // A list that is not an ArrayList, such as an Arrays.asList result, is copied into a new
        // ArrayList, so later changes to the caller's list do not show; null stays null and shows
        // zero rows.
        mData = data == null || data instanceof ArrayList ? (ArrayList<T>) data : new ArrayList<>(data);
        mLayoutId = layoutId;
    }

    public abstract void bindView(@NonNull BaseViewHolder holder, int position);

    public ArrayList<T> getmData() {
        return mData;
    }

    /**
     * Replaces the rows with the given list (kept by reference; null clears them).
     */
    public void setmData(ArrayList<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends a page of rows.
     */
    public void setLoadmData(ArrayList<T> data) {
        if (mData == null) {
            // With no list yet, the page itself becomes the list by reference; a null page with a
            // null list keeps zero rows.
            mData = data;
        } else if (data != null) {
            // A null page with an existing list adds nothing but still redraws.
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates BaseViewHolder instances.
        bindView((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Keyed by view id; an id not found in the row is cached as null and looked up again on
         * the next call.
         */
        private final SparseArray<View> mViews = new SparseArray<>();

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(@IdRes int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            // Unchecked: asking for the wrong view type throws ClassCastException at the caller's
            // assignment.
            return (V) view;
        }

        public void setText(@IdRes int id, CharSequence text) {
            TextView view = getView(id);
            view.setText(text);
        }

        public void setTextColor(@IdRes int id, @ColorInt int color) {
            TextView view = getView(id);
            view.setTextColor(color);
        }

        public void setVisible(@IdRes int id, boolean visible) {
            getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setOnClickListener(@IdRes int id, View.OnClickListener listener) {
            getView(id).setOnClickListener(listener);
        }

        public void setImagePath(Context context, @IdRes int id, String url) {
            ImageView view = getView(id);
            GlideUtils.loadGlide(context, url, view);
        }
    }
}
