/*
 * Holds no state; TooltipView animates only when an instance is supplied.
 */
package app.tooltip;

public final class AnimationStyle {

}
