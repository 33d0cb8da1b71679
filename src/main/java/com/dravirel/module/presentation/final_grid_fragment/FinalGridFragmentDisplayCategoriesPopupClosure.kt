/*
 * Click handler for the categories popup: invoking it with the picked category dismisses that
 * dialog first, then navigates through ViewRouter.
 */
package com.dravirel.module.presentation.final_grid_fragment

import com.dravirel.module.pojos.services.MenuCategoryObject
import com.dravirel.module.ui.model.ViewRouter
import app.dialog.ListPopupDialog

/**
 * Closes the categories popup and opens the service provider on the chosen category.
 */
internal class FinalGridFragmentDisplayCategoriesPopupClosure(
    private val alertDialog: ListPopupDialog<MenuCategoryObject>,
    private val fragment: FinalGridFragment
) : Function1<MenuCategoryObject, Unit>
{
    override fun invoke(item: MenuCategoryObject): Unit
    {
        this.alertDialog.dismissDialog()
        // Throws if the fragment's activeService is null when clicked, since its slug is
        // force-unwrapped; only the category's label reaches the router.
        ViewRouter.instance.goToServiceProvider(
            this.fragment.requireMainActivity(),
            this.fragment.activeService!!.slug,
            item.label,
            null,
            null,
            null
        )
    }
}
