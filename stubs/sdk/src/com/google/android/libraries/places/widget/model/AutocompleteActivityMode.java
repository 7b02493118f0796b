// Stand-in for AutocompleteActivityMode of com.google.android.libraries.places:places, whose served
// versions no longer hold the autocomplete widget.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN,
    OVERLAY
}
