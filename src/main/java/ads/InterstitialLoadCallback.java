package ads;

import android.util.Log;

import p2.j_2;

public final class InterstitialLoadCallback
  extends w2.b_2
{
  public final AdManager manager;

  public InterstitialLoadCallback(AdManager adManager)
  {
    this.manager = adManager;
  }
  
  /**
   * On failure the listener still gets onAdReady, so waiting callers go on; showAd then calls
   * onProceed.
   */
  @Override
  public final void o(j_2 error)
  {
    Log.e("InterstitialAdManager", error.toString());
    AdManager adManager = this.manager;
    adManager.interstitialAd = null;
    adManager.loading = false;
    AdManager.Listener listener = adManager.listener;
    listener.onAdReady();
  }
  
  @Override
  public final void q(Object loaded)
  {
    w2.a_2 ad = (w2.a_2) loaded;
    AdManager adManager = this.manager;
    // State is updated before notifying, so a listener that calls showAd finds the ad.
    adManager.loading = false;
    adManager.interstitialAd = ad;
    AdManager.Listener listener = adManager.listener;
    listener.onAdReady();
    w2.a_2 interstitialAd = manager.interstitialAd;
    // This callback later clears the ad and closes the dialog.
    interstitialAd.b(new InterstitialCallback(manager));
    Log.d("InterstitialAdManager", "Interstitial Ad Loaded");
  }
}
