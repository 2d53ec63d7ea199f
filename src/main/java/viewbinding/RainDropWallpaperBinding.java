/*
 * Holds typed references to the views of the rain_drop_wallpaper layout so callers avoid repeated
 * lookups. inflate builds the view tree without a parent and passes it to bind. bind looks up each
 * required child by id and throws a NullPointerException naming the first id it cannot find. Only
 * when all five children are found does it wrap them, with the root, which must be a
 * RelativeLayout.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.hd.live.wallpaper.transparent.screen.clock.R;

/** View binding of layout rain_drop_wallpaper. */
public final class RainDropWallpaperBinding implements ViewBinding {
  /**
   * The same object getRoot returns; the cast in bind means a root of any other type fails with
   * ClassCastException before this field is set.
   */
  public final RelativeLayout root;
  public final ImageView back;
  public final Button nextButton;
  public final ViewPager viewPager;
  public final FrameLayout bannerContainer;
  public final View overlay;

  private RainDropWallpaperBinding(RelativeLayout root, ImageView back, Button nextButton, ViewPager viewPager, FrameLayout bannerContainer, View overlay) {
    this.root = root;
    this.back = back;
    this.nextButton = nextButton;
    this.viewPager = viewPager;
    this.bannerContainer = bannerContainer;
    this.overlay = overlay;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static RainDropWallpaperBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's own layout_ attributes get no parent
    // params; the caller attaches getRoot itself.
    return bind(inflater.inflate(R.layout.rain_drop_wallpaper, null, false));
  }

  public static RainDropWallpaperBinding bind(View view) {
    // Lookups run in field order, so when several ids are absent the message names back first,
    // then nextButton, and so on.
    ImageView back = ViewBindings.findChildViewById(view, R.id.back);
    if (back == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.back));
    }
    Button nextButton = ViewBindings.findChildViewById(view, R.id.nextButton);
    if (nextButton == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.nextButton));
    }
    ViewPager viewPager = ViewBindings.findChildViewById(view, R.id.viewPager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.viewPager));
    }
    FrameLayout bannerContainer = ViewBindings.findChildViewById(view, R.id.bannerContainer);
    if (bannerContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.bannerContainer));
    }
    View overlay = ViewBindings.findChildViewById(view, R.id.overlay);
    if (overlay == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.overlay));
    }
    return new RainDropWallpaperBinding((RelativeLayout) view, back, nextButton, viewPager, bannerContainer, overlay);
  }
}
