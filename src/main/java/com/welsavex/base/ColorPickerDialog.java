/*
 * setupViews builds the view tree and show builds the dialog, so setupViews must run first, and
 * listener must be set before OK is pressed. Each slider change rebuilds color from all four
 * sliders and repaints the sample; getColor returns that current value.
 */
package com.welsavex.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Lets the user choose a colour, starting from the given one: sliders for alpha, red, green and
 * blue over a sample of the colour. OK hands the colour to the listener.
 */
public final class ColorPickerDialog {

    public interface Listener {
        void onColorPicked(int color);
    }

    private final Context context;
    private int color;
    private boolean cancelable = true;
    public Listener listener;
    public final SeekBar[] channels = new SeekBar[4];
    public TextView sample;
    private LinearLayout content;
    public AlertDialog dialog;

    public ColorPickerDialog(Context context, int color) {
        this.context = context;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setupViews() {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = AndroidUtils.dpToPx(16);
        content.setPadding(pad, pad, pad, pad);
        sample = new TextView(context);
        sample.setGravity(Gravity.CENTER);
        sample.setMinHeight(AndroidUtils.dpToPx(48));
        content.addView(sample);
        // Splits the starting colour into its four 0 to 255 channels, in the order the channels
        // array uses.
        int[] values = {Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 4; i++) {
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            // Progress is set before the change listener is attached, so no callback fires while
            // later sliders are still missing from channels.
            bar.setProgress(values[i]);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Example: sliders at 255, 255, 0, 0 give 0xFFFF0000, opaque red.
                    color = Color.argb(channels[0].getProgress(), channels[1].getProgress(),
                        channels[2].getProgress(), channels[3].getProgress());
                    showSample();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            channels[i] = bar;
            content.addView(bar);
        }
        showSample();
    }

    private void showSample() {
        sample.setBackgroundColor(color);
        // %08X prints the int's 32 bits as eight hex digits, alpha first, so a negative colour
        // still reads as #FFFF0000.
        sample.setText(String.format("#%08X", color));
        // Text is black on light colours and on colours more than half transparent, and white on
        // dark ones.
        sample.setTextColor(Color.luminance(color) > 0.5f || Color.alpha(color) < 128 ? Color.BLACK : Color.WHITE);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void show() {
        // cancelable is read here, so setCancelable takes effect only if it is called before show.
        dialog = new AlertDialog.Builder(context)
            .setView(content)
            .setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok, (d, which) -> listener.onColorPicked(color))
            .show();
    }
}
