/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here (see README). Only the members
 * that the app calls; loads answer on the main thread, an empty ad unit id fails.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    static final String DOMAIN = "com.google.android.gms.ads";

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Fails a load whose ad unit id is empty; null when the id can be served. */
    public static LoadAdError check(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid request: empty ad unit id", DOMAIN);
        }
        return null;
    }
}
