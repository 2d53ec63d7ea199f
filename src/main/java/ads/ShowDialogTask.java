/*
 * Runs on the main thread one second after AdManager.showAd and shows the manager's held
 * interstitial over the given activity.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.hd.live.wallpaper.transparent.screen.clock.R;

/**
 * Shows the loaded interstitial once the full-screen loading dialog is up.
 */
public final class ShowDialogTask
  implements Runnable
{
  public final AdManager manager;
  public final Activity activity;

  public ShowDialogTask(AdManager adManager, Activity activity)
  {
    this.manager = adManager;
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    Dialog dialog = AdManager.dialog;
    dialog.findViewById(R.id.blank_Screen);
    // interstitialAd is not re-checked here; onAdShowedFullScreenContent in InterstitialCallback
    // clears it once the ad is displayed.
    InterstitialAd interstitialAd = manager.interstitialAd;
    interstitialAd.show(activity);
  }
}
