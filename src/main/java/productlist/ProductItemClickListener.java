/*
 * Throttled item-click handler for a ProductListView. Selecting an item first dismisses any open
 * ProductRemoveSheet. It then asks the ViewRouter singleton to open that product in the view's
 * hosting activity with the view's collectionData.
 */
package productlist;

import android.content.Context;

import com.dravirel.module.core.base.activity.MyAppCompatActivity;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.ui.components.ProductListView;
import com.dravirel.module.ui.model.ViewRouter;

import app.homeblock.ThrottledItemClick;
import app.product.sheets.ProductRemoveSheet;

import kotlin.jvm.internal.Intrinsics;

public final class ProductItemClickListener extends ThrottledItemClick<MenuItemObject> {
    public final ProductListView view;

    public ProductItemClickListener(ProductListView view) {
        this.view = view;
    }

    @Override
    public final void onItemSelected(MenuItemObject item, Integer position) {
        MenuItemObject menuItem = item;
        com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet = ProductRemoveSheet.getInstance();
        // getInstance may return null, hence the check. Dismissing before navigating keeps the
        // sheet from staying open.
        if (sheet != null) {
            sheet.dismiss();
        }
        ViewRouter instance = ViewRouter.Companion.getInstance();
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        MyAppCompatActivity findActivity2 = view.findActivity(context);
        ProductListView productListView = view;
        // The fourth argument is true for every layout except VerticalStack. Because
        // ViewTypeOption doesn't override equals, only the shared VerticalStack.INSTANCE yields
        // false.
        instance.viewProduct(findActivity2, menuItem, productListView.collectionData, !Intrinsics.areEqual(productListView.getLayoutType(), ViewTypeOption.VerticalStack.INSTANCE), true);
    }
}
