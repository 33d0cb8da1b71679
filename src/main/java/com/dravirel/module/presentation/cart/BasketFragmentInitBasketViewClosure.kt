/*
 * Offers the clear-cart dialog unless the fragment says to skip clearing, ignoring its argument.
 */
package com.dravirel.module.presentation.cart

class BasketFragmentInitBasketViewClosure(private val fragment: BasketFragment) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        if(!fragment.shouldSkipClearCart())
        fragment.showClearCartDialog()
    }
}
