/*
 * Adds no members; every behaviour is inherited unchanged from the superclass.
 */
package location2;

public final class DefaultLocationCallbacks extends de.w_2
{
}
