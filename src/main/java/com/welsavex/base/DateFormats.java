package com.welsavex.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Each thread's date formats by pattern, since a SimpleDateFormat is not thread-safe.
 */
public final class DateFormats {

    /**
     * Each thread starts with its own empty map on first use.
     */
    public static final ThreadLocal<Map> cache = ThreadLocal.withInitial(HashMap::new);

    private DateFormats() {
    }
}
