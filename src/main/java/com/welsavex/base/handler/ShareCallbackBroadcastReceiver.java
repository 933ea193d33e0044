/*
 * Broadcast receiver that logs every intent it receives through Timber at debug level, then, for a
 * non-null intent carrying an android.intent.extra.CHOSEN_COMPONENT parcelable, calls
 * toShortString on that ComponentName.
 */
package com.welsavex.base.handler;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

public class ShareCallbackBroadcastReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Timber.d("ShareCallbackBroadcastReceiver %s", intent);
        if (intent != null) {
            ComponentName component = (ComponentName) intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT");
            if (component != null) {
                component.toShortString();
            }
        }
    }
}
