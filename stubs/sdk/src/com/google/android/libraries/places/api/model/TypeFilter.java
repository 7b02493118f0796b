// Stand-in for TypeFilter of com.google.android.libraries.places:places, whose served versions no
// longer have it.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS
}
