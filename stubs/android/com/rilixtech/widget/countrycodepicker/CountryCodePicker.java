// Stand-in for the CountryCodePicker view (com.rilixtech.widget.countrycodepicker), which Maven Central does
// not serve. Its local work is done for real, with the served libphonenumber's regions and calling codes:
// it shows the selected country as "(AE) +971", opens a list of all countries on a tap, and starts on the
// device's country. Only the members the app calls.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends AppCompatTextView {
    private static final String FALLBACK_REGION = "US";

    private final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    private String selectedRegion;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        resetToDefaultCountry();
        setOnClickListener(v -> showCountryList());
    }

    /** ISO code of the selected country, e.g. "AE". */
    public String getSelectedCountryNameCode() {
        return selectedRegion;
    }

    /** Selects the main country of a calling code, e.g. 971 gives AE; an unknown code changes nothing. */
    public void setCountryForPhoneCode(int phoneCode) {
        String region = phoneUtil.getRegionCodeForCountryCode(phoneCode);
        if (phoneUtil.getSupportedRegions().contains(region)) select(region);
    }

    /** Selects the device's country, or the United States when the device names none that is known. */
    public void resetToDefaultCountry() {
        String region = Locale.getDefault().getCountry().toUpperCase(Locale.ROOT);
        select(phoneUtil.getSupportedRegions().contains(region) ? region : FALLBACK_REGION);
    }

    private void select(String region) {
        selectedRegion = region;
        setText("(" + region + ") +" + phoneUtil.getCountryCodeForRegion(region));
    }

    private void showCountryList() {
        final List<String> regions = new ArrayList<>(phoneUtil.getSupportedRegions());
        Collections.sort(regions, (a, b) -> displayName(a).compareToIgnoreCase(displayName(b)));
        String[] labels = new String[regions.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = displayName(regions.get(i)) + " (" + regions.get(i) + ") +"
                    + phoneUtil.getCountryCodeForRegion(regions.get(i));
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels, (dialog, which) -> select(regions.get(which)))
                .show();
    }

    private static String displayName(String region) {
        return new Locale("", region).getDisplayCountry();
    }
}
