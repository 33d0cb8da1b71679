/*
 * Abstract type with no body that gathers an auth callback, a feedback adapter and several Hilt
 * entry-point and component interfaces under one name.
 */
package app.base;

import app.auth.AuthActivityCallback;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseActivity
        implements AuthActivityCallback, FeedbackAdapter,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {}
