package com.welsavex.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welsavex.arttextwidget.R;

/**
 * Tells the user that the chosen skin, font or decoration is for premium users.
 */
public final class PremiumDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title is the same lock sign that ListRows adds to locked rows. OK has no listener
        // and only closes the dialog.
        return new AlertDialog.Builder(requireContext())
            .setTitle("\ud83d\udd12")
            .setMessage(R.string.trial_reminder)
            .setPositiveButton(android.R.string.ok, null)
            .create();
    }
}
