package productlist;

import android.content.Context;

import com.dravirel.module.core.base.activity.MyAppCompatActivity;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.ui.components.ProductListView;
import com.dravirel.module.ui.model.ViewRouter;

import app.homeblock.ThrottledItemClick;
import app.product.sheets.ProductRemoveSheet;

import runtime.Checks;

/**
 * Opening a product first dismisses any open removal sheet, so it does not stay on top of the
 * product view.
 */
public final class ProductItemClickListener extends ThrottledItemClick {
    public final ProductListView view;

    public ProductItemClickListener(ProductListView view) {
        this.view = view;
    }

    @Override
    public final void onItemSelected(Object item, Integer position) {
        MenuItemObject menuItem = (MenuItemObject) item;
        com.google.android.material.bottomsheet.b_2 sheet = ProductRemoveSheet.getInstance();
        if (sheet != null) {
            sheet.dismiss();
        }
        ViewRouter instance = ViewRouter.Companion.getInstance();
        Context context = view.getContext();
        Checks.checkNotNullExpressionValue(context, "context");
        MyAppCompatActivity findActivity2 = view.findActivity2(context);
        ProductListView productListView = view;
        // The flag passed is true for every layout except VerticalStack.
        instance.viewProduct(findActivity2, menuItem, productListView.collectionData, !Checks.areEqual(productListView.getLayoutType(), ViewTypeOption.VerticalStack.INSTANCE), true);
    }
}
