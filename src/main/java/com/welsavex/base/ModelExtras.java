package com.welsavex.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Extra values handed to a model factory, by key.
 */
public class ModelExtras {

    /**
     * This is a HashMap, so null keys and values are allowed and insertion order is not kept.
     */
    public final Map<Object, Object> values = new HashMap<>();
}
