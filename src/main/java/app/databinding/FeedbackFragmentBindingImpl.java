/*
 * Wires a feedback layout's views into the FeedbackBinding superclass through data binding, with
 * no variables or observed fields to bind. The public constructor has ViewDataBinding.mapBindings
 * scan the inflated view tree into a 17-slot array, guided by the static viewIds table that maps
 * layout ids to slot indices. The private constructor then casts chosen slots into the superclass
 * fields. Rebinding only resets a dirty flag, so executeBindings, hasPendingBindings and
 * invalidateAll work together through dirtyFlags alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class FeedbackFragmentBindingImpl extends FeedbackBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at -1 (all bits set), so a binding counts as pending until the first executeBindings
     * clears it; invalidateAll later sets it to 1.
     */
    public long dirtyFlags = -1;

    /**
     * Only clears the flag under the instance lock; no views change because this binding has no
     * expressions.
     */
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Reports pending work while any flag bit is set, for example right after construction or
     * after invalidateAll.
     */
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind runs outside the synchronized block and after the flag is set, so a
        // scheduled rebind sees the pending state.
        requestRebind();
    }

    /**
     * Returns false for every field, so no observed change ever marks the binding dirty.
     */
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts every variable id without storing the object.
     */
    public final boolean setVariable(int variableId, Object object) {
        return true;
    }

    public FeedbackFragmentBindingImpl(DataBindingComponent component, View view) {
        // 17 is the size of the bindings array, covering slots 0 through 16 in viewIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, null, viewIds));
    }

    private FeedbackFragmentBindingImpl(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings) {
        // Each cast assumes the view type at that slot in the layout, and a mismatch throws
        // ClassCastException here; the argument order must match the superclass constructor.
        super(
                bindingComponent,
                view,
                (EditText) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[6],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (LinearLayout) bindings[13],
                (RecyclerView) bindings[9],
                (RecyclerView) bindings[12],
                (RecyclerView) bindings[15],
                (LinearLayout) bindings[1],
                (ScaleRatingBar) bindings[7],
                (Button) bindings[16],
                (LinearLayout) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Associates the root view with this binding.
        setRootTag(view);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    static {
        // These slot numbers are the indices cast in the private constructor; for example
        // editTextStoreComments maps to 10 and is passed as bindings[10].
        viewIds.put(R.id.storeFeedbackLayout, 1);
        viewIds.put(R.id.storeFeedbackHeader, 2);
        viewIds.put(R.id.thumbs_layout, 3);
        viewIds.put(R.id.imageViewStoreDislike, 4);
        viewIds.put(R.id.imageViewStoreLike, 5);
        viewIds.put(R.id.feedbackTitle, 6);
        viewIds.put(R.id.storeRatingLayout, 7);
        viewIds.put(R.id.storeComments, 8);
        viewIds.put(R.id.recyclerViewPredefinedComments, 9);
        viewIds.put(R.id.editTextStoreComments, 10);
        viewIds.put(R.id.feedbackProducts, 11);
        viewIds.put(R.id.recyclerViewRateProducts, 12);
        viewIds.put(R.id.questionLayout, 13);
        viewIds.put(R.id.feedbackQuestions, 14);
        viewIds.put(R.id.recyclerViewRateQuestions, 15);
        viewIds.put(R.id.submitButton, 16);
    }
}
