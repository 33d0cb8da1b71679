/*
 * Drives a user's saved address through save, listing, editing and deletion, using the real use
 * cases and repositories built on MarketBackend.api after MarketBackend.use() runs before each
 * test. Addresses are read back by running the credibility check, which fills the shared
 * ServicesModel's locations, so every listing depends on that model. Edits and deletes go through
 * EditAddressViewModel. The test then waits with AppStart.runUntil until the model shows the
 * change, and only after that checks the view model's last event.
 */
package com.dravirel.module.presentation.address

import address.ui.EditAddressAction
import address.ui.EditAddressEvent
import app.ui.util.DialogState
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.data.MarketBackend
import com.dravirel.module.data.address.DeleteAddressRepoImpl
import com.dravirel.module.data.address.SaveAddressRepoImpl
import com.dravirel.module.data.credibility.CredibilityLocalSourceImpl
import com.dravirel.module.data.credibility.CredibilityRepoImpl
import com.dravirel.module.domain.address.delete.DeleteAddressUseCase
import com.dravirel.module.domain.address.save.SaveAddressUseCase
import com.dravirel.module.domain.credibility.CheckCredibilityUseCase
import com.dravirel.module.domain.model.Address
import com.dravirel.module.domain.model.request.AddressDeleteParam
import com.dravirel.module.domain.model.request.AddressSaveParam
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.presentation.address.edit.EditAddressViewModel
import com.dravirel.module.start.AppRunner
import com.dravirel.module.start.AppStart
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import interactors.AddressInteractor
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.NetworkErrorFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The saved-address jobs through the edit view model as the app's component builds it, against the stand-in. */
@RunWith(AppRunner::class)
class AddressJobsTest {
    private val handling = NetworkExceptionHandling(NetworkErrorFactory.create())
    /**
     * A getter, so each use calls ServicesModel.instance() again rather than keeping one instance
     * from construction.
     */
    private val model get() = ServicesModel.instance()

    @Before
    fun pointAtTheStandIn() = MarketBackend.use()

    /**
     * A getter, so each access builds a fresh use case. The save API sits at Utilities.apiBaseUrl,
     * while the delete and credibility APIs use servicesBaseUrl.
     */
    private val saveAddress get() = SaveAddressUseCase(SaveAddressRepoImpl(MarketBackend.api(Utilities.apiBaseUrl, addressapi.SaveAddressApi::class.java)), model, handling)

    /** The address list as the app loads it with the user's data. */
    private fun listedAddresses(): List<AddressObject> = runBlocking {
        // The credibility flow is collected only for its effect through
        // CredibilityLocalSourceImpl(model), and its results are dropped. The locations are then
        // read from the model.
        CheckCredibilityUseCase(CredibilityRepoImpl(MarketBackend.api(Utilities.servicesBaseUrl, credibility.CredibilityApi::class.java)), CredibilityLocalSourceImpl(model), handling)().toList()
        model.locations.toList()
    }

    @Test
    fun aSavedAddressIsListedThenEditedThenDeleted() {
        MarketBackend.signIn("address-jobs-user", "+306900000301")
        runBlocking { saveAddress.saveAddress(AddressSaveParam(Address(37.98, 23.72).apply { label = "Home"; street = "Main street 1" })).toList() }
        // single() fails unless exactly one address is listed, so a new user must start with none.
        val listed = listedAddresses().single()
        assertEquals("Main street 1", listed.street)

        // As the edit screen does: the form edits a copy of the picked address.
        val viewModel = EditAddressViewModel(AddressInteractor(saveAddress,
            DeleteAddressUseCase(DeleteAddressRepoImpl(MarketBackend.api(Utilities.servicesBaseUrl, addressapi.DeleteAddressApi::class.java)), handling)), model)
        // The copy carries the picked address's code, so the save changes that same address, and
        // only street differs after update(listed).
        val edited = AddressObject().apply { code = listed.code; update(listed); street = "Harbour road 2" }
        viewModel.state.value.address = edited
        viewModel.handleAction(EditAddressAction.SaveAddressAction(AddressSaveParam(edited.toAddress())))
        // The !! fails the test if the address with that code is gone instead of changed.
        assertTrue(AppStart.runUntil({ model.findAddress(listed.code)!!.street == "Harbour road 2" }, 10_000))
        // The use case's closing Idle follows its Success in the same step: the form's event still closes it.
        assertEquals(EditAddressEvent.SaveSucceeded.INSTANCE, viewModel.event.value)
        assertEquals(listOf("Harbour road 2"), listedAddresses().map { it.street })

        // The delete param carries the market name and the address code, which must be non-null
        // here.
        viewModel.handleAction(EditAddressAction.DeleteAddressAction(AddressDeleteParam("Marketplace", listed.code!!)))
        assertTrue(AppStart.runUntil({ model.findAddress(listed.code) == null }, 10_000))
        assertEquals(EditAddressEvent.NavigateBack.INSTANCE, viewModel.event.value)
        assertTrue(listedAddresses().isEmpty())
    }

    @Test
    fun anAddressWithoutAPinIsRefusedAndNothingIsSaved() = runBlocking {
        MarketBackend.signIn("pinless-user", "+306900000302")
        // With both coordinates null the address has no pin, so the server's answer is not
        // "Valid".
        val results = saveAddress.saveAddress(AddressSaveParam(Address(null, null).apply { street = "Nowhere 1" })).toList()
        // An answer other than "Valid" is an error that shows the server's description.
        val error = results.filterIsInstance<ApiResult.Error<*>>().single()
        assertEquals("The address has no location", (error.dialogState as DialogState.MessageNoneState).message)
        // The refusal emits no Success, and the next line shows nothing was stored for this user.
        assertTrue(results.none { it is ApiResult.Success<*> })
        assertTrue(listedAddresses().isEmpty())
    }
}
