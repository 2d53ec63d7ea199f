package ads;

import android.util.Log;

import com.hd.live.wallpaper.transparent.screen.clock.activities.MainActivity;

public final class InterstitialCallback
  extends androidx.activity.result.d_2
{
  public final AdManager manager;

  public InterstitialCallback(AdManager adManager)
  {
    this.manager = adManager;
  }
  
  @Override
  public final void n()
  {
    // Lets the caller proceed first, then closes the loading dialog opened by showAd.
    int i = MainActivity.requestCode;
    AdManager.Listener listener = manager.listener;
    listener.onProceed();
    AdManager.dialog.dismiss();
  }
  
  @Override
  public final void p(p2.a_2 error) {}
  
  /**
   * Clearing the ad lets the next loadAd request a fresh one.
   */
  @Override
  public final void r()
  {
    Log.d("InterstitialAdManager", "Interstitial Ad Shown");
    manager.interstitialAd = null;
  }
}
