/*
 * Maps one click listener class onto many screen actions. The action id picks a handler, and the
 * target is cast to the screen type that handler needs. The actions include dismissing an alert
 * dialog, switching the map type, navigating back, repeating an order, removing a product, saving
 * the profile and asking for item suggestions. Each id must be paired with a target of the
 * matching type, or the cast throws ClassCastException on click.
 */
package app.ui.listeners;

import android.view.View;

import com.dravirel.module.components.OrderVoiceAndImageDialog;
import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.presentation.address.create.CreateDravirelFragment;
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;
import com.dravirel.module.presentation.order.details.OrderDetailsFragment;
import com.dravirel.module.presentation.order.recent.RecentOrdersFragment;
import com.dravirel.module.presentation.product.ProductFragment;
import com.dravirel.module.presentation.profile.AccountInfoSheet;
import com.dravirel.module.presentation.search.SearchFragment;
import com.dravirel.module.ui.model.ViewRouter;

import app.dialog.BaseDialog;
import app.dialog.NokAlertDialog;

// Click listener shared by several screens; the action id selects which handler runs on the target.
public final class ViewClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                OrderVoiceAndImageDialog.uploadPicture((OrderVoiceAndImageDialog) target);
                break;
            case 1: {
                // The cast requires an alert dialog, but dismissal goes through the base dialog's
                // method.
                BaseDialog dialog = (NokAlertDialog) target;
                dialog.dismissDialog();
                break;
            }
            case 2:
                CreateDravirelFragment.toggleMapType((CreateDravirelFragment) target);
                break;
            case 3: {
                // Ids 3 and 5 both navigate back, but each cast demands its own fragment type.
                MainFragment gridFragment = (FinalGridFragment) target;
                gridFragment.navigateBack();
                break;
            }
            case 4:
                OrderDetailsFragment.onRepeatOrderClick((OrderDetailsFragment) target);
                break;
            case 5: {
                MainFragment ordersFragment = (RecentOrdersFragment) target;
                ordersFragment.navigateBack();
                break;
            }
            case 6: {
                // ProductFragment
                ProductFragment productFragment = (ProductFragment) target;
                productFragment.onRemoveClick();
                break;
            }
            case 7:
                AccountInfoSheet.saveProfile((AccountInfoSheet) target);
                break;
            // Every id outside 0 to 7, negative ones included, falls here, so an unmatched id
            // casts its target to the search fragment.
            default: {
                MainFragment searchFragment = (SearchFragment) target;
                // Suggestions go through the shared router instance, which uses the search
                // fragment only for its host activity.
                ViewRouter.Companion.getInstance().suggestItems(searchFragment.getHostActivity());
                break;
            }
        }
    }


    public ViewClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }
}
