package com.welsavex.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view of an inflated layout by id, the way generated view bindings do.
 */
public final class CommonHelpers {

    private CommonHelpers() {
    }

    public static View findChildViewById(View root, int id) {
        // A view that is not a group returns null, even if its own id matches.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        // Only the children's subtrees are searched, never root itself.
        for (int i = 0; i < group.getChildCount(); i++) {
            // The first match in child order wins.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
