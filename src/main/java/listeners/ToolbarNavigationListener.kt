package listeners

import android.view.View
import com.dravirel.module.core.base.fragment.MainFragment

/** The toolbar's back arrow on the order screens (kind 3: order details, 5: order history): goes back. */
class ToolbarNavigationListener(private val fragment: MainFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.goBack()
    }
}
