/*
 * Turns a class into a model instance. The extras variant falls back to create, which throws
 * unless an implementation overrides it.
 */
package com.welsavex.base;

/**
 * Creates models by their class.
 */
public interface ModelFactory {

    BaseModel createViewModel(Class cls, Extras extras);

    /**
     * The extras are ignored here.
     */
    default StoredModel createWithExtras(Class cls, MutableModelExtras extras) {
        return create(cls);
    }

    default StoredModel create(Class cls) {
        throw new UnsupportedOperationException("Cannot create an instance of " + cls);
    }
}
