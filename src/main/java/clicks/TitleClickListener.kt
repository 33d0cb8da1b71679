package clicks

import android.view.View
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment

/** The title of a store's page: lists the store's categories to switch to. */
class TitleClickListener(private val fragment: FinalGridFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.displayCategoriesPopup()
    }
}
