/*
 * Turns a row selection from a SectionedListAdapter into a call of the item callback with that
 * row's item, then dismisses the owning ListPopupDialog, which also runs its dismissAction.
 */
package app.dialog;

import kotlin.jvm.functions.Function1;
import ui.adapter.SectionedListAdapter;
import app.homeblock.ThrottledPositionClick;

public final class ListPopupItemClickListener extends ThrottledPositionClick {
    public final ListPopupDialog dialog;
    public final Function1 onItemClick;

    public ListPopupItemClickListener(Function1 function1, ListPopupDialog listPopupDialog, SectionedListAdapter sectionedListAdapter) {
        super(sectionedListAdapter);
        this.onItemClick = function1;
        this.dialog = listPopupDialog;
    }

    @Override
    public final void onItemSelected(Object obj, Integer num) {
        // onItemClick is a raw Function1, so an item of the wrong type fails inside the callback,
        // not here.
        onItemClick.invoke(obj);
        dialog.dismissDialog();
    }
}
