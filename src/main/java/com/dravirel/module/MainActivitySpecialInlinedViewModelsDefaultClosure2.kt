/*
 * Returns the activity's own ViewModelStore on each call, so ViewModels kept there live as long as
 * the activity.
 */
package com.dravirel.module

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivitySpecialInlinedViewModelsDefaultClosure2(private val activity : ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
