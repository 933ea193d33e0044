package com.welsavex.base;

/**
 * Emoji support of a text field, with a limit on the emoji spans kept.
 */
public final class EditTextHelper {

    public final android.widget.EditText editText;
    /**
     * Only stored; the limit is whatever the caller passes.
     */
    public final int maxEmojiCount;

    public EditTextHelper(android.widget.EditText editText, int maxEmojiCount) {
        this.editText = editText;
        this.maxEmojiCount = maxEmojiCount;
    }
}
