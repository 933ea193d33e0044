/*
 * Confirms that Robolectric creates the application as WidgetApp, and that its start records
 * itself with SdkStarter, registers Analytics and Crashes there, and plants at least one Timber
 * tree.
 */
package com.welsavex.textwidget.app;

import static org.junit.Assert.assertTrue;

import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.welsavex.base.SdkStarter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class WidgetAppTest {

    @Test
    public void startingTheAppStartsItsSdksAndPlantsTheLogTree() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WidgetApp);
        SdkStarter starter = SdkStarter.getInstance();
        assertTrue(starter.application instanceof WidgetApp);
        assertTrue(starter.services.contains(Analytics.class));
        assertTrue(starter.services.contains(Crashes.class));
        assertTrue(Timber.treeCount() > 0);
    }
}
