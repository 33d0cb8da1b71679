/*
 * Runnable that captures a RecyclerView and an adapter position, so a smooth scroll to that
 * position can be run at a later point.
 */
package presentation.finalgrid;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;

public final class ScrollToPositionRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final int position;

    public ScrollToPositionRunnable(RecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    public final void run() {
        RecyclerView targetView = this.recyclerView;
        int targetPosition = this.position;
        FinalGridFragment.Companion companion = FinalGridFragment.Companion;
        // The scroll is animated. The position was fixed at construction and does not follow later
        // adapter changes.
        targetView.smoothScrollToPosition(targetPosition);
    }
}
