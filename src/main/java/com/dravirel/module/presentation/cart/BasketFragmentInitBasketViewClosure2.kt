/*
 * Same as the first closure: opens the clear-cart dialog unless shouldSkipClearCart returns true.
 */
package com.dravirel.module.presentation.cart

class BasketFragmentInitBasketViewClosure2(private val fragment: BasketFragment) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        if(!fragment.shouldSkipClearCart())
        fragment.showClearCartDialog()
    }
}
