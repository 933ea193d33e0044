package com.welsavex.base;

/**
 * Interpolation helpers.
 */
public final class x1 {

    private x1() {
    }

    /** The fraction of value between start and end, mapped from [inStart, inEnd]. */
    public static float b(float outStart, float outEnd, float inStart, float inEnd, float value) {
        // Clamps to the ends, and when inStart equals inEnd no division happens. Example: b(0, 10,
        // 2, 4, 3) = 0 + 10 * 1 / 2 = 5.
        if (value <= inStart) {
            return outStart;
        }
        if (value >= inEnd) {
            return outEnd;
        }
        return outStart + (outEnd - outStart) * (value - inStart) / (inEnd - inStart);
    }

    /**
     * The fraction is not clamped, so values outside 0..1 extrapolate. Example: c(10, 0.25f, 20) =
     * round(12.5) = 13.
     */
    public static int c(int start, float fraction, int end) {
        return Math.round(start + fraction * (end - start));
    }
}
