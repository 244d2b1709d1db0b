/*
 * Single click-handling callback method that receives the clicked View.
 */
package com.app.longguan.property.listener;

import android.view.View;

public interface TitleListener {
    void onClick(View v);
}
