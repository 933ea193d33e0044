/*
 * Reads, writes and compares one accessibility property of a View through ViewCompat, with the
 * property chosen by kind. Kind 0 is screen-reader focusable, 1 is the pane title, 2 is the state
 * description and any other value is the heading flag. The constructor fills the inherited
 * TagIterator fields, and shouldUpdate tells whether two values differ enough to need a write.
 */
package com.welsavex.base;

import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class PropertyAccessor extends TagIterator {

    public final int kind;

    /**
     * The first int goes to index and the Class to container; kind alone picks the property.
     */
    public PropertyAccessor(int i, Class key, int count, int offset, int kind) {
        super(0);
        this.index = i;
        this.container = key;
        this.count = count;
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public final Object getValue(View view) {
        switch (this.kind) {
            case 0:
                return ViewCompat.isScreenReaderFocusable(view);
            case 1:
                return ViewCompat.getAccessibilityPaneTitle(view);
            case 2:
                return ViewCompat.getStateDescription(view);
            default:
                return ViewCompat.isAccessibilityHeading(view);
        }
    }

    @Override
    public final void setValue(View view, Object value) {
        // value must match the kind's type, a CharSequence for 1 and 2 and a Boolean otherwise, or
        // the cast throws.
        switch (this.kind) {
            case 0:
                ViewCompat.setScreenReaderFocusable(view, (Boolean) value);
                break;
            case 1:
                ViewCompat.setAccessibilityPaneTitle(view, (CharSequence) value);
                break;
            case 2:
                ViewCompat.setStateDescription(view, (CharSequence) value);
                break;
            default:
                ViewCompat.setAccessibilityHeading(view, (Boolean) value);
                break;
        }
    }

    @Override
    public final boolean shouldUpdate(Object first, Object value2) {
        switch (this.kind) {
            case 0: {
                Boolean b1 = (Boolean) first;
                Boolean b2 = (Boolean) value2;
                boolean bool1 = (b1 != null) && b1.booleanValue();
                boolean bool2 = (b2 != null) && b2.booleanValue();
                return !(bool1 == bool2);
            }
            case 2:
            case 1:
                return !TextUtils.equals((CharSequence) first, (CharSequence) value2);
            default: {
                Boolean b1 = (Boolean) first;
                Boolean b2 = (Boolean) value2;
                boolean bool1 = (b1 != null) && b1.booleanValue();
                boolean bool2 = (b2 != null) && b2.booleanValue();
                return !(bool1 == bool2);
            }
        }
    }
}
