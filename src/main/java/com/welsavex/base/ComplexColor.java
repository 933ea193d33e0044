/*
 * Wraps the result of inflating a colour resource, keeping a shader and a plain colour.
 */
package com.welsavex.base;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Shader;

import androidx.core.content.res.ComplexColorCompat;

/**
 * A colour that is a plain colour, a colour state list or a gradient shader.
 */
public final class ComplexColor {

    public final Shader shader;
    public final ColorStateList colorStateList;
    public final int color;

    public ComplexColor(Shader shader, ColorStateList colorStateList, int color) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
    }

    public static ComplexColor inflate(Resources res, int id, Resources.Theme theme) {
        ComplexColorCompat compat = ComplexColorCompat.inflate(res, id, theme);
        // Returns null when ComplexColorCompat cannot inflate the resource. Otherwise the shader
        // is set only for gradients, the state list is always null, and color holds the compat's
        // plain colour.
        return compat == null ? null : new ComplexColor(compat.getShader(), null, compat.getColor());
    }
}
