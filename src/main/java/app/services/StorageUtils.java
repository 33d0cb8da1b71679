/*
 * Holds static file and bitmap helpers: recursive directory deletion, choosing an appcache folder
 * under external or internal cache storage, and tinting a bitmap with one colour. The methods are
 * independent and share no state.
 */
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
     * Returns false without deleting anything when given a plain file. It stops at the first child
     * that cannot be removed, so a failure can leave a directory partly emptied. For example, a
     * directory holding a.txt and sub/b.txt is itself deleted only after b.txt, sub and a.txt are
     * all gone.
     */
    public static final boolean deleteRecursively(File file) {
        if (!file.isDirectory()) {
            return false;
        }
        String[] list = file.list();
        // list returns null when the directory cannot be read, and that counts as failure.
        if (list == null) {
            return false;
        }
        for (String name : list) {
            File child = new File(file, name);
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
        // Fall back to internal storage when no external cache directory exists, or when external
        // storage is not mounted and removable
        if (context.getExternalCacheDir() == null
                || !Intrinsics.areEqual("mounted", Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            File cacheDir = context.getCacheDir();
            return new File(cacheDir.getPath() + File.separator + "appcache");
        }
        // The appcache path is only built here, not created, so callers must create the folder
        // before writing to it.
        File externalCacheDir = context.getExternalCacheDir();
        Intrinsics.checkNotNull(externalCacheDir);
        return new File(externalCacheDir.getPath() + File.separator + "appcache");
    }

    @kotlin.jvm.JvmStatic
    public static final Bitmap tintBitmap(Bitmap bitmap, int color) {
        // The result is a mutable bitmap of the same size as the source, for example 100x50 stays
        // 100x50.
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // SRC_IN keeps each source pixel's alpha and replaces its colour with the given one. A
        // shape's outline survives, but all its colours become the single tint.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        Paint paint = new Paint();
        paint.setColorFilter(colorFilter);
        new Canvas(resultBitmap).drawBitmap(bitmap, 0.0f, 0.0f, paint);
        Intrinsics.checkNotNullExpressionValue(resultBitmap, "resultBitmap");
        return resultBitmap;
    }
}
