/*
 * Forwards a click on a section header row to the click listener stored on that row's
 * SectionHeaderItem. The item is looked up by the holder's current adapter position. Rows that are
 * not section headers, and headers without a listener, ignore the click. Clicks arrive through
 * DebouncedClickListener's onSafeClick.
 */
package app.product.sheets;

import android.view.View;

import com.dravirel.module.pojos.SectionHeaderItem;
import com.dravirel.module.ui.model.IListItem;

import app.homeblock.DebouncedClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class SectionHeaderClickListener extends DebouncedClickListener {
    public final ListItemAdapter adapter;

    public final ListItemAdapter.SectionHeaderViewHolder viewHolder;

    @Override
    public final void onSafeClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // The position is read at click time, so the item is the one the row is bound to now, not
        // the one bound when the listener was built.
        IListItem item = adapter.getItem(viewHolder.getBindingAdapterPosition());
        if (item instanceof SectionHeaderItem) {
            SectionHeaderItem sectionHeaderItem = (SectionHeaderItem) item;
            if (sectionHeaderItem.getClickListener() != null) {
                DebouncedClickListener clickListener = sectionHeaderItem.getClickListener();
                Intrinsics.checkNotNull(clickListener);
                clickListener.onClick(v);
            }
        }
    }

    public SectionHeaderClickListener(ListItemAdapter adapter, ListItemAdapter.SectionHeaderViewHolder viewHolder) {
        super();
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
