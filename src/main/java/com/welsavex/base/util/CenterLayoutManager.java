package com.welsavex.base.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsavex.base.CenterSmoothScroller;

public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context, AttributeSet attrs, int i, int i2) {
        super(context, attrs, i, i2);
    }

    /**
     * Smooth-scrolls to adapter position i. The scroller is built with the RecyclerView's context,
     * and B0 starts it.
     */
    @Override
    public final void A0(int i, RecyclerView recyclerView) {
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext(), 1);
        smoothScroller.targetPosition = i;
        B0(smoothScroller);
    }

    public CenterLayoutManager(int i) {
        super(i);
    }
}
