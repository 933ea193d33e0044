package com.welsavex.base;

/**
 * Creates models by their class.
 */
public interface ModelFactory {

    BaseModel createViewModel(Class cls, Extras extras);
}
