/*
 * Multi-role holder whose constructors each set an integer kind and build an untyped target for
 * one job, so only the methods matching that target's type work for a given instance. The roles
 * are a rewindable buffered stream (mark, reset, release), component and view-model factories,
 * profile-install result logging, a rate-us dialog launcher, and a bitmap exporter that saves into
 * the device picture collection. Every method casts target to the type it expects, so calling a
 * method that does not fit the constructor used throws ClassCastException. Apart from the public
 * target field and one static flag, no state is shared.
 */
package com.welsavex.base;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.welsavex.textwidget.activity.MainActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class TaskHolder implements CompletionObserver, ResultListener, LoaderFactory, ModelFactory,
        InstanceSource, StreamRewinder, IoFunction, InstallResultCallback {
    /**
     * Role selector set once by each constructor; build() and the int-only constructor branch on
     * it.
     */
    public final int kind;

    /**
     * Untyped payload that each method casts to its role's type; it is public and mutable, so
     * callers may replace it.
     */
    public Object target;

    public TaskHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null and ignores the flag, so target must be assigned through the field before
     * any method that casts it.
     */
    public TaskHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Example: kind 23 gets a Throttle of 500L, kind 29 an empty insertion-ordered map, and any
     * other kind, say 5, a nested TaskHolder of kind 23; the nesting stops there because 23 takes
     * the first case.
     */
    public TaskHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 23:
                target = new Throttle(500L);
                break;
            case 29:
                target = new LinkedHashMap<>();
                break;
            default:
                target = new TaskHolder(23);
                break;
        }
    }

    /**
     * Marks at the start with a read limit of 5 × 1024 × 1024 = 5,242,880 bytes, so resetStream
     * can rewind as long as no more than that has been read; buffers come from the pool and go
     * back in dispose.
     */
    public TaskHolder(InputStream is, ArrayPool byteArrayPool) {
        this.kind = 15;
        this.target = new RecyclableBufferedInputStream(is, byteArrayPool);
        ((RecyclableBufferedInputStream) this.target).mark(5 * 1024 * 1024);
    }

    public TaskHolder(EditText editText) {
        this.kind = 1;
        this.target = new EditTextHelper(editText, 20);
    }

    public TaskHolder(TextView textView) {
        this.kind = 2;
        this.target = new EmojiHelperDelegate(textView);
    }

    public TaskHolder(Config config) {
        this.kind = 10;
        // Copies config.values before wrapping, so later changes to config do not show here and
        // holders of the map cannot modify it.
        this.target = Collections.unmodifiableMap(new HashMap<>(config.values));
    }

    public TaskHolder(ModelInitializer[] initializers) {
        this.kind = 12;
        target = initializers;
    }

    public TaskHolder(Context context) {
        this.kind = 16;
        this.target = new ContextHolder(context, 5);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public Object build() {
        // Kind 3 expects a DependencyPair; every other kind is read as a seven-part
        // DependencyGroup whose parts are cast in order, first through seventh.
        switch (this.kind) {
            case 3:
                DependencyPair buildData = (DependencyPair) target;
                return new PairComponent((MainDependency) buildData.first, (SharedDependency) buildData.second);
            default:
                DependencyGroup data = (DependencyGroup) target;
                return new GroupComponent((InputDependency) data.first, (InputDependency) data.second,
                        (InputDependency) data.third, (InputDependency) data.fourth,
                        (OptionDependency) data.fifth, (OptionDependency) data.sixth,
                        (SharedDependency) data.seventh);
        }
    }

    @Override
    public Object resetStream() throws IOException {
        // Rewinds to the mark set in the constructor and returns the same stream rather than a new
        // one.
        RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) target;
        stream.reset();
        return stream;
    }

    @Override
    public Loader createLoader(Registry registry) {
        // The target must itself be a TaskHolder; the registry is not used.
        return new TaskLoader((TaskHolder) target);
    }

    @Override
    public void showRateUsDialog(Object result) {
        FragmentManager fm = ((MainActivity) target).getSupportFragmentManager();
        // Skips showing when a fragment with this tag already exists, so repeated calls never
        // stack dialogs.
        if (fm.findFragmentByTag("RateUsDialogFragment") != null) {
            return;
        }
        final Bundle args = new Bundle();
        args.putBoolean("is_google_play_channel", true);
        final RateUsDialogFragment fragment = new RateUsDialogFragment();
        fragment.setArguments(args);
        fragment.show(fm, "RateUsDialogFragment");
    }

    @Override
    public void logAlreadyCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    public void refresh() {
        ((Controller) target).delegate.refresh();
    }

    @Override
    public void onError(Throwable error) {
        // The Throwable is not passed on; only a generic failure is reported.
        ErrorReporter.reportFailure();
    }

    @Override
    public void onResult(int resultCode, Object data) {

        // Maps a result code to its name; an unknown code leaves an empty string, which is then
        // logged as an empty debug message.
        String profileResultCodeToString;
        switch (resultCode) {
            case 1:
                profileResultCodeToString = "RESULT_INSTALL_SUCCESS";
                break;
            case 6:
                profileResultCodeToString = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                profileResultCodeToString = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                profileResultCodeToString = "RESULT_PARSE_EXCEPTION";
                break;
            case 2:
                profileResultCodeToString = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                profileResultCodeToString = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                profileResultCodeToString = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                profileResultCodeToString = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 10:
                profileResultCodeToString = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                profileResultCodeToString = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                profileResultCodeToString = "";
                break;
        }
        // Codes 6, 7 and 8 must carry a Throwable in data and are logged as errors with it; all
        // other codes log at debug level and ignore data.
        switch (resultCode) {
            case 6:
            case 7:
            case 8:
                Throwable throwable = (Throwable) data;
                Log.e("ProfileInstaller", profileResultCodeToString, throwable);
                break;
            default:
                Log.d("ProfileInstaller", profileResultCodeToString);
                break;

        }
        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    @Override
    public void disableRateUs(Event event) {
        // Static, so it turns rate-us off for every instance; the event itself is ignored.
        RateUsDialogFragment.rateUsEnabled =
                Boolean.FALSE;
    }

    @Override
    public BaseModel createViewModel(Class cls, Extras extras) {

        BaseModel t = null;
        // Scans every initializer without stopping; each one whose modelClass equals cls creates a
        // fresh MainModel, and the last is kept, whatever cls is.
        for (ModelInitializer initializer : ((ModelInitializer[]) this.target)) {
            if (initializer.modelClass.equals(cls)) {
                t = new MainModel();
            }
        }

        // A class with no matching initializer throws IllegalArgumentException naming it.
        if (t == null) {
            throw new IllegalArgumentException("No initializer set for given class " + cls.getName());
        }
        return t;
    }

    @Override
    public void dispose() {
        ((RecyclableBufferedInputStream) this.target).release();
    }

    @Override
    public Object apply(Object o) throws IOException {
        Bitmap bitmap = (Bitmap) o;
        SaveRequest exporter = (SaveRequest) this.target;
        // A null bitmap fails here, before any file or MediaStore row is created.
        Objects.requireNonNull(bitmap);
        TextStyle style = exporter.data.widget;
        // Keep transparency when the text or its background is not fully opaque
        Bitmap.CompressFormat format;
        // Example: opacity 200 gives PNG; opacity 255 with a non-zero background colour gives
        // JPEG.
        if (style.opacity < 255 || style.findSkin().bgColor == 0) {
            format = Bitmap.CompressFormat.PNG;
        } else {
            format = Bitmap.CompressFormat.JPEG;
        }
        Context applicationContext = exporter.activity.getApplicationContext();
        StringBuilder builder = new StringBuilder().append(Environment.DIRECTORY_PICTURES);
        String separator = File.separator;
        // Yields the Pictures folder followed by the separator and "ArtText Widget", used as the
        // MediaStore relative path or appended to the storage root.
        String relativePath = StringUtil.concat(builder, separator, "ArtText Widget");
        String fileName;
        // Locking FileNames.class serialises naming across threads and covers the shared
        // SimpleDateFormat.
        synchronized (FileNames.class) {
            long currentTimeMillis = System.currentTimeMillis();
            Date date = new Date(currentTimeMillis);
            Map formats = (Map) DateFormats.cache.get();
            DateFormat dateFormat = (SimpleDateFormat) formats.get("yyyy_MM_dd_HHmmssSSS");
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat("yyyy_MM_dd_HHmmssSSS");
                formats.put("yyyy_MM_dd_HHmmssSSS", dateFormat);
            }
            // Name is "IMG_", the yyyy_MM_dd_HHmmssSSS timestamp, then the counter value, so two
            // images saved in the same millisecond still differ, e.g. counter 7 appends "7" before
            // the extension.
            fileName = "IMG_" + dateFormat.format(date) + FileNames.counter.getAndIncrement();
            if (!TextUtils.isEmpty("jpg")) {
                fileName = fileName + (format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg");
            }
        }
        // The MIME type follows the chosen format so the stored entry is labelled consistently
        // with its bytes.
        String mimeType = "image/webp";
        if (format == Bitmap.CompressFormat.JPEG) {
            mimeType = "image/jpeg";
        } else if (format == Bitmap.CompressFormat.PNG) {
            mimeType = "image/png";
        } else if (format != Bitmap.CompressFormat.WEBP && (Build.VERSION.SDK_INT < 30
                || format != Bitmap.CompressFormat.WEBP_LOSSY && format != Bitmap.CompressFormat.WEBP_LOSSLESS)) {
            mimeType = "unknown";
        }
        Uri uri;
        // API 29 and up writes through MediaStore with a relative path; older versions write a
        // file directly under external storage.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver contentResolver = applicationContext.getContentResolver();
            ContentValues values = new ContentValues();
            values.put("_display_name", fileName);
            values.put("mime_type", mimeType);
            values.put("relative_path", relativePath);
            // Pending rows are hidden from other apps until the bytes are written and the flag is
            // cleared below.
            values.put("is_pending", Boolean.TRUE);
            uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                // A null insert result is turned into FileNotFoundException so callers see an
                // IOException.
                throw new FileNotFoundException("insertExternalContentUri: uri is null");
            }
            try {
                try (OutputStream stream = contentResolver.openOutputStream(uri, "rw")) {
                    if (stream == null) {
                        throw new RuntimeException("saveImage.openOutputStream: os is null.");
                    }
                    bitmap.compress(format, 100, stream);
                    ContentValues completed = new ContentValues();
                    completed.put("is_pending", Boolean.FALSE);
                    // Clearing the pending flag must affect exactly one row; any other count
                    // throws.
                    if (contentResolver.update(uri, completed, null, null) != 1) {
                        throw new RuntimeException("saveImage.setUpdateCompleted: false");
                    }
                }
            } catch (IOException e) {
                // Only IOException triggers this cleanup, deleting the inserted row before
                // rethrowing.
                contentResolver.delete(uri, null, null);
                throw e;
            }
            // Runs only after the stream is closed, so the scan sees the complete file.
            MediaUtil.scanFile(applicationContext, uri);
        } else {
            String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + separator + relativePath;
            File dir = new File(dirPath);
            // Creates the folder only when missing; failing to create it throws
            // FileNotFoundException.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new FileNotFoundException("getImageFile: parentFile is null");
            }
            File file = new File(dir, fileName);
            try (FileOutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(format, 100, stream);
                // The returned Uri comes from UriUtil, while the scan below uses Uri.fromFile.
                uri = UriUtil.toUri(file);
            }
            MediaUtil.scanFile(applicationContext, Uri.fromFile(file));
        }
        // A content Uri on API 29 and up, otherwise the file-based Uri built above.
        return uri;
    }
}
