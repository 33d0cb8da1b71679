/*
 * Routes a click to one of four handlers chosen by kind, so one listener class serves several
 * screens. Each case casts owner and payload to the types that case expects, checks them for null,
 * then forwards the click to a customization adapter's item listener, to the router that opens a
 * profile web page, or to a position-based click handler. The fields are fixed at construction and
 * read only when the view is clicked.
 */
package app.product.sheets;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.homeblock.BaseListAdapter;
import app.homeblock.ItemClickListener;
import app.homeblock.ThrottledPositionClick;

import com.dravirel.module.pojos.CredibilityResponseBean;
import com.dravirel.module.pojos.services.ProductCustomizationItem;
import com.dravirel.module.presentation.profile.ProfileFragment;
import com.dravirel.module.ui.model.ViewRouter;

import kotlin.jvm.internal.Intrinsics;

// Shared click listener; kind selects how owner and payload are interpreted.
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Kinds 0, 1 and 2 pick the first three cases; any other value, such as 3 or -1, falls to the
     * default case, which expects a ThrottledPositionClick owner.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * Arguments come as owner, payload, kind; if the objects don't match the types that kind's
     * case casts to, the click fails with ClassCastException, not this constructor.
     */
    public ClickDispatcher(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProductCustomizationAdapter customizationItemAdapter = (ProductCustomizationAdapter) this.owner;
                ProductCustomizationItem customizationItem = (ProductCustomizationItem) this.payload;
                Intrinsics.checkNotNullParameter(customizationItemAdapter, "this$0");
                ItemClickListener<ProductCustomizationItem> listener = customizationItemAdapter.getListener();
                // With no listener set, the click is ignored.
                if (listener != null) {
                    listener.click(customizationItem);
                }
                break;
            case 1:
                ProfileFragment profileFragment = (ProfileFragment) this.owner;
                com.dravirel.module.pojos.ProfileWebView webView = (com.dravirel.module.pojos.ProfileWebView) this.payload;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Intrinsics.checkNotNullParameter(webView, "$webView");
                ViewRouter instance = ViewRouter.Companion.getInstance();
                FragmentActivity activity = profileFragment.requireActivity();
                String url = webView.getUrl();
                // A page whose url is null makes the click throw instead of opening a page.
                Intrinsics.checkNotNull(url);
                instance.loadWebview(activity, url);
                break;
            case 2:
                BaseListAdapter baseListAdapter = (BaseListAdapter) this.owner;
                BaseListAdapter.ItemViewHolder itemViewHolder = (BaseListAdapter.ItemViewHolder) this.payload;
                int i2 = BaseListAdapter.ItemViewHolder.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(baseListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(itemViewHolder, "this$1");
                ThrottledPositionClick clickListener = baseListAdapter.clickListener;
                // Here the adapter's clickListener must be set before any click; the default case
                // receives its handler directly as owner instead.
                Intrinsics.checkNotNull(clickListener);
                // The position is read at click time, so it follows moves since binding; an
                // unbound holder reports RecyclerView.NO_POSITION.
                clickListener.dispatchClickAt(itemViewHolder.getBindingAdapterPosition());
                break;
            default:
                ThrottledPositionClick throttledPositionClick = (ThrottledPositionClick) this.owner;
                BaseListAdapter.ItemViewHolder viewHolder = (BaseListAdapter.ItemViewHolder) this.payload;
                int i3 = BaseListAdapter.ItemViewHolder.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(throttledPositionClick, "$it");
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                throttledPositionClick.dispatchClickAt(viewHolder.getBindingAdapterPosition());
                break;
        }
    }
}
