/*
 * Bottom sheet that lists replacement customization items and reports the user's choice through
 * two callbacks. Tapping an item marks the sheet as having a selection, passes the item to
 * onSelectItem when it is non-null, and dismisses the sheet. A dismissal that does not go through
 * an item click leaves noneSelected true, so onDismiss calls onNoneSelected. The view is inflated
 * in onCreateView and wired in onViewCreated, which needs the binding that onCreateView sets. When
 * items is null, onCreateView returns no view.
 */
package app.product.sheets;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.databinding.SheetProductReplaceBinding;
import com.dravirel.module.pojos.services.ProductCustomizationItem;
import com.dravirel.module.utils.NonScrollingManager;

import app.homeblock.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProductReplaceSheet extends RoundedBottomSheetDialogFragment {
    private SheetProductReplaceBinding binding;

    private final ArrayList<ProductCustomizationItem> items;
    private final Function1<ProductCustomizationItem, Unit> onSelectItem;
    private final Function0<Unit> onNoneSelected;

    /**
     * Starts true, and only markSelected clears it; onDismiss reads it to decide whether to call
     * onNoneSelected.
     */
    private boolean noneSelected;

    /**
     * Cache of looked-up views; clearViewCache and onDestroyView both empty it.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    public ProductReplaceSheet(ArrayList<ProductCustomizationItem> items, Function1<? super ProductCustomizationItem, Unit> onSelectItem, Function0<Unit> onNoneSelected) {
        super();
        this.items = items;
        this.onSelectItem = (Function1<ProductCustomizationItem, Unit>) onSelectItem;
        this.onNoneSelected = onNoneSelected;

        this.noneSelected = true;
    }

    /** The fragment manager's own re-creation, without items or callbacks: the sheet closes. */
    public ProductReplaceSheet() {
        this(null, null, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeIfMadeAgainWithout(items);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Null items means the no-argument constructor was used; returning null gives the fragment
        // no view to wire.
        if (items == null) return null;
        this.binding = (SheetProductReplaceBinding) androidx.databinding.DataBindingUtil.inflate(
                inflater, R.layout.product_customization_replace_sheet, container, false);
        View root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // A dismissal that did not pass through the item click reaches this point with
        // noneSelected still true.
        if (this.noneSelected) {
            this.onNoneSelected.invoke();
        }
        super.onDismiss(dialog);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ItemClickListener listener;

        ArrayList<ProductCustomizationItem> items = this.items;
        ProductReplaceAdapter adapter = new ProductReplaceAdapter(activity, items);
        listener = new ItemClickListener() {
            @Override
            public final void click(Object item) {
                ProductCustomizationItem p0 = (ProductCustomizationItem) item;
                // Clearing noneSelected first matters. The dismiss call below leads to onDismiss,
                // which would otherwise also report that nothing was chosen.
                ProductReplaceSheet.this.markSelected();
                if (p0 != null) {
                    ProductReplaceSheet.this.getOnSelectItem().invoke(p0);
                }
                ProductReplaceSheet.this.dismiss();
            }
        };
        adapter.listener = listener;
        SheetProductReplaceBinding binding = this.binding;
        // binding is set only in onCreateView. If it is still null here, the Kotlin
        // uninitialized-property exception is thrown.
        if (binding != null) {
            binding.setCallback(this);
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setAdapter(adapter);
            recyclerView = binding.recyclerView;
            Context context = this.getContext();
            // The NonScrollingManager is built from the fragment's context and set after the
            // adapter.
            RecyclerView.LayoutManager layoutManager = new NonScrollingManager(context);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void clearViewCache() {
        this._$_findViewCache.clear();
    }

    public final Function1<ProductCustomizationItem, Unit> getOnSelectItem() {
        return onSelectItem;
    }

    public final void markSelected() {
        this.noneSelected = false;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this._$_findViewCache.clear();
    }
}
