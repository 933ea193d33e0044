/*
 * Shows each skin of a list as a row reading "Aa", drawn in the skin's primary text colour, with
 * its background, checked and pro marks applied through ListRows.show. Tapping the row hands that
 * skin to the editor's selectSkin.
 */
package com.welsavex.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.welsavex.arttextwidget.R;
import com.welsavex.textwidget.activity.EditorActivity;

/**
 * A row of the editor's skin list: the skin's colours on a sample; a tap chooses the skin.
 */
public final class SkinItemBinder extends ItemViewBinder {

    private final EditorActivity activity;
    public final int kind;

    public SkinItemBinder(EditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the inflated
        // item_style view is later cast to TextView, so the layout's root must be one.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_style, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        Skin skin = (Skin) item;
        TextView row = (TextView) holder.itemView;
        row.setText("Aa");
        row.setTextColor(ColorUtils.getPrimaryColor(skin.textAttr.colors));
        ListRows.show(row, skin.bgColor, skin.isChecked, skin.isProFeature);
        // The listener is replaced on every bind, so a recycled row selects the skin it shows now,
        // not the one it showed before.
        row.setOnClickListener(v -> activity.selectSkin(skin));
    }
}
