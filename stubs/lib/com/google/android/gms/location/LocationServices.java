// Stand-in for com.google.android.gms.location: fused location is a service of the phone, not
// here. This plain replacement answers from the platform LocationManager.
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
