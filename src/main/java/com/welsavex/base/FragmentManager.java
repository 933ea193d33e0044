/*
 * Its popBackStackState returns false without reading its arguments, so a pop through it never
 * succeeds.
 */
package com.welsavex.base;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * The back stack a FragmentUpdateCondition pops.
 */
public class FragmentManager {

    public Fragment primaryNavigation;

    public boolean popBackStackState(ArrayList records, ArrayList isRecordPop, int id, int flags) {
        return false;
    }
}
