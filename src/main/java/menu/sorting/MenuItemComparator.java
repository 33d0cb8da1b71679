/*
 * Bundles three orderings in one Comparator, chosen by the mode given at construction. Mode 0
 * sorts menu items by category and then label, mode 1 sorts menu items by recommendation level
 * from highest to lowest, and any other mode compares InstrumentData objects. Because the
 * Comparator is raw, callers must pass objects of the kind their mode expects, or the casts throw
 * ClassCastException. The three static instances cover modes 0, 1 and 2.
 */
package menu.sorting;

import com.dravirel.module.pojos.services.MenuItemObject;
import com.facebook.internal.instrument.InstrumentData;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.Comparator;

public final class MenuItemComparator implements Comparator {
    public static final MenuItemComparator BY_CATEGORY_LABEL;
    public static final MenuItemComparator BY_RECOMMENDATION;
    public static final MenuItemComparator BY_INSTRUMENT;
    /**
     * Fixed at construction; values other than 0 and 1 use the InstrumentData branch.
     */
    public final int mode;

    public MenuItemComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        int result = 0;
        switch (this.mode) {
            case 0:
                {
                    MenuItemObject item = (MenuItemObject) first;
                    MenuItemObject otherItem = (MenuItemObject) second;
                    // Items without a category come first
                    result = ComparisonsKt.compareValues(item.category, otherItem.category);
                    // Labels break ties only when categories are equal; items without a label
                    // come first.
                    if (result == 0) {
                        result = ComparisonsKt.compareValues(item.label, otherItem.label);
                    }
                    return result;
                }
            case 1:
                {
                    MenuItemObject item = (MenuItemObject) first;
                    // The arguments are swapped so higher levels come first. For a level-5 first
                    // item and a level-2 second item this is compare(2, 5) = -1, which places the
                    // level-5 item first.
                    return Intrinsics.compare(((MenuItemObject) second).getRecommendationLevel(), item.getRecommendationLevel());
                }
            default:
                {
                    InstrumentData data = (InstrumentData) first;
                    InstrumentData otherData = (InstrumentData) second;
                    // The comparison runs only when CrashShieldHandler does not report
                    // InstrumentData as crashing. Otherwise, or when compareTo throws, the result
                    // stays 0 and the two objects are treated as equal.
                    if (!CrashShieldHandler.isObjectCrashing(InstrumentData.class)) {
                        try {
                            // Throws when the second argument is null, and that throwable is then
                            // passed to handleThrowable.
                            Intrinsics.checkNotNullExpressionValue(otherData, "o2");
                            result = data.compareTo(otherData);
                        } catch (Throwable e) {
                            CrashShieldHandler.handleThrowable(e, InstrumentData.class);
                        }
                    }
                    return result;
                }
        }
    }

    static {
        BY_CATEGORY_LABEL = new MenuItemComparator(0);
        BY_RECOMMENDATION = new MenuItemComparator(1);
        BY_INSTRUMENT = new MenuItemComparator(2);
    }
}
