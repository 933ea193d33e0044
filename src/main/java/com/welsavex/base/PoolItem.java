package com.welsavex.base;

/**
 * An instance that can go back into an ObjectPool.
 */
public class PoolItem {
}
