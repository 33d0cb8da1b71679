/*
 * Builds a static table from the int keys 1 through 7 to fixed int values, filled once when the
 * class loads.
 */
package app.colors;

import android.util.SparseIntArray;

public final class ColorTable {
    public static final SparseIntArray colors;

    static {
        SparseIntArray array = new SparseIntArray(7);
        colors = array;
        // Keys go in ascending order, so each append adds at the end without a search.
        array.append(1, -7829368);
        colors.append(2, -65536);
        colors.append(3, -256);
        colors.append(4, -256);
        colors.append(5, -16711936);
        colors.append(6, -16711936);
        colors.append(7, -16711936);
    }
}
