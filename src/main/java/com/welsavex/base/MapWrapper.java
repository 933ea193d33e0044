/*
 * Carries a single map, fixed at construction.
 */
package com.welsavex.base;

import java.util.Map;

/**
 * Holds a map.
 */
public final class MapWrapper {

    public final Map map;

    public MapWrapper(Map map) {
        this.map = map;
    }
}
