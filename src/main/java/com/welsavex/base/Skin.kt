/*
 * Describes one selectable look (an id, a background color and a TextAttr) along with a fixed
 * catalogue of such looks, and lets each one travel through a Parcel. Identity rests on the id
 * alone: equals and hashCode both use only it, so the mutable isChecked flag and the other fields
 * never affect set or map lookups. writeToParcel flattens the fields and hands the text part to
 * TextAttr. The CREATOR built from ParcelCreator is the reading side, and it has to consume the
 * fields in that same order.
 */
package com.welsavex.base

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

data class Skin(
  @JvmField
  val id: Int,
  @JvmField
  @ColorInt val bgColor: Int,
  @JvmField
  val textAttr: TextAttr,
  @JvmField
  val isProFeature: Boolean,
  @JvmField
  val isLeftSide: Boolean,
  @JvmField
  var isChecked: Boolean
) : Parcelable {

  // flags: bit 8 marks a pro feature, bit 16 clears isLeftSide
  constructor(id: Int, @ColorInt color: Int, attr: TextAttr, flags: Int) : this(id, color, attr,
      isProFeature = flags and 8 == 8, isLeftSide = flags and 16 != 16, isChecked = false)

  companion object CreatorFactory {

    // Android finds a Parcelable's creator through a static field named exactly CREATOR, so both
    // the name and @JvmField must stay. The generic cast is unchecked, so a creator that produced
    // another type would fail only later, where its result is used as a Skin.
    @JvmField
    val CREATOR: Parcelable.Creator<Skin> = ParcelCreator(23) as Parcelable.Creator<Skin>

    // Every built-in skin is built through the flags constructor, so isChecked starts false.
    // Worked flags: 32 sets neither bit 8 nor bit 16, giving isProFeature false and isLeftSide
    // true; 40 (32+8) gives pro and left side; 48 (32+16) gives not pro and not left side; 56
    // (32+16+8) gives pro but not left side. Because equality is by id, two entries sharing an id
    // would count as the same skin. toList() yields a read-only List, but isChecked on its shared
    // elements can still be changed.
    @JvmField
    val SKINS =
        arrayOf(
            Skin(-39, -0x98af5c, TextAttr(intArrayOf(Color.WHITE)), 32),
            Skin(-0x1, -0x99784c, TextAttr(intArrayOf(-0x70104)), 32),
            Skin(-0x2, -0x1000000, TextAttr(intArrayOf(Color.WHITE)), 32),
            Skin(-102, Color.TRANSPARENT, TextAttr(intArrayOf(Color.BLACK)), 56),
            Skin(-103, Color.TRANSPARENT, TextAttr(intArrayOf(Color.WHITE)), 56),
            Skin(-0x3, -0x586940, TextAttr(intArrayOf(-0x30805)), 32),
            Skin(-0x4, -0x803c54, TextAttr(intArrayOf(Color.BLACK)), 48),
            Skin(
                -0x5, -0xffdad3, TextAttr(intArrayOf(-0x961535, -0x153308, -0x99AB0F)),
                40),
            Skin(-0x6, -0x856d8e, TextAttr(intArrayOf(-0x533E60)), 40),
            Skin(-0x7, -0x1a1b, TextAttr(intArrayOf(-0x30676B)), 40),
            Skin(-0x8, -0xd3d1bf, TextAttr(intArrayOf(-0xAD14CC, -0x54E618)), 40),
            Skin(-0x9, -0x349a8c, TextAttr(intArrayOf(-0x1)), 40),
            Skin(-0xa, -0xeadfd4, TextAttr(intArrayOf(-0x3F4270)), 40),
            Skin(-0xb, -0x12080d, TextAttr(intArrayOf(-0xD3929C)), 40),
            Skin(-0x47, -0x9e7ecd, TextAttr(intArrayOf(-0x7524EA)), 40),
            Skin(-0xc, -0x4c6925, TextAttr(intArrayOf(-0xAFD082)), 40),
            Skin(-0xd, -0x1000000, TextAttr(intArrayOf(-0xFF03C9)), 40),
            Skin(-0xe, -0x3090a, TextAttr(intArrayOf(-0xB8877A)), 40),
            Skin(-0xf, -0xf5f7fa, TextAttr(intArrayOf(-0x55300)), 40),
            Skin(-0x10, -0xfaa5a5, TextAttr(intArrayOf(-0x1213E)), 40),
            Skin(-0x11, -0x1000000, TextAttr(intArrayOf(-0x57075, -0x54675, -0xE0575,
                -0x740575, -0x740B06, -0x746906, -0x5B850A), -45f), 40),
            Skin(-0x12, -0xd1b871, TextAttr(intArrayOf(-0xA0E18)), 40),
            Skin(-0x13, -0x8b706a, TextAttr(intArrayOf(-0xF1924)), 40),
            Skin(-0x14, -0xc58ba1, TextAttr(intArrayOf(-0xC3D97)), 40),
            Skin(-0x15, -0x62673f, TextAttr(intArrayOf(-0x29210D)), 40),
            Skin(-0x16, -0x9e8e8e, TextAttr(intArrayOf(-0x1)), 40),
            Skin(-0x17, -0x673e52, TextAttr(intArrayOf(-0xD88C8B)), 40),
            Skin(-0x18, -0x7f7754, TextAttr(intArrayOf(-0x51434)), 40),
            Skin(-0x19, -0xe4e2e4, TextAttr(intArrayOf(-0x13EBE0)), 40),
            Skin(-0x1a, -0x5a3192, TextAttr(intArrayOf(Color.BLACK)), 40),
            Skin(-0x1b, -0xf1ef8c, TextAttr(intArrayOf(Color.WHITE)), 40),
            Skin(-0x1c, -0x8cae, TextAttr(intArrayOf(Color.WHITE)), 40),
            Skin(-0x1d, -0xffdad3, TextAttr(intArrayOf(Color.WHITE)), 40),
            Skin(-30, -0x925d3e, TextAttr(intArrayOf(Color.BLACK)), 56),
            Skin(-31, -0xe0ddd5, TextAttr(intArrayOf(Color.WHITE)), 56),
            Skin(
                -32, -0xfbd2e1, TextAttr(
                    intArrayOf(-0xCA146D, -0xD3532F, -0xD48947, -0xC2CC6D), 5f),
                56),
            Skin(-0x21, -0xcceff6, TextAttr(intArrayOf(-0x110A4B, -0x1A077A, -0xA62E9F)), 56),
            Skin(-0x22, -0x925d3e, TextAttr(intArrayOf(Color.BLACK)), 56),
            Skin(-0x23, -0x195ac3, TextAttr(intArrayOf(Color.BLACK)), 56),
            Skin(-0x25, -0xe0ddd5, TextAttr(intArrayOf(-0x4ED7)), 56),
            Skin(-0x26, -0x1, TextAttr(intArrayOf(Color.BLACK)), 56),
            Skin(-0x28, -0x673270, TextAttr(intArrayOf(Color.BLACK)), 56),
            Skin(-0x29, -0x5965, TextAttr(intArrayOf(Color.BLACK)), 56),
            Skin(-0x2a, -0x440d01, TextAttr(intArrayOf(-0xF0DE8A)), 56),
            Skin(-0x2b, -0x54351d, TextAttr(intArrayOf(-0x70FFD3)), 56),
            Skin(-0x2c, -0x46e4, TextAttr(intArrayOf(-0xE0E0E1)), 56),
            Skin(-0x2d, -0xb5c5c1, TextAttr(intArrayOf(-0x485869)), 56),
            Skin(-0x2e, -0xc0c0d, TextAttr(intArrayOf(Color.BLACK)), 56),
            Skin(-0x2f, -0xdcdbe1, TextAttr(intArrayOf(-0x12CFB8)), 56),
            Skin(-0x30, -0xbaa7ba, TextAttr(intArrayOf(-0x6321D7)), 56),
            Skin(-0x31, -0xb4d0c5, TextAttr(intArrayOf(-0x1)), 56),
            Skin(-0x32, -0xd5c8c2, TextAttr(intArrayOf(-0x1)), 56),
            Skin(-0x33, -0xf0135, TextAttr(intArrayOf(Color.BLACK)), 56),
            Skin(-0x34, -0x4190e, TextAttr(intArrayOf(-0x217140)), 56),
            Skin(-0x35, -0x1e2b07, TextAttr(intArrayOf(-0x79AE12)), 56),
            Skin(-0x36, -0x7221e, TextAttr(intArrayOf(-0x14FFD6)), 56),
            Skin(-0x37, -0xd1621, TextAttr(intArrayOf(-0x95BB2)), 56),
            Skin(-0x38, -0x886222, TextAttr(intArrayOf(-0x1)), 56),
            Skin(-0x39, -0x438a8b, TextAttr(intArrayOf(-0x1)), 56),
            Skin(-0x3a, -0x7e3d99, TextAttr(intArrayOf(-0x1)), 56),
            Skin(-0x3b, -0x29928e, TextAttr(intArrayOf(-0x1)), 56),
            Skin(-0x3c, -0x30ab9c, TextAttr(intArrayOf(-0x1)), 56),
            Skin(-0x3d, -0xb9708b, TextAttr(intArrayOf(-0x1)), 56),
            Skin(-0x3e, -0x69acc3, TextAttr(intArrayOf(-0x1)), 56),
            Skin(-0x3f, -0xb97948, TextAttr(intArrayOf(-0x1)), 56),
            Skin(-0x40, -0xa085af, TextAttr(intArrayOf(-0x1)), 56),
            Skin(-0x41, -0x575f02, TextAttr(intArrayOf(-0x1)), 56),
            Skin(-0x42, -0xb0a0b, TextAttr(intArrayOf(Color.BLACK)), 56),
            Skin(-0x43, -0x141415, TextAttr(intArrayOf(Color.BLACK)), 56),
            Skin(-0x44, -0x613b02, TextAttr(intArrayOf(Color.BLACK)), 56),
            Skin(-0x45, -0x121213, TextAttr(intArrayOf(Color.BLACK)), 56),
            Skin(-0x46, -0x222a3a, TextAttr(intArrayOf(-0xC5C6CA)), 56),
            Skin(-72, -0x31cc, TextAttr(intArrayOf(-0xE7D4B7)), 56),
            Skin(-73, -0x964704, TextAttr(intArrayOf(-0xE7D4B7)), 56),
            Skin(-74, -0xa71d4a, TextAttr(intArrayOf(-0xE7D4B7)), 56),
            Skin(-75, -0x1e710a, TextAttr(intArrayOf(-0xE7D4B7)), 56),
            Skin(-76, -0x577304, TextAttr(intArrayOf(-0xE7D4B7)), 56),
            Skin(-77, -0x8384, TextAttr(intArrayOf(-0xE7D4B7)), 56),
            Skin(-78, -0x31cc, TextAttr(intArrayOf(-0xE7D4B7)), 56),
            Skin(-79, -0x11100f, TextAttr(intArrayOf(-0xE7D4B7)), 56),
            Skin(-80, -0x262627, TextAttr(intArrayOf(-0xCCCCCD)), 56),
            Skin(-81, -0x111112, TextAttr(intArrayOf(Color.BLACK)), 56),
            Skin(-82, -0x151b1c, TextAttr(intArrayOf(-0xC3C3C4)), 56),
            Skin(-83, -0x431938, TextAttr(intArrayOf(-0xF8F3E9)), 56),
            Skin(-84, -0xe7e7e8, TextAttr(intArrayOf(-0x81544A)), 56),
            Skin(-85, -0xe7e7e8, TextAttr(intArrayOf(-0x3B84F2)), 56),
            Skin(-86, -0xe7e7e8, TextAttr(intArrayOf(
                -0x6EB59, -0x2C0BE4, -0xF1A0B1, -0xD9B88E)), 56),
            Skin(-87, -0x15151a, TextAttr(intArrayOf(-0xFF0000)), 56),
            Skin(-88, -0xe16,
                TextAttr(intArrayOf(-0x393C3E, -0xAA4B4F, -0x19F9F, -0x44A569, -0xF7A74)), 56),
            Skin(-89, -0xd8ecd0, TextAttr(intArrayOf(-0x57E9AD)), 56),
            Skin(-90, -0xd0e19, TextAttr(intArrayOf(-0x983B6F, -0x796909, -0x60D0)), 56),
            Skin(-91, -0xe3e6de, TextAttr(intArrayOf(-0x34AF, -0x768F, -0xB638, -0xBA9A41)), 56),
            Skin(-92, -0xcf9c, TextAttr(intArrayOf(-0x7C5B, -0x1, -0xD4EEE8)), 56),
            Skin(-93, -0xdadbba, TextAttr(intArrayOf(-0x7F3301, -0x5F86, -0x1677, -0x67880F)), 56),
            Skin(
                -94, -0x1000000, TextAttr(intArrayOf(
                    -0x282800, -0x863A58, -0x9100C9, -0x4DEDB7, -0xD9A5D5, -0xA86B8)), 56),
            Skin(
                -95, -0x1000000,
                TextAttr(intArrayOf(-0x1, -0x53EDA3, -0x635E1, -0x9323F)), 56),
            Skin(
                -96, -0x1000000,
                TextAttr(intArrayOf(-0xB05801, -0x7303E, -0xDCD5E, -0x200)), 56),
            Skin(-97, -0x1,
                TextAttr(intArrayOf(-0x1000000, -0x8A8A8B, -0xE4E8, -0x1, -0x26E8, -0xAE00E8,
                    -0xE7006E, -0xE76D01, -0xAEE701, -0xE727)), 56),
            Skin(-98, -0x1000000,
                TextAttr(intArrayOf(-0x8A8A8B, -0x1000000, -0xE4E8, -0x1, -0x26E8, -0xAE00E8,
                    -0xE7006E, -0xE76D01, -0xAEE701, -0xE727)), 56),
            Skin(-99, -0x1000000, TextAttr(intArrayOf(-0xD7AF1, -0x27D6C4, -0x9257B1)), 56),
            Skin(-100, -0x381830, TextAttr(intArrayOf(-0xE1E1DF)), 56),
            Skin(-101, -0xe8e8e9, TextAttr(intArrayOf(-0x4E57)), 56))
            .toList()
  }

  /**
   * Returns 0 because the parcel carries only ints, an int array and a float, with no file
   * descriptors.
   */
  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // Compares exact runtime classes, so null or any other type returns false here.
    if (other?.javaClass != javaClass) {
      return false
    }
    // After the class check, other.id can be read. Only the id decides equality: two Skins with id
    // -5 but different bgColor are equal.
    other as Skin
    return id == other.id
  }

  /**
   * Uses the id itself as the hash, which keeps it consistent with equals, since equals compares
   * nothing else.
   */
  override fun hashCode(): Int = id

  /**
   * Writes a fixed sequence: id, bgColor, then TextAttr's colors array and rotate, then one int
   * per boolean. Any change in this order or count must be mirrored where the parcel is read, or
   * every later field comes from the wrong position.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeInt(bgColor)
    // Written inline rather than with writeParcelable, so no class name goes into the parcel, and
    // the reader has to rebuild TextAttr at exactly this spot.
    textAttr.writeToParcel(dest, flags)
    // Each boolean becomes 1 or 0; the shift by 0 leaves the value unchanged.
    dest.writeInt((if (isProFeature) 1 else 0) shl 0)
    dest.writeInt((if (isLeftSide) 1 else 0) shl 0)
    dest.writeInt((if (isChecked) 1 else 0) shl 0)
  }
}
