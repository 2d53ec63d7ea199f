/*
 * Typed access to the home screen layout, whose root is a DrawerLayout. bind checks seven required
 * views in field order and throws on the first one missing, naming it by its resource name; only
 * when all are found does it build the immutable binding. inflate creates the tree unattached, so
 * the caller decides where it goes.
 */
package com.hd.live.wallpaper.transparent.screen.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hd.live.wallpaper.transparent.screen.clock.R;

/** View binding of layout activity_home_screen. */
public final class ActivityHomeScreenBinding implements ViewBinding {
  /**
   * Declared as DrawerLayout, so callers can open or close the drawer without a cast.
   */
  public final DrawerLayout root;
  public final RelativeLayout nativeview;
  public final RelativeLayout transparenscreenLayout;
  public final RelativeLayout liveclockLayout;
  public final RelativeLayout raindropsLayout;
  public final RelativeLayout mirrorwallLayout;
  public final ImageView settingicon;
  public final ImageView drawerbuttonss;

  private ActivityHomeScreenBinding(DrawerLayout root, RelativeLayout nativeview, RelativeLayout transparenscreenLayout, RelativeLayout liveclockLayout, RelativeLayout raindropsLayout, RelativeLayout mirrorwallLayout, ImageView settingicon, ImageView drawerbuttonss) {
    this.root = root;
    this.nativeview = nativeview;
    this.transparenscreenLayout = transparenscreenLayout;
    this.liveclockLayout = liveclockLayout;
    this.raindropsLayout = raindropsLayout;
    this.mirrorwallLayout = mirrorwallLayout;
    this.settingicon = settingicon;
    this.drawerbuttonss = drawerbuttonss;
  }

  /**
   * The covariant return keeps the DrawerLayout type for callers of getRoot.
   */
  @Override
  public DrawerLayout getRoot() {
    return root;
  }

  public static ActivityHomeScreenBinding inflate(LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root that need a parent are dropped.
    return bind(inflater.inflate(R.layout.activity_home_screen, null, false));
  }

  public static ActivityHomeScreenBinding bind(View view) {
    // findChildViewById looks only below the root, so an id placed on the root itself would count
    // as missing.
    RelativeLayout nativeview = ViewBindings.findChildViewById(view, R.id.nativeview);
    if (nativeview == null) {
      // getResourceName gives the package-qualified entry name used in the message, such as
      // package:id/nativeview.
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.nativeview));
    }
    RelativeLayout transparenscreenLayout = ViewBindings.findChildViewById(view, R.id.transparenscreenLayout);
    if (transparenscreenLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.transparenscreenLayout));
    }
    RelativeLayout liveclockLayout = ViewBindings.findChildViewById(view, R.id.liveclockLayout);
    if (liveclockLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.liveclockLayout));
    }
    // Each failed check stops binding at once, so no binding is ever partly built.
    RelativeLayout raindropsLayout = ViewBindings.findChildViewById(view, R.id.raindropsLayout);
    if (raindropsLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.raindropsLayout));
    }
    RelativeLayout mirrorwallLayout = ViewBindings.findChildViewById(view, R.id.mirrorwallLayout);
    if (mirrorwallLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.mirrorwallLayout));
    }
    // Lookups run in field order: if both settingicon and drawerbuttonss are absent, only
    // settingicon is reported.
    ImageView settingicon = ViewBindings.findChildViewById(view, R.id.settingicon);
    if (settingicon == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.settingicon));
    }
    ImageView drawerbuttonss = ViewBindings.findChildViewById(view, R.id.drawerbuttonss);
    if (drawerbuttonss == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.drawerbuttonss));
    }
    // The cast fails with a ClassCastException if the layout root is any type other than
    // DrawerLayout.
    return new ActivityHomeScreenBinding((DrawerLayout) view, nativeview, transparenscreenLayout, liveclockLayout, raindropsLayout, mirrorwallLayout, settingicon, drawerbuttonss);
  }
}
