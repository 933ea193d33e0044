/*
 * Carries the two colours between screens as a Parcelable, written and read as two ints.
 */
package com.welsavex.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A widget's custom colours: the background and the text colour.
 */
public final class ColorData implements Parcelable {

    public static final Creator<ColorData> CREATOR = new Creator<ColorData>() {
        @Override
        public ColorData createFromParcel(Parcel in) {
            // Reads in writeToParcel's order, background then text, which matches the
            // constructor's arguments; swapping either side would exchange the colours.
            return new ColorData(in.readInt(), in.readInt());
        }

        @Override
        public ColorData[] newArray(int size) {
            return new ColorData[size];
        }
    };

    public int backgroundColor;
    public int textColor;

    public ColorData(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(backgroundColor);
        dest.writeInt(textColor);
    }
}
