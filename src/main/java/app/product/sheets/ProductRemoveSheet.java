/*
 * Shows a bottom sheet listing the given menu items as a basket list, titled with the first item's
 * label, with this sheet set as the layout binding's callback. While the sheet is started it
 * listens on the default EventBus; each item update reloads the list from the cart held by
 * ServicesModel and closes the sheet once that cart is empty. The constructor stores the sheet in
 * a static field so ProductRepeatSheet can close it after adding a new item.
 */
package app.product.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.databinding.ProductListLayoutBinding;
import com.dravirel.module.databinding.SheetProductRemoveBinding;
import com.dravirel.module.pojos.CollectionData;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.ui.components.ProductListView;
import com.dravirel.module.ui.model.EventManager;
import com.dravirel.module.ui.model.IListItem;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.ui.utils.ItemsGridViewAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public final class ProductRemoveSheet extends RoundedBottomSheetDialogFragment {

    /**
     * Set in onCreateView; every later use checks it and throws an uninitialized-property error if
     * inflation did not happen.
     */
    private SheetProductRemoveBinding binding;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Null only after the fragment manager re-creates the sheet; otherwise it must hold at least
     * one item, since the title reads items.get(0) and an empty list throws.
     */
    private final List<MenuItemObject> items;
    @SuppressWarnings("unused")
    private final ItemsGridViewAdapter<IListItem> adapter = null;
    @SuppressWarnings("unused")
    private final Integer position = null;
    // Most recently created sheet, so another sheet can dismiss it.
    private static ProductRemoveSheet instance;
    public static final Companion Companion = new Companion();

    public ProductRemoveSheet(List items) {
        super();
        this.items = items;
        // Every construction overwrites the field, including the no-argument re-creation, which
        // stores a sheet with null items.
        instance = this;
    }

    /** The fragment manager's own re-creation, without items: the sheet closes. */
    public ProductRemoveSheet() {
        this(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeIfMadeAgainWithout(items);
    }

    public static final class Companion {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without items no view is inflated, so onViewCreated is not called and the list is never
        // bound.
        if (items == null) return null;
        SheetProductRemoveBinding sheetProductRemoveBinding = (SheetProductRemoveBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.sheet_product_remove_layout, container, false);
        this.binding = sheetProductRemoveBinding;
        if (sheetProductRemoveBinding != null) {
            View root = sheetProductRemoveBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so updateCart runs only while the sheet is
        // started, after its view and binding exist, and registrations stay balanced across
        // repeated start and stop.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SheetProductRemoveBinding sheetProductRemoveBinding = this.binding;
        if (sheetProductRemoveBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        sheetProductRemoveBinding.setCallback(this);
        SheetProductRemoveBinding sheetProductRemoveBinding2 = this.binding;
        if (sheetProductRemoveBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        sheetProductRemoveBinding2.titleText.setText(items.get(0).label);
        SheetProductRemoveBinding sheetProductRemoveBinding3 = this.binding;
        if (sheetProductRemoveBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProductListView productListView = sheetProductRemoveBinding3.productListView;
        Intrinsics.checkNotNullExpressionValue(productListView, "binding.productListView");
        List<MenuItemObject> items = this.items;
        // The items are bound as the basket collection, id my_basket.
        CollectionData data = new CollectionData("my_basket", "My basket", CollectionData.Type.BASKET);
        int defaultValue = ProductListView.DEFAULT_VALUE;
        productListView.bindItems("", items, data, false);
        SheetProductRemoveBinding sheetProductRemoveBinding4 = this.binding;
        if (sheetProductRemoveBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProductListView productListView2 = sheetProductRemoveBinding4.productListView;
        ProductListLayoutBinding productListLayoutBinding = productListView2.binding;
        if (productListLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The embedded list's own subtitle and title are hidden (8 is View.GONE), leaving the
        // sheet's title text as the only heading.
        productListLayoutBinding.subTitle.setVisibility(8);
        ProductListLayoutBinding productListLayoutBinding2 = productListView2.binding;
        if (productListLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        productListLayoutBinding2.title.setVisibility(8);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateCart(EventManager.UpdateItemEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The list is replaced with the whole current cart, not only the items the sheet opened
        // with, so after any update it shows every cart line.
        List<MenuItemObject> cart = ServicesModel.Companion.instance().getCart();
        SheetProductRemoveBinding sheetProductRemoveBinding = this.binding;
        if (sheetProductRemoveBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        sheetProductRemoveBinding.productListView.replaceItems(cart);
        SheetProductRemoveBinding sheetProductRemoveBinding2 = this.binding;
        if (sheetProductRemoveBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.Adapter adapter = sheetProductRemoveBinding2.productListView.getAdapter();
        if (adapter != null) {
            // The whole list was swapped, so every row is refreshed; with no adapter set this step
            // is skipped.
            adapter.notifyDataSetChanged();
        }
        // An empty cart leaves nothing to remove, so the sheet closes itself.
        if (cart.isEmpty()) {
            dismiss();
        }
    }

    @Override
    public final void clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Returns null before any sheet is made, and may return a sheet already dismissed, since the
     * field is not cleared on close.
     */
    public static final ProductRemoveSheet getInstance() {
        return instance;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
}
