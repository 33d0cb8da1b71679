package listeners

import android.view.View
import com.dravirel.module.presentation.cart.BasketFragment

/** The basket's clear button: asks to clear the cart, unless there is nothing in it. */
class ClearBasketClickListener(private val fragment: BasketFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!fragment.shouldSkipClearCart()) fragment.showClearCartDialog()
    }
}
