/*
 * Runnable whose work is chosen by an integer kind. Kind 0 tells the EventManager singleton to
 * update the nav bar with false. Every other kind logs a tagged message and clears two static
 * pending flags on FinalGridListFragment. Two shared instances cover kinds 0 and 1.
 */
package app.address.events;

import com.dravirel.module.presentation.final_grid_fragment.FinalGridListFragment;
import com.dravirel.module.ui.model.EventManager;

import logging.AppLogger;

public final class DeferredAction implements Runnable {
    public final int kind;

    public DeferredAction(int kind) {
        this.kind = kind;
    }

    public static final DeferredAction showNavBar = new DeferredAction(0);
    public static final DeferredAction resetPageObject = new DeferredAction(1);

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                EventManager.Companion.getInstance().updateNavBar(false);
                break;
            // Any kind other than 0 lands here, not just kind 1.
            default:
                AppLogger.Logger logger = AppLogger.logger;
                logger.tag("PageObjectFragment");
                logger.log("SUB_CATEGORY_POST");
                FinalGridListFragment.subCategoryPostPending = false;
                FinalGridListFragment.subCategoryPostScheduled = false;
                break;
        }
    }
}
