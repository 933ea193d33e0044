/*
 * Handles a dialog button by opening the system settings page for this app's own package. If no
 * activity can show that page, the failure is logged and the tap has no further effect.
 */
package com.welsavex.base;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import timber.log.Timber;

/**
 * Opens the app's page in the system settings, where the launcher permission is granted.
 */
public final class OpenSettingsListener implements DialogInterface.OnClickListener {

    private final SaveRequest request;
    public final int kind;

    public OpenSettingsListener(SaveRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A "package" URI carrying this app's package name selects its details page in the
        // settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", request.activity.getPackageName(), null));
        try {
            // The request supplies the activity used to start the settings page; the dialog and
            // button arguments are not read.
            request.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w(e);
        }
    }
}
