/*
 * Backs a RecyclerView list of home-page blocks. It picks one of several data-bound item layouts
 * from the block type and the label position, then binds a label, a description, an image and, for
 * one layout, an ETA line. createItemViewHolder chooses the layout. Each holder's constructor then
 * sizes the image from the shared blockSize field and attaches a click listener built from
 * itemListener. onBindViewHolder fills the views that the holder's binding type offers. Holders
 * read labelPosition, blockSize and itemListener when they are built, so these must be set before
 * the list creates its first holder.
 */
package app.homeblock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.bumptech.glide.Glide;
import com.dravirel.module.databinding.HomePageBlockEtaFullItemBinding;
import com.dravirel.module.databinding.HomePageBlockItemFullBinding;
import com.dravirel.module.databinding.HomePageBlockItemFullBottomTextBinding;
import com.dravirel.module.databinding.HomePageBlockItemFullCenteralTextBinding;
import com.dravirel.module.databinding.HomePageBlockItemWhiteBinding;
import com.dravirel.module.libs.alertdialog.AlertDialogClickListener;
import com.dravirel.module.pojos.MarketStoreCollection;
import com.dravirel.module.pojos.MarketStoreSection;
import com.dravirel.module.pojos.services.HomePageItemBean;
import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.ui.model.IListItem;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.utils.Utilities;

import feedback.ActionClickListener;
import feedback.FeedbackClickListener;
import feedback.FeedbackClickListener2;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class HomePageBlockAdapter extends BaseListAdapter<IListItem> {

    /**
     * Image side in pixels, written by holder constructors for the grid block types and read
     * straight after. Null keeps the layout's own size. For block types that no constructor sizes
     * (500 and the default case), it stays null unless it is set from outside, and then that value
     * is applied.
     */
    public Integer blockSize;
    /**
     * The target that each holder's image click listener wraps. Holders built while it is null get
     * no image click handling.
     */
    public ThrottledPositionClick<?> itemListener;
    public final int blockType;
    /**
     * Compared with BOTTOM and UNDER to choose where the text goes. Block type 500 ignores case in
     * this check, but the grid types match exactly, so a lowercase value there selects the full
     * layout.
     */
    public String labelPosition;

    public HomePageBlockAdapter(FragmentActivity context,
                                ArrayList<IListItem> list,
                                int blockType) {
        super(context, list, false, false);
        this.blockType = blockType;
        this.labelPosition = "BOTTOM";
    }

    /**
     * The body is empty, so no header is inflated; the footer below is the same.
     */
    @Override
    public final void inflateHeader(LayoutInflater layoutInflater, ViewGroup parent) {

    }

    @Override
    public final void inflateFooter(LayoutInflater layoutInflater, ViewGroup parent) {

    }

    /**
     * The viewType argument is not consulted. Every holder in one adapter follows from the final
     * blockType and the current labelPosition.
     */
    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        // the block type and the label position decide the item layout
        switch (blockType) {
            case 500:
                // The ETA layout needs the label position to be under, in any case, plus either
                // custom fields on the services model or an ETA layout that is not disabled. With
                // the default BOTTOM this check fails, and the bottom-text layout follows.
                if ("under".equalsIgnoreCase(labelPosition) && (ServicesModel.Companion.instance().getHasCustomFields() || !Utilities.isEtaLayoutDisabled())) {
                    ViewDataBinding binding = DataBindingUtil.inflate(
                            inflater, R.layout.home_page_block_eta_full_item,
                            parent, false, null);
                    return new EtaViewHolder((HomePageBlockEtaFullItemBinding) binding);
                }
                // Reached for BOTTOM, or for UNDER when the ETA condition above failed. Any other
                // value gives the full layout.
                if ("BOTTOM".equalsIgnoreCase(labelPosition) || "UNDER".equalsIgnoreCase(labelPosition)) {
                    ViewDataBinding binding = DataBindingUtil.inflate(
                            inflater, R.layout.home_page_block_item_full_bottom_text,
                            parent, false, null);
                    return new BlockViewHolder((HomePageBlockItemFullBottomTextBinding) binding);
                } else {
                    ViewDataBinding binding = DataBindingUtil.inflate(
                            inflater, R.layout.home_page_block_item_full,
                            parent, false, null);
                    return new BlockViewHolder((HomePageBlockItemFullBinding) binding);

                }

            case 5021:
            case 5031:
            case 5041:
                // The grid types use the white layout only on an exact, case-sensitive match.
                if ("BOTTOM".equals(labelPosition) || "UNDER".equals(labelPosition)) {
                    ViewDataBinding binding = DataBindingUtil.inflate(
                            inflater, R.layout.home_page_block_item_white,
                            parent, false, null);
                    return new BlockViewHolder((HomePageBlockItemWhiteBinding) binding);
                } else {
                    ViewDataBinding binding = DataBindingUtil.inflate(
                            inflater, R.layout.home_page_block_item_full,
                            parent, false, null);
                    return new BlockViewHolder((HomePageBlockItemFullBinding) binding);

                }

            case 502:
            case 503:
            case 504:
                if ("BOTTOM".equals(labelPosition) || "UNDER".equals(labelPosition)) {
                    ViewDataBinding binding = DataBindingUtil.inflate(
                            inflater, R.layout.home_page_block_item_full_bottom_text,
                            parent, false, null);
                    return new BlockViewHolder((HomePageBlockItemFullBottomTextBinding) binding);
                } else {
                    ViewDataBinding binding = DataBindingUtil.inflate(
                            inflater, R.layout.home_page_block_item_full,
                            parent, false, null);
                    return new BlockViewHolder((HomePageBlockItemFullBinding) binding);

                }

            default:
                // Unknown block types ignore the label position and choose between the
                // centered-text and full layouts from the showFullWidthItem boolean resource.
                if (true == parent.getContext().getResources().getBoolean(R.bool.showFullWidthItem)) {
                    ViewDataBinding binding = DataBindingUtil.inflate(
                            inflater, R.layout.home_page_block_item_full_centeral_text,
                            parent, false, null);
                    return new BlockViewHolder((HomePageBlockItemFullCenteralTextBinding) binding);
                } else {
                    ViewDataBinding binding = DataBindingUtil.inflate(
                            inflater, R.layout.home_page_block_item_full,
                            parent, false, null);
                    return new BlockViewHolder((HomePageBlockItemFullBinding) binding);
                }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Types of zero or below are reported as 1. For example, an item returning 0 or -2 yields
        // 1, while 3 stays 3.
        int itemViewType = getItem(position).getItemViewType();
        return itemViewType > 0 ? itemViewType : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // A holder that is neither a BlockViewHolder nor an EtaViewHolder is left untouched.
        if (viewHolder instanceof BlockViewHolder) {
            IListItem item = getItem(position);
            BlockViewHolder holder = (BlockViewHolder) viewHolder;

            TextView description = null;
            TextView title = null;
            ImageView image = null;
            // stays false for a binding type this holder does not know
            boolean bound = false;

            ViewDataBinding binding = holder.binding;

            if (binding instanceof HomePageBlockItemFullCenteralTextBinding) {
                title = ((HomePageBlockItemFullCenteralTextBinding) binding).label;
                description = ((HomePageBlockItemFullCenteralTextBinding) binding).description;
                image = ((HomePageBlockItemFullCenteralTextBinding) binding).image;
                bound = true;

            } else if (binding instanceof HomePageBlockItemFullBinding) {
                title = ((HomePageBlockItemFullBinding) binding).label;
                description = ((HomePageBlockItemFullBinding) binding).description;
                image = ((HomePageBlockItemFullBinding) binding).image;
                bound = true;

            } else if (binding instanceof HomePageBlockItemWhiteBinding) {
                // The white and bottom-text layouts have no description view, so description stays
                // null for them and the description step below is skipped.
                title = ((HomePageBlockItemWhiteBinding) binding).label;
                image = ((HomePageBlockItemWhiteBinding) binding).image;
                bound = true;

            } else if (binding instanceof HomePageBlockItemFullBottomTextBinding) {
                title = ((HomePageBlockItemFullBottomTextBinding) binding).label;
                image = ((HomePageBlockItemFullBottomTextBinding) binding).image;
                bound = true;
            }

            if (!bound) {
                return;
            }

            // An empty label hides the title and also clears its text, so a recycled view does not
            // keep the previous item's label.
            if (!Utilities.isEmpty(item.getItemLabel())) {
                if (title != null) {
                    title.setVisibility(View.VISIBLE);
                    title.setText(item.getItemLabel());
                }
            } else {
                if (title != null) {
                    title.setVisibility(View.GONE);
                    title.setText("");
                }
            }

            // A description is shown only when it is present and the layout has a view for it.
            // With the center-alignment flag on, it is uppercased with Locale.ROOT, so "Fresh
            // bread" becomes "FRESH BREAD".
            if (Utilities.isEmpty(item.getItemDescription())) {
                if (description != null) {
                    description.setVisibility(View.GONE);
                }
            } else if (description != null) {
                description.setVisibility(View.VISIBLE);
                if (servicesModel.getHomePageAlignCenter()) {
                    description.setText(item.getItemDescription().toUpperCase(Locale.ROOT));
                } else {
                    description.setText(item.getItemDescription());

                }
            }

            // The placeholder drawable comes from the app context held by ServicesModel. It shows
            // until Glide has loaded the item's image URL.
            if (image != null) {
                Glide.with(context).load(item.getItemImageUrl()).placeholder(
                        ContextCompat.getDrawable(ServicesModel.Companion.instance().getAppContext(), R.drawable.placeholder)).into(image);

            }

        } else if (viewHolder instanceof EtaViewHolder) {
            // The ETA layout requires items that are HomePageItemBean, because any other IListItem
            // makes this cast throw. The same item is also read as an IListItem for the label,
            // description and image.
            final HomePageItemBean item = (HomePageItemBean) getItem(position);
            final IListItem listItem = getItem(position);
            if (listItem != null) {
                // Like the description, the label is checked with Utilities.isEmpty.
                if (!Utilities.isEmpty(listItem.getItemLabel())) {
                    ((EtaViewHolder) viewHolder).binding.label.setVisibility(View.VISIBLE);
                    if (servicesModel.getHomePageAlignCenter()) {
                        ((EtaViewHolder) viewHolder).binding.label.setText(listItem.getItemLabel().toUpperCase(Locale.ROOT));
                    } else {
                        ((EtaViewHolder) viewHolder).binding.label.setText(listItem.getItemLabel());
                    }

                } else {
                    ((EtaViewHolder) viewHolder).binding.label.setVisibility(View.GONE);
                    ((EtaViewHolder) viewHolder).binding.label.setText("");
                }

                if (Utilities.isEmpty(listItem.getItemDescription())) {
                    ((EtaViewHolder) viewHolder).binding.description.setVisibility(View.GONE);

                } else {
                    ((EtaViewHolder) viewHolder).binding.description.setVisibility(View.VISIBLE);
                    if (servicesModel.getHomePageAlignCenter()) {
                        ((EtaViewHolder) viewHolder).binding.description.setText(listItem.getItemDescription().toUpperCase(Locale.ROOT));
                    } else {
                        ((EtaViewHolder) viewHolder).binding.description.setText(listItem.getItemDescription());
                    }
                }

                // ETA text is only filled for a single-store setup with an active service;
                // otherwise etaLayout stays hidden.
                ((EtaViewHolder) viewHolder).binding.etaLayout.setVisibility(View.GONE);
                if (!servicesModel.getSingleStore() || servicesModel.getActiveService() == null) {

                } else {
                    ServiceObject serviceObject = servicesModel.getActiveService();

                    if (serviceObject != null) {
                        // only the first section whose collection matches the item is used
                        for (MarketStoreSection marketStoreSection : serviceObject.marketStoreSections) {
                            MarketStoreCollection marketStoreCollection = marketStoreSection.getCollection();

                            // A section counts as a match when its collection id equals the item
                            // id under Objects.equals.
                            if (Objects.equals(marketStoreCollection.getId(), item.getItemId())) {
                                // A matched collection without an etaText entry keeps the ETA row
                                // hidden.
                                if (marketStoreCollection.getAdditionalData().containsKey("etaText")) {
                                    ((EtaViewHolder) viewHolder).binding.etaLayout.setVisibility(View.VISIBLE);

                                    // The pickup prep time replaces the stored etaText only when
                                    // the order is not delivery, the active service is pickup and
                                    // the prep time is positive. For example, a prep time of 15 on
                                    // a pickup service shows "15 min", while a prep time of 0
                                    // shows etaText passed through String.valueOf.
                                    if (servicesModel.isDelivery() || !serviceObject.isPickup() || servicesModel.getPickupPrepTime() <= 0) {
                                        ((EtaViewHolder) viewHolder).binding.etaText.setText(String.valueOf(marketStoreCollection.getAdditionalData().get("etaText")));

                                    } else {
                                        ((EtaViewHolder) viewHolder).binding.etaText.setText(servicesModel.getPickupPrepTime() + " min");
                                    }
                                } else {
                                    ((EtaViewHolder) viewHolder).binding.etaLayout.setVisibility(View.GONE);
                                }
                                break;
                            }
                        }
                    }
                }

                // The image loads for every ETA item, whether or not the ETA row was shown.
                Glide.with(context).load(listItem.getItemImageUrl()).placeholder(
                        ContextCompat.getDrawable(context, R.drawable.placeholder)).into(((EtaViewHolder) viewHolder).binding.image);
            }
        }
    }

    /**
     * Holder for the ETA layout. Its constructor sizes the image and attaches the click listener
     * once, when the holder is created.
     */
    public final class EtaViewHolder extends BaseListAdapter<IListItem>.ItemViewHolder {

        public final HomePageBlockEtaFullItemBinding binding;
        public static final int viewTypeId;

        static {
            viewTypeId = 0;
        }


        public EtaViewHolder(HomePageBlockEtaFullItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // For the three-column types, the shared blockSize is recomputed as a third of the
            // screen width minus three 4dp gaps and two 8dp gaps. For example, on a 1080 px screen
            // where dpToPx(4) is 10 and dpToPx(8) is 20, this gives 360 - 30 - 40 = 290.
            if (blockType == 503 || blockType == 5031) {
                blockSize = Utilities.screenWidth / 3 - Utilities.dpToPx(4) * 3 - Utilities.dpToPx(8) * 2;
            }

            // Only the image height is set, and only when blockSize is known; otherwise the
            // layout's own height stays.
            if (null != blockSize) {
                int size = blockSize;
                ((HomePageBlockEtaFullItemBinding) binding).image.getLayoutParams().height = size;
            }

            // Wraps itemListener together with this holder and the value 1. A listener assigned
            // after this holder exists is never attached to it.
            if (null != itemListener) {
                ((HomePageBlockEtaFullItemBinding) binding).image
                        .setOnClickListener(new FeedbackClickListener(itemListener, this, 1));
            }
        }
    }

    /**
     * Holder for every non-ETA layout. It keeps the generic binding and checks its concrete type
     * both here and in onBindViewHolder.
     */
    public final class BlockViewHolder extends ItemViewHolder {

        public final ViewDataBinding binding;
        public static final int viewTypeId;

        static {
            viewTypeId = 0;
        }

        public BlockViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each grid type writes blockSize from the screen width. Types 500 and the default
            // case leave the field unchanged.
            switch (blockType) {
                case 502:
                case 5021:
                    // Two columns: half the width minus 4dp and 8dp, unless
                    // homePageBlockCollectionFixSize is true, which sets null so the layouts keep
                    // their size. For example, 1080 px with dpToPx(4)=10 and dpToPx(8)=20 gives
                    // 540 - 10 - 20 = 510.
                    blockSize = !context.getResources().getBoolean(R.bool.homePageBlockCollectionFixSize) ? Integer.valueOf(Utilities.screenWidth / 2 - Utilities.dpToPx(4) - Utilities.dpToPx(8)) : null;
                    break;

                case 503:
                case 5031:
                    // With padding, three 4dp gaps and two 8dp gaps come off each third; without
                    // it, one of each.
                    if (context.getResources().getBoolean(R.bool.homePageTypeGridThreeWithPadding)) {
                        blockSize = Utilities.screenWidth / 3 - Utilities.dpToPx(4) * 3 - Utilities.dpToPx(8) * 2;
                    } else {
                        blockSize = Utilities.screenWidth / 3 - Utilities.dpToPx(4) - Utilities.dpToPx(8);
                    }
                    break;

                case 504:
                case 5041:
                    int screenWidth = Utilities.screenWidth;
                    // Four columns: a quarter of the width minus 3dp and 6dp. For example, 1080 px
                    // where these convert to 8 and 16 px gives 270 - 8 - 16 = 246.
                    blockSize = screenWidth / 4 - Utilities.dpToPx(3) - Utilities.dpToPx(6);
                    break;
            }

            // Only the full layout gets a square image frame, with both width and height set.
            // executePendingBindings then runs any pending data-binding work at once.
            if (binding instanceof HomePageBlockItemFullBinding) {
                if (null != blockSize) {
                    int size = blockSize;
                    ((HomePageBlockItemFullBinding) binding).imageLayouta.getLayoutParams().width = size;
                    ((HomePageBlockItemFullBinding) binding).imageLayouta.getLayoutParams().height = size;
                    binding.executePendingBindings();
                }

                if (null != itemListener) {
                    ((HomePageBlockItemFullBinding) binding).image
                            .setOnClickListener(new AlertDialogClickListener(itemListener, this, 1));

                }

            } else if (binding instanceof HomePageBlockItemFullCenteralTextBinding) {
                if (null != blockSize) {
                    int size = blockSize;
                    ((HomePageBlockItemFullCenteralTextBinding) binding).imageLayouta.getLayoutParams().height = size;
                }

                if (null != itemListener) {
                    ((HomePageBlockItemFullCenteralTextBinding) binding).image
                            .setOnClickListener(new FeedbackClickListener2(itemListener, this, 1));
                }

            } else if (binding instanceof HomePageBlockItemWhiteBinding) {
                // When the homePageUseCustomHeight resource is true, the white layout keeps its
                // own image height even if blockSize is set.
                if (!context.getResources().getBoolean(R.bool.homePageUseCustomHeight) && null != blockSize) {
                    int size = blockSize;
                    ((HomePageBlockItemWhiteBinding) binding).image.getLayoutParams().height = size;
                }

                if (null != itemListener) {
                    ((HomePageBlockItemWhiteBinding) binding).image
                            .setOnClickListener(new ActionClickListener(itemListener, this, 2));
                }

            } else if (binding instanceof HomePageBlockItemFullBottomTextBinding) {
                if (null != blockSize) {
                    int size = blockSize;
                    ((HomePageBlockItemFullBottomTextBinding) binding).imageLayouta.getLayoutParams().height = size;
                }

                if (null != itemListener) {
                    ((HomePageBlockItemFullBottomTextBinding) binding).image
                            .setOnClickListener(new app.checkout.ActionClickListener(itemListener, this, 3));
                }
            }

        }
    }
}
