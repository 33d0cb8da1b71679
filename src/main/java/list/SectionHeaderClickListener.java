/*
 * Click handler for a section header row: on a click it looks up the row's current item and, if
 * that item is a section header with its own click listener, passes the click on to it.
 */
package list;

import android.view.View;

import app.homeblock.DebouncedClickListener;

import com.dravirel.module.pojos.SectionHeaderItem;
import com.dravirel.module.ui.model.IListItem;

public final class SectionHeaderClickListener extends DebouncedClickListener {
    public final ListItemAdapter adapter;
    public final ListItemAdapter.SectionHeaderHolder holder;

    public SectionHeaderClickListener(ListItemAdapter adapterObj, ListItemAdapter.SectionHeaderHolder holderObj) {
        adapter = adapterObj;
        holder = holderObj;
    }

    @Override
    public final void onSafeClick(View v) {
        // The position is read at click time rather than bind time, so an item that has moved in
        // the list still maps to the right row.
        IListItem item = adapter.getItem(holder.getBindingAdapterPosition());
        // Any other item type, or a header with no listener, makes the click do nothing.
        if (item instanceof SectionHeaderItem) {
            if (((SectionHeaderItem)item).getClickListener() != null) {
                ((SectionHeaderItem) item).getClickListener().onClick(v);
            }
        }


    }
}
