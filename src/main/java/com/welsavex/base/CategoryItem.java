package com.welsavex.base;

/**
 * A heading row of the About screen's list.
 */
public final class CategoryItem {

    /**
     * The heading's text, fixed at construction.
     */
    public final String title;

    public CategoryItem(String title) {
        this.title = title;
    }
}
