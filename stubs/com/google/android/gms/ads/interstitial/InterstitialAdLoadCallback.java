/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here (see README). Only the members
 * that the app calls; loads answer on the main thread, an empty ad unit id fails.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
