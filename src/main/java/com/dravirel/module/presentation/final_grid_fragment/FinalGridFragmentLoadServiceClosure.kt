package com.dravirel.module.presentation.final_grid_fragment

import com.dravirel.module.pojos.services.ServicesBean
import presentation.finalgrid.FinalGridRefreshRunnable

/**
 * Refreshes the grid on the UI thread once the service has loaded, unless the fragment is stopped.
 */
internal class FinalGridFragmentLoadServiceClosure(
    private val fragment: FinalGridFragment
) : Function1<ServicesBean, Unit>
{
    override fun invoke(it: ServicesBean): Unit
    {
        // A stopped fragment is not refreshed; otherwise the refresh is posted to the UI thread,
        // because views may only be touched there.
        if(this.fragment.isStopped.not())
            this.fragment.requireMainActivity().runOnUiThread(FinalGridRefreshRunnable(this.fragment))
    }
}
