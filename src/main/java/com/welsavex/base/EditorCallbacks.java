/*
 * Receives editor events for an EditorActivity, writes the results into its EditorData and then
 * redraws the widget preview. onActivityResult takes the text returned by another activity.
 * onItemSelected, chosen by the type given at construction, makes a font (type 0) or a decoration
 * (any other type) the single selected item in its list. Selection keeps the isChecked flags, the
 * RecyclerView adapters and the widget's fontId or decorId in step. The activity's data, binding
 * and adapters must be initialised before an event that uses them arrives; each missing one
 * throws.
 */
package com.welsavex.base;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.drakeet.multitype.MultiTypeAdapter;

import com.welsavex.textwidget.activity.EditorActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EditorCallbacks implements ActivityResultCallback {

    public final EditorActivity activity;
    /**
     * Chooses the onItemSelected branch only; onActivityResult behaves the same for every type.
     */
    public final int type;

    public EditorCallbacks(EditorActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    /**
     * A result without an Intent leaves the widget untouched, while an Intent without the DATA
     * extra sets the text to an empty string.
     */
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        EditorActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(result, "result");
        Intent intent = result.getData();
        if (intent == null) return;
        String stringExtra = intent.getStringExtra("DATA");
        if (stringExtra == null) {
            stringExtra = "";
        }
        EditorData data = activity.data;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        data.widget.text = stringExtra;
        EditorBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // requestLayout makes the preview measure and draw again with the new text.
        binding.widgetView.requestLayout();
    }

    public void onItemSelected(Object obj) {
        switch (this.type) {
            case 0: {
                Font fontItem = (Font) obj;
                int i = EditorActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fontItem, "it");
                // Clicking the font that is already checked does nothing, so neither fontId nor
                // the list is touched.
                if (!fontItem.isChecked) {
                    EditorActivity activity = this.activity;
                    EditorData data = activity.data;
                    if (data == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }
                    ArrayList items = data.fonts;
                    int size = items.size();
                    int i2 = 0;
                    // i3 ends as the last index that was checked before this click and i4 as the
                    // last index equal to the clicked font, with -1 meaning none. For example,
                    // with [A checked, B, C] and a click on C, i3 is 0 and i4 is 2: only C stays
                    // checked, rows 0 and 2 are redrawn and the list scrolls to 2.
                    int i3 = -1;
                    int i4 = -1;
                    int i5 = 0;
                    // select the clicked font, remembering the old and new positions
                    while (i5 < size) {
                        Object next = items.get(i5);
                        i5++;
                        int i6 = i2 + 1;
                        // Guards the position counter against wrapping past Integer.MAX_VALUE.
                        if (i2 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Font item = (Font) next;
                        if (item.isChecked) {
                            i3 = i2;
                        }
                        // equals decides the match, so every other row is cleared, including any
                        // other row that was also checked.
                        if (fontItem.equals(item)) {
                            item.isChecked = true;
                            i4 = i2;
                        } else {
                            item.isChecked = false;
                        }
                        i2 = i6;
                    }
                    // Only the previously checked row and the new one are redrawn, not the whole
                    // list.
                    if (i3 != -1) {
                        MultiTypeAdapter is = activity.fontAdapter;
                        if (is == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fontAdapter");
                            throw null;
                        }
                        is.notifyItemChanged(i3);
                    }
                    if (i4 != -1) {
                        MultiTypeAdapter is2 = activity.fontAdapter;
                        if (is2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fontAdapter");
                            throw null;
                        }
                        is2.notifyItemChanged(i4);
                        EditorBinding editorBinding = activity.binding;
                        if (editorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        editorBinding.fontRv.scrollToPosition(i4);
                    }
                    EditorData data2 = activity.data;
                    if (data2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }
                    // fontId is set even when the clicked font was not found in the list; in that
                    // case no row is left checked.
                    data2.widget.fontId = fontItem.id;
                    EditorBinding editorBinding2 = activity.binding;
                    if (editorBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    editorBinding2.widgetView.requestLayout();
                    activity.refreshTitleAndLists();
                }
                break;
            }
            default: {
                Decor decorItem = (Decor) obj;
                int i = EditorActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(decorItem, "it");
                // The style is captured first because the checked branch compares rows by it and
                // the other branch stores its id.
                IndicatorStyle decor = decorItem.style;
                if (decorItem.isChecked) {
                    // clicking the selected decoration turns it off
                    decorItem.isChecked = false;
                    EditorActivity activity = this.activity;
                    EditorData data = activity.data;
                    if (data == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }

                    ArrayList decors = data.decors;
                    int size = decors.size();
                    int i2 = 0;
                    int index = 0;
                    while (index < size) {
                        Object next = decors.get(index);
                        index++;
                        int i3 = i2 + 1;
                        if (i2 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // Styles are compared by reference, so every row sharing the clicked
                        // decoration's style is redrawn and scrolled to, and the last match ends
                        // up in view.
                        if (((Decor) next).style == decor) {
                            MultiTypeAdapter is3 = activity.decorAdapter;
                            if (is3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("decorAdapter");
                                throw null;
                            }
                            is3.notifyItemChanged(i2);
                            EditorBinding editorBinding3 = activity.binding;
                            if (editorBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            editorBinding3.decorRv.scrollToPosition(i2);
                        }
                        i2 = i3;
                    }
                    EditorData data4 = activity.data;
                    if (data4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }
                    // Deselecting stores the id of IndicatorStyle.NONE rather than leaving the old
                    // decoration id.
                    data4.widget.decorId = IndicatorStyle.NONE.getId();
                } else {
                    // Same single-selection pass as for fonts: every other decoration is cleared,
                    // the clicked one is checked, and the old and new rows are redrawn.
                    EditorActivity activity = this.activity;
                    EditorData data = activity.data;
                    if (data == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }

                    ArrayList decors2 = data.decors;
                    int size = decors2.size();
                    int i2 = 0;
                    int i3 = -1;
                    int i4 = -1;
                    int i5 = 0;
                    while (i5 < size) {
                        Object next = decors2.get(i5);
                        i5++;
                        int i6 = i2 + 1;
                        if (i2 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Decor decor2 = (Decor) next;
                        if (decor2.isChecked) {
                            i3 = i2;
                        }
                        if (decorItem.equals(decor2)) {
                            decor2.isChecked = true;
                            i4 = i2;
                        } else {
                            decor2.isChecked = false;
                        }
                        i2 = i6;
                    }
                    if (i3 != -1) {
                        MultiTypeAdapter is4 = activity.decorAdapter;
                        if (is4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("decorAdapter");
                            throw null;
                        }
                        is4.notifyItemChanged(i3);
                    }
                    if (i4 != -1) {
                        MultiTypeAdapter is5 = activity.decorAdapter;
                        if (is5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("decorAdapter");
                            throw null;
                        }
                        is5.notifyItemChanged(i4);
                        EditorBinding editorBinding4 = activity.binding;
                        if (editorBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        editorBinding4.decorRv.scrollToPosition(i4);
                    }
                    EditorData data7 = activity.data;
                    if (data7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }
                    // decorId takes the clicked style's id even when no row matched.
                    data7.widget.decorId = decor.getId();
                }
                // Both decoration branches end by redrawing the preview and refreshing the title
                // and lists.
                EditorActivity activity2 = this.activity;
                EditorBinding editorBinding5 = activity2.binding;
                if (editorBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editorBinding5.widgetView.requestLayout();
                activity2.refreshTitleAndLists();
                break;
            }
        }
    }

}
