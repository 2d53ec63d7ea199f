/*
 * Publishes itself as a static instance on create and registers an AppOpenManager for activity
 * lifecycle callbacks.
 */
package com.hd.live.wallpaper.transparent.screen.clock.advertisement;

import android.app.Application;

public final class MyApplication extends Application {
  public static MyApplication instance;

  @Override // android.app.Application
  public final void onCreate() {
    super.onCreate();
    instance = this;
    registerActivityLifecycleCallbacks(new AppOpenManager());
  }
}
