/*
 * When clicked, opens a product collection for a grid item. The collection lists products from the
 * same subcategory as the item's identifier and is titled with the item's label.
 */
package app.homeblock;

import android.view.View;

import com.dravirel.module.core.base.activity.MyAppCompatActivity;
import com.dravirel.module.pojos.CollectionData;
import com.dravirel.module.ui.model.IListItem;
import com.dravirel.module.ui.model.ViewRouter;
import com.dravirel.module.ui.utils.ItemsGridViewAdapter;

import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class StoreSectionClickListener implements View.OnClickListener {
    public final ItemsGridViewAdapter adapter;
    public final int position;

    public StoreSectionClickListener(ItemsGridViewAdapter adapter, int position) {
        this.adapter = adapter;
        // The position is fixed at construction, so it must still point to the intended item when
        // the click arrives.
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        IListItem item = (IListItem) this.adapter.getItem(this.position);
        String itemLabel = null;
        if (item != null) {
            itemLabel = item.getItemLabel();
        }
        // A null item or a null label throws NullPointerException here, before any navigation.
        Objects.requireNonNull(itemLabel);
        ViewRouter.Companion.getInstance().viewProductCollection((MyAppCompatActivity) this.adapter.context, CollectionsKt.toList(this.adapter.servicesModel.getProductsFromSameSubCategory(Objects.requireNonNull(((IListItem) this.adapter.getItem(this.position)).getIdentifier()))), new CollectionData("stores_list", itemLabel, CollectionData.Type.STORE_SECTION));
    }
}
