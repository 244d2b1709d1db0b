/*
 * Builds an on-screen keyboard out of TextViews, adds it hidden to the activity's ln_key
 * container, and writes each key press into the given EditText at its cursor. After every press,
 * and on each showKeyboard, switchKeys picks one of the two key sets by whether the field is
 * empty. The first character typed therefore comes from the province set and the rest from letters
 * and digits. hideSoftInputMethod has to be called by the owner to keep the system keyboard away.
 * showKeyboard, hideKeyboard and isShow only work on this view's visibility.
 */
package com.app.longguan.property.uitil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.longguan.property.R;
import com.app.longguan.property.base.utils.SizeUtils;

/**
 * The plate-number keyboard, built into the activity's ln_key container: province keys while the
 * field is empty, then letters and digits; the last row ends with a delete key.
 */
public class KeyboardUtil {

    /**
     * The delete key's label is also the value press compares against, so a key with this text
     * deletes instead of inserting.
     */
    private static final String DELETE = "删除";
    /**
     * Each string is one row and every character becomes its own key: rows of 10, 10, 10 and 3
     * keys, with delete added to the last row.
     */
    private static final String[] PROVINCES = {"京津沪渝冀豫云辽黑湘", "皖鲁新苏浙赣鄂桂甘晋", "蒙陕吉闽贵粤青藏川宁", "琼使领"};
    /**
     * Rows of 10, 8, 9 and 7 keys; the delete key joins the last row.
     */
    private static final String[] LETTERS = {"1234567890", "QWERTYUP", "ASDFGHJKL", "ZXCVBNM"};

    private final EditText editText;
    private final LinearLayout keyboard;
    private final LinearLayout provinceKeys;
    private final LinearLayout letterKeys;

    /**
     * The activity must contain a ViewGroup with id ln_key, or the cast or addView below fails.
     * The keyboard is built before it is attached and starts hidden.
     */
    public KeyboardUtil(Activity activity, EditText editText) {
        this.editText = editText;
        provinceKeys = buildKeys(activity, PROVINCES);
        letterKeys = buildKeys(activity, LETTERS);
        keyboard = new LinearLayout(activity);
        keyboard.setOrientation(LinearLayout.VERTICAL);
        keyboard.setBackgroundColor(Color.parseColor("#ffd2d5db"));
        keyboard.addView(provinceKeys);
        keyboard.addView(letterKeys);
        keyboard.setVisibility(View.GONE);
        ((ViewGroup) activity.findViewById(R.id.ln_key)).addView(keyboard,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Both key sets were added visible; this hides the one that does not match the text the
        // field already holds.
        switchKeys();
    }

    private LinearLayout buildKeys(Context context, String[] rows) {
        LinearLayout keys = new LinearLayout(context);
        keys.setOrientation(LinearLayout.VERTICAL);
        int margin = SizeUtils.dip2px(context, 2);
        for (int i = 0; i < rows.length; i++) {
            LinearLayout row = new LinearLayout(context);
            for (char c : rows[i].toCharArray()) {
                addKey(row, String.valueOf(c), 1, margin);
            }
            // Only the last row gets the delete key, at weight 2 against 1 for each character key.
            // In the province set's last row of 3 keys, delete takes 2 of 5 shares, 40% of the
            // width before margins.
            if (i == rows.length - 1) {
                addKey(row, DELETE, 2, margin);
            }
            keys.addView(row);
        }
        return keys;
    }

    private void addKey(LinearLayout row, String text, float weight, int margin) {
        TextView key = new TextView(row.getContext());
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(16);
        key.setTextColor(Color.parseColor("#ff333333"));
        key.setBackgroundColor(Color.WHITE);
        // The lambda captures this key's text, so each key sends its own label to press.
        key.setOnClickListener(v -> press(text));
        // A width of 0 with a weight makes the keys share the row by weight; the height is fixed
        // at 42dp converted to pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, SizeUtils.dip2px(row.getContext(), 42), weight);
        params.setMargins(margin, margin, margin, margin);
        row.addView(key, params);
    }

    private void press(String text) {
        Editable editable = editText.getText();
        // getSelectionStart returns -1 when the field has no cursor; the next lines then send
        // input to the end of the text.
        int cursor = editText.getSelectionStart();
        if (cursor < 0) {
            cursor = editable.length();
        }
        if (DELETE.equals(text)) {
            // Removes the character before the cursor; with the cursor at position 0 there is
            // none, so nothing happens.
            if (cursor > 0) {
                editable.delete(cursor - 1, cursor);
            }
        } else {
            // Inserts at the cursor, not at the end, so a key pressed in the middle of the text
            // keeps what follows.
            editable.insert(cursor, text);
        }
        // Runs after every press: deleting the last character brings the province keys back, and
        // the first insert swaps to letters.
        switchKeys();
    }

    /**
     * Province keys while the field is empty, letters and digits after that.
     */
    private void switchKeys() {
        // Only emptiness counts: a field holding one character already shows letters and digits.
        boolean empty = editText.getText().length() == 0;
        provinceKeys.setVisibility(empty ? View.VISIBLE : View.GONE);
        letterKeys.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Keeps the system keyboard from showing for the field.
     */
    public void hideSoftInputMethod() {
        // Stops focus from opening the system keyboard; the next two lines close one that is
        // already open.
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void showKeyboard() {
        // Runs switchKeys first so the right set is visible when the keyboard appears, even if the
        // text changed while it was hidden.
        switchKeys();
        keyboard.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboard.setVisibility(View.GONE);
    }

    /**
     * Reports only this keyboard's visibility, not whether the system keyboard is shown.
     */
    public boolean isShow() {
        return keyboard.getVisibility() == View.VISIBLE;
    }
}
