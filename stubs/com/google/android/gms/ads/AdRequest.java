/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here (see README). Only the members
 * that the app calls; loads answer on the main thread, an empty ad unit id fails.
 */
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
