// Stand-in for the Places SDK (com.google.android.libraries.places:places), which is not served here, with only the members the app calls.
package com.google.android.libraries.places.api.model;

/** Which kind of place autocomplete predicts; every place shipped here is a city, a region. */
public enum TypeFilter {
    REGIONS
}
