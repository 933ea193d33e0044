/*
 * Supplies a pop operation for a FragmentManager. When id is negative and the primary navigation
 * fragment's child manager pops an entry itself, it returns false; otherwise popBackStackState
 * fills records and isRecordPop for the given id and flags.
 */
package com.welsavex.base;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class FragmentUpdateCondition implements OpGenerator {
   public final FragmentManager fragmentManager;
   public final int id;
   public final int flags;

   public FragmentUpdateCondition(FragmentManager fragmentManager, int id, int flags) {
      this.fragmentManager = fragmentManager;
      this.id = id;
      this.flags = flags;
   }

   @Override
   public final boolean generateOps(ArrayList records, ArrayList isRecordPop) {
      FragmentManager fragmentManager = this.fragmentManager;
      Fragment primaryNavigation = fragmentManager.primaryNavigation;
      int id = this.id;
      if (primaryNavigation != null && id < 0 && primaryNavigation.getChildFragmentManager().popBackStackImmediate()) {
         return false;
      }
      return fragmentManager.popBackStackState(records, isRecordPop, id, flags);
   }
}
