/*
 * The fields serve two roles. As a cursor over a ViewTagContainer, index is the slot, offset the
 * last returned entry or -1, and count the expected modCount. As a view-tag setter, index is the
 * tag key, offset the minimum SDK level for setValue, container the value's Class, and count the
 * change type passed to notifyStateChanged.
 */
package com.welsavex.base;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

// Shared base of several helpers; what the fields hold depends on the subclass.
public abstract class TagIterator {
    public int index;
    public int offset;
    public int count;
    public Object container;

    public TagIterator() {
        // Each no-arg construction creates SharedState.instance if it is still null; the int
        // constructor skips this.
        if (SharedState.instance == null) {
            SharedState.instance = new SharedState();
        }
    }

    public int readShort(int offset) {
        // The absolute index adds this.offset, but only the relative offset is checked against
        // count; e.g. this.offset 8, offset 2 and count 4 reads bytes 10 and 11, while offset 4
        // returns 0.
        int index = this.offset + offset;

        if (offset < this.count) {
            int value = ((ByteBuffer) container).getShort(index);
            return value;
        }

        return 0;
    }

    public void checkForComodification() {
        if (((ViewTagContainer) container).modCount != count)
            throw new ConcurrentModificationException();
    }

    public abstract Object getValue(View view);

    public abstract void setValue(View view, Object value);

    public void skipInvalid() {
        // Stops at the first slot whose presenceArray entry is non-negative, or at length.
        while (index < ((ViewTagContainer) container).length && ((ViewTagContainer) container).presenceArray[index] < 0) {
            index++;
        }
    }

    public void setValueAndTag(View view, Object value) {
        // From that SDK level on, setValue does all the work and no tag or delegate is touched.
        if (Build.VERSION.SDK_INT >= offset) {
            setValue(view, value);
            return;
        }

        Object oldValue = null;
        if (Build.VERSION.SDK_INT >= offset) {
            oldValue = getValue(view);
        } else {
            oldValue = view.getTag(index);
            // A tag of another type counts as no previous value.
            if (!((Class) container).isInstance(oldValue))
                oldValue = null;
        }

        if (shouldUpdate(oldValue, value)) {
            View.AccessibilityDelegate delegate = ViewAccessibility.getAccessibilityDelegate(view);
            // Reuses the wrapper behind an AccessibilityDelegateAdapter, wraps any other delegate,
            // and installs a fresh wrapper when there is none.
            AccessibilityDelegateWrapper compat = (delegate == null ? null
                                         : (delegate instanceof AccessibilityDelegateAdapter
                                            ? ((AccessibilityDelegateAdapter) delegate).wrapper
                                            : new AccessibilityDelegateWrapper(delegate)));
            ViewAccessibility.setAccessibilityDelegate(view, compat == null ? new AccessibilityDelegateWrapper() : compat);
            view.setTag(index, value);
            ViewAccessibility.notifyStateChanged(view, count);
        }
    }

    public abstract boolean shouldUpdate(Object oldValue, Object newValue);

    public boolean hasNext() {
        boolean result = index < ((ViewTagContainer) container).length;
        return result;
    }

    public void remove() {
        ViewTagContainer container = (ViewTagContainer) this.container;
        checkForComodification();
        if (offset == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        container.checkIsMutable();
        container.removeEntryAt(offset);
        offset = -1;
        // Resyncing count with modCount keeps this iterator's own removal from tripping
        // checkForComodification; offset -1 blocks a second remove until next().
        count = container.modCount;
    }

    public TagIterator(int marker) {
    }
}
