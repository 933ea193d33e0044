/*
 * Runs one DAO write on a stored widget when invoked as an RxJava Action; the kind fixed at
 * construction picks which write.
 */
package com.welsavex.base;

import io.reactivex.rxjava3.functions.Action;

/**
 * A write of one widget through the DAO: 1 deletes it.
 */
public final class WidgetDaoAction implements Action {

    private final WidgetDao dao;
    private final TextStyle widget;
    public final int kind;

    public WidgetDaoAction(WidgetDao dao, TextStyle widget, int kind) {
        this.dao = dao;
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 1 makes run do nothing.
        if (kind == 1) {
            dao.delete(widget);
        }
    }
}
