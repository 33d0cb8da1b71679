/*
 * One click listener class serves two adapters, chosen by type. Type 0 toggles select-all on a
 * ProductCustomizationAdapter header, and any other value forwards an item click from an
 * ItemsGridViewAdapter. The owner and holder must match the type, because each branch casts them
 * to that adapter's classes. In the header case, the group's selectAll flag is flipped and every
 * item in the group is set to follow the header checkbox, with the adapter's listener told about
 * each item. In the grid case, the click goes through the adapter's throttled listener.
 */
package app.product.sheets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.pojos.services.ProductCustomizationGroup;
import com.dravirel.module.pojos.services.ProductCustomizationItem;
import com.dravirel.module.ui.utils.ItemsGridViewAdapter;

import app.homeblock.BaseListAdapter;
import app.homeblock.ItemClickListener;
import app.homeblock.ThrottledItemClick;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AdapterClickListener implements View.OnClickListener {
    public final BaseListAdapter owner;
    public final RecyclerView.ViewHolder holder;
    public final int type;

    public AdapterClickListener(BaseListAdapter owner, RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch(type) {
            case 0: {
                ProductCustomizationAdapter adapter = (ProductCustomizationAdapter) this.owner;
                ProductCustomizationAdapter.HeaderViewHolder viewHolder = (ProductCustomizationAdapter.HeaderViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                ProductCustomizationGroup group = (ProductCustomizationGroup) adapter.getItem(viewHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNull(group);
                group.setSelectAll(!group.getSelectAll());
                ArrayList<ProductCustomizationItem> customizationItems = (ArrayList<ProductCustomizationItem>) group.items;
                Intrinsics.checkNotNull(customizationItems);
                for (ProductCustomizationItem item : customizationItems) {
                    // Items follow the checkbox's checked state, not the new selectAll value.
                    // Checked gives a selected item with quantity 1; unchecked gives an unselected
                    // item with quantity 0.
                    if (viewHolder.binding.checkbox.isChecked()) {
                        item.setSelected(true);
                        item.quantity = 1;
                    } else {
                        item.quantity = 0;
                        item.setSelected(false);
                    }
                    // The listener is called once per item, so a group of three items produces
                    // three click calls.
                    ItemClickListener<ProductCustomizationItem> listener = adapter.getListener();
                    if (listener != null) {
                        listener.click(item);
                    }
                }
            }
            break;
            default: {
                ItemsGridViewAdapter adapter = (ItemsGridViewAdapter) this.owner;
                ItemsGridViewAdapter.ItemViewHolder viewHolder = (ItemsGridViewAdapter.ItemViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                ThrottledItemClick<MenuItemObject> listener = adapter.addItemListener;
                // NO_POSITION means the holder is no longer bound to a row, so there is no item to
                // look up and the click is dropped.
                if (listener != null && viewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.minIntervalMillis = 0L;
                    listener.dispatchThrottled(
                            (MenuItemObject) adapter.getItemAt(viewHolder.getBindingAdapterPosition()),
                            viewHolder.getBindingAdapterPosition()
                    );
                }
            }
        }
    }
}
