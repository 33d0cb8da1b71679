/*
 * Provides two shared comparators over menu items, selected by a mode field, that both rank items
 * by getRecommendationLevel.
 */
package menu.sorting;

import com.dravirel.module.pojos.services.MenuItemObject;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

/**
 * Orders menu items by recommendation level, highest first.
 */
public final class RecommendationComparator implements Comparator<MenuItemObject> {
    /**
     * Both instances sort identically, since each mode branch compares the second item's level
     * with the first's.
     */
    public static final RecommendationComparator BY_RECOMMENDATION;
    public static final RecommendationComparator BY_RECOMMENDATION_ALT;
    public final int mode;

    public RecommendationComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(MenuItemObject first, MenuItemObject second) {
        switch (this.mode) {
            case 0:
                // Swapping the arguments reverses natural order. A level-1 first item against a
                // level-4 second item gives compare(4, 1) = 1, so the level-4 item sorts ahead.
                return Intrinsics.compare(second.getRecommendationLevel(), first.getRecommendationLevel());
            default:
                return Intrinsics.compare(second.getRecommendationLevel(), first.getRecommendationLevel());
        }
    }

    static {
        BY_RECOMMENDATION = new RecommendationComparator(0);
        BY_RECOMMENDATION_ALT = new RecommendationComparator(1);
    }
}
