/*
 * Pushes the activity's add button clear of each InsetsSnapshot's insets by setting its left,
 * right and bottom margins to the inset plus a fixed offset passed to the constructor.
 */
package com.welsavex.base

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welsavex.textwidget.activity.MainActivity

class FabInsetsListener(
  val activity: MainActivity,
  val leftOffset: Int,
  val rightOffset: Int,
  val bottomOffset: Int
) : (InsetsSnapshot) -> kotlin.Unit {

  override fun invoke(insets: InsetsSnapshot) {
    // system bars and display cutout
    val systemBarInsets = insets.impl.getInsets(135)
    with(activity.binding.addBtn as FloatingActionButton) {
      updateLayoutParams<ViewGroup.MarginLayoutParams> {
        // Margins are assigned, not added to, so repeated calls never stack; for example, an inset
        // of 48 plus an offset of 16 gives 64.
        leftMargin = systemBarInsets.left + leftOffset
        rightMargin = systemBarInsets.right + rightOffset
        bottomMargin = systemBarInsets.bottom + bottomOffset
      }
    }
  }
}
