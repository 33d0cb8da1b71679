package presentation.finalgrid

import com.dravirel.module.presentation.final_grid_fragment.FinalGridListFragment
import kotlin.jvm.internal.Ref

class PaddingRunnable(
    private val fragment: FinalGridListFragment,
    private val padding: Int,
    private val bottom: Ref.IntRef
) : Runnable {

    /**
     * bottom is read when this runs, not when it is constructed. The layout manager is set before
     * the adapter.
     */
    override fun run() {

        // Set padding for the recycler view in a post runnable to make sure padding has the correct value
        fragment.binding.recyclerGridView.setPadding(padding, 0, padding, bottom.element)

        fragment.binding.recyclerGridView.layoutManager = fragment.layoutManager

        fragment.binding.recyclerGridView.adapter = fragment.adapter

    }
}
