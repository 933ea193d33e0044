package com.welsavex.base;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the editor on a widget: the widget goes under "widget" and where it came from under
 * "from".
 */
public final class Navigator {

    private Navigator() {
    }

    public static void openEditor(Context context, TextStyle widget, int flags, int from) {
        // The editor is named by a string, so renaming or moving its class breaks this only at run
        // time.
        Intent intent = new Intent().setClassName(context, "com.welsavex.textwidget.activity.EditorActivity");
        intent.addFlags(flags);
        intent.putExtra("widget", widget);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }
}
