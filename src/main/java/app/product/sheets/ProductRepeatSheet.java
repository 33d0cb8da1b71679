/*
 * Shows a bottom sheet for an item already in the cart, listing its chosen customizations and
 * offering two actions bound through the layout callback. repeatOrder asks ServicesModel to
 * increment the matching cart line, refreshes the caller's grid row or broadcasts a grid update,
 * may show a product-added snackbar, broadcasts cart and grid updates and closes. addNewAndDismiss
 * runs the caller's addNew callback and closes both this sheet and the latest ProductRemoveSheet.
 * The four-argument constructor fixes item, adapter, position and callback; the no-argument one
 * leaves them null.
 */
package app.product.sheets;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.databinding.SheetProductRepeatBinding;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.pojos.services.ProductCustomizationGroup;
import com.dravirel.module.pojos.services.ProductCustomizationItem;
import com.dravirel.module.presentation.cart.BasketFragment;
import com.dravirel.module.ui.model.EventManager;
import com.dravirel.module.ui.model.IListItem;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.ui.model.ViewRouter;
import com.dravirel.module.ui.utils.ItemsGridViewAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class ProductRepeatSheet extends RoundedBottomSheetDialogFragment {

    private SheetProductRepeatBinding binding;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private final MenuItemObject item;
    /**
     * The caller's grid adapter and row index; both are optional, and a null position switches
     * repeatOrder to an event-based grid update.
     */
    private final ItemsGridViewAdapter<IListItem> adapter;
    private final Integer position;
    /**
     * Must be non-null when addNewAndDismiss runs, because it is invoked without a check.
     */
    private final kotlin.jvm.functions.Function0<kotlin.Unit> addNew;

    public ProductRepeatSheet(MenuItemObject item, ItemsGridViewAdapter<IListItem> itemsGridViewAdapter, Integer position, kotlin.jvm.functions.Function0<kotlin.Unit> addNew) {
        super();
        this.item = item;
        this.adapter = itemsGridViewAdapter;
        this.position = position;
        this.addNew = addNew;
    }

    /** The fragment manager's own re-creation, without the item or callback: the sheet closes. */
    public ProductRepeatSheet() {
        this(null, null, null, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeIfMadeAgainWithout(item);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A re-created sheet has no item, so no view is inflated and onViewCreated, which reads
        // the item, is not called.
        if (item == null) return null;
        SheetProductRepeatBinding sheetProductRepeatBinding = (SheetProductRepeatBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.sheet_product_repeat_layout, container, false);
        this.binding = sheetProductRepeatBinding;
        if (sheetProductRepeatBinding != null) {
            View root = sheetProductRepeatBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SheetProductRepeatBinding sheetProductRepeatBinding = this.binding;
        if (sheetProductRepeatBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        sheetProductRepeatBinding.setCallback(this);
        SheetProductRepeatBinding sheetProductRepeatBinding2 = this.binding;
        if (sheetProductRepeatBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        sheetProductRepeatBinding2.label.setText(this.item.label);
        List<ProductCustomizationGroup> list = this.item.customizationItems;
        if (list != null) {
            // Each group with a non-null option list adds one TextView line to the customizations
            // container; a group whose list is null adds nothing.
            for (ProductCustomizationGroup productCustomizationGroup : list) {
                ArrayList<ProductCustomizationItem> arrayList = productCustomizationGroup.items;
                if (arrayList != null) {
                    Intrinsics.checkNotNull(arrayList);
                    // Joins the labels of the chosen options of this group, or "none" if nothing is chosen.
                    int size = arrayList.size();
                    String str = "";
                    for (int i = 0; i < size; i++) {
                        ArrayList<ProductCustomizationItem> arrayList2 = productCustomizationGroup.items;
                        Intrinsics.checkNotNull(arrayList2);
                        // Options with quantity 0 are skipped: A at 1, B at 0 and C at 2 give "A,
                        // C", shown after the group label and a colon.
                        if (arrayList2.get(i).quantity != 0) {
                            str = str + (str.length() == 0 ? productCustomizationGroup.items.get(i).label : ", " + productCustomizationGroup.items.get(i).label);
                        }
                    }
                    if (str.length() == 0) {
                        str = getString(R.string.none);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.none)");
                    }
                    SheetProductRepeatBinding sheetProductRepeatBinding3 = this.binding;
                    if (sheetProductRepeatBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewGroup customizations = sheetProductRepeatBinding3.customizations;
                    TextView textView = new TextView(getContext());
                    textView.setText(productCustomizationGroup.label + ": " + str);
                    // API 23 added the setTextAppearance overload that takes only a style; older
                    // versions need a context as well.
                    if (Build.VERSION.SDK_INT >= 23) {
                        textView.setTextAppearance(R.style.Font);
                    } else {
                        textView.setTextAppearance(getActivity(), R.style.Font);
                    }
                    customizations.addView(textView);
                }
            }
        }
    }

    public final void addNewAndDismiss() {
        this.addNew.invoke();
        dismiss();
        Objects.requireNonNull(ProductRemoveSheet.Companion);
        // Closes the most recently made ProductRemoveSheet too, so both sheets go away after
        // adding; with none made yet, only this sheet closes.
        com.google.android.material.bottomsheet.BottomSheetDialogFragment instance = ProductRemoveSheet.getInstance();
        if (instance != null) {
            instance.dismiss();
        }
    }

    public final void repeatOrder() {
        // The cart line is looked up by item.hashCode(); when no line matches, nothing is
        // refreshed and the sheet stays open.
        if (!ServicesModel.Companion.instance().foundAndIncremented(this.item.hashCode(), requireContext())) {
            return;
        }
        Integer num = this.position;
        // With a position, only that row of the caller's adapter is refreshed, and not at all if
        // the adapter is null; without one, a grid update for the item id is broadcast instead.
        if (num != null) {
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyItemChanged(num.intValue());
            }
        } else {
            EventManager.Companion.getInstance().updateGridItem(this.item.id);
        }
        List<Fragment> fragments = requireActivity().getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "requireActivity().supportFragmentManager.fragments");
        // The snackbar is skipped when the top fragment is a BasketFragment or the
        // showProductAddedSnackBar resource is false; an empty fragment list counts as not the
        // basket.
        if (!(CollectionsKt.lastOrNull(fragments) instanceof BasketFragment) && requireActivity().getResources().getBoolean(R.bool.showProductAddedSnackBar)) {
            ViewRouter instance = ViewRouter.Companion.getInstance();
            FragmentActivity activity = requireActivity();
            String string = requireActivity().getResources().getString(R.string.product_added);
            Intrinsics.checkNotNullExpressionValue(string, "requireActivity().resour…g(R.string.product_added)");
            instance.showSnack(activity, string, -1, null);
        }
        // Cart and grid listeners are told after every successful repeat, before this sheet
        // closes.
        EventManager.Companion companion = EventManager.Companion;
        companion.getInstance().updateCart();
        companion.getInstance().updateGridItem(this.item.id);
        dismiss();
    }

    @Override
    public final void clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
}
