/*
 * Robolectric tests of AboutActivity: its header texts and its licence list of 13 rows. They also
 * check its two menu actions: the favourite item shows RateUsDialogFragment marked as a Google
 * Play channel, and home finishes the screen.
 */
package com.welsavex.textwidget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welsavex.arttextwidget.R;
import com.welsavex.base.RateUsDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The 3000 dp tall screen lets all 13 rows be laid out, since findViewHolderForAdapterPosition
 * returns null for a row that is not laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AboutActivityTest {

    @Test
    public void aboutShowsTheHeaderAndTheLicenceList() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.slogan)).getText().toString());
        assertEquals("Version 1.8.6", ((TextView) activity.findViewById(R.id.version)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals(13, list.getAdapter().getItemCount());
        // Row 0 is the section title; rows 1 and 12 are entries whose content view text is
        // checked.
        assertEquals(activity.getString(R.string.vv_open_source_licenses),
            ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        TextView glide = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content);
        assertEquals("glide - bumptech", glide.getText().toString());
        TextView fonts = list.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.content);
        assertEquals("Google Font - Google", fonts.getText().toString());
    }

    @Test
    public void favoriteShowsTheRateUsDialogAndHomeGoesBack() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.favorite));
        // Idling the main looper runs the pending fragment transaction, so the dialog can be found
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("RateUsDialogFragment");
        assertTrue(dialog instanceof RateUsDialogFragment);
        assertTrue(dialog.requireArguments().getBoolean("is_google_play_channel"));
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
