/*
 * Queued task that, when executed, hands a zak sign-in response to
 * ConnectingState.handleSignInResponse for the given state.
 */
package app.api.internal;

import com.google.android.gms.signin.internal.zak;

public final class SignInResponseTask extends BaseTask {
    public final ConnectingState owner;
    public final zak response;

    public SignInResponseTask(TaskOwner taskOwner, ConnectingState owner, zak response) {
        super(taskOwner);
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void execute() {
        ConnectingState.handleSignInResponse(owner, response);
    }
}
