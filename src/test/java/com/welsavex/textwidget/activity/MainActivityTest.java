/*
 * Covers MainActivity in one flow. The add button starts EditorActivity for a result with no
 * "widget" extra. Two cancelled results then lead to exactly one RateUsDialogFragment, and the
 * about item starts AboutActivity.
 */
package com.welsavex.textwidget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.welsavex.arttextwidget.R;
import com.welsavex.base.RateUsDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void addButtonOpensANewWidgetWhoseResultOffersRateUsAndTheMenuOpensAbout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.addBtn.performClick();
        Intent editor = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertFalse(editor.hasExtra("widget"));
        // Each result is followed by idling, so any dialog fragment transaction has committed
        // before the fragments are counted.
        for (int result = 0; result < 2; result++) {
            shadowOf(main).receiveResult(editor, Activity.RESULT_CANCELED, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof RateUsDialogFragment).count());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_about));
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
