package com.welsavex.base;

/**
 * The About screen's card item type.
 */
public final class FileUris {
}
