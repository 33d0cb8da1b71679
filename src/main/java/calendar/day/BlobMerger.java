/*
 * Bundles several small callbacks in one class, and the kind field of each shared instance decides
 * what apply does. Kind 0 passes a Calendar through f_2.c and returns that same object. Any other
 * kind drains a Cursor and joins the byte arrays from its first column. b classifies the device
 * from its system features, and a hands a JsonReader on to sh.a_2.d; neither of them looks at
 * kind.
 */
package calendar.day;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import lc.p_2;

public final class BlobMerger implements h3.a_2, p_2.a_2, jj.f_2.a_2, sh.a_2.a_3 {
    /**
     * Shared instances with kinds 0, 1 and 2; only kind 0 has its own branch in apply, so
     * deviceTypeReader and jsonReader both take the cursor branch there.
     */
    public static final BlobMerger blobMerger;
    public static final BlobMerger deviceTypeReader;
    public static final BlobMerger jsonReader;
    public final int kind;

    static {
        final int kind1 = 0;
        blobMerger = new BlobMerger(kind1);
        int i = 1;
        deviceTypeReader = new BlobMerger(i);
        int i2 = 2;
        jsonReader = new BlobMerger(i2);
    }

    public BlobMerger(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                {
                    Calendar calendar = (Calendar) value;
                    f_2.c(calendar);
                    return calendar;
                }
            default:
                {
                    Cursor cursor = (Cursor) value;
                    int maxRetries = p_2.MAX_RETRIES;
                    ArrayList list = new ArrayList<>();
                    int totalLength = 0;
                    // The first pass collects each remaining row's blob and sums their lengths so
                    // the result is allocated once; for example, blobs of 3 and 5 bytes give an
                    // 8-byte array, and a cursor with no remaining rows gives an empty array.
                    while (cursor.moveToNext()) {
                        byte[] blob = cursor.getBlob(0);
                        list.add(blob);
                        totalLength += blob.length;
                    }
                    // Concatenate all blobs in row order
                    byte[] merged = new byte[totalLength];
                    int offset = 0;
                    for (int i = 0; i < list.size(); i++) {
                        byte[] chunk = (byte[]) list.get(i);
                        // Each chunk starts right after the previous one, so with lengths 3 and 5
                        // the second chunk is copied at offset 3.
                        System.arraycopy(chunk, 0, merged, offset, chunk.length);
                        offset += chunk.length;
                    }
                    return merged;
                }
        }
    }

    @Override
    public final String b(Object value) {
        Context context = (Context) value;
        int sdkInt = Build.VERSION.SDK_INT;
        // The checks run in a fixed order and the first match wins, so a device that reports both
        // the television and the watch feature yields tv.
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }

        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }

        // Automotive is only queried from API 23 and embedded only from API 26; on older versions
        // those checks are skipped, and a device that matches nothing gets the empty string.
        if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }

        if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }

        return "";
    }

    @Override
    public final Object a(JsonReader reader) throws IOException {
        return sh.a_2.d(reader);
    }
}
