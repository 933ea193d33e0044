package com.welsavex.base;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * How the editor's list rows show their state: a frame around the chosen row, and a lock on paid
 * ones while the user has not paid.
 */
final class ListRows {

    private ListRows() {
    }

    static void show(TextView row, int background, boolean checked, boolean pro) {
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(background);
        frame.setCornerRadius(AndroidUtils.dpToPxFloat(8));
        // A chosen row gets a 3 dp indigo stroke, and the others get a 1 dp grey one.
        frame.setStroke(AndroidUtils.dpToPx(checked ? 3 : 1), checked ? 0xFF3F51B5 : 0xFFBDBDBD);
        row.setBackground(frame);
        if (pro && !Billing.MANAGER.isPaid()) {
            // The lock is appended to the current text, so the caller must set the text first;
            // calling this again adds a second lock.
            row.setText(row.getText() + "\ud83d\udd12");
        }
    }
}
