package com.welsavex.base

import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/**
 * The predefined vibrations of AppServiceFactory: a click and a tick.
 */
@RequiresApi(29)
object VibrationEffects {
  /**
   * Both effects need API 29 or later, so callers must check the version first.
   */
  @JvmStatic
  fun primary(): VibrationEffect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)

  @JvmStatic
  fun secondary(): VibrationEffect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK)
}
