/*
 * Exercises EditorActivity's style toggles, alignment buttons, skin, font and decoration lists,
 * size controls and slider panels against the TextStyle it edits. The changes helper is the common
 * check. It reads a property, the control icon's lit state and a pixel dump of the preview, clicks
 * the control, then requires all three to differ. This proves that each control changes the data,
 * the icon and the rendering together. Previews are drawn into a bitmap only after idling the main
 * looper, so posted layout and redraw work has run first.
 */
package com.welsavex.textwidget.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.slider.Slider;
import com.welsavex.arttextwidget.R;
import com.welsavex.base.Decor;
import com.welsavex.base.EditorBinding;
import com.welsavex.base.Font;
import com.welsavex.base.IndicatorStyle;
import com.welsavex.base.Skin;
import com.welsavex.base.SliderPanelDialog;
import com.welsavex.base.TextStyle;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {

    /**
     * A null widget leaves the intent without the "widget" extra, which the editor treats as a new
     * widget whose id is 0.
     */
    private static ActivityController<EditorActivity> open(TextStyle widget) {
        Intent intent = new Intent();
        if (widget != null) {
            intent.putExtra("widget", widget);
        }
        return Robolectric.buildActivity(EditorActivity.class, intent).setup();
    }

    private static int[] preview(EditorActivity activity) {
        // Runs queued layout and invalidation first, so the captured pixels reflect the latest
        // edit.
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.binding.widgetView;
        // The preview must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    private static boolean lit(ImageView icon) {
        // An icon counts as lit only when its tint's default colour is -1, which is opaque white
        // 0xFFFFFFFF. Any other tint is unlit, and an icon with no tint list would throw here.
        return ImageViewCompat.getImageTintList(icon).getDefaultColor() == -1;
    }

    private static void changes(EditorActivity activity, View control, Supplier<Object> property, ImageView icon) {
        Object before = property.get();
        boolean wasLit = lit(icon);
        int[] shown = preview(activity);
        control.performClick();
        // Boxed values are compared with equals, so both boolean flags and int fields such as
        // borderType and textAlign work as properties.
        assertFalse("property", before.equals(property.get()));
        assertTrue("icon", wasLit != lit(icon));
        int[] now = preview(activity);
        // The length check guards against a resized preview: arrays of different lengths already
        // count as a changed rendering.
        assertFalse("preview", shown.length == now.length && java.util.Arrays.equals(shown, now));
    }

    @Test
    public void opensANewWidgetOrAStoredOneWithItsListsAndPreview() {
        EditorActivity fresh = open(null).get();
        // With no extra, the widget id is 0 and the skin list has one row per Skin.SKINS entry.
        // The decoration list has one row per IndicatorStyle value. The preview holds the very
        // same TextStyle instance, not a copy.
        assertEquals(0L, fresh.data.widget.id);
        assertEquals(Skin.SKINS.size(), fresh.skinAdapter.getItemCount());
        assertEquals(IndicatorStyle.values().length, fresh.decorAdapter.getItemCount());
        assertSame(fresh.data.widget, fresh.binding.widgetView.widget);
        assertTrue(fresh.binding.widgetView.getHeight() > 0);

        TextStyle stored = new TextStyle("Stored", -0x5, 3, 0L);
        stored.id = 9;
        // A stored size of 500 is expected to put the slider at getValueTo, its maximum, rather
        // than at 500.
        stored.textSize = 500;
        stored.fontId = 4;
        stored.decorId = IndicatorStyle.STAR_H_W.getId();
        EditorActivity editor = open(stored).get();
        EditorBinding binding = editor.binding;
        assertEquals("Stored", editor.data.widget.text);
        assertEquals(binding.textSizeSlider.getValueTo(), binding.textSizeSlider.getValue(), 0f);
        // In each of the three lists exactly one item is checked: the one whose id or style
        // matches the stored widget.
        for (Object skin : editor.data.skins) {
            assertEquals(((Skin) skin).id == -0x5, ((Skin) skin).isChecked);
        }
        for (Object font : editor.data.fonts) {
            assertEquals(((Font) font).id == 4, ((Font) font).isChecked);
        }
        for (Object decor : editor.data.decors) {
            assertEquals(((Decor) decor).style == IndicatorStyle.STAR_H_W, ((Decor) decor).isChecked);
        }
        // A paid skin while unpaid: the lock shows in the title.
        assertEquals("\ud83d\udd12", binding.toolbar.getTitle().toString());
        assertEquals(editor.getString(R.string.trial_reminder), binding.toolbar.getSubtitle().toString());
    }

    @Test
    public void styleTogglesChangeTheirOwnPropertyIconAndPreview() {
        EditorActivity a = open(new TextStyle("Styles", -0x2, 0, 0L)).get();
        EditorBinding b = a.binding;
        TextStyle w = a.data.widget;
        // All toggles act on one widget in turn, so by the end every text style flag checked here
        // is on.
        changes(a, b.boldIv, () -> w.bold, b.boldIv);
        changes(a, b.italicIv, () -> w.italic, b.italicIv);
        changes(a, b.underlineIv, () -> w.underline, b.underlineIv);
        changes(a, b.strikethroughIv, () -> w.strikethrough, b.strikethroughIv);
        changes(a, b.shadowIv, () -> w.shadow, b.shadowIv);
        changes(a, b.hollowOutIv, () -> w.hollowOut, b.hollowOutIv);
        changes(a, b.gridLinesIv, () -> w.gridLine, b.gridLinesIv);
        // Rect and rounded borders share borderType. Rect sets 1, rounded sets 2 and unlights
        // rect, and clicking rounded again clears it to 0.
        changes(a, b.rectBorderIv, () -> w.borderType, b.rectBorderIv);
        assertEquals(1, w.borderType);
        changes(a, b.roundedRectIv, () -> w.borderType, b.roundedRectIv);
        assertEquals(2, w.borderType);
        assertFalse(lit(b.rectBorderIv));
        b.roundedRectIv.performClick();
        assertEquals(0, w.borderType);
        assertTrue(w.bold && w.italic && w.underline && w.strikethrough && w.shadow && w.hollowOut);
    }

    @Test
    public void alignmentKeepsOneHorizontalAndOneVerticalChoice() {
        EditorActivity a = open(new TextStyle("Align", -0x2, 0, 0L)).get();
        EditorBinding b = a.binding;
        TextStyle w = a.data.widget;
        // Alignment is stored as bit flags, one vertical and one horizontal. From the asserts
        // below, 8 is top, 16 middle, 1 left, 2 centre and 4 right. So the default 18 is 16 | 2,
        // top gives 8 | 2 = 10, and left after middle gives 16 | 1 = 17.
        assertEquals(18, w.textAlign);
        changes(a, b.alignTopIv, () -> w.textAlign, b.alignTopIv);
        assertEquals(8 | 2, w.textAlign);
        assertFalse(lit(b.alignMiddleIv));
        changes(a, b.alignMiddleIv, () -> w.textAlign, b.alignMiddleIv);
        assertEquals(16 | 2, w.textAlign);
        changes(a, b.alignLeftIv, () -> w.textAlign, b.alignLeftIv);
        assertEquals(16 | 1, w.textAlign);
        assertFalse(lit(b.alignCenterIv));
        b.alignRightIv.performClick();
        assertEquals(16 | 4, w.textAlign);
        // Right replaces left but keeps the vertical middle choice, so exactly one icon per axis
        // stays lit.
        assertTrue(lit(b.alignRightIv) && !lit(b.alignLeftIv) && lit(b.alignMiddleIv));
    }

    @Test
    public void skinFontAndDecorationRowsChooseTheirItem() {
        EditorActivity a = open(new TextStyle("Rows", -0x2, 0, 0L)).get();
        TextStyle w = a.data.widget;
        // Idles first so the RecyclerViews have bound their children before rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        int[] before = preview(a);
        // Child 1 is the second attached row. Its adapter position is looked up, not assumed, so
        // the expected item matches the clicked view.
        View skinRow = a.binding.skinRv.getChildAt(1);
        Skin skin = (Skin) a.data.skins.get(a.binding.skinRv.getChildAdapterPosition(skinRow));
        skinRow.performClick();
        assertEquals(skin.id, w.skinId);
        assertTrue(skin.isChecked);
        assertFalse(java.util.Arrays.equals(before, preview(a)));

        View fontRow = a.binding.fontRv.getChildAt(1);
        Font font = (Font) a.data.fonts.get(a.binding.fontRv.getChildAdapterPosition(fontRow));
        fontRow.performClick();
        assertEquals(font.id, w.fontId);
        shadowOf(Looper.getMainLooper()).idle();

        // Decoration position 1 is expected to be DOTS_H_W, and clicking it again toggles back to
        // NONE. The idle in between lets the list rebind, so a fresh view holder is fetched for
        // the second click.
        View dots = a.binding.decorRv.findViewHolderForAdapterPosition(1).itemView;
        dots.performClick();
        assertEquals(IndicatorStyle.DOTS_H_W.getId(), w.decorId);
        shadowOf(Looper.getMainLooper()).idle();
        a.binding.decorRv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(IndicatorStyle.NONE.getId(), w.decorId);
    }

    @Test
    public void sizeSliderAndSizeDialogSetTheTextSize() {
        EditorActivity a = open(new TextStyle("Size", -0x2, 0, 0L)).get();
        Slider slider = a.binding.textSizeSlider;
        long now = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        // A down and up tap 2 pixels from the slider's right end, at mid-height, should move the
        // value near the top of the range, well above 100.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, slider.getWidth() - 2, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, slider.getWidth() - 2, y, 0));
        assertTrue(a.data.widget.textSize > 100);

        a.binding.textSizeIv.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEditText(dialog.getWindow().getDecorView());
        // The size dialog accepts a comma as decimal separator, so "24,5" is read as 24.5.
        input.setText("24,5");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(24.5f, a.data.widget.textSize, 0.001f);
        // The confirmed size also reaches the slider, so the slider and the dialog keep one value.
        assertEquals(24.5f, slider.getValue(), 0.001f);
    }

    /**
     * Depth-first search returning the first EditText under view, or null when there is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void sliderPanelsSetSpacingLineHeightAndOpacity() {
        EditorActivity a = open(new TextStyle("Panel", -0x2, 0, 0L)).get();
        View[] buttons = {a.binding.textSpacingIv, a.binding.lineHeightIv, a.binding.opacityIv};
        // Buttons and values are paired by index: spacing 0.5, line height -4 and opacity 100.
        float[] values = {0.5f, -4f, 100f};
        for (int i = 0; i < 3; i++) {
            buttons[i].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The panel is found by the tag "SliderPanelDialog", so each panel is dismissed before
            // the next button opens another.
            SliderPanelDialog panel = (SliderPanelDialog) a.getSupportFragmentManager().findFragmentByTag("SliderPanelDialog");
            assertNotNull(panel);
            Slider slider = panel.getDialog().findViewById(R.id.slider);
            slider.setValue(values[i]);
            // Twenty 20 ms steps advance the paused main looper by 400 ms, letting delayed work
            // posted by the panel run before it is dismissed.
            for (int t = 0; t < 20; t++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            }
            panel.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0.5f, a.data.widget.textSpacing, 0.001f);
        assertEquals(-4f, a.data.widget.lineHeight, 0.001f);
        assertEquals(100, a.data.widget.opacity);
        // Opacity 100 leaves the opacity icon lit.
        assertTrue(lit(a.binding.opacityIv));
    }

    @Test
    public void recreationKeepsTheEdits() {
        ActivityController<EditorActivity> controller = open(new TextStyle("Keep", -0x2, 0, 0L));
        EditorActivity a = controller.get();
        // Bold, left alignment and decoration position 2 are set, and then toString is compared
        // across recreate. Every field that toString includes must therefore survive, and the bold
        // icon and decoration check must be restored too.
        a.binding.boldIv.performClick();
        a.binding.alignLeftIv.performClick();
        a.binding.decorRv.findViewHolderForAdapterPosition(2).itemView.performClick();
        String before = a.data.widget.toString();
        EditorActivity recreated = controller.recreate().get();
        assertEquals(before, recreated.data.widget.toString());
        assertTrue(lit(recreated.binding.boldIv));
        assertTrue(((Decor) recreated.data.decors.get(2)).isChecked);
    }
}
