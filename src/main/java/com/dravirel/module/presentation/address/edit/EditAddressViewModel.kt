/*
 * Turns save and delete actions for the address edit screen into use-case flows, collects each in
 * viewModelScope, and maps every ApiResult to state or to an event the screen reacts to. On
 * success it also updates the shared ServicesModel: a save refreshes the stored copy and swaps in
 * the current address when codes match, and a delete removes the entry and clears the current
 * address when codes match. Loading results pass through showProgress so they cannot replace a
 * finished save or delete.
 */
package com.dravirel.module.presentation.address.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums
import address.ui.EditAddressAction
import address.ui.EditAddressEvent
import contract.EditAddressState
import interactors.AddressInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.yield
import preferences.AppPreferences
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState

class EditAddressViewModel(private val addressInteractor: AddressInteractor, private val servicesModel: ServicesModel) : ViewModel() {
    private val mutableState = MutableStateFlow(EditAddressState())
    val state = mutableState as StateFlow<EditAddressState>
    /**
     * Starts at SetButtonsEnabled so a new collector enables the buttons; as a StateFlow it keeps
     * only the latest event.
     */
    private val mutableEvent = MutableStateFlow<EditAddressEvent>(EditAddressEvent.SetButtonsEnabled.INSTANCE)
    val event = mutableEvent as StateFlow<EditAddressEvent>

    fun handleAction(action: EditAddressAction) {
        when (action) {
            is EditAddressAction.SaveAddressAction -> {
                // Each call starts its own collection, which is cancelled when the view model is
                // cleared.
                addressInteractor.saveAddressUseCase.saveAddress(action.address).onEach { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            val getAddress = result.data?.address
                            // A Success without data or address changes nothing and emits no
                            // event.
                            if (getAddress != null) {
                                mutableState.value = state.value.copy(savedAddress = getAddress)
                                val addressObject = AddressObject(getAddress)
                                // Needs the edited address and its code, or this throws; a code
                                // with no stored entry is skipped.
                                servicesModel.findAddress(state.value.address!!.code!!)?.update(addressObject)
                                // The current address is replaced only when the saved address has
                                // the same code, for example current A and saved A.
                                if (servicesModel.currentAddress != null && servicesModel.currentAddress!!.code == addressObject.code) {
                                    servicesModel.setAsCurrentAddress = addressObject
                                }
                                // Emitted after ServicesModel is updated, so the screen pops only
                                // once the shared model holds the saved address.
                                mutableEvent.value = EditAddressEvent.SaveSucceeded.INSTANCE
                            }
                        }
                        is ApiResult.Loading -> showProgress(result.progressBarState)
                        is ApiResult.Error2 -> mutableEvent.value = EditAddressEvent.ShowMessage(result.progressBarState)
                        is ApiResult.Error -> {
                            // The screen acts on the failure before SetButtonsEnabled replaces it.
                            mutableEvent.value = EditAddressEvent.ShowFailure(result.uiComponent, result.errorType)
                            yield()
                            mutableEvent.value = EditAddressEvent.SetButtonsEnabled.INSTANCE
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is EditAddressAction.DeleteAddressAction -> {
                addressInteractor.deleteAddressUseCase(action.addressDeleteParam).onEach { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            mutableState.value = state.value.copy()
                            servicesModel.servicesInitialized = false
                            // Throws unless the edited address, its code and a stored entry for
                            // that code all exist.
                            servicesModel.removeLocation(servicesModel.findAddress(state.value.address!!.code!!)!!)
                            // A null code never matches; deleting B while current is B clears the
                            // current address and flags its deletion.
                            if (state.value.address?.code != null && state.value.address?.code == servicesModel.currentAddress?.code)
                            {
                                servicesModel.servicesInitialized = false
                                servicesModel.currentAddress = null
                                servicesModel.setDeleteCurrentAddress = true
                            }

                            AppPreferences.instance.put(PreferencesEnums.CONTINUE_FINISH.key, true)
                            mutableEvent.value = EditAddressEvent.NavigateBack.INSTANCE
                        }
                        is ApiResult.Loading -> showProgress(result.progressBarState)
                        is ApiResult.Error2 -> mutableEvent.value = EditAddressEvent.ShowMessage(result.progressBarState)
                        is ApiResult.Error -> {
                            mutableEvent.value = EditAddressEvent.ShowFailure(result.uiComponent, result.errorType)
                            // The suspension gives the collector a chance to take ShowFailure
                            // before the next write; without it a collector could see only
                            // SetButtonsEnabled.
                            yield()
                            mutableEvent.value = EditAddressEvent.SetButtonsEnabled.INSTANCE
                        }
                    }
                }.launchIn(viewModelScope)
            }

            else -> {
                //NO-OP
            }
        }
    }

    /** The use case's closing Idle comes right after its Success: it keeps a save or delete that succeeded, so the form still closes. */
    private fun showProgress(progressBarState: ProgressBarState) {
        // Any other event, such as SetButtonsEnabled or an earlier ShowMessage, is replaced by the
        // new progress state.
        if (event.value !is EditAddressEvent.SaveSucceeded && event.value !is EditAddressEvent.NavigateBack) mutableEvent.value = EditAddressEvent.ShowMessage(progressBarState)
    }
}
