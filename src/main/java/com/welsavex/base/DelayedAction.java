/*
 * A Runnable that gives the stored EditText focus, moves the cursor after its last character and
 * then asks the input method service to show the soft keyboard for that field.
 */
package com.welsavex.base;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Puts the focus in a text field and opens the keyboard for it.
 */
public final class DelayedAction implements Runnable {

    public final int kind;
    private final EditText input;

    public DelayedAction(int kind, EditText input) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public void run() {
        input.requestFocus();
        input.setSelection(input.getText().length());
        // getSystemService can return null, and then the keyboard request is skipped instead of
        // failing.
        InputMethodManager keyboard = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null) {
            keyboard.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
