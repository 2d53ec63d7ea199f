/*
 * Binds the clock_activity layout, which has the same four required children as analog_wallpaper:
 * a back image, previous and next buttons and a ViewPager. inflate hands the fresh tree to bind;
 * since the constructor is private, bind is the only way in, and it refuses any tree missing one
 * of those ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.hd.live.wallpaper.transparent.screen.clock.R;

/** View binding of layout clock_activity. */
public final class ClockActivityBinding implements ViewBinding {
  public final RelativeLayout root;
  public final ImageView back;
  public final Button previous;
  public final Button nextButton;
  public final ViewPager viewPager;

  private ClockActivityBinding(RelativeLayout root, ImageView back, Button previous, Button nextButton, ViewPager viewPager) {
    this.root = root;
    this.back = back;
    this.previous = previous;
    this.nextButton = nextButton;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static ClockActivityBinding inflate(LayoutInflater inflater) {
    // Returned detached from any parent, because the parent is null and attachToRoot false;
    // attaching getRoot() is the caller's job.
    return bind(inflater.inflate(R.layout.clock_activity, null, false));
  }

  /**
   * A tree lacking several ids reports only the first in the order back, previous, nextButton,
   * viewPager.
   */
  public static ClockActivityBinding bind(View view) {
    ImageView back = ViewBindings.findChildViewById(view, R.id.back);
    if (back == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.back));
    }
    Button previous = ViewBindings.findChildViewById(view, R.id.previous);
    if (previous == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.previous));
    }
    Button nextButton = ViewBindings.findChildViewById(view, R.id.nextButton);
    if (nextButton == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.nextButton));
    }
    ViewPager viewPager = ViewBindings.findChildViewById(view, R.id.viewPager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.viewPager));
    }
    // The root view must be a RelativeLayout, or this cast throws.
    return new ClockActivityBinding((RelativeLayout) view, back, previous, nextButton, viewPager);
  }
}
