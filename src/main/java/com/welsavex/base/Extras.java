package com.welsavex.base;

/**
 * Extra values handed to a model factory.
 */
public final class Extras {
}
