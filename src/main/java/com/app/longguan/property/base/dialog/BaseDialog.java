/*
 * A DialogFragment base that places its window after showing: subclasses supply the layout and
 * setConfig, and a callback set by the caller binds the views. onCreateView inflates the layout
 * and runs the callback's initView, then initDialogData; onStart, which comes once the dialog
 * window exists, calls setConfig.
 */
package com.app.longguan.property.base.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A dialog on one layout: the caller's DialogCallBack binds its views, and setConfig places its
 * window.
 */
public abstract class BaseDialog extends DialogFragment {

    private DialogCallBack mCallBak;

    public abstract int getLayoutId();

    public abstract void setConfig();

    /**
     * Returns this so it can be chained before show; a callback set after onCreateView has run is
     * never called.
     */
    public BaseDialog setmCallBak(DialogCallBack callBack) {
        mCallBak = callBack;
        return this;
    }

    /**
     * Shows the dialog on the activity; callable from any thread.
     */
    public void show(FragmentActivity activity) {
        // Tags the fragment with the class's simple name.
        activity.runOnUiThread(() -> show(activity.getSupportFragmentManager(), getClass().getSimpleName()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; STYLE_NO_TITLE hides the title area.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        if (mCallBak != null) {
            mCallBak.initView(view);
            mCallBak.initDialogData();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        setConfig();
    }

    /**
     * Places the window: its gravity and width, over a clear background.
     */
    protected void setWindow(int gravity, int width) {
        // getDialog is null before the dialog is created, so this belongs in setConfig or later.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
