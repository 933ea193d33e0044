/*
 * Holds one static HashMap shared by every caller; the class itself is never instantiated.
 */
package com.welsavex.base;

import java.util.HashMap;
import java.util.Map;

/**
 * The default map.
 */
public final class MapRegistry {

    public static final Map defaultMap = new HashMap();

    private MapRegistry() {
    }
}
