/*
 * Stand-in for com.google.android.libraries.places.api.Places (Places SDK; the served versions no
 * longer hold these members): keeps the API key that Autocomplete requires to be set first.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    public static boolean isInitialized() {
        return apiKey != null && !apiKey.isEmpty();
    }
}
