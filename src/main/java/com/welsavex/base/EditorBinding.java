/*
 * Holds the editor layout's views as final fields, all handed in once through the constructor, so
 * the editor and its helpers reach each view by field instead of looking it up again;
 * EditorDialogListener, for one, reads textSizeSlider and widgetView through the activity's
 * binding.
 */
package com.welsavex.base;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.slider.Slider;
import com.welsavex.textwidget.view.SelfNestedScrollView;
import com.welsavex.textwidget.view.WidgetView;

/**
 * The views of R.layout.editor_activity that the editor uses.
 */
public final class EditorBinding {

    public final ConstraintLayout root;
    public final AppCompatImageView alignCenterIv;
    public final AppCompatImageView alignLeftIv;
    public final AppCompatImageView alignMiddleIv;
    public final AppCompatImageView alignRightIv;
    public final AppCompatImageView alignTopIv;
    public final AppBarLayout appBarLayout;
    public final AppCompatImageView boldIv;
    public final CardView cardView;
    public final AppCompatImageView colorPickerView;
    public final RecyclerView decorRv;
    public final RecyclerView fontRv;
    public final AppCompatImageView gridLinesIv;
    public final AppCompatImageView hollowOutIv;
    public final AppCompatImageView italicIv;
    public final AppCompatImageView lineHeightIv;
    public final AppCompatImageView opacityIv;
    public final AppCompatImageView rectBorderIv;
    public final AppCompatImageView roundedRectIv;
    public final SelfNestedScrollView scrollView;
    public final AppCompatImageView shadowIv;
    public final RecyclerView skinRv;
    public final AppCompatImageView strikethroughIv;
    public final AppCompatImageView textSizeIv;
    /**
     * Its valueFrom and valueTo are the limits EditorDialogListener clamps a typed size to: with a
     * range of 8 to 60, a typed 200 becomes 60 and a typed 3 becomes 8 before setValue, since
     * Material's Slider requires its value to lie inside that range.
     */
    public final Slider textSizeSlider;
    public final AppCompatImageView textSpacingIv;
    public final Toolbar toolbar;
    public final AppCompatImageView underlineIv;
    /**
     * After EditorDialogListener stores a new text size in the edited widget, it calls
     * requestLayout on this view so the preview is measured and laid out again with that size.
     */
    public final WidgetView widgetView;

    /**
     * Every argument goes into the field of the same name with no checks, so a null passed here
     * stays null and only fails where that field is used; the argument order must match the
     * parameter list exactly, because many neighbouring parameters share the type
     * AppCompatImageView and a swap still compiles.
     */
    public EditorBinding(ConstraintLayout root, AppCompatImageView alignCenterIv, AppCompatImageView alignLeftIv,
            AppCompatImageView alignMiddleIv, AppCompatImageView alignRightIv, AppCompatImageView alignTopIv,
            AppBarLayout appBarLayout, AppCompatImageView boldIv, CardView cardView,
            AppCompatImageView colorPickerView, RecyclerView decorRv, RecyclerView fontRv,
            AppCompatImageView gridLinesIv, AppCompatImageView hollowOutIv, AppCompatImageView italicIv,
            AppCompatImageView lineHeightIv, AppCompatImageView opacityIv, AppCompatImageView rectBorderIv,
            AppCompatImageView roundedRectIv, SelfNestedScrollView scrollView, AppCompatImageView shadowIv,
            RecyclerView skinRv, AppCompatImageView strikethroughIv, AppCompatImageView textSizeIv,
            Slider textSizeSlider, AppCompatImageView textSpacingIv, Toolbar toolbar,
            AppCompatImageView underlineIv, WidgetView widgetView) {
        this.root = root;
        this.alignCenterIv = alignCenterIv;
        this.alignLeftIv = alignLeftIv;
        this.alignMiddleIv = alignMiddleIv;
        this.alignRightIv = alignRightIv;
        this.alignTopIv = alignTopIv;
        this.appBarLayout = appBarLayout;
        this.boldIv = boldIv;
        this.cardView = cardView;
        this.colorPickerView = colorPickerView;
        this.decorRv = decorRv;
        this.fontRv = fontRv;
        this.gridLinesIv = gridLinesIv;
        this.hollowOutIv = hollowOutIv;
        this.italicIv = italicIv;
        this.lineHeightIv = lineHeightIv;
        this.opacityIv = opacityIv;
        this.rectBorderIv = rectBorderIv;
        this.roundedRectIv = roundedRectIv;
        this.scrollView = scrollView;
        this.shadowIv = shadowIv;
        this.skinRv = skinRv;
        this.strikethroughIv = strikethroughIv;
        this.textSizeIv = textSizeIv;
        this.textSizeSlider = textSizeSlider;
        this.textSpacingIv = textSpacingIv;
        this.toolbar = toolbar;
        this.underlineIv = underlineIv;
        this.widgetView = widgetView;
    }
}
