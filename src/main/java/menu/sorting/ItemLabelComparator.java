/*
 * Orders menu items by their item label in natural order, with items whose label is null sorted
 * before the rest.
 */
package menu.sorting;

import com.dravirel.module.pojos.services.MenuItemObject;

import java.util.Comparator;

public final class ItemLabelComparator<T> implements Comparator<MenuItemObject> {
    @Override
    public final int compare(MenuItemObject first, MenuItemObject second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first.getItemLabel(), second.getItemLabel());
    }
}
