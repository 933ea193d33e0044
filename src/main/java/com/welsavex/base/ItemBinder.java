/*
 * Inflates and fills rows for the About screen's list, picking the layout from kind and the
 * content from the item's class. Category rows show a title; licence rows show two text lines.
 */
package com.welsavex.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.welsavex.arttextwidget.R;

/**
 * Binds the About screen's rows; kind picks the item type: 0 card, 1 category, 2 licence, 3 line.
 */
public final class ItemBinder extends ItemViewBinder {

    public final int kind;

    public ItemBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Only kind 2 gets the licence layout; every other kind, including the line kind, inflates
        // the category layout.
        int layout = kind == 2 ? R.layout.about_page_item_license : R.layout.about_page_item_category;
        return new Holder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        Holder holder = (Holder) viewHolder;
        // A category row's root view is itself the TextView, so the title goes on itemView and not
        // on a child. Items of any other class leave the row as inflated.
        if (item instanceof CategoryItem) {
            ((TextView) holder.itemView).setText(((CategoryItem) item).title);
        } else if (item instanceof LicenseItem) {
            LicenseItem license = (LicenseItem) item;
            // For example, name "Foo" and author "Bar" show as "Foo - Bar", with the address and
            // licence type on two lines below.
            holder.content.setText(license.name + " - " + license.author);
            holder.hint.setText(license.url + "\n" + license.type);
        }
    }

    /**
     * Looks up both text views once, at creation, so binding does not search the view tree again.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView content;
        final TextView hint;

        Holder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            hint = itemView.findViewById(R.id.hint);
        }
    }
}
