package clicks

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment
import com.ixvarel.R

/** The search box of a store's header: opens the search within the store. */
class SearchClickListener(private val fragment: FinalGridFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavHostFragment.findNavController(fragment).navigate(R.id.action_searchFragment, bundleOf("showNavBar" to false))
    }
}
