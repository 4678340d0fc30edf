// Stand-in for com.google.android.gms.location: the accuracy asked of a location request.
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
}
