/*
 * Reads the item at the holder's current position on each click, so a rebound or moved header
 * sends the click to the item it shows now. Debouncing comes from the base class, which calls
 * onSafeClick.
 */
package ui.adapter;

import android.view.View;

import app.homeblock.DebouncedClickListener;

import com.dravirel.module.pojos.SectionHeaderItem;
import com.dravirel.module.ui.model.IListItem;

import java.util.Objects;

/**
 * Forwards a click on a section header row to the click listener of the header item at that position.
 */
public final class SectionHeaderClickListener extends DebouncedClickListener {
    public final SectionedListAdapter adapter;
    public final SectionedListAdapter.SectionHeaderViewHolder holder;

    public SectionHeaderClickListener(SectionedListAdapter adapter, SectionedListAdapter.SectionHeaderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onSafeClick(View v) {
        IListItem item = this.adapter.getItem(this.holder.getBindingAdapterPosition());
        // Rows whose item is not a section header, or whose header has no listener, ignore the
        // click.
        if (item instanceof SectionHeaderItem) {
            if (((SectionHeaderItem) item).getClickListener() != null) {
                DebouncedClickListener clickListener = ((SectionHeaderItem) item).getClickListener();
                Objects.requireNonNull(clickListener);
                clickListener.onClick(v);
            }
        }
    }
}
