/*
 * Rebuilds the widget's settings objects from a Parcel for the class that kind selects. Values are
 * read in a fixed sequence that must match the matching writeToParcel exactly, because Parcel
 * fields carry no names.
 */
package com.welsavex.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable.Creator of the widget's settings classes; kind picks the class: 23 Skin, 27
 * TextAttr, 28 TextStyle. Each reads back what its writeToParcel writes, in that order.
 */
public final class ParcelCreator implements Parcelable.Creator {

    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 23:
                // Java evaluates arguments from left to right, so the two ints, the nested
                // TextAttr read in place from the same parcel, and then three flags are read in
                // that order. Each flag was written as an int, and any non-zero value means true.
                return new Skin(in.readInt(), in.readInt(), (TextAttr) new ParcelCreator(27).createFromParcel(in),
                    in.readInt() != 0, in.readInt() != 0, in.readInt() != 0);
            case 27:
                // An int array followed by a float.
                return new TextAttr(in.createIntArray(), in.readFloat());
            default:
                // Any kind other than 23 or 27 ends up here. Its 24 reads must follow
                // writeToParcel field for field; the seven flags in the middle are ints where
                // non-zero means true.
                return new TextStyle(in.readLong(), in.readString(), in.readString(), in.readInt(),
                    in.readFloat(), in.readInt(), in.readInt(), in.readInt(), in.readInt(),
                    in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0,
                    in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readLong(),
                    in.readFloat(), in.readFloat(), in.readInt(), in.readInt(), in.readInt(),
                    in.readInt(), in.readInt());
        }
    }

    /**
     * Uses the same kind mapping as createFromParcel, so arrays get the matching element type.
     */
    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 23:
                return new Skin[size];
            case 27:
                return new TextAttr[size];
            default:
                return new TextStyle[size];
        }
    }
}
