package com.welsavex.base;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment whose dialog, once created, other code may look into.
 */
public class BaseDialogFragment extends DialogFragment {

    public Dialog dialog;
    /**
     * Both start as null and false; this class never sets them itself.
     */
    public boolean dialogCreated;
}
