/*
 * Shows a product's additives and allergens as a list in a dialog built from the additives_popup
 * layout. The constructor builds a flat list. Each non-empty group adds a section header with a
 * localized title, followed by one SearchResultItem per entry that holds only its label. Groups
 * that are null or empty add nothing, so a product with neither group shows an empty list. For
 * example, two additives and no allergens give three rows: a header, then two labels. The list
 * goes to a ListItemAdapter with dividers off, laid out by a LinearLayoutManager.
 */
package app.product.sheets;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.dravirel.module.pojos.ProductAdditives;
import com.dravirel.module.pojos.ProductAllergens;
import com.dravirel.module.pojos.SectionHeaderItem;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.ui.lists.items.SearchResultItem;

import app.dialog.NokAlertDialog;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class ProductInfoPopup extends NokAlertDialog {

    /**
     * Field initializers run after super(context, 1) returns, so the lookup of R.id.list happens
     * once the base dialog has been constructed.
     */
    public RecyclerView recyclerView = (RecyclerView) findView(R.id.list);

    public ProductInfoPopup(FragmentActivity context, MenuItemObject product) {
        super(context, 1);
        ArrayList list = new ArrayList();

        Collection<ProductAdditives> additives = product.getAdditives();
        Iterable iterable;
        SearchResultItem searchResultItem;
        // The expression is 0 only when the collection is non-null and non-empty, so this is a
        // plain non-empty test.
        if ((additives != null && !additives.isEmpty() ? 0 : 1) == 0) {
            String string = context.getResources().getString(R.string.additives);
            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.additives)");
            // The first argument is the fixed key "Additives", while the second is the localized
            // title taken from resources.
            list.add(new SectionHeaderItem("Additives", string));
            iterable = product.getAdditives();
            Intrinsics.checkNotNull(iterable);
            for (ProductAdditives additive : (Iterable<ProductAdditives>) iterable) {
                searchResultItem = new SearchResultItem();
                searchResultItem.label = additive.getLabel();
                list.add(searchResultItem);
            }
        }

        Collection<ProductAllergens> allergens = product.getAllergens();
        if ((allergens != null && !allergens.isEmpty() ? 0 : 1) == 0) {
            String string2 = context.getResources().getString(R.string.allergens);
            Intrinsics.checkNotNullExpressionValue(string2, "context.resources.getString(R.string.allergens)");
            list.add(new SectionHeaderItem("Allergens", string2));
            iterable = product.getAllergens();
            Intrinsics.checkNotNull(iterable);
            for (ProductAllergens allergen : (Iterable<ProductAllergens>) iterable) {
                searchResultItem = new SearchResultItem();
                searchResultItem.label = allergen.getLabel();
                list.add(searchResultItem);
            }
        }

        ListItemAdapter listItemAdapter = new ListItemAdapter(context, list);
        listItemAdapter.showDividers = false;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(listItemAdapter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.additives_popup;
    }

}
