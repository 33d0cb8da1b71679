package bottombar

import android.view.View
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment
import com.dravirel.module.ui.model.ViewRouter

/** The cart bar at the bottom of a store's page: opens the basket of the cart's store. */
class BottomBarClickListener(private val fragment: FinalGridFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val service = fragment.model.cartService ?: fragment.activeService ?: return
        ViewRouter.getInstance().goToBasket(fragment.requireActivity(), service, null)
    }
}
