/*
 * Stand-in for com.google.android.libraries.places.widget.AutocompleteActivity (Places SDK; see
 * Places.java): the user types a place, the platform's Geocoder resolves it, and the activity
 * returns its point (RESULT_OK), RESULT_ERROR with a Status, or RESULT_CANCELED on back.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.util.List;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private EditText query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        query = new EditText(this);
        query.setSingleLine();
        Button search = new Button(this);
        search.setText(android.R.string.search_go);
        search.setOnClickListener(view -> search(query.getText().toString().trim()));
        layout.addView(query);
        layout.addView(search);
        setContentView(layout);
    }

    private void search(String text) {
        if (text.isEmpty()) {
            return;
        }
        Geocoder geocoder = new Geocoder(this);
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(text, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    runOnUiThread(() -> deliver(addresses));
                }

                @Override
                public void onError(String message) {
                    runOnUiThread(() -> fail(message));
                }
            });
        } else {
            new Thread(() -> {
                try {
                    List<Address> addresses = geocoder.getFromLocationName(text, 1);
                    runOnUiThread(() -> deliver(addresses));
                } catch (IOException e) {
                    runOnUiThread(() -> fail(e.getMessage()));
                }
            }).start();
        }
    }

    /** No match keeps the screen open for another try, as a list with no suggestion would. */
    private void deliver(List<Address> addresses) {
        if (addresses == null || addresses.isEmpty()) {
            query.setError("No place found");
            return;
        }
        // Only the first match's latitude and longitude go back, with no place ID, name or
        // address, unlike the Places SDK, which returns the fields the caller asked for.
        Address address = addresses.get(0);
        setResult(RESULT_OK, new Intent()
                .putExtra(Autocomplete.EXTRA_LATITUDE, address.getLatitude())
                .putExtra(Autocomplete.EXTRA_LONGITUDE, address.getLongitude()));
        finish();
    }

    private void fail(String message) {
        setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS, new Status(CommonStatusCodes.ERROR, message)));
        finish();
    }
}
