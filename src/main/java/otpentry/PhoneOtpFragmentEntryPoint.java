package otpentry;

/** Injects the OTP screen from the fragment component. */
public interface PhoneOtpFragmentEntryPoint {
    void injectPhoneOtpFragment();
}
