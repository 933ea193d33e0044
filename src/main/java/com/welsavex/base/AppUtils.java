/*
 * Collects static helpers that share no state except logLevel. They cover system-property lookup
 * with three fallbacks, level-gated logging wrappers, color and theme resolution, string and byte
 * formatting, Glide registry setup, coroutine continuation creation, protobuf extension-registry
 * loading and canvas decorations. drawIndicator is the entry point for the decorations: it resets
 * the caller's TextPaint, then dispatches on an IndicatorStyle to one of the draw helpers. Every
 * helper paints on the same Canvas and Paint, so each one sets its own color, style and stroke
 * before drawing. Helpers that translate or rotate the canvas undo it before returning, so the
 * caller's matrix is unchanged afterwards.
 */
package com.welsavex.base;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Registry;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ByteBufferEncoder;
import com.bumptech.glide.load.model.ByteBufferFileLoader;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.MediaStoreFileLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.ResourceUriLoader;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.UrlUriLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader;
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader;
import com.bumptech.glide.load.model.stream.UrlLoader;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapImageDecoderResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.InputStreamBitmapImageDecoderResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.ResourceBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;
import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;
import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder;
import com.bumptech.glide.load.resource.file.FileDecoder;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder;
import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder;
import com.bumptech.glide.load.resource.gif.StreamGifDecoder;
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.BitmapDrawableTranscoder;
import com.bumptech.glide.load.resource.transcode.DrawableBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;
import com.google.android.material.resources.MaterialAttributes;
import com.google.protobuf.ExtensionRegistryLite;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Being abstract with only static members, the class is used through its methods and never
 * instantiated.
 */
public abstract class AppUtils {
  /**
   * Threshold shared by every log wrapper below. A wrapper prints only when logLevel is at or
   * below its own priority: verbose 2, debug 3, info 4, warn 5, error 6, matching
   * android.util.Log's constants. The default of 7 therefore silences all of them until a caller
   * lowers it, e.g. logLevel = 4 lets info, warn and error through.
   */
  public static int logLevel = 7;
  public static final Unit objectPool;
  public static final String[] brandNames;
  public static final String[] oemVersionProps;
  public static final HolderBox nullHolder;
  public static final HolderBox[] holders;

  static {
    // All five constants are built once, during class initialization, before any static method can
    // run.
    objectPool = new Unit(16);
    brandNames = new String[]{"honor"};
    oemVersionProps = new String[]{"ro.build.version.opporom", "ro.build.version.oplusrom.display"};
    nullHolder = new HolderBox();
    // holders has a single slot, filled with the very instance stored in nullHolder, so holders[0]
    // == nullHolder holds by identity.
    holders = new HolderBox[]{nullHolder};
  }

  /**
   * Returns the value of a system property, trying getprop, then build.prop, then reflection, and
   * moving on only while the value is still empty. A null or empty name short-circuits to an empty
   * string without starting a process. Each failing step prints its stack trace and leaves the
   * value empty, so callers cannot tell "unset" from "lookup failed".
   */
  public static String getSystemProperty(String propName) {
    if (TextUtils.isEmpty(propName)) {
      return "";
    }

    // First try the getprop tool
    String value = "";
    BufferedReader reader = null;
    try {
      // The name is concatenated into a single command string that Runtime.exec splits on
      // whitespace, so a name containing spaces becomes several arguments.
      Process process = Runtime.getRuntime().exec("getprop " + propName);
      reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
      // Only the first output line is kept; no output at all leaves value empty, which is what
      // lets the later fallbacks run.
      String line = reader.readLine();
      if (line != null) {
        value = line;
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    // Reached when getprop produced nothing, produced an empty first line, or threw.
    if (TextUtils.isEmpty(value)) {
      // Then the system build.prop file
      try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
        Properties properties = new Properties();
        properties.load(in);
        value = properties.getProperty(propName, "");
      } catch (FileNotFoundException e) {
        e.printStackTrace();
        value = "";
      } catch (IOException e) {
        e.printStackTrace();
        value = "";
      }

      // Finally the hidden SystemProperties API on older releases
      if (TextUtils.isEmpty(value) && Build.VERSION.SDK_INT < 28) {
        String reflected = "";
        try {
          Class systemProperties = Class.forName("android.os.SystemProperties");
          // get is static, so the receiver passed to invoke is ignored; the second argument "" is
          // the default returned for an unset key.
          reflected = (String) systemProperties.getMethod("get", String.class, String.class).invoke(systemProperties, propName, "");
        } catch (ClassNotFoundException e) {
          e.printStackTrace();
        } catch (InvocationTargetException e) {
          e.printStackTrace();
        } catch (NoSuchMethodException e) {
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        }
        // The assignment is unconditional: if reflection threw, reflected is still "" and that is
        // what the method returns.
        value = reflected;
      }
    }

    return value;
  }

  /**
   * Maps a single-bit flag 1 << n, for n from 0 to 8, to n. For example 1 gives 0, 32 gives 5 and
   * 256 gives 8. Anything else throws, including 0, combined flags such as 3 (1|2), and 512.
   */
  public static int typeToIndex(int type) {
    if (type != 1) {
      if (type != 2) {
        if (type != 4) {
          if (type != 8) {
            if (type != 16) {
              if (type != 32) {
                if (type != 64) {
                  if (type != 128) {
                    if (type == 256) {
                      return 8;
                    } else {
                      // The exception message is built by PathUtils.concat from the fixed text and
                      // the offending type.
                      throw new IllegalArgumentException(PathUtils.concat("type needs to be >= FIRST and <= LAST, type=", type));
                    }
                  } else {
                    return 7;
                  }
                } else {
                  return 6;
                }
              } else {
                return 5;
              }
            } else {
              return 4;
            }
          } else {
            return 3;
          }
        } else {
          return 2;
        }
      } else {
        return 1;
      }
    } else {
      return 0;
    }
  }

  /**
   * Priority 4, the same as Log.INFO: it prints only when logLevel is 4 or lower.
   */
  public static void logInfo(String tag, String str) {
    if (logLevel <= 4) {
      Log.i(tag, str);
    }

  }

  /**
   * Decides lightness from relative luminance alone; alpha is ignored. White gives Y =
   * (0.2126+0.7152+0.0722)×100 = 100, so 1.0 > 0.5 and the result is true. Mid grey 0xFF808080
   * linearizes to about 0.216 per channel, giving Y ≈ 21.6 and false. The value 0 skips the math
   * and returns false.
   */
  public static boolean isColorLight(int color) {
    if (color != 0) {
      // The three-slot scratch array comes from a ThreadLocal, so concurrent calls on different
      // threads never share a buffer. It is created lazily on a thread's first call and reused
      // afterwards.
      ThreadLocal threadLocal = ColorMath.xyzBuffer;
      double[] xyz = (double[]) threadLocal.get();
      if (xyz == null) {
        xyz = new double[3];
        threadLocal.set(xyz);
      }

      int red = Color.red(color);
      int green = Color.green(color);
      int blue = Color.blue(color);
      // Guards against a differently sized array that other code may have stored in the same
      // shared ThreadLocal; the array created a few lines up always passes.
      if (xyz.length != 3) {
        throw new IllegalArgumentException("outXyz must have a length of 3.");
      }

      // Linearize the sRGB channels, then convert to XYZ
      double srgbRed = red / 255.0;
      double linearRed;
      if (srgbRed < 0.04045) {
        linearRed = srgbRed / 12.92;
      } else {
        linearRed = Math.pow((srgbRed + 0.055) / 1.055, 2.4);
      }
      double srgbGreen = green / 255.0;
      double linearGreen;
      if (srgbGreen < 0.04045) {
        linearGreen = srgbGreen / 12.92;
      } else {
        linearGreen = Math.pow((srgbGreen + 0.055) / 1.055, 2.4);
      }
      double srgbBlue = blue / 255.0;
      double linearBlue;
      if (srgbBlue < 0.04045) {
        linearBlue = srgbBlue / 12.92;
      } else {
        linearBlue = Math.pow((srgbBlue + 0.055) / 1.055, 2.4);
      }
      // Linear RGB to XYZ with the sRGB/D65 matrix, scaled to 0..100. Only the Y row decides the
      // result; X and Z are written into the scratch buffer but not consulted.
      xyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0;
      // Pure channels show how lopsided this is: red gives Y 21.26, blue gives 7.22 (both dark),
      // while green alone gives 71.52 (light).
      double luminance = xyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0;
      xyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0;
      // Light when the relative luminance is above one half
      if (luminance / 100.0 > 0.5) {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns the boolean system property persist.sys.miui_optimization, read through the hidden
   * SystemProperties class. Its default depends on a second property: false when ro.miui.cts
   * equals "1", otherwise true. Any of the four caught reflection errors makes the method return
   * true.
   */
  public static boolean isMiuiOptimizationOff() {
    try {
      Object[] args = new Object[2];
      args[0] = "persist.sys.miui_optimization";
      Class systemProperties = Class.forName("android.os.SystemProperties");
      // The ro.miui.cts value is read first because it decides the default passed to getBoolean
      // below; an unset key comes back as the supplied "".
      String cts = String.valueOf(systemProperties.getMethod("get", String.class, String.class).invoke(systemProperties, "ro.miui.cts", ""));
      Method getBoolean = systemProperties.getMethod("getBoolean", String.class, Boolean.TYPE);
      // Worked cases: cts "1" gives default false; cts "" (unset) or any other text gives default
      // true. The default matters only when the optimization property itself is unset.
      args[1] = !"1".equals(cts);
      // The boxed Boolean from invoke goes through String.valueOf and parseBoolean, so anything
      // other than the text "true" (ignoring case) yields false.
      return Boolean.parseBoolean(String.valueOf(getBoolean.invoke(systemProperties, args)));
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }

    // Reached only after one of the caught reflection exceptions; other runtime exceptions
    // propagate to the caller.
    return true;
  }

  public static boolean isPortrait(Resources res) {
    boolean portrait = false;
    // 1 is Configuration.ORIENTATION_PORTRAIT; landscape (2) and undefined (0) both give false.
    if (res.getConfiguration().orientation == 1) {
      portrait = true;
    }

    return portrait;
  }

  /**
   * The third argument has its own alpha multiplied by alpha and rounded, then is composited over
   * the first argument with ColorUtils.compositeColors. For example, an opaque third argument with
   * alpha 0.4 gets alpha round(255×0.4) = 102 before blending. Alpha 0 lets the first argument
   * show through unchanged in color.
   */
  public static int blendWithAlpha(int foreground, float alpha, int background) {
    return androidx.core.graphics.ColorUtils.compositeColors(androidx.core.graphics.ColorUtils.setAlphaComponent(background, Math.round((float)Color.alpha(background) * alpha)), foreground);
  }

  public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
    // 2147483647 is Integer.MAX_VALUE, the platform's "weight adjustment undefined" value. Before
    // API 31, with that value, with zero adjustment or with a null typeface, there is nothing to
    // adjust.
    if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != 2147483647 && configuration.fontWeightAdjustment != 0 && typeface != null) {
      // The adjusted weight is clamped to Typeface's valid 1..1000 range and italic is kept.
      // Weight 400 with adjustment 300 becomes 700; 900 with 300 is clamped to 1000.
      typeface = Typeface.create(typeface, androidx.core.math.MathUtils.clamp(configuration.fontWeightAdjustment + typeface.getWeight(), 1, 1000), typeface.isItalic());
      return typeface;
    } else {
      // Returns null rather than the input typeface when nothing changes, so callers must keep
      // their own typeface for that case.
      return null;
    }
  }

  /**
   * Alternates characters starting with first: "ace" and "bd" give "abcde". Two empty strings give
   * "". A null argument throws NullPointerException on the length call.
   */
  public static String interleaveStrings(String first, String second) {
    int lengthDiff;
    // first must be exactly as long as second or one longer; any other difference, such as "ab"
    // with "abc", throws before building anything.
    if ((lengthDiff = first.length() - second.length()) < 0 || lengthDiff > 1) {
      throw new IllegalArgumentException("Invalid input received");
    }

    StringBuilder builder = new StringBuilder(first.length() + second.length());
    int index = 0;

    while (true) {
      if (index >= first.length()) {
        return builder.toString();
      }

      builder.append(first.charAt(index));
      // Only false on the final step when first is the longer string, so its last character is
      // appended without a partner.
      if (second.length() > index) {
        builder.append(second.charAt(index));
      }

      ++index;
    }
  }

  /**
   * Priority 2, matching Log.VERBOSE; this is the most easily silenced wrapper and prints only
   * when logLevel is 2 or lower.
   */
  public static void logVerbose(String tag, String str) {
    if (logLevel <= 2) {
      Log.v(tag, str);
    }

  }

  /**
   * Priority 5, matching Log.WARN; prints while logLevel is 5 or lower.
   */
  public static void logWarn(String tag, String str) {
    if (logLevel <= 5) {
      Log.w(tag, str);
    }

  }

  /**
   * Same gate as logWarn, but passes the exception so its stack trace is logged with the message.
   */
  public static void logWarnWithException(String tag, String str, Exception e) {
    if (logLevel <= 5) {
      Log.w(tag, str, e);
    }

  }

  /**
   * Renders bytes as a C-style escaped string. The builder is sized to byteSeq.size(), which only
   * covers the case where no escapes are needed; it grows as required. An empty sequence yields
   * "".
   */
  public static String escapeByteString(ByteSequence byteSeq) {
    StringBuilder builder = new StringBuilder(byteSeq.size());

    for (int index = 0; index < byteSeq.size(); ++index) {
      byte value = byteSeq.byteAt(index);
      // Double quote (34), apostrophe (39) and backslash (92) each get a preceding backslash so
      // the output can sit inside either kind of quotes.
      if (value != 34) {
        if (value != 39) {
          if (value != 92) {
            // Bytes 7 through 13 use the named escapes \a \b \t \n \v \f \r.
            switch (value) {
              case 7:
                builder.append("\\a");
                break;
              case 8:
                builder.append("\\b");
                break;
              case 9:
                builder.append("\\t");
                break;
              case 10:
                builder.append("\\n");
                break;
              case 11:
                builder.append("\\v");
                break;
              case 12:
                builder.append("\\f");
                break;
              case 13:
                builder.append("\\r");
                break;
              default:
                // Printable ASCII from space (32) to tilde (126) is copied as-is. Bytes are signed
                // in Java, so every value from 128 to 255 is negative here and falls to the octal
                // branch.
                if (value >= 32 && value <= 126) {
                  builder.append((char)value);
                } else {
                  // Octal escape
                  builder.append('\\');
                  // Three octal digits come from bits 8-6, 5-3 and 2-0, each offset by 48 ('0').
                  // Byte 0xFF is -1, which gives digits 3, 7, 7 and so "\377". Byte 0 gives "\000"
                  // and 127 gives "\177".
                  builder.append((char)((value >>> 6 & 3) + 48));
                  builder.append((char)((value >>> 3 & 7) + 48));
                  builder.append((char)((value & 7) + 48));
                }
            }
          } else {
            builder.append("\\\\");
          }
        } else {
          builder.append("\\'");
        }
      } else {
        builder.append("\\\"");
      }
    }

    return builder.toString();
  }

  /**
   * Loads a generated protobuf loader class by name through this class's class loader, running its
   * static initializer. Reflection failures while instantiating it surface as
   * IllegalStateException. If the class cannot be found, the catch branch gathers registries and
   * returns null for none, the single registry for one, or a combined registry for several.
   */
  public static ExtensionRegistryLite loadExtensionRegistryLite() {
    ClassLoader classLoader = AppUtils.class.getClassLoader();
    String loaderName;
    if (!ExtensionRegistryLite.class.equals(ExtensionRegistryLite.class)) {
      if (!ExtensionRegistryLite.class.getPackage().equals(AppUtils.class.getPackage())) {
        throw new IllegalArgumentException(ExtensionRegistryLite.class.getName());
      }
      loaderName = ExtensionRegistryLite.class.getPackage().getName() + ".BlazeGenerated" + ExtensionRegistryLite.class.getSimpleName() + "Loader";
    } else {
      loaderName = "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader";
    }

    try {
      // The initialize flag true makes Class.forName run the loader's static initializers at this
      // point, not later on first use.
      Class<?> loaderClass = Class.forName(loaderName, true, classLoader);
      try {
        // Uses the public no-argument constructor; each of the four checked reflection failures is
        // rethrown unchecked with the original as its cause.
        PathUtils.checkCast(loaderClass.getConstructor().newInstance());
      } catch (NoSuchMethodException e) {
        throw new IllegalStateException(e);
      } catch (InstantiationException e) {
        throw new IllegalStateException(e);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      } catch (InvocationTargetException e) {
        throw new IllegalStateException(e);
      }
    } catch (ClassNotFoundException e) {
      // No generated loader: fall back to the (empty) list of service loaders
      Iterator iterator;
      try {
        iterator = Arrays.asList(new AppUtils[0]).iterator();
      } catch (Throwable e2) {
        throw new ServiceConfigurationError(e2.getMessage(), e2);
      }

      ArrayList registries = new ArrayList<>();
      while (iterator.hasNext()) {
        try {
          if (iterator.next() != null) {
            throw new ClassCastException();
          }
        } catch (ServiceConfigurationError e2) {
          // A ServiceConfigurationError from the iterator is logged at SEVERE under the protobuf
          // loader's name and skipped, so one broken entry does not stop the rest of the
          // iteration.
          Logger.getLogger(LoggerTag.class.getName()).logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load", "Unable to load ".concat(ExtensionRegistryLite.class.getSimpleName()), e2);
          continue;
        }
        throw null;
      }

      // The size checks cover every case: one registry is returned directly, none yields null, and
      // several are merged below.
      if (registries.size() == 1) {
        return (ExtensionRegistryLite) registries.get(0);
      }

      if (registries.size() == 0) {
        return null;
      }

      try {
        // combine is looked up and invoked reflectively as a static method (null receiver), taking
        // the collected list as its only argument.
        return (ExtensionRegistryLite) ExtensionRegistryLite.class.getMethod("combine", Collection.class).invoke(null, registries);
      } catch (NoSuchMethodException e2) {
        throw new IllegalStateException(e2);
      } catch (IllegalAccessException e2) {
        throw new IllegalStateException(e2);
      } catch (InvocationTargetException e2) {
        throw new IllegalStateException(e2);
      }
    }
    throw null;
  }

  /**
   * Normalizes an int[] or long[] payload to long[]. An int[] is widened into a new array, e.g.
   * {1, -2} becomes {1L, -2L}. Any other type, including null, gives null.
   */
  public static long[] toLongArray(Serializable serializable) {
    long[] result;
    if (serializable instanceof int[]) {
      int[] ints = (int[])serializable;
      result = new long[ints.length];

      for(int i = 0; i < ints.length; ++i) {
        result[i] = (long)ints[i];
      }
    } else if (serializable instanceof long[]) {
      // The same long[] instance is returned, not a copy, so writes through the result change the
      // caller's array.
      result = (long[])serializable;
    } else {
      result = null;
    }

    return result;
  }

  /**
   * Builds a fresh Glide Registry for the given Glide instance. append adds each entry after those
   * already registered for the same types, so for a given model or data class the earlier lines
   * here are tried first. modules must be empty, or the method throws before returning.
   */
  public static Registry buildGlideRegistry(com.bumptech.glide.Glide glide, ArrayList modules) {
    BitmapPool bitmapPool = glide.getBitmapPool();
    ArrayPool arrayPool = glide.getArrayPool();
    Context appCtx = glide.getContext().getApplicationContext();
    // GlideContext.getExperiments() is not public outside Glide's package, so the image decoder
    // experiment stays at its default, off.
    boolean decoderExperiment = false;
    Registry registry = new Registry();
    // The default header parser is registered on every API level and the Exif-based one is added
    // from API 27; parsers are consulted in registration order.
    DefaultImageHeaderParser defaultParser = new DefaultImageHeaderParser();
    registry.register(defaultParser);
    int sdkInt = Build.VERSION.SDK_INT;
    if (sdkInt >= 27) {
      ExifInterfaceImageHeaderParser exifParser = new ExifInterfaceImageHeaderParser();
      registry.register(exifParser);
    }

    Resources res = appCtx.getResources();
    // Read after both parsers are registered, so the GIF, animated-image and GIF-stream decoders
    // built from this list see every parser.
    List headerParsers = registry.getImageHeaderParsers();

    ByteBufferGifDecoder gifBufferDecoder = new ByteBufferGifDecoder(appCtx, headerParsers, bitmapPool, arrayPool);
    ResourceDecoder parcelVideoDecoder = VideoDecoder.parcel(bitmapPool);
    // One Downsampler, built with the display metrics and both pools, backs the buffer, stream,
    // ParcelFileDescriptor and drawable bitmap decoders, so they share its sizing rules.
    Downsampler downsampler = new Downsampler(registry.getImageHeaderParsers(), res.getDisplayMetrics(), bitmapPool, arrayPool);
    ResourceDecoder bufferDecoder;
    ResourceDecoder streamDecoder;
    // Platform decoders are used only on API 28 and up, and only when the decoder experiment is
    // on. Otherwise both buffer and stream decoding go through the shared downsampler.
    if (sdkInt >= 28 && decoderExperiment) {
      streamDecoder = new InputStreamBitmapImageDecoderResourceDecoder();
      bufferDecoder = new ByteBufferBitmapImageDecoderResourceDecoder();
    } else {
      bufferDecoder = new ByteBufferBitmapDecoder(downsampler);
      streamDecoder = new StreamBitmapDecoder(downsampler, arrayPool);
    }

    // On API 28 and up, animated decoders producing plain Drawable enter the "Animation" bucket
    // ahead of the GifDrawable decoders appended later; their output class differs, so they do not
    // compete with those.
    if (sdkInt >= 28) {
      registry.append("Animation", InputStream.class, Drawable.class, AnimatedImageDecoder.streamDecoder(headerParsers, arrayPool));
      registry.append("Animation", ByteBuffer.class, Drawable.class, AnimatedImageDecoder.byteBufferDecoder(headerParsers, arrayPool));
    }

    ResourceDrawableDecoder drawableDecoder = new ResourceDrawableDecoder(appCtx);

    BitmapEncoder bitmapEncoder = new BitmapEncoder(arrayPool);
    BitmapBytesTranscoder bitmapBytesTranscoder = new BitmapBytesTranscoder();
    GifDrawableBytesTranscoder gifBytesTranscoder = new GifDrawableBytesTranscoder();
    ContentResolver contentResolver = appCtx.getContentResolver();

    // Encoders for raw ByteBuffer and InputStream data; the stream encoder copies through buffers
    // borrowed from arrayPool.
    registry.append(ByteBuffer.class, new ByteBufferEncoder());
    registry.append(InputStream.class, new StreamEncoder(arrayPool));
    registry.append("Bitmap", ByteBuffer.class, Bitmap.class, bufferDecoder);
    registry.append("Bitmap", InputStream.class, Bitmap.class, streamDecoder);
    String fingerprint = Build.FINGERPRINT;
    // Under Robolectric's build fingerprint, the ParcelFileDescriptor image decoder and, later,
    // its rewinder are left out, so file-descriptor decoding falls to the video decoder.
    if (!"robolectric".equals(fingerprint)) {
      registry.append("Bitmap", ParcelFileDescriptor.class, Bitmap.class, new ParcelFileDescriptorBitmapDecoder(downsampler));
    }

    registry.append("Bitmap", AssetFileDescriptor.class, Bitmap.class, VideoDecoder.asset(bitmapPool));
    // Appended after the Downsampler-based decoder for the same types, so a file descriptor is
    // first decoded as an image and only then as a video frame.
    registry.append("Bitmap", ParcelFileDescriptor.class, Bitmap.class, parcelVideoDecoder);
    // The pass-through factory serves models that already are their data type (Bitmap, File,
    // GifDecoder, Uri, Drawable), so no loading step is needed for them.
    UnitModelLoader.Factory passThrough = UnitModelLoader.Factory.getInstance();
    registry.append(Bitmap.class, Bitmap.class, passThrough);
    registry.append("Bitmap", Bitmap.class, Bitmap.class, new UnitBitmapDecoder());
    registry.append(Bitmap.class, bitmapEncoder);
    // Each BitmapDrawable decoder wraps one of the Bitmap decoders chosen above, so drawable
    // output follows the same decoding path as its bitmap counterpart.
    registry.append("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new BitmapDrawableDecoder(res, bufferDecoder));
    registry.append("BitmapDrawable", InputStream.class, BitmapDrawable.class, new BitmapDrawableDecoder(res, streamDecoder));
    registry.append("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, new BitmapDrawableDecoder(res, parcelVideoDecoder));
    registry.append(BitmapDrawable.class, new BitmapDrawableEncoder(bitmapPool, bitmapEncoder));
    registry.append("Animation", InputStream.class, GifDrawable.class, new StreamGifDecoder(headerParsers, gifBufferDecoder, arrayPool));
    registry.append("Animation", ByteBuffer.class, GifDrawable.class, gifBufferDecoder);
    registry.append(GifDrawable.class, new GifDrawableEncoder());
    registry.append(GifDecoder.class, GifDecoder.class, passThrough);
    // Frames pulled from an already-open GifDecoder become Bitmaps through the shared bitmap pool.
    registry.append("Bitmap", GifDecoder.class, Bitmap.class, new GifFrameResourceDecoder(bitmapPool));
    registry.append("legacy_append", Uri.class, Drawable.class, drawableDecoder);
    registry.append("legacy_append", Uri.class, Bitmap.class, new ResourceBitmapDecoder(drawableDecoder, bitmapPool));
    // Rewinders let one stream, buffer or descriptor be reset and re-read while several header
    // parsers and decoders probe it in turn.
    registry.register(new ByteBufferRewinder.Factory());
    registry.append(File.class, ByteBuffer.class, new ByteBufferFileLoader.Factory());
    registry.append(File.class, InputStream.class, new FileLoader.StreamFactory());
    registry.append("legacy_append", File.class, File.class, new FileDecoder());
    registry.append(File.class, ParcelFileDescriptor.class, new FileLoader.FileDescriptorFactory());
    registry.append(File.class, File.class, passThrough);
    registry.register(new InputStreamRewinder.Factory(arrayPool));
    if (!"robolectric".equals(fingerprint)) {
      registry.register(new ParcelFileDescriptorRewinder.Factory());
    }

    // Each resource-ID factory is registered for both int.class and Integer.class, because a model
    // can arrive as either a primitive or a boxed value.
    ModelLoaderFactory streamFactory = DirectResourceLoader.inputStreamFactory(appCtx);
    ModelLoaderFactory assetFdFactory = DirectResourceLoader.assetFileDescriptorFactory(appCtx);
    ModelLoaderFactory drawableFactory = DirectResourceLoader.drawableFactory(appCtx);
    registry.append(Integer.TYPE, InputStream.class, streamFactory);
    registry.append(Integer.class, InputStream.class, streamFactory);
    registry.append(Integer.TYPE, AssetFileDescriptor.class, assetFdFactory);
    registry.append(Integer.class, AssetFileDescriptor.class, assetFdFactory);
    registry.append(Integer.TYPE, Drawable.class, drawableFactory);
    registry.append(Integer.class, Drawable.class, drawableFactory);
    registry.append(Uri.class, InputStream.class, ResourceUriLoader.newStreamFactory(appCtx));
    registry.append(Uri.class, AssetFileDescriptor.class, ResourceUriLoader.newAssetFileDescriptorFactory(appCtx));
    ResourceLoader.UriFactory uriFactory = new ResourceLoader.UriFactory(res);
    ResourceLoader.AssetFileDescriptorFactory resourceFdFactory = new ResourceLoader.AssetFileDescriptorFactory(res);
    ResourceLoader.StreamFactory resourceStreamFactory = new ResourceLoader.StreamFactory(res);
    registry.append(Integer.class, Uri.class, uriFactory);
    registry.append(Integer.TYPE, Uri.class, uriFactory);
    registry.append(Integer.class, AssetFileDescriptor.class, resourceFdFactory);
    registry.append(Integer.TYPE, AssetFileDescriptor.class, resourceFdFactory);
    registry.append(Integer.class, InputStream.class, resourceStreamFactory);
    registry.append(Integer.TYPE, InputStream.class, resourceStreamFactory);
    // The DataUrlLoader entry comes before StringLoader for String to InputStream, so it is
    // earlier in the candidate order for string models.
    registry.append(String.class, InputStream.class, new DataUrlLoader.StreamFactory());
    registry.append(Uri.class, InputStream.class, new DataUrlLoader.StreamFactory());
    registry.append(String.class, InputStream.class, new StringLoader.StreamFactory());
    registry.append(String.class, ParcelFileDescriptor.class, new StringLoader.FileDescriptorFactory());
    registry.append(String.class, AssetFileDescriptor.class, new StringLoader.AssetFileDescriptorFactory());
    registry.append(Uri.class, InputStream.class, new AssetUriLoader.StreamFactory(appCtx.getAssets()));
    registry.append(Uri.class, AssetFileDescriptor.class, new AssetUriLoader.FileDescriptorFactory(appCtx.getAssets()));
    registry.append(Uri.class, InputStream.class, new MediaStoreImageThumbLoader.Factory(appCtx));
    registry.append(Uri.class, InputStream.class, new MediaStoreVideoThumbLoader.Factory(appCtx));
    // The scoped MediaStore loaders are added only on API 29 and later, ahead of the generic
    // ContentResolver-based UriLoader entries.
    if (sdkInt >= 29) {
      registry.append(Uri.class, InputStream.class, new QMediaStoreUriLoader.InputStreamFactory(appCtx));
      registry.append(Uri.class, ParcelFileDescriptor.class, new QMediaStoreUriLoader.FileDescriptorFactory(appCtx));
    }

    registry.append(Uri.class, InputStream.class, new UriLoader.StreamFactory(contentResolver));
    registry.append(Uri.class, ParcelFileDescriptor.class, new UriLoader.FileDescriptorFactory(contentResolver));
    registry.append(Uri.class, AssetFileDescriptor.class, new UriLoader.AssetFileDescriptorFactory(contentResolver));
    registry.append(Uri.class, InputStream.class, new UrlUriLoader.StreamFactory());
    registry.append(URL.class, InputStream.class, new UrlLoader.StreamFactory());
    registry.append(Uri.class, File.class, new MediaStoreFileLoader.Factory(appCtx));
    registry.append(GlideUrl.class, InputStream.class, new HttpGlideUrlLoader.Factory());
    registry.append(byte[].class, ByteBuffer.class, new ByteArrayLoader.ByteBufferFactory());
    registry.append(byte[].class, InputStream.class, new ByteArrayLoader.StreamFactory());
    registry.append(Uri.class, Uri.class, passThrough);
    registry.append(Drawable.class, Drawable.class, passThrough);
    registry.append("legacy_append", Drawable.class, Drawable.class, new UnitDrawableDecoder());
    // Transcoders are registered rather than appended; they convert an already decoded resource,
    // such as Bitmap to byte[] or BitmapDrawable.
    registry.register(Bitmap.class, BitmapDrawable.class, new BitmapDrawableTranscoder(res));
    registry.register(Bitmap.class, byte[].class, bitmapBytesTranscoder);
    // The Drawable-to-bytes transcoder delegates to the bitmap and GIF transcoders created
    // earlier, so all three use the same instances.
    registry.register(Drawable.class, byte[].class, new DrawableBytesTranscoder(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder));
    registry.register(GifDrawable.class, byte[].class, gifBytesTranscoder);
    // The ByteBuffer video decoder goes into the "legacy_append" bucket, which puts it after the
    // Bitmap-bucket buffer decoder in the bucket order Glide uses.
    ResourceDecoder bufferVideoDecoder = VideoDecoder.byteBuffer(bitmapPool);
    registry.append("legacy_append", ByteBuffer.class, Bitmap.class, bufferVideoDecoder);
    registry.append("legacy_append", ByteBuffer.class, BitmapDrawable.class, new BitmapDrawableDecoder(res, bufferVideoDecoder));
    Iterator moduleIterator = modules.iterator();

    // Any element in modules makes the method throw the value returned by
    // PathUtils.unexpectedElement, so only an empty list yields a registry.
    if (moduleIterator.hasNext()) {
      throw PathUtils.unexpectedElement(moduleIterator);
    }

    return registry;
  }

  /**
   * Creates the continuation that starts a suspend lambda with the given receiver. Both suspend
   * and completion are null-checked through Kotlin's Intrinsics, which names the failing
   * parameter. A BaseContinuationImpl builds its own continuation through create.
   */
  public static Continuation wrapContinuation(SuspendLambda suspend, Object receiver, Continuation completion) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(suspend, "<this>");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
    if (suspend instanceof BaseContinuationImpl) {
      return ((BaseContinuationImpl) suspend).create(receiver, completion);
    }
    CoroutineContext context = completion.getContext();
    // Identity comparison: only the EmptyCoroutineContext singleton takes the first branch; any
    // other context is carried into IntercepedContinuation together with completion.
    if (context == EmptyCoroutineContext.INSTANCE) {
      return new UnconfinedContinuation(suspend, receiver, completion);
    }
    return new IntercepedContinuation(completion, context, suspend, receiver);
  }
  /**
   * Priority 3, matching Log.DEBUG; prints while logLevel is 3 or lower.
   */
  public static void logDebug(String tag, String str) {
    if(logLevel <= 3)
      Log.d(tag, str);
  }

  /**
   * Walks a directory tree depth-first, calling delete on every non-directory entry. A
   * non-directory always yields true whatever File.delete reports. false therefore comes only from
   * a directory somewhere in the tree whose listFiles returned null.
   */
  public static boolean deleteRecursively(File file) {
    if (file.isDirectory()) {
      File[] files = file.listFiles();
      // listFiles returns null when the path cannot be listed, for example after an I/O error; the
      // walk stops at that directory.
      if (files == null) {
        return false;
      }

      boolean allSucceeded = true;
      for (File child : files) {
        // The recursive call is placed before && so that it runs for every child even after an
        // earlier failure; reversing the operands would skip the remaining children.
        allSucceeded = deleteRecursively(child) && allSucceeded;
      }
      return allSucceeded;
    }
     else {
      file.delete();
      return true;
    }
  }
  /**
   * Paints one decoration style onto canvas using the caller's paint. width and height are the
   * canvas size in pixels. withBorder is passed on to the dot, heart and star helpers, where true
   * means seven shapes and false three. colors, when non-null, supplies colors[0] as the accent
   * for the few styles that read it.
   */
  public static void drawIndicator(IndicatorStyle style, Canvas canvas, TextPaint paint, int width, int height, boolean withBorder, int[] colors) {
    int[] bar1Colors = IndicatorPalette.bar1Colors;
    int[] bar2Colors = IndicatorPalette.bar2Colors;
    // reset clears stroke width, cap, shader and any other state left on the shared paint by
    // earlier draws, and antialiasing is turned back on.
    paint.reset();
    paint.setAntiAlias(true);
    // The suffixes pick the bar color: W white, B black, T 0x7F000000 (black at alpha 127), and T2
    // fully transparent.
    switch (style) {
      // Worked case: withBorder true gives 7 dots spread across the width, so
      // AndroidUtils.colorPalette must hold at least seven entries.
      case DOTS_H_W:
        drawDotsHorizontal(canvas, paint, width, height, Color.WHITE, withBorder);
        break;
      case DOTS_H_T:
        drawDotsHorizontal(canvas, paint, width, height, 0x7F000000, withBorder);
        break;
      case DOTS_H_T2:
        if (!withBorder) {
          // For the T2 styles without a border, a shadow with a final argument of 10 is drawn
          // first. The paint is then reset again because drawShadow received it and may have
          // changed its state.
          ShadowDrawer.drawShadow(canvas, paint, width, height, 10);
          paint.reset();
          paint.setAntiAlias(true);
        }
        drawDotsHorizontal(canvas, paint, width, height, Color.TRANSPARENT, withBorder);
        break;
      case DOTS_H_B:
        drawDotsHorizontal(canvas, paint, width, height, Color.BLACK, withBorder);
        break;
      case DOTS_V_W:
        drawDotsVertical(canvas, paint, width, height, Color.WHITE, withBorder);
        break;
      case DOTS_V_B:
        drawDotsVertical(canvas, paint, width, height, Color.BLACK, withBorder);
        break;
      case DOTS_V_T:
        drawDotsVertical(canvas, paint, width, height, 0x7F000000, withBorder);
        break;
      case DOTS_V_T2:
        if (!withBorder) {
          ShadowDrawer.drawShadow(canvas, paint, width, height, 10);
          paint.reset();
          paint.setAntiAlias(true);
        }
        drawDotsVertical(canvas, paint, width, height, Color.TRANSPARENT, withBorder);
        break;
      case TRAFFIC_LIGHT_H_W:
        // The traffic-light, circle, triangle-circle-square and line-square-X helpers draw only a
        // top bar, so they are passed the width but not the height.
        drawTrafficLight(canvas, paint, width, Color.WHITE);
        break;
      case TRAFFIC_LIGHT_H_B:
        drawTrafficLight(canvas, paint, width, Color.BLACK);
        break;
      case TRAFFIC_LIGHT_H_T:
        drawTrafficLight(canvas, paint, width, 0x7F000000);
        break;
      case TRAFFIC_LIGHT_H_T2:
        if (!withBorder) {
          ShadowDrawer.drawShadow(canvas, paint, width, height, 10);
          paint.reset();
          paint.setAntiAlias(true);
        }
        drawTrafficLight(canvas, paint, width, Color.TRANSPARENT);
        break;
      case CIRCLE_X3_T:
        if (colors != null) {
          // -4079167 is the fixed accent used when no colors array is supplied.
          drawCircleIndicator(canvas, paint, width, 0x7F000000, colors[0]);
        } else {
          drawCircleIndicator(canvas, paint, width, 0x7F000000, -4079167);
        }
        break;
      case CIRCLE_X3:
        if (colors != null) {
          drawCircleIndicator(canvas, paint, width, Color.TRANSPARENT, colors[0]);
        } else {
          // Without colors, CIRCLE_X3 uses a black bar and white circles; with colors, it uses a
          // transparent bar and colors[0].
          drawCircleIndicator(canvas, paint, width, Color.BLACK, Color.WHITE);
        }
        break;
      case HEART_H_W:
        drawHeartHorizontal(canvas, paint, width, height, Color.WHITE, withBorder);
        break;
      case HEART_H_T:
        drawHeartHorizontal(canvas, paint, width, height, 0x7F000000, withBorder);
        break;
      case HEART_H_T2:
        if (!withBorder) {
          ShadowDrawer.drawShadow(canvas, paint, width, height, 10);
          paint.reset();
          paint.setAntiAlias(true);
        }
        drawHeartHorizontal(canvas, paint, width, height, Color.TRANSPARENT, withBorder);
        break;
      case HEART_H_B:
        drawHeartHorizontal(canvas, paint, width, height, Color.BLACK, withBorder);
        break;
      case HEART_V_W:
        drawHeartVertical(canvas, paint, width, height, Color.WHITE, withBorder);
        break;
      case HEART_V_T:
        drawHeartVertical(canvas, paint, width, height, 0x7F000000, withBorder);
        break;
      case HEART_V_T2:
        if (!withBorder) {
          ShadowDrawer.drawShadow(canvas, paint, width, height, 10);
          paint.reset();
          paint.setAntiAlias(true);
        }
        drawHeartVertical(canvas, paint, width, height, Color.TRANSPARENT, withBorder);
        break;
      case HEART_V_B:
        drawHeartVertical(canvas, paint, width, height, Color.BLACK, withBorder);
        break;
      case STAR_H_W:
        drawStarHorizontal(canvas, paint, width, height, Color.WHITE, withBorder);
        break;
      case STAR_H_T:
        drawStarHorizontal(canvas, paint, width, height, 0x7F000000, withBorder);
        break;
      case STAR_H_T2:
        if (!withBorder) {
          ShadowDrawer.drawShadow(canvas, paint, width, height, 10);
          paint.reset();
          paint.setAntiAlias(true);
        }
        drawStarHorizontal(canvas, paint, width, height, Color.TRANSPARENT, withBorder);
        break;
      case STAR_H_B:
        drawStarHorizontal(canvas, paint, width, height, Color.BLACK, withBorder);
        break;
      case STAR_V_W:
        drawStarVertical(canvas, paint, width, height, Color.WHITE, withBorder);
        break;
      case STAR_V_T:
        drawStarVertical(canvas, paint, width, height, 0x7F000000, withBorder);
        break;
      case STAR_V_T2:
        if (!withBorder) {
          ShadowDrawer.drawShadow(canvas, paint, width, height, 10);
          paint.reset();
          paint.setAntiAlias(true);
        }
        drawStarVertical(canvas, paint, width, height, Color.TRANSPARENT, withBorder);
        break;
      case STAR_V_B:
        drawStarVertical(canvas, paint, width, height, Color.BLACK, withBorder);
        break;
      case COLOR_BAR_1_H:
        // The two color-bar styles share the drawing helpers and differ only in which palette
        // array is passed, IndicatorPalette.bar1Colors or bar2Colors.
        drawColorBarHorizontal(canvas, paint, width, height, bar1Colors);
        break;
      case COLOR_BAR_1_V:
        drawColorBarVertical(canvas, paint, width, height, bar1Colors);
        break;
      case COLOR_BAR_2_H:
        drawColorBarHorizontal(canvas, paint, width, height, bar2Colors);
        break;
      case COLOR_BAR_2_V:
        drawColorBarVertical(canvas, paint, width, height, bar2Colors);
        break;

      case TRIANGLE_X4: {
        // Four filled right triangles, one per corner, in order top-left, top-right, bottom-right,
        // bottom-left; triangleColors must have at least four entries.
        int[] cornerColors = IndicatorPalette.triangleColors;
        paint.setStyle(Paint.Style.FILL);

        // Each triangle's legs are 30% of the shorter side; on a 1080×1920 canvas that is 324 px,
        // so the top-right triangle spans x from 756 to 1080.
        float cornerSize = Math.min(width, height) * 0.3f;
        float right = width;
        float bottom = height;
        float left = right - cornerSize;
        float top = bottom - cornerSize;

        Path trianglePath = new Path();
        trianglePath.moveTo(0f, 0f);
        trianglePath.lineTo(cornerSize, 0f);
        trianglePath.lineTo(0f, cornerSize);
        trianglePath.close();
        paint.setColor(cornerColors[0]);
        canvas.drawPath(trianglePath, paint);

        // Reusing one Path requires reset before each corner; without it, each later drawPath
        // would repaint the earlier triangles in the new color.
        trianglePath.reset();
        trianglePath.moveTo(left, 0f);
        trianglePath.lineTo(right, 0f);
        trianglePath.lineTo(right, cornerSize);
        trianglePath.close();
        paint.setColor(cornerColors[1]);
        canvas.drawPath(trianglePath, paint);

        trianglePath.reset();
        trianglePath.moveTo(left, bottom);
        trianglePath.lineTo(right, top);
        trianglePath.lineTo(right, bottom);
        trianglePath.close();
        paint.setColor(cornerColors[2]);
        canvas.drawPath(trianglePath, paint);

        trianglePath.reset();
        trianglePath.moveTo(0f, top);
        trianglePath.lineTo(0f, bottom);
        trianglePath.lineTo(cornerSize, bottom);
        trianglePath.close();
        paint.setColor(cornerColors[3]);
        canvas.drawPath(trianglePath, paint);
        break;
      }

      // Each corner-circle style centers a 30%-of-shorter-side circle exactly on a canvas corner,
      // so only a quarter of it is visible. return and break end the same way, since nothing
      // follows the switch.
      case CIRCLE_TL_4_1_BLUE: {
        float radius = Math.min(width, height) * 0.3f;
        paint.setColor(0xFF2862FA); // #2862FA
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(0f, 0f, radius, paint);
        return;
      }

      case CIRCLE_TL_4_1_GREEN: {
        float radius = Math.min(width, height) * 0.3f;
        paint.setColor(0xFF32D49D); // #32D49D
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(0f, 0f, radius, paint);
        return;
      }

      case CIRCLE_TR_4_1_BLUE: {
        float radius = Math.min(width, height) * 0.3f;
        paint.setColor(0xFF2862FA); // #2862FA
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width, 0f, radius, paint);
        return;
      }

      case CIRCLE_TR_4_1_GREEN: {
        float radius = Math.min(width, height) * 0.3f;
        paint.setColor(0xFF32D49D); // #32D49D
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width, 0f, radius, paint);
        return;
      }
      case CIRCLE_BL_4_1_BLUE: {
        float radius = Math.min(width, height) * 0.3f;
        paint.setColor(0xFF2862FA); // #2862FA
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(0f, height, radius, paint);
        return;
      }
      case CIRCLE_BR_4_1_BLUE: {
        float radius = Math.min(width, height) * 0.3f;
        paint.setColor(0xFF2862FA); // #2862FA
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width, height, radius, paint);
        return;
      }
      case CIRCLE_BL_4_1_GREEN: {
        float radius = Math.min(width, height) * 0.3f;
        paint.setColor(0xFF32D49D); // #32D49D
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(0f, height, radius, paint);
        return;
      }

      case CIRCLE_BR_4_1_GREEN: {
        float radius = Math.min(width, height) * 0.3f;
        paint.setColor(0xFF32D49D); // #32D49D
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width, height, radius, paint);
        return;
      }

      // Same bar-color scheme as the other horizontal styles: white, half-transparent black,
      // transparent with optional shadow, or black.
      case TRIANGLE_CIRCLE_SQUARE_H_W:
        drawTriangleCircleSquare(canvas, paint, width, Color.WHITE);
        break;
      case TRIANGLE_CIRCLE_SQUARE_H_T:
        drawTriangleCircleSquare(canvas, paint,width,  0x7F000000);
        break;
      case TRIANGLE_CIRCLE_SQUARE_H_T2:
        if (!withBorder) {
          ShadowDrawer.drawShadow(canvas, paint, width, height, 10);
          paint.reset();
          paint.setAntiAlias(true);
        }
        drawTriangleCircleSquare(canvas, paint, width,  Color.TRANSPARENT);
        break;
      case TRIANGLE_CIRCLE_SQUARE_H_B:
        drawTriangleCircleSquare(canvas, paint, width,  Color.BLACK);
        break;
      case LINE_SQUARE_X_H_W:
        drawLineSquareX(canvas, paint, width, Color.WHITE);
        break;
      case LINE_SQUARE_X_H_T:
        drawLineSquareX(canvas, paint, width,  0x7F000000);
        break;
      case LINE_SQUARE_X_H_T2:
        if (!withBorder) {
          ShadowDrawer.drawShadow(canvas, paint, width, height, 10);
          paint.reset();
          paint.setAntiAlias(true);
        }
        drawLineSquareX(canvas, paint, width,  Color.TRANSPARENT);
        break;
      case LINE_SQUARE_X_H_B:
        drawLineSquareX(canvas, paint, width,  Color.BLACK);
        break;
      // Draws the bar and a single cross at the same place and size as the cross in
      // drawLineSquareX, in colors[0] or a fixed green when colors is null.
      case X:
        int accentColor = (colors != null) ? colors[0] : 0xFF2FCC71;
      float statusBarSize = DotColorPair.getBarHeight();
      int backgroundColor = 0x7F000000;

      paint.setColor(backgroundColor);
      paint.setStyle(Paint.Style.FILL);
      canvas.drawRect(0, 0, width, statusBarSize, paint);

      // The cross group starts dpToPx(76) in from the right edge and dpToPx(3) down; all
      // coordinates below are relative to this translated origin.
      float startX = width - AndroidUtils.dpToPx(76.0f);
      float startY = AndroidUtils.dpToPx(3.0f);
      canvas.translate(startX, startY);

      float strokeWidth = AndroidUtils.dpToPx(2.0f);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeWidth);
      paint.setColor(accentColor);
      paint.setStrokeCap(Paint.Cap.BUTT);

      float srcX = AndroidUtils.dpToPx(52.0f);
      float srcY = AndroidUtils.dpToPx(12.0f);
      float dstX = AndroidUtils.dpToPx(68.0f);
      float dstY = AndroidUtils.dpToPx(12.0f);

      float pivotX = AndroidUtils.dpToPx(60.0f);
      float pivotY = AndroidUtils.dpToPx(12.0f);

      // The horizontal line from dpToPx(52) to dpToPx(68) at height dpToPx(12) is drawn once
      // rotated +45° and once −45° about its midpoint dpToPx(60), forming an X. Each rotation is
      // undone right after its line.
      canvas.rotate(45f, pivotX, pivotY);
      canvas.drawLine(srcX, srcY, dstX, dstY, paint);
      canvas.rotate(-45f, pivotX, pivotY);

      canvas.rotate(-45f, pivotX, pivotY);
      canvas.drawLine(srcX, srcY, dstX, dstY, paint);
      canvas.rotate(45f, pivotX, pivotY);

      // Reversing the translation returns the canvas to the caller's matrix; leaving it out would
      // shift everything drawn later.
      canvas.translate(-startX, -startY);
      break;
      case FILM_H_T:
        // The film styles pair a bar color with a contrasting hole color: white holes on dark
        // bars, black holes on white.
        drawFilmHorizontal(canvas, paint, width, height, 0x7F000000, Color.WHITE);
        break;
      case FILM_H_B:
        drawFilmHorizontal(canvas, paint, width, height, Color.BLACK, Color.WHITE);
        break;
      case FILM_H_W:
        drawFilmHorizontal(canvas, paint, width, height, Color.WHITE, Color.BLACK);
        break;
      case FILM_V_T:
        drawFilmVertical(canvas, paint, width, height, 0x7F000000, Color.WHITE);
        break;
      case FILM_V_B:
        drawFilmVertical(canvas, paint, width, height, Color.BLACK, Color.WHITE);
        break;
      case FILM_V_W:
        drawFilmVertical(canvas, paint, width, height, Color.WHITE, Color.BLACK);
        break;

      case DOUBLE_QUOTES:
        // Quotes use colors[0] when supplied, otherwise half-transparent black.
        paint.setColor((colors != null) ? colors[0] : 0x7F000000);
        paint.setStyle(Paint.Style.FILL);

        float scale = 0.8f;

        // One quote glyph: a slanted tail on top of a block 18 wide and 30 tall (in dpToPx units
        // before scaling), all shrunk by the 0.8 scale.
        Path quotePath = new Path();
        quotePath.moveTo(AndroidUtils.dpToPx(6.0f) * scale, 0 * scale);
        quotePath.lineTo(AndroidUtils.dpToPx(15.0f) * scale, 0 * scale);
        quotePath.lineTo(AndroidUtils.dpToPx(9.0f) * scale, AndroidUtils.dpToPx(12.0f) * scale);
        quotePath.lineTo(AndroidUtils.dpToPx(18.0f) * scale, AndroidUtils.dpToPx(12.0f) * scale);
        quotePath.lineTo(AndroidUtils.dpToPx(18.0f) * scale, AndroidUtils.dpToPx(30.0f) * scale);
        quotePath.lineTo(0 * scale, AndroidUtils.dpToPx(30.0f) * scale);
        quotePath.lineTo(0 * scale, AndroidUtils.dpToPx(12.0f) * scale);
        quotePath.close();

        // The first glyph sits dpToPx(7)×0.8 from the left and dpToPx(8)×0.8 from the top. The
        // second follows (18+6)×0.8 further right, i.e. one glyph width plus a gap.
        float leftInsetL = AndroidUtils.dpToPx(7) * scale;
        float topInset   = AndroidUtils.dpToPx(8) * scale;
        float leftInsetR = AndroidUtils.dpToPx(6) * scale;
        float dx         = AndroidUtils.dpToPx(18) * scale;
        float cx         = width / 2f;
        float cy         = height / 2f;

        // save and restore bracket each pair so the translations do not accumulate into the
        // rotated pair below.
        canvas.save();
        canvas.translate(leftInsetL, topInset);
        canvas.drawPath(quotePath, paint);
        canvas.translate(dx + leftInsetR, 0);
        canvas.drawPath(quotePath, paint);
        canvas.restore();

        canvas.save();
        // Rotating 180° about the canvas center mirrors the same two glyphs into the bottom-right
        // corner, upside down, as the closing quotes.
        canvas.rotate(180f, cx, cy);
        canvas.translate(leftInsetL, topInset);
        canvas.drawPath(quotePath, paint);
        canvas.translate(dx + leftInsetR, 0);
        canvas.drawPath(quotePath, paint);
        canvas.restore();
        break;

    }
  }

  /**
   * Draws a bar of DotColorPair.getBarHeight() across the top, then three outlined circles in
   * accentColor. With dp values passed through dpToPx, the radius is 6, centers are 22 apart (2×6
   * + 10), and the first center is at x 16, y 14, so the centers fall at 16, 38 and 60.
   */
  public static void drawCircleIndicator(Canvas canvas, TextPaint paint, int sizePx, int backgroundColor, int accentColor) {
    float statusBarSize = DotColorPair.getBarHeight();

    paint.setColor(backgroundColor);
    paint.setStyle(Paint.Style.FILL);
    canvas.drawRect(0, 0, sizePx, statusBarSize, paint);

    float radius      = AndroidUtils.dpToPx(6.0f);
    float spacing     = AndroidUtils.dpToPx(10.0f);
    // Despite its name, this value is simply the stroke width, dpToPx(1) doubled.
    float strokeCompensation = AndroidUtils.dpToPx(1.0f) * 2;

    paint.setColor(accentColor);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeCompensation);

    float leftPadding   = AndroidUtils.dpToPx(10.0f);
    float centerX       = AndroidUtils.dpToPx(6.0f) + leftPadding;
    float centerY       = AndroidUtils.dpToPx(8.0f) + radius;
    for (int i = 0; i < 3; i++) {
      canvas.drawCircle(centerX, centerY, radius, paint);
      centerX += radius * 2 + spacing;
    }
  }

  /**
   * Fills 24-unit bars along the top and bottom edges, then puts dotCount dots in each bar, one
   * per equal-width slot. Dot radius is AndroidUtils.getDefaultSpacing(), and dots are colored
   * from AndroidUtils.colorPalette by index.
   */
  public static void drawDotsHorizontal(Canvas canvas, TextPaint paint, int widthPx, int heightPx, int backgroundColor,
                                        boolean isSingleColor) {
    paint.setColor(backgroundColor);
    paint.setStyle(Paint.Style.FILL);

    float statusBarHeight = AndroidUtils.dpToPx(24.0f);
    canvas.drawRect(0, 0, widthPx, statusBarHeight, paint);
    canvas.drawRect(0, heightPx - statusBarHeight, widthPx, heightPx, paint);

    int dotCount = 3;
    if (isSingleColor) {
      dotCount = 7;
    }
    float dotRadius = AndroidUtils.getDefaultSpacing();
    // The dot center sits dpToPx(6) plus one radius from the edge, so each dot's outer edge is
    // dpToPx(6) inside the canvas.
    float inset     = AndroidUtils.dpToPx(6.0f) + dotRadius;

    float yTop    = inset;
    float yBottom = heightPx - yTop;
    float itemWidth = widthPx / (float) dotCount;

    float startX = itemWidth / -2f;
    for (int i = 0; i < dotCount; i++) {
      // Each center falls mid-slot at (i + 0.5) × itemWidth; with width 1080 and three dots that
      // gives 180, 540 and 900.
      float dotX = (i + 1) * itemWidth + startX;
      paint.setColor(AndroidUtils.colorPalette[i]);
      canvas.drawCircle(dotX, yTop, dotRadius, paint);
      canvas.drawCircle(dotX, yBottom, dotRadius, paint);
    }
  }

  /**
   * Vertical twin of drawDotsHorizontal: 24-unit bars on the left and right, with dots centered in
   * equal-height slots and colored by palette index.
   */
  public static void drawDotsVertical(Canvas canvas, TextPaint paint, int widthPx, int heightPx, int backgroundColor,
                                      boolean isSingleColor) {
    paint.setColor(backgroundColor);
    paint.setStyle(Paint.Style.FILL);

    float statusBarWidth = AndroidUtils.dpToPx(24.0f);
    canvas.drawRect(0, 0, statusBarWidth, heightPx, paint);
    canvas.drawRect(widthPx - statusBarWidth, 0, widthPx, heightPx, paint);

    int dotCount = 3;
    if (isSingleColor) {
      dotCount = 7;
    }

    float dotRadius = AndroidUtils.getDefaultSpacing();
    float itemHeight = heightPx / (float) dotCount;
    float startY   = itemHeight / -2f;
    float leftX    = AndroidUtils.dpToPx(6.0f) + dotRadius;
    float rightX   = widthPx - AndroidUtils.dpToPx(6.0f) - dotRadius;

    for (int i = 0; i < dotCount; i++) {
      float cy = (i + 1) * itemHeight + startY;
      paint.setColor(AndroidUtils.colorPalette[i]);
      canvas.drawCircle(leftX, cy, dotRadius, paint);
      canvas.drawCircle(rightX, cy, dotRadius, paint);
    }
  }


  /**
   * Fills top and bottom bars, then punches square "holes" of side 2 × getDefaultSpacing() along
   * each bar, centered as a row. The top row is dpToPx(6) below the top edge; the bottom row ends
   * dpToPx(6) above the bottom edge.
   */
  public static void drawFilmHorizontal(Canvas canvas, TextPaint paint, int widthPx, int heightPx,
                                        int backgroundColor, int holeColor) {
    // Background bars (top and bottom)
    paint.setColor(backgroundColor);
    paint.setStyle(Paint.Style.FILL);

    float bar = AndroidUtils.dpToPx(24.0f);
    canvas.drawRect(0, 0, widthPx, bar, paint);
    canvas.drawRect(0, heightPx - bar, widthPx, heightPx, paint);

    // Hole configuration
    paint.setColor(holeColor);
    float holeSize = AndroidUtils.getDefaultSpacing() * 2f;
    float inset    = AndroidUtils.dpToPx(6.0f);

    float yTop     = inset;
    float yBottom  = heightPx - AndroidUtils.dpToPx(6.0f) - holeSize;
    float xStart   = (holeSize / 2f);
    float available = widthPx - xStart;
    float step      = holeSize + xStart;

    // Each hole needs its side plus a half-side gap (step = 1.5 × side); leftover space is split
    // evenly. With side 20 and width 1080: available 1070, step 30, 35 holes, fixedStart 10. Holes
    // start at 20, 50, … 1040, leaving 20 px on both ends.
    int holeCount = (int)(available / step);
    float fixedStart = (available - (holeCount * step)) / 2f;

    for (int i = 0; i < holeCount; i++) {
      float left = i * holeSize + (i + 1) * xStart + fixedStart;
      canvas.drawRect(left, yTop, left + holeSize, yTop + holeSize, paint);
      canvas.drawRect(left, yBottom, left + holeSize, yBottom + holeSize, paint);
    }
  }


  /**
   * Vertical twin of drawFilmHorizontal: holes run down the left and right bars, with count and
   * centering computed the same way from the height.
   */
  public static void drawFilmVertical(Canvas canvas, TextPaint paint, int widthPx, int heightPx,
                                      int backgroundColor, int holeColor) {
    // Background bars (left and right)
    paint.setColor(backgroundColor);
    paint.setStyle(Paint.Style.FILL);

    float width = AndroidUtils.dpToPx(24.0f);
    canvas.drawRect(0, 0, width, heightPx, paint);
    canvas.drawRect(widthPx - width, 0, widthPx, heightPx, paint);

    // Hole configuration
    paint.setColor(holeColor);
    float holeSize = AndroidUtils.getDefaultSpacing() * 2f;
    float inset    = AndroidUtils.dpToPx(6.0f);

    float xLeft     = inset;
    float xRight    = widthPx - AndroidUtils.dpToPx(6.0f) - holeSize;
    float yStart    = (holeSize / 2f);
    float available = heightPx - yStart;
    float step      = holeSize + yStart;

    int holeCount = (int)(available / step);
    float fixedStart = (available - (holeCount * step)) / 2f;

    for (int i = 0; i < holeCount; i++) {
      float top = i * holeSize + (i + 1) * yStart + fixedStart;
      canvas.drawRect(xLeft, top, xLeft + holeSize, top + holeSize, paint);
      canvas.drawRect(xRight, top, xRight + holeSize, top + holeSize, paint);
    }
  }


  /**
   * Draws top and bottom bars and three or seven hearts per bar, each 2 × getDefaultSpacing()
   * square and colored from the palette. Hearts are placed by translating the canvas before
   * calling DecorShapes.drawHeart.
   */
  public static void drawHeartHorizontal(Canvas canvas, TextPaint paint, int widthPx, int heightPx, int backgroundColor, boolean isSingleColor) {
    paint.setColor(backgroundColor);
    paint.setStyle(Paint.Style.FILL);
    float barWidth = AndroidUtils.dpToPx(24.0f);

    canvas.drawRect(0, 0, widthPx, barWidth, paint);
    canvas.drawRect(0, heightPx - barWidth, widthPx, heightPx, paint);

    float padding = AndroidUtils.getDefaultSpacing();
    float topY = AndroidUtils.dpToPx(6.0f);
    float bottomEdge = heightPx - AndroidUtils.dpToPx(6.0f);
    float paddingHeight = 2*padding;
    float bottomY = bottomEdge - paddingHeight;

    int numDots = 3;
    if(isSingleColor) numDots = 7;
    float mappedDots = widthPx/(float)numDots;
    float startX = mappedDots / -2.0f;

    for (int i = 0; i < numDots; i++) {
      // Subtracting padding, half the heart's size, centers each heart horizontally on its slot
      // midpoint (i + 0.5) × widthPx / numDots.
      float x = (i + 1) * mappedDots + startX - padding;
      paint.setColor(AndroidUtils.colorPalette[i]);
      // Every translate is immediately reversed, so the canvas matrix returns to its starting
      // state after each heart; dropping a reversal would shift all later shapes.
      canvas.translate(x, topY);
      DecorShapes.drawHeart(canvas, paint, paddingHeight, paddingHeight);
      canvas.translate(-x, -topY);
      canvas.translate(x, bottomY);
      DecorShapes.drawHeart(canvas, paint, paddingHeight, paddingHeight);
      canvas.translate(-x, -bottomY);
    }
  }
  /**
   * Vertical twin of drawHeartHorizontal: hearts sit dpToPx(6) inside the left and right edges,
   * centered vertically on their slots.
   */
  public static void drawHeartVertical(Canvas canvas, TextPaint paint, int widthPx, int heightPx, int backgroundColor, boolean isSingleColor) {
    paint.setColor(backgroundColor);
    paint.setStyle(Paint.Style.FILL);
    float barWidth = AndroidUtils.dpToPx(24.0f);

    canvas.drawRect(0, 0, barWidth, heightPx, paint);
    canvas.drawRect(widthPx - barWidth, 0, widthPx, heightPx, paint);

    float padding = AndroidUtils.getDefaultSpacing();
    int numDots = 3;
    if(isSingleColor) numDots = 7;

    float itemHeight = heightPx/(float)numDots;
    float startY = itemHeight / -2.0f;
    float leftX = AndroidUtils.dpToPx(6.0f);
    float rightEdge = widthPx - AndroidUtils.dpToPx(6.0f);
    float paddingHeight = 2*padding;
    float rightX = rightEdge - paddingHeight;

    for (int i = 0; i < numDots; i++) {
      float y = (i + 1) * itemHeight + startY - padding;
      paint.setColor(AndroidUtils.colorPalette[i]);
      canvas.translate(leftX, y);
      DecorShapes.drawHeart(canvas, paint, paddingHeight, paddingHeight);
      canvas.translate(-leftX, -y);
      canvas.translate(rightX, y);
      DecorShapes.drawHeart(canvas, paint, paddingHeight, paddingHeight);
      canvas.translate(-rightX, -y);
    }
  }
  /**
   * Draws a top bar, then, at a group origin dpToPx(76) from the right and dpToPx(3) down, a red
   * horizontal line, a yellow outlined square and a green X. The stroke width is dpToPx(2); the X
   * is drawn exactly as in drawIndicator's X style.
   */
  public static void drawLineSquareX(Canvas canvas, TextPaint paint, int widthPx, int backgroundColor) {
    float statusBarSize = DotColorPair.getBarHeight();

    paint.setColor(backgroundColor);
    paint.setStyle(Paint.Style.FILL);
    canvas.drawRect(0, 0, widthPx, statusBarSize, paint);

    float offsetX = widthPx - AndroidUtils.dpToPx(76.0f);
    float offsetY = AndroidUtils.dpToPx(3.0f);
    canvas.translate(offsetX, offsetY);

    float strokeWidth = AndroidUtils.dpToPx(2.0f);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth);

    // Line
    paint.setColor(0xFFEB5757);
    canvas.drawLine(AndroidUtils.dpToPx(5.0f), AndroidUtils.dpToPx(12.0f),
        AndroidUtils.dpToPx(19.0f), AndroidUtils.dpToPx(12.0f), paint);

    // Square
    paint.setColor(0xFFF2C94C);
    paint.setStrokeCap(Paint.Cap.ROUND);
    // The square spans 30 to 42 horizontally and 6 to 18 vertically (dpToPx units), a 12-unit box
    // whose center shares the line's height of 12.
    canvas.drawRect(AndroidUtils.dpToPx(30.0f), AndroidUtils.dpToPx(6.0f),
        AndroidUtils.dpToPx(42.0f), AndroidUtils.dpToPx(18.0f), paint);

    // Cross
    paint.setColor(0xFF2FCC71);
    paint.setStrokeCap(Paint.Cap.BUTT);

    float lineStartX = AndroidUtils.dpToPx(52.0f);
    float lineStartY = AndroidUtils.dpToPx(12.0f);
    float lineEndX = AndroidUtils.dpToPx(68.0f);
    float lineEndY = AndroidUtils.dpToPx(12.0f);
    float pivotX = AndroidUtils.dpToPx(60.0f);
    float pivotY = AndroidUtils.dpToPx(12.0f);
    canvas.rotate(45.0f, pivotX, pivotY);
    canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);
    canvas.rotate(-45.0f, pivotX, pivotY);
    canvas.rotate(-45.0f, pivotX, pivotY);
    canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);
    // Undoing the last rotation and then the translation restores the caller's matrix.
    canvas.rotate(45.0f, pivotX, pivotY);
    canvas.translate(-offsetX, -offsetY);
  }

  /**
   * Splits the width into one equal segment per color and fills an 8-unit (dpToPx) strip of each
   * segment at both the top and bottom edges.
   */
  public static void drawColorBarHorizontal(Canvas canvas, TextPaint paint, int widthPx, int heightPx, int[] colors) {
    paint.setStyle(Paint.Style.FILL);
    float colorBarHeight = AndroidUtils.dpToPx(8.0f);
    int numColors = colors.length;

    float widthPerColor = (float)widthPx / numColors;
    float topBottomOffset = heightPx - colorBarHeight;
    for (int i=0;i<numColors;i++) {
      float widthPxI = i * widthPerColor;
      float nextIndex = i + 1;
      // The last segment ends exactly at widthPx, so float rounding cannot leave a gap. With 1080
      // px and seven colors, each segment is about 154.29 px, and the final right edge is forced
      // to 1080.
      float nextI = (nextIndex == numColors) ? widthPx : widthPxI + widthPerColor;
      paint.setColor(colors[i]);
      canvas.drawRect(widthPxI, 0, nextI, colorBarHeight, paint);
      canvas.drawRect(widthPxI, topBottomOffset, nextI, heightPx, paint);
    }
  }

  /**
   * Vertical twin of drawColorBarHorizontal: equal-height segments in 8-unit strips on the left
   * and right edges, with the last segment pinned to heightPx.
   */
  public static void drawColorBarVertical(Canvas canvas, TextPaint paint, int widthPx, int heightPx, int[] colors) {
    paint.setStyle(Paint.Style.FILL);
    float colorBarWidth = AndroidUtils.dpToPx(8.0f);
    int numColors = colors.length;

    float heightPerColor = (float)heightPx / numColors;
    float leftRightOffset = widthPx - colorBarWidth;
    for (int i=0;i<numColors;i++) {
      float heightPxI = heightPerColor * i;
      float nextIndex = i + 1;
      float nextI = (nextIndex == numColors) ? heightPx : heightPxI + heightPerColor;
      paint.setColor(colors[i]);
      canvas.drawRect(0, heightPxI, colorBarWidth, nextI, paint);
      canvas.drawRect(leftRightOffset, heightPxI, widthPx, nextI, paint);
    }
  }

  /**
   * Top and bottom bars with three or seven stars per bar, sized 2 × getDefaultSpacing(). Unlike
   * the hearts, position goes straight into DecorShapes.drawStar, so the canvas is never
   * translated.
   */
  public static void drawStarHorizontal(Canvas canvas, TextPaint paint, int widthPx, int heightPx, int backgroundColor, boolean isSingleColor) {
    paint.setColor(backgroundColor);
    paint.setStyle(Paint.Style.FILL);
    float barWidth = AndroidUtils.dpToPx(24.0f);

    canvas.drawRect(0, 0, widthPx, barWidth, paint);
    canvas.drawRect(0, heightPx - barWidth, widthPx, heightPx, paint);

    float padding = AndroidUtils.getDefaultSpacing();
    float topY = AndroidUtils.dpToPx(6.0f);
    float bottomEdge = heightPx - AndroidUtils.dpToPx(6.0f);
    float paddingHeight = 2*padding;
    float bottomY = bottomEdge - paddingHeight;

    int numStar = 3;
    if(isSingleColor)
      numStar = 7;
    float mappedDots = widthPx/(float)numStar;
    // Folding −padding into startX shifts every star left by half its size, centering it on the
    // slot midpoint.
    float startX = mappedDots / -2.0f - padding;
    for (int i = 0; i < numStar; i++) {
      float x = (i + 1) * mappedDots + startX;
      paint.setColor(AndroidUtils.colorPalette[i]);
      DecorShapes.drawStar(canvas, paint, x, topY, paddingHeight);
      DecorShapes.drawStar(canvas, paint, x, bottomY, paddingHeight);
    }
  }
  /**
   * Vertical twin of drawStarHorizontal: stars sit dpToPx(6) inside the side edges, each shifted
   * up by padding to center on its slot.
   */
  public static void drawStarVertical(Canvas canvas, TextPaint paint, int widthPx, int heightPx, int backgroundColor, boolean isSingleColor) {
    paint.setColor(backgroundColor);
    paint.setStyle(Paint.Style.FILL);
    float barWidth = AndroidUtils.dpToPx(24.0f);

    canvas.drawRect(0, 0, barWidth, heightPx, paint);
    canvas.drawRect(widthPx - barWidth, 0, widthPx, heightPx, paint);

    float padding = AndroidUtils.getDefaultSpacing();
    int numStar = 3;
    if(isSingleColor)
      numStar = 7;

    float itemHeight = heightPx/(float)numStar;
    float startY = itemHeight / -2.0f;
    float leftX = AndroidUtils.dpToPx(6.0f);
    float rightEdge = widthPx - AndroidUtils.dpToPx(6.0f);
    float paddingHeight = 2*padding;
    float rightX = rightEdge - paddingHeight;

    for (int i = 0; i < numStar; i++) {
      float y = (i + 1) * itemHeight + startY - padding;
      paint.setColor(AndroidUtils.colorPalette[i]);
      DecorShapes.drawStar(canvas, paint, leftX, y, paddingHeight);
      DecorShapes.drawStar(canvas, paint, rightX, y, paddingHeight);
    }
  }
  /**
   * Top bar plus three dots laid out like drawCircleIndicator (radius 6, centers 22 apart,
   * starting at 16, 14 in dpToPx units). DotColorPair.pairs must hold at least three entries.
   */
  public static void drawTrafficLight(Canvas canvas, TextPaint paint, int widthPx, int backgroundColor) {
    float statusBarSize = DotColorPair.getBarHeight();

    paint.setColor(backgroundColor);
    paint.setStyle(Paint.Style.FILL);
    canvas.drawRect(0, 0, widthPx, statusBarSize, paint);

    float radius      = AndroidUtils.dpToPx(6.0f);
    float spacing     = AndroidUtils.dpToPx(10.0f);
    float strokeWidth = AndroidUtils.dpToPx(1.0f);

    float leftPadding   = AndroidUtils.dpToPx(10.0f);
    float centerX       = AndroidUtils.dpToPx(6.0f) + leftPadding;
    float centerY       = AndroidUtils.dpToPx(8.0f) + radius;

    Paint.Style stroke = Paint.Style.STROKE;
    Paint.Style fill   = Paint.Style.FILL;

    for (int i = 0; i < 3; i++) {
      DotColorPair dotColorPair = DotColorPair.pairs[i];
      // Each dot is filled with its fillColor first and then outlined with its strokeColor at
      // dpToPx(1); swapping the order would paint the fill over the inner half of the outline.
      paint.setStyle(fill);
      paint.setColor(dotColorPair.fillColor);
      canvas.drawCircle(centerX, centerY, radius, paint);

      paint.setStyle(stroke);
      paint.setColor(dotColorPair.strokeColor);
      paint.setStrokeWidth(strokeWidth);
      canvas.drawCircle(centerX, centerY, radius, paint);

      centerX += radius * 2 + spacing;
    }
  }

  /**
   * Top bar, then three outlined shapes in the stroke colors of DotColorPair.pairs[0..2]: a
   * triangle, a circle and a square. The group is lifted by half the radius and dropped back at
   * the end.
   */
  public static void drawTriangleCircleSquare(Canvas canvas, TextPaint paint, int widthPx, int backgroundColor) {
    float statusBarSize = DotColorPair.getBarHeight();

    paint.setColor(backgroundColor);
    paint.setStyle(Paint.Style.FILL);
    canvas.drawRect(0, 0, widthPx, statusBarSize, paint);

    float size = AndroidUtils.dpToPx(18.0f);
    float radius = AndroidUtils.dpToPx(6.0f);
    float strokeWidth = AndroidUtils.dpToPx(1.0f) * 2;
    float spacing = AndroidUtils.dpToPx(10.0f);
    float halfRadius = radius/(float)2;
    // The upward shift is dpToPx(3), half of the 6-unit radius, and is reversed at the end so the
    // caller's matrix is restored.
    canvas.translate(0.0f, -halfRadius);

    // Draw triangle
    DotColorPair[] pairs = DotColorPair.pairs;
    DotColorPair triangle = pairs[0];
    Path triPath = new Path();
    float left = size-radius;
    float right = size+radius;
    // With size 18 and radius 6 (dpToPx units), left is 12 and right is 24, so the triangle's apex
    // is at (18, 12) and its base runs from x 12 to 24 along y 24.
    triPath.moveTo(size, left);
    triPath.lineTo(right, right);
    triPath.lineTo(left, right);
    triPath.close();

    paint.setColor(triangle.strokeColor);
    paint.setStyle(Paint.Style.STROKE);

    paint.setStrokeWidth(strokeWidth);
    canvas.drawPath(triPath, paint);

    // Draw circle
    float centerX = size + radius * 2 + spacing;
    DotColorPair circle = pairs[1];

    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(circle.strokeColor);
    canvas.drawCircle(centerX, size, radius, paint);

    // Draw square
    DotColorPair square = pairs[2];
    // The square's left edge is 18 + 18 + 20 = 56; it spans 56 to 68 horizontally and 12 to 24
    // vertically, level with the triangle.
    float squareX = size + radius * 3 + spacing * 2;
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(square.strokeColor);
    paint.setStrokeWidth(strokeWidth);
    canvas.drawRect(squareX, left, squareX+radius*2, left+radius*2, paint);

    canvas.translate(0.0f, halfRadius); // revert
  }

  /**
   * Priority 6, matching Log.ERROR; prints while logLevel is 6 or lower.
   */
  public static void logError(String tag, String msg) {
    if(logLevel <= 6)
      Log.e(tag, msg);
  }

  /**
   * Same gate as logError, but also logs the throwable's stack trace.
   */
  public static void logErrorWithThrowable(String tag, String msg, Throwable e) {
    if(logLevel <= 6)
      Log.e(tag, msg, e);
  }
  /**
   * Resolves a theme attribute through ThemeAttrResolver.resolveRequired, passing attrName along.
   * A resourceId of 0 means the attribute holds an inline color, so data is used directly.
   * Otherwise the referenced color resource is loaded through ContextCompat.
   */
  public static int resolveThemeColor(int resourceId, Context context, String attrName) {
    TypedValue typedValue = ThemeAttrResolver.resolveRequired(resourceId, context, attrName);
    return typedValue.resourceId != 0 ? ContextCompat.getColor(context, typedValue.resourceId) : typedValue.data;
  }

  /**
   * Resolves the theme attribute i with MaterialAttributes.resolve. A referenced color resource is
   * loaded through ContextCompat; otherwise the inline value is used. When resolve gives null, def
   * is returned.
   */
  public static int getColorOrDefault(Context context, int i, int def) {
    Integer num;
    TypedValue typedValue = MaterialAttributes.resolve(context, i);
    if (typedValue != null) {
      int resId = typedValue.resourceId;
      if (resId != 0) {
        num = Integer.valueOf(ContextCompat.getColor(context, resId));
      } else {
        num = Integer.valueOf(typedValue.data);
      }
    } else {
      num = null;
    }
    return num != null ? num.intValue() : def;
  }

  /**
   * Like resolveThemeColor, but takes the context from the view and passes the view's canonical
   * class name to the resolver as the label.
   */
  public static int resolveViewColor(View view, int attrId) {
    Context context = view.getContext();
    TypedValue typedValue = ThemeAttrResolver.resolveRequired(attrId, view.getContext(), view.getClass().getCanonicalName());
    return typedValue.resourceId != 0 ? ContextCompat.getColor(context, typedValue.resourceId) : typedValue.data;
  }

  /**
   * A resource reference yields a themed ColorStateList and a nonzero inline color yields a
   * single-color list. An unresolved attribute, or an inline value of 0 (transparent black),
   * returns null.
   */
  public static ColorStateList resolveColorStateList(Context context, int attrId) {
    ColorStateList result = null;
    TypedValue typedValue = MaterialAttributes.resolve(context, attrId);
    if (typedValue != null) {
      int resId = typedValue.resourceId;
      if (resId != 0) {
        // Loading with context.getTheme() lets a selector whose colors themselves point to theme
        // attributes resolve against the current theme.
        return ResourcesCompat.getColorStateList(context.getResources(), resId, context.getTheme());
      } else if(typedValue.data != 0)
        return ColorStateList.valueOf(typedValue.data);

    }
    return result;
  }
}
