/*
 * Robolectric tests, in native graphics mode so bitmaps hold real pixels. They check
 * AndroidUtils.renderWidget and measureWidget, WidgetView's measuring, TextStyle parcelling and
 * skin lookup. Pixel checks count or locate pixels bright in both red and blue, which on the black
 * skin mark the white text. Each test changes one setting at a time and sets it back before the
 * next check.
 */
package com.welsavex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Parcel;
import android.view.View;

import com.welsavex.textwidget.view.WidgetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RendererTest {

    /** Black skin with white text. */
    private static TextStyle style(String text) {
        TextStyle style = new TextStyle(text, -0x2, 0, 0L);
        style.textSize = 40;
        return style;
    }

    private static boolean isText(int pixel) {
        // Both channels above 200 separate white text from the black background; anti-aliased edge
        // pixels may fall below and are not counted.
        return Color.red(pixel) > 200 && Color.blue(pixel) > 200;
    }

    private static int countText(Bitmap bitmap) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (isText(bitmap.getPixel(x, y))) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * Compares pixel by pixel over a's size, so both bitmaps must be the same size; here both are
     * 400 by 200.
     */
    private static int differing(Bitmap a, Bitmap b) {
        int n = 0;
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < a.getWidth(); x++) {
                if (a.getPixel(x, y) != b.getPixel(x, y)) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void renderWidgetDrawsWhatTheSettingsSay() {
        TextStyle widget = style("Hello");
        Bitmap plain = AndroidUtils.renderWidget(widget, 400, 200, 0);
        // The corner pixel stays the skin's black, and more than 50 white pixels show the text was
        // drawn.
        assertEquals(Color.BLACK, plain.getPixel(2, 2));
        assertTrue(countText(plain) > 50);

        widget.decorId = IndicatorStyle.DOTS_H_W.getId();
        // The decor id is put back to none so the opacity and border checks below compare against
        // the plain rendering.
        assertTrue(differing(plain, AndroidUtils.renderWidget(widget, 400, 200, 0)) > 100);
        widget.decorId = IndicatorStyle.NONE.getId();

        widget.opacity = 128;
        // Opacity 128 shows up as alpha 128 in the background corner pixel.
        assertEquals(128, Color.alpha(AndroidUtils.renderWidget(widget, 400, 200, 0).getPixel(2, 2)));
        widget.opacity = 255;

        widget.borderType = 1;
        Bitmap bordered = AndroidUtils.renderWidget(widget, 400, 200, 0);
        // The row one border width down at column 200 is black without a border and not black with
        // border type 1.
        int edge = Math.round(Dimens.borderWidth);
        assertNotEquals(Color.BLACK, bordered.getPixel(200, edge));
        assertEquals(Color.BLACK, plain.getPixel(200, edge));
    }

    @Test
    public void widgetViewTakesTheMeasuredContentHeight() {
        WidgetView view = new WidgetView(Robolectric.buildActivity(android.app.Activity.class).setup().get(), null);
        view.widget = style("One\nTwo\nThree");
        // The reference height is measured with no height limit. The view must match it under
        // UNSPECIFIED and under a 5000 px AT_MOST bound, and be clamped to 20 under a 20 px bound.
        int height = Math.round(AndroidUtils.measureWidget(view.widget, view.textPaint, 400, Integer.MAX_VALUE).height);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(height, view.getMeasuredHeight());
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        assertEquals(height, view.getMeasuredHeight());
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.AT_MOST));
        assertEquals(20, view.getMeasuredHeight());
        // Side decorations narrow the text, so it wraps onto more lines.
        TextStyle words = style("Words that will wrap");
        int lines = AndroidUtils.measureWidget(words, view.textPaint, 400, Integer.MAX_VALUE).lineCount;
        words.decorId = IndicatorStyle.DOTS_V_W.getId();
        assertTrue(AndroidUtils.measureWidget(words, view.textPaint, 400, Integer.MAX_VALUE).lineCount > lines);
    }

    @Test
    public void alignmentBitsPlaceTheText() {
        TextStyle widget = style("Hi");
        // In a 400 px wide bitmap, 1 with 8 must put the first text column below 100 and 4 with 8
        // above 300. 2 with 16 must place the first text row more than 20 px lower than 1 with 8.
        widget.textAlign = 1 | 8;
        Bitmap left = AndroidUtils.renderWidget(widget, 400, 200, 0);
        widget.textAlign = 4 | 8;
        Bitmap right = AndroidUtils.renderWidget(widget, 400, 200, 0);
        assertTrue(firstTextColumn(left) < 100);
        assertTrue(firstTextColumn(right) > 300);
        widget.textAlign = 2 | 16;
        Bitmap centred = AndroidUtils.renderWidget(widget, 400, 200, 0);
        assertTrue(firstTextRow(centred) > firstTextRow(left) + 20);
    }

    private static int firstTextColumn(Bitmap bitmap) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (isText(bitmap.getPixel(x, y))) {
                    return x;
                }
            }
        }
        return -1;
    }

    private static int firstTextRow(Bitmap bitmap) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (isText(bitmap.getPixel(x, y))) {
                    return y;
                }
            }
        }
        return -1;
    }

    @Test
    public void renderWidgetDropsLinesUntilTheTextFits() {
        TextStyle widget = style("1\n2\n3\n4\n5\n6\n7\n8");
        // With eight lines at size 40 in a 120 px high bitmap, the first text row must still be at
        // or below the rounded vertical padding.
        Bitmap bitmap = AndroidUtils.renderWidget(widget, 300, 120, 0);
        // Centred text taller than the widget would reach into the top padding.
        assertTrue(firstTextRow(bitmap) >= Math.round(Dimens.verticalPadding));
    }

    @Test
    public void textStyleParcelsEveryField() {
        TextStyle widget = style("Parcel");
        widget.id = 7;
        widget.bold = true;
        widget.textSpacing = 0.5f;
        widget.customFgColor = Color.RED;
        Parcel parcel = Parcel.obtain();
        widget.writeToParcel(parcel, 0);
        // Rewinding to 0 makes the read start where the write began; comparing toString output
        // checks every field it prints.
        parcel.setDataPosition(0);
        TextStyle copy = TextStyle.CREATOR.createFromParcel(parcel);
        assertEquals(widget.toString(), copy.toString());
    }

    @Test
    public void findSkinFallsBackAndBuildsTheCustomSkin() {
        TextStyle widget = style("");
        widget.skinId = 12345;
        // An unknown skin id gives back the first entry of Skin.SKINS itself, while
        // Integer.MIN_VALUE builds a skin from the custom background and text colours.
        assertSame(Skin.SKINS.get(0), widget.findSkin());
        widget.skinId = Integer.MIN_VALUE;
        widget.customBgColor = Color.BLUE;
        widget.customFgColor = Color.YELLOW;
        Skin custom = widget.findSkin();
        assertEquals(Color.BLUE, custom.bgColor);
        assertEquals(Color.YELLOW, custom.textAttr.colors[0]);
    }
}
