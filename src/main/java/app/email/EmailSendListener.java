/*
 * Completion callback for sending the sign-in email link: it reports the outcome to the
 * EmailViewModel by setting states on its sendState and logs the result. On failure it builds an
 * error dialog with a network error type; on success it saves the entered email in preferences.
 */
package app.email;

import com.ixvarel.R;
import com.dravirel.module.core.domain.ErrorType;
import com.dravirel.module.feature_authentication.presentation.email_auth.EmailViewModel;
import com.dravirel.module.utils.preference.PreferencesEnums;

import app.ui.util.DialogState;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import logging.AppLogger;

import preferences.AppPreferences;

public final class EmailSendListener implements OnCompleteListener<Void> {
    public final EmailViewModel viewModel;

    public EmailSendListener(EmailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        DialogState dialogState;
        EmailViewModel this$0 = this.viewModel;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (!task.isSuccessful()) {
            Throwable exception = task.getException();
            // A failed task may have no exception or no message; then the generic 'something went
            // wrong' dialog replaces the message text.
            String localizedMessage = exception != null ? exception.getLocalizedMessage() : null;
            if (localizedMessage != null) {
                dialogState = new DialogState.TitledDialogState(R.string.error, localizedMessage);
            } else {
                dialogState = new DialogState.IntDialogState(R.string.error, R.string.something_went_wrong);
            }
            this$0.sendState.setValue(new EmailUiState.Error(dialogState, ErrorType.NETWORK));
            // Done is set right after Error here and after Idle on success, so a reader of only
            // the latest value sees Done.
            this$0.sendState.setValue(EmailUiState.Done.INSTANCE);
            AppLogger.Logger logger = AppLogger.instance;
            logger.setTag("EmailViewModel");
            logger.log("Email Send Failed");
            return;
        }
        // The saved email is the form value at completion time, not one captured when the send
        // began.
        AppPreferences.instance.putString(PreferencesEnums.EMAIL_LINK_SIGNUP.getKey(), ((EmailFormState) this$0.formStateFlow.getValue()).email);
        this$0.sendState.setValue(EmailUiState.Idle.INSTANCE);
        this$0.sendState.setValue(EmailUiState.Done.INSTANCE);
        AppLogger.Logger logger2 = AppLogger.instance;
        logger2.setTag("EmailViewModel");
        logger2.log("Email Send Success");
    }
}
