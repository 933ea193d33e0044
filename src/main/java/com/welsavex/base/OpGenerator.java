package com.welsavex.base;

import java.util.ArrayList;

/**
 * Adds the records of a pending fragment operation.
 */
public interface OpGenerator {

    /**
     * The lists are filled in place; only a boolean is returned.
     */
    boolean generateOps(ArrayList records, ArrayList isRecordPop);
}
