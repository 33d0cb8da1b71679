/*
 * Debounced click handler for a ProductListView that opens its product collection. On a click it
 * finds the hosting activity from the list view's context. It copies the adapter's displayed items
 * into a list of MenuItemObject, then passes that list and the view's collectionData to the
 * ViewRouter singleton.
 */
package productlist;

import android.content.Context;
import android.view.View;

import com.dravirel.module.core.base.activity.MyAppCompatActivity;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.ui.components.ProductListView;
import com.dravirel.module.ui.model.IListItem;
import com.dravirel.module.ui.model.ViewRouter;

import app.homeblock.BaseListAdapter;
import app.homeblock.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ProductCollectionClickListener extends DebouncedClickListener {
    /**
     * The list view this listener reads its context, adapter and collectionData from on every
     * click.
     */
    public final ProductListView view;

    public ProductCollectionClickListener(ProductListView view) {
        this.view = view;
    }

    @Override
    public final void onSafeClick(View view) {
        ViewRouter instance = ViewRouter.Companion.getInstance();
        Context context = this.view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        MyAppCompatActivity findActivity2 = this.view.findActivity(context);
        BaseListAdapter adapter = this.view.getAdapter();
        // checkNotNull throws if the view has no adapter yet, so a click must come only after one
        // is set.
        Intrinsics.checkNotNull(adapter);
        Iterable iterable = adapter.displayedItems;
        // The initial capacity is the item count when displayedItems is a Collection, and 10
        // otherwise.
        ArrayList<MenuItemObject> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (IListItem item : (Iterable<IListItem>) iterable) {
            // Each cast throws ClassCastException if a displayed item is not a MenuItemObject.
            arrayList.add((MenuItemObject) item);
        }
        instance.viewProductCollection(findActivity2, arrayList, this.view.collectionData);
    }
}
