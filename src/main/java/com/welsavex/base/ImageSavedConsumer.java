/*
 * Called with the Uri of a saved image, it shows the image_saved string as a short toast on the
 * stored activity.
 */
package com.welsavex.base;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;

import com.welsavex.arttextwidget.R;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Tells the user that the image is in the gallery.
 */
public final class ImageSavedConsumer implements Consumer<Uri> {

    private final SaveRequest request;
    private final Activity activity;

    public ImageSavedConsumer(SaveRequest request, Activity activity) {
        this.request = request;
        this.activity = activity;
    }

    @Override
    public void accept(Uri uri) {
        // Toast needs a thread with a Looper, so this consumer must be observed on the main
        // thread.
        Toast.makeText(activity, R.string.image_saved, Toast.LENGTH_SHORT).show();
    }
}
