package com.welsavex.base;

/**
 * A licence row of the About screen's list: a library, its author, its licence and its address.
 */
public final class LicenseItem {

    public final String name;
    public final String author;
    public final String type;
    public final String url;

    /**
     * ItemBinder shows name and author on one line, and url with type on the line below it in the
     * hint.
     */
    public LicenseItem(String name, String author, String type, String url) {
        this.name = name;
        this.author = author;
        this.type = type;
        this.url = url;
    }
}
