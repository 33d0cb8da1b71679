/*
 * Adds no members; instances behave exactly as the inherited base class.
 */
package location2;

public final class EmptyResultCallback extends bd.f_2.a_2 {}
