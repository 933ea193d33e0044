/*
 * Lazily yields this view first, then, for a ViewGroup, the views produced by NestedIterator.
 */
package com.welsavex.base

import android.view.View
import android.view.ViewGroup

fun View.viewTree(): Sequence<View> = sequence {
  yield(this@viewTree)
  if (this@viewTree is ViewGroup) {
    yieldAll(NestedIterator(ItemIterator(2, this@viewTree)))
  }
}
