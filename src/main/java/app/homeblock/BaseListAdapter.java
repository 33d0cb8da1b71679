package app.homeblock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dravirel.module.ui.model.ServicesModel;

import app.product.sheets.ClickDispatcher;

import java.util.ArrayList;

/**
 * Abstract class of recycler view list adapters for display
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The original list; displayedItems is what counts and binds, and it starts as the same list.
     */
    public ArrayList<T> data;
    public boolean hasHeader;
    public boolean hasFooter;

    public ThrottledPositionClick<?> clickListener;

    public void setClickListener(ThrottledPositionClick<?> clickListener) {
        this.clickListener = clickListener;
    }

    public final FragmentActivity context;
    public ServicesModel servicesModel;

    public ArrayList<T> displayedItems;

    public ArrayList<T> getDisplayedItems() {
        return displayedItems;
    }

    /**
     * public accessor that takes into account if there is a header or not and returns the corresponding object
     * @param position The position of the item within the adapter's data set.
     * @return the object at the specified position or null otherwise
     */
    public final T getItem(int position) {
        // Adapter positions count the header at 0, so with a header item i is at i+1; out of range
        // gives null. Example: 3 items with a header, position 1 gives item 0 and position 4 gives
        // null.
        if (getDisplayedItems().isEmpty()) {
            return null;
        }
        else if (hasHeader) {
            int pos = position - 1;
            return (pos >= 0 && pos < getDisplayedItems().size())? getDisplayedItems().get(pos) : null;
        } else {
            return (position >= 0 && position < getDisplayedItems().size())? getDisplayedItems().get(position) : null;
        }
    }

    /**
     * Constructor of the adapter. Sets up stuff for the base to work
     * @param context Fragment activity to keep context
     * @param _data Generic list of objects.
     * @param hasFooter True if it has a prototype view for footer
     * @param hasHeader True if it has a prototype view for header
     */
    public BaseListAdapter(FragmentActivity context, ArrayList<T> _data, boolean hasHeader,  boolean hasFooter) {
        super();
        this.context = context;
        data = _data;
        this.hasHeader = hasHeader;
        this.hasFooter = hasFooter;
        this.servicesModel = ServicesModel.Companion.instance(context);
        // Both fields refer to the same list until a subclass swaps displayedItems.
        displayedItems = data;
    }

    /**
     * overriding the getItemCount function. Makes adjustment for if there needs to be a header/footer if returns the right size
     * @return Size of data plus an extra space for the header/footer if it is needed
     */
    @Override
    public int getItemCount() {
        int length = getDisplayedItems().size();
        // The header and footer each take one extra row. Example: 5 items with both gives 7.
        if (hasHeader) length++;
        if (hasFooter) length++;
        return length;
    }
    /**
     * Maps ArrayList<T> for display
     * @param _data The updated ArrayList<T>
     */
    public void setItems(ArrayList<T> _data) {
        data = _data;
        // Notifies before displayedItems is updated; the set is swapped in the same call, so a
        // layout pass that runs later sees the new list.
        notifyDataSetChanged();
        displayedItems = _data;
    }

    /**
     * Checks if currently it is the last kid in the hood
     * @param position Position that is being checked
     * @return True if it is the last position on the list
     */
    public final boolean isLastPosition(int position) {
        return position == (this.getItemCount() - 1);
    }

    /**
     * Gets the view type for the kind of viewHolder based on position in list
     * @param position Location from which type is drawn from
     * @return The viewType defined for this specific position
     */
    @Override
    public int getItemViewType(int position) {
        // 999 marks the header at row 0 and 888 the last row when there is a footer; the header
        // check wins if both apply to one row.
        return (this.hasHeader && position == 0)? 999 : ((this.hasFooter && this.isLastPosition(position))? 888 : 1);
    }

    /*
    Creates the view holder for the given view type. The footer and header hooks produce no holder,
    so those view types are also created by createItemViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is taken from the parent's context, so views use the RecyclerView's theme.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch(viewType) {
            case 888: {
                inflateFooter(inflater, parent);
                return createItemViewHolder(inflater, parent, viewType);
            }
            case 999: {
                inflateHeader(inflater, parent);
                return createItemViewHolder(inflater, parent, viewType);
            }

            default: {
                // Every other view type goes to the subclass, including custom
                // ones it returns from getItemViewType.
                return createItemViewHolder(inflater, parent, viewType);
            }
        }

    }
    /**
     * Disables change animations of the recycler view's item animator
     * @param recyclerView RecyclerView to mod
     */
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Turning off change animations avoids cross-fades when rows are rebound after
        // notifyDataSetChanged.
        if (itemAnimator instanceof SimpleItemAnimator) ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);

    }
    public abstract RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);
    /**
     * Hook with no effect here; it returns nothing, so the footer holder comes from createItemViewHolder.
     */
    public void inflateFooter(LayoutInflater inflater, ViewGroup parent) {
    }
    public void inflateHeader(LayoutInflater inflater, ViewGroup parent) {
    }

    /**
     * View holder of a list item; its clicks are dispatched when a click listener is set.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int INITIAL_POSITION = 0;

        public ItemViewHolder(View view) {
            super(view);
            // Click wiring happens only at construction, so a listener set after holders exist is
            // not attached to them.
            if (clickListener != null) {
                view.setOnClickListener(new ClickDispatcher(BaseListAdapter.this, this, 2));
            }
        }
    }
}
