/*
 * Hosts the editor for one styled text item. It restores or builds an EditorData, inflates the
 * layout and checks that each required view exists, wires the tool buttons, slider and lists to
 * handlers, and mirrors the current TextStyle into the preview and the toggle icons. EditorData is
 * the shared state: onCreate creates it, bindWidgetData and selectSkin write selection flags into
 * its lists, onNewIntent swaps its widget, and onSaveInstanceState stores it under the same "DATA"
 * key that onCreate reads. The delete, save and save-as-image menu actions run their work through
 * RxJava and deliver results on the main thread, inside a dispose scope tied to the activity.
 * onStart registers the PayListener that onCreate creates, so onCreate must complete first.
 */
package com.welsavex.textwidget.activity;

import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Size;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.slider.Slider;
import com.welsavex.arttextwidget.R;
import com.welsavex.base.Animations;
import com.welsavex.base.AndroidUtils;
import com.welsavex.base.AppHolder;
import com.welsavex.base.AppPreferences;
import com.welsavex.base.ActivityRunnable;
import com.welsavex.base.BaseActivity;
import com.welsavex.base.BasePresenter;
import com.welsavex.base.Billing;
import com.welsavex.base.ClickTimestamp;
import com.welsavex.base.CommonHelpers;
import com.welsavex.base.Screens;
import com.welsavex.base.DatabaseProvider;
import com.welsavex.base.Decor;
import com.welsavex.base.DeleteCallback;
import com.welsavex.base.DeviceInfo;
import com.welsavex.base.DisposeScope;
import com.welsavex.base.EditorBinding;
import com.welsavex.base.EditorCallbacks;
import com.welsavex.base.EditorData;
import com.welsavex.base.EditorToolbarClickListener;
import com.welsavex.base.EditorView;
import com.welsavex.base.EventConsumer;
import com.welsavex.base.EventHub;
import com.welsavex.base.EventStream;
import com.welsavex.base.FileUris;
import com.welsavex.base.Font;
import com.welsavex.base.Fonts;
import com.welsavex.base.ImageSavedConsumer;
import com.welsavex.base.MainBinding;
import com.welsavex.base.MediaScanner;
import com.welsavex.base.OpenSettingsListener;
import com.welsavex.base.PayListener;
import com.welsavex.base.PremiumDialog;
import com.welsavex.base.ProgressDialogs;
import com.welsavex.base.ProgressDialogsCompanion;
import com.welsavex.base.RenderImageTask;
import com.welsavex.base.RowBinder;
import com.welsavex.base.SaveCallback;
import com.welsavex.base.SaveChoiceListener;
import com.welsavex.base.SaveRequest;
import com.welsavex.base.ScopedCompletableObserver;
import com.welsavex.base.ScopedObserver;
import com.welsavex.base.ScopedSingleObserver;
import com.welsavex.base.Skin;
import com.welsavex.base.SkinItemBinder;
import com.welsavex.base.SliderChangeListener;
import com.welsavex.base.SpacingDecoration;
import com.welsavex.base.TaskHolder;
import com.welsavex.base.TextStyle;
import com.welsavex.base.Toasts;
import com.welsavex.base.WidgetDao;
import com.welsavex.base.WidgetDaoAction;
import com.welsavex.base.WidgetHelper;
import com.welsavex.base.util.CenterLayoutManager;
import com.welsavex.textwidget.view.SelfNestedScrollView;
import com.welsavex.textwidget.view.WidgetView;

import com.drakeet.multitype.MultiTypeAdapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

/**
 * Each late-bound field below is read through a null guard that throws Kotlin's
 * UninitializedPropertyAccessException naming the field. A method that touches binding, data,
 * presenter or an adapter before onCreate has assigned it therefore fails with that field's name
 * rather than with a bare NullPointerException.
 */
public final class EditorActivity extends BaseActivity implements EditorView {
    public static final int NO_FLAGS = 0;
    /**
     * Editor state shared by every method here. It is assigned once in onCreate and written to the
     * saved-state bundle in onSaveInstanceState; onNewIntent replaces only its widget and from
     * fields.
     */
    public EditorData data;
    /**
     * Holds each view found in onCreate. It stays null if a required view is missing, because
     * onCreate throws before assigning it.
     */
    public EditorBinding binding;
    /**
     * The three adapters wrap the lists inside data directly. Flipping an item's isChecked flag
     * therefore changes what that row shows the next time it is bound, as long as the matching
     * adapter is notified.
     */
    public MultiTypeAdapter skinAdapter;
    public MultiTypeAdapter fontAdapter;
    public MultiTypeAdapter decorAdapter;
    /**
     * Built in onCreate around this activity and the same EditorData object. Its activity's
     * dispose scope bounds the event-bus subscription and the delete and image tasks started here.
     */
    public SaveRequest presenter;
    /**
     * Created at the end of onCreate. onStart adds it to the billing manager's listener list and
     * onStop removes it.
     */
    public PayListener onPayListener;

    /**
     * Paints a round tool icon as on or off. Checked uses the checked circle background with an
     * opaque white tint (-1 as an ARGB int). Unchecked uses the normal circle with opaque black
     * (-16777216, that is 0xFF000000).
     */
    public static void setCircleMenuIcon(ImageView imageView, boolean checked) {
        if (checked) {
            imageView.setBackgroundResource(R.drawable.bg_menu_circle_checked);
            ImageViewCompat.setImageTintList(imageView, android.content.res.ColorStateList.valueOf(-1));
        } else {
            imageView.setBackgroundResource(R.drawable.bg_menu_circle_normal);
            ImageViewCompat.setImageTintList(imageView, android.content.res.ColorStateList.valueOf(-16777216));
        }
    }

    /**
     * Gives the same on/off styling as setCircleMenuIcon but with the rectangular backgrounds.
     * bindWidgetData uses it for the boolean style toggles, while alignment and border use the
     * round variant.
     */
    public static void setRectMenuIcon(ImageView imageView, boolean checked) {
        if (checked) {
            imageView.setBackgroundResource(R.drawable.bg_menu_rect_checked);
            ImageViewCompat.setImageTintList(imageView, android.content.res.ColorStateList.valueOf(-1));
        } else {
            imageView.setBackgroundResource(R.drawable.bg_menu_rect_normal);
            ImageViewCompat.setImageTintList(imageView, android.content.res.ColorStateList.valueOf(-16777216));
        }
    }

    /**
     * Lights the five alignment icons from the bit flags in textAlign. Each icon tests only its
     * own bit, so a vertical and a horizontal choice can be lit together. For example, textAlign
     * 10 is 8 | 2, which lights top and center and leaves middle, left and right off. A value of 0
     * lights none, and bits above 16 are ignored.
     */
    public final void updateAlignmentIcons() {
        EditorBinding editorBinding = binding;
        if (editorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditorData editorData = data;
        if (editorData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        // Reads the widget at call time. Callers that change textAlign must call this again for
        // the icons to follow.
        TextStyle widget = editorData.widget;
        setCircleMenuIcon(editorBinding.alignTopIv, (widget.textAlign & 8) != 0);
        setCircleMenuIcon(editorBinding.alignMiddleIv, (widget.textAlign & 16) != 0);
        setCircleMenuIcon(editorBinding.alignLeftIv, (widget.textAlign & 1) != 0);
        setCircleMenuIcon(editorBinding.alignCenterIv, (widget.textAlign & 2) != 0);
        setCircleMenuIcon(editorBinding.alignRightIv, (widget.textAlign & 4) != 0);
    }

    /**
     * Mirrors borderType into the two border icons. It reads only the current widget, so any
     * change to borderType must be followed by another call.
     */
    public final void updateBorderIcons() {
        EditorBinding editorBinding = binding;
        if (editorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditorData editorData = data;
        if (editorData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        TextStyle widget = editorData.widget;
        // borderType 1 lights the rect icon and 2 the rounded one. Any other value, for example
        // no border, leaves both unlit.
        setCircleMenuIcon(editorBinding.rectBorderIv, widget.borderType == 1);
        setCircleMenuIcon(editorBinding.roundedRectIv, widget.borderType == 2);
    }

    /**
     * Recomputes the lock-dependent toolbar text and redraws the font and decor lists. When
     * isLocked() is true, the title becomes a fixed symbol and the subtitle becomes the
     * trial_reminder string. Otherwise both are set to empty, so a reminder shown earlier is
     * cleared on the next call.
     */
    public final void refreshTitleAndLists() {
        EditorBinding editorBinding = binding;
        if (editorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Toolbar toolbar = editorBinding.toolbar;
        EditorData editorData = data;
        if (editorData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        String subtitle = "";
        toolbar.setTitle(editorData.isLocked() ? "\ud83d\udd12" : "");
        if (editorData.isLocked()) {
            subtitle = AppHolder.getApplication().getString(R.string.trial_reminder);
        }
        // subtitle starts as an empty string and is only replaced by getString, so this check can
        // fail only if getString itself returns null.
        Intrinsics.checkNotNull(subtitle);
        toolbar.setSubtitle(subtitle);
        // The skin list is not notified here, only fonts and decors. Each of those is skipped
        // while its RecyclerView has no adapter attached yet.
        RecyclerView.Adapter fontListAdapter = editorBinding.fontRv.getAdapter();
        if (fontListAdapter != null) {
            fontListAdapter.notifyDataSetChanged();
        }
        RecyclerView.Adapter decorListAdapter = editorBinding.decorRv.getAdapter();
        if (decorListAdapter != null) {
            decorListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Pushes data.widget into every editor view. widgetReplaced is true when onNewIntent has
     * brought in a whole new TextStyle. In that case all selection flags are cleared and all three
     * adapters fully rebound before the new selections are marked. With false, as onCreate passes,
     * no adapter notification is sent, so the flags set below reach the rows only when those rows
     * are next bound.
     */
    public final void bindWidgetData(boolean widgetReplaced) {
        EditorData editorData = data;
        if (editorData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // Records a snapshot of the widget as it arrives, before any view is touched. Every call,
        // including the one from onNewIntent, replaces the previous snapshot.
        editorData.snapshot = SaveRequest.snapshotOf(editorData.widget);
        EditorBinding editorBinding = binding;
        if (editorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WidgetView widgetView = editorBinding.widgetView;
        // The preview field now refers to the same TextStyle object that data holds. Later edits
        // to data.widget therefore appear after an invalidate without rebinding.
        widgetView.widget = editorData.widget;
        widgetView.invalidate();
        Slider slider = editorBinding.textSizeSlider;
        float f = editorData.widget.textSize;
        // Clamps textSize into the slider's range before setValue. With a range of 10 to 100, a
        // size of 150 becomes 100 and a size of 4 becomes 10. A range whose maximum is below its
        // minimum throws IllegalArgumentException instead of clamping.
        float valueFrom = slider.getValueFrom();
        float valueTo = editorBinding.textSizeSlider.getValueTo();
        if (valueTo < valueFrom) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + valueTo
                    + " is less than minimum " + valueFrom + ".");
        }
        if (f < valueFrom) {
            f = valueFrom;
        } else if (f > valueTo) {
            f = valueTo;
        }
        slider.setValue(f);
        if (widgetReplaced) {
            // Clears every selection flag first, so an item that matched the old widget but not
            // the new one doesn't stay checked.
            ArrayList skins = editorData.skins;
            for (int i = 0; i < skins.size(); i++) {
                ((Skin) skins.get(i)).isChecked = false;
            }
            ArrayList fonts = editorData.fonts;
            for (int i = 0; i < fonts.size(); i++) {
                ((Font) fonts.get(i)).isChecked = false;
            }
            ArrayList decors = editorData.decors;
            for (int i = 0; i < decors.size(); i++) {
                ((Decor) decors.get(i)).isChecked = false;
            }
            // Full rebinds are used here because any row's flag may have changed, not just the old
            // and new selection.
            RecyclerView.Adapter adapter1 = skinAdapter;
            if (adapter1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("skinAdapter");
                throw null;
            }
            adapter1.notifyDataSetChanged();
            RecyclerView.Adapter adapter2 = fontAdapter;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fontAdapter");
                throw null;
            }
            adapter2.notifyDataSetChanged();
            RecyclerView.Adapter adapter3 = decorAdapter;
            if (adapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("decorAdapter");
                throw null;
            }
            adapter3.notifyDataSetChanged();
        }
        // Checks each skin whose id matches the widget's skinId and unchecks the rest. The list
        // jumps without animation to a match. If nothing matches, no item is checked and the list
        // keeps its position. If several match, each is checked and the last jump wins. The font
        // and decor passes below follow the same rule.
        ArrayList skins = editorData.skins;
        for (int i = 0; i < skins.size(); i++) {
            Skin skin = (Skin) skins.get(i);
            skin.isChecked = skin.id == editorData.widget.skinId;
            if (skin.isChecked) {
                editorBinding.skinRv.scrollToPosition(i);
            }
        }
        ArrayList fonts = editorData.fonts;
        for (int i = 0; i < fonts.size(); i++) {
            Font font = (Font) fonts.get(i);
            font.isChecked = font.id == editorData.widget.fontId;
            if (font.isChecked) {
                editorBinding.fontRv.scrollToPosition(i);
            }
        }
        ArrayList decors = editorData.decors;
        for (int i = 0; i < decors.size(); i++) {
            Decor decor = (Decor) decors.get(i);
            // Decor items are matched through their style's id against decorId, not through an id
            // field on Decor itself.
            decor.isChecked = decor.style.getId() == editorData.widget.decorId;
            if (decor.isChecked) {
                editorBinding.decorRv.scrollToPosition(i);
            }
        }
        updateAlignmentIcons();
        updateBorderIcons();
        // The remaining toggles. gridLine counts as on only when it equals exactly 1. The opacity
        // icon lights for any opacity below 255, so a fully opaque widget shows it off.
        TextStyle widget = editorData.widget;
        setRectMenuIcon(editorBinding.hollowOutIv, widget.hollowOut);
        setRectMenuIcon(editorBinding.shadowIv, widget.shadow);
        setRectMenuIcon(editorBinding.boldIv, widget.bold);
        setRectMenuIcon(editorBinding.italicIv, widget.italic);
        setRectMenuIcon(editorBinding.underlineIv, widget.underline);
        setRectMenuIcon(editorBinding.strikethroughIv, widget.strikethrough);
        setRectMenuIcon(editorBinding.gridLinesIv, widget.gridLine == 1);
        setRectMenuIcon(editorBinding.opacityIv, widget.opacity < 255);
        // Posted to the toolbar's message queue, so the runnable runs on a later pass of the main
        // looper after this method has returned, not inside the current bind.
        editorBinding.toolbar.post(new ActivityRunnable(6, this));
    }

    /**
     * Applies a tapped skin. Tapping the skin that is already checked does nothing. Otherwise
     * skinId is set first. One pass over data.skins then unchecks every item except the one equal
     * to skin, remembering the previously checked index and the new one so that only those two
     * rows are rebound. If skin is not in the list, newIndex stays -1: the old row is cleared and
     * nothing is checked or scrolled to, yet skinId still changes.
     */
    public final void selectSkin(Skin skin) {
        if (skin.isChecked) {
            return;
        }
        EditorData editorData = data;
        if (editorData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        editorData.widget.skinId = skin.id;
        ArrayList skins = editorData.skins;
        int previousIndex = -1;
        int newIndex = -1;
        for (int i = 0; i < skins.size(); i++) {
            Skin other = (Skin) skins.get(i);
            // previousIndex is recorded before the flag is overwritten in the same iteration.
            // Otherwise the old selection could not be found once its flag is cleared.
            if (other.isChecked) {
                previousIndex = i;
            }
            if (other.equals(skin)) {
                other.isChecked = true;
                newIndex = i;
            } else {
                other.isChecked = false;
            }
        }
        // -1 means no row was checked before this tap, so there is no old row to redraw.
        if (previousIndex != -1) {
            RecyclerView.Adapter adapter = skinAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("skinAdapter");
                throw null;
            }
            adapter.notifyItemChanged(previousIndex);
        }
        if (newIndex != -1) {
            RecyclerView.Adapter adapter = skinAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("skinAdapter");
                throw null;
            }
            adapter.notifyItemChanged(newIndex);
            EditorBinding editorBinding = binding;
            if (editorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Unlike bindWidgetData's instant jumps, a user's tap scrolls smoothly to the chosen
            // skin.
            editorBinding.skinRv.smoothScrollToPosition(newIndex);
        }
        EditorBinding editorBinding = binding;
        if (editorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The preview picks up the new skinId on its next draw. refreshTitleAndLists then updates
        // the lock text and the font and decor rows.
        View widgetView = editorBinding.widgetView;
        widgetView.invalidate();
        refreshTitleAndLists();
    }

    /**
     * Builds or restores the editor state, inflates the layout and checks its required views. It
     * then wires the handlers and lists, binds the widget and subscribes to app events. Saved
     * state takes priority: the intent's "widget" extra is read only when the bundle holds no
     * "DATA" entry, so a recreated activity keeps its edits instead of reloading the launch
     * widget.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        EditorData editorData = (EditorData) (bundle != null
                ? FileUris.getParcelable(bundle, "DATA", EditorData.class) : null);
        if (editorData == null) {
            Object widgetExtra;
            if (intent != null) {
                // From API 34 the typed getParcelableExtra is used. Earlier releases read the
                // untyped extra and drop anything that is not a TextStyle, so a wrong type is
                // handled like a missing extra.
                if (Build.VERSION.SDK_INT >= 34) {
                    widgetExtra = intent.getParcelableExtra("widget", TextStyle.class);
                } else {
                    widgetExtra = intent.getParcelableExtra("widget");
                    if (!TextStyle.class.isInstance(widgetExtra)) {
                        widgetExtra = null;
                    }
                }
            } else {
                widgetExtra = null;
            }
            TextStyle imageSettings = (TextStyle) widgetExtra;
            // Without a usable extra, a blank TextStyle starts the editor, with empty text and the
            // id of the first entry in Skin.SKINS.
            if (imageSettings == null) {
                imageSettings = new TextStyle("", Skin.SKINS.get(0).id, 0, 0L);
            }
            // Copies the built-in skin list so that inserting at index 0 below never changes
            // Skin.SKINS itself. The Skin objects inside are the same ones, not copies.
            ArrayList skins = new ArrayList<>(Skin.SKINS);
            // A skinId of Integer.MIN_VALUE takes its skin from the widget itself via findSkin and
            // puts it first. Any other id instead puts the last skin stored in preferences first,
            // if one is stored. Either way the inserted skin sits before all built-in ones, which
            // shifts their indices by one.
            if (imageSettings.skinId == Integer.MIN_VALUE) {
                skins.add(0, imageSettings.findSkin());
            } else {
                Object preferencesCompanion = AppPreferences.COMPANION;
                Skin savedSkin = MediaScanner.preferences().lastSkin();
                if (savedSkin != null) {
                    skins.add(0, savedSkin);
                }
            }
            // from defaults to 0 when the extra is absent or there is no intent at all.
            int from = intent != null ? intent.getIntExtra("from", 0) : 0;
            Font[] fontList = Fonts.FONT_LIST;
            Intrinsics.checkNotNullExpressionValue(fontList, "FONT_LIST");
            List fontCollection = Arrays.asList(fontList);
            ArrayList fonts = new ArrayList<>(fontCollection);
            // New lists over the same Font and Decor objects found in FONT_LIST and DECORS. Only
            // the list containers are fresh.
            ArrayList decors = new ArrayList<>(Arrays.asList(Decor.DECORS));
            editorData = new EditorData(fonts, skins, decors, imageSettings, null, false, from);
        }
        data = editorData;
        // The presenter is built on the very EditorData object that the activity holds, so both
        // see the same widget and flags.
        presenter = new SaveRequest(this, editorData);
        // Spacing values in dp, converted to pixels by AndroidUtils.dpToPx when the list
        // decorations are built further down.
        Integer dp12 = 12;
        Integer dp16 = 16;
        Integer dp8 = 8;
        // Inflated without a parent and not attached yet; setContentView attaches it after every
        // check has passed.
        View inflate = getLayoutInflater().inflate(R.layout.editor_activity, null, false);
        // action_layout is looked up but neither checked for null nor kept in the binding.
        ScrollView actionLayout = (ScrollView) CommonHelpers.findChildViewById(inflate, R.id.action_layout);
        // missingId is set before each lookup. When a lookup returns null, the nesting exits with
        // missingId naming that view, and the throw after the nest reports its resource name. A
        // layout lacking bold_iv, for example, fails with a message naming bold_iv once all the
        // views looked up before it were found.
        int missingId = R.id.align_center_iv;
        AppCompatImageView alignCenterIv = (AppCompatImageView) CommonHelpers.findChildViewById(inflate, R.id.align_center_iv);
        if (alignCenterIv != null) {
            missingId = R.id.align_left_iv;
            AppCompatImageView alignLeftIv = (AppCompatImageView) CommonHelpers.findChildViewById(inflate, R.id.align_left_iv);
            if (alignLeftIv != null) {
                missingId = R.id.align_middle_iv;
                AppCompatImageView alignMiddleIv = (AppCompatImageView) CommonHelpers.findChildViewById(inflate, R.id.align_middle_iv);
                if (alignMiddleIv != null) {
                    missingId = R.id.align_right_iv;
                    AppCompatImageView alignRightIv = (AppCompatImageView) CommonHelpers.findChildViewById(inflate, R.id.align_right_iv);
                    if (alignRightIv != null) {
                        missingId = R.id.align_top_iv;
                        AppCompatImageView alignTopIv = (AppCompatImageView) CommonHelpers.findChildViewById(inflate, R.id.align_top_iv);
                        if (alignTopIv != null) {
                            missingId = R.id.app_bar_layout;
                            AppBarLayout appBarLayout = (AppBarLayout) CommonHelpers.findChildViewById(inflate, R.id.app_bar_layout);
                            if (appBarLayout != null) {
                                missingId = R.id.bold_iv;
                                AppCompatImageView boldIv = (AppCompatImageView) CommonHelpers.findChildViewById(inflate, R.id.bold_iv);
                                if (boldIv != null) {
                                    missingId = R.id.card_view;
                                    CardView cardView = (CardView) CommonHelpers.findChildViewById(inflate, R.id.card_view);
                                    if (cardView != null) {
                                        missingId = R.id.color_picker_view;
                                        AppCompatImageView colorPickerView = (AppCompatImageView) CommonHelpers.findChildViewById(inflate,
                                                R.id.color_picker_view);
                                        if (colorPickerView != null) {
                                            // The inflated root is cast to ConstraintLayout. It
                                            // becomes both the binding's root and the content
                                            // view, so a different root type throws
                                            // ClassCastException here.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                            missingId = R.id.decor_rv;
                                            RecyclerView decorRv = (RecyclerView) CommonHelpers.findChildViewById(inflate, R.id.decor_rv);
                                            if (decorRv != null) {
                                                missingId = R.id.font_rv;
                                                RecyclerView fontRv = (RecyclerView) CommonHelpers.findChildViewById(inflate, R.id.font_rv);
                                                if (fontRv != null) {
                                                    missingId = R.id.grid_lines_iv;
                                                    AppCompatImageView gridLinesIv = (AppCompatImageView) CommonHelpers.findChildViewById(inflate,
                                                            R.id.grid_lines_iv);
                                                    if (gridLinesIv != null) {
                                                        missingId = R.id.hollow_out_iv;
                                                        AppCompatImageView hollowOutIv = (AppCompatImageView) CommonHelpers.findChildViewById(inflate,
                                                                R.id.hollow_out_iv);
                                                        if (hollowOutIv != null) {
                                                            missingId = R.id.italic_iv;
                                                            AppCompatImageView italicIv = (AppCompatImageView) CommonHelpers.findChildViewById(inflate,
                                                                    R.id.italic_iv);
                                                            if (italicIv != null) {
                                                                missingId = R.id.line_height_iv;
                                                                AppCompatImageView lineHeightIv = (AppCompatImageView) CommonHelpers.findChildViewById(inflate,
                                                                        R.id.line_height_iv);
                                                                if (lineHeightIv != null) {
                                                                    missingId = R.id.menu_scroll_view;
                                                                    // menu_scroll_view only has to exist; it is not
                                                                    // stored in the binding.
                                                                    if ((HorizontalScrollView) CommonHelpers.findChildViewById(inflate,
                                                                            R.id.menu_scroll_view) != null) {
                                                                        missingId = R.id.opacity_iv;
                                                                        AppCompatImageView opacityIv = (AppCompatImageView) CommonHelpers.findChildViewById(inflate,
                                                                                R.id.opacity_iv);
                                                                        if (opacityIv != null) {
                                                                            missingId = R.id.rect_border_iv;
                                                                            AppCompatImageView rectBorderIv = (AppCompatImageView) CommonHelpers.findChildViewById(inflate,
                                                                                    R.id.rect_border_iv);
                                                                            if (rectBorderIv != null) {
                                                                                missingId = R.id.rounded_rect_iv;
                                                                                AppCompatImageView roundedRectIv = (AppCompatImageView) CommonHelpers.findChildViewById(inflate,
                                                                                        R.id.rounded_rect_iv);
                                                                                if (roundedRectIv != null) {
                                                                                    missingId = R.id.scroll_view;
                                                                                    SelfNestedScrollView scrollView = (SelfNestedScrollView) CommonHelpers.findChildViewById(inflate,
                                                                                            R.id.scroll_view);
                                                                                    if (scrollView != null) {
                                                                                        missingId = R.id.shadow_iv;
                                                                                        AppCompatImageView shadowIv = (AppCompatImageView) CommonHelpers.findChildViewById(inflate,
                                                                                                R.id.shadow_iv);
                                                                                        if (shadowIv != null) {
                                                                                            missingId = R.id.skin_rv;
                                                                                            RecyclerView skinRv = (RecyclerView) CommonHelpers.findChildViewById(inflate,
                                                                                                    R.id.skin_rv);
                                                                                            if (skinRv != null) {
                                                                                            missingId = R.id.strikethrough_iv;
                                                                                            AppCompatImageView strikethroughIv = (AppCompatImageView) CommonHelpers.findChildViewById(inflate,
                                                                                                    R.id.strikethrough_iv);
                                                                                            if (strikethroughIv != null) {
                                                                                            missingId = R.id.text_size_iv;
                                                                                            AppCompatImageView textSizeIv = (AppCompatImageView) CommonHelpers.findChildViewById(inflate,
                                                                                                    R.id.text_size_iv);
                                                                                            if (textSizeIv != null) {
                                                                                            missingId = R.id.text_size_slider;
                                                                                            Slider textSizeSlider = (Slider) CommonHelpers.findChildViewById(inflate,
                                                                                                    R.id.text_size_slider);
                                                                                            if (textSizeSlider != null) {
                                                                                            missingId = R.id.text_spacing_iv;
                                                                                            AppCompatImageView textSpacingIv = (AppCompatImageView) CommonHelpers.findChildViewById(inflate,
                                                                                                    R.id.text_spacing_iv);
                                                                                            if (textSpacingIv != null) {
                                                                                            missingId = R.id.toolbar;
                                                                                            Toolbar toolbar = (Toolbar) CommonHelpers.findChildViewById(inflate,
                                                                                                    R.id.toolbar);
                                                                                            if (toolbar != null) {
                                                                                            missingId = R.id.underline_iv;
                                                                                            AppCompatImageView underlineIv = (AppCompatImageView) CommonHelpers.findChildViewById(inflate,
                                                                                                    R.id.underline_iv);
                                                                                            if (underlineIv != null) {
                                                                                            missingId = R.id.widget_view;
                                                                                            WidgetView widgetView = (WidgetView) CommonHelpers.findChildViewById(inflate,
                                                                                                    R.id.widget_view);
                                                                                            if (widgetView != null) {
                                                                                            // The binding is assigned only after all required
                                                                                            // views were found. The order of arguments must
                                                                                            // match EditorBinding's constructor.
                                                                                            binding = new EditorBinding(constraintLayout, alignCenterIv, alignLeftIv,
                                                                                                    alignMiddleIv, alignRightIv, alignTopIv, appBarLayout, boldIv,
                                                                                                    cardView, colorPickerView, decorRv, fontRv, gridLinesIv,
                                                                                                    hollowOutIv, italicIv, lineHeightIv, opacityIv, rectBorderIv,
                                                                                                    roundedRectIv, scrollView, shadowIv, skinRv, strikethroughIv,
                                                                                                    textSizeIv, textSizeSlider, textSpacingIv, toolbar, underlineIv,
                                                                                                    widgetView);
                                                                                            // The view is attached only after every required
                                                                                            // child was found, so a partial layout is never
                                                                                            // shown.
                                                                                            setContentView(constraintLayout);
                                                                                            EditorBinding editorBinding = binding;
                                                                                            setSupportActionBar(editorBinding.toolbar);
                                                                                            // Hands the app bar and the decor list to
                                                                                            // BaseActivity's applyInsets, with null as its third
                                                                                            // argument.
                                                                                            applyInsets(editorBinding.appBarLayout, editorBinding.decorRv, null);
                                                                                            CardView card = editorBinding.cardView;
                                                                                            Object widgetHelperCompanion = WidgetHelper.COMPANION;
                                                                                            // The card's corner radius comes from WidgetHelper
                                                                                            // for this context, so the preview's corners follow
                                                                                            // that helper's value.
                                                                                            card.setRadius(WidgetHelper.cornerRadius(this));
                                                                                            // Each clickable tool gets its own
                                                                                            // EditorToolbarClickListener carrying a fresh
                                                                                            // ClickTimestamp and an integer code. The twenty
                                                                                            // codes 0 to 19 are each used once across these
                                                                                            // views. A new tool needs a code of its own that the
                                                                                            // listener handles.
                                                                                            editorBinding.widgetView.setOnClickListener(
                                                                                                    new EditorToolbarClickListener(new ClickTimestamp(), this, 10));
                                                                                            // The slider listener is added rather than set, and
                                                                                            // it is attached before bindWidgetData assigns the
                                                                                            // initial slider value.
                                                                                            SliderChangeListener sliderChangeListener = new SliderChangeListener(0, this);
                                                                                            editorBinding.textSizeSlider.addOnChangeListener(sliderChangeListener);
                                                                                            editorBinding.alignTopIv.setOnClickListener(
                                                                                                    new EditorToolbarClickListener(new ClickTimestamp(), this, 12));
                                                                                            editorBinding.alignMiddleIv.setOnClickListener(
                                                                                                    new EditorToolbarClickListener(new ClickTimestamp(), this, 13));
                                                                                            editorBinding.alignLeftIv.setOnClickListener(
                                                                                                    new EditorToolbarClickListener(new ClickTimestamp(), this, 14));
                                                                                            editorBinding.alignCenterIv.setOnClickListener(
                                                                                                    new EditorToolbarClickListener(new ClickTimestamp(), this, 15));
                                                                                            editorBinding.alignRightIv.setOnClickListener(
                                                                                                    new EditorToolbarClickListener(new ClickTimestamp(), this, 16));
                                                                                            editorBinding.hollowOutIv.setOnClickListener(
                                                                                                    new EditorToolbarClickListener(new ClickTimestamp(), this, 17));
                                                                                            editorBinding.shadowIv.setOnClickListener(
                                                                                                    new EditorToolbarClickListener(new ClickTimestamp(), this, 18));
                                                                                            editorBinding.boldIv.setOnClickListener(
                                                                                                    new EditorToolbarClickListener(new ClickTimestamp(), this, 19));
                                                                                            editorBinding.italicIv.setOnClickListener(
                                                                                                    new EditorToolbarClickListener(new ClickTimestamp(), this, 0));
                                                                                            editorBinding.underlineIv.setOnClickListener(
                                                                                                    new EditorToolbarClickListener(new ClickTimestamp(), this, 1));
                                                                                            editorBinding.strikethroughIv.setOnClickListener(
                                                                                                    new EditorToolbarClickListener(new ClickTimestamp(), this, 2));
                                                                                            editorBinding.textSpacingIv.setOnClickListener(
                                                                                                    new EditorToolbarClickListener(new ClickTimestamp(), this, 3));
                                                                                            editorBinding.lineHeightIv.setOnClickListener(
                                                                                                    new EditorToolbarClickListener(new ClickTimestamp(), this, 4));
                                                                                            editorBinding.opacityIv.setOnClickListener(
                                                                                                    new EditorToolbarClickListener(new ClickTimestamp(), this, 5));
                                                                                            editorBinding.roundedRectIv.setOnClickListener(
                                                                                                    new EditorToolbarClickListener(new ClickTimestamp(), this, 6));
                                                                                            editorBinding.rectBorderIv.setOnClickListener(
                                                                                                    new EditorToolbarClickListener(new ClickTimestamp(), this, 7));
                                                                                            editorBinding.gridLinesIv.setOnClickListener(
                                                                                                    new EditorToolbarClickListener(new ClickTimestamp(), this, 8));
                                                                                            editorBinding.colorPickerView.setOnClickListener(
                                                                                                    new EditorToolbarClickListener(new ClickTimestamp(), this, 9));
                                                                                            editorBinding.textSizeIv.setOnClickListener(
                                                                                                    new EditorToolbarClickListener(new ClickTimestamp(), this, 11));
                                                                                            EditorData currentData = data;
                                                                                            // Each adapter wraps a list inside data directly.
                                                                                            // SkinItemBinder and the two RowBinders are
                                                                                            // registered for the item class that each list
                                                                                            // holds.
                                                                                            skinAdapter = new MultiTypeAdapter(currentData.skins);
                                                                                            skinAdapter.register(Skin.class, new SkinItemBinder(this, 1));
                                                                                            // The skin and decor lists declare a fixed size; the
                                                                                            // font list does not.
                                                                                            editorBinding.skinRv.setHasFixedSize(true);
                                                                                            editorBinding.skinRv.setLayoutManager(new CenterLayoutManager(0));
                                                                                            // Skin spacing passes 8, 16 and 16 dp to
                                                                                            // SpacingDecoration. Fonts pass 0, 8 and 8, and
                                                                                            // decors 8, 12 and 12.
                                                                                            int skinEdge = AndroidUtils.dpToPx(dp8);
                                                                                            int skinStart = AndroidUtils.dpToPx(dp16);
                                                                                            int skinEnd = AndroidUtils.dpToPx(dp16);
                                                                                            editorBinding.skinRv.addItemDecoration(new SpacingDecoration(skinEdge, skinStart, skinEnd));
                                                                                            editorBinding.skinRv.setAdapter(skinAdapter);
                                                                                            fontAdapter = new MultiTypeAdapter(currentData.fonts);
                                                                                            // Fonts and decors share RowBinder and
                                                                                            // EditorCallbacks, told apart only by the integer
                                                                                            // arguments.
                                                                                            fontAdapter.register(Font.class, new RowBinder(new EditorCallbacks(this, 0), 1));
                                                                                            editorBinding.fontRv.setLayoutManager(new CenterLayoutManager(0));
                                                                                            int fontStart = AndroidUtils.dpToPx(dp8);
                                                                                            int fontEnd = AndroidUtils.dpToPx(dp8);
                                                                                            editorBinding.fontRv.addItemDecoration(new SpacingDecoration(0, fontStart, fontEnd));
                                                                                            editorBinding.fontRv.setAdapter(fontAdapter);
                                                                                            decorAdapter = new MultiTypeAdapter(currentData.decors);
                                                                                            decorAdapter.register(Decor.class, new RowBinder(new EditorCallbacks(this, 1), 0));
                                                                                            editorBinding.decorRv.setHasFixedSize(true);
                                                                                            editorBinding.decorRv.setLayoutManager(new CenterLayoutManager(0));
                                                                                            int decorEdge = AndroidUtils.dpToPx(dp8);
                                                                                            int decorStart = AndroidUtils.dpToPx(dp12);
                                                                                            int decorEnd = AndroidUtils.dpToPx(dp12);
                                                                                            editorBinding.decorRv.addItemDecoration(new SpacingDecoration(decorEdge, decorStart, decorEnd));
                                                                                            editorBinding.decorRv.setAdapter(decorAdapter);
                                                                                            // Runs only after all three adapters and layout
                                                                                            // managers exist, because bindWidgetData scrolls the
                                                                                            // RecyclerViews and reads the slider's range.
                                                                                            bindWidgetData(false);
                                                                                            BasePresenter basePresenter = presenter;
                                                                                            // Subscribes to the shared event stream with a
                                                                                            // ScopedObserver tied to the presenter activity's
                                                                                            // dispose scope, which bounds the subscription. A
                                                                                            // NullPointerException from subscribe is rethrown
                                                                                            // unchanged. Fatal errors are rethrown by
                                                                                            // throwIfFatal. Any other throwable goes to
                                                                                            // RxJavaPlugins.onError and is rethrown wrapped in a
                                                                                            // NullPointerException that carries the original as
                                                                                            // its cause.
                                                                                            EventConsumer eventConsumer = new EventConsumer(this, 0);
                                                                                            Object eventHubCompanion = EventHub.COMPANION;
                                                                                            EventStream stream = EventStream.bus().stream;
                                                                                            DisposeScope disposeScope = MediaScanner.scopeOf(basePresenter.activity);
                                                                                            stream.getClass();
                                                                                            Completable scope = disposeScope.scope;
                                                                                            try {
                                                                                                stream.subscribe(new ScopedObserver(scope, eventConsumer));
                                                                                            } catch (NullPointerException error) {
                                                                                                throw error;
                                                                                            } catch (Throwable error) {
                                                                                                Exceptions.throwIfFatal(error);
                                                                                                RxJavaPlugins.onError(error);
                                                                                                NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                                                                                                wrapped.initCause(error);
                                                                                                throw wrapped;
                                                                                            }
                                                                                            // Must exist before onStart, which registers it with
                                                                                            // the billing manager. The manager's refresh is then
                                                                                            // called once per creation.
                                                                                            onPayListener = new PayListener(this);
                                                                                            Billing.MANAGER.refresh();
                                                                                            return;
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns missingId into the
        // full resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates the editor menu whose delete, save and save-as-image items are handled in
     * onOptionsItemSelected. Returning true makes the menu show.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.editor, menu);
        return true;
    }

    /**
     * Handles a new launch while this activity already exists. An intent without a TextStyle under
     * "widget" is ignored and the current edits stay. Otherwise the widget and from are replaced,
     * with from defaulting to 0, and bindWidgetData(true) clears and redraws every selection.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        Object widgetExtra;
        if (Build.VERSION.SDK_INT >= 34) {
            widgetExtra = intent.getParcelableExtra("widget", TextStyle.class);
        } else {
            widgetExtra = intent.getParcelableExtra("widget");
            if (!TextStyle.class.isInstance(widgetExtra)) {
                widgetExtra = null;
            }
        }
        TextStyle widgetStyle = (TextStyle) widgetExtra;
        if (widgetStyle == null) {
            return;
        }
        EditorData editorData = data;
        if (editorData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        editorData.widget = widgetStyle;
        editorData.from = intent.getIntExtra("from", 0);
        bindWidgetData(true);
    }

    /**
     * Handles the three menu items, each of which first dismisses any ProgressDialogs dialog.
     * Unknown ids go to the superclass. Every handled path returns true, either directly or
     * through the final return after a break.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        switch (menuItem.getItemId()) {
            case R.id.action_delete: {
                ProgressDialogsCompanion progressCompanion = ProgressDialogs.COMPANION;
                ProgressDialogs.dismiss();
                EditorData editorData = data;
                if (editorData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
                TextStyle widget = editorData.widget;
                // A widget id of 0L just finishes the activity, without touching the database or
                // asking canDelete.
                if (widget.id == 0L) {
                    finish();
                    return true;
                }
                SaveRequest saveRequest = presenter;
                if (saveRequest == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                // canDelete decides from widgetId. When it allows deletion, the row is removed
                // through the DAO on the io scheduler and DeleteCallback runs on the main thread
                // within the activity's dispose scope. When it refuses, an info dialog shows the
                // confirm_delete message with a single OK button and nothing is deleted.
                if (saveRequest.canDelete(widget.widgetId)) {
                    BasePresenter basePresenter = saveRequest;
                    TextStyle widgetToDelete = editorData.widget;
                    DeleteCallback deleteCallback = new DeleteCallback(0, this);
                    Intrinsics.checkNotNullParameter(widgetToDelete, "widget");
                    WidgetDao widgetDao = DatabaseProvider.getDatabase().widgetDao();
                    widgetDao.getClass();
                    // The action only captures the DAO and widget; the database call happens when
                    // the Completable is subscribed, on an io thread.
                    WidgetDaoAction deleteAction = new WidgetDaoAction(widgetDao, widgetToDelete, 1);
                    Completable task = Completable.fromAction(deleteAction).subscribeOn(Schedulers.io());
                    Completable scope = MediaScanner.scopeOf(basePresenter.activity).scope;
                    // Uses the same error handling as the onCreate subscription. The outer try
                    // repeats it for the observer's construction and rethrows the inner wrapped
                    // exception unchanged, since that is already a NullPointerException.
                    try {
                        ScopedCompletableObserver observer = new ScopedCompletableObserver(scope, deleteCallback);
                        try {
                            task.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
                            return true;
                        } catch (NullPointerException error) {
                            throw error;
                        } catch (Throwable error) {
                            Exceptions.throwIfFatal(error);
                            RxJavaPlugins.onError(error);
                            NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                            wrapped.initCause(error);
                            throw wrapped;
                        }
                    } catch (NullPointerException error) {
                        throw error;
                    } catch (Throwable error) {
                        Exceptions.throwIfFatal(error);
                        RxJavaPlugins.onError(error);
                        NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                        wrapped.initCause(error);
                        throw wrapped;
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("\u2139\ufe0f");
                builder.setMessage(R.string.confirm_delete);
                builder.setPositiveButton(android.R.string.ok, null);
                builder.show();
                return true;
            }
            case R.id.action_save: {
                ProgressDialogsCompanion progressCompanion = ProgressDialogs.COMPANION;
                ProgressDialogs.dismiss();
                EditorData editorData = data;
                if (editorData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
                // While editorData.saving is true, the item does nothing and returns true, so
                // repeated taps don't start another save.
                if (editorData.saving) {
                    break;
                }
                // Text that is empty after trimming, such as three spaces, blocks the save. The
                // scroll view shakes and the text_is_empty toast shows.
                if (StringsKt.trim((CharSequence) editorData.widget.text).toString().length() == 0) {
                    EditorBinding editorBinding = binding;
                    if (editorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Animations.shake(editorBinding.scrollView).start();
                    Toasts.show(R.string.text_is_empty);
                    return true;
                }
                // A locked editor shows the PremiumDialog instead of saving. The tag lookup keeps
                // a second tap from stacking another copy; in that case the item simply returns
                // true.
                if (editorData.isLocked()) {
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    if (supportFragmentManager.findFragmentByTag("ABOUT_00_DIALOG") == null) {
                        Bundle arguments = new Bundle();
                        PremiumDialog dialog = new PremiumDialog();
                        dialog.setArguments(arguments);
                        dialog.show(supportFragmentManager, "ABOUT_00_DIALOG");
                        return true;
                    }
                    break;
                }
                SaveRequest saveRequest = presenter;
                if (saveRequest == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                // SaveCallback wraps the actual save. It runs at the end through proceed(), unless
                // the shortcut-permission tip is shown, in which case the tip's buttons hold on to
                // it.
                SaveCallback saveCallback = new SaveCallback(this);
                Object widgetHelperCompanion = WidgetHelper.COMPANION;
                WidgetHelper widgetHelper = WidgetHelper.INSTANCE;
                // The presenter's view is cast to BaseActivity. It is used both to look up widget
                // ids and as the tip dialog's context.
                BaseActivity activity = (BaseActivity) saveRequest.view;
                widgetHelper.getClass();
                int[] widgetIds = WidgetHelper.getAppWidgetIds(activity);
                // While no widget is placed yet, the launcher's shortcut permission is checked per vendor;
                // a denied permission shows a tip instead of saving right away.
                permissionCheck:
                {
                    // The probe runs only when getAppWidgetIds returns a non-null empty array,
                    // doNotRemind is off and the brand string is non-empty; otherwise control
                    // leaves permissionCheck and saves. Inside, break permissionCheck means
                    // allowed or undetermined and leads to proceed(). Leaving permissionDenied, by
                    // a jump or by reaching its end, means denied and shows the tip.
                    if (widgetIds != null && widgetIds.length == 0) {
                        Object preferencesCompanion = AppPreferences.COMPANION;
                        if (!MediaScanner.preferences().doNotRemind) {
                            Context context = AppHolder.getApplication();
                            String brand = DeviceInfo.BRAND;
                            if (brand != null && !brand.isEmpty()) {
                                Object[] noArgs = new Object[0];
                                Timber.d("shortcut permission probe: %s", brand);
                                permissionDenied:
                                {
                                    // The first brand branch reflectively calls
                                    // canSendBroadcast(Context, Intent) with the install-shortcut
                                    // intent. The Class object itself is passed as the receiver,
                                    // which only works if that method is static; otherwise invoke
                                    // throws. Only a Boolean false reaches the tip. A true result,
                                    // a non-Boolean result or any exception, including a missing
                                    // class, saves normally.
                                    if (brand.contains("huawei")) {
                                        Timber.d("huawei");
                                        Object[] args = {context,
                                                new Intent("com.android.launcher.action.INSTALL_SHORTCUT")};
                                        try {
                                            Class<?> permissionManager = Class.forName("com.huawei.hsm.permission.PermissionManager");
                                            Object result = permissionManager.getDeclaredMethod("canSendBroadcast", Context.class,
                                                    Intent.class).invoke(permissionManager, args);
                                            if (!(result instanceof Boolean)) {
                                                break permissionCheck;
                                            }
                                            if (Boolean.TRUE.equals(result)) {
                                                break permissionCheck;
                                            }
                                        } catch (Exception error) {
                                            Timber.w(error);
                                            break permissionCheck;
                                        }
                                    } else {
                                        // The negated test routes a match of this brand to the
                                        // app-ops probe below the inner block. Any other brand
                                        // tries the two settings-provider branches and, if neither
                                        // matches, saves without a tip.
                                        if (!brand.contains("xiaomi")) {
                                            // Reads a settings provider row by row. A value
                                            // containing the package name followed by ", 1" stops
                                            // the scan as allowed; one with ", 0" jumps out as
                                            // denied and shows the tip. For a package a.b, a value
                                            // "a.b, 0" is denied, while "a.b, 1" or no mention of
                                            // a.b is allowed. A null resolver or cursor, no
                                            // matching row, or any exception also saves normally.
                                            if (brand.contains("oppo")) {
                                                Timber.d("%s", brand);
                                                ContentResolver contentResolver = context.getContentResolver();
                                                if (contentResolver == null) {
                                                    break permissionCheck;
                                                }
                                                Uri uri = Uri.parse("content://settings/secure/launcher_shortcut_permission_settings");
                                                if (uri == null) {
                                                    break permissionCheck;
                                                }
                                                try {
                                                    Cursor cursor = contentResolver.query(uri, null, null, null, null);
                                                    oppoAllowed:
                                                    {
                                                        if (cursor != null) {
                                                            oppoDenied:
                                                            {
                                                                // Guarantees the cursor is closed on every path.
                                                                // When closing after an error fails too, that
                                                                // failure is attached to the first as suppressed.
                                                                try {
                                                                    String packageName = context.getApplicationContext()
                                                                            .getPackageName();
                                                                    while (cursor.moveToNext()) {
                                                                        String value = cursor.getString(cursor.getColumnIndex("value"));
                                                                        if (!TextUtils.isEmpty(value)) {
                                                                            // The allowed pattern is tested first, so a value
                                                                            // containing both patterns counts as allowed.
                                                                            if (value.contains(packageName + ", 1")) {
                                                                                break;
                                                                            }
                                                                            if (value.contains(packageName + ", 0")) {
                                                                                break oppoDenied;
                                                                            }
                                                                        }
                                                                    }
                                                                    break oppoAllowed;
                                                                } catch (Throwable error) {
                                                                    try {
                                                                        cursor.close();
                                                                    } catch (Throwable closeError) {
                                                                        error.addSuppressed(closeError);
                                                                    }
                                                                    throw error;
                                                                }
                                                            }
                                                            cursor.close();
                                                            break permissionDenied;
                                                        }
                                                        if (cursor == null) {
                                                            break permissionCheck;
                                                        }
                                                    }
                                                    cursor.close();
                                                    break permissionCheck;
                                                } catch (Exception error) {
                                                    Timber.w(error);
                                                    break permissionCheck;
                                                }
                                            }
                                            // Scans the launcher's favorites rows for one whose
                                            // title equals this app's label. For such a row, a
                                            // shortcutPermission of 1 or 17 means denied and shows
                                            // the tip, 16 or 18 stops the scan as allowed, and any
                                            // other value keeps scanning. No matching row, a
                                            // missing column (getColumnIndexOrThrow), a null
                                            // cursor or any exception all save normally.
                                            if (brand.contains("vivo")) {
                                                Timber.d("%s", brand);
                                                ContentResolver contentResolver = context.getContentResolver();
                                                if (contentResolver == null) {
                                                    break permissionCheck;
                                                }
                                                Uri uri = Uri.parse("content://com.bbk.launcher2.settings/favorites");
                                                if (uri == null) {
                                                    break permissionCheck;
                                                }
                                                try {
                                                    Cursor cursor = contentResolver.query(uri, null, null, null, null);
                                                    vivoAllowed:
                                                    {
                                                        if (cursor != null) {
                                                            vivoDenied:
                                                            {
                                                                try {
                                                                    while (cursor.moveToNext()) {
                                                                        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                                                                        if (!TextUtils.isEmpty(title)) {
                                                                            String appLabel;
                                                                            try {
                                                                                // The app label is looked up again for every
                                                                                // non-empty title. A missing package yields null,
                                                                                // which no title equals, so the row is skipped.
                                                                                PackageManager packageManager = context.getPackageManager();
                                                                                PackageInfo packageInfo = packageManager.getPackageInfo(
                                                                                        context.getApplicationContext().getPackageName(), 0);
                                                                                if (packageInfo != null) {
                                                                                    appLabel = packageInfo.applicationInfo.loadLabel(packageManager)
                                                                                            .toString();
                                                                                } else {
                                                                                    appLabel = null;
                                                                                }
                                                                            } catch (PackageManager.NameNotFoundException notFound) {
                                                                                Timber.w(notFound);
                                                                                appLabel = null;
                                                                            }
                                                                            if (title.equals(appLabel)) {
                                                                                int permission = cursor.getInt(cursor.getColumnIndexOrThrow("shortcutPermission"));
                                                                                if (permission == 1 || permission == 17) {
                                                                                    break vivoDenied;
                                                                                }
                                                                                if (permission == 16 || permission == 18) {
                                                                                    break;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    break vivoAllowed;
                                                                } catch (Throwable error) {
                                                                    try {
                                                                        cursor.close();
                                                                    } catch (Throwable closeError) {
                                                                        error.addSuppressed(closeError);
                                                                    }
                                                                    throw error;
                                                                }
                                                            }
                                                            // Both settings-provider branches close the cursor
                                                            // before jumping to the tip, and also before the
                                                            // allowed exit below.
                                                            cursor.close();
                                                            break permissionDenied;
                                                        }
                                                        if (cursor == null) {
                                                            break permissionCheck;
                                                        }
                                                    }
                                                    cursor.close();
                                                    break permissionCheck;
                                                } catch (Exception error) {
                                                    Timber.w(error);
                                                    break permissionCheck;
                                                }
                                            }
                                            if (!brand.contains("samsung")) {
                                                brand.contains("meizu");
                                            }
                                            // A brand matched by none of the branches above saves
                                            // without any probe.
                                            break permissionCheck;
                                        }
                                        // The app-ops branch calls checkOpNoThrow(int, int,
                                        // String) through reflection with op code 10017, this
                                        // app's uid and its package name. It then maps the string
                                        // form of the returned mode: "0" to 0, "1" to 1, "5" to 2,
                                        // and anything else to -1.
                                        Timber.d("xiaomi");
                                        try {
                                            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
                                            Object[] args = new Object[3];
                                            String packageName = context.getApplicationContext().getPackageName();
                                            int uid = context.getApplicationInfo().uid;
                                            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                                            Class[] parameterTypes = new Class[3];
                                            parameterTypes[1] = parameterTypes[0] = int.class;
                                            parameterTypes[2] = String.class;
                                            Method checkOpNoThrow = appOpsClass.getDeclaredMethod("checkOpNoThrow", parameterTypes);
                                            args[0] = 10017;
                                            args[1] = uid;
                                            args[2] = packageName;
                                            Object result = checkOpNoThrow.invoke(appOpsManager, args);
                                            if (result == null) {
                                                break permissionCheck;
                                            }
                                            String mode = result.toString();
                                            int modeIndex;
                                            switch (mode) {
                                                case "0":
                                                    modeIndex = 0;
                                                    break;
                                                case "1":
                                                    modeIndex = 1;
                                                    break;
                                                case "5":
                                                    modeIndex = 2;
                                                    break;
                                                default:
                                                    modeIndex = -1;
                                                    break;
                                            }
                                            // Only the mode "1" (index 1) gets past this test to
                                            // the tip. "0", "5", unknown modes, a null result or
                                            // any reflection exception all save normally.
                                            if (modeIndex == 0 || modeIndex != 1) {
                                                break permissionCheck;
                                            }
                                        } catch (Exception error) {
                                            Timber.w(error);
                                            break permissionCheck;
                                        }
                                    }
                                }
                                // The tip offers three choices. The positive button goes through
                                // OpenSettingsListener with the presenter. The negative and
                                // neutral buttons each get a SaveChoiceListener on the same
                                // SaveCallback, told apart by the second argument. Any save is
                                // left to those buttons; the break after show() leaves the switch
                                // without calling proceed().
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setMessage(R.string.shortcut_permission_tip);
                                builder.setPositiveButton(R.string.go_to_settings, new OpenSettingsListener(saveRequest, 0));
                                builder.setNegativeButton(R.string.continue_msg, new SaveChoiceListener(saveCallback, 0));
                                SaveChoiceListener doNotRemindListener = new SaveChoiceListener(saveCallback, 1);
                                builder.setNeutralButton(R.string.vv_do_not_remind_me_again, doNotRemindListener);
                                builder.show();
                                break;
                            }
                        }
                    }
                }
                // Reached for every allowed or undetermined case, and whenever the probe was
                // skipped.
                saveCallback.proceed();
                break;
            }
            case R.id.action_save_as_image: {
                ProgressDialogsCompanion progressCompanion = ProgressDialogs.COMPANION;
                ProgressDialogs.dismiss();
                EditorData editorData = data;
                if (editorData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
                // Save as image repeats the empty-text and lock checks from save. It has no
                // editorData.saving guard and no shortcut-permission probe.
                if (StringsKt.trim((CharSequence) editorData.widget.text).toString().length() == 0) {
                    EditorBinding editorBinding = binding;
                    if (editorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Animations.shake(editorBinding.scrollView).start();
                    Toasts.show(R.string.text_is_empty);
                    return true;
                }
                if (editorData.isLocked()) {
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    if (supportFragmentManager.findFragmentByTag("ABOUT_00_DIALOG") == null) {
                        Bundle arguments = new Bundle();
                        PremiumDialog dialog = new PremiumDialog();
                        dialog.setArguments(arguments);
                        dialog.show(supportFragmentManager, "ABOUT_00_DIALOG");
                        return true;
                    }
                    break;
                }
                SaveRequest saveRequest = presenter;
                if (saveRequest == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                TextStyle widget = editorData.widget;
                Intrinsics.checkNotNullParameter(widget, "widget");
                BaseActivity activity = saveRequest.activity;
                // The image is as wide as the screen, falling back to 1080 px when the size is
                // unknown or not positive. Its height is the measured text height at that width
                // with unlimited height, but never less than the width. With width 1080, text
                // measuring 600.7 becomes 600 and gives 1080 x 1080, while text measuring 2400
                // gives 1080 x 2400.
                Size size = Screens.getScreenSize(activity);
                int width;
                if (size != null) {
                    width = size.getWidth();
                } else {
                    width = 0;
                }
                if (width <= 0) {
                    width = 1080;
                }
                // The int cast truncates the measured float height toward zero before the
                // comparison with width.
                int textHeight = (int) AndroidUtils.measureWidget(widget, new TextPaint(), width, Integer.MAX_VALUE).height.floatValue();
                int height = textHeight <= width ? width : textHeight;
                // Rendering runs as a Single on the io scheduler, and TaskHolder maps the rendered
                // result. ImageSavedConsumer receives the outcome on the main thread within the
                // activity's dispose scope.
                RenderImageTask renderTask = new RenderImageTask(saveRequest, widget, width, height);
                TaskHolder taskHolder = new TaskHolder(0, saveRequest);
                Single task = Single.fromCallable(renderTask).map(taskHolder).subscribeOn(Schedulers.io());
                DisposeScope disposeScope = MediaScanner.scopeOf(activity);
                ImageSavedConsumer imageSavedConsumer = new ImageSavedConsumer(saveRequest, activity);
                Completable scope = disposeScope.scope;
                // Unlike the other subscriptions in this class, non-fatal subscribe errors here
                // are not passed to RxJavaPlugins.onError before being rethrown wrapped in a
                // NullPointerException.
                try {
                    ScopedSingleObserver observer = new ScopedSingleObserver(scope, imageSavedConsumer);
                    try {
                        task.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
                        return true;
                    } catch (NullPointerException error) {
                        throw error;
                    } catch (Throwable error) {
                        Exceptions.throwIfFatal(error);
                        NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                        wrapped.initCause(error);
                        throw wrapped;
                    }
                } catch (NullPointerException error) {
                    throw error;
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                    wrapped.initCause(error);
                    throw wrapped;
                }
            }
            default:
                return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    /**
     * Stores the whole EditorData under "DATA", the key onCreate checks first. A recreated
     * activity therefore restores it instead of rebuilding the state from the launch intent.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        EditorData editorData = data;
        if (editorData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        bundle.putParcelable("DATA", editorData);
    }

    /**
     * Adds the pay listener to the billing manager's list each time the activity becomes visible.
     * The list is cast to ArrayList, so any other list type throws ClassCastException here.
     */
    @Override
    public final void onStart() {
        super.onStart();
        MainBinding mainBinding = Billing.MANAGER;
        PayListener acListener = onPayListener;
        if (acListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onPayListener");
            throw null;
        }
        ((ArrayList) mainBinding.listeners).add(acListener);
    }

    /**
     * Removes one occurrence of the same listener object, balancing the add in onStart. While
     * stopped, the activity receives no billing callbacks through it.
     */
    @Override
    public final void onStop() {
        super.onStop();
        MainBinding mainBinding = Billing.MANAGER;
        PayListener acListener = onPayListener;
        if (acListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onPayListener");
            throw null;
        }
        ((ArrayList) mainBinding.listeners).remove(acListener);
    }
}
