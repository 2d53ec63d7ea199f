/*
 * Typed access to the start screen's logo, start button, policy text and progress bar under a
 * RelativeLayout root. bind checks all four before constructing anything and throws a
 * NullPointerException naming the first id it cannot find; inflate is only a shortcut that
 * inflates unattached and then binds.
 */
package com.hd.live.wallpaper.transparent.screen.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hd.live.wallpaper.transparent.screen.clock.R;

/** View binding of layout activity_main. */
public final class ActivityMainBinding implements ViewBinding {
  public final RelativeLayout root;
  public final ImageView logo;
  public final Button buttonstart;
  public final TextView privacyPolicytext;
  public final ProgressBar progressBar;

  private ActivityMainBinding(RelativeLayout root, ImageView logo, Button buttonstart, TextView privacyPolicytext, ProgressBar progressBar) {
    this.root = root;
    this.logo = logo;
    this.buttonstart = buttonstart;
    this.privacyPolicytext = privacyPolicytext;
    this.progressBar = progressBar;
  }

  /**
   * Returns the stored root with its concrete RelativeLayout type.
   */
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, so the caller must attach the root itself.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  public static ActivityMainBinding bind(View view) {
    // Every id is looked up below the root, never on the root view itself.
    ImageView logo = ViewBindings.findChildViewById(view, R.id.logo);
    if (logo == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.logo));
    }
    Button buttonstart = ViewBindings.findChildViewById(view, R.id.buttonstart);
    if (buttonstart == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.buttonstart));
    }
    TextView privacyPolicytext = ViewBindings.findChildViewById(view, R.id.privacyPolicytext);
    if (privacyPolicytext == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.privacyPolicytext));
    }
    // This is the last check: reaching the constructor means all four views exist.
    ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.progressBar));
    }
    // The root cast assumes a RelativeLayout root; any other type throws a ClassCastException.
    return new ActivityMainBinding((RelativeLayout) view, logo, buttonstart, privacyPolicytext, progressBar);
  }
}
