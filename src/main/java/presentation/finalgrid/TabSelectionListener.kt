package presentation.finalgrid

import logging.AppLogger

import com.dravirel.module.pojos.services.MenuCategoryObject
import com.dravirel.module.presentation.final_grid_fragment.FinalGridListFragment
import com.dravirel.module.ui.model.IListItem
import com.google.android.material.tabs.TabLayout

/**
 * Handles tab selection in the final grid fragment.
 *
 * When a tab is selected:
 * 1. Finds the subcategory matching the tab's text
 * 2. Finds the first item in the selected category and its position in the grid
 * 3. Updates the active subcategory
 * 4. Scrolls to that item's position in the grid
 */
class TabSelectionListener(
    private val fragment: FinalGridListFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Don't process when tab selection is locked by another process
        if (FinalGridListFragment.isTabLocked) {
            return
        }

        // Reset sync flags as we're starting a new tab selection
        FinalGridListFragment.isTabSelectionActive = true
        FinalGridListFragment.isSyncing = false

        var index: Int? = null
        var foundSub: MenuCategoryObject? = null

        // Find the MenuCategoryObject that matches the selected tab's text
        for (subcategory in fragment.menuCategories) {
            // The last category with a matching label wins. A null tab is compared as the text
            // "null".
            if (subcategory.label == tab?.text.toString()) {
                foundSub = subcategory
            }
        }

        // Get the first item from the selected subcategory's items
        val items = if (foundSub != null && foundSub.items != null) {
            foundSub.items
        } else {
            null
        }

        // Get the first item or null if category is empty
        val firstItem = if (foundSub != null && items != null) {
            // An empty item list gives null.
            items.firstOrNull()
        } else {
            null
        }

        // Find the position of the first item in the adapter's displayed items
        val displayedItems = fragment.adapter?.displayedItems
        index = if (displayedItems != null && firstItem != null) {
            // Only looked up when a first item was found. A -1 from
            // indexOf is still passed to scrollToPage.
            displayedItems.indexOf(firstItem as IListItem)
        } else {
            null
        }

        // Log the selected item's position
        AppLogger.tag("PageObjectFragment")
        AppLogger.d("initSubCategorySelectionListener() : INDEX : $index")

        // Update the active subcategory
        foundSub?.let {
            // Only runs when a category matched. The category is passed along with the negated
            // sync flag.
            fragment.itemClickListener?.updateActiveSubcategoryAndGetCorrespondingMenuItem(
                !FinalGridListFragment.isSyncing,
                it
            )
        }

        // If we found a matching index, scroll to that position
        index?.let {
            fragment.scrollToPage(it)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Not needed for this implementation
        // But kept for interface compliance
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Not needed for this implementation
        // But kept for interface compliance
    }
}
