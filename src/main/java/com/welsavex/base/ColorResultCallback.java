/*
 * Runs when the colour screen returns, then updates the editor's data, skin adapter, skin list
 * position and preview, in that order.
 */
package com.welsavex.base;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.welsavex.textwidget.activity.EditorActivity;

/**
 * The colour screen's answer: its colours become the widget's custom skin, first in the skin
 * list and chosen. A cancelled screen changes nothing.
 */
public final class ColorResultCallback implements ActivityResultCallback<ActivityResult> {

    private final EditorActivity activity;

    public ColorResultCallback(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent intent = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || intent == null) {
            return;
        }
        ColorData colors = intent.getParcelableExtra("data");
        if (colors == null) {
            return;
        }
        TextStyle widget = activity.data.widget;
        widget.customBgColor = colors.backgroundColor;
        widget.customFgColor = colors.textColor;
        // The colours and the Integer.MIN_VALUE id are set before findSkin, so findSkin runs
        // against the new colours and the custom id.
        widget.skinId = Integer.MIN_VALUE;
        Skin custom = widget.findSkin();
        java.util.ArrayList skins = activity.data.skins;
        // Integer.MIN_VALUE marks the custom skin. An earlier custom entry at the head is
        // replaced, so repeated results do not stack custom skins there.
        if (!skins.isEmpty() && ((Skin) skins.get(0)).id == Integer.MIN_VALUE) {
            skins.set(0, custom);
        } else {
            skins.add(0, custom);
        }
        // Each skin is checked by identity, so only the new custom object is marked and every
        // other skin is cleared.
        for (Object skin : skins) {
            ((Skin) skin).isChecked = skin == custom;
        }
        activity.skinAdapter.notifyDataSetChanged();
        activity.binding.skinRv.scrollToPosition(0);
        activity.binding.widgetView.invalidate();
        activity.refreshTitleAndLists();
    }
}
