/*
 * Returns the selected list item from a ListPopupItemNoImageSheet as a fragment result, then
 * closes the sheet by popping the navigation back stack.
 */
package app.dialog;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.libs.alertdialog.ListPopupItemNoImageSheet;
import com.dravirel.module.ui.model.IListItem;

import app.homeblock.ThrottledPositionClick;
import androidx.fragment.app.FragmentKt;
import kotlin.jvm.internal.Intrinsics;
import ui.adapter.SectionedListAdapter;

public final class ListPopupItemSelectListener extends ThrottledPositionClick {
    public final ListPopupItemNoImageSheet sheet;

    public ListPopupItemSelectListener(ListPopupItemNoImageSheet listPopupItemNoImageSheet, SectionedListAdapter sectionedListAdapter) {
        super(sectionedListAdapter);
        this.sheet = listPopupItemNoImageSheet;
    }

    @Override
    public void onItemSelected(Object obj, Integer num) {
        // An item that is not an IListItem throws ClassCastException here; a null item passes the
        // cast and then fails the null check.
        IListItem item = (IListItem) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedItem", item);
        // The result key is the LIST_POPUP_SHEET enum name and the item is stored under
        // "selectedItem". The result is set before the pop, while the sheet is still attached.
        FragmentKt.setFragmentResult(sheet, FragmentTypes.LIST_POPUP_SHEET.name(), bundle);
        NavController navController = sheet.getNavController();
        // A sheet without a NavController throws UninitializedPropertyAccessException instead of
        // closing.
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        navController.popBackStack();
    }
}
