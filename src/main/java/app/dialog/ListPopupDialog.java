/*
 * Shows IListItem rows in a RecyclerView inside a dialog, with a cancel button and an optional
 * action button. Each setItems call builds a new SectionedListAdapter, and setOnItemClick and
 * setSelectionEnabled configure that adapter, so they must come after setItems. confirmAction runs
 * when the action button is tapped, and dismissAction runs on each dismissDialog call. A tap on an
 * item or on the action button runs its callback first and then dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.dravirel.module.ui.model.IListItem;

import app.base.MenuClickListener;
import app.homeblock.DebouncedClickListener;
import app.homeblock.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import ui.adapter.SectionedListAdapter;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class ListPopupDialog<T> extends BaseDialog<ListPopupDialog<?>> {
    /**
     * The action button invokes it with null as the argument. If it is set after the dialog is
     * shown, the button stays hidden until the next show.
     */
    public ItemClickListener<?> confirmAction;
    /**
     * Invoked with null after every dismissDialog call, whether or not the dialog was actually
     * closed.
     */
    public ItemClickListener<?> dismissAction;
    public Button actionButton;
    public TextView cancelButton;
    /**
     * Null until setItems runs; methods that need it throw UninitializedPropertyAccessException
     * before then.
     */
    public SectionedListAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Row layout handed to the adapter, not the dialog layout; getLayoutId cannot use it, because
     * getLayoutId runs before this initializer.
     */
    public int layoutId = R.layout.list_popup_item;

    @Override
    public int getLayoutId() {
        return R.layout.nok_list_alert_layout;
    }

    public ListPopupDialog(FragmentActivity activity) {
        super(activity);
        recyclerView = findView(R.id.list);
        cancelButton = (TextView)findView(R.id.cancelButton);
        actionButton = (Button) findView(R.id.actionButton);
        Intrinsics.checkNotNullParameter(activity, "context");
        View cl = cancelButton;
        if (cl != null) cl.setOnClickListener(new MenuClickListener(this, 3));
        Button button = actionButton;
        if (button != null) button.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onSafeClick(View view) {
                Intrinsics.checkNotNullParameter(view, "v");
                ItemClickListener<?> confirmAction2 = confirmAction;
                if (confirmAction2 != null) {
                    // Runs confirm and then dismissDialog, so dismissAction fires after
                    // confirmAction for the same tap.
                    ListPopupDialog.this.confirmAction.click(null);
                    ListPopupDialog.this.dismissDialog();
                }
            }
        });
        textColor = R.color.white;
    }

    /**
     * Wired the same way as the other constructor; only the row layout differs, and it applies to
     * setItems calls made afterwards.
     */
    public ListPopupDialog(FragmentActivity activity, int layoutId) {
        super(activity);
        recyclerView = findView(R.id.list);
        cancelButton = (TextView)findView(R.id.cancelButton);
        actionButton = (Button) findView(R.id.actionButton);
        Intrinsics.checkNotNullParameter(activity, "context");
        View cl = cancelButton;
        if (cl != null) cl.setOnClickListener(new MenuClickListener(this, 3));
        Button cl5 = actionButton;
        if (cl5 != null) cl5.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onSafeClick(View view) {
                Intrinsics.checkNotNullParameter(view, "v");
                ItemClickListener<?> confirmAction2 = confirmAction;
                if (confirmAction2 != null) {
                    ListPopupDialog.this.confirmAction.click(null);
                    ListPopupDialog.this.dismissDialog();
                }
            }
        });
        textColor = R.color.white;
        this.layoutId = layoutId;
    }

    /**
     * Throws NullPointerException if the layout has no cancel button.
     */
    public final void setCancelText(String str) {
        TextView textView = cancelButton;
        Intrinsics.checkNotNull(textView);
        textView.setText(str);
    }

    /**
     * Ties the cancel button to cancelability: with false, the button is gone and the back key and
     * outside taps cannot cancel the dialog either.
     */
    public final ListPopupDialog<?> setCancelableAndVisible(boolean z) {
        setCancelable2(z);
        View cl = cancelButton;
        if (cl != null) cl.setVisibility(z ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Sets the adapter's iconsHidden flag. A later setItems builds a new adapter without the flag,
     * so call this again after replacing the items.
     */
    public final void setSelectionEnabled() {
        SectionedListAdapter sectionedListAdapter = adapter;
        if (sectionedListAdapter != null) {
            sectionedListAdapter.iconsHidden = true;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Must follow setItems. The listener is bound to the current adapter, so replacing the items
     * drops it.
     */
    public final ListPopupDialog<?> setOnItemClick(Function1<? super T, Unit> function1) {
        SectionedListAdapter sectionedListAdapter = adapter;
        if (sectionedListAdapter != null) {
            sectionedListAdapter.clickListener = new ListPopupItemClickListener(function1, this, sectionedListAdapter);
            return this;
        } else
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final void setItems(List<? extends IListItem> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        FragmentActivity activity = getActivity();
        // Copies the list unless it is already a java.util.ArrayList.
        ArrayList arrayList = list instanceof ArrayList ? (ArrayList) list : new ArrayList(list);
        this.adapter = new SectionedListAdapter(activity, arrayList, layoutId);
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        SectionedListAdapter sectionedListAdapter = this.adapter;
        if (sectionedListAdapter != null) {
            recyclerView.setAdapter(sectionedListAdapter);
            RecyclerView recyclerView2 = this.recyclerView;
            Intrinsics.checkNotNull(recyclerView2);
            // Each call sets a fresh layout manager along with the new adapter.
            recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final Dialog showPopup() {
        return show2();
    }

    /** The action button runs only a confirm action, so it shows only when one is set. */
    @Override
    public final Dialog show2() {
        if (actionButton != null) actionButton.setVisibility(confirmAction != null ? View.VISIBLE : View.GONE);
        return super.show2();
    }

    public final void dismiss() {
        dismissDialog();
    }

    @Override
    public final void dismissDialog() {
        super.dismissDialog();
        ItemClickListener<?> dismissAction2 = dismissAction;
        if (dismissAction2 != null) dismissAction2.click(null);
    }
}
