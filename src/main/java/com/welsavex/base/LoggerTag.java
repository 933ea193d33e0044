package com.welsavex.base;

/**
 * The logger name of AppUtils.loadExtensionRegistryLite.
 */
public final class LoggerTag {
}
