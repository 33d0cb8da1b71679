package listeners

import android.view.View
import com.dravirel.module.presentation.address.create.CreateDravirelFragment
import com.dravirel.module.presentation.search.SearchFragment

/** The clear button of a search field: kind 8 clears the product search, other kinds the address search. */
class ClearSearchClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            8 -> (target as SearchFragment).resetSearch()
            else -> (target as CreateDravirelFragment).resetSearch()
        }
    }
}
