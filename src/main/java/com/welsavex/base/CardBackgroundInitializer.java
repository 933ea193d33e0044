/*
 * Each time invoke runs, it makes a square bitmap two cells wide, has ShadowDrawer paint it, and
 * wraps it in a drawable that repeats along both axes.
 */
package com.welsavex.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Builds, on first use, the repeating checkerboard tile of a preview container's background;
 * kind tells the card (0) and the scroll view (1) apart.
 */
public final class CardBackgroundInitializer implements Function0<BitmapDrawable> {

    private final View view;
    private final Context context;
    private final int kind;

    public CardBackgroundInitializer(View view, Context context, int kind) {
        this.view = view;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public BitmapDrawable invoke() {
        // The tile spans two cells each way, so a 16 px cell gives a 32 by 32 tile.
        int cell = AndroidUtils.dpToPx(8);
        Bitmap tile = Bitmap.createBitmap(cell * 2, cell * 2, Bitmap.Config.ARGB_8888);
        ShadowDrawer.drawShadow(new Canvas(tile), new Paint(), cell * 2, cell * 2, 8);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), tile);
        // REPEAT on both axes makes the tile fill whatever bounds the drawable is given, instead
        // of stretching it.
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        return drawable;
    }
}
