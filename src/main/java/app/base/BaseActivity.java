package app.base;

import app.auth.AuthActivityCallback;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Abstract holder of the interfaces an activity must implement; it declares no members of its own.
 */
public abstract class BaseActivity
        implements AuthActivityCallback, FeedbackAdapter, bn.a_2.a_3,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, dn.a_2 {}
