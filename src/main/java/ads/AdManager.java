/*
 * Keeps at most one loaded interstitial and drives its loading and display for a caller-supplied
 * Listener. loadAd starts a request only when no ad is held and none is pending, and
 * InterstitialLoadCallback stores the result. showAd puts up a transparent full-screen dialog, and
 * a second later ShowDialogTask shows the ad. InterstitialCallback later dismisses that dialog and
 * calls onProceed.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.hd.live.wallpaper.transparent.screen.clock.R;
import com.hd.live.wallpaper.transparent.screen.clock.advertisement.MyApplication;

public final class AdManager
{
  public static Dialog dialog;
  @SuppressLint("StaticFieldLeak")
  public static AdManager instance;
  public InterstitialAd interstitialAd;
  public boolean loading;
  public Listener listener;
  public final Context context;
  
  public AdManager(MyApplication application)
  {
    this.context = application;
  }
  
  public final void loadAd(String adUnitId)
  {
    Log.d("on_AdLoad_if", "true");
    // A call made while a request is pending, or after an ad has arrived, skips the request and
    // calls onAdReady at once. During a pending load the listener therefore hears onAdReady twice:
    // once here and once from the load callback.
    if ((interstitialAd == null) && (!loading))
    {
      Log.d("onAdLoad_if", "true" + interstitialAd + loading);
      loading = true;
      AdRequest.Builder requestBuilder = new AdRequest.Builder();
      InterstitialAd.load(context, adUnitId, requestBuilder.build(), new InterstitialLoadCallback(this));
      return;
    }
    Log.d("onAdLoad_", "true" + interstitialAd + loading);
    Listener currentListener = listener;
    if (currentListener != null) {
      currentListener.onAdReady();
    }
  }
  
  public final void showAd(Activity activity)
  {
    if (interstitialAd != null)
    {
      Dialog loadingDialog = new Dialog(activity);
      loadingDialog.setContentView(R.layout.custom);
      loadingDialog.setCanceledOnTouchOutside(false);
      loadingDialog.setCancelable(false);
      Window window = loadingDialog.getWindow();
      if (window != null) {
        // The dialog fills the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }
      window = loadingDialog.getWindow();
      if (window != null) {
        window.setBackgroundDrawableResource(android.R.color.transparent);
      }
      // Kept in a static field so the content callbacks can dismiss it after the ad closes or
      // fails to show.
      dialog = loadingDialog;
      loadingDialog.show();
      new Handler(Looper.getMainLooper()).postDelayed(new ShowDialogTask(this, activity), 1000L);
      return;
    }
    // Without a loaded ad, the caller continues straight away without any dialog.
    Listener currentListener = listener;
    currentListener.onProceed();
  }
  
  public static interface Listener
  {
    public abstract void onAdReady();
    
    public abstract void onProceed();
  }
}
