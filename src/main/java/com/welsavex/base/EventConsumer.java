package com.welsavex.base;

import com.welsavex.textwidget.activity.EditorActivity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The editor's bus events: when the widget it edits is placed, it keeps the new widget id.
 */
public final class EventConsumer implements Consumer<Object> {

    private final EditorActivity activity;
    public final int kind;

    public EventConsumer(EditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        // data is null before the editor has loaded; events then are ignored.
        if (event instanceof EventHub.WidgetPinned && activity.data != null) {
            EventHub.WidgetPinned pinned = (EventHub.WidgetPinned) event;
            // Only the row being edited takes the new id; events for other rows are dropped.
            if (activity.data.widget.id == pinned.rowId) {
                activity.data.widget.widgetId = pinned.widgetId;
            }
        }
    }
}
