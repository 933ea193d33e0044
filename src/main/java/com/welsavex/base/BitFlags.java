package com.welsavex.base;

/**
 * The text alignment flags: 1, 2 and 4 (left, centre, right) are one choice and 8 and 16 (top,
 * middle) another; choosing one clears the others of its group.
 */
public final class BitFlags {

    private BitFlags() {
    }

    public static int toggle(int flags, int bit) {
        // Example: flags 9 (left, top) toggled with 4 gives 12 (right, top).
        int group = (bit & 7) != 0 ? 7 : 24;
        return (flags & ~group) | bit;
    }
}
