package com.welsavex.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What SliderPanelDialog edits: b the setting (1 letter spacing, 2 line height, 3 opacity), c its
 * title, d and e the slider's range, f the value and g the step (0 is continuous). The last
 * constructor argument's bits mark the arguments left at their defaults, as a Kotlin
 * default-argument call passes them (32 = the step).
 */
public final class SliderParams implements Parcelable {

    public static final Creator<SliderParams> CREATOR = new Creator<SliderParams>() {
        @Override
        public SliderParams createFromParcel(Parcel in) {
            return new SliderParams(in.readInt(), in.readString(), in.readFloat(), in.readFloat(), in.readFloat(),
                in.readFloat());
        }

        @Override
        public SliderParams[] newArray(int size) {
            return new SliderParams[size];
        }
    };

    public final int b;
    public final String c;
    public final float d;
    public final float e;
    public final float f;
    public final float g;

    public SliderParams(int type, String title, float from, float to, float value, float stepSize) {
        this.b = type;
        this.c = title;
        this.d = from;
        this.e = to;
        this.f = value;
        this.g = stepSize;
    }

    public SliderParams(int type, String title, float from, float to, float value, int defaults) {
        this((defaults & 1) != 0 ? 0 : type, (defaults & 2) != 0 ? "" : title, (defaults & 4) != 0 ? 0f : from,
            (defaults & 8) != 0 ? 0f : to, (defaults & 16) != 0 ? 0f : value, 0f);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(b);
        dest.writeString(c);
        dest.writeFloat(d);
        dest.writeFloat(e);
        dest.writeFloat(f);
        dest.writeFloat(g);
    }
}
