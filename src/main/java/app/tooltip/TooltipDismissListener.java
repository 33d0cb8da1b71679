/*
 * Animator listener that finishes a tooltip's fade-out by dismissing it when the animation ends or
 * is cancelled. Because it handles both, a cancelled fade still removes the tooltip. Start and
 * repeat events are ignored.
 */
package app.tooltip;

import android.animation.Animator;

public final class TooltipDismissListener implements Animator.AnimatorListener {
    public final TooltipView tooltip;

    public TooltipDismissListener(TooltipView tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        tooltip.dismiss();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        tooltip.dismiss();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
