package com.welsavex.base;

/**
 * An empty holder, as AppUtils' static table builds them.
 */
public final class HolderBox {
}
