/*
 * Holds two comparators selected by mode. SERVICE_SORTER orders service list items so open ones
 * come before closed ones and then by their sorting number. FILE_NAME_SORTER orders files by name.
 */
package app.home;

import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.ui.model.IListItem;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;


public final class ItemComparator implements Comparator {

    public static final ItemComparator SERVICE_SORTER = new ItemComparator(0);

    public static final ItemComparator FILE_NAME_SORTER = new ItemComparator(1);
    public final int mode;

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                IListItem iListItem = (IListItem) obj;
                IListItem iListItem2 = (IListItem) obj2;
                Intrinsics.checkNotNullParameter(iListItem, "item1");
                Intrinsics.checkNotNullParameter(iListItem2, "item2");
                // Both items must be ServiceObject instances, or these casts throw
                // ClassCastException.
                ServiceObject serviceObject = (ServiceObject) iListItem;
                ServiceObject serviceObject2 = (ServiceObject) iListItem2;
                boolean isClosed1 = serviceObject.isClosed1();
                boolean isClosed12 = serviceObject2.isClosed1();
                // Open services come first; within the same state the item sorting decides.
                if (!(isClosed1 == isClosed12 && serviceObject.getItemSorting() != null && serviceObject2.getItemSorting() != null)) {
                    // Boolean.compare puts false before true, so an open service sorts ahead of a
                    // closed one; when the states match but either sorting is null the result is
                    // 0, leaving those two unordered.
                    return Boolean.compare(isClosed1, isClosed12);
                }
                Integer itemSorting = serviceObject.getItemSorting();
                Intrinsics.checkNotNull(itemSorting);
                // For two open services with sortings 3 and 1 this returns a positive value,
                // placing the second first.
                return itemSorting.compareTo(serviceObject2.getItemSorting());
            default:
                File file = (File) obj;
                File file2 = (File) obj2;
                String name = file.getName();
                // The common name prefix is compared first; on a tie the shorter name comes first.
                int prefixLength = Math.min(name.length(), file2.getName().length());
                int prefixResult = name.substring(0, prefixLength).compareTo(file2.getName().substring(0, prefixLength));
                // For example "apple.txt" against "app" finds the shared three characters equal,
                // then compares lengths 9 and 3, so "app" sorts first.
                return prefixResult != 0 ? prefixResult : Integer.compare(name.length(), file2.getName().length());
        }
    }

    public ItemComparator(int mode) {
        this.mode = mode;
    }
}
