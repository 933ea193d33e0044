/*
 * Builds rows through ItemBinder(2)'s holder and fills them only for Recommendation items, showing
 * the title and description and opening the item's url when tapped. Items of other types leave the
 * holder's views as they were.
 */
package com.welsavex.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.about.Recommendation;
import com.drakeet.multitype.ItemViewBinder;
import com.welsavex.arttextwidget.R;

/**
 * Binds the About screen's rows that open a page from the activity; kind 0 is a contributor, 1 a
 * recommended app.
 */
public final class ActivityItemBinder extends ItemViewBinder {

    private final Activity activity;
    public final int kind;

    public ActivityItemBinder(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public ItemBinder.Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ItemBinder(2).onCreateViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        ItemBinder.Holder holder = (ItemBinder.Holder) viewHolder;
        if (item instanceof Recommendation) {
            Recommendation recommendation = (Recommendation) item;
            holder.content.setText(recommendation.title);
            holder.hint.setText(recommendation.description);
            // The listener is set on every bind, replacing the one left by the item a recycled
            // holder showed before. The URL goes to the system as an ACTION_VIEW intent, so
            // whichever app handles that link opens it.
            holder.itemView.setOnClickListener(v ->
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(recommendation.url))));
        }
    }
}
