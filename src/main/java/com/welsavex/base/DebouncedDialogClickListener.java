/*
 * Handles a click on one of the color swatches of a ColorEditActivity by opening a non-cancelable
 * ColorPickerDialog seeded with the current text or background color, and wiring a
 * ColorPickerListener that carries the matching color index. The shared ClickTimestamp is read and
 * written here to drop repeat clicks. The activity's colorData must already be set before any
 * accepted click, or the click throws. ProgressDialogs is notified after each dialog is shown.
 */
package com.welsavex.base;

import android.view.View;

import com.welsavex.textwidget.activity.ColorEditActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens a color picker for one of the two colors of a ColorEditActivity, ignoring rapid repeat
 * clicks through a shared ClickTimestamp.
 */
public final class DebouncedDialogClickListener implements View.OnClickListener {

    public final int mode;

    /**
     * Its lastClickTime changes only when a dialog actually opens, so ignored clicks do not extend
     * the 500 ms window.
     */
    public final ClickTimestamp clickGate;

    public final ColorEditActivity activity;

    /**
     * The int chooses the color: 0 edits the text color, any other value edits the background
     * color.
     */
    public DebouncedDialogClickListener(ClickTimestamp clickState, ColorEditActivity activity, int i) {
        this.mode = i;
        this.clickGate = clickState;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The test is a strict >, so a click exactly 500 ms after the last accepted one is
                // still dropped: last 1000, now 1500 is ignored, while now 1501 opens the dialog.
                long now = System.currentTimeMillis();
                ClickTimestamp gate = this.clickGate;
                // ignore clicks that follow the previous one within 500 ms
                if (now - gate.lastClickTime > 500) {
                    ColorEditActivity activity = this.activity;
                    ColorData data = activity.colorData;
                    if (data == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }
                    int colorValue = data.textColor;
                    ColorPickerDialog dialog = new ColorPickerDialog(activity, colorValue);
                    dialog.setupViews();
                    // With cancel disabled, the back key does not dismiss the picker.
                    dialog.setCancelable(false);
                    // Listener index 0 matches the text color read above; the default branch pairs
                    // index 1 with the background color.
                    dialog.listener = new ColorPickerListener(activity, 0);
                    dialog.show();
                    ProgressDialogs.onDialogShown();
                    // The stamp is the time read before the dialog was built, not the time after
                    // it was shown.
                    gate.lastClickTime = now;
                }
                break;
            default:
                now = System.currentTimeMillis();
                gate = this.clickGate;
                if (now - gate.lastClickTime > 500) {
                    ColorEditActivity activity = this.activity;
                    ColorData data = activity.colorData;
                    if (data == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }
                    int colorValue = data.backgroundColor;
                    ColorPickerDialog dialog = new ColorPickerDialog(activity, colorValue);
                    dialog.setupViews();
                    dialog.setCancelable(false);
                    dialog.listener = new ColorPickerListener(activity, 1);
                    dialog.show();
                    ProgressDialogs.onDialogShown();
                    gate.lastClickTime = now;
                }
                break;
        }
    }
}
