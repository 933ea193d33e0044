/*
 * Fills the rows of the editor's font and decoration lists from one row layout, with kind choosing
 * how each item is drawn. Each row gets its frame from ListRows, which also adds a lock to paid
 * items while unpaid; decoration rows then lay a thumbnail over that frame. A tap passes the bound
 * item to the editor's callbacks.
 */
package com.welsavex.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.welsavex.arttextwidget.R;

/**
 * A row of the editor's font list (kind 1: a sample in the font) or decoration list (kind 0: a
 * thumbnail of the decoration, inset so that the chosen row's frame shows); a tap goes to the
 * editor's callbacks.
 */
public final class RowBinder extends ItemViewBinder {

    private final EditorCallbacks callbacks;
    public final int kind;

    public RowBinder(EditorCallbacks callbacks, int kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Both kinds share the item_style layout, whose root the bind code uses as a TextView.
        FontViewHolder holder = new FontViewHolder(inflater.inflate(R.layout.item_style, parent, false));
        // The callbacks are set once, when the holder is created, and stay with it through
        // recycling.
        holder.listener = callbacks;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        FontViewHolder holder = (FontViewHolder) viewHolder;
        TextView row = (TextView) holder.itemView;
        // Only kind 1 is a font row; any other kind is treated as a decoration row.
        if (kind == 1) {
            holder.fontItem = (Font) item;
            row.setTypeface(holder.fontItem.font.typeface);
            row.setText("Aa");
            row.setTextColor(Color.BLACK);
            // Runs after the text is set, because a lock is appended to the current text.
            ListRows.show(row, Color.WHITE, holder.fontItem.isChecked, holder.fontItem.isProFeature);
        } else {
            holder.decorItem = (Decor) item;
            // The NONE decoration shows a dash; every other decoration shows no text and relies on
            // its thumbnail.
            row.setText(holder.decorItem.style == IndicatorStyle.NONE ? "\u2014" : "");
            ListRows.show(row, Color.WHITE, holder.decorItem.isChecked, holder.decorItem.style.isProFeature);
            // This reads the frame that ListRows.show just set, so it must run after it. The 4 dp
            // inset keeps the thumbnail clear of the frame, whose stroke is at most 3 dp.
            row.setBackground(new LayerDrawable(new android.graphics.drawable.Drawable[]{
                row.getBackground(), new InsetDrawable(thumbnail(row, holder.decorItem.style), AndroidUtils.dpToPx(4))}));
        }
        // The listener is set again on every bind, so a recycled row reports the item it shows
        // now.
        row.setOnClickListener(v -> holder.listener.onItemSelected(item));
    }

    /** The decoration drawn small, as AppUtils.drawIndicator draws it without a border. */
    private static BitmapDrawable thumbnail(TextView row, IndicatorStyle style) {
        // The thumbnail is 56 by 48 dp, drawn into a new bitmap each time a row is bound.
        int width = AndroidUtils.dpToPx(56);
        int height = AndroidUtils.dpToPx(48);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        AppUtils.drawIndicator(style, new Canvas(bitmap), new TextPaint(), width, height, false, null);
        return new BitmapDrawable(row.getResources(), bitmap);
    }
}
