package com.welsavex.base;

/**
 * A node type of the AtomicHelper methods copied into AndroidUtils.
 */
public class Node {
}
