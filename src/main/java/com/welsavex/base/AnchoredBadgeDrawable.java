/*
 * Draws a badge, either a bare shape or a shape with a short text or number, placed relative to an
 * anchor view. The constructor reads its values from the G4 state, builds the shape and the text
 * paint, and then recomputes the geometry. updateBadgeCoordinates turns the anchor's drawing
 * rectangle into a centre (badgeX, badgeY) and two half-sizes, and stores them in badgeBounds,
 * which the shape and the intrinsic size both follow. getBadgeText picks the string, and draw
 * paints the shape and then centres that string on the badge. The context and the anchor views are
 * held through weak references, so the steps that need them skip their work once they are gone.
 */
package com.welsavex.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welsavex.arttextwidget.R;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;

public final class AnchoredBadgeDrawable extends Drawable implements Iy {
    /**
     * Held weakly so the drawable does not keep the context alive; each use reads it again and
     * handles null.
     */
    public final WeakReference contextRef;
    public final zn shapeDrawable;
    public final Jy textDrawHelper;
    /**
     * Every read goes through state.b; setAlpha also writes state.a.
     */
    public final G4 state;
    public final Rect badgeBounds;
    /**
     * Largest number shown as is before getBadgeText switches to the capped form; fixed once in
     * the constructor.
     */
    public final int maxBadgeNumber;
    /**
     * Horizontal half-size of the badge. Together with badgeHalfHeight, badgeX and badgeY it
     * defines badgeBounds as the centre plus or minus these halves, and updateBadgeCoordinates
     * recomputes all four.
     */
    public float badgeRadius;
    public float badgeX;
    public float badgeY;
    public float badgeHalfHeight;
    public WeakReference anchorViewRef;
    public WeakReference anchorParentRef;
    /**
     * -1 means no fixed value, so the half-sizes come from the state sizes; any other value sets
     * both half-sizes and is also applied to the shape model.
     */
    public float fixedCornerRadius;

    public AnchoredBadgeDrawable(Context context) {
        contextRef = new WeakReference<>(context);
        ol.f(context, ol.e, "Theme.MaterialComponents");
        badgeBounds = new Rect();
        textDrawHelper = new Jy(this);
        final Paint textPaint = textDrawHelper.a;
        textPaint.setTextAlign(Paint.Align.CENTER);
        state = new G4(context);
        // The shape model uses one pair of state.b values when the badge has text or a number, and
        // another pair when it has neither.
        shapeDrawable = new zn(Qv.a(context, hasText() ?
                state.b.h : state.b.f, hasText() ? state.b.i : state.b.g, new k(0)).a());
        updateShapeAppearance();
        Context context0 = (Context) contextRef.get();
        if (context0 != null) {
            TextAppearance fy = new TextAppearance(context0, state.b.e);
            // After textDrawHelper takes the new appearance, the text colour is set again and the
            // geometry is recomputed.
            if (textDrawHelper.g != fy) {
                textDrawHelper.c(fy, context0);
                textPaint.setColor(state.b.d);
                invalidateSelf();
                updateBadgeCoordinates();
                invalidateSelf();
            }
        }
        // A value of -2 in state.b.m selects the explicit cap state.b.n. Any other value m caps at
        // m - 1 nines; for example m = 4 gives 10^3 - 1 = 999.
        if (state.b.m != -2) {
            maxBadgeNumber = (int) Math.pow(10.0, state.b.m - 1) - 1;
        } else {
            maxBadgeNumber = state.b.n;
        }
        // Setting e makes the next updateBadgeCoordinates measure the text height again.
        textDrawHelper.e = true;
        updateBadgeCoordinates();
        invalidateSelf();
        textDrawHelper.e = true;
        updateShapeAppearance();
        updateBadgeCoordinates();
        invalidateSelf();
        textPaint.setAlpha(getAlpha());
        invalidateSelf();
        // The fill colour is wrapped in a ColorStateList, and the shape receives it only when it
        // differs from the one the shape holds.
        ColorStateList color = ColorStateList.valueOf(state.b.c);
        if (shapeDrawable.b.c != color) {
            shapeDrawable.l(color);
            invalidateSelf();
        }
        textPaint.setColor(state.b.d);
        invalidateSelf();
        if (anchorViewRef != null && anchorViewRef.get() != null) {
            View view = (View) anchorViewRef.get();
            attachToAnchor(view, anchorParentRef != null ?
                    ((FrameLayout) anchorParentRef.get()) : null);
        }
        updateBadgeCoordinates();
        // Visibility comes from state.b.u; false as the second argument asks not to restart.
        setVisible(state.b.u, false);
    }

    @Override
    public final void onDrawableChanged() {
        invalidateSelf();
    }

    /**
     * Explicit text in state.b.k is shown as is, unless state.b.m is not -2 and the text is longer
     * than m. Otherwise a number above maxBadgeNumber is shown through the cap suffix, and any
     * other number is formatted for the locale in state.b.o. Returns null when there is neither
     * text nor a number, and an empty string when the context needed for formatting is gone.
     */
    public final String getBadgeText() {
        G4 stateHolder = state;
        F4 currentState = stateHolder.b;
        F4 formatState = stateHolder.b;

        String badgeText = currentState.k;
        if (badgeText != null) {
            int maxChar = currentState.m;
            if (maxChar == -2 ||
                    badgeText == null ||
                    badgeText.length() <= maxChar) {
                return badgeText;
            }
            Context context = (Context) contextRef.get();
            if (context == null) {
                return "";
            }
            // Keeps maxChar - 1 characters plus the ellipsis; with a limit of 4, "ABCDEF" becomes
            // "ABC" and "…" in the suffix format.
            return String.format(context.getString(R.string.m3_exceed_max_badge_text_suffix),
                    badgeText.substring(0, maxChar - 1), "…");
        } else if (!hasNumber()) {
            return null;
        } else if (maxBadgeNumber != -2 && getNumber() > maxBadgeNumber) {
            Context context = (Context) contextRef.get();
            if (context == null) {
                return "";
            }
            return String.format(formatState.o, context.getString(R.string.mtrl_exceed_max_badge_number_suffix),
                    maxBadgeNumber, "+");
        } else {
            return NumberFormat.getInstance(formatState.o).format(getNumber());
        }
    }

    public final FrameLayout getCustomBadgeParent() {
        return anchorParentRef != null ? ((FrameLayout) anchorParentRef.get()) : null;
    }

    public final int getNumber() {
        // A value of -1 in state.b.l means no number, and it reads as 0 here.
        return state.b.l != -1 ? state.b.l : 0;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Nothing is drawn when the bounds are empty, the alpha is zero or the drawable is hidden.
        if (!getBounds().isEmpty() && getAlpha() != 0 && isVisible()) {
            shapeDrawable.draw(canvas);
            if (hasText()) {
                String badgeText = getBadgeText();
                if (badgeText != null) {
                    final Rect textBadgeBounds = new Rect();
                    textDrawHelper.a.getTextBounds(badgeText, 0, badgeText.length(), textBadgeBounds);
                    // Subtracting the vertical centre of the text bounds puts the middle of the
                    // glyphs on badgeY rather than on the baseline.
                    float textY = badgeY - textBadgeBounds.exactCenterY();
                    canvas.drawText(
                            badgeText,
                            badgeX,
                            textBadgeBounds.bottom <= 0 ? (int) textY : Math.round(textY),
                            textDrawHelper.a
                    );
                }
            }
        }
    }

    public final boolean hasText() {
        return (state.b.k != null) || hasNumber();
    }

    /**
     * Explicit text takes precedence: a number counts only when state.b.k is null and state.b.l is
     * not -1.
     */
    public final boolean hasNumber() {
        return state.b.k == null && (state.b.l != -1);
    }

    public final void updateShapeAppearance() {
        Context context = (Context) contextRef.get();
        if (context == null) {
            return;
        }
        shapeDrawable.setShapeAppearanceModel(Qv.a(context, hasText() ?
                state.b.h : state.b.f, hasText() ? state.b.i : state.b.g, new k(0)).a());
        invalidateSelf();
    }

    @Override
    public final int getAlpha() {
        return state.b.j;
    }

    @Override
    public final void setAlpha(int alpha) {
        // Both state copies receive the value, and getAlpha reads state.b.
        state.a.j = alpha;
        state.b.j = alpha;
        textDrawHelper.a.setAlpha(getAlpha());
        invalidateSelf();
    }

    @Override
    public final int getIntrinsicWidth() {
        // Follows badgeBounds, which stays empty until updateBadgeCoordinates runs with an anchor.
        return badgeBounds.width();
    }

    @Override
    public final int getIntrinsicHeight() {
        return badgeBounds.height();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final boolean onStateChange(int[] stateSet) {
        return super.onStateChange(stateSet);
    }

    @Override
    public final boolean isStateful() {
        return false;
    }

    /**
     * Stores the anchor and the optional custom parent weakly. It then turns off clipping of
     * children and padding on the anchor's parent, so a badge that sticks out past the anchor is
     * still drawn. The anchor must already have a ViewGroup parent, because a null parent throws
     * here.
     */
    public final void attachToAnchor(View anchorView, FrameLayout customBadgeParent) {
        anchorViewRef = new WeakReference<>(anchorView);
        // A null customBadgeParent is wrapped as is, and getCustomBadgeParent then returns null.
        anchorParentRef = new WeakReference<>(customBadgeParent);
        ViewGroup parent = (ViewGroup) anchorView.getParent();
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
        updateBadgeCoordinates();
        invalidateSelf();
    }

    /**
     * Without a context or an anchor it does nothing and leaves the previous bounds in place.
     */
    public final void updateBadgeCoordinates() {
        Context context = (Context) contextRef.get();
        View anchorView = anchorViewRef != null ? ((View) anchorViewRef.get()) : null;
        if (context != null && anchorView != null) {
            // The previous bounds are kept so that the shape's bounds are reset only when they
            // change.
            Rect oldBounds = new Rect(badgeBounds);
            Rect rect = new Rect();
            anchorView.getDrawingRect(rect);
            if (anchorParentRef != null) {
                ViewGroup parent = (ViewGroup) anchorParentRef.get();
                if (parent != null) {
                    // Converts the anchor's own drawing rectangle into the custom parent's
                    // coordinates, so all positions below are relative to that parent.
                    parent.offsetDescendantRectToMyCoords(anchorView, rect);
                }
            }
            fixedCornerRadius = hasText() ? state.d : state.c;
            if (fixedCornerRadius != -1.0F) {
                badgeRadius = fixedCornerRadius;
                badgeHalfHeight = fixedCornerRadius;
            } else {
                // Without a fixed value, half of the state size for the text or no-text case is
                // used; a size of 15 gives round(7.5) = 8.
                badgeRadius = Math.round((hasText() ?
                        state.g : state.e) / 2.0F);
                badgeHalfHeight = Math.round((hasText() ?
                        state.h : state.f) / 2.0F);
            }
            if (hasText()) {
                String badgeText = getBadgeText();
                // The half-width grows to fit half the measured text width plus state.b.v; text 20
                // wide with v = 4 needs at least 14.
                badgeRadius = Math.max(badgeRadius, (textDrawHelper.a(badgeText) / 2.0F) +
                        state.b.v);
                // The text height is measured again only while the helper is marked dirty.
                float textHeight;
                if (!textDrawHelper.e) {
                    textHeight = textDrawHelper.d;
                } else {
                    textDrawHelper.b(badgeText);
                    textHeight = textDrawHelper.d;
                }
                float textHalfHeight = Math.max(badgeHalfHeight,
                        (textHeight / 2.0F) + state.b.w);
                badgeHalfHeight = textHalfHeight;
                // Keeping the half-width at least the half-height makes a short text give a badge
                // no narrower than it is tall.
                badgeRadius = Math.max(badgeRadius, textHalfHeight);
            }
            F4 offsetState = state.b;
            F4 gravityState = state.b;
            // With state.k equal to 0, half the height is subtracted from y; with state.k equal to
            // 1, state.j or state.i is added to x.
            int vOffset = state.k;
            int y = offsetState.y;
            if (hasText()) {
                y = offsetState.A;
                Context ctx = (Context) contextRef.get();
                if (ctx != null) {
                    // The font scale minus 1, for example 0.3 at a scale of 1.3, feeds the x1
                    // calls that replace y for text badges.
                    float fontScaleDelta = ctx.getResources().getConfiguration().fontScale - 1.0F;
                    y = x1.c(y, x1.b(0.0F, 1.0F, 0.3F, 1.0F, fontScaleDelta), y - offsetState.D);
                }
            }
            if (vOffset == 0) {
                // For example, with y = 10 and a half-height of 8, a top-aligned badge ends up
                // with badgeY = rect.top + 2.
                y -= Math.round(badgeHalfHeight);
            }
            y += offsetState.C;
            int gravity = gravityState.t;
            // Bottom-start and bottom-end gravities place the badge from the bottom edge.
            if (gravity == 8388691 || gravity == 8388693) {
                badgeY = rect.bottom - y;
            } else {
                badgeY = rect.top + y;
            }
            int x = hasText() ? offsetState.z : offsetState.x;
            if (vOffset == 1) {
                x = x + (hasText() ? state.j : state.i);
            }
            x += offsetState.B;
            int horizontalGravity = gravityState.t;
            // Top-start and bottom-start gravities place the badge from the start edge.
            if (horizontalGravity != 8388659 && horizontalGravity != 8388691) {
                if (anchorView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                    // For example, with rect.right = 100, a half-width of 8 and x = 12, the centre
                    // lands at 96; RTL mirrors this to the left edge.
                    badgeX = rect.right + badgeRadius - x;
                } else {
                    badgeX = rect.left - badgeRadius + x;
                }
            } else {
                if (anchorView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                    badgeX = rect.left - badgeRadius + x;
                } else {
                    badgeX = rect.right + badgeRadius - x;
                }
            }
            // Keeps the badge inside the parent that clips it.
            adjustToParent:
            if (offsetState.E) {
                View customBadgeParent = getCustomBadgeParent();
                float parentOffsetX;
                float parentOffsetY;
                // Without a custom parent, the anchor's direct parent is the container, and the
                // anchor's position inside it is added.
                if (customBadgeParent == null) {
                    if (!(anchorView.getParent() instanceof View)) {
                        break adjustToParent;
                    }
                    parentOffsetY = anchorView.getY();
                    parentOffsetX = anchorView.getX();
                    customBadgeParent = (View) anchorView.getParent();
                } else {
                    View badgeParent = getCustomBadgeParent();
                    // When the custom parent is the dedicated anchor parent, the check moves one
                    // level up and adds that parent's position.
                    if (badgeParent != null && badgeParent.getId() == R.id.mtrl_anchor_parent) {
                        if (!(customBadgeParent.getParent() instanceof View)) {
                            break adjustToParent;
                        }
                        parentOffsetY = customBadgeParent.getY();
                        parentOffsetX = customBadgeParent.getX();
                        customBadgeParent = (View) customBadgeParent.getParent();
                    } else {
                        parentOffsetY = 0.0F;
                        parentOffsetX = 0.0F;
                    }
                }
                // A negative top or left, or a positive bottom or right, is the number of pixels
                // by which the badge crosses that edge of the container's parent; the badge is
                // then shifted back by that amount, so a top of -3 moves badgeY down by 3.
                float top = customBadgeParent.getY() + (badgeY - badgeHalfHeight) + parentOffsetY;
                float left = customBadgeParent.getX()
                        + (badgeX - badgeRadius) + parentOffsetX;
                float bottom;
                if (customBadgeParent.getParent() instanceof View) {
                    View parent = (View) customBadgeParent.getParent();
                    bottom = badgeY
                            + badgeHalfHeight - (parent.getHeight() - customBadgeParent.getY())
                            + parentOffsetY;
                } else {
                    // With no parent view, 0 leaves this side unchanged.
                    bottom = 0.0F;
                }
                float right;
                if (customBadgeParent.getParent() instanceof View) {
                    View parent = (View) customBadgeParent.getParent();
                    right = badgeX
                            + badgeRadius - (parent.getWidth() - customBadgeParent.getX())
                            + parentOffsetX;
                } else {
                    right = 0.0F;
                }
                if (top < 0.0F) {
                    badgeY += Math.abs(top);
                }
                if (left < 0.0F) {
                    badgeX += Math.abs(left);
                }
                if (bottom > 0.0F) {
                    badgeY -= Math.abs(bottom);
                }
                if (right > 0.0F) {
                    badgeX -= Math.abs(right);
                }
            }
            // Casting truncates, so a centre of 50.7 with a half-width of 8 gives left 42 and
            // right 58.
            badgeBounds.set(
                    (int) (badgeX - badgeRadius),
                    (int) (badgeY - badgeHalfHeight),
                    (int) (badgeX + badgeRadius),
                    (int) (badgeY + badgeHalfHeight)
            );
            float fixedCornerRadius = this.fixedCornerRadius;
            zn materialShapeDrawable = shapeDrawable;
            if (fixedCornerRadius != -1.0F) {
                // A fixed value is passed to a builder made from the shape's current appearance
                // model, and the rebuilt model replaces that model.
                Pv builder = materialShapeDrawable.b.a.e();
                builder.c(fixedCornerRadius);
                materialShapeDrawable.setShapeAppearanceModel(builder.a());
            }
            if (!oldBounds.equals(badgeBounds)) {
                materialShapeDrawable.setBounds(badgeBounds);
            }
        }
    }
}
