package com.welsavex.base;

/**
 * The entries a TagIterator walks: length slots, a negative presence marking an empty one.
 */
public final class ViewTagContainer {

    public int modCount;
    public int length;
    public int[] presenceArray = new int[0];
    public boolean readOnly;

    public void checkIsMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Marks the slot empty with -1 instead of shifting entries. Every removal bumps modCount.
     */
    public void removeEntryAt(int index) {
        presenceArray[index] = -1;
        modCount++;
    }
}
