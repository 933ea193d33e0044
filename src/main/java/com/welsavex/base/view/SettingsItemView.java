/*
 * A settings row built in code on a ConstraintLayout. The constructor adds a right-aligned arrow
 * and a single-line title whose text comes from the SettingsItemAttrs styleable. The divider,
 * colour indicator, switch and value views are each created and added on the first call to their
 * getter, then cached in a field. The title, indicator and value views pin their right edge to
 * arrowIv's generated id, so arrowIv must exist first, which the constructor ensures. Every child
 * has state saving turned off.
 */
package com.welsavex.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.welsavex.arttextwidget.R;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welsavex.base.AndroidUtils;
import com.welsavex.base.ShadowDrawer;

public class SettingsItemView extends ConstraintLayout {
    public View dividerView;
    public final ImageView arrowIv;
    public TextView valueTv;
    public ShapeableImageView indicatorColorIv;
    public SwitchMaterial switchMaterial;

    public SettingsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 1 holds the title text and index 0 the divider flag, which defaults to true when
        // absent; recycle comes after both reads, since a recycled TypedArray must not be read
        // again.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.SettingsItemAttrs);
        String string = obtainStyledAttributes.getString(1);
        boolean showDivider = obtainStyledAttributes.getBoolean(0, true);
        obtainStyledAttributes.recycle();
        setBackgroundResource(R.drawable.vv_bg_item_layout);
        this.arrowIv = new ImageView(context);
        this.arrowIv.setId(View.generateViewId());
        this.arrowIv.setSaveEnabled(false);
        this.arrowIv.setImageResource(R.drawable.vv_ic_arrow_right);
        // -2 is WRAP_CONTENT, and 0 in the constraint fields is ConstraintLayout's PARENT_ID, so
        // the arrow is vertically centred at the parent's right edge with an 8dp margin.
        ConstraintLayout.LayoutParams arrowParams = new ConstraintLayout.LayoutParams(-2, -2);
        arrowParams.topToTop = 0;
        arrowParams.bottomToBottom = 0;
        arrowParams.rightToRight = 0;
        arrowParams.rightMargin = AndroidUtils.dpToPx(8.0f);
        addView(this.arrowIv, arrowParams);
        TextView textView = new TextView(context);
        textView.setId(View.generateViewId());
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the title is 16sp.
        textView.setTextSize(2, 16.0f);
        textView.setTextColor(-16777216);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(string);
        textView.setSaveEnabled(false);
        // Width 0 is match-constraint: the title spans from the parent's left edge to the arrow's
        // left edge, and long text is ellipsized at the end within that span.
        ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(0, -2);
        titleParams.topToTop = 0;
        titleParams.leftToLeft = 0;
        titleParams.bottomToBottom = 0;
        titleParams.rightToLeft = this.arrowIv.getId();
        titleParams.leftMargin = AndroidUtils.dpToPx(16.0f);
        titleParams.topMargin = AndroidUtils.dpToPx(16.0f);
        titleParams.bottomMargin = AndroidUtils.dpToPx(16.0f);
        titleParams.rightMargin = AndroidUtils.dpToPx(12.0f);
        addView(textView, titleParams);
        if (showDivider) {
            // Visibility 0 is View.VISIBLE; when the flag is false the divider is never created,
            // because getDividerView is called only here.
            getDividerView().setVisibility(0);
        }
    }

    /**
     * Returns the cached divider or builds it: a 1px-high line pinned to the bottom edge, spanning
     * the parent's width after a 16dp left inset.
     */
    private View getDividerView() {
        View view = this.dividerView;
        if (view != null) {
            return view;
        }
        this.dividerView = new View(getContext());
        this.dividerView.setId(View.generateViewId());
        this.dividerView.setBackgroundColor(-1973791);
        this.dividerView.setSaveEnabled(false);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 1);
        params.leftToLeft = 0;
        params.rightToRight = 0;
        params.bottomToBottom = 0;
        params.leftMargin = AndroidUtils.dpToPx(16.0f);
        addView(this.dividerView, params);
        return this.dividerView;
    }

    /**
     * Builds the 32dp square swatch on first use, with 4dp rounded corners, placed 4dp left of the
     * arrow; its stroke width is set by setIndicatorColor.
     */
    private ShapeableImageView getIndicatorColorIv() {
        ShapeableImageView shapeableImageView = this.indicatorColorIv;
        if (shapeableImageView != null) {
            return shapeableImageView;
        }
        this.indicatorColorIv = new ShapeableImageView(getContext());
        this.indicatorColorIv.setId(View.generateViewId());
        this.indicatorColorIv.setStrokeColorResource(R.color.cp_ceil_stroke_color);
        this.indicatorColorIv.setSaveEnabled(false);
        ShapeAppearanceModel.Builder builder = this.indicatorColorIv.getShapeAppearanceModel().toBuilder();
        builder.setAllCornerSizes(AndroidUtils.dpToPx(4.0f));
        this.indicatorColorIv.setShapeAppearanceModel(builder.build());
        int size = AndroidUtils.dpToPx(32.0f);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(size, size);
        params.topToTop = 0;
        params.bottomToBottom = 0;
        params.rightToLeft = this.arrowIv.getId();
        params.rightMargin = AndroidUtils.dpToPx(4.0f);
        addView(this.indicatorColorIv, params);
        return this.indicatorColorIv;
    }

    public ImageView getArrowIv() {
        return this.arrowIv;
    }

    public SwitchMaterial getSwitchMaterial() {
        SwitchMaterial switchView = this.switchMaterial;
        if (switchView != null) {
            return switchView;
        }
        SwitchMaterial materialSwitch = new SwitchMaterial(getContext());
        this.switchMaterial = materialSwitch;
        materialSwitch.setId(View.generateViewId());
        this.switchMaterial.setSaveEnabled(false);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(-2, -2);
        params.topToTop = 0;
        params.bottomToBottom = 0;
        params.rightToRight = 0;
        params.rightMargin = AndroidUtils.dpToPx(16.0f);
        addView(this.switchMaterial, params);
        return this.switchMaterial;
    }

    /**
     * Builds the value label on first use: 14sp, bold via style 1, end-aligned via gravity
     * 8388613, single line with end ellipsis, its right edge 4dp left of the arrow.
     */
    public TextView getValueTv() {
        TextView textView = this.valueTv;
        if (textView != null) {
            return textView;
        }
        this.valueTv = new TextView(getContext());
        this.valueTv.setId(View.generateViewId());
        this.valueTv.setTextSize(2, 14.0f);
        this.valueTv.setTextColor(-7566453);
        TextView valueView = this.valueTv;
        valueView.setTypeface(valueView.getTypeface(), 1);
        this.valueTv.setSingleLine();
        this.valueTv.setGravity(8388613);
        this.valueTv.setEllipsize(TextUtils.TruncateAt.END);
        this.valueTv.setSaveEnabled(false);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, -2);
        params.topToTop = 0;
        params.bottomToBottom = 0;
        params.rightToLeft = this.arrowIv.getId();
        params.rightMargin = AndroidUtils.dpToPx(4.0f);
        params.matchConstraintPercentWidth = 0.4f;
        // goneEndMargin takes over from the 4dp margin when the view at its end, arrowIv, has
        // visibility GONE.
        params.goneEndMargin = AndroidUtils.dpToPx(16.0f);
        addView(this.valueTv, params);
        return this.valueTv;
    }

    /**
     * For example, 0 gives a ShadowDrawer of size 4 with a 2dp stroke, -1 gives ColorDrawable(-1)
     * with a 2dp stroke, and any other colour gives a plain ColorDrawable with stroke width 0.
     */
    public void setIndicatorColor(int color) {
        int fillColor;
        Paint paint = new Paint(1);
        int strokeWidth = 0;
        // Both branches of the alpha check leave fillColor equal to color, so fillColor is 0
        // exactly when color is 0.
        if (color != 0) {
            if (!(Color.alpha(color) < 204.0d)) {
                Color.luminance(color);
            }
            fillColor = color;
        } else {
            fillColor = 0;
        }
        ShapeableImageView indicatorColorIv = getIndicatorColorIv();
        Drawable drawable;
        if (fillColor == 0) {
            ShadowDrawer shadowDrawer = new ShadowDrawer(4);
            shadowDrawer.size = 4;
            shadowDrawer.invalidateSelf();
            drawable = shadowDrawer;
        } else {
            drawable = new ColorDrawable(fillColor);
        }
        indicatorColorIv.setImageDrawable(drawable);
        if (color == 0 || color == -1) {
            strokeWidth = AndroidUtils.dpToPx(2.0f);
        }
        indicatorColorIv.setStrokeWidth(strokeWidth);
    }

    /**
     * The first call creates and adds the value label through getValueTv.
     */
    public void setValue(String value) {
        getValueTv().setText(value);
    }
}
