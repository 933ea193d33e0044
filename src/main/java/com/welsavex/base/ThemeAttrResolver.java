/*
 * Looks up a theme attribute through Material's resolver and stops with an exception when the
 * theme does not set it.
 */
package com.welsavex.base;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Resolves a theme attribute that must be there.
 */
public final class ThemeAttrResolver {

    private ThemeAttrResolver() {
    }

    public static TypedValue resolveRequired(int attrId, Context context, String caller) {
        TypedValue value = MaterialAttributes.resolve(context, attrId);
        // A null result means the attribute is unset; the message names the caller and the
        // attribute's resource name so the theme can be put right.
        if (value == null) {
            throw new IllegalArgumentException(caller + " requires a value for the "
                + context.getResources().getResourceName(attrId) + " attribute to be set in your app theme.");
        }
        return value;
    }
}
