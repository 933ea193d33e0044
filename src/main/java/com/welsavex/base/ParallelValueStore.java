/*
 * Collects four kinds of data in append-only parallel arrays: int pairs, and float, boolean and
 * String values each tagged with an int key. Each add writes the key and the value at the same
 * position and raises its own count, so index n of both arrays belongs together. The arrays grow
 * by doubling and are never shrunk or cleared here.
 */
package com.welsavex.base;

import java.util.Arrays;

public final class ParallelValueStore {

    public int intPairCount;
    public int[] firstInts;
    public int[] secondInts;

    public int floatCount;
    public int[] floatKeys;
    public float[] floatValues;

    public int boolCount;
    public int[] boolKeys;
    public boolean[] boolValues;

    public int stringCount;
    public int[] stringKeys;
    public String[] stringValues;

    public final void addFloat(int key, float value) {
        int count = this.floatCount;
        int[] keys = this.floatKeys;
        // Growth is judged on the key array alone, so both arrays of a kind must keep the same
        // length. They must also start non-null with a length above zero, since doubling 0 stays
        // 0. For example, length 4 with count 4 grows both arrays to 8 before the fifth write.
        if (count >= keys.length) {
            this.floatKeys = Arrays.copyOf(keys, keys.length * 2);
            float[] values = this.floatValues;
            this.floatValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] keys1 = this.floatKeys;
        int count1 = this.floatCount;
        keys1[count1] = key;
        float[] values = this.floatValues;
        this.floatCount = count1 + 1;
        values[count1] = value;
    }

    public final void addIntPair(int first, int second) {
        int count = this.intPairCount;
        int[] firsts = this.firstInts;
        if (count >= firsts.length) {
            this.firstInts = Arrays.copyOf(firsts, firsts.length * 2);
            int[] seconds = this.secondInts;
            this.secondInts = Arrays.copyOf(seconds, seconds.length * 2);
        }
        int[] firsts1 = this.firstInts;
        int count1 = this.intPairCount;
        firsts1[count1] = first;
        int[] seconds = this.secondInts;
        this.intPairCount = count1 + 1;
        seconds[count1] = second;
    }

    public final void addBool(int key, boolean value) {
        int count = this.boolCount;
        int[] keys = this.boolKeys;
        if (count >= keys.length) {
            this.boolKeys = Arrays.copyOf(keys, keys.length * 2);
            boolean[] values = this.boolValues;
            this.boolValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] keys1 = this.boolKeys;
        int count1 = this.boolCount;
        keys1[count1] = key;
        boolean[] values = this.boolValues;
        this.boolCount = count1 + 1;
        values[count1] = value;
    }

    /**
     * The argument order here is value first, then key.
     */
    public final void addString(String value, int key) {
        int count = this.stringCount;
        int[] keys = this.stringKeys;
        if (count >= keys.length) {
            this.stringKeys = Arrays.copyOf(keys, keys.length * 2);
            String[] values = this.stringValues;
            this.stringValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] keys1 = this.stringKeys;
        int count1 = this.stringCount;
        keys1[count1] = key;
        String[] values = this.stringValues;
        this.stringCount = count1 + 1;
        values[count1] = value;
    }
}
