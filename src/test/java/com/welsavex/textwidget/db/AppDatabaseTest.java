/*
 * Checks, under Robolectric, that the widget DAO from DatabaseProvider round-trips a styled text
 * widget: insert returns a nonzero key, lookup by widget id finds it, an update and a delete each
 * affect one row, and lookups skip ids that have no row.
 */
package com.welsavex.textwidget.db;

import static com.welsavex.textwidget.Threads.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.welsavex.base.DatabaseProvider;
import com.welsavex.base.TextStyle;
import com.welsavex.base.WidgetDao;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void widgetsAreStoredUpdatedLoadedByWidgetIdAndDeleted() throws Exception {
        WidgetDao dao = DatabaseProvider.getDatabase().widgetDao();
        TextStyle widget = new TextStyle("Stored", -0x5, 41, 123L);
        widget.bold = true;
        widget.textSpacing = 0.25f;
        widget.customFgColor = 0xFF112233;
        // The returned key is stored on the object so that the later update and delete match the
        // inserted row.
        widget.id = offMain(() -> dao.insert(widget));
        assertNotEquals(0L, widget.id);
        TextStyle other = new TextStyle("Other", -0x2, 42, 0L);
        offMain(() -> dao.insert(other));

        List<TextStyle> loaded = offMain(() -> dao.loadByIds(new int[]{41}).blockingGet());
        assertEquals(1, loaded.size());
        assertEquals(widget.toString(), loaded.get(0).toString());

        widget.text = "Changed";
        assertEquals(1, (int) offMain(() -> dao.update(widget)));
        assertEquals("Changed", offMain(() -> dao.getByWidgetIds(new int[]{41})).get(0).text);

        assertEquals(1, (int) offMain(() -> dao.delete(widget)));
        assertTrue(offMain(() -> dao.getByWidgetIds(new int[]{41})).isEmpty());
        // With 41 deleted, only the row inserted with 42 remains and 999 matches nothing, so the
        // result holds one row.
        assertEquals(1, offMain(() -> dao.getByWidgetIds(new int[]{41, 42, 999})).size());
        assertTrue(offMain(() -> dao.getByWidgetIds(new int[]{999})).isEmpty());
    }
}
