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
import androidx.fragment.app.p_2;
import androidx.recyclerview.widget.RecyclerView;

import app.homeblock.BaseListAdapter;
import app.ui.listeners.OptionClickListener;

import com.ixvarel.R;
import com.dravirel.module.databinding.TipOptionCellBinding;
import com.dravirel.module.ui.model.TipOption;

import f2.c0_2;

import java.util.ArrayList;

/**
 * List of tip choices where the selected one is drawn with a highlighted background, bold text and
 * white color.
 */
public final class TipOptionAdapter extends BaseListAdapter<TipOption> {
    public final ip.l_2<TipOption, xo.h_2> onTipSelected;

    public TipOptionAdapter(p_2 activity, ArrayList<TipOption> data, ip.l_2<? super TipOption, xo.h_2> onTipSelected) {
        super(activity, data, false, false);
        c0_2.j(data, "data");
        // Unchecked cast; only the callback's wildcard type is narrowed.
        this.onTipSelected = (ip.l_2<TipOption, xo.h_2>) onTipSelected;
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        c0_2.j(viewGroup, "parent");
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.tip_option_cell, viewGroup, false, null);
        c0_2.i(inflate, "inflate(inflater, R.layo\u2026tion_cell, parent, false)");
        return new TipOptionViewHolder((TipOptionCellBinding) inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        c0_2.j(holder, "holder");
        // Other holder types are left unbound.
        if (holder instanceof TipOptionViewHolder) {
            TipOption tip = getItem(position);
            TipOptionViewHolder viewHolder = (TipOptionViewHolder) holder;
            TextView textView = viewHolder.binding.tipOptionButton;
            // The item at this position must be non-null.
            c0_2.g(tip);
            textView.setText(tip.getTipLabel());

            // Both branches set every style property, so recycled holders never keep the previous
            // tip's look.
            if (tip.isSelected()) {
                Button button = viewHolder.binding.tipOptionButton;
                c0_2.i(button, "holder.binding.tipOptionButton");
                Resources resources = this.context.getResources();
                Resources.Theme theme = this.context.getTheme();
                ThreadLocal<TypedValue> threadLocal = j0.f_2.a;
                button.setBackground(j0.f_2.a_2.a(resources, R.drawable.tips_item_bg_selected, theme));
                button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                button.setTextColor(i0.a_2.b(this.context, R.color.white));
                button.setSelected(true);
            } else {
                Button button2 = viewHolder.binding.tipOptionButton;
                c0_2.i(button2, "holder.binding.tipOptionButton");
                Resources resources2 = this.context.getResources();
                Resources.Theme theme2 = this.context.getTheme();
                ThreadLocal<TypedValue> threadLocal2 = j0.f_2.a;
                button2.setBackground(j0.f_2.a_2.a(resources2, R.drawable.tips_item_bg, theme2));
                button2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                button2.setTextColor(i0.a_2.b(this.context, R.color.primaryTextColor));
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
            // The click listener is attached once per holder, not on every bind.
            binding.tipOptionButton.setOnClickListener(new OptionClickListener(TipOptionAdapter.this, this, 1));
        }
    }
}
