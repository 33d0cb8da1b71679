/*
 * Shows product entries in a RecyclerView using three row kinds, chosen per item: section headers
 * with an optional action text, category labels, and product rows with label, price, quantity,
 * image, customizations and divider. getItemViewType reads each item's own type,
 * createItemViewHolder inflates the matching layout and holder, and onBindViewHolder fills the
 * holder after checking its class. A tap on a header's action text goes to the click listener
 * stored on the SectionHeaderItem at that position. The hideImages flag turns off product images
 * on every product row.
 */
package app.ui.basket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.homeblock.BaseListAdapter;
import app.homeblock.DebouncedClickListener;

import com.ixvarel.R;
import com.dravirel.module.pojos.SectionHeaderItem;
import com.dravirel.module.pojos.services.PurchaseOrderItemObject;
import com.dravirel.module.ui.model.IListItem;
import com.dravirel.module.ui.model.IProductItem;
import com.dravirel.module.utils.Utilities;
import com.facebook.drawee.view.SimpleDraweeView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Headers, categories and products all come from the same IProductItem list held by
 * BaseListAdapter, so every branch reads its row through getItem(position).
 */
public final class ProductListAdapter extends BaseListAdapter<IProductItem> {

    /**
     * Holder for rows of view type 55, which show only the item's label.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final TextView label;

        public CategoryViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.label);
            // Fails fast if the inflated layout has no label view, so the error appears when the
            // holder is created rather than during a later bind.
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.label)");
            this.label = (TextView) findViewById;
        }
    }

    /**
     * Holder for rows of view type 12: a label, plus an action text whose clicks go to the item's
     * own listener.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final TextView actionText;

        public final TextView label;

        public HeaderViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.label);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.label)");
            this.label = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.actionText);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.actionText)");
            TextView textView = (TextView) findViewById2;
            this.actionText = textView;
            // The listener is attached once per holder, not on each bind, so it must find the item
            // at click time rather than keep a reference to one.
            textView.setOnClickListener(new DebouncedClickListener() {

                @Override
                public void onSafeClick(View view) {
                    Intrinsics.checkNotNullParameter(view, "v");
                    // Reads whichever item is bound to this holder now, so a recycled holder acts
                    // on its current row and not on the row it was created for.
                    IListItem item = (IListItem) ProductListAdapter.this.getItem(HeaderViewHolder.this.getBindingAdapterPosition());
                    // Only a SectionHeaderItem carries a listener. For any other item, or a header
                    // whose listener is null, the tap does nothing.
                    if (item instanceof SectionHeaderItem) {
                        SectionHeaderItem sectionHeaderItem = (SectionHeaderItem) item;
                        if (sectionHeaderItem.getClickListener() != null) {
                            DebouncedClickListener clickListener = sectionHeaderItem.getClickListener();
                            Intrinsics.checkNotNull(clickListener);
                            clickListener.onSafeClick(view);
                        }
                    }
                }
            });
        }
    }

    /**
     * Holder for every other view type. customizationsLabels is looked up without a null check, so
     * a layout without that view leaves it null and binding skips it.
     */
    public final class ProductViewHolder extends BaseListAdapter<IProductItem>.ItemViewHolder {

        public final TextView counterText;
        public final TextView customizationsLabels;

        public final View divider;
        public final TextView label;


        public SimpleDraweeView icon;

        public final TextView priceText;

        public ProductViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.label);
            Intrinsics.checkNotNullExpressionValue(findViewById, "convertView.findViewById(R.id.label)");
            this.label = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.itemCounterText);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "convertView.findViewById(R.id.itemCounterText)");
            this.counterText = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.priceText);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "convertView.findViewById(R.id.priceText)");
            this.priceText = (TextView) findViewById3;
            View findViewById4 = view.findViewById(com.ixvarel.R.id.icon);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "convertView.findViewById(R.id.icon)");
            this.icon = (SimpleDraweeView) findViewById4;
            View findViewById5 = view.findViewById(com.dranebex.ui.R.id.layout);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "convertView.findViewById(R.id.layout)");
            RelativeLayout relativeLayout = (RelativeLayout) findViewById5;
            View findViewById6 = view.findViewById(R.id.line);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "convertView.findViewById(R.id.line)");
            this.divider = findViewById6;
            customizationsLabels = (TextView) view.findViewById(R.id.customizations_labels);
        }


    }
    /**
     * The items go to BaseListAdapter, which getItem reads later. hideImages is stored here for
     * onBindViewHolder.
     */
    public ProductListAdapter(
            FragmentActivity activity,
            ArrayList<IProductItem> items,
            boolean hideImages
    ) {
        super(activity, items, false, false);
        this.hideImages = hideImages;
    }

    /**
     * This field is public and not final, and it is read only during binding, so a change reaches
     * only rows bound after it.
     */
    public boolean hideImages;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder itemViewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType == 12) {
            View inflate = layoutInflater.inflate(R.layout.list_section_header, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…on_header, parent, false)");
            itemViewHolder = new HeaderViewHolder(inflate);
        } else if (viewType != 55) {
            View inflate2 = layoutInflater.inflate(R.layout.basket_row_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "inflater.inflate(R.layou…_row_item, parent, false)");
            itemViewHolder = new ProductViewHolder(inflate2);
        } else {
            View inflate3 = layoutInflater.inflate(R.layout.list_section_category, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate3, "inflater.inflate(R.layou…_category, parent, false)");
            itemViewHolder = new CategoryViewHolder(inflate3);
        }
        return itemViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        Integer num;
        // 999 and 888 mark the adapter's own header and footer rows
        if (hasHeader && position == 0) {
            return 999;
        }
        if (hasFooter && isLastPosition(position)) {
            return 888;
        }
        // A null item gives a null type, which falls through to 1 below.
        IListItem iListItem = (IProductItem) getItem(position);
        if (iListItem != null) {
            num = iListItem.getItemViewType();
        } else {
            num = null;
        }
        if (num != null && num.intValue() == 12) {
            return 12;
        }
        if (num != null && num.intValue() == 55) {
            return 55;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean z;
        TextView textView;
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ProductViewHolder) {
            IProductItem item = getItem(position);
            ProductViewHolder itemViewHolder = (ProductViewHolder) holder;
            TextView textView2 = itemViewHolder.label;
            Intrinsics.checkNotNull(item);
            textView2.setText(item.getItemLabel());

            // The default color is set on every bind before the type-54 check, so a recycled
            // holder that last showed a type-54 item does not keep the discount color.
            itemViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.textColor));
            if (item.getItemViewType() == 54) {
                itemViewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.discountedPriceColor));
            }
            // Applies only to PurchaseOrderItemObject rows whose layout includes the
            // customizations view.
            if (item instanceof PurchaseOrderItemObject &&
                    itemViewHolder.customizationsLabels != null
            ) {
                CharSequence selectedCustomizations = ((PurchaseOrderItemObject) item).getSelectedCustomizations();
                // An empty sequence hides the view; any text, even a single space, shows it.
                if (selectedCustomizations.length() > 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    itemViewHolder.customizationsLabels.setText(selectedCustomizations);
                    itemViewHolder.customizationsLabels.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.customizationsLabels.setVisibility(View.GONE);
                }
            }
            // getItemPrice only decides whether a price is shown. A PurchaseOrderItemObject shows
            // getTotalPrice formatted with its currency and hide-decimals setting, while other
            // items show their own getPriceLabel.
            if (item.getItemPrice(context) != null) {
                if (item instanceof PurchaseOrderItemObject) {
                    FragmentActivity activity = context;
                    PurchaseOrderItemObject purchaseOrderItemObject = (PurchaseOrderItemObject) item;
                    itemViewHolder.priceText.setText(Utilities.getCurrencyFormat(activity, purchaseOrderItemObject.getCurrency(), purchaseOrderItemObject.getHideDecimals(), false).format(purchaseOrderItemObject.getTotalPrice()));
                } else {
                    itemViewHolder.priceText.setText(item.getPriceLabel(context));
                }
                itemViewHolder.priceText.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.priceText.setVisibility(View.GONE);
            }
            // Shows the quantity text when present and hides the counter when it is null.
            if (item.getItemQty() != null) {
                itemViewHolder.counterText.setVisibility(View.VISIBLE);
                itemViewHolder.counterText.setText(item.getItemQty());
            } else {
                itemViewHolder.counterText.setVisibility(View.GONE);
            }
            // hideImages overrides any image URL. A null URL also hides the icon, so a recycled
            // holder never shows the previous row's picture.
            if (hideImages || item.getItemImageUrl() == null) {
                itemViewHolder.icon.setVisibility(View.GONE);
            } else {
                itemViewHolder.icon.setImageURI(item.getItemImageUrl());
                itemViewHolder.icon.setVisibility(View.VISIBLE);
            }
            // The first row and rows right below a section header show no divider
            boolean hideDivider = true;
            // Worked case: at position 3 with a type-12 row at position 2, hideDivider stays true;
            // with a product row at position 2 it becomes false.
            if (position != 0) {
                int previous = position - 1;
                if (previous < 0 || getItemViewType(previous) != 12) {
                    hideDivider = false;
                }
            }
            itemViewHolder.divider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
        } else if (holder instanceof HeaderViewHolder) {
            // The action text appears only for a non-null, non-empty tag. The early return skips
            // the line that hides it.
            IProductItem item2 = getItem(position);
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            TextView textView3 = headerViewHolder.label;
            Intrinsics.checkNotNull(item2);
            textView3.setText(item2.getItemLabel());
            if (item2.getItemTag() != null) {
                CharSequence itemTag = ((IProductItem) item2).getItemTag();
                Intrinsics.checkNotNull(itemTag);
                if (itemTag.length() > 0) {
                    headerViewHolder.actionText.setVisibility(View.VISIBLE);
                    textView = headerViewHolder.actionText;
                    textView.setText(((IProductItem) item2).getItemTag());
                    return;
                }
            }
            // Reached when the tag is null or empty, hiding any action text left on a recycled
            // holder.
            headerViewHolder.actionText.setVisibility(View.GONE);
        } else if (holder instanceof CategoryViewHolder) {
            // Category rows bind only the label text.
            textView = ((CategoryViewHolder) holder).label;
            Object item3 = getItem(position);
            Intrinsics.checkNotNull(item3);
            textView.setText(((IProductItem) item3).getItemLabel());
        }
    }
}
