/*
 * Sends a passwordless Firebase sign-in link by email. handleEvent sends either new values
 * (SendEmail) or empty strings (ResendEmail) to sendEmailLink. sendEmailLink reads the link host
 * from the service config and merges the arguments with the stored form state. It then saves the
 * merged values, builds ActionCodeSettings and calls FirebaseAuth. A resend only reaches the right
 * address if an earlier send has already stored the email and package name in the form state.
 */
package com.dravirel.module.feature_authentication.presentation.email_auth

import androidx.lifecycle.ViewModel
import com.ixvarel.R
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.ui.model.ServicesModel
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.ui.util.DialogState
import app.email.EmailAuthEvent
import app.email.EmailFormState as FormState
import app.email.EmailSendListener as SendLinkCompleteListener
import app.email.EmailUiState as SendState

class EmailViewModel(
    val servicesModel: ServicesModel,
) : ViewModel() {

    private val formState: MutableStateFlow<FormState> = MutableStateFlow(FormState())
    @JvmField val formStateFlow: StateFlow<FormState> = formState

    /**
     * Starts as Done; it is public and mutable, so code outside this class can also write it.
     */
    @JvmField val sendState: MutableStateFlow<SendState> = MutableStateFlow(SendState.Done.INSTANCE)
    val sendStateFlow: StateFlow<SendState> = sendState

    fun handleEvent(event: EmailAuthEvent) {
        when (event) {
            is EmailAuthEvent.SendEmail -> {
                sendEmailLink(event.email, event.packageName)
            }
            is EmailAuthEvent.ResendEmail -> {
                sendEmailLink("", "")
            }
        }
    }

    /***
     * Send email link with specific configuration
     */
    private fun sendEmailLink(
        emailNPlease: String,
        packageNameNPlease: String,
    ) {
        val emailConfigData =
            servicesModel.config?.authentication?.loginWithEmail?.data?.get("DYNAMIC_EMAIL_LINK")

        // Without a config entry or key no link URL can be built, so nothing is sent and the
        // send fails as a failed send does, which gives the send button back.
        if (emailConfigData == null) {
            sendState.value = SendState.Error(DialogState.IntDialogState(R.string.error, R.string.something_went_wrong), ErrorType.NETWORK)
            sendState.value = SendState.Done.INSTANCE
            return
        }
        // The config value is used as text through toString and is kept in the form state as url.
        val dynamicEmailLink = emailConfigData.toString()

        // Empty arguments (resend) fall back to the values stored in the form state
        val email = emailNPlease.ifEmpty { formState.value.email }

        val packageName = packageNameNPlease.ifEmpty { formState.value.packageName }

        // The resolved email and package name are saved here so that a later resend can fall back
        // to them; isLoading keeps its current value.
        formState.value = FormState(
            isLoading = formState.value.isLoading,
            packageName = packageName,
            url = dynamicEmailLink,
            email = email,
        )

        val actionCodeSettings =
            ActionCodeSettings.newBuilder()
                .setUrl("https://$dynamicEmailLink/")
                .setHandleCodeInApp(true)
                .setAndroidPackageName(
                    /* packageName = */ formState.value.packageName,
                    /* installIfNotAvailable = */ true,
                    /* minimumVersion = */ null,
                )
                .build()

        val auth = FirebaseAuth.getInstance()

        // The result of the send is handled by a listener built with this view model, not here.
        auth.sendSignInLinkToEmail(
            formState.value.email,
            actionCodeSettings,
        ).addOnCompleteListener(SendLinkCompleteListener(this))
    }
}
