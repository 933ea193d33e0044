/*
 * Collects static helpers for an Android app together with an abstract base class for reactive
 * stream plumbing. The main path is renderWidget. It creates a bitmap, calls measureWidget
 * repeatedly to find how many text lines fit, then calls drawWidget to paint background, border,
 * grid, indicator and text, with buildStaticLayout doing the text layout for both. The other
 * helpers cover little-endian byte I/O, deflate and inflate, Glide image header probing that marks
 * and resets a stream between parsers, manifest parsing and a three-step process name lookup. The
 * static prefs field is shared state and must be assigned before removePreference runs. On the
 * instance side, subscribeSafely delegates to the abstract subscribeActual and rewraps its
 * failures.
 */
package com.welsavex.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.module.GlideModule;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import timber.log.Timber;

/**
 * Abstract so that subclasses supply subscribeActual and the node and sync primitives, while every
 * static helper can be called without an instance.
 */
public abstract class AndroidUtils implements Source {

    public static Context appContext;
    /**
     * Read by removePreference, which dereferences it directly, so it must be assigned before any
     * preference is removed.
     */
    public static SharedPreferences prefs;
    /**
     * Seven opaque ARGB colors, each with 0xFF in its alpha byte.
     */
    public static final int[] colorPalette = {
        0xFFD0011B,
        0xFFF6A623,
        0xFFF8E81C,
        0xFFB8E986,
        0xFF7ED321,
        0xFFBD0FE1,
        0xFF50E3C2
    };
    /**
     * Each row holds an emoji string first, followed by one or more lowercase names; some rows
     * carry two names, such as shirt and tshirt.
     */
    public static final String[][] emojiTable = {
        {"👓", "eyeglasses"},
        {"🕶️", "dark sunglasses"},
        {"🥽", "goggles"},
        {"🥼", "lab coat"},
        {"🦺", "safety vest"},
        {"👔", "necktie"},
        {"👕", "shirt", "tshirt"},
        {"👖", "jeans"},
        {"🧣", "scarf"},
        {"🧤", "gloves"},
        {"🧥", "coat"},
        {"🧦", "socks"},
        {"👗", "dress"},
        {"👘", "kimono"},
        {"🥻", "sari"},
        {"🩱", "one piece swimsuit"},
        {"🩲", "swim brief"},
        {"🩳", "shorts"},
        {"👙", "bikini"},
        {"👚", "womans clothes"},
        {"👛", "purse"},
        {"👜", "handbag"},
        {"👝", "pouch"},
        {"🛍️", "shopping"},
        {"🎒", "school satchel"},
        {"🩴", "thong sandal"},
        {"👞", "mans shoe", "shoe"},
        {"👟", "athletic shoe"},
        {"🥾", "hiking boot"},
        {"🥿", "flat shoe"},
        {"👠", "high heel"},
        {"👡", "sandal"},
        {"🩰", "ballet shoes"},
        {"👢", "boot"},
        {"👑", "crown"},
        {"👒", "womans hat"},
        {"🎩", "tophat"},
        {"🎓", "mortar board"},
        {"🧢", "billed cap"},
        {"🪖", "military helmet"},
        {"⛑️", "rescue worker helmet"},
        {"📿", "prayer beads"},
        {"💄", "lipstick"},
        {"💍", "ring"},
        {"💎", "gem"},
        {"🔇", "mute"},
        {"🔈", "speaker"},
        {"🔉", "sound"},
        {"🔊", "loud sound"},
        {"📢", "loudspeaker"},
        {"📣", "mega"},
        {"📯", "postal horn"},
        {"🔔", "bell"},
        {"🔕", "no bell"},
        {"🎼", "musical score"},
        {"🎵", "musical note"},
        {"🎶", "notes"},
        {"🎙️", "studio microphone"},
        {"🎚️", "level slider"},
        {"🎛️", "control knobs"},
        {"🎤", "microphone"},
        {"🎧", "headphones"},
        {"📻", "radio"},
        {"🎷", "saxophone"},
        {"🪗", "accordion"},
        {"🎸", "guitar"},
        {"🎹", "musical keyboard"},
        {"🎺", "trumpet"},
        {"🎻", "violin"},
        {"🪕", "banjo"},
        {"🥁", "drum"},
        {"🪘", "long drum"},
        {"📱", "iphone"},
        {"📲", "calling"},
        {"☎️", "phone", "telephone"},
        {"📞", "telephone receiver"},
        {"📟", "pager"},
        {"📠", "fax"},
        {"🔋", "battery"},
        {"🔌", "electric plug"},
        {"💻", "computer"},
        {"🖥️", "desktop computer"},
        {"🖨️", "printer"},
        {"⌨️", "keyboard"},
        {"🖱️", "computer mouse"},
        {"🖲️", "trackball"},
        {"💽", "minidisc"},
        {"💾", "floppy disk"},
        {"💿", "cd"},
        {"📀", "dvd"},
        {"🧮", "abacus"},
        {"🎥", "movie camera"},
        {"🎞️", "film strip"},
        {"📽️", "film projector"},
        {"🎬", "clapper"},
        {"📺", "tv"},
        {"📷", "camera"},
        {"📸", "camera flash"},
        {"📹", "video camera"},
        {"📼", "vhs"},
        {"🔍", "mag"},
        {"🔎", "mag right"},
        {"🕯️", "candle"},
        {"💡", "bulb"},
        {"🔦", "flashlight"},
        {"🏮", "izakaya lantern", "lantern"},
        {"🪔", "diya lamp"},
        {"📔", "notebook with decorative cover"},
        {"📕", "closed book"},
        {"📖", "book", "open book"},
        {"📗", "green book"},
        {"📘", "blue book"},
        {"📙", "orange book"},
        {"📚", "books"},
        {"📓", "notebook"},
        {"📒", "ledger"},
        {"📃", "page with curl"},
        {"📜", "scroll"},
        {"📄", "page facing up"},
        {"📰", "newspaper"},
        {"🗞️", "newspaper roll"},
        {"📑", "bookmark tabs"},
        {"🔖", "bookmark"},
        {"🏷️", "label"},
        {"💰", "moneybag"},
        {"🪙", "coin"},
        {"💴", "yen"},
        {"💵", "dollar"},
        {"💶", "euro"},
        {"💷", "pound"},
        {"💸", "money with wings"},
        {"💳", "credit card"},
        {"🧾", "receipt"},
        {"💹", "chart"},
        {"✉️", "envelope"},
        {"📧", "e-mail", "email"},
        {"📨", "incoming envelope"},
        {"📩", "envelope with arrow"},
        {"📤", "outbox tray"},
        {"📥", "inbox tray"},
        {"📦", "package"},
        {"📫", "mailbox"},
        {"📪", "mailbox closed"},
        {"📬", "mailbox with mail"},
        {"📭", "mailbox with no mail"},
        {"📮", "postbox"},
        {"🗳️", "ballot box"},
        {"✏️", "pencil2"},
        {"✒️", "black nib"},
        {"🖋️", "fountain pen"},
        {"🖊️", "pen"},
        {"🖌️", "paintbrush"},
        {"🖍️", "crayon"},
        {"📝", "memo", "pencil"},
        {"💼", "briefcase"},
        {"📁", "file folder"},
        {"📂", "open file folder"},
        {"🗂️", "card index dividers"},
        {"📅", "date"},
        {"📆", "calendar"},
        {"🗒️", "spiral notepad"},
        {"🗓️", "spiral calendar"},
        {"📇", "card index"},
        {"📈", "chart with upwards trend"},
        {"📉", "chart with downwards trend"},
        {"📊", "bar chart"},
        {"📋", "clipboard"},
        {"📌", "pushpin"},
        {"📍", "round pushpin"},
        {"📎", "paperclip"},
        {"🖇️", "paperclips"},
        {"📏", "straight ruler"},
        {"📐", "triangular ruler"},
        {"✂️", "scissors"},
        {"🗃️", "card file box"},
        {"🗄️", "file cabinet"},
        {"🗑️", "wastebasket"},
        {"🔒", "lock"},
        {"🔓", "unlock"},
        {"🔏", "lock with ink pen"},
        {"🔐", "closed lock with key"},
        {"🔑", "key"},
        {"🗝️", "old key"},
        {"🔨", "hammer"},
        {"🪓", "axe"},
        {"⛏️", "pick"},
        {"⚒️", "hammer and pick"},
        {"🛠️", "hammer and wrench"},
        {"🗡️", "dagger"},
        {"⚔️", "crossed swords"},
        {"💣", "bomb"},
        {"🪃", "boomerang"},
        {"🏹", "bow and arrow"},
        {"🛡️", "shield"},
        {"🪚", "carpentry saw"},
        {"🔧", "wrench"},
        {"🪛", "screwdriver"},
        {"🔩", "nut and bolt"},
        {"⚙️", "gear"},
        {"🗜️", "clamp"},
        {"⚖️", "balance scale"},
        {"🦯", "probing cane"},
        {"🔗", "link"},
        {"⛓️", "chains"},
        {"🪝", "hook"},
        {"🧰", "toolbox"},
        {"🧲", "magnet"},
        {"🪜", "ladder"},
        {"⚗️", "alembic"},
        {"🧪", "test tube"},
        {"🧫", "petri dish"},
        {"🧬", "dna"},
        {"🔬", "microscope"},
        {"🔭", "telescope"},
        {"📡", "satellite"},
        {"💉", "syringe"},
        {"🩸", "drop of blood"},
        {"💊", "pill"},
        {"🩹", "adhesive bandage"},
        {"🩺", "stethoscope"},
        {"🚪", "door"},
        {"🛗", "elevator"},
        {"🪞", "mirror"},
        {"🪟", "window"},
        {"🛏️", "bed"},
        {"🛋️", "couch and lamp"},
        {"🪑", "chair"},
        {"🚽", "toilet"},
        {"🪠", "plunger"},
        {"🚿", "shower"},
        {"🛁", "bathtub"},
        {"🪤", "mouse trap"},
        {"🪒", "razor"},
        {"🧴", "lotion bottle"},
        {"🧷", "safety pin"},
        {"🧹", "broom"},
        {"🧺", "basket"},
        {"🧻", "roll of paper"},
        {"🪣", "bucket"},
        {"🧼", "soap"},
        {"🪥", "toothbrush"},
        {"🧽", "sponge"},
        {"🧯", "fire extinguisher"},
        {"🛒", "shopping cart"},
        {"🚬", "smoking"},
        {"⚰️", "coffin"},
        {"🪦", "headstone"},
        {"⚱️", "funeral urn"},
        {"🧿", "nazar amulet"},
        {"🗿", "moyai"},
        {"🪧", "placard"},
    };
    /**
     * Raw LruCache with a maximum size of 5; with the default sizeOf each entry counts as one, so
     * a sixth put evicts the least recently used entry.
     */
    public static final LruCache cache = new LruCache(5);

    /**
     * Always throws, wrapping the reflective failure as its cause; because it is declared void,
     * callers follow it with throw null to satisfy the compiler's flow analysis.
     */
    public static void throwModuleInstantiationError(
        Class clazz,
        ReflectiveOperationException e
    ) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }

    /**
     * Writes the lowest byteCount bytes of value, least significant first; for example value
     * 0x1234 with byteCount 2 writes 0x34 then 0x12, and any higher bytes are dropped.
     */
    public static void writeLittleEndian(
        ByteArrayOutputStream stream,
        long value,
        int byteCount
    ) throws IOException {
        byte[] bytes = new byte[byteCount];
        for (int i = 0; i < byteCount; i++) {
            // Shifts byte i down to the bottom and masks it off, so the sign of value does not
            // leak into the stored byte.
            bytes[i] = (byte) ((value >> (i * 8)) & 0xFF);
        }
        stream.write(bytes);
    }

    /**
     * Keeps only the low 16 bits; for example 70000 (0x11170) is written as 0x70, 0x11.
     */
    public static void writeLittleEndianShort(ByteArrayOutputStream stream, int value) throws IOException {
        writeLittleEndian(stream, (long) value, 2);
    }

    /**
     * Returns the pixel height the widget needs and the resulting line count. The width available
     * to the text is the widget width minus both side insets, horizontal padding on both sides and
     * the border on both sides. This must match the width formula in drawWidget, or the measured
     * line count will differ from the drawn one. The paint is reset first so that shader or style
     * left over from drawing does not change the measured text.
     */
    public static MeasuredText measureWidget(
        TextStyle widget,
        TextPaint textPaint,
        int width,
        int lines
    ) {
        textPaint.reset();
        DecorInsets insets = Dimens.defaultInsets;
        insets = Dimens.getInsets(widget.findTypeById());
        float borderPadding = Dimens.verticalPadding;
        // Border space is reserved only for nonzero border types, just as drawWidget does.
        float borderWidth = widget.borderType != 0
           ? Dimens.borderWidth
           : 0;
        // Example: width 400, insets 10 and 10, horizontal padding 8 and border 2 give 400 - 20 -
        // 16 - 4 = 360 px for the text.
        float contentWidth = width - insets.left - insets.right - Dimens.horizontalPadding * 2
           - borderWidth * 2;
        // Configure text paint
        textPaint.setTextSize(AndroidUtils.dpToPxFloat(widget.textSize));
        textPaint.setTypeface(widget.loadTypeface());
        textPaint.setLetterSpacing(widget.textSpacing);
        // Create static layout
        StaticLayout staticLayout = buildStaticLayout(
            widget.text,
            textPaint,
            MathKt.roundToInt(contentWidth),
            lines,
            Layout.Alignment.ALIGN_NORMAL,
            dpToPxFloat(widget.lineHeight)
        );
        // Height is vertical padding twice, top and bottom insets, the border twice, and then the
        // laid-out text height.
        float contentHeight = borderPadding * 2 + (insets.top + insets.bottom)
           + borderWidth * 2;
        contentHeight += 0 + staticLayout.getHeight();
        return new MeasuredText(contentHeight, staticLayout.getLineCount());
    }

    /**
     * Compresses with BEST_SPEED. Closing the DeflaterOutputStream in try-with-resources finishes
     * the stream and writes the final block into out before toByteArray is called. Because the
     * Deflater is passed in explicitly the stream does not end it, so the finally block releases
     * its native memory.
     */
    public static byte[] deflate(byte[] newArray) throws IOException {
        final Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream def = new DeflaterOutputStream(out, deflater)) {
            def.write(newArray);
        } finally {
            deflater.end();
        }
        return out.toByteArray();
    }

    /**
     * Paints layers in this order: background, optional border, optional grid, indicator, text.
     * The single textPaint is reused, so it is reset before each layer. The lines argument caps
     * the text layout, and renderWidget chooses it so that the text fits the height.
     */
    public static void drawWidget(
        TextStyle widget,
        Canvas canvas,
        TextPaint textPaint,
        int width,
        int height,
        int lines,
        float radius
    ) {
        // Widget background
        if (widget.opacity != 0) {
            // Applies opacity by replacing the alpha byte: 255 keeps the skin color and a zero
            // base stays fully transparent; for example base 0xFF336699 with opacity 128 gives
            // 0x80336699.
            int baseColor = widget.findSkin().bgColor;
            int color = widget.opacity != 255
               ? baseColor != 0
                  ? baseColor & 0x00FFFFFF | (widget.opacity << 24)
                  : 0
               : baseColor;
            // A zero radius floods the whole canvas; otherwise a rounded rectangle is drawn so the
            // corners match the clip set up in renderWidget.
            if (radius == 0) {
                canvas.drawColor(color);
            } else {
                textPaint.reset();
                textPaint.setColor(color);
                canvas.drawRoundRect(0, 0, canvas.getWidth(), canvas.getHeight(), radius, radius, textPaint);
            }
        }
        DecorInsets insets = Dimens.defaultInsets;
        insets = Dimens.getInsets(widget.findTypeById());
        float insetBottom = insets.bottom;
        float insetRight = insets.right;
        float insetTop = insets.top;
        float insetLeft = insets.left;
        float rightPadding = Dimens.horizontalPadding;
        float topPadding = Dimens.verticalPadding;
        // Mode 1 strokes an outline and mode 2 fills a translucent rounded panel; any other value
        // draws nothing, yet any nonzero mode still reserves borderWidth around the text.
        int widgetBorderMode = widget.borderType;
        float borderWidth = widgetBorderMode != 0
           ? Dimens.borderWidth
           : 0;
        switch (widgetBorderMode) {
            case 1:
                textPaint.reset();
                textPaint.setAntiAlias(true);
                // Content bounds after insets and borderWidth size
                float rectLeft = insetLeft + borderWidth;
                float rectTop = insetTop + borderWidth;
                float rectRight = width - insetRight - borderWidth;
                float rectBottom = height - insetBottom - borderWidth;
                textPaint.setStyle(Paint.Style.STROKE);
                // Stroke is 2 dp regardless of borderWidth, centred on the rectangle edges.
                textPaint.setStrokeWidth(AndroidUtils.dpToPxFloat(2));
                int[] borderColors = widget.findSkin().textAttr.colors;
                // With two or more skin colors the outline gets a clamped gradient from the
                // top-left to the bottom-right corner of the border rectangle; with a single color
                // ColorUtils picks the primary one.
                if (borderColors.length > 1) {
                    textPaint.setShader(
                        new LinearGradient(
                            rectLeft,
                            rectTop,
                            rectRight,
                            rectBottom,
                            borderColors,
                            null,
                            Shader.TileMode.CLAMP
                        )
                    );
                } else {
                    textPaint.setColor(
                        ColorUtils.getPrimaryColor(borderColors)
                    );
                }
                canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, textPaint);
                break;
            case 2:
                textPaint.reset();
                textPaint.setAntiAlias(true);
                textPaint.setStyle(Paint.Style.FILL);
                int borderGradStart = ColorUtils.getPrimaryColor(
                    widget.findSkin().textAttr.colors
                );
                // Example of the blended fill: primary 0xFF0000 with background 0x0000FF averages
                // to red 127 and blue 127 (truncated), giving 0x7F007F, then alpha 0x50 makes it
                // 0x507F007F.
                int borderBack = widget.findSkin().bgColor;
                // Average of both colors per channel, with a fixed translucent alpha
                textPaint.setColor(
                    ((int) (((borderGradStart & 0xFF) + (borderBack & 0xFF)) / 2f) |
                    (int) ((((borderGradStart >> 8) & 0xFF) +
                    ((borderBack >> 8) & 0xFF)) / 2f)
                    << 8 | (int) ((((borderGradStart >> 16) & 0xFF) +
                    ((borderBack >> 16) & 0xFF)) / 2f)
                    << 16) & 0x00FFFFFF | 0x50000000
                );
                // Corner radius is 6% of the smaller side; for example 300 by 200 px gives 12 px.
                float borderRadius = Math.min(width, height) * 0.06f;
                // Content bounds after insets and borderWidth size
                float rectLeft2 = insetLeft + borderWidth;
                float rectTop2 = insetTop + borderWidth;
                float rectRight2 = width - insetRight - borderWidth;
                float rectBottom2 = height - insetBottom - borderWidth;
                canvas.drawRoundRect(
                    rectLeft2,
                    rectTop2,
                    rectRight2,
                    rectBottom2,
                    borderRadius,
                    borderRadius,
                    textPaint
                );
                break;
        }
        // Grid line
        textPaint.reset();
        // Reset again so the border's style, shader and stroke do not carry over into the grid
        // lines.
        textPaint.setAntiAlias(true);
        if (widget.gridLine == 1) {
            // Grid width & height
            int gw = 25;
            // Cells aim for 25 dp, and the integer division picks how many whole cells fit. The
            // column width is then stretched so the columns fill the width exactly. Example: width
            // 320 px at density 2 gives w 50, 6 columns of about 53.3 px, and lines at i = 1..5
            // only, with none on the outer edges.
            int w = dpToPx(gw);
            int columnCount = width / w;
            // When the widget is narrower than one cell columnCount is 0, the float division
            // yields Infinity and the loop below runs zero times, so no lines are drawn; the rows
            // behave the same way.
            float columnWidth = (float) width / columnCount;
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(AndroidUtils.dpToPxFloat(2));
            int gcol = widget.findSkin().bgColor;
            // Grid ink is white on a non-transparent background with luminance at most 0.5 and
            // black otherwise, including a zero background, always with alpha 0x1E so the lines
            // stay faint.
            int ghc = (gcol != 0 && !(Color.luminance(gcol) > 0.5)
                  ? Color.WHITE
                  : Color.BLACK) & 0x00FFFFFF | (0x1E << 24);
            textPaint.setColor(ghc);
            // Vertical
            for (int i = 1;
                  i < columnCount;
                  i++) {
                float x = columnWidth * i;
                canvas.drawLine(x, 0, x, height, textPaint);
            }
            // Horizontal
            int rowCount = height / w;
            float rowHeight = (float) height / rowCount;
            for (int i = 1;
                  i < rowCount;
                  i++) {
                float y = rowHeight * i;
                canvas.drawLine(0, y, width, y, textPaint);
            }
        }
        // Indicator
        AppUtils.drawIndicator(
            widget.findTypeById(),
            canvas,
            textPaint,
            width,
            height,
            true,
            widget.findSkin().textAttr.colors
        );
        // Reset after the indicator so the text starts from a clean paint; size, typeface and
        // letter spacing repeat measureWidget's setup so the drawn height matches the measured
        // one.
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(AndroidUtils.dpToPxFloat(widget.textSize));
        textPaint.setTypeface(widget.loadTypeface());
        textPaint.setLetterSpacing(widget.textSpacing);
        boolean isHollow = widget.hollowOut;
        if (isHollow) {
            textPaint.setStyle(Paint.Style.STROKE);
            // Outline thickness grows with the raw text size, not the dp-converted one; for
            // example textSize 26 gives 26 / 13 + 1 = 3 px.
            textPaint.setStrokeWidth(
                widget.textSize / 13.0f + 1.0f
            );
        } else {
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setStrokeWidth(0);
        }
        boolean underline = widget.underline;
        boolean strikethrough = widget.strikethrough;
        textPaint.setUnderlineText(underline);
        textPaint.setStrikeThruText(strikethrough);
        if (widget.shadow) {
            int color = Color.argb(0xFF, 0x00, 0x00, 0x00);
            // Black shadow with a 10 dp blur and no offset, so it forms a glow around the glyphs.
            textPaint.setShadowLayer(AndroidUtils.dpToPxFloat(10), 0, 0, color);
        }
        // Text colors
        int[] textColors = widget.findSkin().textAttr.colors;
        // Text
        int length = textColors.length;
        // No colors falls back to solid white, one color is drawn solid, and more colors form a
        // clamped gradient across the whole widget diagonal rather than across the text bounds.
        if (length != 0) {
            switch (length) {
                case 1:
                    textPaint.setShader(null);
                    textPaint.setColor(textColors[0]);
                    break;
                default:
                    textPaint.setShader(
                        new LinearGradient(0.0f, 0.0f, width, height, textColors, null, Shader.TileMode.CLAMP)
                    );
                    break;
            }
        } else {
            textPaint.setShader(null);
            textPaint.setColor(Color.WHITE);
        }
        // Alignment comes from textAlign bits checked in order: bit 1 gives normal, otherwise bit
        // 2 gives center, otherwise opposite; bit 16 adds vertical centering, so 18 centres both
        // ways.
        float borderSpace = borderWidth;
        // Text layout
        StaticLayout staticLayout = buildStaticLayout(
            widget.text,
            textPaint,
            MathKt.roundToInt(
                width - insetLeft - insetRight - rightPadding * 2 - borderSpace * 2
            ),
            lines,
            (widget.textAlign & 1) != 0
               ? Layout.Alignment.ALIGN_NORMAL
               : (widget.textAlign & 2) != 0
                  ? Layout.Alignment.ALIGN_CENTER
                  : Layout.Alignment.ALIGN_OPPOSITE,
            dpToPxFloat(widget.lineHeight)
        );
        // Text starts inside the left inset, the horizontal padding and the border, mirroring the
        // width subtracted for the layout.
        float textX = insetLeft + rightPadding + borderSpace;
        float textY = insetTop + topPadding + borderSpace;
        textY += 0;
        boolean textCentered = (widget.textAlign & 16) != 0;
        // Example: height 200, insets 10 and 10, padding 8 and no border give 164 px available; a
        // 100 px layout moves the text down by 32 px.
        if (textCentered) {
            float contentHeight = staticLayout.getHeight();
            float availableHeight = height - insetTop - insetBottom - topPadding * 2 - borderSpace * 2;
            textY += (availableHeight - contentHeight - 0) / 2;
        }
        // Draw text
        canvas.translate(textX, textY);
        staticLayout.draw(canvas);
        // Undoes the translation so that later drawing by the caller on this canvas is not offset.
        canvas.translate(-textX, -textY);
    }

    /**
     * Returns a new ARGB_8888 bitmap. A positive radius clips to a rounded rectangle, so the
     * corners stay transparent whatever the layers draw. Text is first measured with no line
     * limit, then the limit is lowered until the measured height fits.
     */
    public static Bitmap renderWidget(
        TextStyle widget,
        int width,
        int height,
        float radius
    ) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (radius > 0) {
            Path path = new Path();
            path.addRoundRect(0, 0, width, height, radius, radius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        TextPaint renderTextPaint = new TextPaint();
        // Measure and calculate required lines
        MeasuredText measuredText = measureWidget(
            widget,
            renderTextPaint,
            width,
            Integer.MAX_VALUE
        );
        // The measured values are read through Number, so any numeric type that MeasuredText holds
        // works here.
        float estimatedHeight = ((Number) measuredText.height).floatValue();
        // Effective line count
        int effectiveLines = ((Number) measuredText.lineCount).intValue();
        // Ellipsize
        while (estimatedHeight > height && effectiveLines > 1) {
            // Each pass re-measures with one line fewer, and END ellipsizing shortens the text.
            // Example: 5 lines need 260 px in a 200 px bitmap, then 4 lines need 212 px, then 3
            // lines need 164 px and the loop stops. It never goes below one line, so a single line
            // that is still too tall is drawn and clipped.
            effectiveLines--;
            // Re-measure with specific max lines
            MeasuredText measuredWithLines = measureWidget(
                widget,
                renderTextPaint,
                width,
                effectiveLines
            );
            estimatedHeight = ((Number) measuredWithLines.height).floatValue();
        }
        drawWidget(
            widget,
            canvas,
            renderTextPaint,
            width,
            height,
            effectiveLines,
            radius
        );
        return bitmap;
    }

    /**
     * Resolves attr in the context theme, following references. If resolution ends at a resource
     * id it returns the attribute id it was given, otherwise the fallback.
     */
    public static int getThemeAttributeOr(
        Context context,
        int attr,
        int fallback
    ) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        if (typedValue.resourceId != 0) {
            return attr;
        }
        return fallback;
    }

    /**
     * Looks the column up by its plain name and then by its backtick-quoted form. If both miss it
     * throws IllegalArgumentException naming every column the cursor has.
     */
    public static final int getColumnIndexOrThrow(Cursor c, String name) {
        int index = c.getColumnIndex(name);
        if (index < 0) {
            index = c.getColumnIndex("`" + name + "`");
            if (index < 0) {
                index = -1;
            }
        }
        if (index >= 0) {
            return index;
        }
        String names;
        try {
            String[] columnNames = c.getColumnNames();
            StringBuilder sb = new StringBuilder();
            sb.append((CharSequence) "");
            int count = 0;
            for (int i = 0; i < columnNames.length; i++) {
                String columnName = columnNames[i];
                // A separator goes before every name after the first, so the columns id and name
                // give "id, name".
                if (++count > 1) {
                    sb.append((CharSequence) ", ");
                }
                StringsKt.appendElement(sb, columnName, null);
            }
            sb.append((CharSequence) "");
            names = sb.toString();
        } catch (Exception e) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
            names = "unknown";
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + names);
    }

    /**
     * Tries three sources in turn and stops at the first non-empty one: the process cmdline file,
     * the ActivityManager process list matched by pid, then reflection through the Application's
     * loaded-APK and activity-thread objects. Returns an empty string if all three fail.
     */
    public static String getProcessName() {
        String pi = "";
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            // trim also strips trailing NUL padding, since NUL sorts below space; an empty file
            // makes readLine return null, and the resulting exception leaves pi empty.
            pi = mBufferedReader.readLine().trim();
            mBufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
            pi = "";
        }
        if (!TextUtils.isEmpty(pi)) {
            return pi;
        }
        try {
            ActivityManager am =
                (ActivityManager)
                    AppHolder.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.RunningAppProcessInfo> infoList =
                    am.getRunningAppProcesses();
                // A null or empty process list is skipped, leaving pi empty for the reflective
                // step.
                if (infoList != null && infoList.size() != 0) {
                    int pid = android.os.Process.myPid();
                    for (ActivityManager.RunningAppProcessInfo appProcess : infoList) {
                        if (appProcess.pid == pid && appProcess.processName != null) {
                            pi = appProcess.processName;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {}
        if (!TextUtils.isEmpty(pi)) {
            return pi;
        }
        try {
            Application application = AppHolder.getApplication();
            // getField finds public fields only, so a non-public field raises
            // NoSuchFieldException, which is caught and leaves pi empty.
            Field loadedApkField = application.getClass().getField("mLoadedApk");
            loadedApkField.setAccessible(true);
            Object loadedApk = loadedApkField.get(application);
            Field activityThreadField = loadedApk.getClass().getDeclaredField("mActivityThread");
            activityThreadField.setAccessible(true);
            Object activityThread = activityThreadField.get(loadedApk);
            Method getProcessName = activityThread.getClass().getDeclaredMethod("getProcessName");
            pi = (String) getProcessName.invoke(activityThread);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * Uses the application's display density and rounds to the nearest pixel; for example 25 dp at
     * density 2.75 is 68.75, which becomes 69.
     */
    public static final int dpToPx(Number dp) {
        float density = AppHolder.getApplication().getResources().getDisplayMetrics().density;
        return MathKt.roundToInt(dp.floatValue() * density);
    }

    /**
     * Same conversion without rounding, for paint sizes that accept fractions.
     */
    public static final float dpToPxFloat(Number dp) {
        float density = AppHolder.getApplication().getResources().getDisplayMetrics().density;
        return dp.floatValue() * density;
    }

    /**
     * Only attributes present in the Android namespace of the parser are read. A literal color
     * becomes a plain ComplexColor from the raw value. Any other value is treated as a resource
     * and inflated, with failures logged. Everything else, including failed inflation, ends as
     * transparent.
     */
    public static ComplexColor loadComplexColor(
        TypedArray arr,
        XmlPullParser parser,
        Resources.Theme theme,
        String name,
        int index
    ) {
        final boolean isLibAttribute =
            parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
        if (isLibAttribute) {
            TypedValue value = new TypedValue();
            arr.getValue(index, value);
            final boolean isColorType =
                value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
            if (isColorType) {
                return new ComplexColor(null, null, value.data);
            } else {
                Resources res = arr.getResources();
                int resourceId = arr.getResourceId(index, 0);
                ComplexColor complexColor = null;
                try {
                    complexColor = ComplexColor.inflate(res, resourceId, theme);
                } catch (Exception e) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                }
                if (complexColor != null) {
                    return complexColor;
                }
            }
        }
        return new ComplexColor(null, null, Color.TRANSPARENT);
    }

    /**
     * Returns the first orientation that any parser reports, or -1 when none recognises the data
     * or the stream is null.
     */
    public static int getOrientation(
        List list,
        InputStream is,
        ArrayPool byteArrayPool
    ) {
        try {
            int orientation = -1;
            if (is == null) {
                return -1;
            }
            // Wraps streams without mark support in Glide's buffered stream so the same header
            // bytes can be replayed for each parser.
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, byteArrayPool);
            }
            // Allows up to 5 MiB (5 * 1024 * 1024) to be read past the mark before reset stops
            // working.
            is.mark(5242880);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
                int parsed;
                try {
                    parsed = imageHeaderParser.getOrientation(is, byteArrayPool);
                } finally {
                    // Reset runs even when a parser throws, so each parser starts from the marked
                    // position; any exception, including from reset, is rethrown unchecked by
                    // sneakyThrow.
                    is.reset();
                }
                if (parsed != -1) {
                    orientation = parsed;
                    break;
                }
            }
            return orientation;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static float getDefaultSpacing() {
        // Rounds 6 dp to whole pixels first, then widens the int to float.
        return dpToPx(6f);
    }

    /**
     * Builds a layout that truncates with an ellipsis at the end of the last allowed line.
     * spacingAdd adds that many pixels between lines with a multiplier of 1, and includePad keeps
     * font padding above and below.
     */
    public static StaticLayout buildStaticLayout(
        String content,
        TextPaint paint,
        int contentWidth,
        int maxLines,
        Layout.Alignment alignment,
        float spacingAdd
    ) {
        // A non-positive width is logged through Timber and clamped to 0 instead of being passed
        // to the builder.
        if (contentWidth <= 0) {
            Timber.e(new RuntimeException("getStaticLayout width < 0"));
            contentWidth = 0;
        }
        StaticLayout.Builder obtain =
            StaticLayout.Builder.obtain(content, 0, content.length(), paint, contentWidth);
        StaticLayout.Builder maxLines2 =
            obtain
                .setAlignment(alignment)
                .setEllipsize(TextUtils.TruncateAt.END)
                .setIncludePad(true)
                .setLineSpacing(spacingAdd, 1.0f)
                .setMaxLines(maxLines);
        if (Build.VERSION.SDK_INT >= 29) {
            maxLines2.setBreakStrategy(1);
        }
        if (Build.VERSION.SDK_INT >= 28) {
            BuilderHelper.configure(maxLines2);
        }
        StaticLayout build = maxLines2.build();
        return build;
    }

    /**
     * Scans only the direct children of the toolbar, not nested views. TextUtils.equals compares
     * content and tolerates null, so it returns every direct TextView whose text matches.
     */
    public static ArrayList findTextViewsByText(
        MaterialToolbar actionBar,
        CharSequence text
    ) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < actionBar.getChildCount(); i++) {
            View v = actionBar.getChildAt(i);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                if (TextUtils.equals(tv.getText(), text)) {
                    list.add(tv);
                }
            }
        }
        return list;
    }

    /**
     * Same mark-and-reset probing as getOrientation; the first parser to return a type other than
     * UNKNOWN decides the result.
     */
    public static ImageHeaderParser.ImageType getImageTypeFromStream(
        List list,
        InputStream is,
        ArrayPool byteArrayPool
    ) {
        try {
            if (is == null) {
                return ImageHeaderParser.ImageType.UNKNOWN;
            }
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, byteArrayPool);
            }
            is.mark(5242880);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
                ImageHeaderParser.ImageType imageType;
                try {
                    imageType = imageHeaderParser.getType(is);
                } finally {
                    is.reset();
                }
                if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                    return imageType;
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Buffer counterpart of the stream probe: a null buffer gives UNKNOWN and otherwise the first
     * known type wins.
     */
    public static ImageHeaderParser.ImageType getImageTypeFromBuffer(
        List list,
        ByteBuffer byteBuffer
    ) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            ImageHeaderParser.ImageType imageType;
            try {
                imageType = imageHeaderParser.getType(byteBuffer);
            } finally {
                // Rewind so the next parser reads from the start
                ((Buffer) byteBuffer).position(0);
            }
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * True when the parser's current tag carries this attribute in the Android namespace.
     */
    public static boolean hasAttribute(XmlPullParser parser, String name) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name)
           != null;
    }

    /**
     * Without a theme it returns unstyled attributes; with one it resolves them against the theme
     * with no default style attribute or style resource. The caller owns the TypedArray and should
     * recycle it.
     */
    public static TypedArray obtainAttributes(
        Resources res,
        Resources.Theme theme,
        AttributeSet attrs,
        int[] attrSet
    ) {
        return theme == null
           ? res.obtainAttributes(attrs, attrSet)
           : theme.obtainStyledAttributes(attrs, attrSet, 0, 0);
    }

    /**
     * Walks the AndroidManifest.xml belonging to the given asset cookie until END_DOCUMENT. It
     * stores the package from the manifest tag and the name and permission of each service. Each
     * uses-permission variant and each activity or activity-alias tag appends a new entry to its
     * list. On any failure the parser is closed, a close failure is attached as suppressed, and
     * the original error propagates.
     */
    public static ManifestInfo parseManifest(Activity activity, int cookie) throws IOException, XmlPullParserException {
        ManifestInfo manifest = new ManifestInfo(4);
        XmlResourceParser parser = activity.getAssets().openXmlResourceParser(cookie, "AndroidManifest.xml");
        try {
            while (true) {
                // The event is checked before next() advances, so the initial START_DOCUMENT
                // passes unhandled and every START_TAG is seen exactly once.
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if (TextUtils.equals("manifest", name)) {
                        manifest.packageName = parser.getAttributeValue(null, "package");
                    }
                    if (TextUtils.equals("uses-sdk", name)) {
                        parser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "minSdkVersion", 0);
                    }
                    if (TextUtils.equals("uses-permission", name)
                       || TextUtils.equals("uses-permission-sdk-23", name)
                       || TextUtils.equals("uses-permission-sdk-m", name)) {
                        ArrayList arrayList = (ArrayList) manifest.permissions;
                        Unit permission = new Unit(4);
                        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                        parser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxSdkVersion", Integer.MAX_VALUE);
                        parser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "usesPermissionFlags", 0);
                        arrayList.add(permission);
                    }
                    if (TextUtils.equals("application", name)) {
                        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                        parser.getAttributeBooleanValue(
                            "http://schemas.android.com/apk/res/android",
                            "requestLegacyExternalStorage",
                            false
                        );
                    }
                    if (TextUtils.equals("activity", name) || TextUtils.equals("activity-alias", name)) {
                        ArrayList arrayList2 = (ArrayList) manifest.activities;
                        ActivityInfo activityInfo = new ActivityInfo(4);
                        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                        parser.getAttributeBooleanValue(
                            "http://schemas.android.com/apk/res/android",
                            "supportsPictureInPicture",
                            false
                        );
                        arrayList2.add(activityInfo);
                    }
                    if (TextUtils.equals("service", name)) {
                        ArrayList services = (ArrayList) manifest.services;
                        ServiceInfo serviceInfo = new ServiceInfo();
                        serviceInfo.name = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                        serviceInfo.permission = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "permission");
                        services.add(serviceInfo);
                    }
                }
                if (parser.next() == XmlPullParser.END_DOCUMENT) break;
            }
        } catch (Throwable th) {
            try {
                // Rethrows the original throwable after the finally block has closed the parser.
                throw th;
            } finally {
                if (parser != null) {
                    try {
                        parser.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
            }
        }
        // The normal path closes the parser here, since the catch block only handles the failure
        // path.
        parser.close();
        return manifest;
    }

    /**
     * Loads the class by name and invokes its no-argument declared constructor; an unknown class
     * throws IllegalArgumentException. Every reflective failure is wrapped as a RuntimeException
     * naming the class. setAccessible is never called, so a non-public constructor ends in
     * IllegalAccessException. An instance that is not a GlideModule is also rejected.
     */
    public static GlideModule instantiateModule(String className) {
        Class clazz;
        Object module;
        try {
            clazz = Class.forName(className);
            module = clazz;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            Constructor declaredConstructor = clazz.getDeclaredConstructor((Class[]) null);
            Object[] objArr = null;
            module = declaredConstructor.newInstance(objArr);
        } catch (InstantiationException e) {
            throwModuleInstantiationError(clazz, e);
            throw null;
        } catch (IllegalAccessException e) {
            throwModuleInstantiationError(clazz, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwModuleInstantiationError(clazz, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwModuleInstantiationError(clazz, e);
            throw null;
        }
        if (module instanceof GlideModule) {
            return (GlideModule) module;
        }
        throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
    }

    /**
     * Loops because a single read may return fewer bytes than requested, and stops early only when
     * the stream ends. A short read throws; len 0 returns an empty array without reading.
     */
    public static byte[] readFully(InputStream src, int len) throws IOException {
        int readBytes;
        byte[] b = new byte[len];
        int totalReadBytes = 0;
        while (totalReadBytes < len
                && (readBytes = src.read(b, totalReadBytes, len - totalReadBytes)) >= 0) {
            totalReadBytes += readBytes;
        }
        if (totalReadBytes != len) {
            String str = PathUtils.concat("Not enough bytes to read: ", len);
            throw new IllegalStateException(str);
        }
        return b;
    }

    /**
     * Reads exactly compressedSize bytes in chunks of at most 2048 and inflates each chunk into a
     * buffer of uncompressedSize at the running output offset. For example, 5000 compressed bytes
     * are read as 2048, 2048 and 904. The loop also stops once the inflater finishes or asks for a
     * dictionary. The Inflater is always ended, releasing native memory.
     */
    public static byte[] inflateStream(
        FileInputStream stream,
        int compressedSize,
        int uncompressedSize
    ) throws IOException {
        Inflater mInflater = new Inflater();
        try {
            byte[] b = new byte[uncompressedSize];
            byte[] buffer = new byte[2048];
            int totalBytesRead = 0;
            int totalRead = 0;
            while (!mInflater.finished()
                    && !mInflater.needsDictionary()
                    && totalBytesRead < compressedSize) {
                int bytesRead = stream.read(buffer, 0, Math.min(buffer.length, compressedSize - totalBytesRead));
                // A stream that ends before compressedSize bytes throws, rather than treating a
                // partial entry as complete.
                if (bytesRead < 0) {
                    String str = "Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected " + compressedSize + " bytes";
                    throw new IllegalStateException(str);
                }
                mInflater.setInput(buffer, 0, bytesRead);
                try {
                    int bufferLength = uncompressedSize - totalRead;
                    totalRead += mInflater.inflate(b, totalRead, bufferLength);
                    totalBytesRead += bytesRead;
                } catch (DataFormatException e) {
                    String message = e.getMessage();
                    throw new IllegalStateException(message);
                }
            }
            // Two separate checks: every compressed byte must have been consumed, and the inflater
            // must have reached the end of the deflate stream.
            if (totalBytesRead != compressedSize) {
                String str2 = "Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalBytesRead;
                throw new IllegalStateException(str2);
            } else if (!mInflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            } else {
                return b;
            }
        } finally {
            mInflater.end();
        }
    }

    /**
     * Reads exactly len bytes, least significant first; for example bytes 0x34 0x12 give 0x1234.
     * The & 0xFF stops sign extension, which would otherwise turn byte 0xFF into -1.
     */
    public static long readUnsignedLittleEndian(InputStream src, int len) throws IOException {
        byte[] bytes = readFully(src, len);
        long value = 0;
        for (int i = 0; i < len; i++) {
            value += (long) (bytes[i] & 0xFF) << (i * 8);
        }
        return value;
    }

    public static void removePreference(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        editor.apply();
    }

    @Override
    public void onError(Throwable error) {
        // Forwards the error to RxJava's global error handler.
        RxJavaPlugins.onError(error);
    }

    @Override
    public void onEvent(Event runnable) {}

    /**
     * Runs subscribeActual and lets a NullPointerException pass unchanged. Fatal errors, as judged
     * by Exceptions.throwIfFatal, are rethrown as they are. Any other throwable is wrapped in a
     * new NullPointerException with the original as its cause.
     */
    public void subscribeSafely(final SingleObserver callback) {
        try {
            subscribeActual(callback);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);
            throw npe;
        }
    }

    public abstract void setOwnerThread(Node node, Thread current);

    public abstract void subscribeActual(SingleObserver callback);

    public abstract void swapNodes(Node node1, Node node2);

    public SubscribeOnObservable subscribeOn(
        Scheduler scheduler
    ) {
        // Fails fast with a clear message before the scheduler is stored.
        Objects.requireNonNull(
            scheduler,
            "scheduler is null"
        );
        return new SubscribeOnObservable(this, scheduler, 1);
    }

    public abstract boolean compareAndSetNext(
        Sync receiver,
        Waiter expect,
        Waiter update
    );
    public abstract boolean compareAndSetTail(Sync sync, Node node1, Node node2);
    public abstract boolean compareAndSetState(Sync receiver, Object expect, Object update);

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Only the cast to the type parameter T is thrown, and it is erased, so no runtime check
        // occurs. At call sites T is inferred as an unchecked type, letting checked throwables
        // escape. It never returns normally; the declared return type exists only so callers can
        // write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
