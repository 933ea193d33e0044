package com.welsavex.base;

/**
 * A ViewFinder over a fragment's own view.
 */
public abstract class ContainerViewFinder extends ViewFinder {
}
