/*
 * Acts as a one-argument function whose behaviour is fixed by mode. Mode 0 forwards a back press
 * to the activity. Other modes react to window insets: they record the keyboard height on the
 * activity's presenter, persist it in Prefs and set the scroll view's bottom margin.
 */
package com.welsavex.base

import android.view.View
import android.widget.ScrollView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import com.welsavex.emojilib.EmojiActivity
import timber.log.Timber

internal class EmojiInsetsHandler(
  val activity: EmojiActivity,
  val mode: Int
) : (Any) -> Any {
  /**
   * Mode 0 treats the argument as an OnBackPressedCallback, and any other mode treats it as an
   * InsetsSnapshot; the result is always Unit.
   */
  override fun invoke(o: Any): Any {
    when (mode) {
      0 -> {
        invoke(o as OnBackPressedCallback)
      }
      else -> {
        invoke(o as InsetsSnapshot)
      }
    }
    return Unit
  }

  private operator fun invoke(callback: OnBackPressedCallback) {
    activity.handleBack()
  }

  private operator fun invoke(it: InsetsSnapshot) {
    val defaultInsets = it.impl
    // 7 = system bars, 8 = IME
    val systemBars = defaultInsets.getInsets(7)
    val ime = defaultInsets.getInsets(8)
    // Any visible IME hides the emoji panel. A height above 50 dp is taken as a real keyboard
    // measurement and saved. A smaller positive height only falls back to the default when no
    // height is recorded yet.
    if (ime.bottom > 0) {
      val emojiKeyboardController = activity.presenter
      if (ime.bottom > (AndroidUtils.dpToPx(50))) {
        emojiKeyboardController.keyboardHeight = ime.bottom
        Prefs.getInstance("").put(emojiKeyboardController.heightKey, ime.bottom)
      } else if (emojiKeyboardController.keyboardHeight <= 0) {
        emojiKeyboardController.keyboardHeight = emojiKeyboardController.defaultKeyboardHeight()
      }
      activity.setPanelVisible(false)
    }
    // The keyboard height is used when it is open, 0 when the panel shows, and otherwise the
    // system bar bottom. Example: ime.bottom 0, panel hidden and systemBars.bottom 48 give a
    // margin of 48.
    val imeBottom = if (ime.bottom > 0) ime.bottom else if (activity.isPanelVisible()) 0 else systemBars.bottom
    // The block's expressions are evaluated and discarded, so only the fixed "insets" message is
    // logged.
    Timber.also {
      activity.isPanelVisible()
      systemBars.toString()
      ime.toString()
    }.d("insets")
    val scrollView: View = activity.binding.scrollView as ScrollView
    val params = scrollView.layoutParams as ConstraintLayout.LayoutParams
    params.bottomMargin = imeBottom
    // Reassigning layoutParams makes the view apply the changed margin.
    scrollView.layoutParams = params
  }
}
