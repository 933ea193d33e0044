package com.welsavex.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What SliderPanelDialog edits: the setting (1 letter spacing, 2 line height, 3 opacity), its
 * title, the slider's range, the value and the step (0 is continuous). The last constructor
 * argument's bits mark the arguments left at their defaults, as a Kotlin default-argument call
 * passes them (32 = the step).
 */
public final class SliderParams implements Parcelable {

    public static final Creator<SliderParams> CREATOR = new Creator<SliderParams>() {
        @Override
        public SliderParams createFromParcel(Parcel in) {
            // Fields are read in the order writeToParcel writes them. The last readFloat also
            // selects the constructor that takes a float step.
            return new SliderParams(in.readInt(), in.readString(), in.readFloat(), in.readFloat(), in.readFloat(),
                in.readFloat());
        }

        @Override
        public SliderParams[] newArray(int size) {
            return new SliderParams[size];
        }
    };

    public final int type;
    public final String title;
    public final float valueFrom;
    public final float valueTo;
    public final float value;
    public final float stepSize;

    public SliderParams(int type, String title, float valueFrom, float valueTo, float value, float stepSize) {
        this.type = type;
        this.title = title;
        this.valueFrom = valueFrom;
        this.valueTo = valueTo;
        this.value = value;
        this.stepSize = stepSize;
    }

    /**
     * This constructor is chosen only when the last argument is an int. The step is always 0 here,
     * whatever the bits.
     */
    public SliderParams(int type, String title, float valueFrom, float valueTo, float value, int defaults) {
        // Each set bit swaps its argument for 0 or an empty title. For example, 48 zeroes the
        // value and keeps the type, title and range.
        this((defaults & 1) != 0 ? 0 : type, (defaults & 2) != 0 ? "" : title, (defaults & 4) != 0 ? 0f : valueFrom,
            (defaults & 8) != 0 ? 0f : valueTo, (defaults & 16) != 0 ? 0f : value, 0f);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeFloat(valueFrom);
        dest.writeFloat(valueTo);
        dest.writeFloat(value);
        dest.writeFloat(stepSize);
    }
}
