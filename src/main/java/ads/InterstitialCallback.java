package ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialCallback
  extends FullScreenContentCallback
{
  public final AdManager manager;

  public InterstitialCallback(AdManager adManager)
  {
    this.manager = adManager;
  }
  
  @Override
  public final void onAdDismissedFullScreenContent()
  {
    // Lets the caller proceed first, then closes the loading dialog opened by showAd.
    AdManager.Listener listener = manager.listener;
    listener.onProceed();
    AdManager.dialog.dismiss();
  }
  
  @Override
  public final void onAdFailedToShowFullScreenContent(AdError error)
  {
    // The ad is dropped so the next loadAd requests a fresh one; the caller proceeds as after a
    // dismissed ad, and the loading dialog opened by showAd closes.
    Log.e("InterstitialAdManager", error.toString());
    manager.interstitialAd = null;
    manager.listener.onProceed();
    AdManager.dialog.dismiss();
  }
  
  /**
   * Clearing the ad lets the next loadAd request a fresh one.
   */
  @Override
  public final void onAdShowedFullScreenContent()
  {
    Log.d("InterstitialAdManager", "Interstitial Ad Shown");
    manager.interstitialAd = null;
  }
}
