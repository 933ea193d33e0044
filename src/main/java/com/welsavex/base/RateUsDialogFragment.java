/*
 * Shows a rate-us dialog whose positive button opens the app's store page. The
 * "is_google_play_channel" argument chooses a market link or a web link; the negative button just
 * closes the dialog.
 */
package com.welsavex.base;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welsavex.arttextwidget.R;

/**
 * Asks the user to rate the app; with "is_google_play_channel" the button opens the app's store
 * page.
 */
public final class RateUsDialogFragment extends DialogFragment {

    /**
     * Static and starts true; nothing in this class reads it.
     */
    public static Boolean rateUsEnabled = Boolean.TRUE;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment has no arguments; a missing key reads as false,
        // which picks the web link.
        boolean store = requireArguments().getBoolean("is_google_play_channel");
        return new AlertDialog.Builder(requireContext())
            .setTitle(R.string.rate_us)
            .setMessage(R.string.rate_us_message)
            .setPositiveButton(R.string.rate_us_now, (dialog, which) -> {
                String page = store ? "market://details?id=" : "https://play.google.com/store/apps/details?id=";
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page + requireContext().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    timber.log.Timber.w(e);
                }
            })
            .setNegativeButton(R.string.rate_us_later, null)
            .create();
    }
}
