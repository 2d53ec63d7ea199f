/*
 * Typed access to the required views of a layout whose root must be a RelativeLayout. inflate
 * builds the view tree without a parent, and bind looks up each required child by id, failing fast
 * with the missing id's resource name before any field is set.
 */
package com.hd.live.wallpaper.transparent.screen.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hd.live.wallpaper.transparent.screen.clock.R;

/** View binding of layout activity_clock_wall_papers. */
public final class ActivityClockWallPapersBinding implements ViewBinding {
  /**
   * The root view as inflated; getRoot returns it with its concrete type.
   */
  public final RelativeLayout root;
  public final RelativeLayout analogclockLayout;
  public final RelativeLayout liveclockLayout;
  public final ImageView back;

  private ActivityClockWallPapersBinding(RelativeLayout root, RelativeLayout analogclockLayout, RelativeLayout liveclockLayout, ImageView back) {
    this.root = root;
    this.analogclockLayout = analogclockLayout;
    this.liveclockLayout = liveclockLayout;
    this.back = back;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static ActivityClockWallPapersBinding inflate(LayoutInflater inflater) {
    // Null parent and attachToRoot false mean the caller attaches the root itself, as the
    // activities do with setContentView.
    return bind(inflater.inflate(R.layout.activity_clock_wall_papers, null, false));
  }

  public static ActivityClockWallPapersBinding bind(View view) {
    // Searches the root's descendants; the first id that is not found ends binding with a
    // NullPointerException.
    RelativeLayout analogclockLayout = ViewBindings.findChildViewById(view, R.id.analogclockLayout);
    if (analogclockLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.analogclockLayout));
    }
    RelativeLayout liveclockLayout = ViewBindings.findChildViewById(view, R.id.liveclockLayout);
    if (liveclockLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.liveclockLayout));
    }
    ImageView back = ViewBindings.findChildViewById(view, R.id.back);
    if (back == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.back));
    }
    // The cast throws a ClassCastException if the layout's root is not a RelativeLayout.
    return new ActivityClockWallPapersBinding((RelativeLayout) view, analogclockLayout, liveclockLayout, back);
  }
}
