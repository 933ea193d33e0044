/*
 * Static pass-through to PopupWindow.getMaxAvailableHeight with the same four arguments.
 */
package com.welsavex.base;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupHelper {
   public static int getMaxAvailableHeight(PopupWindow window, View anchor, int yOffset, boolean ignoreBottomDecorations) {
      return window.getMaxAvailableHeight(anchor, yOffset, ignoreBottomDecorations);
   }
}
