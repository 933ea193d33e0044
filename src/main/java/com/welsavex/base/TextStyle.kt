/*
 * Holds every setting for one text widget's look and content, and resolves its skin, font and
 * decor ids against the shared lists into usable objects. Equality and hash use only id, so styles
 * with different settings but the same id are equal, and all styles still at id 0 collide.
 * writeToParcel writes each field in declaration order, and CREATOR must read them back in that
 * order.
 */
package com.welsavex.base

import android.graphics.Color
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable

data class TextStyle(
  @JvmField
  var id: Long,
  @JvmField
  val title: String,
  @JvmField
  var text: String,
  @JvmField
  var skinId: Int,
  @JvmField
  var textSize: Float,
  @JvmField
  var fontId: Int,
  @JvmField
  var widgetId: Int,
  @JvmField
  var decorId: Int,
  @JvmField
  var textAlign: Int,
  @JvmField
  var bold: Boolean,
  @JvmField
  var italic: Boolean,
  @JvmField
  var underline: Boolean,
  @JvmField
  var strikethrough: Boolean,
  @JvmField
  var shadow: Boolean,
  @JvmField
  var hollowOut: Boolean,
  @JvmField
  val transparentBg: Boolean,
  @JvmField
  var updateTime: Long,
  @JvmField
  var textSpacing: Float,
  @JvmField
  var lineHeight: Float,
  @JvmField
  var opacity: Int,
  @JvmField
  var borderType: Int,
  @JvmField
  var gridLine: Int,
  @JvmField
  var customBgColor: Int,
  @JvmField
  var customFgColor: Int
) : Parcelable {
  /**
   * Defaults are id 0, empty title, size 16, the first listed font and skin, textAlign 18, opacity
   * 255, every style flag off, and white and black custom colours.
   */
  constructor(
    text: String = "",
    skinId: Int = Skin.SKINS.first().id,
    widgetId: Int = 0,
    curTime: Long = 0L
  ) : this(
    0L,
    "",
    text,
    skinId,
    16f,
    Fonts.FONT_LIST.first().id,
    widgetId,
    0,
    18,
    false,
    false,
    false,
    false,
    false,
    false,
    false,
    curTime,
    0f,
    0f,
    255,
    0,
    0,
    Color.WHITE,
    Color.BLACK
  )

  /**
   * An unknown decorId falls back to IndicatorStyle.NONE.
   */
  fun findTypeById() =
    IndicatorStyle.entries.firstOrNull {
      decorId == it.id
    } ?: IndicatorStyle.NONE

  fun findSkin(): Skin {
    return Skin.SKINS.firstOrNull {
      skinId == it.id
    } ?: run {
      // skinId Int.MIN_VALUE marks a custom skin built on the fly from customBgColor and
      // customFgColor. Any other unknown id falls back to the first listed skin.
      if (skinId == Int.MIN_VALUE)
        Skin(
          Int.MIN_VALUE,
          customBgColor,
          TextAttr(
            intArrayOf(customFgColor),
            0f
          ),
          48
        )
      else
        Skin.SKINS.first()
    }
  }

  fun loadTypeface(): Typeface {
    // An unknown fontId, or a font with no typeface, uses Typeface.DEFAULT.
    val tf =
      Fonts.FONT_LIST.firstOrNull {
        it.id == fontId
      }?.font?.typeface ?: Typeface.DEFAULT
    // The combined case is tested first because the single-flag branches would each apply only one
    // style.
    val flag = italic && bold
    return when {
      flag -> Typeface.create(tf, Typeface.BOLD_ITALIC)
      italic -> Typeface.create(tf, Typeface.ITALIC)
      bold -> Typeface.create(tf, Typeface.BOLD)
      else -> tf
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TextStyle> = ParcelCreator(28) as Parcelable.Creator<TextStyle>
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as TextStyle
    return id == other.id
  }

  override fun hashCode() = id.hashCode()

  /**
   * The label reads "Widget(" and every field is listed.
   */
  override fun toString() =
    "Widget(" +
        "id=${id}, " +
        "title=${title}, " +
        "text=${text}, " +
        "skinId=${skinId}, " +
        "textSize=${textSize}, " +
        "fontId=${fontId}, " +
        "widgetId=${widgetId}, " +
        "decorId=${decorId}, " +
        "textAlign=${textAlign}, " +
        "bold=${bold}, " +
        "italic=${italic}, " +
        "underline=${underline}, " +
        "strikethrough=${strikethrough}, " +
        "shadow=${shadow}, " +
        "hollowOut=${hollowOut}, " +
        "transparentBg=${transparentBg}, " +
        "updateTime=${updateTime}, " +
        "textSpacing=${textSpacing}, " +
        "lineHeight=${lineHeight}, " +
        "opacity=${opacity}, " +
        "borderType=${borderType}, " +
        "gridLine=${gridLine}, " +
        "customBgColor=${customBgColor}, " +
        "customFgColor=${customFgColor}" +
        ")"

  override fun describeContents() = 0

  /**
   * Writes 24 values, with each Boolean stored as an int 1 or 0.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(id)
    dest.writeString(title)
    dest.writeString(text)
    dest.writeInt(skinId)
    dest.writeFloat(textSize)
    dest.writeInt(fontId)
    dest.writeInt(widgetId)
    dest.writeInt(decorId)
    dest.writeInt(textAlign)
    dest.writeInt(if (bold) 1 else 0)
    dest.writeInt(if (italic) 1 else 0)
    dest.writeInt(if (underline) 1 else 0)
    dest.writeInt(if (strikethrough) 1 else 0)
    dest.writeInt(if (shadow) 1 else 0)
    dest.writeInt(if (hollowOut) 1 else 0)
    dest.writeInt(if (transparentBg) 1 else 0)
    dest.writeLong(updateTime)
    dest.writeFloat(textSpacing)
    dest.writeFloat(lineHeight)
    dest.writeInt(opacity)
    dest.writeInt(borderType)
    dest.writeInt(gridLine)
    dest.writeInt(customBgColor)
    dest.writeInt(customFgColor)
  }
}
