package app.base;

/**
 * Abstract holder of the interfaces a bottom sheet implements; it has no body.
 */
public abstract class BaseBottomSheet
        implements zm.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, dn.a_2 {}
