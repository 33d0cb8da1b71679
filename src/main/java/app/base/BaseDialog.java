package app.base;

/**
 * Abstract holder of the injector and component interfaces a dialog implements.
 */
public abstract class BaseDialog
        implements AppInjector, dagger.hilt.android.internal.managers.c_2.a_2, dn.a_2 {}
