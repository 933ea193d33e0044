/*
 * Holds a set of text colors and a rotation (0 by default) and writes both to a Parcel, the colors
 * array first and then the float. The creator has to read them back in that order.
 */
package com.welsavex.base

import android.os.Parcel
import android.os.Parcelable

data class TextAttr(
  @JvmField val colors: IntArray,
  @JvmField val rotate: Float = 0f
) : Parcelable {

  companion object CreatorFactory {

    @JvmField
    val CREATOR: Parcelable.Creator<TextAttr> = ParcelCreator(27) as Parcelable.Creator<TextAttr>
  }

  override fun describeContents(): Int = 0

  /**
   * Arrays are compared by content, because IntArray's own equals checks identity; hashCode uses
   * contentHashCode to match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other?.javaClass != javaClass) {
      return false
    }
    other as TextAttr
    if (!colors.contentEquals(other.colors)) return false
    if (rotate != other.rotate) return false
    return true
  }

  override fun hashCode(): Int {
    return 31 * colors.contentHashCode() + rotate.hashCode()
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeIntArray(colors)
    dest.writeFloat(rotate)
  }
}
