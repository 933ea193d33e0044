package com.welsavex.base;

import java.util.HashMap;

/**
 * Keeps models by key.
 */
public final class ModelStore {

    /**
     * ModelProvider casts every value to StoredModel, so store nothing else here.
     */
    public final HashMap<String, Object> map = new HashMap<>();
}
