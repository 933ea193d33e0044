/*
 * Parcels the editor's state in a fixed order: fonts and decorations as (id or enum name, checked
 * flag) pairs that are rebuilt on read, skins through writeList, the widget through TextStyle's
 * own parcel code, then snapshot, saving and from. createFromParcel must read in exactly the order
 * writeToParcel writes, or every later value is misread. isLocked checks the edited widget's font,
 * skin and decoration against the pro flags.
 */
package com.welsavex.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Everything the editor holds: the font, skin and decoration lists with their checked rows, the
 * widget being edited, its snapshot as loaded, whether a save runs, and where the editor was
 * opened from. Saved whole across recreation.
 */
public final class EditorData implements Parcelable {

    public static final Creator<EditorData> CREATOR = new Creator<EditorData>() {
        @Override
        public EditorData createFromParcel(Parcel in) {
            ArrayList fonts = new ArrayList();
            int fontCount = in.readInt();
            for (int i = 0; i < fontCount; i++) {
                int id = in.readInt();
                boolean checked = in.readInt() != 0;
                // Each saved font id is matched against Fonts.FONT_LIST and the shared Font object
                // from that array is reused with its isChecked set, so the flag changes for every
                // holder of that entry; an id missing from the list is dropped.
                for (Font font : Fonts.FONT_LIST) {
                    if (font.id == id) {
                        font.isChecked = checked;
                        fonts.add(font);
                    }
                }
            }
            ArrayList skins = in.readArrayList(Skin.class.getClassLoader());
            ArrayList decors = new ArrayList();
            int decorCount = in.readInt();
            for (int i = 0; i < decorCount; i++) {
                // IndicatorStyle.valueOf throws IllegalArgumentException for a name that is no
                // constant, so renaming a constant breaks restoring a parcel written with the old
                // name.
                Decor decor = new Decor(IndicatorStyle.valueOf(in.readString()));
                decor.isChecked = in.readInt() != 0;
                decors.add(decor);
            }
            TextStyle widget = TextStyle.CREATOR.createFromParcel(in);
            // Java evaluates arguments left to right, so snapshot, saving and from are read in the
            // order writeToParcel wrote them.
            return new EditorData(fonts, skins, decors, widget, in.readString(), in.readInt() != 0, in.readInt());
        }

        @Override
        public EditorData[] newArray(int size) {
            return new EditorData[size];
        }
    };

    public final ArrayList fonts;
    public final ArrayList skins;
    public final ArrayList decors;
    public TextStyle widget;
    public String snapshot;
    public boolean saving;
    public int from;

    public EditorData(ArrayList fonts, ArrayList skins, ArrayList decors, TextStyle widget, String snapshot,
            boolean saving, int from) {
        this.fonts = fonts;
        this.skins = skins;
        this.decors = decors;
        this.widget = widget;
        this.snapshot = snapshot;
        this.saving = saving;
        this.from = from;
    }

    /** A paid skin, font or decoration is chosen while the user has not paid. */
    public boolean isLocked() {
        if (Billing.MANAGER.isPaid()) {
            return false;
        }
        // A font counts only if its id equals the widget's fontId and it is marked pro; a fontId
        // not in the list adds nothing here.
        for (Font font : Fonts.FONT_LIST) {
            if (font.id == widget.fontId && font.isProFeature) {
                return true;
            }
        }
        return widget.findSkin().isProFeature || widget.findTypeById().isProFeature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fonts.size());
        for (Object font : fonts) {
            dest.writeInt(((Font) font).id);
            dest.writeInt(((Font) font).isChecked ? 1 : 0);
        }
        dest.writeList(skins);
        dest.writeInt(decors.size());
        for (Object decor : decors) {
            dest.writeString(((Decor) decor).style.name());
            dest.writeInt(((Decor) decor).isChecked ? 1 : 0);
        }
        widget.writeToParcel(dest, flags);
        dest.writeString(snapshot);
        dest.writeInt(saving ? 1 : 0);
        dest.writeInt(from);
    }
}
