/*
 * Abstract type with no body that joins Hilt's view-model factories entry point with
 * GeneratedComponent.
 */
package app.base;

public abstract class BaseNavFragmentFactory implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {}
