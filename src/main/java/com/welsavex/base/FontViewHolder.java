/*
 * RecyclerView holder whose listener and Decor or Font item are assigned after construction rather
 * than passed in.
 */
package com.welsavex.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FontViewHolder extends RecyclerView.ViewHolder {

    public EditorCallbacks listener;

    public Decor decorItem;

    public Font fontItem;

    public FontViewHolder(View itemView) {
        super(itemView);
    }
}
