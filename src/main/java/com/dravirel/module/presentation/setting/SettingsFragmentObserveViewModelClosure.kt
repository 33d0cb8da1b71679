/*
 * Reacts to each UiState for the settings screen by driving SettingsFragment. A retry shows a
 * toast, idle and content states open dialogs, and the empty state fills and wires the profile
 * fields. The offline state toggles the help cell, and loading and error states are passed to the
 * fragment. Idle, content and offline states read extra data from viewModel.state.value at the
 * moment they arrive, so that state must already hold it. The content dialog's confirm step is
 * DisplayClearCartAction, which ends in the same country dialog as the idle branch.
 */
package com.dravirel.module.presentation.setting

import android.view.View
import com.ixvarel.R
import com.dravirel.module.utils.UserKeys
import app.dialog.NokAlertDialog
import extensions.showToast
import listeners.EmailKeyListener
import storage.PreferenceManager
import app.settings.EmailFocusListener
import app.settings.PasswordFocusListener
import app.settings.PhoneEditorListener
import app.settings.PhoneFocusListener
import app.settings.PhoneKeyListener
import app.settings.SettingsActionListener
import app.settings.SettingsEditorListener
import app.settings.SettingsKeyListener
import app.settings.UiState
import app.settings.UrlEditorListener

internal class SettingsFragmentObserveViewModelClosure(
    private val settingsFragment: SettingsFragment,
) : suspend (UiState) -> Unit {
    override suspend fun invoke(value: UiState) {
        // The when covers every UiState subtype handled here; SuccessState does nothing.
        when(value) {
            is UiState.RetryState -> {
                settingsFragment.showToast(settingsFragment.getString(R.string.updating))
            }
            is UiState.IdleState ->{
                val settingsState = settingsFragment.viewModel.state.value
                // Throws if operations is still null when IdleState arrives.
                settingsFragment.showCountryDialog(settingsState.operations!!)
            }
            is UiState.ContentState -> {
                val settingsState = settingsFragment.viewModel.state.value
                // Throws if marketAppData is null; it is handed to the confirm action, which in
                // turn needs its operations.
                val marketAppData = settingsState.marketAppData!!
                val clearCartDialog = NokAlertDialog(settingsFragment.requireActivity(), 2)
                clearCartDialog.setTitle(settingsFragment.getString(R.string.title_clear_cart))
                clearCartDialog.setMessage(settingsFragment.getString(R.string.store_change_clear_basket))
                clearCartDialog.setConfirmText(settingsFragment.getString(R.string.yes_clear_cart))
                clearCartDialog.setCancelVisible(true)
                clearCartDialog.setCancelText(settingsFragment.getString(R.string.dont_clear_cart))
                // The action keeps the marketAppData read above, not whatever the state holds when
                // the user confirms.
                clearCartDialog.setConfirmAction(DisplayClearCartAction(settingsFragment, marketAppData))
                // Cancel only closes the dialog, since no cancel action is set.
                clearCartDialog.show2()
            }
            is UiState.EmptyState -> {
                // Runs again on every EmptyState, re-setting the texts from PreferenceManager and
                // replacing the earlier listeners on each field.
                settingsFragment.binding.nameField.setSingleLine()
                settingsFragment.binding.emailField.setSingleLine()
                settingsFragment.binding.nameField.setText(PreferenceManager.getString(UserKeys.NAME.key))

                settingsFragment.binding.nameField.onFocusChangeListener = EmailFocusListener(settingsFragment)
                settingsFragment.binding.nameField.setOnKeyListener(SettingsKeyListener(settingsFragment))
                settingsFragment.binding.nameField.setOnEditorActionListener(SettingsEditorListener(settingsFragment))

                val email = PreferenceManager.getString(UserKeys.EMAIL.key)
                val emailData = if (email.indexOf("null") == 0) "" else email
                settingsFragment.binding.emailField.setText(emailData)
                settingsFragment.binding.emailField.onFocusChangeListener = PasswordFocusListener(settingsFragment)
                settingsFragment.binding.emailField.setOnKeyListener(EmailKeyListener(settingsFragment, 1))
                settingsFragment.binding.emailField.setOnEditorActionListener(UrlEditorListener(settingsFragment))

                val phoneNumber = PreferenceManager.getString(UserKeys.PHONE.key)
                // The phone text is set as stored, with no "null" check like the email's.
                settingsFragment.binding.phoneNumberField.setText(phoneNumber)
                settingsFragment.binding.phoneNumberField.onFocusChangeListener = PhoneFocusListener(settingsFragment)
                settingsFragment.binding.phoneNumberField.setOnKeyListener(PhoneKeyListener(settingsFragment))
                settingsFragment.binding.phoneNumberField.setOnEditorActionListener(PhoneEditorListener(settingsFragment))
            }
            is UiState.OfflineState -> {
                val settingsState = settingsFragment.viewModel.state.value
                val helpItems = settingsState.onBoarding
                // The help cell is hidden when onBoarding is null or empty and shown with a click
                // handler otherwise.
                if (helpItems.isNullOrEmpty()) {
                    settingsFragment.binding.helpCell.visibility = View.GONE
                } else {
                    settingsFragment.binding.helpCell.visibility = View.VISIBLE
                    // The 0 passed to SettingsActionListener selects its action, as the code of
                    // that class defines.
                    settingsFragment.binding.helpCell.setOnClickListener(SettingsActionListener(settingsFragment, 0))
                }
            }
            is UiState.LoadingState -> {
                // Progress display is left to the fragment, using the state's own
                // progressBarState.
                settingsFragment.showProgressBar(value.progressBarState)
            }
            is UiState.ErrorState -> {
                // Passes the component and type carried by the error state to the fragment
                // unchanged.
                settingsFragment.showError(value.uiComponent, value.type)
            }
            is UiState.SuccessState -> {}
        }
    }
}
