package com.welsavex.base;

import android.content.DialogInterface;

/**
 * A button of the launcher-permission tip that goes on with the save; kind 1 also silences the
 * tip from now on.
 */
public final class SaveChoiceListener implements DialogInterface.OnClickListener {

    private final SaveCallback callback;
    public final int kind;

    public SaveChoiceListener(SaveCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Kind 1 stores the do-not-remind choice before saving. Every other kind only saves.
        if (kind == 1) {
            MediaScanner.preferences().setDoNotRemind(true);
        }
        callback.proceed();
    }
}
