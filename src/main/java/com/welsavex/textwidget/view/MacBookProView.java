/*
 * Draws a stylised laptop front by painting filled shapes back to front with one shared Paint: a
 * grey rounded body, a black bezel, a white screen, a black bar centred on the screen's top edge,
 * and three dots on that bar. Each shape covers part of the one before it, so the draw order
 * decides what stays visible, and each colour is set just before the shape that uses it.
 */
package com.welsavex.textwidget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsavex.base.AndroidUtils;

public final class MacBookProView extends View {
    /**
     * Reused for every shape, with only its colour changing between draws, so each draw must set
     * the colour first.
     */
    public final Paint paint;

    public MacBookProView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Initialize default paints
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Define device dimensions
        float width = getWidth();
        float height = getHeight();
        float screenWidth = width * 0.3f; // Notch spans 30% of width
        float screenHeight = height * 0.05f; // Notch spans 5% of height
        float bezelWidth = AndroidUtils.dpToPx(10);
        // Define the color and shape of the device body
        paint.setColor(0xFF656565);
        float r = AndroidUtils.dpToPx(50);
        canvas.drawRoundRect(0, 0, width, height, r, r, paint);
        paint.setColor(0xFF000000);
        {
            // The corner radius shrinks in proportion to the inset width; e.g. width 1000 and
            // bezelWidth 30 give r2 = 0.97 r, so the inner corners follow the outer ones.
            float r2 = r * (width - bezelWidth) / width;
            canvas.drawRoundRect(bezelWidth, bezelWidth, width - bezelWidth, height - bezelWidth, r2, r2, paint);
        }
        paint.setColor(0xFFFFFFFF);
        {
            // Same proportional scaling for the fourfold inset, then reduced by another 10%.
            float r2 = r * (width - 4 * bezelWidth) / width * 0.9f;
            canvas.drawRoundRect(4 * bezelWidth, 4 * bezelWidth, width - 4 * bezelWidth, height - 4 * bezelWidth, r2, r2, paint);
        }
        paint.setColor(0xFF000000);
        {
            float cameraLeft = (width - screenWidth) / 2;
            float cameraRight = cameraLeft + screenWidth;
            // Zero radii give square corners, and the bar's top sits on the screen's top edge so
            // it cuts into the white area like a notch.
            canvas.drawRoundRect(cameraLeft, 4 * bezelWidth, cameraRight, 4 * bezelWidth + screenHeight, 0, 0, paint);
        }
        paint.setColor(0xFF888888);
        {
            float cameraLeft = (width - screenWidth) / 2;
            float cameraHeight = screenHeight;
            float cameraRadius = 0.15f * cameraHeight;
            float sensorRadius = 0.2f * cameraHeight;
            // The three dots share the bar's vertical centre; e.g. width 1000 and height 600 give
            // a 300 by 30 bar, dots 60 px either side of centre, grey radius 4.5 and green radius
            // 6.
            float cameraCenterX = screenWidth / 2 + cameraLeft;
            float cameraCenterY = 4 * bezelWidth + cameraHeight / 2;
            float gap =  screenWidth * 0.2f;
            canvas.drawCircle(cameraCenterX - gap, cameraCenterY, cameraRadius, paint);
            paint.setColor(0xFF00FF00);
            canvas.drawCircle(cameraCenterX, cameraCenterY, sensorRadius, paint);
            // Restores grey for the right dot after the green centre one.
            paint.setColor(0xFF888888);
            canvas.drawCircle(cameraCenterX + gap, cameraCenterY, cameraRadius, paint);
        }
    }
}
