/*
 * Returns the activity's default ViewModel factory whenever it is invoked, for code that takes the
 * factory as a producer function.
 */
package com.dravirel.module

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivitySpecialInlinedViewModelsDefaultClosure4(private val activity : ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
