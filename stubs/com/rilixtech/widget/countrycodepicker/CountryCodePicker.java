/*
 * Stand-in for com.rilixtech.widget.countrycodepicker.CountryCodePicker, a country-code picker view
 * that no registry serves. A spinner of the regions libphonenumber knows, each with its dial code
 * and its name from java.util.Locale; only the members the app calls.
 */
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends AppCompatSpinner {

    public interface OnCountryChangeListener {
        void onCountrySelected();
    }

    private final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    private final List<String> regions = new ArrayList<>(phoneNumberUtil.getSupportedRegions());
    private final String defaultRegion;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Collections.sort(regions, (first, second) -> nameOf(first).compareTo(nameOf(second)));
        List<String> labels = new ArrayList<>();
        for (String region : regions) {
            labels.add(nameOf(region) + " (" + codeWithPlus(region) + ")");
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        // The device's country comes first selected; a region libphonenumber lacks falls back to
        // the first in the list.
        String local = Locale.getDefault().getCountry();
        defaultRegion = regions.contains(local) ? local : regions.get(0);
        setSelection(regions.indexOf(defaultRegion));
    }

    private static String nameOf(String region) {
        return new Locale("", region).getDisplayCountry();
    }

    private String codeWithPlus(String region) {
        return "+" + phoneNumberUtil.getCountryCodeForRegion(region);
    }

    private String selectedRegion() {
        return regions.get(Math.max(getSelectedItemPosition(), 0));
    }

    public String getDefaultCountryNameCode() {
        return defaultRegion;
    }

    public String getDefaultCountryName() {
        return nameOf(defaultRegion);
    }

    public String getDefaultCountryCodeWithPlus() {
        return codeWithPlus(defaultRegion);
    }

    public String getSelectedCountryNameCode() {
        return selectedRegion();
    }

    public String getSelectedCountryName() {
        return nameOf(selectedRegion());
    }

    public String getSelectedCountryCodeWithPlus() {
        return codeWithPlus(selectedRegion());
    }

    /** Selects the main region of a dial code, such as 91 for India; an unknown code changes nothing. */
    public void setCountryForPhoneCode(int code) {
        int index = regions.indexOf(phoneNumberUtil.getRegionCodeForCountryCode(code));
        if (index >= 0) {
            setSelection(index);
        }
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onCountrySelected();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
