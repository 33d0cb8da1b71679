// Stand-in for FirebaseUI Auth's sign-in screen (the served firebase-ui-auth needs firebase-auth, which Maven
// Central does not serve). A plain screen that answers AuthUI's sign-in Intent: one field for the provider
// asked for and a button. Phone: the number (a national number is read in the provider's default country),
// then the six-digit code in the same field. E-mail: the address; with a sign-in link in the Intent it signs
// in with that link, with e-mail link sign-in enabled the link is sent with the provider's action code
// settings, else a second field takes the password (a new address makes the user). Sign-in goes through
// the FirebaseAuth stand-in; a signed-in user ends the screen with RESULT_OK and an IdpResponse in the result,
// backing out answers RESULT_CANCELED without one.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SignInActivity extends Activity {
    private EditText field;
    /** The password field of e-mail sign-in without a link; null for the other forms. */
    private EditText password;
    private Bundle params;
    private boolean phone;
    private String verificationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> providers = getIntent().getStringArrayListExtra("providers");
        String provider = providers == null || providers.isEmpty() ? "password" : providers.get(0);
        Bundle all = getIntent().getBundleExtra("providerParams");
        params = all == null || all.getBundle(provider) == null ? new Bundle() : all.getBundle(provider);
        phone = "phone".equals(provider);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        field = new EditText(this);
        field.setSingleLine(true);
        field.setHint(phone ? "Phone number" : "E-mail");
        field.setInputType(phone ? InputType.TYPE_CLASS_PHONE
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        Button button = new Button(this);
        button.setText(phone ? "Verify" : "Sign in");
        button.setOnClickListener(v -> submit());
        layout.addView(field);
        if ("password".equals(provider) && getIntent().getStringExtra("emailLink") == null && !params.getBoolean("email_link_sign_in")) {
            password = new EditText(this);
            password.setSingleLine(true);
            password.setHint("Password");
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            layout.addView(password);
        }
        layout.addView(button);
        setContentView(layout);
    }

    private void submit() {
        String text = field.getText().toString().trim();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        String emailLink = getIntent().getStringExtra("emailLink");
        if (text.isEmpty()) {
            field.setError("Required");
            return;
        }
        field.setError(null);
        if (phone && verificationId != null) {
            signIn(auth.signInWithCredential(PhoneAuthProvider.getCredential(verificationId, text)));
        } else if (phone) {
            PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(auth).setPhoneNumber(e164(text))
                    .setTimeout(60L, TimeUnit.SECONDS).setActivity(this)
                    .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                        @Override
                        public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                            verificationId = id;
                            field.setText("");
                            field.setError(null);
                            field.setHint("6-digit code");
                        }

                        @Override
                        public void onVerificationCompleted(PhoneAuthCredential credential) {
                            signIn(auth.signInWithCredential(credential));
                        }

                        @Override
                        public void onVerificationFailed(FirebaseException exception) {
                            field.setError(exception.getMessage());
                        }
                    }).build());
        } else if (password != null) {
            if (password.getText().length() == 0) {
                password.setError("Required");
                return;
            }
            password.setError(null);
            signIn(auth.signInWithCredential(EmailAuthProvider.getCredential(text, password.getText().toString())));
        } else if (emailLink != null) {
            signIn(auth.signInWithCredential(EmailAuthProvider.getCredentialWithLink(text, emailLink)));
        } else {
            ActionCodeSettings settings = params.getString("action_code_url") == null ? null
                    : ActionCodeSettings.newBuilder().setUrl(params.getString("action_code_url"))
                    .setHandleCodeInApp(true).setAndroidPackageName(getPackageName(), true, null).build();
            auth.sendSignInLinkToEmail(text, settings).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    Toast.makeText(this, "Sign-in link sent to " + text, Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    field.setError(task.getException().getMessage());
                }
            });
        }
    }

    /** The number as typed when it starts with +, else read in the provider's default country. */
    private String e164(String number) {
        if (number.startsWith("+") || params.getString("default_iso") == null) return number;
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            return util.format(util.parse(number, params.getString("default_iso")), PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException e) {
            return number;
        }
    }

    private void signIn(Task<AuthResult> task) {
        task.addOnCompleteListener(this, done -> {
            if (done.isSuccessful()) {
                setResult(RESULT_OK, new Intent().putExtra(IdpResponse.EXTRA_IDP_RESPONSE, new IdpResponse(null)));
                finish();
            } else {
                field.setError(done.getException().getMessage());
            }
        });
    }
}
