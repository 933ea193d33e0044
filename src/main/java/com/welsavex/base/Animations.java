package com.welsavex.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Small view animations.
 */
public final class Animations {

    private Animations() {
    }

    /** A sideways shake that ends where it began. */
    public static Animator shake(View view) {
        float d = AndroidUtils.dpToPxFloat(8);
        // The view moves 8 dp each way, then 4 dp, and settles back at 0, all within 400 ms.
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, d, -d, d, -d, d / 2, -d / 2, 0).setDuration(400);
    }
}
