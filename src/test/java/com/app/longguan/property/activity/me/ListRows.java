package com.app.longguan.property.activity.me;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What the screens' lists show: the views of one id in every row, in order. */
public final class ListRows {

    private ListRows() {
    }

    public static List<View> views(View root, int id) {
        List<View> views = new ArrayList<>();
        if (root.getId() == id) {
            views.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return views;
    }

    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root, id)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }
}
