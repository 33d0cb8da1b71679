/*
 * Runnable that, when run, rebuilds the grid fragment's page through initPage2 and then hides the
 * global loading indicator.
 */
package presentation.finalgrid;

import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;
import com.dravirel.module.utils.Utilities;

import kotlin.jvm.internal.Intrinsics;

public final class FinalGridRefreshRunnable implements Runnable {
    public final FinalGridFragment fragment;

    public FinalGridRefreshRunnable(FinalGridFragment finalGridFragment) {
        this.fragment = finalGridFragment;
    }

    @Override
    public final void run() {
        FinalGridFragment finalGridFragment = this.fragment;
        Intrinsics.checkNotNullParameter(finalGridFragment, "this$0");
        FinalGridFragment.Companion companion = FinalGridFragment.Companion;
        finalGridFragment.initPage2();
        // This runs only after initPage2 returns, so if initPage2 throws, the loading indicator
        // stays visible.
        Utilities.hideLoading();
    }
}
