package com.welsavex.base;

/**
 * Says which model class an initializer creates.
 */
public final class ModelInitializer {

    public final Class modelClass;

    public ModelInitializer(Class modelClass) {
        // The class is kept as given; nothing here checks it or rejects null.
        this.modelClass = modelClass;
    }
}
