package com.welsavex.base;

/**
 * ModelExtras that can be added to, starting from a copy of others.
 */
public final class MutableModelExtras extends ModelExtras {

    public MutableModelExtras(ModelExtras initial) {
        // The entries are copied, so later calls to set leave the initial extras unchanged.
        values.putAll(initial.values);
    }

    public void set(Object key, Object value) {
        values.put(key, value);
    }
}
