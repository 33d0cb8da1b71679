/*
 * Pager adapter whose pages mirror the ServicesModel singleton's finalGridPagerList. Each page is
 * a new FinalGridListFragment that gets its position, the active service slug and the entry's
 * label as arguments. Titles come from each entry's label, while getPageTitle2 yields the entry's
 * image URL, and only when the adapter is tabbed.
 */
package presentation.finalgrid

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.services.TabPagerAdapter
import com.dravirel.module.pojos.services.MenuCategoryObject
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment
import com.dravirel.module.presentation.final_grid_fragment.FinalGridListFragment
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.google.gson.reflect.TypeToken

class CategoryPagerAdapter(fm: FragmentManager, finalGridFragment: FinalGridFragment, val isTabbed: Boolean) :
    TabPagerAdapter(fm) {
    /**
     * Captured once at construction, whereas getCount calls ServicesModel.instance() on every
     * call.
     */
    val servicesModel: ServicesModel = ServicesModel.instance()

    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        val args = Bundle().apply {
            putInt("object", position)
            // The !! here and on the page title make getItem throw when no service is active or
            // when the entry has no label.
            putString(
                "activeService",
                servicesModel.activeService!!.slug
            )
            putString("pageTitle", getPageTitle(position)!!.toString())
        }

        val typeToken = TypeToken.get(FinalGridListFragment::class.java)
        // Built reflectively through the no-arg constructor. Any failure yields null, and the cast
        // on return then throws rather than returning null.
        val created: Any? = try {
            typeToken.rawType.getConstructor().newInstance()
        } catch (e: Exception) {
            null
        }
        val pair = Pair(created, args)
        (pair.first as FinalGridListFragment?)?.arguments = args
        return pair.first as FinalGridListFragment
    }

    override fun getPageTitle2(position: Int): String? {
        return if (!isTabbed) null else {
            val allNestedCategories: ArrayList<MenuCategoryObject> =
                servicesModel.finalGridPagerList
            val allSubCategories = allNestedCategories[position]
            // Null or empty image URLs become null; a position outside the list makes the indexing
            // above throw.
            if (!Utilities.isNullOrEmpty(allSubCategories.imageUrl)) allSubCategories.imageUrl else null
        }
    }

    override fun getCount(): Int {
        return ServicesModel.instance().finalGridPagerList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return servicesModel.finalGridPagerList[position].label
    }
}
