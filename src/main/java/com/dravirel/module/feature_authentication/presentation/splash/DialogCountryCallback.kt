package com.dravirel.module.feature_authentication.presentation.splash

import com.dravirel.module.utils.preference.PreferencesEnums
import preferences.AppPreferences

import com.dravirel.module.ui.model.IListItem

import splash.ContentState

import app.dialog.ListPopupDialog

class DialogCountryCallback(
        private val alertDialog: ListPopupDialog<IListItem>,
        private val fragment: SplashFragment
) :
        (IListItem) -> Unit {
    override fun invoke(item: IListItem) {
        // The dialog is dismissed before the item is handled and the view model moves to
        // IdleState.
        alertDialog.dismiss()
        // The chosen market (country): its uid for the next settings request, its name for the
        // country button.
        AppPreferences.putString(PreferencesEnums.OPERATION_UID.key, item.identifier)
        AppPreferences.putString(PreferencesEnums.OPERATION_FLAG.key, item.itemLabel)
        fragment.viewModel.handleEvent(ContentState.IdleState.INSTANCE)
    }
}
