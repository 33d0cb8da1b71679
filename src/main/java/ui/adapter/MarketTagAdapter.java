/*
 * Lists market tags as an image plus a label, choosing the row layout from the alignment field
 * when each holder is created. Each holder attaches one click listener built from the adapter and
 * itself, and binding fills the image and name from the tag at that position.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.dravirel.module.ui.model.MarketTag;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import clicks.ClickListener;

public final class MarketTagAdapter extends RecyclerView.Adapter<MarketTagAdapter.MarketTagViewHolder> {
    /**
     * Only "CENTER" selects the centered layout; any other value, including the default, uses the
     * standard one. Holders already created keep their layout.
     */
    public String alignment = "BOTTOM";
    public Context context;
    /**
     * Read by index on every bind and for the count, so replacing or changing it needs a notify
     * call on the adapter.
     */
    public List<MarketTag> tags;

    public final class MarketTagViewHolder extends RecyclerView.ViewHolder {
        public final SimpleDraweeView imageView;
        public final TextView labelView;

        public MarketTagViewHolder(View view) {
            super(view);
            // Both layouts must contain views with the image and label ids, or these fields end up
            // null.
            View findViewById = view.findViewById(com.ixvarel.R.id.image);
            this.imageView = (SimpleDraweeView) findViewById;
            View findViewById2 = view.findViewById(R.id.label);
            this.labelView = (TextView) findViewById2;
            // The listener receives the adapter and this holder, with 1 passed as its kind.
            view.setOnClickListener(new ClickListener(MarketTagAdapter.this, this, 1));
        }
    }

    public MarketTagAdapter(Context context2, List<MarketTag> list) {
        this.context = context2;
        this.tags = list;
    }

    @Override
    public final void onBindViewHolder(MarketTagViewHolder marketTagViewHolder, int i) {
        MarketTag marketTag = this.tags.get(i);
        String imageUrl = marketTag.getImageUrl();
        // A null URL clears the previous image, so a recycled holder does not keep showing
        // another tag's picture.
        if (imageUrl != null) {
            marketTagViewHolder.imageView.setImageURI(imageUrl);
        } else {
            marketTagViewHolder.imageView.setImageURI((String) null);
        }
        marketTagViewHolder.labelView.setText(marketTag.getName());
    }

    @Override
    public final MarketTagViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored; only alignment decides the layout.
        LayoutInflater from = LayoutInflater.from(this.context);
        if ("CENTER".equals(this.alignment)) {
            View inflate = from.inflate(R.layout.item_tag_center, viewGroup, false);
            return new MarketTagViewHolder(inflate);
        }
        View inflate2 = from.inflate(R.layout.item_tag, viewGroup, false);
        return new MarketTagViewHolder(inflate2);
    }

    @Override
    public final int getItemCount() {
        return this.tags.size();
    }
}
