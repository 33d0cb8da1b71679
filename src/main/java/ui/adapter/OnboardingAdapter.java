/*
 * Shows onboarding pages, each with a background image and an icon loaded by Glide, plus a
 * headline and a description, from a mutable list that starts empty. The holder keeps no view
 * references, so every bind looks the views up by id.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dravirel.module.pojos.response.OnBoarding;
import com.dranebex.ui.R;

import java.util.ArrayList;
import java.util.List;

public final class OnboardingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until items are supplied.
     */
    public List<OnBoarding> items = new ArrayList<>();

    public final class OnboardingViewHolder extends RecyclerView.ViewHolder {
        public OnboardingViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OnBoarding onBoarding = this.items.get(i);
        View view = viewHolder.itemView;
        // Glide is tied to the application context, so loads are not cancelled with an activity or
        // fragment lifecycle.
        RequestManager requestManager = Glide.with(view.getContext().getApplicationContext());
        requestManager.load(onBoarding.getBackgroundImageUrl()).into((ImageView) view.findViewById(R.id.container));
        requestManager.load(onBoarding.getIconImageUrl()).into((ImageView) view.findViewById(com.ixvarel.R.id.ivScreenIcon));
        ((TextView) view.findViewById(com.ixvarel.R.id.tvScreenHeadline)).setText(this.items.get(i).getTitle());
        ((TextView) view.findViewById(com.ixvarel.R.id.tvScreenDescription)).setText(this.items.get(i).getDescription());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored; all pages share one layout.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(com.ixvarel.R.layout.onboarding_page, viewGroup, false);
        return new OnboardingViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
