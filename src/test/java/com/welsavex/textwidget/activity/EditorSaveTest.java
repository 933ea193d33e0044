/*
 * Checks what the editor's menu actions do to storage and placed widgets. Saving a new widget asks
 * the launcher to pin it, and saving a placed one rewrites its row and picture. Refused saves
 * store nothing, delete behaves by whether the widget is placed, and save as image writes through
 * a content provider. Each test starts from emptied tables with pin support on, and billing is
 * reset to unpaid afterwards. Background results are waited for with await, and the database is
 * read through offMain.
 */
package com.welsavex.textwidget.activity;

import static com.welsavex.textwidget.Threads.offMain;
import static com.welsavex.textwidget.Threads.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.welsavex.arttextwidget.R;
import com.welsavex.base.Billing;
import com.welsavex.base.DatabaseProvider;
import com.welsavex.base.PinWidgetReceiver;
import com.welsavex.base.PremiumDialog;
import com.welsavex.base.TextStyle;
import com.welsavex.base.WidgetDao;
import com.welsavex.textwidget.awp.TextAppWidgetProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorSaveTest {

    private Application app;
    private ShadowAppWidgetManager widgets;
    private WidgetDao dao;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The new-widget save test needs pinning reported as supported so the editor requests a
        // pin.
        widgets.setRequestPinAppWidgetSupported(true);
        dao = DatabaseProvider.getDatabase().widgetDao();
        // Tables are emptied before each test so row counts start at zero, and this goes through
        // offMain like every database call here.
        offMain(() -> {
            DatabaseProvider.getDatabase().clearAllTables();
            return null;
        });
    }

    @After
    public void tearDown() {
        // Resets the paid flag that one test turns on, so the other tests run unpaid.
        Billing.MANAGER.setPaidForTest(false);
    }

    private EditorActivity open(TextStyle widget) {
        return Robolectric.buildActivity(EditorActivity.class, new Intent().putExtra("widget", widget)).setup().get();
    }

    private Bitmap shown(int widgetId) {
        // Reads the bitmap drawn into the widget's photo_iv, or null until a bitmap drawable has
        // been set.
        ImageView image = widgets.getViewFor(widgetId).findViewById(R.id.photo_iv);
        return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
    }

    private List<TextStyle> rows(int widgetId) {
        // Checked exceptions from offMain are wrapped, so this helper fits inside an await
        // condition.
        try {
            return offMain(() -> dao.getByWidgetIds(new int[]{widgetId}));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void savingANewWidgetStoresItAndTheLauncherPlacesIt() throws Exception {
        EditorActivity editor = open(new TextStyle("New", -0x2, 0, 0L));
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        // The save finishes in the background: it is complete once the row id is non-zero and the
        // saving flag has dropped.
        await(() -> editor.data.widget.id != 0 && !editor.data.saving);
        long rowId = editor.data.widget.id;
        // FLAG_NO_CREATE returns an existing PendingIntent or null. A non-null result proves the
        // editor registered a broadcast to PinWidgetReceiver with the row id as its request code.
        PendingIntent callback = PendingIntent.getBroadcast(app, (int) rowId, new Intent(app, PinWidgetReceiver.class),
            PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        assertNotNull("pin requested", callback);

        // Acts as the launcher: it creates a widget and sends the pin callback with the new app
        // widget id.
        int widgetId = widgets.createWidget(TextAppWidgetProvider.class, R.layout.text_widget);
        callback.send(app, 0, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        // The receiver must link the stored row to that widget id and draw the widget.
        await(() -> rows(widgetId).size() == 1 && shown(widgetId) != null);
        assertEquals(rowId, rows(widgetId).get(0).id);
        assertEquals(widgetId, editor.data.widget.widgetId);
    }

    @Test
    public void savingAPlacedWidgetUpdatesItsRowAndRedrawsIt() throws Exception {
        int widgetId = widgets.createWidget(TextAppWidgetProvider.class, R.layout.text_widget);
        TextStyle stored = new TextStyle("Before", -0x2, widgetId, 0L);
        // dao.insert returns the row id, and setting it on the widget makes the editor treat it as
        // already saved.
        stored.id = offMain(() -> dao.insert(stored));
        EditorActivity editor = open(stored);
        editor.data.widget.text = "After";
        // A different skin changes the top-centre pixel that the wait below compares.
        editor.data.widget.skinId = -0x1;
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        // The launcher's own first update may still draw the old settings: wait for the new skin.
        await(() -> shown(widgetId) != null
            && shown(widgetId).getPixel(shown(widgetId).getWidth() / 2, 1) == (-0x99784c | 0xFF000000));
        // The save updated the existing row instead of adding a second one for this widget.
        assertEquals(1, rows(widgetId).size());
        assertEquals("After", rows(widgetId).get(0).text);
    }

    @Test
    public void blankTextAndPaidChoicesAreRefused() throws Exception {
        // Text of only spaces counts as empty for both save and save as image, and each shows the
        // text_is_empty toast.
        EditorActivity blank = open(new TextStyle("   ", -0x2, 0, 0L));
        blank.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        assertEquals(app.getString(R.string.text_is_empty), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        blank.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_as_image));
        assertEquals(app.getString(R.string.text_is_empty), ShadowToast.getTextOfLatestToast());

        EditorActivity paid = open(new TextStyle("Paid", -0x5, 0, 0L));
        // Two save attempts with this skin must leave exactly one PremiumDialog fragment, not one
        // per attempt.
        paid.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        shadowOf(Looper.getMainLooper()).idle();
        paid.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        shadowOf(Looper.getMainLooper()).idle();
        long dialogs = paid.getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof PremiumDialog).count();
        assertEquals(1, dialogs);
        // The pause and idle give any background save time to run, so the zero ids below show
        // neither refused widget was stored.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0L, blank.data.widget.id);
        assertEquals(0L, paid.data.widget.id);

        // Once billing reports paid, the same widget is no longer locked.
        Billing.MANAGER.setPaidForTest(true);
        assertFalse(paid.data.isLocked());
    }

    @Test
    public void deleteClosesUnsavedRemovesUnplacedAndKeepsPlacedWidgets() throws Exception {
        EditorActivity unsaved = open(new TextStyle("Unsaved", -0x2, 0, 0L));
        // A widget never saved, with id 0, is simply closed by delete.
        unsaved.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        assertTrue(unsaved.isFinishing());

        // Widget id 777 is not placed in the shadow manager, so delete removes its row and
        // finishes the editor.
        TextStyle gone = new TextStyle("Gone", -0x2, 777, 0L);
        gone.id = offMain(() -> dao.insert(gone));
        EditorActivity removed = open(gone);
        removed.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        await(removed::isFinishing);
        assertTrue(rows(777).isEmpty());

        int widgetId = widgets.createWidget(TextAppWidgetProvider.class, R.layout.text_widget);
        TextStyle placed = new TextStyle("Placed", -0x2, widgetId, 0L);
        placed.id = offMain(() -> dao.insert(placed));
        EditorActivity kept = open(placed);
        // A placed widget instead gets a confirmation dialog. Until it is answered, the row stays
        // and the editor stays open.
        kept.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(kept.isFinishing());
        assertEquals(1, rows(widgetId).size());
    }

    /** MediaStore is not in Robolectric: this test provider keeps one image's row and bytes. */
    public static final class MediaProvider extends ContentProvider {
        /**
         * Values from the last insert, read back for relative_path and mime_type.
         */
        static ContentValues row;
        /**
         * Temp file behind the descriptor from openFile, and the test decodes the saved bytes from
         * it.
         */
        static File file;
        /**
         * Counts updates that set is_pending to false, which marks the image as finished. The test
         * waits for this to reach 1.
         */
        static int pendingCleared;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            row = values;
            // Returns a child uri ending in "1", so later openFile and update calls have an item
            // to address.
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            try {
                // Each open creates a new temp file, so only the last written image is kept.
                file = File.createTempFile("image", ".bin");
            } catch (java.io.IOException e) {
                // openFile may only throw FileNotFoundException, so the IO failure is rethrown as
                // one.
                throw new java.io.FileNotFoundException(e.getMessage());
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Boolean.FALSE.equals treats a missing or null is_pending as not clearing it.
            pendingCleared += Boolean.FALSE.equals(values.getAsBoolean("is_pending")) ? 1 : 0;
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Queries, types and deletes are not served: null cursor, null type and zero rows
            // deleted.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void savingAsImageWritesTheRenderedPictureToTheGallery() throws Exception {
        // Registers the provider under the "media" authority, so the editor's gallery writes land
        // in it.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        EditorActivity editor = open(new TextStyle("Picture", -0x2, 0, 0L));
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_as_image));
        await(() -> MediaProvider.pendingCleared == 1);
        assertEquals("Pictures/ArtText Widget", MediaProvider.row.getAsString("relative_path"));
        assertEquals("image/jpeg", MediaProvider.row.getAsString("mime_type"));
        byte[] bytes = Files.readAllBytes(MediaProvider.file.toPath());
        Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertNotNull(image);
        // The picture must be at least as tall as wide. Masking with 0xF0F0F0F0 keeps the top four
        // bits of each channel. So pixel (2, 2) must have alpha of at least 0xF0 and each colour
        // channel below 0x10.
        assertTrue(image.getHeight() >= image.getWidth());
        assertEquals(0xF0000000, image.getPixel(2, 2) & 0xF0F0F0F0);
        // The success toast may come after the write, so it is waited for on its own.
        await(() -> app.getString(R.string.image_saved).equals(ShadowToast.getTextOfLatestToast()));
    }
}
