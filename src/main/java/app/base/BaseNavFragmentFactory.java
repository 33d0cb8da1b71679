package app.base;

/**
 * Abstract holder of the interfaces a navigation fragment factory implements.
 */
public abstract class BaseNavFragmentFactory implements bn.b_2.b_3, dn.a_2 {}
