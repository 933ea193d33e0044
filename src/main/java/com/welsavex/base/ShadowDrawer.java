/*
 * Paints a checkerboard of white and light grey squares, with the square side given in dp and
 * turned into pixels, to show behind colours that are partly see-through. The static drawShadow
 * fills any canvas area from its top-left corner; draw moves the canvas to the drawable's bounds
 * first so the same pattern lands inside them.
 */
package com.welsavex.base;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The grey-and-white checkerboard drawn behind see-through colours, with cells of the given size
 * in dp: as a drawable, or straight onto a canvas with drawShadow.
 */
public final class ShadowDrawer extends Drawable {

    public int size;
    private final Paint paint = new Paint();

    public ShadowDrawer(int size) {
        this.size = size;
    }

    public static void drawShadow(Canvas canvas, Paint paint, int width, int height, int cellDp) {
        // Clamped to at least one pixel so a dp size that rounds to 0 cannot make the loops step
        // by zero and never end.
        int cell = Math.max(1, AndroidUtils.dpToPx(cellDp));
        paint.setStyle(Paint.Style.FILL);
        for (int y = 0; y < height; y += cell) {
            for (int x = 0; x < width; x += cell) {
                // A cell's colour follows the parity of its column plus row index: with cell 10,
                // the square at x 20, y 10 gives 2 + 1 = 3, odd, so it is grey.
                paint.setColor((x / cell + y / cell) % 2 == 0 ? 0xFFFFFFFF : 0xFFCCCCCC);
                // Right and bottom edges are cut at the width and height, so the last row and
                // column may be partial squares.
                canvas.drawRect(x, y, Math.min(width, x + cell), Math.min(height, y + cell), paint);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // save and restore undo the translate, leaving the canvas as the caller handed it over.
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        drawShadow(canvas, paint, bounds.width(), bounds.height(), size);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
