// Stand-in for the Stripe SDK's CardMultilineWidget (Stripe is a billing service, not rebuilt here). The
// view's own local work is done for real: fields for the card number, expiry (MM/YY), CVC and an optional
// postal code, and getCard() checks them (Luhn check digit, a month not yet past, a 3-4 digit CVC),
// marking the first wrong field and answering null, or the Card when all are right.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;

import java.util.Calendar;

public class CardMultilineWidget extends LinearLayout {
    private final EditText numberField;
    private final EditText expiryField;
    private final EditText cvcField;
    private final EditText postalCodeField;
    private boolean shouldShowPostalCode = true;

    public CardMultilineWidget(Context context) {
        this(context, null);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        numberField = addField("Card number", InputType.TYPE_CLASS_NUMBER);
        expiryField = addField("MM/YY", InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        cvcField = addField("CVC", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        postalCodeField = addField("Postal code", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
    }

    private EditText addField(String hint, int inputType) {
        EditText field = new EditText(getContext());
        field.setHint(hint);
        field.setInputType(inputType);
        field.setSingleLine(true);
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return field;
    }

    public boolean getShouldShowPostalCode() {
        return shouldShowPostalCode;
    }

    public void setShouldShowPostalCode(boolean shouldShowPostalCode) {
        this.shouldShowPostalCode = shouldShowPostalCode;
        postalCodeField.setVisibility(shouldShowPostalCode ? View.VISIBLE : View.GONE);
    }

    /** The entered card, or null after marking the first field that is wrong. */
    public Card getCard() {
        String number = numberField.getText().toString().replaceAll("[\\s-]", "");
        if (!number.matches("\\d{12,19}") || !passesLuhn(number)) {
            return invalid(numberField, "Your card's number is invalid.");
        }
        String[] expiry = expiryField.getText().toString().trim().split("\\s*/\\s*");
        if (expiry.length != 2 || !expiry[0].matches("\\d{1,2}") || !expiry[1].matches("\\d{2}|\\d{4}")) {
            return invalid(expiryField, "Your card's expiration date is invalid.");
        }
        int month = Integer.parseInt(expiry[0]);
        int year = Integer.parseInt(expiry[1]);
        if (year < 100) year += 2000;
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        if (month < 1 || month > 12 || year < thisYear || (year == thisYear && month < now.get(Calendar.MONTH) + 1)) {
            return invalid(expiryField, "Your card's expiration date is invalid.");
        }
        String cvc = cvcField.getText().toString().trim();
        if (!cvc.matches("\\d{3,4}")) {
            return invalid(cvcField, "Your card's security code is invalid.");
        }
        if (shouldShowPostalCode && postalCodeField.getText().toString().trim().isEmpty()) {
            return invalid(postalCodeField, "Your postal code is incomplete.");
        }
        return new Card(number, month, year, cvc, null);
    }

    private static Card invalid(EditText field, String message) {
        field.setError(message);
        return null;
    }

    private static boolean passesLuhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
