package com.welsavex.base;

/**
 * A waiting thread's node of a resolvable future.
 */
public class Waiter {
}
