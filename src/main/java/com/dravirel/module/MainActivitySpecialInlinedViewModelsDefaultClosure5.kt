/*
 * Supplies the activity's ViewModelStore each time it is called, tying stored ViewModels to the
 * activity's lifetime.
 */
package com.dravirel.module

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivitySpecialInlinedViewModelsDefaultClosure5(private val activity : ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
