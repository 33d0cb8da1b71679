/*
 * Holds one workflow row's generated binding, so the adapter sets the row's texts and icon without
 * looking the views up again.
 */
package order.details;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.databinding.OrderDetailsItemBinding;

public final class OrderDetailsItemViewHolder extends RecyclerView.ViewHolder {
    public final OrderDetailsItemBinding binding;

    public OrderDetailsItemViewHolder(OrderDetailsItemBinding orderDetailsItemBinding) {
        super(orderDetailsItemBinding.getRoot());
        binding = orderDetailsItemBinding;
    }
}
