/*
 * Ties the visibility of a clear icon to what an EditText contains. The constructor sets the
 * starting state. The caller must register this same object as the icon's click listener and as
 * the field's TextWatcher, because it registers itself nowhere.
 */
package com.selvobex.jiaoyu.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * The clear icon of a search box: shown only while there is text, and a tap empties the box.
 */
public class OnEditDeleteListener implements View.OnClickListener, TextWatcher {

    private final View delete;
    private final EditText editText;

    public OnEditDeleteListener(View delete, EditText editText) {
        this.delete = delete;
        this.editText = editText;
        delete.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Clearing the text fires afterTextChanged, which hides the icon, and focus returns to the
        // field for new input.
        editText.setText("");
        editText.requestFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        delete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
