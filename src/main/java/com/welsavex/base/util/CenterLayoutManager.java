/*
 * LinearLayoutManager whose smooth scrolling runs through a CenterSmoothScroller rather than the
 * default scroller, while layout, measuring and orientation stay with LinearLayoutManager.
 */
package com.welsavex.base.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsavex.base.CenterSmoothScroller;

public class CenterLayoutManager extends LinearLayoutManager {
    /**
     * Used when inflated from XML; i and i2 go into LinearLayoutManager's defStyleAttr and
     * defStyleRes positions.
     */
    public CenterLayoutManager(Context context, AttributeSet attrs, int i, int i2) {
        super(context, attrs, i, i2);
    }

    /**
     * Smooth-scrolls to adapter position i. The scroller is built with the RecyclerView's context,
     * and startSmoothScroll starts it.
     */
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext(), 1);
        smoothScroller.setTargetPosition(i);
        startSmoothScroll(smoothScroller);
    }

    /**
     * i fills the orientation parameter of LinearLayoutManager(Context, int, boolean); reverse
     * layout is off and no context is passed.
     */
    public CenterLayoutManager(int i) {
        super(null, i, false);
    }
}
