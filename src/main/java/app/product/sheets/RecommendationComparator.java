/*
 * Stateless and shared through INSTANCE; compare casts both arguments to MenuItemObject, so other
 * element types throw ClassCastException.
 */
package app.product.sheets;

import com.dravirel.module.pojos.services.MenuItemObject;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

// Orders menu items by recommendation level, highest first.
public final class RecommendationComparator implements Comparator {

    public static final RecommendationComparator INSTANCE = new RecommendationComparator();

    @Override
    public final int compare(Object first, Object second) {
        MenuItemObject a = (MenuItemObject) first;
        // The arguments are swapped: levels 3 and 5 give compare(5, 3), which is positive, so the
        // item at 5 sorts first.
        return Intrinsics.compare(((MenuItemObject) second).getRecommendationLevel(), a.getRecommendationLevel());
    }
}
