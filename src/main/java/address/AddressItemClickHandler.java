/*
 * Turns a tapped list item into an address result. The item is cast to an address object and put
 * in a bundle under "selectedItem". The sheet's navigation controller then pops the back stack,
 * and the bundle is published as a fragment result keyed by the address-sheet fragment type name.
 * The adapter is only handed to the superclass.
 */
package address;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.homeblock.ThrottledPositionClick;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.pojos.AddressObject;
import com.dravirel.module.presentation.address.AddressSheet;

import kotlin.jvm.internal.Intrinsics;

import ui.adapter.SectionedListAdapter;

import androidx.fragment.app.FragmentKt;

public final class AddressItemClickHandler
        extends ThrottledPositionClick {
    public final AddressSheet sheet;

    @Override
    public final void onItemSelected(Object item, Integer position) {
        var addr = (AddressObject) item;
        Intrinsics.checkNotNullParameter(addr, "item");
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedItem", addr);
        NavController navController = AddressSheet.navControllerOf(sheet);
        if (navController != null) {
            navController.popBackStack();
        } else {
            // A null navigation controller throws here, so neither the pop nor the result happens.
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        FragmentKt.setFragmentResult(this.sheet, FragmentTypes.ADDRESS_SHEET.name(), bundle);
    }

    public AddressItemClickHandler(AddressSheet sheet, SectionedListAdapter adapter) {
        super(adapter);
        this.sheet = sheet;
    }
}
