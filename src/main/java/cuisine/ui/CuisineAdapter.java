/*
 * Shows a list of Cuisine items in one of two layouts chosen by the viewType field. When viewType
 * is 1, rows use a checkbox layout and toggle selection through a row click or a checkbox change.
 * For any other value, rows use a layout with a remove icon that clears the selection. Every bind
 * attaches fresh listeners that carry the current Cuisine and position. Those listeners change the
 * Cuisine in place, and the checkbox listeners then call the optional SelectionListener.
 */
package cuisine.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.dravirel.module.databinding.ItemCuisineHorizontalBinding;
import com.dravirel.module.databinding.ItemCuisineVerticalBinding;
import com.dravirel.module.pojos.Cuisine;

import java.util.List;

public final class CuisineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Cuisine> cuisines;
    /**
     * Optional; the click and checked listeners skip the callback when this is null.
     */
    public SelectionListener listener;
    /**
     * 1 selects the vertical checkbox layout; any other value selects the horizontal layout with a
     * remove icon.
     */
    public int viewType;
    /**
     * Both binding fields hold whichever holder was created most recently for their layout, not
     * one binding per row.
     */
    public ItemCuisineVerticalBinding itemVerticalBinding;
    public ItemCuisineHorizontalBinding itemHorizontalBinding;

    public CuisineAdapter(
            Activity activity,
            List<Cuisine> list,
            int i
    ) {
        this.cuisines = list;
        this.viewType = i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CuisineViewHolder cuisineViewHolder = (CuisineViewHolder) holder;
        Cuisine cuisine = this.cuisines.get(i);
        cuisineViewHolder.nameView.setText(cuisine.getCuisineName());
        // Vertical rows mirror isSelected into the checkbox before attaching the listeners, so the
        // programmatic setChecked happens while no pressed check can pass.
        if (this.viewType == 1) {
            cuisineViewHolder.checkBox.setChecked(cuisine.isSelected());
            cuisineViewHolder.checkBox.setSelected(cuisine.isSelected());
            cuisineViewHolder.itemView.setOnClickListener(new CuisineClickListener(cuisine, this, i));
            cuisineViewHolder.checkBox.setOnCheckedChangeListener(new CuisineCheckedListener(cuisine, this, i));
            return;
        }
        // Horizontal rows wire only the remove icon, so removeIcon must be non-null, meaning the
        // horizontal layout must contain imageViewRemoveSelection.
        cuisineViewHolder.removeIcon.setOnClickListener(new ClearSelectionListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // The layout comes from the adapter's viewType field, not from the i argument, so every
        // holder in one adapter uses the same layout.
        if (this.viewType == 1) {
            // attachToParent is false because RecyclerView adds the item view to its parent
            // itself.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_cuisine_vertical, viewGroup, false, null);
            this.itemVerticalBinding = (ItemCuisineVerticalBinding) binding;
            return new CuisineViewHolder(this.itemVerticalBinding);
        }
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_cuisine_horizontal, viewGroup, false, null);
        this.itemHorizontalBinding = (ItemCuisineHorizontalBinding) binding;
        return new CuisineViewHolder(this.itemHorizontalBinding);
    }

    @Override
    public final int getItemCount() {
        // cuisines must be non-null because its size is read directly.
        return this.cuisines.size();
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }

    public final class CuisineViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public CheckBox checkBox;
        public ImageView removeIcon;
        public ViewDataBinding binding;

        /**
         * Looks up all three views in either layout; an id missing from the inflated layout leaves
         * that field null.
         */
        public CuisineViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.binding = viewDataBinding;
            View textView = viewDataBinding.getRoot().findViewById(R.id.textViewCuisineName);
            this.nameView = (TextView) textView;
            View checkBoxView = this.binding.getRoot().findViewById(com.ixvarel.R.id.checkbox);
            this.checkBox = (CheckBox) checkBoxView;
            View removeView = this.binding.getRoot().findViewById(R.id.imageViewRemoveSelection);
            this.removeIcon = (ImageView) removeView;
            // Repeats the assignment made in onCreateViewHolder, so the binding field for the
            // current layout ends up pointing at this holder's binding.
            if (CuisineAdapter.this.viewType == 1) {
                CuisineAdapter.this.itemVerticalBinding = (ItemCuisineVerticalBinding) this.binding;
            } else {
                CuisineAdapter.this.itemHorizontalBinding = (ItemCuisineHorizontalBinding) this.binding;
            }
        }
    }
}
