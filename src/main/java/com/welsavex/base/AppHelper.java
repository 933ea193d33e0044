package com.welsavex.base;

/**
 * A value that AppServiceFactory builds by its type.
 */
public class AppHelper {
}
