package com.dravirel.module.feature_authentication.presentation.splash

import androidx.activity.n_2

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
        n_2.R0(item)
        fragment.viewModel.handleEvent(ContentState.IdleState)
    }
}
