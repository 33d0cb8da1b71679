/*
 * Orders int arrays by first element, ascending; an empty array throws
 * ArrayIndexOutOfBoundsException.
 */
package app.util;

import java.util.Comparator;

public final class FirstElementComparator implements Comparator<int[]> {
    @Override
    public final int compare(int[] first, int[] second) {
        return first[0] - second[0];
    }
}
