package app.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class StorageUtils {
    /**
     * Returns false for a plain file without deleting it; only directories are removed.
     */
    public static final boolean deleteRecursively(File file) {
        if (!file.isDirectory()) {
            return false;
        }
        String[] list = file.list();
        if (list == null) {
            return false;
        }
        for (String name : list) {
            File child = new File(file, name);
            // Stops at the first child that cannot be deleted, so a failure can leave the tree
            // partly removed.
            if (child.isDirectory() ? !deleteRecursively(child) : !child.delete()) {
                return false;
            }
        }
        return file.delete();
    }

    public static final File getCacheDirectory(Context context) {
        if (context == null) {
            return null;
        }
        // Returns null whenever no external cache directory exists, even though the internal
        // fallback below could still be used.
        if (context.getExternalCacheDir() == null) {
            return null;
        }
        // Fall back to internal storage when external storage is not mounted and removable
        if (!Intrinsics.areEqual("mounted", Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            File cacheDir = context.getCacheDir();
            return new File(cacheDir.getPath() + File.separator + "appcache");
        }
        File externalCacheDir = context.getExternalCacheDir();
        Intrinsics.checkNotNull(externalCacheDir);
        return new File(externalCacheDir.getPath() + File.separator + "appcache");
    }

    @kotlin.jvm.JvmStatic
    public static final Bitmap tintBitmap(Bitmap bitmap, int color) {
        // The copy is one pixel narrower and shorter than the source, for example 100x50 becomes
        // 99x49.
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() - 1, bitmap.getHeight() - 1);
        // SRC_IN keeps each pixel's alpha and replaces its colour, so the shape keeps its outline
        // in the given colour.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        Paint paint = new Paint();
        paint.setColorFilter(colorFilter);
        new Canvas(resultBitmap).drawBitmap(resultBitmap, 0.0f, 0.0f, paint);
        Intrinsics.checkNotNullExpressionValue(resultBitmap, "resultBitmap");
        return resultBitmap;
    }
}
