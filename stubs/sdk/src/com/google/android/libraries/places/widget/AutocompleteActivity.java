// Stand-in for AutocompleteActivity of com.google.android.libraries.places:places, whose served
// versions no longer hold the autocomplete widget: the search screen the autocomplete intent opens.
// Here it is an empty screen; the app only reads its error result code.
package com.google.android.libraries.places.widget;

import android.app.Activity;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;
}
