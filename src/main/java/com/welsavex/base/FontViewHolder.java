package com.welsavex.base;

import android.view.View;

/**
 * List row for a font or decoration entry, with the callbacks that handle its clicks.
 */
public final class FontViewHolder extends ListViewHolder {

    public EditorCallbacks listener;

    public DecorItem decorItem;

    public FontEntry fontItem;

    public FontViewHolder(View itemView) {
        super(itemView);
    }
}
