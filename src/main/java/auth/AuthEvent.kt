package auth

import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest

/** What the phone sign-in screens ask of PhoneAuthViewModel. */
sealed class AuthEvent {
    /** The user details entered; the phone is verified next. */
    class UserDetailsSubmitted(val name: String, val email: String, val phone: String, val doubleOptIn: Boolean) : AuthEvent()
    /** Saves the user details once the phone is verified. */
    class SubmitUserDetails(val request: UserDetailRequest?) : AuthEvent()
    class PhoneNumberSubmitted(val phone: String) : AuthEvent()
    object ResendCodeRequest : AuthEvent()
    /** The typed code; resend asks the gateway to provision the user. */
    class OtpTimerToggled(val code: String, val resend: Boolean) : AuthEvent()
    /** Activates the verified user with the backend. */
    object ActivateUser : AuthEvent()
}
