package com.welsavex.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the rows of a horizontal list: edge between rows, start before the first, end after
 * the last.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int edge;
    private final int start;
    private final int end;

    public SpacingDecoration(int edge, int start, int end) {
        this.edge = edge;
        this.start = start;
        this.end = end;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Inner gaps are split in half between neighbours, so an edge of 16 leaves 16 pixels
        // between rows. An odd edge of 15 leaves 14.
        outRect.left = position == 0 ? start : edge / 2;
        // A single row gets both start and end. A view being removed has position -1 and gets the
        // inner half gaps.
        outRect.right = position == count - 1 ? end : edge / 2;
    }
}
