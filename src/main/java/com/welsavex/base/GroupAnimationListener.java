package com.welsavex.base;

/**
 * Hears the animations of a ViewAnimatorGroup.
 */
public final class GroupAnimationListener {

    /**
     * Final, so a listener stays tied to the group it was built with.
     */
    public final ViewAnimatorGroup group;

    public GroupAnimationListener(ViewAnimatorGroup group) {
        this.group = group;
    }
}
