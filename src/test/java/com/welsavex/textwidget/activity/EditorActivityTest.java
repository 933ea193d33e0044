package com.welsavex.textwidget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {

    @Test
    public void opens() {
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class).setup().get();
        assertTrue(activity.binding.skinRv.getAdapter().getItemCount() > 50);
    }
}
