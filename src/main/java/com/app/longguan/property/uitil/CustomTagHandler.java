package com.app.longguan.property.uitil;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.XMLReader;

/**
 * Gives the text of the tags Html leaves to it the colour of the view it is shown in.
 */
public class CustomTagHandler implements Html.TagHandler {

    private final ColorStateList textColors;
    /**
     * Nested tags share this one field. An inner opening tag moves it, so the outer tag's span
     * starts where the inner one did.
     */
    private int start;

    public CustomTagHandler(Context context, ColorStateList textColors) {
        this.textColors = textColors;
    }

    /**
     * Html calls this only for tags it does not handle itself, once when the tag opens and once
     * when it closes.
     */
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (opening) {
            start = output.length();
        } else if (textColors != null && output.length() > start) {
            // getDefaultColor ignores view state, so pressed or disabled colours are never used
            // here.
            output.setSpan(new ForegroundColorSpan(textColors.getDefaultColor()), start, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
