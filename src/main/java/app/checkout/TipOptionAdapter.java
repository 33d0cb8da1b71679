/*
 * Shows tip choices as buttons in a RecyclerView on top of BaseListAdapter. Each row is inflated
 * from the tip_option_cell layout through data binding and wrapped in a TipOptionViewHolder.
 * Binding a row sets the tip label and switches the button between a selected look and a normal
 * look, depending on the TipOption's isSelected flag. Click handling is attached once, when the
 * holder is created, through an OptionClickListener that receives this adapter and the holder. The
 * adapter keeps the onTipSelected function it was given in a public field.
 */
package app.checkout;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.homeblock.BaseListAdapter;
import app.ui.listeners.OptionClickListener;

import com.ixvarel.R;
import com.dravirel.module.databinding.TipOptionCellBinding;
import com.dravirel.module.ui.model.TipOption;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TipOptionAdapter extends BaseListAdapter<TipOption> {
    /**
     * Stored exactly as passed to the constructor; the adapter itself never calls it in the
     * methods shown.
     */
    public final kotlin.jvm.functions.Function1<TipOption, kotlin.Unit> onTipSelected;

    public TipOptionAdapter(FragmentActivity activity, ArrayList<TipOption> data, kotlin.jvm.functions.Function1<? super TipOption, kotlin.Unit> onTipSelected) {
        super(activity, data, false, false);
        // A null data list throws here, after the superclass has already received it.
        Intrinsics.checkNotNullParameter(data, "data");
        // The unchecked cast narrows the wildcard type so the field can be declared with TipOption
        // as the exact input type.
        this.onTipSelected = (kotlin.jvm.functions.Function1<TipOption, kotlin.Unit>) onTipSelected;
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches row views itself; attaching here
        // as well would throw when the view is added a second time.
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.tip_option_cell, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026tion_cell, parent, false)");
        return new TipOptionViewHolder((TipOptionCellBinding) inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders of any other type are left untouched.
        if (holder instanceof TipOptionViewHolder) {
            TipOption tip = getItem(position);
            TipOptionViewHolder viewHolder = (TipOptionViewHolder) holder;
            // tipOptionButton is read as a TextView here and as a Button below; it is the same
            // view, since Button extends TextView.
            TextView textView = viewHolder.binding.tipOptionButton;
            // Throws if the list holds null at this position.
            Intrinsics.checkNotNull(tip);
            textView.setText(tip.getTipLabel());

            // Both branches set the background, typeface, text colour and selected state, because
            // holders are reused. A row that was selected before would keep its bold white look on
            // a new, unselected tip if any of these were left unset.
            if (tip.isSelected()) {
                Button button = viewHolder.binding.tipOptionButton;
                Intrinsics.checkNotNullExpressionValue(button, "holder.binding.tipOptionButton");
                Resources resources = this.context.getResources();
                Resources.Theme theme = this.context.getTheme();
                button.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.tips_item_bg_selected, theme));
                button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                button.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.white));
                button.setSelected(true);
            } else {
                Button button2 = viewHolder.binding.tipOptionButton;
                Intrinsics.checkNotNullExpressionValue(button2, "holder.binding.tipOptionButton");
                Resources resources2 = this.context.getResources();
                Resources.Theme theme2 = this.context.getTheme();
                button2.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(resources2, R.drawable.tips_item_bg, theme2));
                button2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                button2.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.primaryTextColor));
                button2.setSelected(false);
            }
        }
    }

    public final class TipOptionViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final TipOptionCellBinding binding;

        public TipOptionViewHolder(TipOptionCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is created once per holder rather than on every bind, so rebinding does
            // not replace it.
            binding.tipOptionButton.setOnClickListener(new OptionClickListener(TipOptionAdapter.this, this, 1));
        }
    }
}
