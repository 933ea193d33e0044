/*
 * When called, reads the stored widgets whose home-screen widget ids are in the given list,
 * through the DAO of the shared database.
 */
package com.welsavex.base;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads the stored widgets placed under the given home-screen widget ids.
 */
public final class WidgetQuery implements Callable<List<TextStyle>> {

    private final List<Integer> widgetIds;

    public WidgetQuery(List<Integer> widgetIds) {
        this.widgetIds = widgetIds;
    }

    @Override
    public List<TextStyle> call() {
        // Each element is unboxed into the int array, so a null entry throws.
        int[] ids = new int[widgetIds.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = widgetIds.get(i);
        }
        return DatabaseProvider.getDatabase().widgetDao().getByWidgetIds(ids);
    }
}
