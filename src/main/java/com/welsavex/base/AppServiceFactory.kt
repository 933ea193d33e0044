/*
 * Builds one of several app-wide objects from the integer type given at construction: a Room
 * database over "widgets.db", a plain component instance, the device vibrator, or a vibration
 * effect. Any unlisted type yields an AppRegistry. The builder and constructor cases make a new
 * instance on every create() call.
 */
package com.welsavex.base

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import androidx.room.Room
import androidx.room.RoomDatabase
import com.welsavex.textwidget.db.AppDatabase

class AppServiceFactory(
  val type: Int
) : ValueFactory {
  override fun create(): Any? {
    return when (type) {
      0 -> {
        // The callback passed to addCallback is empty and adds no behaviour.
        Room.databaseBuilder(
          AppHolder.getApplication(),
          AppDatabase::class.java,
          "widgets.db"
        )
          .addCallback(
            object : RoomDatabase.Callback() {}
          ).build()
      }
      1 -> {
        AppComponent()
      }
      2 -> {
        AppHelper()
      }
      3 -> {
        AppManager()
      }
      4 -> {
        AppController()
      }
      5 -> {
        val context: Context = AppHolder.getApplication()
        // On API 31 (S) and later the vibrator comes from VibratorManager, and earlier versions
        // use VIBRATOR_SERVICE. Both casts use as?, so a missing service gives null rather than an
        // exception.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          val vibratorManager =
            context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
          vibratorManager?.defaultVibrator
        } else {
          context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
      }
      6 -> {
        // Types 6 and 7 throw a Throwable below API 29 (Q) rather than returning null, so callers
        // must catch it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
          throw Throwable(
            "This vibration effect is not supported."
          )

        VibrationEffects.primary()
      }
      7 -> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
          throw Throwable(
            "This vibration effect is not supported."
          )

        VibrationEffects.secondary()
      }
      else -> {
        AppRegistry()
      }
    }
  }
}
