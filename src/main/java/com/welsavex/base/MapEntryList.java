/*
 * Presents a KeyValueArray as a read-only list of map entries without copying its storage. The
 * size is read from the array on every call, so it always matches the array's current size.
 */
package com.welsavex.base;

import java.util.AbstractMap;
import java.util.Objects;

public final class MapEntryList extends ReadOnlyList {

    public final KeyValueArray source;

    public MapEntryList(KeyValueArray map) {
        this.source = map;
    }

    @Override
    public final Object get(int i) {
        KeyValueArray source = this.source;
        int size = source.size;
        IndexChecks.checkElementIndex(i, size);
        // keys and values are stored alternately
        Object[] objArr = source.keysAndValues;
        // Entry i uses slots 2i and 2i+1, so i=3 reads the key at slot 6 and the value at slot 7.
        // A null in either slot throws, and each call builds a new entry.
        int indexMultiplied = i + i;
        Object key = objArr[indexMultiplied];
        Objects.requireNonNull(key);
        Object value = objArr[indexMultiplied + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.source.size;
    }
}
