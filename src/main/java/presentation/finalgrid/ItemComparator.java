/*
 * Comparator whose behaviour is picked by an int. Mode 0 orders list items by comparing their
 * labels. Every other value orders InstrumentData objects by their own compareTo. The two shared
 * instances cover both modes.
 */
package presentation.finalgrid;

import com.dravirel.module.presentation.final_grid_fragment.FinalGridListFragment;
import com.dravirel.module.ui.model.IListItem;
import com.facebook.internal.instrument.InstrumentData;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
    public static final ItemComparator ALPHABETICAL = new ItemComparator(0);
    public static final ItemComparator INSTRUMENT_ORDER = new ItemComparator(1);
    /**
     * 0 selects label order; any other value falls through to the default branch.
     */
    public final int sortMode;

    public ItemComparator(int i) {
        this.sortMode = i;
    }

    public final int compare(Object o, Object o2) {
        switch (this.sortMode) {
            case 0: {
                IListItem iListItem = (IListItem) o;
                IListItem iListItem2 = (IListItem) o2;
                FinalGridListFragment.Companion companion = FinalGridListFragment.Companion;
                // A null in either argument throws here, before any label is read.
                Intrinsics.checkNotNullParameter(iListItem, "t1");
                Intrinsics.checkNotNullParameter(iListItem2, "t2");
                return iListItem.getItemLabel().compareTo(iListItem2.getItemLabel());
            }
            default: {
                InstrumentData instrumentData = (InstrumentData) o;
                InstrumentData instrumentData2 = (InstrumentData) o2;
                // Only the second argument is null-checked; a null first argument fails on the
                // compareTo call instead.
                Intrinsics.checkNotNullExpressionValue(instrumentData2, "o2");
                return instrumentData.compareTo(instrumentData2);
            }
        }
    }
}
