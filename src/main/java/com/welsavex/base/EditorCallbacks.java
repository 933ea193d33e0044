package com.welsavex.base;

import android.content.Intent;

import com.welsavex.textwidget.activity.EditorActivity;

import java.util.ArrayList;

/**
 * Activity-result and list-click callbacks for EditorActivity; type 0 handles font clicks, any
 * other type handles decoration clicks.
 */
public final class EditorCallbacks implements ResultCallback {

    public final EditorActivity activity;
    public final int type;

    public EditorCallbacks(EditorActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    /**
     * A result without an intent is ignored, so cancelling leaves the text unchanged.
     */
    public void onResult(Object obj) {
        ActivityResultData result = (ActivityResultData) obj;
        EditorActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(result, "result");
        Intent intent = result.intent;
        if (intent == null) return;
        String stringExtra = intent.getStringExtra("DATA");
        // A missing DATA extra clears the text to empty rather than leaving it as it was.
        if (stringExtra == null) {
            stringExtra = "";
        }
        EditorData data = activity.data;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        data.style.text = stringExtra;
        EditorBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The preview is relaid out so the new text size takes effect.
        binding.preview.requestLayout();
    }

    public void onItemSelected(Object obj) {
        switch (this.type) {
            case 0: {
                FontItem fontItem = (FontItem) obj;
                int i = EditorActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fontItem, "it");
                // Clicking the already selected font does nothing, which avoids redundant
                // refreshes.
                if (!fontItem.selected) {
                    EditorActivity activity = this.activity;
                    EditorData data = activity.data;
                    if (data == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }
                    ArrayList items = data.fonts;
                    int size = items.size();
                    int i2 = 0;
                    int i3 = -1;
                    int i4 = -1;
                    int i5 = 0;
                    // select the clicked font, remembering the old and new positions
                    while (i5 < size) {
                        Object next = items.get(i5);
                        i5++;
                        int i6 = i2 + 1;
                        // The index would only turn negative if it overflowed int.
                        if (i2 < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        FontItem item = (FontItem) next;
                        if (item.selected) {
                            i3 = i2;
                        }
                        // Matching uses equals, so more than one entry could become selected if
                        // several compare equal; the last match's position is the one scrolled to.
                        if (fontItem.equals(item)) {
                            item.selected = true;
                            i4 = i2;
                        } else {
                            item.selected = false;
                        }
                        i2 = i6;
                    }
                    // Both the previously selected and newly selected rows are redrawn; -1 means
                    // none was found.
                    if (i3 != -1) {
                        ItemAdapter is = activity.fontAdapter;
                        if (is == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fontAdapter");
                            throw null;
                        }
                        is.notifyItemChanged(i3);
                    }
                    if (i4 != -1) {
                        ItemAdapter is2 = activity.fontAdapter;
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
                        // Scrolling keeps the new selection visible.
                        editorBinding.fontList.scrollToPosition(i4);
                    }
                    EditorData data2 = activity.data;
                    if (data2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }
                    // The style is updated after the list so the refresh below sees both changes.
                    data2.style.fontId = fontItem.fontId;
                    EditorBinding editorBinding2 = activity.binding;
                    if (editorBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    editorBinding2.preview.requestLayout();
                    activity.refreshTitleAndLists();
                }
                break;
            }
            default: {
                DecorItem decorItem = (DecorItem) obj;
                int i = EditorActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(decorItem, "it");
                Decoration decor = decorItem.decoration;
                // Decorations act as toggles, unlike fonts, which stay selected.
                if (decorItem.selected) {
                    // clicking the selected decoration turns it off
                    decorItem.selected = false;
                    EditorActivity activity = this.activity;
                    EditorData data = activity.data;
                    if (data == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }

                    ArrayList decors = data.decorations;
                    int size = decors.size();
                    int i2 = 0;
                    int index = 0;
                    while (index < size) {
                        Object next = decors.get(index);
                        index++;
                        int i3 = i2 + 1;
                        if (i2 < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        // Matches by decoration identity, so every row with this decoration is
                        // redrawn and scrolled to.
                        if (((DecorItem) next).decoration == decor) {
                            ItemAdapter is3 = activity.decorAdapter;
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
                            editorBinding3.decorList.scrollToPosition(i2);
                        }
                        i2 = i3;
                    }
                    EditorData data4 = activity.data;
                    if (data4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }
                    // Deselecting stores the NONE decoration id.
                    data4.style.decorationId = Decoration.NONE.getId();
                } else {
                    EditorActivity activity = this.activity;
                    EditorData data = activity.data;
                    if (data == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }

                    ArrayList decors2 = data.decorations;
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
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        DecorItem decor2 = (DecorItem) next;
                        // Tracks the previously selected row so it can be redrawn as deselected.
                        if (decor2.selected) {
                            i3 = i2;
                        }
                        if (decorItem.equals(decor2)) {
                            decor2.selected = true;
                            i4 = i2;
                        } else {
                            decor2.selected = false;
                        }
                        i2 = i6;
                    }
                    if (i3 != -1) {
                        ItemAdapter is4 = activity.decorAdapter;
                        if (is4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("decorAdapter");
                            throw null;
                        }
                        is4.notifyItemChanged(i3);
                    }
                    if (i4 != -1) {
                        ItemAdapter is5 = activity.decorAdapter;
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
                        editorBinding4.decorList.scrollToPosition(i4);
                    }
                    EditorData data7 = activity.data;
                    if (data7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }
                    data7.style.decorationId = decor.getId();
                }
                // Both branches finish by relaying out the preview and refreshing the title and
                // lists.
                EditorActivity activity2 = this.activity;
                EditorBinding editorBinding5 = activity2.binding;
                if (editorBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editorBinding5.preview.requestLayout();
                activity2.refreshTitleAndLists();
                break;
            }
        }
    }

}
