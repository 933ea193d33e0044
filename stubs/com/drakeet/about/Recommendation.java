package com.drakeet.about;

/**
 * Stand-in for about-page's Recommendation list item (about-page is not served by any registry):
 * an app recommended on the About screen.
 */
public final class Recommendation {

    public final String title;
    public final String description;
    public final String url;

    public Recommendation(String title, String description, String url) {
        this.title = title;
        this.description = description;
        this.url = url;
    }
}
