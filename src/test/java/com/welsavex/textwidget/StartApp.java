package com.welsavex.textwidget;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric, as a launcher would: the Application from the manifest,
 * then the manifest's MAIN/LAUNCHER activity, whose screen is written to target/launcher.png
 * (another activity class can be named with -Dscreen=...). Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        // -Dscreen overrides the launcher activity's class name.
        String screen = System.getProperty("screen", launch.getComponent().getClassName());
        // A class that is not an Activity throws ClassCastException here.
        Class<? extends Activity> activityClass = Class.forName(screen).asSubclass(Activity.class);
        // Keeps the launch intent's action and categories but points it at the chosen class.
        Activity activity = Robolectric.buildActivity(activityClass, launch.setClassName(launch.getComponent().getPackageName(), screen))
            .setup().get();
        // Runs the main-looper tasks still queued, so posted work and layout finish before
        // drawing.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The qualifiers give the window a real size, and a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is named launcher only when no screen was given.
        String name = System.getProperty("screen") == null ? "launcher" : activityClass.getSimpleName();
        // The path is relative to the working directory, and target must already exist or opening
        // the file throws.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
