/*
 * Forwards banner load results to a visibility listener. A successful load calls
 * applyVisibility(true), and a failed load logs the error message and calls
 * applyVisibility(false).
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ui.listeners.WallpaperVisibilityCallback;

public final class BannerListener
  extends AdListener
{
  public final WallpaperVisibilityListener listener;

  public BannerListener(WallpaperVisibilityCallback callback)
  {
    this.listener = callback;
  }
  
  @Override
  public final void onAdFailedToLoad(LoadAdError error)
  {
    Log.e("BannerListener", "LoadError: " + error.getMessage());
    listener.applyVisibility(false);
  }
  
  @Override
  public final void onAdLoaded()
  {
    Log.e("BannerListener", "Loaded: Success");
    listener.applyVisibility(true);
  }
}
