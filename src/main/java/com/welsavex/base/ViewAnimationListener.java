package com.welsavex.base;

/**
 * Hears a ViewAnimatorGroup's animations.
 */
public interface ViewAnimationListener {
}
