/*
 * Draws a 1 px line beneath a visible row when the adapter's next item has the same view type. It
 * compares adapter positions rather than the order of child views.
 */
package com.welsavex.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;

/**
 * Draws a hairline between two neighbouring rows of the same type in the About screen's list.
 */
public final class AboutItemDecoration extends RecyclerView.ItemDecoration {

    private final MultiTypeAdapter adapter;
    public final int kind;
    private final Paint paint = new Paint();

    public AboutItemDecoration(MultiTypeAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
        paint.setColor(0x1F000000);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The loop stops one short of the child count, so the last visible row never gets a line.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // A negative position means the child has no adapter position, as while it is being
            // removed. The adapter's last item has no neighbour to compare with.
            if (position < 0 || position + 1 >= adapter.getItemCount()) {
                continue;
            }
            if (adapter.getItemViewType(position) == adapter.getItemViewType(position + 1)) {
                canvas.drawRect(child.getLeft(), child.getBottom() - 1, child.getRight(), child.getBottom(), paint);
            }
        }
    }
}
