/*
 * Stand-in for com.google.android.libraries.places.widget.model.AutocompleteActivityMode (Places
 * SDK; see Places.java): how the autocomplete screen is shown.
 */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { FULLSCREEN }
