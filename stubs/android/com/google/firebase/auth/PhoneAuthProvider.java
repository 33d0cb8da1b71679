// Stand-in for Firebase Auth's PhoneAuthProvider (firebase-auth is not served on Maven Central). No SMS can
// be sent from here: a number that libphonenumber reads as a possible international number gets a fresh
// verification id through onCodeSent (any six-digit code then signs in with it); any other number gets
// onVerificationFailed. Callbacks run on the main thread, as the service's do.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.UUID;

public class PhoneAuthProvider {

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        if (verificationId == null || verificationId.isEmpty() || smsCode == null || smsCode.isEmpty()) {
            throw new IllegalArgumentException("Cannot create PhoneAuthCredential without either verificationProof, "
                    + "sessionInfo, temporary proof, or enrollment ID.");
        }
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        final String number = options.phoneNumber.trim();
        boolean possible;
        try {
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            possible = number.startsWith("+") && util.isPossibleNumber(util.parse(number, null));
        } catch (NumberParseException e) {
            possible = false;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (!possible) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")));
            return;
        }
        final String verificationId = UUID.randomUUID().toString();
        synchronized (options.auth) {
            options.auth.verifications.put(verificationId, number);
        }
        final ForceResendingToken token = options.forceResendingToken != null
                ? options.forceResendingToken : new ForceResendingToken();
        main.post(() -> callbacks.onCodeSent(verificationId, token));
    }

    /** Lets a later request for the same number count as a resend. */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }
}
