package com.welsavex.emojilib;

import com.welsavex.base.AndroidUtils;
import com.welsavex.base.Prefs;

/**
 * Remembers how tall the keyboard is, so the emoji panel can take its place at the same height.
 */
public final class EmojiPresenter {

    public final String heightKey = "emoji_keyboard_height";
    private int keyboardHeight;

    public EmojiPresenter() {
        // A stored value of 0 or none means unknown, and callers then fall back to
        // defaultKeyboardHeight.
        keyboardHeight = Prefs.getInstance("").getInt(heightKey, 0);
    }

    public int defaultKeyboardHeight() {
        return AndroidUtils.dpToPx(260);
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public void setKeyboardHeight(int keyboardHeight) {
        // Changes only this instance's value. This method does not write heightKey.
        this.keyboardHeight = keyboardHeight;
    }
}
