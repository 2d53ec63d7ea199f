package ads;

import android.util.Log;

import p2.j_2;

import app.ui.listeners.WallpaperVisibilityCallback;

public final class BannerListener
  extends p2.c
{
  public final BannerLoadCallback listener;

  /**
   * Reports the banner result as a boolean: false on a load error, true on success.
   */
  public BannerListener(WallpaperVisibilityCallback callback)
  {
    this.listener = callback;
  }
  
  @Override
  public final void d(j_2 error)
  {
    Log.e("BannerListener", "LoadError: " + error.b);
    listener.onBannerLoaded(false);
  }
  
  @Override
  public final void f()
  {
    Log.e("BannerListener", "Loaded: Success");
    listener.onBannerLoaded(true);
  }
}
