/*
 * Receives the outcome of the request started by AdManager.loadAd and updates that manager's
 * state. Both outcomes clear loading and call onAdReady, so the caller continues either way. A
 * failure leaves interstitialAd null, so a later showAd goes straight to onProceed.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback
  extends InterstitialAdLoadCallback
{
  public final AdManager manager;

  public InterstitialLoadCallback(AdManager adManager)
  {
    this.manager = adManager;
  }
  
  @Override
  public final void onAdFailedToLoad(LoadAdError error)
  {
    Log.e("InterstitialAdManager", error.toString());
    manager.interstitialAd = null;
    manager.loading = false;
    AdManager.Listener listener = manager.listener;
    listener.onAdReady();
  }
  
  @Override
  public final void onAdLoaded(InterstitialAd loaded)
  {
    manager.loading = false;
    manager.interstitialAd = loaded;
    AdManager.Listener listener = manager.listener;
    listener.onAdReady();
    InterstitialAd interstitialAd = manager.interstitialAd;
    interstitialAd.setFullScreenContentCallback(new InterstitialCallback(manager));
    Log.d("InterstitialAdManager", "Interstitial Ad Loaded");
  }
}
