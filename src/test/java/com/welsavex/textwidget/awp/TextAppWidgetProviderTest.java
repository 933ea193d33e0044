/*
 * Tests TextAppWidgetProvider against the shadow AppWidgetManager and the app database. Widgets
 * are created in the shadow, matching TextStyle rows are inserted, and the provider's callbacks
 * are called directly. Results are read from the bitmap set on each widget's photo_iv, which
 * appears only after the provider finishes drawing, so checks wait for it. The database is emptied
 * before each test.
 */
package com.welsavex.textwidget.awp;

import static com.welsavex.textwidget.Threads.offMain;
import static com.welsavex.textwidget.Threads.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.welsavex.arttextwidget.R;
import com.welsavex.base.DatabaseProvider;
import com.welsavex.base.TextStyle;
import com.welsavex.base.WidgetDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextAppWidgetProviderTest {

    private Application app;
    private AppWidgetManager manager;
    private ShadowAppWidgetManager shadowManager;
    private WidgetDao dao;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        manager = AppWidgetManager.getInstance(app);
        shadowManager = shadowOf(manager);
        dao = DatabaseProvider.getDatabase().widgetDao();
        offMain(() -> {
            DatabaseProvider.getDatabase().clearAllTables();
            return null;
        });
    }

    /**
     * Creates a placed widget and a stored row pointing at its id, so the provider has settings to
     * draw.
     */
    private int placeStoredWidget(String text) throws Exception {
        int id = shadowManager.createWidget(TextAppWidgetProvider.class, R.layout.text_widget);
        TextStyle widget = new TextStyle(text, -0x2, id, 0L);
        offMain(() -> dao.insert(widget));
        return id;
    }

    private Bitmap shownBitmap(int id) {
        View view = shadowManager.getViewFor(id);
        ImageView image = view.findViewById(R.id.photo_iv);
        return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
    }

    private void update(int... ids) {
        // The provider is taken from the first id, and all ids are passed to that one instance's
        // onUpdate.
        TextAppWidgetProvider provider = (TextAppWidgetProvider) shadowManager.getAppWidgetProviderFor(ids[0]);
        provider.onUpdate(app, manager, ids);
    }

    @Test
    public void onUpdateDrawsStoredWidgetsAtTheFallbackSize() throws Exception {
        int id = placeStoredWidget("Hello");
        update(id);
        await(() -> shownBitmap(id) != null);
        Bitmap bitmap = shownBitmap(id);
        // Without size options the bitmap is 100 dp square. At density 1.5, for example, that is
        // Math.round(150.0) = 150 pixels per side.
        int side = Math.round(100 * app.getResources().getDisplayMetrics().density);
        assertEquals(side, bitmap.getWidth());
        assertEquals(side, bitmap.getHeight());
        assertEquals(0xFF000000, bitmap.getPixel(side / 2, 1));
    }

    /** Another app's widget provider. */
    public static class OtherProvider extends android.appwidget.AppWidgetProvider {
    }

    @Test
    public void onUpdateSkipsIdsThatAreNotThisProvidersWidgets() throws Exception {
        int placed = placeStoredWidget("Placed");
        // This widget belongs to another provider, so its stored row must be ignored even though
        // its id reaches onUpdate.
        int foreign = shadowManager.createWidget(OtherProvider.class, R.layout.text_widget);
        TextStyle stray = new TextStyle("Stray", -0x2, foreign, 0L);
        offMain(() -> dao.insert(stray));
        update(placed, foreign);
        // Waiting for the owned widget first means the foreign widget is checked only after the
        // provider has drawn something.
        await(() -> shownBitmap(placed) != null);
        assertNull(shownBitmap(foreign));
    }

    @Test
    public void resizeRedrawsThatWidgetAtItsNewSize() throws Exception {
        int id = placeStoredWidget("Resize");
        Bundle options = new Bundle();
        // Width comes from the minimum-width option and height from the maximum-height option,
        // both in dp. At density 2, 200 by 80 dp gives a 400 by 160 pixel bitmap.
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 200);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 80);
        // The options are stored in the manager as well as passed to the callback, so either
        // source gives the provider the same sizes.
        manager.updateAppWidgetOptions(id, options);
        TextAppWidgetProvider provider = (TextAppWidgetProvider) shadowManager.getAppWidgetProviderFor(id);
        provider.onAppWidgetOptionsChanged(app, manager, id, options);
        float density = app.getResources().getDisplayMetrics().density;
        await(() -> shownBitmap(id) != null && shownBitmap(id).getWidth() == Math.round(200 * density));
        assertEquals(Math.round(80 * density), shownBitmap(id).getHeight());
    }

    @Test
    public void onDeletedRemovesExactlyTheDeletedWidgetsRows() throws Exception {
        int gone = placeStoredWidget("Gone");
        int kept = placeStoredWidget("Kept");
        TextAppWidgetProvider provider = (TextAppWidgetProvider) shadowManager.getAppWidgetProviderFor(gone);
        provider.onDeleted(app, new int[]{gone});
        // Deletion finishes in the background, so this polls up to 500 times at 10 ms, about 5
        // seconds, idling the main looper each round.
        for (int i = 0; i < 500 && !offMain(() -> dao.getByWidgetIds(new int[]{gone})).isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(offMain(() -> dao.getByWidgetIds(new int[]{gone})).isEmpty());
        // The other widget's row must remain.
        assertEquals(1, offMain(() -> dao.getByWidgetIds(new int[]{kept})).size());
    }

    @Test
    public void tappingAWidgetOpensTheEditorOnIt() throws Exception {
        int id = placeStoredWidget("Tap me");
        update(id);
        await(() -> shownBitmap(id) != null);
        // Clicking the shadow view fires the click PendingIntent that the provider set on the
        // image.
        shadowManager.getViewFor(id).findViewById(R.id.photo_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.welsavex.textwidget.activity.EditorActivity", started.getComponent().getClassName());
        // The editor is started from the application context, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(8, started.getIntExtra("from", 0));
        // The whole TextStyle travels as a parcelable extra, carrying the stored text and the
        // widget's id.
        TextStyle widget = started.getParcelableExtra("widget", TextStyle.class);
        assertEquals("Tap me", widget.text);
        assertEquals(id, widget.widgetId);
    }
}
