/*
 * Handles the editor toolbar buttons through one onClick switch. Each branch first debounces
 * against the ClickTimestamp, then changes the editor's current TextStyle (data.widget) or opens a
 * dialog or another activity for it. It then refreshes the matching icon and the widget preview,
 * calls ProgressDialogs.dismiss, and records the click time last. Style toggles accept any click
 * whose time differs from the recorded one by more than 0 ms; the dialog and launcher actions (3,
 * 4, 5, 9, 10, 11) need more than 500 ms. The activity's data, binding and presenter must be set
 * before a click arrives, or the branch throws UninitializedPropertyAccessException at the first
 * unset one.
 */
package com.welsavex.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.welsavex.arttextwidget.R;
import com.welsavex.emojilib.EmojiActivity;
import com.welsavex.textwidget.activity.ColorEditActivity;
import com.welsavex.textwidget.activity.EditorActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * One click handler per toolbar button; the action code picked at construction selects the branch,
 * and any code above 18 toggles bold.
 */
public final class EditorToolbarClickListener implements View.OnClickListener {
   /**
    * Fixed at construction; negative codes fall through to the bold toggle just as codes above 18
    * do.
    */
   public final int action;
   /**
    * Held by reference, so any other listener given the same ClickTimestamp reads and advances the
    * same lastClickTime, and a press on one counts against the others' debounce window.
    */
   public final ClickTimestamp clickTimestamp;
   /**
    * Its data, binding and presenter fields are read again on every click, so the values current
    * at the press are used, not those at construction.
    */
   public final EditorActivity activity;

   public EditorToolbarClickListener(ClickTimestamp clickTimestamp, EditorActivity activity, int action) {
      this.action = action;
      this.clickTimestamp = clickTimestamp;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Each branch reads lastClickTime before acting and writes it only after its work is done,
      // so a branch that throws leaves the old time in place.
      ClickTimestamp clickTimestamp = this.clickTimestamp;
      EditorActivity activity = this.activity;
      switch (action) {
         case 0: {
            // With the > 0 test, only a second click in the same millisecond, or a clock that has
            // moved backwards, is ignored; e.g. last 1000 and now 1000 is dropped, now 1001 runs.
            long now = System.currentTimeMillis();
            if (now - clickTimestamp.lastClickTime > 0L) {
               EditorData data = activity.data;
               if (data == null) {
                  // throwUninitializedPropertyAccessException always throws; the throw null after
                  // it is never reached and only ends the branch under Java's flow rules.
                  Intrinsics.throwUninitializedPropertyAccessException("data");
                  throw null;
               }
               // ^= true flips italic and yields the new value, so enabled is the state after the
               // press; e.g. false becomes true and the icon is drawn as on.
               boolean enabled = data.widget.italic ^= true;
               EditorBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               EditorActivity.setRectMenuIcon(binding.italicIv, enabled);
               EditorBinding binding1 = activity.binding;
               if (binding1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               // Only invalidate is used here, as for underline, strikethrough, hollow-out and
               // shadow; bold, the border buttons and cases 12 and 13 request a new layout
               // instead.
               binding1.widgetView.invalidate();
               ProgressDialogs.dismiss();
               clickTimestamp.lastClickTime = now;
            }
            return;
         }
         case 1: {
            long now = System.currentTimeMillis();
            if (now - clickTimestamp.lastClickTime > 0L) {
               EditorData data = activity.data;
               if (data == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
                  throw null;
               }
               // Same flip-and-redraw steps as italic, applied to the underline flag and its icon.
               boolean enabled = data.widget.underline ^= true;
               EditorBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               EditorActivity.setRectMenuIcon(binding.underlineIv, enabled);
               EditorBinding binding1 = activity.binding;
               if (binding1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding1.widgetView.invalidate();
               ProgressDialogs.dismiss();
               clickTimestamp.lastClickTime = now;
            }
            return;
         }
         case 2: {
            long now = System.currentTimeMillis();
            if (now - clickTimestamp.lastClickTime > 0L) {
               EditorData data = activity.data;
               if (data == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
                  throw null;
               }
               // Same pattern again, for strikethrough.
               boolean enabled = data.widget.strikethrough ^= true;
               EditorBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               EditorActivity.setRectMenuIcon(binding.strikethroughIv, enabled);
               EditorBinding binding1 = activity.binding;
               if (binding1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding1.widgetView.invalidate();
               ProgressDialogs.dismiss();
               clickTimestamp.lastClickTime = now;
            }
            return;
         }
         case 3: {
            long now = System.currentTimeMillis();
            // Opening a dialog needs more than 500 ms since the recorded click, so a quick double
            // tap shows one slider dialog, not two; e.g. last 1000 and now 1400 is dropped, now
            // 1501 opens it.
            if (now - clickTimestamp.lastClickTime > 500L) {
               String title = activity.getString(R.string.text_spacing);
               Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
               EditorData data = activity.data;
               if (data == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
                  throw null;
               }
               float value = data.widget.textSpacing;
               // The leading 1 (2 for line height, 3 for opacity) is the only argument besides the
               // title and the three floats that differs among the three slider dialogs; the
               // current textSpacing is passed as the third float.
               SliderParams params = new SliderParams(1, title, 0.0F, 1.0F, value, 32);
               Bundle bundle = new Bundle();
               // The params travel in the fragment arguments under the key "data"; arguments set
               // before show are kept if the fragment is recreated.
               bundle.putParcelable("data", params);
               SliderPanelDialog dialog = new SliderPanelDialog();
               dialog.setArguments(bundle);
               FragmentManager fragmentManager = activity.getSupportFragmentManager();
               Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
               dialog.show(fragmentManager);
               ProgressDialogs.dismiss();
               clickTimestamp.lastClickTime = now;
            }
            return;
         }
         case 4: {
            long now = System.currentTimeMillis();
            if (now - clickTimestamp.lastClickTime > 500L) {
               String title = activity.getString(R.string.line_height);
               Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
               EditorData data = activity.data;
               if (data == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
                  throw null;
               }
               float value = data.widget.lineHeight;
               // Line height is the only slider here given a negative first float, -10.
               SliderParams params = new SliderParams(2, title, -10.0F, 20.0F, value, 32);
               Bundle bundle = new Bundle();
               bundle.putParcelable("data", params);
               SliderPanelDialog dialog = new SliderPanelDialog();
               dialog.setArguments(bundle);
               FragmentManager fragmentManager = activity.getSupportFragmentManager();
               Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
               dialog.show(fragmentManager);
               ProgressDialogs.dismiss();
               clickTimestamp.lastClickTime = now;
            }
            return;
         }
         case 5: {
            long now = System.currentTimeMillis();
            if (now - clickTimestamp.lastClickTime > 500L) {
               String title = activity.getString(R.string.opacity);
               Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
               EditorData data = activity.data;
               if (data == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
                  throw null;
               }
               float value = data.widget.opacity;
               // Same setup as the two sliders above, with id 3 and the current opacity.
               SliderParams params = new SliderParams(3, title, 0.0F, 255.0F, value, 32);
               Bundle bundle = new Bundle();
               bundle.putParcelable("data", params);
               SliderPanelDialog dialog = new SliderPanelDialog();
               dialog.setArguments(bundle);
               FragmentManager fragmentManager = activity.getSupportFragmentManager();
               Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
               dialog.show(fragmentManager);
               ProgressDialogs.dismiss();
               clickTimestamp.lastClickTime = now;
            }
            return;
         }
         case 6: {
            long now = System.currentTimeMillis();
            if (now - clickTimestamp.lastClickTime > 0L) {
               EditorData data = activity.data;
               if (data == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
                  throw null;
               }
               // config is the live TextStyle, so assigning borderType changes the editor's state
               // directly.
               TextStyle config = data.widget;
               // Pressing the rounded-border button while it is on returns to 0; otherwise it selects
               // 2.
               config.borderType = config.borderType == 2 ? 0 : 2;
               // Worked through: 0 becomes 2, 2 becomes 0, and 1 also becomes 2, so this button
               // switches straight from the rectangle border; updateBorderIcons then refreshes the
               // icons from the new value.
               activity.updateBorderIcons();
               EditorBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               // A border can change the measured size, so layout is requested, not just a redraw.
               binding.widgetView.requestLayout();
               activity.refreshTitleAndLists();
               ProgressDialogs.dismiss();
               clickTimestamp.lastClickTime = now;
            }
            return;
         }
         case 7: {
            long now = System.currentTimeMillis();
            if (now - clickTimestamp.lastClickTime > 0L) {
               EditorData data = activity.data;
               if (data == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
                  throw null;
               }
               TextStyle config = data.widget;
               // Same toggle for the rectangle border (1): a second press restores 0.
               config.borderType = config.borderType != 1 ? 1 : 0;
               // For this button: 0 and 2 become 1, and 1 becomes 0.
               activity.updateBorderIcons();
               EditorBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding.widgetView.requestLayout();
               activity.refreshTitleAndLists();
               ProgressDialogs.dismiss();
               clickTimestamp.lastClickTime = now;
            }
            return;
         }
         case 8: {
            long now = System.currentTimeMillis();
            if (now - clickTimestamp.lastClickTime > 0L) {
               EditorData data = activity.data;
               if (data == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
                  throw null;
               }
               TextStyle config = data.widget;
               int mode;
               // Only 0 counts as off; any other stored value, e.g. 1 or 5, is replaced by 0, and
               // 0 becomes 1.
               if (config.gridLine == 0) {
                  mode = 1;
               } else {
                  mode = 0;
               }
               config.gridLine = mode;
               EditorBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               // The icon is shown as on only when the new mode is exactly 1.
               EditorActivity.setRectMenuIcon(binding.gridLinesIv, mode == 1);
               EditorBinding binding1 = activity.binding;
               if (binding1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding1.widgetView.invalidate();
               activity.refreshTitleAndLists();
               ProgressDialogs.dismiss();
               clickTimestamp.lastClickTime = now;
            }
            return;
         }
         case 9: {
            long now = System.currentTimeMillis();
            if (now - clickTimestamp.lastClickTime > 500L) {
               // The colour editor reads the style through presenter.data, not activity.data, so
               // this branch throws if presenter is unset even when data is set.
               SaveRequest presenter = activity.presenter;
               if (presenter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("presenter");
                  throw null;
               }
               TextStyle config = presenter.data.widget;
               ColorData colors = null;
               // Integer.MIN_VALUE as skinId selects the style's own custom background and
               // foreground colours; any other id is looked up with findSkin.
               if (config.skinId == Integer.MIN_VALUE) {
                  colors = new ColorData(config.customBgColor, config.customFgColor);
               } else {
                  // If findSkin returns null, colors stays null and the intent carries a null
                  // "data" extra; a found skin must have at least one entry in textAttr.colors.
                  Skin theme = config.findSkin();
                  if (theme != null) {
                     // Only the first text colour is passed, even for multi-colour text.
                     colors = new ColorData(theme.bgColor, theme.textAttr.colors[0]);
                  }
               }
               ActivityResultLauncher launcher = presenter.colorLauncher;
               BaseActivity context = presenter.activity;
               // Throws if presenter.activity is null, before any Intent is built.
               Intrinsics.checkNotNullParameter(context, "context");
               Intent intent = new Intent(context, ColorEditActivity.class);
               intent.putExtra("data", colors);
               // ActivityResultLauncher delivers the result to the callback colorLauncher was
               // registered with; nothing in this branch applies it.
               launcher.launch(intent);
               ProgressDialogs.dismiss();
               clickTimestamp.lastClickTime = now;
            }
            return;
         }
         case 10: {
            long now = System.currentTimeMillis();
            if (now - clickTimestamp.lastClickTime > 500L) {
               SaveRequest presenter = activity.presenter;
               if (presenter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("presenter");
                  throw null;
               }
               EditorData data = activity.data;
               if (data == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
                  throw null;
               }
               // The current text is sent, not the style, and under the upper-case key "DATA";
               // extra keys are case-sensitive, so "DATA" and "data" are different entries.
               String text = data.widget.text;
               Intrinsics.checkNotNullParameter(text, "text");
               BaseActivity context = presenter.activity;
               Intent intent = new Intent(context, EmojiActivity.class);
               intent.putExtra("DATA", text);
               presenter.emojiLauncher.launch(intent);
               ProgressDialogs.dismiss();
               clickTimestamp.lastClickTime = now;
            }
            return;
         }
         case 11: {
            long now = System.currentTimeMillis();
            if (now - clickTimestamp.lastClickTime > 500L) {
               // 16 dp on each side, converted to pixels with dpToPx for the device density.
               Integer margin = 16;
               Locale locale = Locale.getDefault();
               EditorData data = activity.data;
               if (data == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
                  throw null;
               }
               // Shows the current size with two decimals in the default locale; e.g. 18.0 becomes
               // "18.00", or "18,00" in a locale that uses a comma as decimal separator.
               String text = String.format(locale, "%.2f", data.widget.textSize);
               EditText input = new EditText(activity);
               // number with decimal point
               input.setInputType(8194);
               // The formatted size is set before setFilters, so it does not pass through
               // DecimalInputFilter; the filter applies only to later edits.
               input.setText(text);
               input.setFilters(new InputFilter[]{new DecimalInputFilter()});
               LinearLayout layout = new LinearLayout(activity);
               // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the LinearLayout around
               // the EditText is the parent that applies the margins set on these params.
               ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-1, -2);
               params.setMargins(AndroidUtils.dpToPx(margin), AndroidUtils.dpToPx(margin), AndroidUtils.dpToPx(margin), AndroidUtils.dpToPx(margin));
               input.setLayoutParams(params);
               layout.addView(input);
               AlertDialog.Builder builder = new AlertDialog.Builder(activity);
               builder.setTitle(R.string.text_size);
               builder.setView(layout);
               // Only OK hands the EditText to EditorDialogListener; Cancel has no listener and
               // just closes the dialog.
               builder.setPositiveButton(android.R.string.ok, new EditorDialogListener(input, 0, activity));
               builder.setNegativeButton(android.R.string.cancel, null);
               // show() displays the dialog and returns it; if its window or decor view is null,
               // the delayed action is skipped and the dialog still shows.
               Window window = builder.show().getWindow();
               if (window != null) {
                  View decorView = window.getDecorView();
                  if (decorView != null) {
                     // postDelayed runs DelayedAction on the UI thread after 200 ms.
                     decorView.postDelayed(new DelayedAction(7, input), 200L);
                  }
               }
               ProgressDialogs.dismiss();
               clickTimestamp.lastClickTime = now;
            }
            return;
         }
         case 12: {
            long now = System.currentTimeMillis();
            if (now - clickTimestamp.lastClickTime > 0L) {
               EditorData data = activity.data;
               if (data == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
                  throw null;
               }
               TextStyle config = data.widget;
               // The branch rests on bit 0x10. Worked through: flags 0x11 has it set, so
               // BitFlags.toggle gets 8; flags 0x01 has it clear, so it gets 16.
               int flags = config.textAlign;
               config.textAlign = (flags & 0x10) != 0 ? BitFlags.toggle(flags, 8) : BitFlags.toggle(flags, 16);
               // Alignment icons are refreshed from the new flags, and layout is requested as for
               // borders, while the buttons for bits 1, 2 and 4 only redraw.
               activity.updateAlignmentIcons();
               EditorBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding.widgetView.requestLayout();
               ProgressDialogs.dismiss();
               clickTimestamp.lastClickTime = now;
            }
            return;
         }
         case 13: {
            long now = System.currentTimeMillis();
            if (now - clickTimestamp.lastClickTime > 0L) {
               EditorData data = activity.data;
               if (data == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
                  throw null;
               }
               TextStyle config = data.widget;
               int flags = config.textAlign;
               // Runs the same step as case 12, so this button has the same effect on textAlign.
               config.textAlign = (flags & 0x10) != 0 ? BitFlags.toggle(flags, 8) : BitFlags.toggle(flags, 16);
               activity.updateAlignmentIcons();
               EditorBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding.widgetView.requestLayout();
               ProgressDialogs.dismiss();
               clickTimestamp.lastClickTime = now;
            }
            return;
         }
         case 14: {
            long now = System.currentTimeMillis();
            if (now - clickTimestamp.lastClickTime > 0L) {
               EditorData data = activity.data;
               if (data == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
                  throw null;
               }
               TextStyle config = data.widget;
               // Chooses bit 1 and clears 2 and 4, which the next two buttons choose.
               config.textAlign = BitFlags.toggle(config.textAlign, 1);
               activity.updateAlignmentIcons();
               EditorBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding.widgetView.invalidate();
               ProgressDialogs.dismiss();
               clickTimestamp.lastClickTime = now;
            }
            return;
         }
         case 15: {
            long now = System.currentTimeMillis();
            if (now - clickTimestamp.lastClickTime > 0L) {
               EditorData data = activity.data;
               if (data == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
                  throw null;
               }
               TextStyle config = data.widget;
               // Same steps as the previous button with bit 2; the next button uses 4.
               config.textAlign = BitFlags.toggle(config.textAlign, 2);
               activity.updateAlignmentIcons();
               EditorBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding.widgetView.invalidate();
               ProgressDialogs.dismiss();
               clickTimestamp.lastClickTime = now;
            }
            return;
         }
         case 16: {
            long now = System.currentTimeMillis();
            if (now - clickTimestamp.lastClickTime > 0L) {
               EditorData data = activity.data;
               if (data == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
                  throw null;
               }
               TextStyle config = data.widget;
               config.textAlign = BitFlags.toggle(config.textAlign, 4);
               activity.updateAlignmentIcons();
               EditorBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding.widgetView.invalidate();
               ProgressDialogs.dismiss();
               clickTimestamp.lastClickTime = now;
            }
            return;
         }
         case 17: {
            long now = System.currentTimeMillis();
            if (now - clickTimestamp.lastClickTime > 0L) {
               EditorData data = activity.data;
               if (data == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
                  throw null;
               }
               // hollowOut is flipped the same way as italic, with its own icon, and only a redraw
               // is requested.
               boolean enabled = data.widget.hollowOut ^= true;
               EditorBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               EditorActivity.setRectMenuIcon(binding.hollowOutIv, enabled);
               EditorBinding binding1 = activity.binding;
               if (binding1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding1.widgetView.invalidate();
               ProgressDialogs.dismiss();
               clickTimestamp.lastClickTime = now;
            }
            return;
         }
         case 18: {
            long now = System.currentTimeMillis();
            if (now - clickTimestamp.lastClickTime > 0L) {
               EditorData data = activity.data;
               if (data == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
                  throw null;
               }
               // Shadow follows the same flip, icon and redraw steps.
               boolean enabled = data.widget.shadow ^= true;
               EditorBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               EditorActivity.setRectMenuIcon(binding.shadowIv, enabled);
               EditorBinding binding1 = activity.binding;
               if (binding1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding1.widgetView.invalidate();
               ProgressDialogs.dismiss();
               clickTimestamp.lastClickTime = now;
            }
            return;
         }
         default: {
            long now = System.currentTimeMillis();
            if (now - clickTimestamp.lastClickTime > 0L) {
               EditorData data = activity.data;
               if (data == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
                  throw null;
               }
               // Bold uses the same flip as italic, and its icon follows the new value.
               boolean enabled = data.widget.bold ^= true;
               EditorBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               EditorActivity.setRectMenuIcon(binding.boldIv, enabled);
               EditorBinding binding1 = activity.binding;
               if (binding1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               // Bold text changes the measured size, so layout is requested.
               binding1.widgetView.requestLayout();
               ProgressDialogs.dismiss();
               // As in every branch, the time is recorded only after the preview has been updated.
               clickTimestamp.lastClickTime = now;
            }
            return;
         }
      }
   }
}
