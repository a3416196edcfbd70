// Stand-in for com.google.android.libraries.places (Google Places SDK, not served): Places.initialize.
// The appointment editor's address search goes through ApiUtils, so no Places client is created
// and initializing has nothing to set up.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
    }
}
