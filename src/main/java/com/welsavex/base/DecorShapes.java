package com.welsavex.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The heart and star shapes of the widget decorations, drawn with the paint's colour.
 */
public final class DecorShapes {

    private DecorShapes() {
    }

    /** A heart filling the box from the canvas origin to (width, height). */
    public static void drawHeart(Canvas canvas, Paint paint, float width, float height) {
        Path path = new Path();
        path.moveTo(width / 2, height);
        // Left half runs from the bottom tip to the notch at 28% of the height; control points lie
        // outside the box (x −width/4, y −height/6) so the lobe rounds out.
        path.cubicTo(-width / 4, height * 0.45f, width / 8, -height / 6, width / 2, height * 0.28f);
        // Mirror of the left half about x = width/2: 7/8 mirrors 1/8 and 5/4 mirrors −1/4.
        path.cubicTo(width * 7 / 8, -height / 6, width * 5 / 4, height * 0.45f, width / 2, height);
        path.close();
        // Leaves the caller's paint in FILL style.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
    }

    /** A five-pointed star in the size x size box whose top-left corner is (x, y). */
    public static void drawStar(Canvas canvas, Paint paint, float x, float y, float size) {
        float cx = x + size / 2;
        float cy = y + size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            // Ten points, 36° apart, alternating outer and inner radius, starting at −90° so the
            // first tip points up. For size 100: outer 50, inner 20.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float px = cx + (float) (r * Math.cos(angle));
            float py = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        path.close();
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
    }
}
