/*
 * Screen for editing a ColorData holding background and text colours, shown on a preview text
 * view. onCreate takes the data from saved state, else from the launching intent's data extra,
 * else a default. It then binds the layout by hand and wires two buttons to debounced dialogs. The
 * save menu item puts the current colorData into the result intent with RESULT_OK and finishes,
 * and onSaveInstanceState stores the same object under the same key.
 */
package com.welsavex.textwidget.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.welsavex.arttextwidget.R;
import com.welsavex.base.BaseToolbarActivity;
import com.welsavex.base.ClickTimestamp;
import com.welsavex.base.ColorData;
import com.welsavex.base.CommonHelpers;
import com.welsavex.base.DebouncedDialogClickListener;
import com.welsavex.base.FileUris;
import com.welsavex.base.ColorEditBinding;
import com.welsavex.base.RoundRectOutlineProvider;
import com.welsavex.base.ShadowDrawer;
import com.welsavex.base.WidgetHelper;

public final class ColorEditActivity extends BaseToolbarActivity {
    public ColorData colorData;
    public ColorEditBinding binding;

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.color_edit, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.action_save) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            // -1 is Activity.RESULT_OK; the edited ColorData travels under the data extra.
            Intent intent = new Intent().putExtra("data", this.colorData);
            this.setResult(-1, intent);
            this.finish();
            return true;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key onCreate checks first, so a recreated activity keeps the edits made
        // so far.
        outState.putParcelable("data", this.colorData);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = this.getIntent();
        ColorData data = null;
        // A saved bundle takes priority and the intent is then not read; if that bundle has no
        // data entry, the fallback below is used.
        if (bundle != null) {
            data = (ColorData) FileUris.getParcelable(bundle, "data", ColorData.class);
        } else if (intent != null) {
            Object extra;
            // On SDK 34 and up the typed lookup is used; older releases use the untyped call plus
            // an isInstance check, so an extra of another type becomes null instead of failing on
            // the cast.
            if (Build.VERSION.SDK_INT >= 34) {
                extra = intent.getParcelableExtra("data", ColorData.class);
            } else {
                extra = intent.getParcelableExtra("data");
                if (!ColorData.class.isInstance(extra)) {
                    extra = null;
                }
            }
            data = (ColorData) extra;
        }

        if (data != null) {
            this.colorData = data;
        } else {
            // Fallback when neither saved state nor the intent supplies a ColorData.
            this.colorData = new ColorData(-1, -16777216);
        }

        // Inflated without a parent so the root can be checked and wrapped in the binding before
        // setContentView.
        View view = this.getLayoutInflater().inflate(R.layout.activity_color_edit, null, false);
        // missingId always holds the id looked up last, so the final exception names the first
        // missing view; for example, with no fg_color_btn the chain stops with missingId set to
        // R.id.fg_color_btn.
        int missingId = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) CommonHelpers.findChildViewById(view, R.id.app_bar_layout);
        if (appBarLayout != null) {
            missingId = R.id.bg_color_btn;
            MaterialButton bgColorBtn = (MaterialButton) CommonHelpers.findChildViewById(view, R.id.bg_color_btn);
            if (bgColorBtn != null) {
                missingId = R.id.box_layout;
                FrameLayout boxLayout = (FrameLayout) CommonHelpers.findChildViewById(view, R.id.box_layout);
                if (boxLayout != null) {
                    missingId = R.id.button_container;
                    // The button container is only checked for presence and is not kept in the
                    // binding.
                    if (CommonHelpers.findChildViewById(view, R.id.button_container) != null) {
                        missingId = R.id.fg_color_btn;
                        MaterialButton fgColorBtn = (MaterialButton) CommonHelpers.findChildViewById(view, R.id.fg_color_btn);
                        if (fgColorBtn != null) {
                            missingId = R.id.text_view;
                            MaterialTextView textView = (MaterialTextView) CommonHelpers.findChildViewById(view, R.id.text_view);
                            if (textView != null) {
                                missingId = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) CommonHelpers.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    // The layout's root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    ColorEditBinding binding = new ColorEditBinding();
                                    binding.root = root;
                                    binding.appBarLayout = appBarLayout;
                                    binding.bgColorBtn = bgColorBtn;
                                    binding.boxLayout = boxLayout;
                                    binding.fgColorBtn = fgColorBtn;
                                    binding.textView = textView;
                                    binding.toolbar = toolbar;
                                    this.binding = binding;
                                    this.setContentView(root);
                                    this.setupToolbar((MaterialToolbar) binding.toolbar);

                                    FrameLayout bxLayt = (FrameLayout) binding.boxLayout;

                                    float radius = WidgetHelper.cornerRadius(this);

                                    // Round corner
                                    bxLayt.setOutlineProvider(new RoundRectOutlineProvider(radius));

                                    // Clipping to the rounded outline makes the box's children
                                    // follow the rounded corners, not only its background.
                                    bxLayt.setClipToOutline(true);

                                    bxLayt.setBackground(new ShadowDrawer(12));

                                    ((MaterialTextView) binding.textView)
                                            .setBackgroundColor(colorData.backgroundColor);
                                    ((MaterialTextView) binding.textView)
                                            .setTextColor(colorData.textColor);

                                    // The two colour buttons differ only in the last
                                    // DebouncedDialogClickListener argument: 0 here, 1 for the
                                    // background button.
                                    MaterialButton btFgClr = (MaterialButton) binding.fgColorBtn;
                                    btFgClr.setOnClickListener(
                                            new DebouncedDialogClickListener(new ClickTimestamp(), this, 0));

                                    MaterialButton btBgClr = (MaterialButton) binding.bgColorBtn;
                                    btBgClr.setOnClickListener(
                                            new DebouncedDialogClickListener(new ClickTimestamp(), this, 1));

                                    this.applyInsets(
                                            (AppBarLayout) binding.appBarLayout,
                                            (ConstraintLayout) binding.root,
                                            null);
                                    // Returning here means the exception below runs only when a
                                    // lookup in the chain returned null.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
