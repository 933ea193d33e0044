package com.welsavex.base;

/**
 * The events on the bus: a widget placed on the home screen under a new widget id.
 */
public final class EventHub {

    public static final Object COMPANION = new Object();

    private EventHub() {
    }

    public static final class WidgetPinned {
        /**
         * rowId is compared with TextStyle.id; widgetId is the id the widget got when placed.
         */
        public final long rowId;
        public final int widgetId;

        public WidgetPinned(long rowId, int widgetId) {
            this.rowId = rowId;
            this.widgetId = widgetId;
        }
    }
}
