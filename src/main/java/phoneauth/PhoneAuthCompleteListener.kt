/*
 * Receives the result of a Firebase phone-credential sign-in and reports it through the view
 * model's two state flows. On success it stores the signed-in user in the UI state and posts
 * VerificationSuccess. On failure it posts an error event and then Idle.
 */
package phoneauth

import app.ui.util.DialogState
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.ProgressBarState
import com.dravirel.module.feature_authentication.domain.model.response.toPhoneVerifyResponse
import com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.ixvarel.R
import uievent.UiEvent

/** Ends a phone-credential sign-in: the signed-in user is kept for activation, a failure shown. */
class PhoneAuthCompleteListener(private val viewModel: PhoneAuthViewModel) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        // Runs first on every completion, success or failure.
        viewModel.eventStateFlow.value = UiEvent.ShowProgress(ProgressBarState.Default)
        if (task.isSuccessful) {
            // Task.result is read only on success, because reading it on a failed task throws.
            val user = task.result.user
            // copy keeps the rest of the UI state and replaces only phoneVerifyResponse.
            viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(phoneVerifyResponse = user.toPhoneVerifyResponse())
            // Posted after the response is stored, so anyone reacting to the event finds the user
            // already in the UI state.
            viewModel.eventStateFlow.value = UiEvent.VerificationSuccess
        } else {
            // Uses the exception's message, or an empty string when there is none, and always
            // reports the error type as NETWORK.
            viewModel.eventStateFlow.value = UiEvent.ShowError(
                DialogState.TitledDialogState(R.string.invalid_otp, task.exception?.localizedMessage ?: ""),
                ErrorType.NETWORK
            )
            // Only the failure path ends at Idle; the success path ends on VerificationSuccess.
            viewModel.eventStateFlow.value = UiEvent.Idle
        }
    }
}
